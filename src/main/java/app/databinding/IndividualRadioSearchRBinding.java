package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * One station in the search grid: its logo and name.
 */
public class IndividualRadioSearchRBinding extends LogoNameBinding {

    public IndividualRadioSearchRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
