// Stand-in for com.github.xuexiangjys:XUpdate (not served): the network requests an update check makes.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    interface Callback {

        void onSuccess(String result);

        void onError(Throwable throwable);
    }
}
