/*
 * Holds six typefaces loaded from app assets in a lazily created singleton, so screens can share
 * them instead of reading the font files again. loadFonts assigns through the static instance, so
 * getInstance must be called before it.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {

    public Typeface boldTypeface;
    public Typeface regularTypeface;
    public Typeface italicTypeface;
    public Typeface boldItalicTypeface;
    public Typeface lightTypeface;
    public Typeface lightItalicTypeface;

    public static FontManager instance;

    public static FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * Each named file under fonts/ in the assets folder must exist, because createFromAsset throws
     * when an asset is missing.
     */
    public void loadFonts(Context context) {
        instance.boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Bold.ttf");
        instance.regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Regular.ttf");
        instance.italicTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Italic.ttf");
        instance.boldItalicTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-BoldItalic.ttf");
        instance.lightTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Light.ttf");
        instance.lightItalicTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Font-LightItalic.ttf");
    }
}
