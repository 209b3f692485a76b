/*
 * Binds the full player screen to a PlayerViewModel and a FavoriteRadio item. setViewModel and
 * setItem store their variable, set bit 0x1 or 0x2 and schedule a rebind. executeBindings takes
 * and clears the bits under the lock. It then refreshes texts and images when the item changed and
 * rebuilds three view-model listeners when the view model changed. Six fixed ClickHandler
 * callbacks are attached only on a full rebind (0x4). Those callbacks carry source ids that
 * onAction switches on, reading mViewModel and mItem at click time, so clicks act on the current
 * variables without waiting for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.BindingVariables;
import app.layout.ViewIds;
import app.radio.model.FavoriteRadio;
import app.radio.layout.listener.callback.ClickHandler;
import app.radio.layout.ui.player.PlayerViewModel;
import app.common.BindingAdapters;

public class PlayerContentBinding extends PlayerBaseBinding implements ClickHandler.ActionCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views occupy slots 18 to 34, after the 18 views in slots 0 to 17 whose tags the
        // constructor clears.
        sViewsWithIds.put(ViewIds.minimized_layout, 18);
        sViewsWithIds.put(ViewIds.imageView2, 19);
        sViewsWithIds.put(ViewIds.mini_logo_container, 20);
        sViewsWithIds.put(ViewIds.materialCardView, 21);
        sViewsWithIds.put(ViewIds.mini_progress_circular, 22);
        sViewsWithIds.put(ViewIds.btn_close, 23);
        sViewsWithIds.put(ViewIds.player_content, 24);
        sViewsWithIds.put(ViewIds.btn_minimize, 25);
        sViewsWithIds.put(ViewIds.imageView, 26);
        sViewsWithIds.put(ViewIds.logo_card_container, 27);
        sViewsWithIds.put(ViewIds.logo_card, 28);
        sViewsWithIds.put(ViewIds.progress_circular, 29);
        sViewsWithIds.put(ViewIds.button_holder, 30);
        sViewsWithIds.put(ViewIds.relativeLayout, 31);
        sViewsWithIds.put(ViewIds.materialCardView2, 32);
        sViewsWithIds.put(ViewIds.play_stop_image_view, 33);
        sViewsWithIds.put(ViewIds.timer_text, 34);
    }
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    // listeners
    public PlayerContentBinding.SecondaryClickListener mViewModelSecondaryClickJavaLangObjectAndroidViewViewOnClickListener;
    public PlayerContentBinding.PlaybackClickListener mViewModelPlaybackClickJavaLangObjectAndroidViewViewOnClickListener1;
    public PlayerContentBinding.ActionClickListener mViewModelActionClickJavaLangObjectAndroidViewViewOnClickListener2;

    /**
     * Bits: 0x1 means the view model changed, 0x2 means the item changed and 0x4 means a full
     * rebind. The value starts with all bits set, and the constructor's invalidateAll makes it
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    public PlayerContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one past the highest slot, 34, which is timer_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public PlayerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PlayerBaseBinding's parameter order; for example, bindings[23] is
        // btn_close and bindings[25] is btn_minimize, both from sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageButton) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[32]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.ImageButton) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageButton) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tags on the 18 mapped views in slots 0 to 17 once they are held in fields.
        this.rootLayout.setTag(null);
        this.viewsText.setTag(null);
        this.titleText.setTag(null);
        this.skipForwardButton.setTag(null);
        this.subtitleText.setTag(null);
        this.skipBackButton.setTag(null);
        this.pauseButton.setTag(null);
        this.artworkImage.setTag(null);
        this.replayButton.setTag(null);
        this.expandCard.setTag(null);
        this.stopButton.setTag(null);
        this.thumbnailImage.setTag(null);
        this.durationText.setTag(null);
        this.rewindButton.setTag(null);
        this.forwardButton.setTag(null);
        this.artistText.setTag(null);
        this.albumText.setTag(null);
        this.nextButton.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 6);
        mCallback6 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 5);
        mCallback4 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 3);
        // Required: only the 0x4 bit set here reaches the block that attaches the six fixed
        // callbacks, so without this call those buttons would have no listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone passes all three masks, so no dropped bit is
                // lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the viewModel and item ids to their setters; any other id is refused with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((PlayerViewModel) variable);
        }
        else if (BindingVariables.item == variableId) {
            setItem((FavoriteRadio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x5 checks, so only the three view-model listeners are
            // rebuilt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable FavoriteRadio Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 reaches the 0x6 checks, which refresh texts and images but leave the
            // listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        // requestRebind only schedules a pass, so calling setViewModel and then setItem results in
        // one executeBindings with bits 0x3 set.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step means a setter call made after this point
            // starts another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String radioImage = null;
        java.lang.String radioName = null;
        PlayerViewModel viewModel = this.mViewModel;
        java.lang.String radioCountry = null;
        java.lang.String viewsTextViewBackslashNullStringCountString = null;
        FavoriteRadio item = this.mItem;
        android.view.View.OnClickListener secondaryClickJavaLangObjectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener actionClickJavaLangObjectAndroidViewViewOnClickListener2 = null;
        java.lang.String radioGenres = null;
        java.lang.Object radioCount = null;
        android.view.View.OnClickListener playbackClickJavaLangObjectAndroidViewViewOnClickListener1 = null;

        // Mask 0x5 means the view model changed or a full rebind is due. Example: a new view model
        // alone gives 0x1, so only this block and the one attaching its listeners run.
        if ((dirtyFlags & 0x5L) != 0) {



                // When viewModel is null, the three listener locals stay null, and the buttons
                // below get null, which removes any earlier listener.
                if (viewModel != null) {
                    // read secondaryClick(viewModel)
                    secondaryClickJavaLangObjectAndroidViewViewOnClickListener = (((mViewModelSecondaryClickJavaLangObjectAndroidViewViewOnClickListener == null) ? (mViewModelSecondaryClickJavaLangObjectAndroidViewViewOnClickListener = new PlayerContentBinding.SecondaryClickListener()) : mViewModelSecondaryClickJavaLangObjectAndroidViewViewOnClickListener).setValue(viewModel));
                    // read actionClick(viewModel)
                    actionClickJavaLangObjectAndroidViewViewOnClickListener2 = (((mViewModelActionClickJavaLangObjectAndroidViewViewOnClickListener2 == null) ? (mViewModelActionClickJavaLangObjectAndroidViewViewOnClickListener2 = new PlayerContentBinding.ActionClickListener()) : mViewModelActionClickJavaLangObjectAndroidViewViewOnClickListener2).setValue(viewModel));
                    // read playbackClick(viewModel)
                    playbackClickJavaLangObjectAndroidViewViewOnClickListener1 = (((mViewModelPlaybackClickJavaLangObjectAndroidViewViewOnClickListener1 == null) ? (mViewModelPlaybackClickJavaLangObjectAndroidViewViewOnClickListener1 = new PlayerContentBinding.PlaybackClickListener()) : mViewModelPlaybackClickJavaLangObjectAndroidViewViewOnClickListener1).setValue(viewModel));
                }
        }
        // Mask 0x6 means the item changed or a full rebind is due. Example: after construction
        // (0x4), setViewModel and setItem give 0x7, so every block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item every local stays null and the count text becomes "null"; a
                // count of 42 gives "42".
                if (item != null) {
                    // read item.image
                    radioImage = item.getImage();
                    // read item.name
                    radioName = item.getName();
                    // read item.country
                    radioCountry = item.getCountry();
                    // read item.genres
                    radioGenres = item.getGenres();
                    // read item.count
                    radioCount = item.getCount();
                }


                // read ("") + (item.count)
                viewsTextViewBackslashNullStringCountString = ("") + (radioCount);
        }
        // The country goes to titleText, the genres to subtitleText and albumText, the name to
        // durationText and artistText, and the image to both artworkImage and thumbnailImage.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setText(this.viewsText, viewsTextViewBackslashNullStringCountString);
            BindingAdapters.setText(this.titleText, radioCountry);
            BindingAdapters.setText(this.subtitleText, radioGenres);
            BindingAdapters.loadImage(this.artworkImage, radioImage);
            BindingAdapters.loadImage(this.thumbnailImage, radioImage);
            BindingAdapters.setText(this.durationText, radioName);
            BindingAdapters.setText(this.artistText, radioName);
            BindingAdapters.setText(this.albumText, radioGenres);
        }
        // Only a full rebind attaches these listeners; they never need replacing because onAction
        // reads the variables at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.skipForwardButton.setOnClickListener(mCallback3);
            this.skipBackButton.setOnClickListener(mCallback7);
            this.pauseButton.setOnClickListener(mCallback4);
            this.expandCard.setOnClickListener(mCallback2);
            this.rewindButton.setOnClickListener(mCallback6);
            this.forwardButton.setOnClickListener(mCallback5);
        }
        // These are reattached whenever the view model changes; each value is either a reused stub
        // now holding the new view model or null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.replayButton.setOnClickListener(playbackClickJavaLangObjectAndroidViewViewOnClickListener1);
            this.stopButton.setOnClickListener(secondaryClickJavaLangObjectAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(actionClickJavaLangObjectAndroidViewViewOnClickListener2);
        }
    }
    // Listener Stub Implementations
    public static class PlaybackClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks; setValue may replace it while the same instance
         * stays attached.
         */
        public PlayerViewModel value;
        /**
         * Returns null for a null view model so that no listener is attached, and otherwise
         * returns this, allowing assignment and binding in one expression.
         */
        public PlaybackClickListener setValue(PlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only inside its
            // viewModel null check, so every stored value is non-null.
            this.value.onPlaybackClick(arg0); 
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        public PlayerViewModel value;
        /**
         * Follows the same null rule as PlaybackClickListener.setValue; stopButton receives this
         * stub.
         */
        public SecondaryClickListener setValue(PlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Like PlaybackClickListener.onClick, value here is never null once the stub is
            // attached.
            this.value.onSecondaryClick(arg0); 
        }
    }
    public static class ActionClickListener implements android.view.View.OnClickListener{
        public PlayerViewModel value;
        /**
         * Follows the same null rule; nextButton receives this stub, and its clicks go to
         * onActionClick.
         */
        public ActionClickListener setValue(PlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionClick(arg0); 
        }
    }
    // callback impls
    @Override
    public final void onAction(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getRadioData()
        androidx.lifecycle.LiveData viewModelRadioData = null;
        // viewModel
        PlayerViewModel viewModel = this.mViewModel;
        // viewModel.getRadioData() != null
        boolean viewModelGetRadioDataJavaLangObjectNull = false;
        // viewModel.getRadioData().getValue()
        FavoriteRadio viewModelGetRadioDataGetValue = null;
        // item
        FavoriteRadio item = this.mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;



        // Ids without a case, and any click while mViewModel is null, do nothing.
        switch(sourceId) {
            // Ids 1 and 6 play whatever the view model's radio LiveData holds at that moment.
            case 1: {
                // viewModel
                viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getRadioData()
                    viewModelRadioData = viewModel.getRadioData();
                    // viewModel.getRadioData() != null
                    viewModelGetRadioDataJavaLangObjectNull = (viewModelRadioData) != (null);
                    if (viewModelGetRadioDataJavaLangObjectNull) {


                        // viewModel.getRadioData().getValue()
                        viewModelGetRadioDataGetValue = (FavoriteRadio) viewModelRadioData.getValue();

                        // playRadio is called even when the LiveData has no value, in which case
                        // it receives null.
                        viewModel.playRadio(viewModelGetRadioDataGetValue);
                    }
                }
                break;
            }
            // Follows the same path as case 1; expandCard carries this id.
            case 6: {
                // viewModel
                viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getRadioData()
                    viewModelRadioData = viewModel.getRadioData();
                    // viewModel.getRadioData() != null
                    viewModelGetRadioDataJavaLangObjectNull = (viewModelRadioData) != (null);
                    if (viewModelGetRadioDataJavaLangObjectNull) {


                        // viewModel.getRadioData().getValue()
                        viewModelGetRadioDataGetValue = (FavoriteRadio) viewModelRadioData.getValue();

                        viewModel.playRadio(viewModelGetRadioDataGetValue);
                    }
                }
                break;
            }
            // Needs both the view model and the item, since the item's name is read before
            // onNameClick is called.
            case 3: {
                // viewModel
                viewModel = this.mViewModel;
                // item
                item = this.mItem;
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                boolean itemJavaLangObjectNull = (item) != (null);
                // Folds both checks into one flag, so a missing item skips the call rather than
                // failing on item.getName().
                viewModelJavaLangObjectNull_1 = viewModelJavaLangObjectNull_1 && itemJavaLangObjectNull;
                if (viewModelJavaLangObjectNull_1) {


                    // item.name
                    java.lang.String itemName = item.getName();

                    viewModel.onNameClick(callbackArg_0, itemName);
                }
                break;
            }
            // Only the view model is checked, so onRadioClick may receive a null item.
            case 4: {
                // viewModel
                viewModel = this.mViewModel;
                // item
                item = this.mItem;
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel.onRadioClick(callbackArg_0, item);
                }
                break;
            }
            // As in case 4, the item passed to onRadioSelected may be null.
            case 5: {
                // viewModel
                viewModel = this.mViewModel;
                // item
                item = this.mItem;
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel.onRadioSelected(item);
                }
                break;
            }
            // Needs a non-null item to read radioId; the Integer is passed unchanged to
            // onRadioIdClick.
            case 2: {
                // viewModel
                viewModel = this.mViewModel;
                // item
                item = this.mItem;
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                boolean itemJavaLangObjectNull = (item) != (null);
                viewModelJavaLangObjectNull_1 = viewModelJavaLangObjectNull_1 && itemJavaLangObjectNull;
                if (viewModelJavaLangObjectNull_1) {


                    // item.radioId
                    java.lang.Integer itemRadioId = item.getRadioId();

                    viewModel.onRadioIdClick(callbackArg_0, itemRadioId);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
