package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * One genre on the home screen: its picture and name.
 */
public class IndividualGenreItemUpdatedRBinding extends LogoNameBinding {

    public IndividualGenreItemUpdatedRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
