package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * One favourite station on the home screen: its logo and name.
 */
public class IndividualFavoritesRBinding extends LogoNameBinding {

    public IndividualFavoritesRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
