// Stand-in for com.tencent.mm.opensdk:wechat-sdk-android (pays through WeChat's billing service, which can't be had): only the members the app calls.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * 微信支付：没有支付服务，发出的支付请求默认以用户取消（errCode -2）回到应用的 wxapi.WXPayEntryActivity；
 * 只有测试自己调用 setPaidForTest(true) 才回答支付成功（errCode 0）
 */
public class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "_wxapi_payresp_errcode";
    private static final String EXTRA_EXT_DATA = "_wxapi_payresp_extdata";

    private static boolean paidForTest = false;

    /**
     * 仅供测试：之后的支付回答已支付（true）或未支付（false）
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) return false;
                // 支付结果交给 应用包名.wxapi.WXPayEntryActivity
                Intent intent = new Intent();
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra(EXTRA_ERR_CODE, paidForTest ? 0 : -2);
                intent.putExtra(EXTRA_EXT_DATA, ((PayReq) req).extData);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
