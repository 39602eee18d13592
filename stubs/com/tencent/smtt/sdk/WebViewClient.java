// Stand-in for Tencent's TBS com.tencent.smtt.sdk.WebViewClient; not the library's code.
package com.tencent.smtt.sdk;

public class WebViewClient {
    /** Returns false: the web view loads the url itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
