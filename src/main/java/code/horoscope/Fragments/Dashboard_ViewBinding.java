/*
 * Connects Dashboard's view fields and its click handler to the inflated layout. The constructor
 * looks up each of the thirteen required views by id, checks its type, stores it in the matching
 * Dashboard field and gives it a click listener that forwards to Dashboard.onViewClicked. Each
 * view is also kept here so unbind can later null the Dashboard fields and detach those listeners.
 * ButterKnife.bind(this, rootView) in Dashboard finds this class by its name, builds it and
 * returns it as the Unbinder that Dashboard releases in onDestroyView.
 */
package code.horoscope.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hinbook.library.R;

public class Dashboard_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null after unbind, which marks the bindings as
   * cleared.
   */
  public Dashboard target;

  /**
   * Views kept only so their click listeners can be removed in unbind. Each pairs with one
   * Dashboard field, for example taurusView with taurasLV.
   */
  public View slideUpView;
  public View ariesView;
  public View libraView;
  public View taurusView;
  public View scorpioView;
  public View geminiView;
  public View sagittariusView;
  public View cancerView;
  public View capricornView;
  public View leoView;
  public View aquariusView;
  public View virgoView;
  public View piscesView;

  /**
   * Must run on the main thread. A missing id, or a view of the wrong type, stops the bind with an
   * exception that names the field from the description string.
   */
  @UiThread
  public Dashboard_ViewBinding(final Dashboard target, View source) {
    this.target = target;

    View view;
    // view is reused for each lookup in turn. The class passed to castView must match the field's
    // declared type: Button here and LinearLayout for the twelve sign tiles.
    view = Utils.findRequiredView(source, R.id.slideUP, "field 'slideUP' and method 'onViewClicked'");
    target.slideUP = Utils.castView(view, R.id.slideUP, "field 'slideUP'", Button.class);
    slideUpView = view;
    // All thirteen listeners forward to the same onViewClicked, which tells the views apart by id.
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each of the twelve sign tiles follows the same three steps: look up, cast and store, then
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ariesLV, "field 'ariesLV' and method 'onViewClicked'");
    target.ariesLV = Utils.castView(view, R.id.ariesLV, "field 'ariesLV'", LinearLayout.class);
    ariesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.libraLV, "field 'libraLV' and method 'onViewClicked'");
    target.libraLV = Utils.castView(view, R.id.libraLV, "field 'libraLV'", LinearLayout.class);
    libraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout id and the Dashboard field use the spelling taurasLV, while the view kept here is
    // taurusView.
    view = Utils.findRequiredView(source, R.id.taurasLV, "field 'taurasLV' and method 'onViewClicked'");
    target.taurasLV = Utils.castView(view, R.id.taurasLV, "field 'taurasLV'", LinearLayout.class);
    taurusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scorpioLV, "field 'scorpioLV' and method 'onViewClicked'");
    target.scorpioLV = Utils.castView(view, R.id.scorpioLV, "field 'scorpioLV'", LinearLayout.class);
    scorpioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.geminiLV, "field 'geminiLV' and method 'onViewClicked'");
    target.geminiLV = Utils.castView(view, R.id.geminiLV, "field 'geminiLV'", LinearLayout.class);
    geminiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sagittariusLV, "field 'sagittariusLV' and method 'onViewClicked'");
    target.sagittariusLV = Utils.castView(view, R.id.sagittariusLV, "field 'sagittariusLV'", LinearLayout.class);
    sagittariusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancerLV, "field 'cancerLV' and method 'onViewClicked'");
    target.cancerLV = Utils.castView(view, R.id.cancerLV, "field 'cancerLV'", LinearLayout.class);
    cancerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.capricornLV, "field 'capricornLV' and method 'onViewClicked'");
    target.capricornLV = Utils.castView(view, R.id.capricornLV, "field 'capricornLV'", LinearLayout.class);
    capricornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.leoLV, "field 'leoLV' and method 'onViewClicked'");
    target.leoLV = Utils.castView(view, R.id.leoLV, "field 'leoLV'", LinearLayout.class);
    leoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.aquariusLV, "field 'aquariusLV' and method 'onViewClicked'");
    target.aquariusLV = Utils.castView(view, R.id.aquariusLV, "field 'aquariusLV'", LinearLayout.class);
    aquariusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.virgoLV, "field 'virgoLV' and method 'onViewClicked'");
    target.virgoLV = Utils.castView(view, R.id.virgoLV, "field 'virgoLV'", LinearLayout.class);
    virgoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last binding. Adding a tile needs a field here, a line in unbind, and its id in Dashboard's
    // @OnClick list and switch.
    view = Utils.findRequiredView(source, R.id.piscesLV, "field 'piscesLV' and method 'onViewClicked'");
    target.piscesLV = Utils.castView(view, R.id.piscesLV, "field 'piscesLV'", LinearLayout.class);
    piscesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must be called once, after the views are no longer used. Dashboard calls it from
   * onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    Dashboard target = this.target;
    // The target is cleared first, so a second call finds null and throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding the old views after its view is
    // destroyed.
    target.slideUP = null;
    target.ariesLV = null;
    target.libraLV = null;
    target.taurasLV = null;
    target.scorpioLV = null;
    target.geminiLV = null;
    target.sagittariusLV = null;
    target.cancerLV = null;
    target.capricornLV = null;
    target.leoLV = null;
    target.aquariusLV = null;
    target.virgoLV = null;
    target.piscesLV = null;

    // Detaching the listeners removes the last links from the views back to the fragment, and the
    // kept references are then dropped too.
    slideUpView.setOnClickListener(null);
    slideUpView = null;
    ariesView.setOnClickListener(null);
    ariesView = null;
    libraView.setOnClickListener(null);
    libraView = null;
    taurusView.setOnClickListener(null);
    taurusView = null;
    scorpioView.setOnClickListener(null);
    scorpioView = null;
    geminiView.setOnClickListener(null);
    geminiView = null;
    sagittariusView.setOnClickListener(null);
    sagittariusView = null;
    cancerView.setOnClickListener(null);
    cancerView = null;
    capricornView.setOnClickListener(null);
    capricornView = null;
    leoView.setOnClickListener(null);
    leoView = null;
    aquariusView.setOnClickListener(null);
    aquariusView = null;
    virgoView.setOnClickListener(null);
    virgoView = null;
    piscesView.setOnClickListener(null);
    piscesView = null;
  }
}
