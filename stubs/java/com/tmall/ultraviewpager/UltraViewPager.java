/*
 * A ViewPager fills the frame, and initIndicator drops any earlier indicator and its page
 * listener. The new indicator joins the frame and listens for page changes only when its build()
 * calls showIndicator.
 */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in (stubs/) for UltraViewPager: a ViewPager that swipes sideways, with an optional row of
 * page dots (initIndicator, then getIndicator()...build()) drawn over it.
 */
public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {HORIZONTAL, VERTICAL}

    public enum Orientation {HORIZONTAL, VERTICAL}

    private final ViewPager viewPager;
    private UltraViewPagerIndicator indicator;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only sideways paging is drawn here; ViewPager has no vertical mode.
     */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public PagerAdapter getAdapter() {
        return viewPager.getAdapter();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void initIndicator() {
        if (indicator != null) {
            removeView(indicator);
            viewPager.removeOnPageChangeListener(indicator);
        }
        indicator = new UltraViewPagerIndicator(getContext(), this);
    }

    public IUltraIndicatorBuilder getIndicator() {
        return indicator;
    }

    void showIndicator(UltraViewPagerIndicator built) {
        if (built.getParent() == null) {
            addView(built, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, built.gravity));
            viewPager.addOnPageChangeListener(built);
        }
        built.requestLayout();
        built.invalidate();
    }
}
