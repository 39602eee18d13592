// Stand-in for the splash ad of the maker's ad-switch library (com.dotools.switchmodel); not the library's
// code. No ad SDK is behind it: no ad is served.
package com.dotools.switchmodel.splash;

import android.util.Log;

public class SMSplash {
    /**
     * Serves no ad and calls none of the builder's callbacks: in SplashActivity any callback hands over to
     * MainActivity at once (before the consent answer on a first launch), so the splash's own timers do it.
     */
    public void createSplashView(SplashViewBuilder builder) {
        Log.i("SMSplash", "createSplashView: no ad is served");
    }
}
