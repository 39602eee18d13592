/*
 * Gathers splash-screen settings: app and placement IDs for several ad networks, a context, a
 * container view, a callback, display flags and a default background resource. Each setter stores
 * one value and returns this builder, so calls can be chained. creat() hands this same builder
 * instance to a new SplashView. clean() later drops the container and callback references while
 * leaving every other setting in place.
 */
package com.vallelia.news.splashlibrary.view;

import android.content.Context;
import android.view.ViewGroup;

import com.vallelia.news.splashlibrary.callback.SplashCallBack;

public class SplashViewBuilder {


    //腾讯广告ID相关
    private String TxNativePosID;


    //百度广告ID相关
    private String BdAppId;
    private String BdNativePosID;

    //快手广告ID相关
    private Long KSNativePosID;

    //头条广告ID相关
    private String TtAppId;
    private String TtNativePosID;
    private Context mContext;
    private boolean isFullShow;
    private int defaultBgResId;
    private SplashCallBack callBack;
    private ViewGroup viewGroup;
    private boolean showIcon;
    /**
     * clickEyePosition starts at 1, while the other int and boolean fields start at the Java
     * defaults of 0 and false, and the reference fields start at null.
     */
    private int clickEyePosition = 1;


    /**
     * The context is the only value taken at construction and has no setter; every other setting
     * is optional and is supplied through the chained setters.
     */
    public SplashViewBuilder(Context context) {
        mContext = context;
    }


    public String getTxNativePosID() {
        return TxNativePosID;
    }

    public SplashViewBuilder setTxNativePosID(String txNativePosID) {
        TxNativePosID = txNativePosID;
        return this;
    }

    public int getClickEyePosition() {
        return clickEyePosition;
    }

    public SplashViewBuilder setClickEyePosition(int clickEyePosition) {
        this.clickEyePosition = clickEyePosition;
        return this;
    }

    public String getBdAppId() {
        return BdAppId;
    }


    public SplashViewBuilder setBdAppId(String bdAppId) {
        BdAppId = bdAppId;
        return this;
    }


    public String getBdNativePosID() {
        return BdNativePosID;
    }


    public SplashViewBuilder setBdNativePosID(String bdNativePosID) {
        BdNativePosID = bdNativePosID;
        return this;
    }


    public Long getKSNativePosID() {
        return KSNativePosID;
    }


    public SplashViewBuilder setKSNativePosID(Long KSNativePosID) {
        this.KSNativePosID = KSNativePosID;
        return this;
    }


    public String getTtAppId() {
        return TtAppId;
    }


    public SplashViewBuilder setTtAppId(String ttAppId) {
        TtAppId = ttAppId;
        return this;
    }



    public String getTtNativePosID() {
        return TtNativePosID;
    }


    public SplashViewBuilder setTtNativePosID(String ttNativePosID) {
        TtNativePosID = ttNativePosID;
        return this;
    }

    public boolean isFullShow() {
        return isFullShow;
    }

    public SplashViewBuilder setIsFullShow(boolean isFullShow) {
        this.isFullShow = isFullShow;
        return this;
    }

    public SplashViewBuilder setDefaultBgRes(int resId) {
        this.defaultBgResId = resId;
        return this;

    }

    public int getDefaultBgResId() {
        return defaultBgResId;
    }

    public boolean isShowIcon() {
        return this.showIcon;
    }

    public SplashViewBuilder setIsShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }


    public Context getContext() {
        return mContext;
    }

    public SplashCallBack getCallBack() {
        return callBack;
    }

    public SplashViewBuilder setCallBack(SplashCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public SplashViewBuilder setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        return this;
    }

    /**
     * Passes this builder object itself to the SplashView constructor rather than a separate set
     * of values.
     */
    public SplashView creat() {
        return new SplashView(this);
    }
    /**
     * Only the container and callback references are set to null here; the context, IDs, flags and
     * background resource stay set, and nothing is returned for chaining.
     */
    public void clean() {
        viewGroup = null;
        callBack = null;
    }

}
