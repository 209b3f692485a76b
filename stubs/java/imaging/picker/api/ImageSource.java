package imaging.picker.api;

/**
 * Stand-in (stubs/) for the image picker (EasyImage): where a picked picture came from.
 */
public enum ImageSource {
    GALLERY,
    CAMERA_IMAGE
}
