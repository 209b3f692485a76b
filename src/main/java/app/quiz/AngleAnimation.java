/*
 * Each animation frame writes an interpolated angle to the Circle and requests layout so it
 * redraws.
 */
package app.quiz;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import vedic.education.activities.tests.util.Circle;

// Animates a Circle's angle from its current value to the target angle
public class AngleAnimation extends Animation {
    public Circle circle;

    public float startAngle;
    public float endAngle;

    public AngleAnimation(Circle circle, int endAngle) {
        // The start angle is captured here, so changes to the circle made before the animation
        // starts are not picked up.
        this.startAngle = circle.getAngle();
        this.endAngle = endAngle;
        this.circle = circle;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear blend: from 0 to 90 at interpolatedTime 0.5 gives 45.
        float angle = startAngle + ((endAngle - startAngle) * interpolatedTime);

        circle.setAngle(angle);
        circle.requestLayout();
    }
}
