// Stand-in for Tencent's TBS com.tencent.smtt.sdk.WebChromeClient; not the library's code.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    /** Called as a page loads, with its progress from 0 to 100. */
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
