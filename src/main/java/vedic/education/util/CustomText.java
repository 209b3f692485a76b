package vedic.education.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Body text of the education guide: takes the typeface and alignment chosen in Globals.
 */
public class CustomText extends TextView {

    public CustomText(Context context) {
        super(context);
        applySettings();
    }

    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySettings();
    }

    private void applySettings() {
        Globals.applyTypefaceToText(this);
        Globals.applyTextAlignment(this);
    }
}
