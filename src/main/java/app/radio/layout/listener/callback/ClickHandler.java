package app.radio.layout.listener.callback;

import android.view.View;

/**
 * A click listener that hands the click to its binding with the source id it was made with, so one
 * callback method serves every bound button.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ActionCallback mListener;
    public final int mSourceId;

    public ClickHandler(ActionCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onAction(mSourceId, view);
    }

    public interface ActionCallback {
        void onAction(int sourceId, View view);
    }
}
