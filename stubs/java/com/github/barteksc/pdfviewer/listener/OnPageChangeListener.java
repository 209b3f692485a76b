// Stand-in (stubs/) for AndroidPdfViewer's OnPageChangeListener: told which page is shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** page is 0-based. */
    void onPageChanged(int page, int pageCount);
}
