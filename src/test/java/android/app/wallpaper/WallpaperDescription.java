package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in a method signature,
 * and SDK 35's android-all lacks it, so WallpaperManager cannot load without this empty class.
 */
public final class WallpaperDescription {}
