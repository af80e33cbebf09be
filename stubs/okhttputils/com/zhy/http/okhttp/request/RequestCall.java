// Stand-in for com.zhy:okhttputils (not served): runs a request on the shared client, answers on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Only onResponse or onError is ever called here. In okhttputils, execute also calls the
     * callback's onBefore before the request and onAfter after the result, and this version calls
     * neither.
     */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code: " + response.code());
                    }
                    String body = response.body().string();
                    main.post(() -> callback.onResponse(body));
                } catch (IOException e) {
                    main.post(() -> callback.onError(call, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
