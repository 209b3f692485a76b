package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hinbook.library.R;

import app.base2.ScreenBase;
import code.base.vm.BaseViewModelList;

/**
 * The list of a list screen (layout_list): its recycler, set up by the screen, joined to the
 * screen's model so that it pages and pulls to refresh.
 */
public final class ListScreen {

    private ListScreen() {
    }

    /** Joins the recycler of layout_list, once the screen has set it up, to the model. */
    public static void attach(View root, ScreenBase viewModel) {
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        SwipeRefreshLayout refresh = root.findViewById(R.id.swipe_refresh);
        if (!(viewModel instanceof BaseViewModelList)) {
            refresh.setEnabled(false);
            return;
        }
        BaseViewModelList list = (BaseViewModelList) viewModel;
        list.setAdapter(recyclerView.getAdapter());
        recyclerView.addOnScrollListener(list.getOnScrollListener());
        refresh.setOnRefreshListener(() -> {
            refresh.setRefreshing(false);
            list.onRefresh();
        });
    }
}
