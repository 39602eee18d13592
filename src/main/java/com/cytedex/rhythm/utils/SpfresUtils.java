/*
 * Stores the app's settings in SharedPreferences: three on/off flags, two long values and four int
 * values. Each getter and setter pair uses its own private preferences file, named the same as its
 * key, so no two settings share storage. A getter returns a fixed default until its setter has
 * run. Setters use commit, so the write finishes before they return. Calls need no set order;
 * reads before any write just give the defaults.
 */
package com.cytedex.rhythm.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpfresUtils {

    /**
     * Gives false until setIsOptenFlash has saved a value.
     */
    public static Boolean isOptenFlash(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("isOptenFlash",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isOptenFlash", false);
    }

    /**
     * The Boolean is unboxed for putBoolean, so a null argument throws NullPointerException.
     */
    public static void setIsOptenFlash(Context context, Boolean isOptenFlash) {
        final SharedPreferences preferences = context.getSharedPreferences("isOptenFlash",
                Context.MODE_PRIVATE);
        // commit writes synchronously; its success result is ignored.
        preferences.edit().putBoolean("isOptenFlash", isOptenFlash).commit();
    }

    /**
     * Stored apart from the flash flag, and also false by default.
     */
    public static Boolean isOptenVibrate(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("isOptenVibrate",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isOptenVibrate", false);
    }

    /**
     * As with the flash setter, a null argument fails on unboxing.
     */
    public static void setIsOptenVibrate(Context context, Boolean isOptenVibrate) {
        final SharedPreferences preferences = context.getSharedPreferences("isOptenVibrate",
                Context.MODE_PRIVATE);
        preferences.edit().putBoolean("isOptenVibrate", isOptenVibrate).commit();
    }

    /******保存是否是第一次进入*********/
    public static boolean isFirst(Context context) {
        // With the default false, a fresh install reads false here until setFirst stores a value.
        final SharedPreferences preferences = context.getSharedPreferences("is_rhythm_first",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("is_rhythm_first", false);
    }

    public static void setFirst(Context context, boolean isFirst) {
        final SharedPreferences preferences = context.getSharedPreferences("is_rhythm_first",
                Context.MODE_PRIVATE);
        preferences.edit().putBoolean("is_rhythm_first", isFirst).commit();
    }

    /***** 保存节奏*/
    public static void setJp(Context context, long jp) {
        // Stored as a long, separately from the value saved by setJpIndex; nothing here keeps the
        // two in step.
        final SharedPreferences preferences = context.getSharedPreferences("save_jp",
                Context.MODE_PRIVATE);
        preferences.edit().putLong("save_jp", jp).commit();
    }

    public static long getJp(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("save_jp",
                Context.MODE_PRIVATE);
        // Returns 4 when nothing has been saved.
        return preferences.getLong("save_jp", 4);
    }

    /***** 保存音符*/
    public static void setYf(Context context, long yf) {
        // Stored separately from the value saved by setYfIndex.
        final SharedPreferences preferences = context.getSharedPreferences("save_yf",
                Context.MODE_PRIVATE);
        preferences.edit().putLong("save_yf", yf).commit();
    }

    public static long getYf(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("save_yf",
                Context.MODE_PRIVATE);
        // Returns 4 when nothing has been saved.
        return preferences.getLong("save_yf", 4);
    }

    /***** 保存节奏索引*/
    public static void setJpIndex(Context context, int jp) {
        // The setter accepts any int with no range check.
        final SharedPreferences preferences = context.getSharedPreferences("save_jp_index",
                Context.MODE_PRIVATE);
        preferences.edit().putInt("save_jp_index", jp).commit();
    }

    public static int getJpIndex(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("save_jp_index",
                Context.MODE_PRIVATE);
        // Returns 3 when nothing has been saved.
        return preferences.getInt("save_jp_index", 3);
    }

    /***** 保存音符索引*/
    public static void setYfIndex(Context context, int yf) {
        final SharedPreferences preferences = context.getSharedPreferences("save_yf_index",
                Context.MODE_PRIVATE);
        preferences.edit().putInt("save_yf_index", yf).commit();
    }

    public static int getYfIndex(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("save_yf_index",
                Context.MODE_PRIVATE);
        // Returns 2 when nothing has been saved.
        return preferences.getInt("save_yf_index", 2);
    }

    /***** 保存进度*/
    public static void setProgress(Context context, int progress) {
        // The setter accepts any int with no range check.
        final SharedPreferences preferences = context.getSharedPreferences("save_progress",
                Context.MODE_PRIVATE);
        preferences.edit().putInt("save_progress", progress).commit();
    }

    public static int getProgress(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("save_progress",
                Context.MODE_PRIVATE);
        // Returns 220 when nothing has been saved.
        return preferences.getInt("save_progress", 220);
    }

    /***** 保存音色*/
    public static void setAcoustics(Context context, int acoustics) {
        final SharedPreferences preferences = context.getSharedPreferences("save_acoustics",
                Context.MODE_PRIVATE);
        preferences.edit().putInt("save_acoustics", acoustics).commit();
    }

    public static int getAcoustics(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("save_acoustics",
                Context.MODE_PRIVATE);
        // Returns 0 when nothing has been saved.
        return preferences.getInt("save_acoustics", 0);
    }
}
