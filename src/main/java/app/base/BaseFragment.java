package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A screen part with its own layout: its arguments are read first (initArguments), then its views
 * are set up (initViews), which starts the loading of its data (initData).
 */
public abstract class BaseFragment extends Fragment {
    public Context context;

    public abstract int getLayoutRes();

    public abstract void initArguments();

    public abstract void initViews(View view);

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        initArguments();
        View view = inflater.inflate(getLayoutRes(), container, false);
        initViews(view);
        return view;
    }
}
