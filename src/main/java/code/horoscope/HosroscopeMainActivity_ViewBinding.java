/*
 * Connects HosroscopeMainActivity's public view fields to views under a given root and later
 * clears them. The constructor looks up each view by id and assigns it, and unbind nulls the same
 * fields and drops the target, so unbind may run only once.
 */
package code.horoscope;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.hinbook.library.R;

import butterknife.internal.Utils;

/**
 * Holds the activity between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class HosroscopeMainActivity_ViewBinding implements Unbinder {
    public HosroscopeMainActivity target;

    @UiThread
    public HosroscopeMainActivity_ViewBinding(HosroscopeMainActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing, and the typed lookups also throw if
        // the view has another type; the quoted text names the field in that error.
        target.slideView = Utils.findRequiredView(source, R.id.slideView, "field 'slideView'");
        target.zodiacTV = Utils.findRequiredViewAsType(source, R.id.zodiacTV, "field 'zodiacTV'", TextView.class);
        target.ageYearTV = Utils.findRequiredViewAsType(source, R.id.ageYear, "field 'ageYearTV'", TextView.class);
        target.ageMonthTV = Utils.findRequiredViewAsType(source, R.id.ageMonth, "field 'ageMonthTV'", TextView.class);
        target.ageDaysTV = Utils.findRequiredViewAsType(source, R.id.ageDays, "field 'ageDaysTV'", TextView.class);
        target.nextageMonthTV = Utils.findRequiredViewAsType(source, R.id.nextageMonth, "field 'nextageMonthTV'", TextView.class);
        target.nextageDaysTV = Utils.findRequiredViewAsType(source, R.id.nextageDays, "field 'nextageDaysTV'", TextView.class);
        target.birthDayTV = Utils.findRequiredViewAsType(source, R.id.birthDayTV, "field 'birthDayTV'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.yourAgeBox, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HosroscopeMainActivity target = this.target;
        // this.target is cleared before the fields, so a second call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slideView = null;
        target.zodiacTV = null;
        target.ageYearTV = null;
        target.ageMonthTV = null;
        target.ageDaysTV = null;
        target.nextageMonthTV = null;
        target.nextageDaysTV = null;
        target.birthDayTV = null;
        target.relativeLayout = null;
    }
}
