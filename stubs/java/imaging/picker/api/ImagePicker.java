/*
 * openChooser starts one activity for result under REQUEST_PICK, and the caller must route its
 * onActivityResult into handleActivityResult, which ignores other request codes. That method
 * writes the picture into a temp file under the cache folder and reports the outcome through the
 * callbacks.
 */
package imaging.picker.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.MediaFile;

/**
 * Stand-in (stubs/) for the image picker (EasyImage): a chooser between the gallery and the camera;
 * the picked or taken picture is copied to a file in the app's cache folder and handed to the
 * callbacks. One picture at a time, kept in the app only: the app asks for no more.
 */
public class ImagePicker {
    private static final int REQUEST_PICK = 7458;

    private final String chooserTitle;
    private final String folderName;

    ImagePicker(Builder builder) {
        this.chooserTitle = builder.chooserTitle;
        this.folderName = builder.folderName;
    }

    public void openChooser(Activity activity) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(gallery, chooserTitle);
        // With no EXTRA_OUTPUT, the camera returns only a small thumbnail Bitmap in the "data"
        // extra, and that thumbnail is what gets saved; EasyImage hands the camera a file so the
        // full photo is kept.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        activity.startActivityForResult(chooser, REQUEST_PICK);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     ImagePickerCallbacks callbacks) {
        if (requestCode != REQUEST_PICK) return;
        boolean fromCamera = data != null && data.getData() == null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap;
        ImageSource source = fromCamera ? ImageSource.CAMERA_IMAGE : ImageSource.GALLERY;
        if (resultCode != Activity.RESULT_OK || data == null) {
            callbacks.onCanceled(source);
            return;
        }
        try {
            List<MediaFile> files = new ArrayList<>();
            if (fromCamera) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                File file = newFile(activity, ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                files.add(new MediaFile(file));
            } else if (data.getData() != null) {
                files.add(new MediaFile(copy(activity, data.getData())));
            }
            if (files.isEmpty()) {
                callbacks.onCanceled(source);
            } else {
                callbacks.onMediaFilesPicked(files.toArray(new MediaFile[0]), source);
            }
        } catch (IOException | RuntimeException e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    private File newFile(Context context, String suffix) throws IOException {
        File folder = new File(context.getCacheDir(), folderName == null ? "pictures" : folderName);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        return File.createTempFile("picked_", suffix, folder);
    }

    private File copy(Context context, Uri uri) throws IOException {
        File file = newFile(context, ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot read " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    public static class Builder {
        private String chooserTitle = "";
        private String folderName;

        public Builder(Context context) {
        }

        public Builder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        public Builder setPickerType(PickerType pickerType) {
            return this;
        }

        public Builder setAllowMultiple(boolean allowMultiple) {
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder setCopyTakenPhotosToPublicGallery(boolean copy) {
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(this);
        }
    }
}
