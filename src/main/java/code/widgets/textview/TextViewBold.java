/*
 * Text view that sets the shared bold typeface from FontManager. If that typeface is still null,
 * it first loads the fonts using the application context.
 */
package code.widgets.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import font.FontManager;

/**
 * A TextView in the app's bold font (assets/fonts, through FontManager).
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        this(context, null);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager fonts = FontManager.getInstance();
        // Fonts load only on first use, and later views reuse the cached typeface.
        if (fonts.boldTypeface == null) {
            fonts.loadFonts(context.getApplicationContext());
        }
        setTypeface(fonts.boldTypeface);
    }
}
