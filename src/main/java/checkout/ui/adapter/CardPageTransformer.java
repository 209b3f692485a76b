/*
 * Shrinks each pager page as it moves off centre, down to minScale at the smallest.
 */
package checkout.ui.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardPageTransformer implements ViewPager.PageTransformer {
	public boolean scaleEnabled = true;
	public static float minScale = 0.9f;

	@Override
	public void transformPage(View view, float position) {

		// Example: position 0.05 gives 0.95, while position 0.5 gives 0.5 and is clamped up to
		// 0.9.
		float scaleFactor = Math.max(minScale, 1 - Math.abs(position));

		view.setScaleX(scaleFactor);
		view.setScaleY(scaleFactor);

	}

}
