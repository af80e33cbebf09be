// Stand-in for com.zhy:okhttputils (not served): only the members the app calls, a thin wrapper over the given OkHttpClient.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(false);
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(true);
    }
}
