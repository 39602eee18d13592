// Stand-in for the maker's web view library (com.dotools.webview.x5.X5WebView); not the library's code:
// the TBS web view as a layout declares it.
package com.dotools.webview.x5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
