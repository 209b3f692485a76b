/*
 * Shows a vertical list of books on a toolbar screen with back navigation. The screen is built
 * from the intent's extras, which are passed to a ListBookVM. getExtraData must store the bundle
 * before getViewModel builds the view model and before onViewCreated reads the title.
 * setUpRecyclerView then binds each entry of the view model's list to an ItemBookVM row.
 */
package code.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewModelAdapter;
import app.base2.ScreenBase;
import code.base.view.AbstractActivity;
import code.base.view.BaseListActivityBinding;
import code.viewmodel.fragment.ListBookVM;
import code.viewmodel.item.ItemBookVM;

import com.hinbook.library.R;

public class ListBookActivity extends BaseListActivityBinding{

    private ListBookVM viewModel;
    private Bundle bundle;

    @Override
    public AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    @Override
    public void getExtraData(Intent intent) {
        bundle = intent.getExtras();
    }

    @Override
    public ScreenBase getViewModel() {
        // bundle must already be set by getExtraData. A null bundle is passed on as is.
        viewModel = new ListBookVM(self, bundle);
        return viewModel;
    }

    @Override
    public void onViewCreated() {
        // The title key is read straight from the bundle, so an intent without extras fails here.
        setToolbarTitle(bundle.getString("KEY_TITLE_TOOLBAR"));
    }

    @Override
    public void setUpRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter reads viewModel's list, so getViewModel must have run before this is called.
        recyclerView.setAdapter(new ViewModelAdapter(self, R.layout.item_book_grid_all, viewModel.getListData(), ItemBookVM.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
