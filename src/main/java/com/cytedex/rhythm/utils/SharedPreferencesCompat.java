package com.cytedex.rhythm.utils;

import android.content.SharedPreferences;

public class SharedPreferencesCompat {
    /** Writes the editor's changes in the background. */
    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
