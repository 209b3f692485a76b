/*
 * Builds the language list by pairing the two string arrays index by index, code with name.
 */
package common.data;

import android.content.Context;

import com.hinbook.library.R;

import java.util.ArrayList;

import code.model.Language;

/**
 * The languages the app offers (the languages and language_codes arrays, in step).
 */
public final class LanguageProvider {

    /**
     * Only the static method is meant to be used.
     */
    private LanguageProvider() {
    }

    public static ArrayList<Language> getLanguages(Context context) {
        String[] names = context.getResources().getStringArray(R.array.languages);
        String[] codes = context.getResources().getStringArray(R.array.language_codes);
        ArrayList<Language> languages = new ArrayList<>();
        // The names array sets the count, so language_codes needs at least as many entries, or
        // codes[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            languages.add(new Language(codes[i], names[i]));
        }
        return languages;
    }
}
