/*
 * Stores the application context, not the caller's, in a static field, so holding it cannot keep
 * an activity alive, and showShort needs no context.
 */
package com.cytedex.rhythm.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * init 由 App 调用一次，之后各处直接 showShort
 */
public class ToastUtils {
    private static Context context;

    public static void init(Context cxt) {
        context = cxt.getApplicationContext();
    }

    public static void showShort(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
