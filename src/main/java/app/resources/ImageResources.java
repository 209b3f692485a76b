/*
 * Integer identifiers for image resources, read as public constants.
 */
package app.resources;

/**
 * Class representing res/mipmap dir resources
 */
public final class ImageResources {
    /**
     * Set in the static block, so it is not a compile-time constant and cannot be used in switch
     * labels.
     */
    public static final int ic_launcher_ecart;
    public static final int ic_launcher_foreground_ecart = 0x7f0f0002;
    public static final int ic_launcher_round_ecart = 0x7f0f0005;
    public static final int img_back_arrow = 0x7f0f0007;

    static {
        ic_launcher_ecart = 0x7f0f0001;
    }
}
