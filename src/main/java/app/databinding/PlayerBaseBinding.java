/*
 * Declares the player screen's view references and its two bindable variables, a PlayerViewModel
 * and a FavoriteRadio item. A subclass such as PlayerContentBinding pulls each view out of its
 * mapBindings array and passes it to the constructor, which only stores the references. The
 * subclass then implements setViewModel and setItem to store the variable, mark it dirty and
 * schedule a rebind. The fields are final, so the set of views is fixed for the binding's
 * lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.radio.model.FavoriteRadio;
import app.radio.layout.ui.player.PlayerViewModel;

public abstract class PlayerBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.ImageButton minimizeButton;
    @NonNull
    public final android.widget.LinearLayout buttonHolder;
    /**
     * PlayerContentBinding shows the item's count here as plain text, for example 42 as "42".
     */
    @NonNull
    public final android.widget.TextView viewsText;
    /**
     * PlayerContentBinding puts the item's country in this view.
     */
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Its listener is the ClickHandler built with id 5, the onAction case that calls
     * onRadioSelected with the current item.
     */
    @NonNull
    public final android.widget.ImageButton skipForwardButton;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.ImageButton skipBackButton;
    @NonNull
    public final com.google.android.material.card.MaterialCardView logoCard;
    @NonNull
    public final android.widget.RelativeLayout logoCardContainer;
    @NonNull
    public final com.google.android.material.card.MaterialCardView miniCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView secondaryCard;
    /**
     * Its ClickHandler carries id 1, the onAction case that plays the view model's current radio
     * data.
     */
    @NonNull
    public final android.widget.ImageButton pauseButton;
    /**
     * Shares the item's image with thumbnailImage; both are loaded on every item change or full
     * rebind.
     */
    @NonNull
    public final android.widget.ImageView artworkImage;
    @NonNull
    public final android.widget.RelativeLayout miniLogoContainer;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView miniProgress;
    @NonNull
    public final com.google.android.material.card.MaterialCardView minimizedCard;
    /**
     * Like stopButton and nextButton, its listener depends on mViewModel and is replaced whenever
     * the view model changes.
     */
    @NonNull
    public final android.widget.ImageButton replayButton;
    /**
     * Carries id 6, which runs the same playRadio path as pauseButton.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView expandCard;
    @NonNull
    public final android.widget.ImageView playStopImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout playerContent;
    @NonNull
    public final android.widget.ImageButton stopButton;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView progressView;
    @NonNull
    public final android.widget.ImageView thumbnailImage;
    /**
     * Shows the item's name, as artistText also does.
     */
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    /**
     * Carries id 2, which passes the item's radioId to onRadioIdClick only when the item is
     * non-null.
     */
    @NonNull
    public final android.widget.ImageButton rewindButton;
    /**
     * Carries id 3, which passes the item's name to onNameClick only when the item is non-null.
     */
    @NonNull
    public final android.widget.ImageButton forwardButton;
    @NonNull
    public final android.widget.TextView artistText;
    @NonNull
    public final android.widget.TextView albumText;
    @NonNull
    public final android.widget.ImageButton nextButton;
    @NonNull
    public final android.widget.TextView timerText;
    /**
     * Read by executeBindings to build listeners and by onAction at click time; while it is null,
     * no click action runs.
     */
    @Bindable
    public PlayerViewModel mViewModel;
    /**
     * Also read at click time, so a click uses the latest item even before a rebind has run.
     */
    @Bindable
    public FavoriteRadio mItem;

    /**
     * Views are taken by position, so two parameters of the same type swapped at a call site
     * compile fine but wire the wrong views.
     */
    public PlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageButton closeButton
        , android.widget.ImageButton minimizeButton
        , android.widget.LinearLayout buttonHolder
        , android.widget.TextView viewsText
        , android.widget.TextView titleText
        , android.widget.ImageButton skipForwardButton
        , android.widget.TextView subtitleText
        , android.widget.ImageView coverImage
        , android.widget.ImageView logoImage
        , android.widget.ImageButton skipBackButton
        , com.google.android.material.card.MaterialCardView logoCard
        , android.widget.RelativeLayout logoCardContainer
        , com.google.android.material.card.MaterialCardView miniCard
        , com.google.android.material.card.MaterialCardView secondaryCard
        , android.widget.ImageButton pauseButton
        , android.widget.ImageView artworkImage
        , android.widget.RelativeLayout miniLogoContainer
        , com.airbnb.lottie.LottieAnimationView miniProgress
        , com.google.android.material.card.MaterialCardView minimizedCard
        , android.widget.ImageButton replayButton
        , com.google.android.material.card.MaterialCardView expandCard
        , android.widget.ImageView playStopImage
        , androidx.constraintlayout.widget.ConstraintLayout playerContent
        , android.widget.ImageButton stopButton
        , com.airbnb.lottie.LottieAnimationView progressView
        , android.widget.ImageView thumbnailImage
        , android.widget.TextView durationText
        , android.widget.RelativeLayout contentLayout
        , android.widget.ImageButton rewindButton
        , android.widget.ImageButton forwardButton
        , android.widget.TextView artistText
        , android.widget.TextView albumText
        , android.widget.ImageButton nextButton
        , android.widget.TextView timerText
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.minimizeButton = minimizeButton;
        this.buttonHolder = buttonHolder;
        this.viewsText = viewsText;
        this.titleText = titleText;
        this.skipForwardButton = skipForwardButton;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.logoImage = logoImage;
        this.skipBackButton = skipBackButton;
        this.logoCard = logoCard;
        this.logoCardContainer = logoCardContainer;
        this.miniCard = miniCard;
        this.secondaryCard = secondaryCard;
        this.pauseButton = pauseButton;
        this.artworkImage = artworkImage;
        this.miniLogoContainer = miniLogoContainer;
        this.miniProgress = miniProgress;
        this.minimizedCard = minimizedCard;
        this.replayButton = replayButton;
        this.expandCard = expandCard;
        this.playStopImage = playStopImage;
        this.playerContent = playerContent;
        this.stopButton = stopButton;
        this.progressView = progressView;
        this.thumbnailImage = thumbnailImage;
        this.durationText = durationText;
        this.contentLayout = contentLayout;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.artistText = artistText;
        this.albumText = albumText;
        this.nextButton = nextButton;
        this.timerText = timerText;
    }
    /**
     * PlayerContentBinding's implementations store the value, set its dirty bit, notify observers
     * and request a rebind, in that order.
     */
    public abstract void setViewModel(@Nullable PlayerViewModel ViewModel);

    public abstract void setItem(@Nullable FavoriteRadio Item);
}
