/*
 * Lists categories in the RecyclerView that the ListFragment base passes to setupRecycler, using a
 * CategoryVM for both the layout manager and the list data behind a CategoryAdapter, and on resume
 * names the toolbar after categories and refreshes the menu on the hosting MainActivity.
 */
package app.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.base.ListFragment;
import app.base2.ScreenBase;
import app.common.BindingAdapters;

import code.view.activity.MainActivity;
import code.viewmodel.fragment.CategoryVM;

import com.hinbook.library.R;

public class CategoryFragment extends ListFragment {

    public CategoryVM viewModel;
    public CategoryAdapter adapter;

    public static CategoryFragment newInstance() {
        Bundle args = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {

    }

    @Override
    public ScreenBase createViewModel() {
        viewModel = new CategoryVM(context);
        return viewModel;
    }

    @Override
    public void setupRecycler(RecyclerView recyclerView) {
        // viewModel must exist here because it supplies both the layout manager and the list, so
        // createViewModel has to run before setupRecycler.
        recyclerView.setLayoutManager(viewModel.getLayoutManager());
        recyclerView.setAdapter(adapter = new CategoryAdapter(context, viewModel.getListData()));
        // Spacing of 8.0 goes through BindingAdapters with only the context, not this recycler
        // view.
        BindingAdapters.setSpacing(context, 8.0F);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) context).setToolbarTitle(R.string.category);
        ((MainActivity) context).updateMenuVisibility();
    }
}
