/*
 * Maps a language's display name from the app's string resources to a language-code resource, and
 * applies that code as the app's locale. setLocale goes through getLanguageCode, so both share the
 * same fifteen names and the English fallback.
 */
package app.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.hinbook.library.R;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Names are read from the current resources, so langName must equal the localized display
     * string exactly, case included. A null langName throws on equals. Sanskrit maps to the
     * lang_sanskrit_code_temp resource.
     */
    public static String getLanguageCode(Context context, String langName) {
        if (langName.equals(context.getString(R.string.language_english))) {
            return context.getString(R.string.lang_english_code);
        } else if (langName.equals(context.getString(R.string.language_hindi))) {
            return context.getString(R.string.lang_hindi_code);
        } else if (langName.equals(context.getString(R.string.language_tamil))) {
            return context.getString(R.string.lang_tamil_code);
        } else if (langName.equals(context.getString(R.string.language_sanskrit))) {
            return context.getString(R.string.lang_sanskrit_code_temp);
        } else if (langName.equals(context.getString(R.string.language_telugu))) {
            return context.getString(R.string.lang_telugu_code);
        } else if (langName.equals(context.getString(R.string.language_kannada))) {
            return context.getString(R.string.lang_kannada_code);
        } else if (langName.equals(context.getString(R.string.language_gujurati))) {
            return context.getString(R.string.lang_gujurati_code);
        } else if (langName.equals(context.getString(R.string.language_marathi))) {
            return context.getString(R.string.lang_marathi_code);
        } else if (langName.equals(context.getString(R.string.language_portuguese))) {
            return context.getString(R.string.lang_portuguese_code);
        } else if (langName.equals(context.getString(R.string.language_indonesian))) {
            return context.getString(R.string.lang_indonesian_code);
        } else if (langName.equals(context.getString(R.string.language_french))) {
            return context.getString(R.string.lang_french_code);
        } else if (langName.equals(context.getString(R.string.language_spanish))) {
            return context.getString(R.string.lang_spanish_code);
        } else if (langName.equals(context.getString(R.string.language_german))) {
            return context.getString(R.string.lang_german_code);
        } else if (langName.equals(context.getString(R.string.language_chinese))) {
            return context.getString(R.string.lang_chinese_code);
        } else if (langName.equals(context.getString(R.string.language_russian))) {
            return context.getString(R.string.lang_russian_code);
        }
        // Any unlisted name, including an empty string, yields the English code rather than null.
        return context.getString(R.string.lang_english_code);
    }

    public static void setLocale(Context context, String languageName) {
        String langCode = getLanguageCode(context, languageName);
        Locale locale = new Locale(langCode);
        // This changes the default for the whole process, which also affects
        // DateUtils.formatTimestamp because it reads Locale.getDefault.
        Locale.setDefault(locale);
        // A fresh Configuration carries only the new locale. updateConfiguration applies it to
        // this context's resources, so strings loaded from them afterwards use the chosen
        // language.
        Configuration config = new Configuration();
        config.setLocale(locale);
        Resources resources = context.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
