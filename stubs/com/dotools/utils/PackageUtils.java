// Stand-in for the maker's utility library (com.dotools.utils.PackageUtils); not the library's code.
package com.dotools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
    /** The app's own version code, or 0 when the package manager does not know the app. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
