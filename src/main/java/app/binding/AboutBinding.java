package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import code.viewmodel.fragment.AboutVM;

/**
 * What the binding compiler makes for fragment_about: its vm variable.
 */
public abstract class AboutBinding extends ViewDataBinding {
    @Bindable
    public AboutVM vm;

    public AboutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(AboutVM vm);
}
