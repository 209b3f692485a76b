/*
 * Builds a list screen on AbstractActivity and ties the ScreenBase model that the subclass
 * supplies to the activity's lifecycle, forwarding resume, pause and destroy to it.
 */
package code.base.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hinbook.library.R;

import app.base.ListScreen;
import app.base2.ScreenBase;

/**
 * A screen that is one list: its model comes first (getViewModel), then the screen sets up the
 * recycler (setUpRecyclerView), then onViewCreated.
 */
public abstract class BaseListActivityBinding extends AbstractActivity {
    private ScreenBase viewModel;

    public abstract ScreenBase getViewModel();

    public abstract void setUpRecyclerView(RecyclerView recyclerView);

    public abstract void onViewCreated();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with contentLayout as parent attaches the list layout to it and returns
        // contentLayout, where the recycler is then found.
        View root = getLayoutInflater().inflate(R.layout.layout_list, contentLayout);
        viewModel = getViewModel();
        setUpRecyclerView(root.findViewById(R.id.recycler_view));
        ListScreen.attach(root, viewModel);
        onViewCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public void onDestroy() {
        // The model's view is torn down before the model itself, and both before the activity's
        // own teardown.
        viewModel.onDestroyView();
        viewModel.onDestroy();
        super.onDestroy();
    }
}
