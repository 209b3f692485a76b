package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hinbook.library.R;
import com.squareup.picasso.Picasso;

/**
 * Helpers that bound layouts and screens share: setting text and images on views, sizes, short
 * messages, and opening screens and pages. Also the flags that hand the survey past a quiz.
 */
public final class BindingAdapters {

    /** Set while the quiz is open, so a survey that comes due waits for it. */
    public static boolean isInQuiz;

    /** Set when a survey came due during the quiz, to be opened once the hub shows again. */
    public static boolean isSurveyScheduled;

    private BindingAdapters() {
    }

    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    public static void setHtmlText(TextView view, String html) {
        view.setText(html == null ? "" : Html.fromHtml(html));
    }

    /** Loads the image at url into the view; with no url the view shows the placeholder. */
    public static void loadImage(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(R.drawable.placeholder);
            return;
        }
        Picasso.get().load(url).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(view);
    }

    /** A status background: a drawable resource, or none for 0. */
    public static void setBackgroundStatus(ImageView view, int status) {
        if (status == 0) {
            view.setBackground(null);
        } else {
            view.setBackgroundResource(status);
        }
    }

    /**
     * Sizes the view to a share of the screen width (widthPercent), and its height to a share of
     * that width (heightPercent).
     */
    public static void setViewSize(View view, double widthPercent, double heightPercent) {
        int width = (int) (view.getResources().getDisplayMetrics().widthPixels * widthPercent / 100);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = (int) (width * heightPercent / 100);
        view.setLayoutParams(params);
    }

    /** The spacing in pixels for a spacing in dp. */
    public static int setSpacing(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, int dp) {
        return setSpacing(context, dp);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public static void showMessage(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void openActivity(Context context, Class<?> activity) {
        openActivity(context, activity, null);
    }

    public static void openActivity(Context context, Class<?> activity, Bundle extras) {
        Intent intent = new Intent(context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showErrorMessage(context, url);
        }
    }

    /** The developer's page of the app store. */
    public static void openDeveloperPage(Context context, String developerId) {
        openUrl(context, "https://play.google.com/store/apps/developer?id=" + developerId);
    }
}
