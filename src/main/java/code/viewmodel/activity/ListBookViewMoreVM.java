/*
 * Loads paged book lists from BookApi.getBookListByFilter, picks the filter from the bundle's
 * KEY_TYPE, and fetches page 1 as soon as it is built.
 */
package code.viewmodel.activity;

import android.content.Context;
import android.os.Bundle;

import code.base.vm.BaseViewModelList;
import code.model.Book;

import app.api.BookApi;
import app.common.BindingAdapters;
import app.net.ApiRequest;
import app.net.ApiResponse;

import java.util.ArrayList;

public class ListBookViewMoreVM extends BaseViewModelList {
    public int type;

    public ListBookViewMoreVM(Context context, Bundle bundle) {
        super(context, bundle);
        // Maps KEY_TYPE to the API filter: 4 gives 1, 2 gives 2, and any other value, including a
        // missing key read as 0, gives 3.
        int typeLoading = bundle.getInt("KEY_TYPE");
        if (typeLoading == 4) {
            type = 1;
        } else if (typeLoading == 2) {
            type = 2;
        } else {
            type = 3;
        }

        getData(1);
    }

    @Override
    public void getData(int page) {

        // The page is sent as a string. Each reply is appended, and total_page goes to
        // checkLoadingMoreComplete; it must parse as an int, or parseInt throws. Errors go to
        // BindingAdapters.showErrorMessage.
        BookApi.getBookListByFilter(self, type, "" + page, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ArrayList<Book> list = response.getList(Book.class);
                addListData(list);

                checkLoadingMoreComplete(Integer.parseInt(response.getString("total_page")));

            }

            @Override
            public void onError(String response) {
                BindingAdapters.showErrorMessage(self, response);
            }
        });


    }
}
