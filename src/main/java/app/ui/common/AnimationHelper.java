package app.ui.common;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class AnimationHelper {

    /**
     * Fades the view in over 300 ms, starting after delay ms.
     */
    public static void fadeIn(View view, int delay) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        animation.setStartOffset(delay);
        animation.setFillBefore(true);
        view.startAnimation(animation);
    }
}
