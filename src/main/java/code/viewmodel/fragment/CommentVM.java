/*
 * Loads a chapter's comments page by page. Each getData call asks BookApi.getChapterList for that
 * page of the chapter's id, appends the reply as Comment objects and reports the total page count.
 * The constructor fetches page 1, and the list is laid out in one vertical column.
 */
package code.viewmodel.fragment;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.base.vm.BaseViewModelList;
import code.model.Chapter;
import code.model.Comment;

import app.api.BookApi;
import app.net.ApiRequest;
import app.net.ApiResponse;

public class CommentVM extends BaseViewModelList {
    private Chapter chapter;

    public CommentVM(Context context, Chapter chapter) {
        super(context);
        // chapter must be set before getData(1) runs, because getData reads its id; a null chapter
        // throws there.
        this.chapter = chapter;
        getData(1);
    }

    @Override
    public void getData(int page) {
        BookApi.getChapterList(self, chapter.getId(), String.valueOf(page), new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                addListData(response.getList(Comment.class));
                // total_page must parse as an int. Errors are shown in a short message and
                // leave the list unchanged.
                checkLoadingMoreComplete(Integer.parseInt(response.getString("total_page")));
            }

            @Override
            public void onError(String response) {
                Toast.makeText(self, response, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(self);
    }
}
