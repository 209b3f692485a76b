// Stand-in (stubs/) of the SparkButton widget library: an image button that shows its inactive
// image (set by setInactiveImage, or android:src in a layout) and whose playAnimation() gives a
// short scale "spark" of the image. setActiveImage keeps the image meant for the pressed state.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SparkButton extends FrameLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final ImageView imageView;
    private int activeImage;
    private int inactiveImage;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (attrs != null) {
            setInactiveImage(attrs.getAttributeResourceValue(ANDROID_NS, "src", 0));
        }
        setClickable(true);
    }

    public void setActiveImage(int resId) {
        activeImage = resId;
    }

    public void setInactiveImage(int resId) {
        inactiveImage = resId;
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    public void playAnimation() {
        imageView.animate().cancel();
        imageView.setScaleX(0.6f);
        imageView.setScaleY(0.6f);
        imageView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
