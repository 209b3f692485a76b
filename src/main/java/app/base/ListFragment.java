package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hinbook.library.R;

import app.base2.ScreenBase;

/**
 * A screen part that is one list: arguments first (initArguments), then its model
 * (createViewModel), then the screen sets up the recycler (setupRecycler), which pages and pulls
 * to refresh through the model.
 */
public abstract class ListFragment extends ScreenFragment {

    public abstract void initArguments();

    public abstract ScreenBase createViewModel();

    public abstract void setupRecycler(RecyclerView recyclerView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        initArguments();
        viewModel = createViewModel();
        View root = inflater.inflate(R.layout.layout_list, container, false);
        setupRecycler(root.findViewById(R.id.recycler_view));
        ListScreen.attach(root, viewModel);
        return root;
    }
}
