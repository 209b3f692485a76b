/*
 * Shows a vertical "view more" list of books. Its title comes from KEY_NAME in the intent extras.
 * The extras bundle is stored by getExtraData, handed whole to a ListBookViewMoreVM by
 * getViewModel, and read again for the toolbar title in onViewCreated. setUpRecyclerView binds the
 * view model's list to ItemBookVM rows, so it relies on getViewModel having run first.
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
import code.viewmodel.activity.ListBookViewMoreVM;
import code.viewmodel.item.ItemBookVM;

import com.hinbook.library.R;

public class ListBookViewMoreActivity extends BaseListActivityBinding {
    /**
     * Extra key defined for callers. This class only reads KEY_NAME itself.
     */
    public static final String KEY_TYPE = "KEY_TYPE";

    public static final String KEY_NAME = "KEY_NAME";
    private ListBookViewMoreVM viewModel;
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
        // The full bundle goes to the view model, which reads whatever keys it needs, KEY_TYPE
        // among them if present.
        viewModel = new ListBookViewMoreVM(self, bundle);
        return viewModel;
    }

    @Override
    public void onViewCreated() {
        // A missing KEY_NAME gives a null title. A missing bundle throws.
        setToolbarTitle(bundle.getString(KEY_NAME));
    }

    @Override
    public void setUpRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        recyclerView.setAdapter(new ViewModelAdapter(self, R.layout.item_book_grid_all, viewModel.getListData(), ItemBookVM.class));
    }
}
