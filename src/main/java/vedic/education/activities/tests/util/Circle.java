/*
 * Draws a progress ring: setAngle stores the sweep in degrees, and onDraw paints that arc from the
 * top. setAngle does not request a redraw itself, so callers must invalidate the view afterwards.
 */
package vedic.education.activities.tests.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring drawn clockwise from the top over the current angle (0 to 360 degrees).
 */
public class Circle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The 12 dp stroke is converted to pixels, so at density 2.0 it is 24 px wide.
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF4CAF50);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring inside the view. With a 24 px stroke the
        // oval starts 12 px from each edge.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees, which is the top. false draws only the arc, not a pie
        // wedge.
        canvas.drawArc(bounds, -90, angle, false, paint);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
