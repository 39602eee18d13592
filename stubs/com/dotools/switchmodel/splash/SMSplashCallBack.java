// Stand-in for the maker's ad-switch library (com.dotools.switchmodel.splash.SMSplashCallBack); not the
// library's code.
package com.dotools.switchmodel.splash;

public interface SMSplashCallBack {
    void onSuccess();

    void onFailed();

    void onShow();

    void onClick();

    void onVipClick();
}
