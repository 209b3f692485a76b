/*
 * Screen helpers for dp-to-pixel conversion, display size lookup, percentage-based sizing, and
 * action bar and status bar changes on an activity.
 */
package app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class ScreenUtils {

    public static int dpToPx(float dpValue) {
        // Uses the system density rather than a context's, and truncates the result, so 10 dp at
        // density 2.75 gives 27 px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Metrics come from the default display, and each size getter queries them again.
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static void hideActionBar(AppCompatActivity activity) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    public static int getMinScaledSize(Context context, float scaleWidth, float scaleHeight) {
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        // The scales are percentages. On a 1080x1920 screen with 50 and 30, width gives 540 and
        // height gives 576, so 540 is returned and a square of that side fits both limits.
        int scaledWidth = (int) (0.01 * (screenWidth * scaleWidth));
        int scaledHeight = (int) (0.01 * (screenHeight * scaleHeight));
        return (scaledHeight < scaledWidth) ? scaledHeight : scaledWidth;
    }

    public static void setFullscreen(AppCompatActivity activity) {
        // These flags let content lay out behind the status bar with stable insets. The API-level
        // branch below then colors the bar or makes it translucent.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // semi-transparent black status bar
            activity.getWindow().setStatusBarColor(0x44000000);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
