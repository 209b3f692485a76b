package lib.cropping.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in (stubs/) for the image cropper (uCrop): starts CropActivity, which cuts the picture to
 * the asked aspect ratio around its centre and writes it to the destination; the result comes back
 * to onActivityResult with request code 69.
 */
public class ImageCropper {
    static final int REQUEST_CROP = 69;
    static final String EXTRA_SOURCE = "lib.cropping.api.Source";
    static final String EXTRA_OUTPUT = "lib.cropping.api.Output";
    static final String EXTRA_RATIO_X = "lib.cropping.api.RatioX";
    static final String EXTRA_RATIO_Y = "lib.cropping.api.RatioY";
    static final String EXTRA_STATUS_BAR_COLOR = "lib.cropping.api.StatusBarColor";

    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();

    private ImageCropper(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_SOURCE, source);
        extras.putParcelable(EXTRA_OUTPUT, destination);
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    public ImageCropper withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_RATIO_X, x);
        extras.putFloat(EXTRA_RATIO_Y, y);
        return this;
    }

    public ImageCropper withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, CropActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    /**
     * Look of the crop screen. Gestures and toolbar colours belong to an interactive crop screen,
     * which this stand-in does not have; the status bar colour is applied.
     */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setAllowedGestures(int scale, int rotate, int all) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
