/*
 * Static about screen: a navigation toolbar titled from a string resource, the activity_about
 * layout, and a version label filled in once the view exists.
 */
package code.view.activity;

import android.content.Intent;
import android.widget.TextView;

import code.base.view.AbstractActivity;
import code.base.view.BaseActivity;

import com.hinbook.library.R;

public class AboutActivity extends BaseActivity {
    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.about_us_title));
    }

    @Override
    public void initData() {

    }

    @Override
    public void getExtraData(Intent intent) {
    }

    @Override
    public AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.activity_about;
    }

    /**
     * The label shows a fixed literal; it does not read the installed package's version.
     */
    @Override
    public void onViewCreated() {
        ((TextView)findViewById(R.id.tvVersion)).setText("Version: 10.0");
    }
}
