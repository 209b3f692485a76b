// Stand-in (stubs/) of the SlideUp-Android library: slides a view up from the bottom edge (show)
// and down again (hide) with a translation animation, tells its listeners the slide percent
// (0 = fully shown, 100 = fully hidden) and the visibility changes, and, with gestures on, lets
// the user drag the view down and away.
package com.mancj.slideup;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class SlideUp {

    public enum State {HIDDEN, SHOWED}

    public interface Listener {
        interface Slide extends Listener {
            void onSlide(float percent);
        }

        interface Visibility extends Listener {
            void onVisibilityChanged(int visibility);
        }
    }

    private final View sliderView;
    private final List<Listener> listeners = new ArrayList<>();
    private ValueAnimator animator;
    private float percent;
    private float touchStart;
    private float percentAtTouch;

    SlideUp(SlideUpBuilder builder) {
        sliderView = builder.sliderView;
        listeners.addAll(builder.listeners);
        if (builder.startState == State.HIDDEN) {
            sliderView.setVisibility(View.GONE);
            percent = 100f;
        } else {
            percent = 0f;
        }
        if (builder.gesturesEnabled) {
            setUpGestures();
        }
    }

    public boolean isVisible() {
        return sliderView.getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (sliderView.getVisibility() != View.VISIBLE) {
            sliderView.setVisibility(View.VISIBLE);
            notifyVisibility(View.VISIBLE);
        }
        animateTo(0f);
    }

    public void hide() {
        animateTo(100f);
    }

    private void animateTo(final float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(percent, target);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyPercent((Float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1f && target >= 100f) {
                    sliderView.setVisibility(View.GONE);
                    notifyVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }

    private void applyPercent(float value) {
        percent = value;
        sliderView.setTranslationY(sliderView.getHeight() * value / 100f);
        for (Listener listener : listeners) {
            if (listener instanceof Listener.Slide) {
                ((Listener.Slide) listener).onSlide(value);
            }
        }
    }

    private void notifyVisibility(int visibility) {
        for (Listener listener : listeners) {
            if (listener instanceof Listener.Visibility) {
                ((Listener.Visibility) listener).onVisibilityChanged(visibility);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setUpGestures() {
        sliderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float pos = event.getRawY();
                float size = sliderView.getHeight();
                if (size <= 0) return false;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStart = pos;
                        percentAtTouch = percent;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        applyPercent(Math.max(0f, Math.min(100f, percentAtTouch + (pos - touchStart) * 100f / size)));
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (percent > 33f) hide();
                        else show();
                        return true;
                }
                return false;
            }
        });
    }
}
