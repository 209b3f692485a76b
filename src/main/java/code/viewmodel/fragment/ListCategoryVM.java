/*
 * Loads books page by page from BookApi.searchBooks into the list that BaseViewModelList manages,
 * and requests page 1 as soon as it is built.
 */
package code.viewmodel.fragment;

import android.content.Context;
import android.widget.Toast;

import code.base.vm.BaseViewModelList;
import code.model.Book;

import app.api.BookApi;
import app.net.ApiRequest;
import app.net.ApiResponse;

import java.util.List;

public class ListCategoryVM extends BaseViewModelList {

    public ListCategoryVM(Context application) {
        super(application);
        getData(1);
    }


    @Override
    public void getData(int pagePos) {
        BookApi.searchBooks(self, "all", "17", "", String.valueOf(pagePos), new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                List<Book> list = response.getList(Book.class);
                // A total_page that is not an integer makes parseInt throw, so neither
                // checkLoadingMoreComplete nor addListData runs for that page.
                int total_page = Integer.parseInt(response.getString("total_page"));
                checkLoadingMoreComplete(total_page);
                addListData(list);
            }

            @Override
            public void onError(String e) {
                Toast.makeText(self, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
