/*
 * Declares the data-binding view for the radio activity layout. A subclass constructor hands in a
 * fixed set of non-null view references and one nested player binding, and the class adds a
 * bindable player view model. Callers get an instance from the static inflate methods, which
 * inflate LayoutIds.activity_main_radio through the data-binding runtime. They then supply the
 * view model through setPlayer, whose behaviour is in the implementation subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.layout.LayoutIds;
import app.radio.layout.ui.player.PlayerViewModel;

public abstract class RadioActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout playerHolder;
    @NonNull
    public final FrameLayout holder;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BottomNavigationView navView;
    /**
     * This is the binding of an included layout, not a view, so the views inside it are refreshed
     * through its own bindings and not through this class's fields.
     */
    @NonNull
    public final PlayerBaseBinding bottomSheetPlayer;
    @NonNull
    public final Toolbar radioToolbar;
    @NonNull
    public final SlidingUpPanelLayout slidingLayout;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Stays null until setPlayer assigns it; the implementation reads it only when pending
     * bindings execute.
     */
    @Bindable
    public PlayerViewModel mPlayer;

    /**
     * The local field count goes straight to ViewDataBinding and tells it how many observable
     * sources the subclass may register. Each view is stored once in a final field, so the
     * references cannot be repointed after construction.
     */
    public RadioActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, CardView cardView, ConstraintLayout container, RelativeLayout rootLayout, FrameLayout playerHolder, FrameLayout holder, ImageView imageView, BottomNavigationView navView, PlayerBaseBinding bottomSheetPlayer, Toolbar radioToolbar, SlidingUpPanelLayout slidingLayout, AppBarLayout appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.cardView = cardView;
        this.container = container;
        this.rootLayout = rootLayout;
        this.playerHolder = playerHolder;
        this.holder = holder;
        this.imageView = imageView;
        this.navView = navView;
        this.bottomSheetPlayer = bottomSheetPlayer;
        this.radioToolbar = radioToolbar;
        this.slidingLayout = slidingLayout;
        this.appBar = appBar;
    }

    public abstract void setPlayer(@Nullable PlayerViewModel player);
    @Deprecated
    @NonNull
    public static RadioActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and the attach flag is false, so the inflated root is not added to
        // any view group; the caller must attach getRoot() itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_main_radio,
                null, false, component);
    }
    @NonNull
    public static RadioActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the globally set default component from DataBindingUtil, so callers do not have to
        // pass one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}
