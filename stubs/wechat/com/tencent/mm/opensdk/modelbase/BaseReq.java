// Stand-in for com.tencent.mm.opensdk:wechat-sdk-android (pays through WeChat's billing service, which can't be had): only the members the app calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
