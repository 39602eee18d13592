// Stand-in for OkGo's com.lzy.okgo.callback.StringCallback; not the library's code.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Called on the main thread with the reply's body as text. */
public abstract class StringCallback {
    /** A reply with a 2xx status. */
    public abstract void onSuccess(Response<String> response);

    /** The request failed, or the reply's status was not 2xx (its body, if any, in response). */
    public void onError(Response<String> response) {
    }
}
