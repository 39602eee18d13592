// Stand-in for OkGo's com.lzy.okgo.request.GetRequest; not the library's code. It hands the request to
// okhttp3 with the given client and calls back on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {
    private final String url;
    private int retryCount;
    private OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GetRequest(String url) {
        this.url = url;
    }

    /** Only NO_CACHE exists, and nothing is cached. */
    public GetRequest<T> cacheMode(CacheMode cacheMode) {
        return this;
    }

    /** How many times a failed request is sent again. */
    public GetRequest<T> retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public GetRequest<T> client(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public void execute(StringCallback callback) {
        send(callback, retryCount);
    }

    private void send(StringCallback callback, int retriesLeft) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0) {
                    send(callback, retriesLeft - 1);
                } else {
                    handler.post(() -> callback.onError(new Response<>(null)));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                String body;
                try (okhttp3.Response closing = reply) {
                    body = closing.body().string();
                } catch (IOException e) {
                    // The body could not be read: a failed request.
                    onFailure(call, e);
                    return;
                }
                if (reply.isSuccessful()) {
                    handler.post(() -> callback.onSuccess(new Response<>(body)));
                } else {
                    handler.post(() -> callback.onError(new Response<>(body)));
                }
            }
        });
    }
}
