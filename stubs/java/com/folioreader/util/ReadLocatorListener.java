// Stand-in (stubs/) for FolioReader's ReadLocatorListener: told the reading position whenever
// the reader shows another document of the book.
package com.folioreader.util;

import com.folioreader.model.locators.ReadLocator;

public interface ReadLocatorListener {
    void saveReadLocator(ReadLocator readLocator);
}
