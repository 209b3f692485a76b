/*
 * Abstract holder for the feedback form. It keeps four EditText fields found in the layout and a
 * bindable FeedBackVM stored as mViewModel, whose setter a subclass supplies.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import code.viewmodel.fragment.FeedBackVM;

public abstract class FeedBackBinding extends ViewDataBinding {
    @NonNull
    public final EditText editFirst;
    @NonNull
    public final EditText editFourth;
    @NonNull
    public final EditText editSecond;
    @NonNull
    public final EditText editThird;
    @Bindable
    public FeedBackVM mViewModel;

    public abstract void setViewModel(@Nullable FeedBackVM feedBackVM);

    /**
     * The four fields are stored in parameter order first, second, third, fourth; all are
     * EditText, so a call that passes them in another order still compiles and casts.
     */
    public FeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editFirst, EditText editSecond, EditText editThird, EditText editFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.editFourth = editFourth;
    }
}
