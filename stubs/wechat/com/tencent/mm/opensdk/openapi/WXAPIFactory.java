// Stand-in for com.tencent.mm.opensdk:wechat-sdk-android (pays through WeChat's billing service, which can't be had): only the members the app calls.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 微信支付：没有支付服务，发出的支付请求默认以用户取消（errCode -2）回到应用的 wxapi.WXPayEntryActivity；
 * 只有测试自己调用 setPaidForTest(true) 才回答支付成功（errCode 0），这时像微信支付那样先把支付结果
 * 通知到商户后台（统一下单时登记的通知地址：这里是系统属性 stucard.server 指向的后台替身）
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
                // Always true in this stub, whereas the SDK reports whether WeChat is really
                // installed.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) return false;
                // The SDK hands the request to WeChat and never posts to the merchant server
                // itself; here the stub sends the notification, and the caller blocks until it is
                // done, before the result activity starts.
                if (paidForTest) notifyPaid(((PayReq) req).prepayId);
                // 支付结果交给 应用包名.wxapi.WXPayEntryActivity
                Intent intent = new Intent();
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                // -2 is the SDK's user-cancel code, so each payment ends cancelled unless
                // setPaidForTest(true) was called.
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

    /** 微信支付的支付结果通知：prepay_id 和 result_code=SUCCESS（在后台线程上发出，发完再回到应用） */
    private static void notifyPaid(final String prepayId) {
        final String url = System.getProperty("stucard.server", "http://127.0.0.1:8080/") + "pay/wechat-notify";
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(("result_code=SUCCESS&prepay_id=" + URLEncoder.encode(prepayId, StandardCharsets.UTF_8))
                                .getBytes(StandardCharsets.UTF_8));
                    }
                    c.getInputStream().close();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
