package cn.com.talteria.stucard.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.ui.activity.CardOrderResultActivity;
import cn.com.talteria.stucard.mvp.ui.activity.OrderResultActivity;
import cn.com.talteria.stucard.mvp.ui.activity.OrderVoiceResultActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调，按 extData 跳转到对应的支付结果页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, SharePreferencesUtils.getString(MyContents.SP_WX_APP_ID, ""));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String extData = ((PayResp) resp).extData;
        Intent intent = new Intent();
        // errCode 0 支付成功，-1 错误，-2 用户取消
        intent.putExtra("result", resp.errCode == 0 ? 1 : 0);
        if ("wx_buy_card".equals(extData)) {
            intent.setClass(this, CardOrderResultActivity.class);
        } else if ("wx_card_voice".equals(extData)) {
            intent.setClass(this, OrderVoiceResultActivity.class);
        } else if ("wx_order_extend".equals(extData)) {
            intent.setClass(this, OrderResultActivity.class);
        }
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
        finish();
    }
}
