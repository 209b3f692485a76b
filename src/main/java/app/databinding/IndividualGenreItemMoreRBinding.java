package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * One genre in a full list of genres: its picture and name.
 */
public class IndividualGenreItemMoreRBinding extends LogoNameBinding {

    public IndividualGenreItemMoreRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
