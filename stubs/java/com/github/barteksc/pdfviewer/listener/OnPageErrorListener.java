// Stand-in (stubs/) for AndroidPdfViewer's OnPageErrorListener: told when one page fails to render.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
