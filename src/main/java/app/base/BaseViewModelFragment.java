package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base2.ScreenBase;

/**
 * A screen part whose layout is bound to its model: arguments first (initArguments), then the
 * model (createViewModel), the bound layout (attachBinding) and its views (initViews).
 */
public abstract class BaseViewModelFragment extends ScreenFragment {

    public abstract int getLayoutId();

    public abstract ScreenBase createViewModel();

    public abstract void initArguments();

    public abstract void attachBinding(ViewDataBinding binding);

    public abstract void initViews(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        initArguments();
        viewModel = createViewModel();
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        attachBinding(binding);
        binding.executePendingBindings();
        initViews(binding.getRoot());
        return binding.getRoot();
    }
}
