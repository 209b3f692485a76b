/*
 * Keeps a zoom factor between 1 and 3 and rebuilds the image matrix from it whenever the zoom, the
 * drawable or the view size changes. Pinch gestures feed the scale detector, which multiplies the
 * current zoom by each step's factor. applyZoom then fits the drawable into the view, centres it
 * and scales it about the view centre. No panning is applied, so a zoomed image stays centred.
 */
package com.syretor.quiz.helper;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A network image that can be zoomed, by pinching or through setZoom, around its centre.
 */
public class TouchImageView extends NetworkImageView {
    private static final float MAX_ZOOM = 3f;
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplying makes pinch steps add up; a zoom of 2 times a factor of 1.2 gives
                // 2.4, and a further 1.5 step would give 3.6, which is clamped to 3.
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setZoom(float scale) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, scale));
        applyZoom();
    }

    public void resetZoom() {
        setZoom(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Every touch is consumed and super is not called, so the view's own click handling does
        // not run on these events.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyZoom();
    }

    /**
     * Fits the image into the view, then scales it by the zoom factor around the view's centre.
     */
    private void applyZoom() {
        Drawable d = getDrawable();
        // Without a drawable, a laid-out size or positive intrinsic dimensions there is nothing to
        // fit, so the matrix is left unchanged; a later drawable or size change tries again.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The fit scale is the smaller ratio, so the whole image is visible; a 400x200 image in a
        // 200x200 view fits at 0.5 and is moved down 50 pixels to centre it.
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(fit, fit);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2f, (getHeight() - d.getIntrinsicHeight() * fit) / 2f);
        matrix.postScale(zoom, zoom, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }
}
