package com.syretor.quiz.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per category and subcategory, the highest level the player has unlocked (1 until a
 * level is passed).
 */
public class LevelStore {
    private final SharedPreferences prefs;

    public LevelStore(Context context) {
        prefs = context.getSharedPreferences("quiz_levels", Context.MODE_PRIVATE);
    }

    private static String key(int categoryId, int subcategoryId) {
        return "unlocked_" + categoryId + "_" + subcategoryId;
    }

    public int getUnlockedLevel(int categoryId, int subcategoryId) {
        return prefs.getInt(key(categoryId, subcategoryId), 1);
    }

    public void setUnlockedLevel(int categoryId, int subcategoryId, int level) {
        prefs.edit().putInt(key(categoryId, subcategoryId), level).apply();
    }
}
