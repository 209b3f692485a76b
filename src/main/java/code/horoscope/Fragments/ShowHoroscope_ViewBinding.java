/*
 * Binds a ShowHoroscope's view fields to views found in a source layout and sends clicks on four
 * icons to the target's onViewClicked, then undoes all of it in unbind. The constructor needs a
 * layout that contains every listed id and view type. unbind clears the target's fields, detaches
 * the four listeners and marks the binding as spent, so a second unbind throws.
 */
package code.horoscope.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.hinbook.library.R;
import com.mursaat.extendedtextview.AnimatedGradientTextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ShowHoroscope_ViewBinding implements Unbinder {
    /**
     * Holds the bound screen until unbind; null here means the bindings were already cleared.
     */
    public ShowHoroscope target;

    /**
     * The clickable views are kept here as well as on the target, so unbind can still remove their
     * listeners after it has nulled the target's fields.
     */
    public View speakView;
    public View whatsappView;
    public View shareView;
    public View copyView;

    @UiThread
    public ShowHoroscope_ViewBinding(ShowHoroscope target, View source) {
        this.target = target;

        // Each lookup fails at bind time with an exception naming the field if the id is missing
        // or the view has another type, rather than leaving a null field to fail later.
        target.signImage = Utils.findRequiredViewAsType(source, R.id.signImage, "field 'signImage'", ImageView.class);
        target.signName = Utils.findRequiredViewAsType(source, R.id.signName, "field 'signName'", AnimatedGradientTextView.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", NavigationTabStrip.class);
        target.horoscopeText = Utils.findRequiredViewAsType(source, R.id.horoscopeText, "field 'horoscopeText'", TextView.class);
        target.textAreaScroller = Utils.findRequiredViewAsType(source, R.id.textAreaScroller, "field 'textAreaScroller'", ScrollView.class);
        View view;
        // The view is looked up once as a plain View and then cast, so the same instance gets both
        // the field and the click listener.
        view = Utils.findRequiredView(source, R.id.speak, "field 'speak' and method 'onViewClicked'");
        target.speak = Utils.castView(view, R.id.speak, "field 'speak'", MaterialIconView.class);
        speakView = view;
        // ButterKnife's debouncing listener drops a click that comes before the previous one has
        // finished on the main thread, so a double tap calls onViewClicked once; all four icons
        // share that handler, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.whatsapp, "field 'whatsapp' and method 'onViewClicked'");
        target.whatsapp = Utils.castView(view, R.id.whatsapp, "field 'whatsapp'", MaterialIconView.class);
        whatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", MaterialIconView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", MaterialIconView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShowHoroscope target = this.target;
        // Nulling target before anything else makes a repeated call fail here instead of clearing
        // half-released state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signImage = null;
        target.signName = null;
        target.tabStrip = null;
        target.horoscopeText = null;
        target.textAreaScroller = null;
        target.speak = null;
        target.whatsapp = null;
        target.share = null;
        target.copy = null;
        target.duration = null;

        // Listeners are detached through the stored views, because the target's fields were nulled
        // just above.
        speakView.setOnClickListener(null);
        speakView = null;
        whatsappView.setOnClickListener(null);
        whatsappView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
