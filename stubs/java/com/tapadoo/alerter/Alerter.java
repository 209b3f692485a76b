// Stand-in (stubs/) of the Alerter library: a coloured banner with a title and a text that drops
// in at the top of the activity's window, goes away when tapped and after three seconds.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Alerter {
    private static final long DURATION = 3000L;

    private final Activity activity;
    private final LinearLayout alert;
    private final TextView title;
    private final TextView text;

    private Alerter(Activity activity) {
        this.activity = activity;
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        alert = new LinearLayout(activity);
        alert.setOrientation(LinearLayout.VERTICAL);
        alert.setPadding(pad, pad * 2, pad, pad);
        alert.setBackgroundColor(Color.DKGRAY);
        title = new TextView(activity);
        title.setTextColor(Color.WHITE);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setVisibility(View.GONE);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setVisibility(View.GONE);
        alert.addView(title);
        alert.addView(text);
    }

    /**
     * Alerter's own create first clears any banner still showing in that activity, but this stub
     * leaves it in place, so showing a second banner before the first is gone stacks the two.
     */
    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(int titleId) {
        title.setText(titleId);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setText(String value) {
        text.setText(value);
        text.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setText(int textId) {
        text.setText(textId);
        text.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        alert.setBackgroundColor(activity.getResources().getColor(colorRes));
        return this;
    }

    public View show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        alert.setTranslationY(-200f);
        alert.animate().translationY(0f).setDuration(250).start();
        final Runnable remove = new Runnable() {
            @Override
            public void run() {
                if (alert.getParent() != null) decor.removeView(alert);
            }
        };
        alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove.run();
            }
        });
        alert.postDelayed(remove, DURATION);
        return alert;
    }
}
