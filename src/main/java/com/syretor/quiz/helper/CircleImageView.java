/*
 * Clips a Volley NetworkImageView to a circle on every draw, so the loaded image or the default
 * image appears round.
 */
package com.syretor.quiz.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A network image (loaded through Volley's ImageLoader) drawn inside a circle.
 */
public class CircleImageView extends NetworkImageView {
    private final Path circle = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // The circle is centred in the view with a radius of half the shorter side; a 120x80 view
        // gets a 40-pixel circle centred at (60, 40).
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        // Restoring the canvas removes the clip, so it does not affect drawing after this view.
        canvas.restore();
    }
}
