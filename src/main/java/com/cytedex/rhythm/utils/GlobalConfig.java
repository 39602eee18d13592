/*
 * Keeps praise-related flags and a timestamp in the private SharedPreferences file global_config,
 * and decides from that timestamp whether the current local calendar day is later than the stored
 * one. The getters read with fixed defaults (false, true and 0) and the setters write single keys
 * through SharedPreferencesCompat.apply, so isOverDay sees whatever value setLongMillisPraise last
 * stored.
 */
package com.cytedex.rhythm.utils;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class GlobalConfig {
    private static final String PREFS_FILE = "global_config";

    /**
     * Returns true when no timestamp was stored (0) or today's date is later in the default time
     * zone, so a stored 23:59 and a current 00:01 the next day give true, while two times on the
     * same day, or a clock set back to an earlier day, give false.
     */
    public static boolean isOverDay(Context context) {
        if (GlobalConfig.getLongMillisPraise(context) == 0) {
            return true;
        }

        Date oldDate = new Date(getLongMillisPraise(context));
        long newTime = System.currentTimeMillis();
        Date newDate = new Date(newTime);

        Calendar cNow = Calendar.getInstance();
        cNow.setTime(newDate);

        Calendar cReg = Calendar.getInstance();
        cReg.setTime(oldDate);

        // Fields are compared in order because a later month in an earlier year must not count;
        // December of one year against January of the next returns true at the year test.
        if (cNow.get(Calendar.YEAR) > cReg.get(Calendar.YEAR)) {
            return true;
        } else if (cNow.get(Calendar.YEAR) == cReg.get(Calendar.YEAR)) {
            if (cNow.get(Calendar.MONTH) > cReg.get(Calendar.MONTH)) {
                return true;
            } else if (cNow.get(Calendar.MONTH) == cReg.get(Calendar.MONTH) &&
                    cNow.get(Calendar.DAY_OF_MONTH) > cReg.get(Calendar.DAY_OF_MONTH)) {
                return true;
            }
        }

        return false;
    }

    public static boolean getIsFirstPraise(Context context) {
        // Defaults to false until setIsFirstPraise stores a value.
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("IsFirstPraise", false);
    }

    public static void setIsFirstPraise(Context context, Boolean bool) {
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().
                putBoolean("IsFirstPraise", bool));
    }


    public static boolean getIsPraise(Context context) {
        // Defaults to true, unlike the first-praise flag.
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("IsPraise", true);
    }

    public static void setIsPraise(Context context, Boolean bool) {
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().
                putBoolean("IsPraise", bool));
    }

    public static long getLongMillisPraise(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getLong("LongMillisPraise", 0);
    }

    public static void setLongMillisPraise(Context context, long mills) {
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().
                putLong("LongMillisPraise", mills));
    }

}
