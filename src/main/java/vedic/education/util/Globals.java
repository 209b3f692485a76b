/*
 * Holds process-wide static settings and shared resources (preferences, typefaces, language,
 * alignment) on an Application subclass, plus helpers that apply the current alignment and
 * font-style choices to text views. The helpers read the static fields each time they run, so a
 * view styled before a setting changes keeps the older look until a helper is called on it again.
 */
package vedic.education.util;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class Globals extends Application {

    public static int orientation;

    public static int languageIndex, fontSizeIndex, fontStyleIndex, textSizeIndex, alignmentMode, selectedIndex;

    public static String languageCode, selectedValue;

    public static boolean isRightToLeft, isFirstLaunch, isLoggedIn;

    public static HashMap<String, String[]> stringArrayMap;

    public static SharedPreferences preferences;

    public static SharedPreferences.Editor preferencesEditor;

    public static String fontName;

    public static Typeface defaultTypeface, typefaceVariant1, typefaceVariant2, titleTypeface, titleVariant1, titleVariant2;

    public static List<String> recentItems;


    /**
     * Maps alignmentMode to layout: 2 gives END gravity with no justification, 0 gives START with
     * inter-word justification on API 26+, and any other value, such as 1, gives plain START.
     */
    public static void applyTextAlignment(CustomText customText){

        int gravityMode = Gravity.START;

        if(Globals.alignmentMode == 2) {
            gravityMode = Gravity.END;
        }

        // setJustificationMode exists only from API 26, so on older devices mode 0 looks the same
        // as any other value except 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if(Globals.alignmentMode == 0) {
                customText.setJustificationMode(1);
            }else{
                customText.setJustificationMode(0);
            }
        }

        customText.setGravity(gravityMode);
        // TEXT_ALIGNMENT_GRAVITY makes the gravity just set control alignment, instead of an
        // inherited text-alignment setting.
        customText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
    }

    /**
     * fontStyleIndex 1 or 2 picks a variant; any other value, out-of-range ones included, falls
     * back to defaultTypeface.
     */
    public static void applyTypefaceToView(TextView textView){

        Typeface selectedTypeface = defaultTypeface;

        if(fontStyleIndex == 1){
            selectedTypeface = typefaceVariant1;
        }else if(fontStyleIndex == 2){
            selectedTypeface = typefaceVariant2;
        }

        textView.setTypeface(selectedTypeface);
    }

    /**
     * Uses the same selection rule as applyTypefaceToView, applied to a CustomText.
     */
    public static void applyTypefaceToText(CustomText customText){

        Typeface selectedTypeface = defaultTypeface;

        if(fontStyleIndex == 1){
            selectedTypeface = typefaceVariant1;
        }else if(fontStyleIndex == 2){
            selectedTypeface = typefaceVariant2;
        }

        customText.setTypeface(selectedTypeface);
    }

    /**
     * Uses the same index rule as the body helpers but over the title typeface set, so one
     * fontStyleIndex drives both title and body styles.
     */
    public static void applyTitleTypefaceToView(TextView textView){

        Typeface selectedTypeface = titleTypeface;

        if(fontStyleIndex == 1){
            selectedTypeface = titleVariant1;
        }else if(fontStyleIndex == 2){
            selectedTypeface = titleVariant2;
        }

        textView.setTypeface(selectedTypeface);
    }
}
