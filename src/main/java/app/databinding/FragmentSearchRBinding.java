/*
 * Ties one SearchViewModel to the search layout: after each change to the text field the Editable
 * goes to onQueryChanged, and a click on the filter image calls onFilterClick with the view.
 * setViewModel stores the model, sets bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, points one kept listener of each kind at the current model
 * and installs both. A null model leaves both listeners null, which detaches them from the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.layout.BindingVariables;
import app.layout.ViewIds;
import app.radio.main.ui.search.SearchViewModel;

/**
 * The search screen: typed text goes to the view model's query, the filter icon opens its filter
 * dialog; the results grid, the no-results view and the progress bar are filled by the fragment.
 */
public class FragmentSearchRBinding extends ViewDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the views with no binding expression are found by id, in slots 3 to 7. Slots 0 to 2
     * (the root, the edit text and the filter image) come from layout tags, which is why the
     * constructor clears their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.rlSearch, 3);
        sViewsWithIds.put(ViewIds.imgSearch, 4);
        sViewsWithIds.put(ViewIds.radioListRecyclerView, 5);
        sViewsWithIds.put(ViewIds.noResultLinearLayout, 6);
        sViewsWithIds.put(ViewIds.progressBarSearch, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout rlSearch;
    @NonNull
    public final android.widget.ImageView imgSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout noResultsView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    @Nullable
    public SearchViewModel mViewModel;
    // listeners
    public OnClickListenerImpl mViewModelOnFilterClickAndroidViewViewOnClickListener;
    public AfterTextChangedImpl mViewModelOnQueryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public FragmentSearchRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentSearchRBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlSearch = (android.widget.RelativeLayout) bindings[3];
        this.imgSearch = (android.widget.ImageView) bindings[4];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.noResultsView = (android.widget.LinearLayout) bindings[6];
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to -1, and this call replaces it with
        // 0x2, so the first pass runs even if no model is ever set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which drops a pending 0x1. No work is lost, because executeBindings
     * handles either bit the same way.
     */
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only the viewModel id; any other id returns false and changes nothing. A value of
     * the wrong type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the bit is set, so the pass that the rebind request triggers
     * reads the new model. Null is accepted and detaches both listeners on that pass.
     */
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnFilterClickAndroidViewViewOnClickListener = null;
        TextViewBindingAdapter.AfterTextChanged viewModelOnQueryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // Mask 0x3 covers both bits, so a new model and a full invalidation take the same path;
        // for example, flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onFilterClick
                    viewModelOnFilterClickAndroidViewViewOnClickListener = (((mViewModelOnFilterClickAndroidViewViewOnClickListener == null) ? (mViewModelOnFilterClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnFilterClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onQueryChanged
                    viewModelOnQueryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mViewModelOnQueryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mViewModelOnQueryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mViewModelOnQueryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The before-change, on-change and inverse slots are null, so only the after-change
            // callback is attached. When that callback is also null, the adapter removes the
            // watcher it installed earlier.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelOnQueryChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            this.mboundView2.setOnClickListener(viewModelOnFilterClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public SearchViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener at all rather than one
         * that would throw when fired.
         */
        public OnClickListenerImpl setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener came from executeBindings, since it is
            // attached only after setValue was given a non-null model.
            this.value.onFilterClick(arg0);
        }
    }
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        public SearchViewModel value;
        public AfterTextChangedImpl setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onQueryChanged(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
