/*
 * Shows the feedback form by inflating fragment_feedback and binding a FeedBackVM to it.
 * attachBinding also sets the first text field to a fixed height of four lines. On each resume it
 * sets the host MainActivity's toolbar title and refreshes its menu, so the host must be a
 * MainActivity.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModelFragment;
import app.base2.ScreenBase;
import app.binding.FeedBackBinding;

import code.view.activity.MainActivity;
import code.viewmodel.fragment.FeedBackVM;

import com.hinbook.library.R;

public class FeedBackFragment extends BaseViewModelFragment {

    private FeedBackVM viewModel;

    private FeedBackBinding binding;

    public static FeedBackFragment newInstance() {
        Bundle args = new Bundle();

        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public ScreenBase createViewModel() {
        return viewModel = new FeedBackVM(context);
    }

    @Override
    public void initViews(View root) {

    }

    @Override
    public void initArguments() {

    }

    @Override
    public void attachBinding(ViewDataBinding binding) {
        this.binding = (FeedBackBinding) binding;
        this.binding.setViewModel(viewModel);
        // Turning off horizontal scrolling lets text wrap, and equal min and max line counts fix
        // the box at four lines tall.
        this.binding.editFirst.setHorizontallyScrolling(false);
        this.binding.editFirst.setMaxLines(4);
        this.binding.editFirst.setMinLines(4);
    }

    /**
     * Runs on every resume so the toolbar title and menu are reset when returning from another
     * screen.
     */
    @Override public void onResume() {
        super.onResume();
        ((MainActivity) context).setToolbarTitle(R.string.feedback);
        ((MainActivity) context).updateMenuVisibility();
    }
}
