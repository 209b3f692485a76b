/*
 * Fetches ChapterNomal items for one chapter by its id, a page at a time, and shows them in a
 * vertical list; unlike ListCategoryVM it loads nothing until getData is called.
 */
package code.viewmodel.fragment;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.base.vm.BaseViewModelList;
import code.model.Chapter;
import code.model.ChapterNomal;

import app.api.BookApi;
import app.net.ApiRequest;
import app.net.ApiResponse;

import java.util.List;

public class ListChapterNormalVM extends BaseViewModelList {

    private Chapter chapter;

    public ListChapterNormalVM(Context application, Chapter chapter) {
        super(application);
        this.chapter = chapter;
    }

    @Override
    public void getData(int pagePos) {
        Log.e("eee", pagePos + "MENU_LEFT_HOME");
        // The chapter passed to the constructor must be non-null, since its id is read on every
        // request. No page total is read, so checkLoadingMoreComplete is never called from here.
        BookApi.getChapterByChapterId(self, chapter.getId(), String.valueOf(pagePos), new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                List<ChapterNomal> list = response.getList(ChapterNomal.class);
                addListData(list);
            }

            @Override
            public void onError(String e) {
                Toast.makeText(self, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(self);
    }
}
