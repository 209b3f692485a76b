/*
 * A NavigationView subclass with no behaviour of its own; its three constructors pass straight
 * through, so it can be built in code or inflated from layout XML with attributes and a default
 * style.
 */
package com.syretor.quiz.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

/**
 * The quiz drawer's navigation view (header plus the drawer menu).
 */
public class ArcNavigationView extends NavigationView {

    public ArcNavigationView(Context context) {
        super(context);
    }

    public ArcNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
