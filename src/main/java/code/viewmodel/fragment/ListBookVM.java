/*
 * Drives a three-column book grid whose source depends on the bundle's OPTIONS_FRAGMENT_LIST_BOOK:
 * 2 searches a category and 8 a keyword, while 6 reads stored history and 7 stored bookmarks from
 * AppSettings. The constructor loads page 1 and registers with EventBus, and onDestroyView
 * unregisters, so the two calls must stay paired. In history mode only, a ClearHistoryEvent asks
 * for confirmation and then empties both the list and the stored history. onRefresh clears the
 * list and reloads page 1.
 */
package code.viewmodel.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.base.vm.BaseViewModelList;
import code.model.Book;

import com.hinbook.library.R;

import app.api.BookApi;
import app.common.BindingAdapters;
import app.history.HistoryEvents;
import app.net.ApiRequest;
import app.net.ApiResponse;
import app.prefs.AppSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class ListBookVM extends BaseViewModelList {

    private Bundle bundle;

    public ListBookVM(Context context, Bundle bundle) {
        super(context, bundle);
        // Must be assigned before getData(1), which reads the mode and its keys from the bundle.
        this.bundle = bundle;
        getData(1);
        // Registered after the first load, so a ClearHistoryEvent posted before this line is not
        // received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData(int page) {
        Log.e("eee", page + " Page");
        int optionsFragment = bundle.getInt("OPTIONS_FRAGMENT_LIST_BOOK");
        // Any other mode value, including a missing key read as 0, loads nothing.
        switch (optionsFragment) {
            case 2: {
                String category_id = bundle.getString("KEY_CATEGORY");
                // The category is set and the keyword left empty, the reverse of mode 8;
                // total_page must parse as an int.
                BookApi.searchBooks(self, "all", category_id, "", String.valueOf(page), new ApiRequest.ApiCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        List<Book> list = response.getList(Book.class);
                        addListData(list);
                        checkLoadingMoreComplete(Integer.parseInt(response.getString("total_page")));
                    }

                    @Override
                    public void onError(String response) {
                        Toast.makeText(self, response, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            }
            case 7: {
                // Bookmarks load after a 500 ms delay and only into an empty list. The check is
                // repeated inside run, so two calls within the delay add the list once: the first
                // run fills it, and the second sees it non-empty and skips.
                if (getListData().size() <= 0) {
                    // new Handler() uses the calling thread's looper, so run executes on that
                    // thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getListData().size() <= 0) {
                                addListData(AppSettings.getBookList("LIST_BOOK_MARKS"));
                            }
                        }
                    }, 500);

                }
                break;
            }
            case 6: {
                // History loads at once, and only into an empty list, so later page requests add
                // nothing; both stored modes ignore page.
                if (getListData().size() == 0) {
                    addListData(AppSettings.getBookList("LIST_BOOK_HISTORY"));
                }
                break;
            }
            case 8: {
                String keySearch = bundle.getString("KEY_SEARCH");
                BookApi.searchBooks(self, "all", "", keySearch, String.valueOf(page), new ApiRequest.ApiCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        List<Book> list = response.getList(Book.class);
                        // Keyword search never calls checkLoadingMoreComplete. Errors are shown
                        // in a short message in both searches.
                        addListData(list);
                    }

                    @Override
                    public void onError(String response) {
                        Toast.makeText(self, response, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            }
        }


    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Three columns regardless of screen type.
        return new GridLayoutManager(self, 3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in the constructor; without it the bus keeps this model reachable
        // and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which building and showing the dialog requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HistoryEvents.ClearHistoryEvent clearHistoryEvent) {
        // Only history mode reacts; other lists ignore the event.
        if (bundle.getInt("OPTIONS_FRAGMENT_LIST_BOOK") == 6) {
            AlertDialog deleteConfirmDialog = new AlertDialog.Builder(self)
                    .setTitle(R.string.app_name_vedic)
                    .setMessage(R.string.message_clear_history)
                    .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative button, labelled yes, clears the list in memory and the
                            // stored history, then refreshes the view and shows a success message.
                            dialog.dismiss();
                            getListData().clear();
                            // Both must be cleared, because a remaining stored key would bring the
                            // entries back on the next mode 6 getData.
                            AppSettings.clearBookList("LIST_BOOK_HISTORY");
                            notifyDataChanged(false);
                            BindingAdapters.showMessage(self, R.string.successfully);
                        }
                    })
                    .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button, labelled cancel, only closes the dialog.
                            dialog.dismiss();
                        }
                    })
                    .create();
            deleteConfirmDialog.show();
        }
    }

    /**
     * Clearing first matters for modes 6 and 7, which add stored books only into an empty list;
     * for the searches it restarts from page 1.
     */
    public void onRefresh() {
        getListData().clear();
        getData(1);
    }

}
