/*
 * Fades a view from fully opaque to transparent over 500 ms with its ViewPropertyAnimator, then
 * calls an optional FadeListener once the animation ends. The one-argument overload passes no
 * listener.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewFader {

    public static void fadeout(View view) {
        fadeout(view, null);
    }

    public static void fadeout(View view, FadeListener onFadeFinishedListener) {
        // Alpha is reset to 1 first, so each fade starts from fully visible even if an earlier
        // fade left the view transparent.
        view.setAlpha(1f);
        view.animate()
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (onFadeFinishedListener != null) {
                            onFadeFinishedListener.onFinish();
                        }

                        super.onAnimationEnd(animation);
                    }
                }).alpha(0f);
    }

    public interface FadeListener {
        void onFinish();
    }
}
