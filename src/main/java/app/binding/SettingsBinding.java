/*
 * Abstract base for the settings screen binding. It stores the about-us link and text-size text
 * views, plus the bindable SettingsVM that a subclass's setVm assigns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import code.viewmodel.fragment.SettingsVM;
import code.widgets.textview.TextViewRegular;

public abstract class SettingsBinding extends ViewDataBinding {
    @Bindable
    public SettingsVM mSettingsVm;

    /**
     * The subclass supplies views in this order: the about-us link first, then the text size view.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextViewRegular tvAboutUsLink, TextViewRegular tvTextSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAboutUsLink = tvAboutUsLink;
        this.tvTextSize = tvTextSize;
    }
    public abstract void setVm(@Nullable SettingsVM vm);

    @NonNull
    public final TextViewRegular tvAboutUsLink;
    @NonNull
    public final TextViewRegular tvTextSize;
}
