package imaging.picker.api;

import pl.aprilapps.easyphotopicker.MediaFile;

/**
 * Stand-in (stubs/) for the image picker (EasyImage): the outcome of one pick.
 */
public interface ImagePickerCallbacks {

    void onImagePickerError(Throwable error, ImageSource source);

    void onMediaFilesPicked(MediaFile[] imageFiles, ImageSource source);

    void onCanceled(ImageSource source);
}
