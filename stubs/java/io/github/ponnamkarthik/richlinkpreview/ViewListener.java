package io.github.ponnamkarthik.richlinkpreview;

/**
 * Stand-in (stubs/) for richlinkpreview's ViewListener: told whether a link preview was loaded.
 */
public interface ViewListener {
    void onSuccess(boolean status);

    void onError(Exception e);
}
