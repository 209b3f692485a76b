/*
 * Draws a light grey ring, a gradient arc over it that starts at the top and runs clockwise with a
 * sweep set by current progress over maximum progress, and the current number centred inside. The
 * setters clamp their input and call invalidate, so the next onDraw shows the change. Stroke width
 * and text size scale with screen density.
 */
package com.syretor.quiz.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round countdown: a ring whose arc shows the current progress out of the maximum, with the
 * current value written in the middle.
 */
public class CircleTimer extends View {
    private int maxProgress = 100;
    private int currentProgress;
    private int startColor = Color.BLUE, endColor = Color.BLUE;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleTimer(Context context) {
        this(context, null);
    }

    public CircleTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxProgress(int maxProgress) {
        // A maximum below 1 becomes 1, which keeps the sweep division in onDraw from dividing by
        // zero.
        this.maxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public void setCurrentProgress(int currentProgress) {
        // Progress is clamped to 0..maxProgress using the current maximum, so the maximum should
        // be set first; with a maximum of 30, a value of 45 is stored as 30.
        this.currentProgress = Math.max(0, Math.min(maxProgress, currentProgress));
        invalidate();
    }

    public void setProgressColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring's outer edge inside the view; a 6dp stroke
        // on a density-2 screen gives a 6-pixel inset.
        float inset = ringPaint.getStrokeWidth() / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ringPaint);
        arcPaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
        // The sweep starts at -90 degrees, which is the top; 15 out of 30 gives 180 degrees, a
        // half ring.
        canvas.drawArc(bounds, -90, 360f * currentProgress / maxProgress, false, arcPaint);
        textPaint.setColor(startColor);
        // Shifting the baseline by half of descent plus ascent centres the digits vertically,
        // because ascent is negative.
        canvas.drawText(String.valueOf(currentProgress), getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
