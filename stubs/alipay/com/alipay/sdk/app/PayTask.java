// Stand-in for com.alipay.sdk:alipaysdk-android (pays through Alipay's billing service, which can't be had): only the members the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付：没有支付服务，默认回答用户取消（6001）；只有测试自己调用 setPaidForTest(true) 才回答支付成功（9000）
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
}
