/*
 * Lets the XUpdate update checker send its GET and POST requests through OkHttpUtils. Both methods
 * turn the parameter map into string values and build the request. They then adapt the library's
 * string callback so errors reach the update callback's onError and response bodies reach
 * onSuccess.
 */
package cn.com.talteria.stucard.app.service;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 使用 OkHttpUtils 实现 XUpdate 的版本检查请求
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {
        OkHttpUtils.get()
                .url(url)
                .params(transform(params))
                .build()
                .execute(toStringCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final Callback callBack) {
        OkHttpUtils.post()
                .url(url)
                .params(transform(params))
                .build()
                .execute(toStringCallback(callBack));
    }

    private StringCallback toStringCallback(final Callback callBack) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(String response) {
                callBack.onSuccess(response);
            }
        };
    }

    /**
     * Each value is turned into text with toString, so a null value throws. The TreeMap hands the
     * parameters on sorted by key, e.g. {b=2, a=1} becomes a=1, b=2.
     */
    private Map<String, String> transform(Map<String, Object> params) {
        Map<String, String> map = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            map.put(entry.getKey(), entry.getValue().toString());
        }
        return map;
    }
}
