/*
 * Abstract base for the search screen binding. It holds the search text field, the search icon and
 * the results RecyclerView, plus the bindable SearchVM that a subclass's setVm assigns.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import code.viewmodel.fragment.SearchVM;

public abstract class SearchBinding extends ViewDataBinding {
    @Bindable
    public SearchVM mSearchVm;

    /**
     * Views arrive already located by the subclass; this constructor only stores them after
     * initializing ViewDataBinding.
     */
    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText edtSearch, ImageView imvSearch, RecyclerView rcvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.imvSearch = imvSearch;
        this.rcvData = rcvData;
    }
    public abstract void setVm(@Nullable SearchVM vm);

    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final ImageView imvSearch;
    @NonNull
    public final RecyclerView rcvData;
}
