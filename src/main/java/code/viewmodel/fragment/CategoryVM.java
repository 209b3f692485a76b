package code.viewmodel.fragment;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.base.vm.BaseViewModelList;
import code.model.Category;

import app.display.DisplayHelper;
import app.api.BookApi;
import app.net.ApiRequest;
import app.net.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Category list. getLayoutManager picks the column count from the screen type.
 */
public class CategoryVM extends BaseViewModelList {

    public CategoryVM(Context context) {
        super(context);
        getData(1);
    }

    @Override
    public void getData(int lastId) {
        // This list is always empty. It is added at once, before the request returns.
        List<Category> list = new ArrayList<>();
        BookApi.getRecommendations(self, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The real categories arrive in this later addListData call. Errors are shown
                // to the user in a short message.
                List<Category> listCategory = response.getList(Category.class);
                addListData(listCategory);
                // All categories come in one reply, so no further page is asked for.
                checkLoadingMoreComplete(1);
            }

            @Override
            public void onError(String response) {
                Toast.makeText(self, response, Toast.LENGTH_SHORT).show();
            }
        });

        addListData(list);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Screen type 1 gets a two-column grid, and every other type gets a single column.
        if (1 == DisplayHelper.getScreenType())
            return new GridLayoutManager(self, 2);
        return new LinearLayoutManager(self);
    }
}
