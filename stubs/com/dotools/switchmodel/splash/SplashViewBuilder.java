// Stand-in for the maker's ad-switch library (com.dotools.switchmodel.splash.SplashViewBuilder); not the
// library's code. No ad is served, so nothing reads what the splash screen sets: each setter only chains.
package com.dotools.switchmodel.splash;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashViewBuilder {

    public SplashViewBuilder(Activity activity) {
    }

    public SplashViewBuilder setViewGroup(ViewGroup viewGroup) {
        return this;
    }

    public SplashViewBuilder setTxNativePosID(String txNativePosID) {
        return this;
    }

    public SplashViewBuilder setTtNativePosID(String ttNativePosID) {
        return this;
    }

    public SplashViewBuilder setClickEyePosition(int clickEyePosition) {
        return this;
    }

    public SplashViewBuilder setCallBack(SMSplashCallBack callBack) {
        return this;
    }
}
