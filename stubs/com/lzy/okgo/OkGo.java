// Stand-in for OkGo (com.lzy.okgo), an HTTP library that no registry serves; not the library's code.
// Requests are sent with okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
