// Stand-in (stubs/) for ExoMedia's OnPreparedListener: told when a VideoView's source is ready.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
