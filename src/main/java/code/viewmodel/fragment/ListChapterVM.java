package code.viewmodel.fragment;

import android.content.Context;
import android.os.Bundle;

import app.common.ChapterLoader;
import code.base.vm.BaseViewModelList;

/**
 * The chapters downloaded to this device (the store's downloads tab), all on one page.
 */
public class ListChapterVM extends BaseViewModelList {

    public ListChapterVM(Context context, Bundle bundle) {
        super(context, bundle);
        getData(1);
    }

    @Override
    public void getData(int page) {
        if (page == 1) {
            addListData(ChapterLoader.loadChapters());
        }
        checkLoadingMoreComplete(1);
    }
}
