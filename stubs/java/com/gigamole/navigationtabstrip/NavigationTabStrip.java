// Stand-in (stubs/) of the NavigationTabStrip library: a row of titled tabs (titles from the
// layout attribute app:nts_titles, a string array) with an underline under the selected one;
// selecting a tab (tap or setTabIndex) tells the listener at the start and at the end of the move.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NavigationTabStrip extends LinearLayout {
    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }

    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private int tabIndex = -1;
    private OnTabStripSelectedIndexListener listener;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        stripPaint.setColor(Color.WHITE);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Only nts_titles is read. The library's colour, size, type and animation
                // attributes are ignored here, so text and strip stay the fixed white set in this
                // constructor.
                int titlesRes = "nts_titles".equals(attrs.getAttributeName(i)) ? attrs.getAttributeResourceValue(i, 0) : 0;
                if (titlesRes != 0) {
                    setTitles(context.getResources().getStringArray(titlesRes));
                }
            }
        }
    }

    private void setTitles(String... titles) {
        this.titles = titles;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabIndex(index, false);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int index, boolean force) {
        if (titles.length == 0) return;
        index = Math.max(0, Math.min(index, titles.length - 1));
        if (index == tabIndex && !force) return;
        tabIndex = index;
        // Both callbacks fire at once, with no animation between them. The library reports the
        // start when its strip animation begins and the end when that animation finishes.
        if (listener != null) listener.onStartTabSelected(titles[index], index);
        updateTabs();
        invalidate();
        if (listener != null) listener.onEndTabSelected(titles[index], index);
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == tabIndex ? 1f : 0.6f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabIndex < 0 || titles.length == 0) return;
        float tabWidth = (float) getWidth() / titles.length;
        float stripHeight = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(tabWidth * tabIndex, getHeight() - stripHeight, tabWidth * (tabIndex + 1), getHeight(), stripPaint);
    }
}
