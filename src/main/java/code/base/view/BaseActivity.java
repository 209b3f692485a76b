/*
 * BaseActivity fixes the setup order for its subclasses. After the parent's onCreate, it inflates
 * the subclass's layout, then calls initData, initView and onViewCreated in that order.
 */
package code.base.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseActivity extends AbstractActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutInflate supplies the layout resource id, which is inflated as a child of
        // contentLayout.
        getLayoutInflater().inflate(getLayoutInflate(), contentLayout);
        initData();
        initView();
        onViewCreated();
    }

    public abstract void initData();

    public abstract int getLayoutInflate();

    public abstract void initView();

    public abstract void onViewCreated();


}
