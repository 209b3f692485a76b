/*
 * Fills a media list row from one FavoriteRadio: the image goes to one ImageView, and six text
 * views get the country, description, genres, language, name and a "<count> views" label. setItem
 * stores the radio in the inherited item field, sets bit 0x1 and schedules a rebind.
 * executeBindings takes and clears the bits under the lock. When the radio or the whole layout
 * (0x2) is dirty, it reads every field once and hands each value to BindingAdapters.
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
import app.common.BindingAdapters;

public class MediaItemBinding extends MediaItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views take slots 8 to 11, after the layout at 0, the image at 1 and the six text
        // views in slots 2 to 7 whose tags the constructor clears.
        sViewsWithIds.put(ViewIds.materialCardView4, 8);
        sViewsWithIds.put(ViewIds.textView5, 9);
        sViewsWithIds.put(ViewIds.textView7, 10);
        sViewsWithIds.put(ViewIds.imageView5, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public long mDirtyFlags = -1L;

    public MediaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers slots 0 to 11, so a new id-only view needs both a new slot and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // MediaItemBaseBinding takes these views by position, so two same-typed text views swapped
        // here would still compile but would wire the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.countryText.setTag(null);
        this.descriptionText.setTag(null);
        this.genresText.setTag(null);
        this.languageText.setTag(null);
        this.nameText.setTag(null);
        this.viewsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone passes the 0x3 test, so the next
                // pass rewrites every view.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the variable id named radio and routes it to setItem; any other id is refused
        // with false.
        if (BindingVariables.radio == variableId) {
            setItem((FavoriteRadio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FavoriteRadio Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under the radio id, which matches the id setVariable accepts.
        notifyPropertyChanged(BindingVariables.radio);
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
            // Reading and clearing in one locked step means a setItem call made after this point
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String radioCountry = null;
        java.lang.String radioImage = null;
        java.lang.String radioLanguage = null;
        java.lang.String radioDescription = null;
        java.lang.String viewsTextViewBackslashNullStringCountTextViewBackslashnullViewsString = null;
        java.lang.String radioName = null;
        java.lang.String radioGenres = null;
        java.lang.Object radioCount = null;
        FavoriteRadio radio = this.item;

        // Example: a count of 42 gives "42 views"; with a null radio every local stays null, the
        // concatenation still runs and yields "null views", and each view is handed null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (radio != null) {
                    // read radio.country
                    radioCountry = radio.getCountry();
                    // read radio.image
                    radioImage = radio.getImage();
                    // read radio.language
                    radioLanguage = radio.getLanguage();
                    // read radio.description
                    radioDescription = radio.getDescription();
                    // read radio.name
                    radioName = radio.getName();
                    // read radio.genres
                    radioGenres = radio.getGenres();
                    // read radio.count
                    radioCount = radio.getCount();
                }


                // read (radio.count) + (" views")
                viewsTextViewBackslashNullStringCountTextViewBackslashnullViewsString = (radioCount) + (" views");
        }
        // This uses the same mask as the read above, so views are written exactly when their
        // values were read; the image goes to mboundView1, not to a superclass field.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.mboundView1, radioImage);
            BindingAdapters.setText(this.countryText, radioCountry);
            BindingAdapters.setText(this.descriptionText, radioDescription);
            BindingAdapters.setText(this.genresText, radioGenres);
            BindingAdapters.setText(this.languageText, radioLanguage);
            BindingAdapters.setText(this.nameText, radioName);
            BindingAdapters.setText(this.viewsText, viewsTextViewBackslashNullStringCountTextViewBackslashnullViewsString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): radio
        flag 1 (0x2L): null
    flag mapping end*/
}
