/*
 * Lists chapters in either download form or bookmark form, with the data held by ListChapterVM.
 * The mode is kept in the arguments and chosen when the recycler is set up. The fragment
 * subscribes to EventBus from initArguments until onDestroy, and a RefreshEvent or an OK result
 * for request code 69 reloads the list through the view model.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ListFragment;
import app.base.ViewModelAdapter;
import app.base2.ScreenBase;
import app.event.Events;

import code.viewmodel.fragment.ListChapterVM;
import code.viewmodel.item.ItemChapterBookmarkVM;
import code.viewmodel.item.ItemChapterDownloadVM;

import com.hinbook.library.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListChapterFragment extends ListFragment {

    private ListChapterVM viewModel;
    /**
     * isShowAll is static and shared by every instance. isDownload is per instance and is also kept
     * in the arguments, so a fragment the system recreates restores it.
     */
    public static boolean isShowAll;
    public boolean isDownload;

    /**
     * The mode is put in the arguments and also set on the new instance; showAll only updates the
     * shared static field.
     */
    public static ListChapterFragment newInstance(boolean showAll, boolean isDownload) {
        Bundle args = new Bundle();
        args.putBoolean("isDownload", isDownload);
        isShowAll = showAll;
        ListChapterFragment fragment = new ListChapterFragment();
        fragment.setArguments(args);
        fragment.isDownload = isDownload;
        return fragment;
    }


    @Override
    public ScreenBase createViewModel() {
        return viewModel = new ListChapterVM(context, getArguments());
    }

    @Override
    public void initArguments() {
        // Registration here is paired with unregister in onDestroy, and EventBus throws if the
        // same subscriber is registered twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupRecycler(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        Bundle args = getArguments();
        if (args != null)
            isDownload = args.getBoolean("isDownload", isDownload);
        ViewModelAdapter adapter;
        // Download mode binds rows to item_chapter_download and ItemChapterDownloadVM, and any
        // other case uses the bookmark layout and view model.
        if (isDownload)
            adapter = new ViewModelAdapter(context, R.layout.item_chapter_download, viewModel.getListData(), ItemChapterDownloadVM.class);
        else
            adapter = new ViewModelAdapter(context, R.layout.item_chapter_bookmark, viewModel.getListData(), ItemChapterBookmarkVM.class);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            viewModel.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, whatever thread posted it, so the
     * refresh can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.RefreshEvent event) {
        Log.e("data", "onRefresh");
        viewModel.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("data", "onResume");
    }

}
