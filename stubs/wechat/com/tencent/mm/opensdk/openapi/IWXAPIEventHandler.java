// Stand-in for com.tencent.mm.opensdk:wechat-sdk-android (pays through WeChat's billing service, which can't be had): only the members the app calls.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
