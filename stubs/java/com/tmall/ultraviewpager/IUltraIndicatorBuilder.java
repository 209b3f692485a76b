package com.tmall.ultraviewpager;

/**
 * Stand-in (stubs/) for UltraViewPager's indicator builder: sets how the page dots look and where
 * they sit, then build() shows them.
 */
public interface IUltraIndicatorBuilder {
    IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation);

    IUltraIndicatorBuilder setFocusColor(int color);

    IUltraIndicatorBuilder setNormalColor(int color);

    IUltraIndicatorBuilder setRadius(int radiusPx);

    IUltraIndicatorBuilder setGravity(int gravity);

    void build();
}
