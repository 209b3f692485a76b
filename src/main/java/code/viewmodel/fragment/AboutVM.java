/*
 * Screen model for the about page. The title and description come from string resources through
 * the inherited self context, and the two click handlers open the store link and the Facebook link
 * through BindingAdapters.openUrl.
 */
package code.viewmodel.fragment;

import android.content.Context;
import android.view.View;

import com.hinbook.library.R;

import app.base2.ScreenBase;
import app.common.BindingAdapters;

/**
 * The about screen: the app's name and description, and links to its store and social pages.
 */
public class AboutVM extends ScreenBase {

    public AboutVM(Context context) {
        super(context);
    }

    /**
     * The content is static, so there is no page to load.
     */
    @Override
    public void getData(int page) {
    }

    public String getTitle() {
        return self.getString(R.string.app_name_vedic);
    }

    public String getDescription() {
        return self.getString(R.string.about_description);
    }

    public void onClickGoogle(View view) {
        BindingAdapters.openUrl(self, self.getString(R.string.store_link));
    }

    public void onClickFace(View view) {
        BindingAdapters.openUrl(self, self.getString(R.string.facebook_link));
    }
}
