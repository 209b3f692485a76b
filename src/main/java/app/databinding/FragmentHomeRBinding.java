/*
 * Gives the home fragment direct references to the favourites label and list, the section list and
 * the progress bar under a FrameLayout root, with no variables or expressions. The public
 * constructor maps the inflated tree into a five-slot array and the second constructor casts each
 * slot to its type. Nothing here sets adapters or visibility.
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
 * The home screen: the favourites row with its label, the list of sections and a progress bar.
 */
public class FragmentHomeRBinding extends ViewsOnlyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four ids take slots 1 to 4 in the order listed; with the root at slot 0 that gives the
     * count of 5 passed to mapBindings below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.favorites_text, 1);
        sViewsWithIds.put(ViewIds.favorites_recycler_view, 2);
        sViewsWithIds.put(ViewIds.homeRecyclerView, 3);
        sViewsWithIds.put(ViewIds.progressBarHome, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView favoritesText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView favoritesRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeRecyclerView;
    @NonNull
    public final android.widget.ProgressBar progressBarHome;

    public FragmentHomeRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentHomeRBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.favoritesText = (android.widget.TextView) bindings[1];
        this.favoritesRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.homeRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.progressBarHome = (android.widget.ProgressBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
}
