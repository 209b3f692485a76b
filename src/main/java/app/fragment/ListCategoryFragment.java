/*
 * Shows a vertical list of items held by ListCategoryVM, drawing each row with the book layout
 * item_book_grid_all and binding it to ItemBookVM. newInstance passes no arguments, and
 * initArguments does nothing.
 */
package app.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ListFragment;
import app.base.ViewModelAdapter;
import app.base2.ScreenBase;

import code.viewmodel.fragment.ListCategoryVM;
import code.viewmodel.item.ItemBookVM;

import com.hinbook.library.R;

public class ListCategoryFragment extends ListFragment {

    private ListCategoryVM viewModel;

    public static ListCategoryFragment newInstance() {
        Bundle args = new Bundle();

        ListCategoryFragment fragment = new ListCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public ScreenBase createViewModel() {
        return viewModel = new ListCategoryVM(context);
    }

    @Override
    public void initArguments() {

    }

    @Override
    public void setupRecycler(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Uses the same row layout and item view model as ListBookFragment.
        ViewModelAdapter adapter = new ViewModelAdapter(context, R.layout.item_book_grid_all, viewModel.getListData(), ItemBookVM.class);
        recycler.setAdapter(adapter);
    }
}
