/*
 * Shows the settings screen by inflating fragment_settings and binding a SettingsVM to it. No
 * views are wired and no arguments are read here, and onResume adds nothing to the superclass, so
 * the screen's behavior lives in the view model and the layout.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModelFragment;
import app.base2.ScreenBase;
import app.binding.SettingsBinding;

import code.viewmodel.fragment.SettingsVM;

import com.hinbook.library.R;

public class SettingsFragment extends BaseViewModelFragment {

    private SettingsVM viewModel;

    private SettingsBinding binding;

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public ScreenBase createViewModel() {
        return viewModel = new SettingsVM(context);
    }

    @Override
    public void initViews(View root) {

    }

    @Override
    public void initArguments() {

    }

    @Override
    public void attachBinding(ViewDataBinding binding) {
        this.binding = (SettingsBinding) binding;
        // viewModel must already exist from createViewModel before this call, or the binding
        // receives null.
        this.binding.setVm(viewModel);
    }

    @Override public void onResume() {
        super.onResume();
    }
}
