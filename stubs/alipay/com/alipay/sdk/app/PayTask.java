// Stand-in for com.alipay.sdk:alipaysdk-android (pays through Alipay's billing service, which can't be had): only the members the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付：没有支付服务，默认回答用户取消（6001）；只有测试自己调用 setPaidForTest(true) 才回答支付成功（9000），
 * 这时像支付宝那样先把支付结果异步通知到订单串里的 notify_url（商户后台）
 */
public class PayTask {

    private static boolean paidForTest = false;

    public PayTask(Activity activity) {
    }

    /**
     * 仅供测试：之后的支付回答已支付（true）或未支付（false）
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            notifyPaid(orderInfo);
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    /** 支付宝的异步通知：out_trade_no、total_amount 取自 biz_content，trade_status 为 TRADE_SUCCESS */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> p = new HashMap<>();
        for (String kv : orderInfo.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(kv.substring(0, e), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        String biz = p.getOrDefault("biz_content", "");
        String form = "trade_status=TRADE_SUCCESS&out_trade_no=" + field(biz, "out_trade_no")
                + "&total_amount=" + field(biz, "total_amount");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(p.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            c.getInputStream().close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"([^\"]*)\"").matcher(json);
        return m.find() ? URLEncoder.encode(m.group(1), StandardCharsets.UTF_8) : "";
    }
}
