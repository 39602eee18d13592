// Stand-in for OkGo's com.lzy.okgo.model.Response; not the library's code.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** The reply's body, or null when no reply came. */
    public T body() {
        return body;
    }
}
