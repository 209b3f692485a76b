/*
 * Holds direct references to the two views of a spinner row and declares no variables, so nothing
 * here is rebound. The public constructor maps the inflated tree into an array once, and the
 * second constructor reads that array by index.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.ViewIds;

/**
 * One row of a filter spinner: the name of a country, genre or language.
 */
public class CountrySpinnerRowRBinding extends ViewsOnlyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the text view's id at slot 1 of the bindings array; the root fills slot 0 without an
     * id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.country_text_view, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView countryTextView;

    public CountrySpinnerRowRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array for the root plus one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CountrySpinnerRowRBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root is cleared, because the text view was found by id and not by a layout tag.
        this.mboundView0.setTag(null);
        this.countryTextView = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
}
