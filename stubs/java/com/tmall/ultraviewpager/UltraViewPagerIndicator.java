/*
 * Collects the builder settings until build() asks the owning pager to attach it. It sizes itself
 * to four radii per page, so radius 6 with five pages gives 120 by 24 px, and it redraws on each
 * page selection.
 */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in (stubs/) for UltraViewPager's indicator: one dot per page, the current page's dot in
 * the focus colour, laid out in a row (the app asks for no column).
 */
public class UltraViewPagerIndicator extends View implements IUltraIndicatorBuilder, ViewPager.OnPageChangeListener {
    private final UltraViewPager owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int focusColor = 0xFFFFFFFF;
    private int normalColor = 0xFF888888;
    private int radius = 6;
    int gravity;

    UltraViewPagerIndicator(Context context, UltraViewPager owner) {
        super(context);
        this.owner = owner;
    }

    @Override
    public IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation) {
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setFocusColor(int color) {
        focusColor = color;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalColor(int color) {
        normalColor = color;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setRadius(int radiusPx) {
        radius = radiusPx;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public void build() {
        owner.showIndicator(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(pageCount() * radius * 4, radius * 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        int current = owner.getViewPager().getCurrentItem();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(radius * 2 + i * radius * 4, radius * 2, radius, paint);
        }
    }

    private int pageCount() {
        return owner.getAdapter() == null ? 0 : owner.getAdapter().getCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
