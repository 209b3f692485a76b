// Stand-in (stubs/) for ExoMedia's OnErrorListener: told when a VideoView fails to load or play.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    /** Returns true if the error was handled. */
    boolean onError(Exception e);
}
