/*
 * Three screen-density tiers; ImageManager passes one to ImageUrls to build asset URLs.
 */
package app.cardimage.density;

public enum Density {
    HDPI, XHDPI, XXHDPI
}
