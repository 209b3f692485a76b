// Stand-in (stubs/) for FolioReader's OnHighlightListener: told when a highlight changes (the
// stand-in reader has no highlighting, so it never calls it).
package com.folioreader.util;

import com.folioreader.model.HighLight;

public interface OnHighlightListener {
    void onHighlight(HighLight highlight, HighLight.HighLightAction type);
}
