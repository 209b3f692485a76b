package lib.cropping.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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

    private final Intent intent = new Intent();

    private ImageCropper(Uri source, Uri destination) {
        intent.putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_OUTPUT, destination);
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    public ImageCropper withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_RATIO_X, x).putExtra(EXTRA_RATIO_Y, y);
        return this;
    }

    public ImageCropper withOptions(Options options) {
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, CropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    /**
     * Look of the crop screen: gestures and colours belong to an interactive crop screen, which
     * this stand-in does not have.
     */
    public static class Options {
        public void setAllowedGestures(int scale, int rotate, int all) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
