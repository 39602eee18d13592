/*
 * Holds the system Vibrator in a static field, looked up through the application context, so
 * vibrate and cancel can be called from anywhere without a context.
 */
package com.cytedex.rhythm.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 系统振动器；init 由 App 调用一次
 */
public class VibrateUtils {
    private static Vibrator vibrator;

    public static void init(Context context) {
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * pattern 为交替的等待/振动毫秒数，repeat 为循环起点下标，-1 不循环
     */
    public static void vibrate(long[] pattern, int repeat) {
        vibrator.vibrate(pattern, repeat);
    }

    public static void cancel() {
        // Stops the current vibration, including a repeating pattern.
        vibrator.cancel();
    }
}
