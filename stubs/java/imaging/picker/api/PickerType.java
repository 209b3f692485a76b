package imaging.picker.api;

/**
 * Stand-in (stubs/) for the image picker (EasyImage): where the chooser lets the user take a
 * picture from.
 */
public enum PickerType {
    CAMERA_AND_GALLERY
}
