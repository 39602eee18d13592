package com.cytedex.rhythm.utils;

import android.content.Context;

import com.dotools.switchmodel.SMHolder;
import com.dotools.umlibrary.UMPostUtils;

public class Utils {
    /**
     * Starts the third-party SDKs (analytics and the ad switch); called only after consent.
     */
    public static void initThirdSdk(Context context) {
        UMPostUtils.INSTANCE.init(context);
        SMHolder.Companion.getInstance().init(context);
    }
}
