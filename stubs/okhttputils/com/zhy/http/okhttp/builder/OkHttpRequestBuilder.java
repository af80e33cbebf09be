// Stand-in for com.zhy:okhttputils (not served): GET / form-POST request builder.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class OkHttpRequestBuilder {

    private final boolean post;
    private String url;
    private Map<String, String> params;

    public OkHttpRequestBuilder(boolean post) {
        this.post = post;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            builder.url(url).post(form.build());
        } else {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    httpUrl.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            builder.url(httpUrl.build());
        }
        return new RequestCall(builder.build());
    }
}
