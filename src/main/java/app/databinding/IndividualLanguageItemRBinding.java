package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * One language on the home screen: its picture and name.
 */
public class IndividualLanguageItemRBinding extends LogoNameBinding {

    public IndividualLanguageItemRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
