/*
 * Holds the app-ID and splash-key strings for two third-party SDKs as public static constants,
 * read by name.
 */
package com.cytedex.rhythm.constant;

/**
 * 常量类，存放第三方SDK的AppID和Splash KEY
 */
public class Cons {
    public final static String tx_appid_key = "YOUR_TX_APP_ID";
    public static final String tt_appid_key = "YOUR_TT_APP_ID";
    public final static String tx_splash_key = "YOUR_TX_SPLASH_KEY";
    public final static String tt_splash_key = "YOUR_TT_SPLASH_KEY";
}
