/*
 * Shows the terms-of-use page bundled in the app's assets in a WebView, with the screen locked to
 * portrait and a back button that finishes the activity.
 */
package vedic.socialbuzz.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import app.res2.ViewIds;
import app.res2.LayoutIds;

public class TermsOfUse extends SocialBaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.terms_of_use);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        WebView webView = findViewById(ViewIds.webView);
        webView.loadUrl("file:///android_asset/tou.html");
        Button tosBackButt = findViewById(ViewIds.tosBackButt);
        tosBackButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
