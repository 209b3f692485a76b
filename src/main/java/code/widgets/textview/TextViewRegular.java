/*
 * Text view that sets the shared regular typeface from FontManager. If that typeface is still
 * null, it first loads the fonts using the application context.
 */
package code.widgets.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import font.FontManager;

/**
 * A TextView in the app's regular font (assets/fonts, through FontManager).
 */
public class TextViewRegular extends AppCompatTextView {

    public TextViewRegular(Context context) {
        this(context, null);
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager fonts = FontManager.getInstance();
        // Fonts load only on first use, and every later view reuses the cached typeface.
        if (fonts.regularTypeface == null) {
            fonts.loadFonts(context.getApplicationContext());
        }
        setTypeface(fonts.regularTypeface);
    }
}
