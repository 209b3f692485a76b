package app.swipe;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.hinbook.library.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

/**
 * Image-load target that puts a loaded screenshot into the device's pictures (MediaStore) under
 * the given name and description. The loading dialog shows while the image loads and is dismissed
 * when it is saved or has failed.
 */
public class ScreenshotSaver implements Target {
    // The image loader keeps only a weak reference to its targets, so savers in progress are held
    // here until they finish.
    private static final Set<ScreenshotSaver> PENDING = new HashSet<>();

    private final Context context;
    private final SweetAlertDialog dialog;
    private final ContentResolver resolver;
    private final String name;
    private final String description;

    public ScreenshotSaver(Context context, SweetAlertDialog dialog, ContentResolver resolver, String name, String description) {
        this.context = context;
        this.dialog = dialog;
        this.resolver = resolver;
        this.name = name;
        this.description = description;
        PENDING.add(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        PENDING.remove(this);
        String url = MediaStore.Images.Media.insertImage(resolver, bitmap, name, description);
        dialog.dismiss();
        Toast.makeText(context, url != null ? R.string.quotes_screenshot_saved : R.string.quotes_screenshot_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        PENDING.remove(this);
        dialog.dismiss();
        Toast.makeText(context, R.string.quotes_screenshot_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        dialog.show();
    }
}
