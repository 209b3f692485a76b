/*
 * Shows the about screen: createViewModel builds an AboutVM from the base class's context,
 * attachBinding casts the inflated fragment_about binding and gives it that view model, and
 * onResume sets the toolbar title and refreshes menu visibility on the hosting MainActivity.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModelFragment;
import app.base2.ScreenBase;
import app.binding.AboutBinding;

import code.view.activity.MainActivity;
import code.viewmodel.fragment.AboutVM;

import com.hinbook.library.R;

public class AboutFragment extends BaseViewModelFragment {

	public AboutBinding binding;
	public AboutVM viewModel;

	public static AboutFragment newInstance() {
		Bundle args = new Bundle();
		AboutFragment fragment = new AboutFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initArguments() {

	}

	@Override
	public ScreenBase createViewModel() {
		viewModel = new AboutVM(context);
		return viewModel;
	}

	@Override
	public void initViews(View view) {

	}

	@Override
	public void attachBinding(ViewDataBinding viewDataBinding) {
		binding = (AboutBinding) viewDataBinding;
		binding.setVm(viewModel);
	}

	@Override
	public void onResume() {
		// The host context is cast to MainActivity, so this fragment must be placed in that
		// activity or the cast throws ClassCastException.
		super.onResume();
		((MainActivity) context).setToolbarTitle(R.string.about);
		((MainActivity) context).updateMenuVisibility();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_about;
	}
}
