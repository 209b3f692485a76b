// Stand-in (stubs/) for AndroidPdfViewer's OnLoadCompleteListener: told when a document is open.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
