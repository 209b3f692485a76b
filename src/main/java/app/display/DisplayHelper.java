package app.display;

import android.content.res.Resources;

/**
 * What kind of screen the app runs on.
 */
public final class DisplayHelper {
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private DisplayHelper() {
    }

    /** 1 on a tablet-sized screen (600dp or wider), 0 on a phone. */
    public static int getScreenType() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP ? 1 : 0;
    }
}
