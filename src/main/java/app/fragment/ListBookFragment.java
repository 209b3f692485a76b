/*
 * Shows books as a vertical list, each row drawn from item_book_grid_all and bound to an
 * ItemBookVM, with the list data held by ListBookVM. When the activity result for request code 69
 * comes back OK, the list reloads through the view model.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ListFragment;
import app.base.ViewModelAdapter;
import app.base2.ScreenBase;

import code.viewmodel.fragment.ListBookVM;
import code.viewmodel.item.ItemBookVM;

import com.hinbook.library.R;

public class ListBookFragment extends ListFragment {

    private ListBookVM viewModel;

    /**
     * Static, so it is shared by all instances and the most recent newInstance call wins; it is
     * not stored in the arguments.
     */
    public static boolean isShowAll;

    public static ListBookFragment newInstance(boolean showAll) {
        Bundle args = new Bundle();
        isShowAll = showAll;
        ListBookFragment fragment = new ListBookFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public ScreenBase createViewModel() {
        // The view model receives the arguments bundle, which newInstance leaves empty.
        return viewModel = new ListBookVM(context, getArguments());
    }

    @Override
    public void initArguments() {

    }

    @Override
    public void setupRecycler(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        ViewModelAdapter adapter = new ViewModelAdapter(context, R.layout.item_book_grid_all, viewModel.getListData(), ItemBookVM.class);
        recycler.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 69 with RESULT_OK triggers a reload; any other result leaves the list
        // as it is.
        if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            viewModel.onRefresh();
        }
    }


}
