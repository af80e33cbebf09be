/*
 * Lets the user pay for voice minutes on the current card, either buying a package or topping up,
 * by Alipay or WeChat. initView reads the card id from preferences and the package details from
 * the intent, prepares the payment-method icons, selects Alipay, and adapts the labels to the
 * "from" extra. Pressing pay asks the presenter to create an order. Its success callback hands the
 * returned content either to the Alipay SDK on a worker thread or to the WeChat SDK. The Alipay
 * result returns through a main-thread Handler that opens OrderVoiceResultActivity with 1 or 0;
 * for WeChat this class only sends the request.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyMath;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.SizeUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.OrderVoiceContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;
import cn.com.talteria.stucard.mvp.model.entity.PayResult;
import cn.com.talteria.stucard.mvp.model.entity.PriceBean;
import cn.com.talteria.stucard.mvp.presenter.OrderVoicePresenter;

import com.alipay.sdk.app.PayTask;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 */
public class OrderVoiceActivity extends BaseMvpActivity<OrderVoicePresenter> implements OrderVoiceContract.View {
    @BindView(R.id.title_order_voice)
    TitleBar title_order_voice;
    @BindView(R.id.tv_voice_order_time)
    TextView tv_voice_order_time;
    @BindView(R.id.voice_order_time)
    TextView voice_order_time;
    @BindView(R.id.tv_voice_order_price)
    TextView tv_voice_order_price;
    @BindView(R.id.voice_order_price)
    TextView voice_order_price;
    @BindView(R.id.iv_order_type)
    ImageView iv_order_type;
    @BindView(R.id.btn_order_voice_pay)
    Button btn_order_voice_pay;
    @BindView(R.id.tv_order_voice_ali)
    TextView tv_order_voice_ali;
    @BindView(R.id.tv_order_voice_we_chat)
    TextView tv_order_voice_we_chat;

    /**
     * Payment method codes sent to the presenter as payType; the same two values decide which row
     * shows the checked mark.
     */
    private static final int PAY_TYPE_ALI = 1;
    private static final int PAY_TYPE_WX = 2;
    /**
     * Message.what for the Alipay result that the payment thread posts to mHandler.
     */
    private static final int ALI_PAY_FLAG = 1001;
    /**
     * Built once in initDrawable with explicit bounds and reused on every selection change.
     */
    private Drawable drawableAliLeft, drawableWeChatLeft, drawableChecked, drawableUnChecked;

    private String from = ""; // 上个页面传递的from
    /**
     * The package values come from the intent in initView. A missing number stays -1, and doPay
     * refuses to order while a number its flow needs is -1.
     */
    private int sku_id = -1;
    private String sku_price = "";
    private int sku_time = -1;
    /**
     * The current card from shared preferences under SP_CURRENT_CARD_ID, or -1 when none is
     * stored.
     */
    private int card_id;

    /**
     * -1 only until initView calls setPayType; after that it is always 1 or 2.
     */
    private int payType = -1;     //支付方式

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_voice;
    }

    @Override
    public void initView() {
        mPresenter = new OrderVoicePresenter();
        mPresenter.attachView(this);

        title_order_voice.setOnTitleBarListener(this);
        card_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
        Intent intent = getIntent();
        // checkFrom and doPay switch on this string, so the extra must be present: a switch on a
        // null String throws NullPointerException.
        from = intent.getStringExtra("from");
        sku_id = intent.getIntExtra("sku_id", -1);
        sku_price = intent.getStringExtra("sku_price");
        sku_time = intent.getIntExtra("sku_time", -1);

        // Shows the package length; for example, sku_time 30 gives "30分钟".
        voice_order_time.setText(sku_time + "分钟");
        initDrawable(); // 初始化 各种 drawable
        // initDrawable must run first because setPayType reuses the drawables it creates; Alipay
        // is the default choice.
        setPayType(PAY_TYPE_ALI);
        checkFrom(from, sku_time, sku_price);
    }

    /**
     * 选择 支付方式
     *
     * @param t 1 支付宝 ，2 微信
     */
    private void setPayType(int t) {
        // Any value other than the two codes leaves both payType and the icons unchanged.
        switch (t) {
            case PAY_TYPE_ALI:
                payType = PAY_TYPE_ALI;
                // setCompoundDrawables draws each drawable at its current bounds, which is why
                // initDrawable sizes them in advance; the check mark is on the right.
                tv_order_voice_ali.setCompoundDrawables(drawableAliLeft, null, drawableChecked, null);
                tv_order_voice_we_chat.setCompoundDrawables(drawableWeChatLeft, null, drawableUnChecked, null);
                break;

            case PAY_TYPE_WX:
                payType = PAY_TYPE_WX;
                tv_order_voice_ali.setCompoundDrawables(drawableAliLeft, null, drawableUnChecked, null);
                tv_order_voice_we_chat.setCompoundDrawables(drawableWeChatLeft, null, drawableChecked, null);
                break;

        }
    }

    /**
     * 初始化 图标 ：
     */
    private void initDrawable() {
        // Sizes are converted from dp to pixels so the icons keep their size across screen
        // densities.
        int dip35 = SizeUtils.dp2px(35);
        int dip30 = SizeUtils.dp2px(30);
        int dip20 = SizeUtils.dp2px(20);

        drawableAliLeft = getResources().getDrawable(R.mipmap.order_ali, null);
        drawableAliLeft.setBounds(0, 0, dip35, dip35);
        drawableWeChatLeft = getResources().getDrawable(R.mipmap.order_wechat, null);
        // The WeChat logo is 35dp wide by 30dp high, while the Alipay logo is square.
        drawableWeChatLeft.setBounds(0, 0, dip35, dip30);
        drawableChecked = getResources().getDrawable(R.mipmap.order_checked, null);
        drawableChecked.setBounds(0, 0, dip20, dip20);
        drawableUnChecked = getResources().getDrawable(R.mipmap.order_unchecked, null);
        drawableUnChecked.setBounds(0, 0, dip20, dip20);

        // This is the same Alipay-checked state that setPayType(PAY_TYPE_ALI) applies right after
        // in initView.
        tv_order_voice_ali.setCompoundDrawables(drawableAliLeft, null, drawableChecked, null);
        tv_order_voice_we_chat.setCompoundDrawables(drawableWeChatLeft, null, drawableUnChecked, null);
    }

    /**
     * Adapts the title, labels, icon and button style to the flow. A from value other than the two
     * cases keeps the layout's defaults.
     */
    private void checkFrom(String from, int time, String price) {
        switch (from) {
            case "buy_voice":
                title_order_voice.setTitle(getResources().getString(R.string.voice_order_title));
                tv_voice_order_time.setText(getResources().getString(R.string.voice_order_time));
                tv_voice_order_price.setText(getResources().getString(R.string.voice_order_price));
                iv_order_type.setBackgroundResource(R.mipmap.card_voice_add);
                btn_order_voice_pay.setBackgroundResource(R.drawable.select_green_btn);
                // For a purchase the price is shown as passed in; for example, sku_price "9.9"
                // shows as "￥9.9元".
                voice_order_price.setText("￥" + price + "元");
                break;
            // For a top-up the price is not taken from the intent; it is requested from the
            // presenter and filled in by onGetPriceSuccess.
            case "supply_voice":
                title_order_voice.setTitle(getResources().getString(R.string.voice_supply_title));
                tv_voice_order_time.setText(getResources().getString(R.string.voice_supply_time));
                tv_voice_order_price.setText(getResources().getString(R.string.voice_supply_price));
                iv_order_type.setBackgroundResource(R.mipmap.card_voice_supply);
                btn_order_voice_pay.setBackgroundResource(R.drawable.select_blue_two_btn);

                // 获取语音单价
                mPresenter.getVoicePrice();
                break;
        }
    }

    /**
     * These no-argument handlers only change the selection; the overloads taking a String start
     * the actual payment.
     */
    @OnClick(R.id.tv_order_voice_ali)
    public void doAli() {
        setPayType(PAY_TYPE_ALI);
    }

    @OnClick(R.id.tv_order_voice_we_chat)
    public void doWX() {
        setPayType(PAY_TYPE_WX);
    }

    /**
     * Hands the server's order string to the Alipay SDK. payV2 blocks until the user finishes and
     * returns the outcome as a map; true lets the SDK show its own loading indicator.
     */
    private void doAli(final String content) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderVoiceActivity.this);
                Map<String, String> result = alipay.payV2(content, true);

                Message msg = new Message();
                msg.what = ALI_PAY_FLAG;
                msg.obj = result;
                // The map is not used on this worker thread. It is posted to mHandler so that
                // opening the result page happens on the main thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The field is initialised on the main thread while the activity is constructed, so this
     * no-argument Handler binds to the main looper and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG: {
                    // Only resultStatus decides the page: "9000" opens the success page with 1,
                    // and every other status opens the failure page with 0.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        intentResult(1);
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        intentResult(0);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Parses the JSON content returned for a WeChat order and sends it as a PayReq through the
     * WeChat SDK.
     */
    private void doWX(String content) {
        try {
            JSONObject json = new JSONObject(content);
            String appId = json.getString("appid");
            // 将微信的appId 存到 sharePreference
            SharePreferencesUtils.putString(MyContents.SP_WX_APP_ID, appId);
            // The API object is created and registered with the app id taken from the server's
            // response. That same id is stored in preferences first, so it can be read back later
            // under SP_WX_APP_ID.
            IWXAPI api = WXAPIFactory.createWXAPI(OrderVoiceActivity.this, appId);
            api.registerApp(appId);
            PayReq req = new PayReq();
            req.appId = appId;
            // Every field is read with getString, so a missing key throws JSONException. The
            // payment is then dropped, with only a printed stack trace and no message to the user.
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            // extData is sent with the request and returned by the SDK in the payment response,
            // carrying this fixed tag.
            req.extData = "wx_card_voice";

            // Without the WeChat app installed nothing is sent and the user sees a toast.
            if (api.isWXAppInstalled()) {
                api.sendReq(req);
            } else {
                ToastUtils.show("您未安装微信，无法完成支付功能。");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_order_voice_pay)
    public void doPay() {
        // Buying sends sku_id while topping up sends sku_time, so each flow checks only the number
        // it needs. If any required value is -1 the click is silently ignored, and an unknown from
        // does nothing.
        switch (from) {
            case "buy_voice":
                if (sku_id != -1 && card_id != -1 && payType != -1) {
                    mPresenter.buyVoice(card_id, sku_id, payType);
                }
                break;

            case "supply_voice":
                if (sku_time != -1 && card_id != -1 && payType != -1) {
                    mPresenter.supplyVoice(card_id, sku_time, payType);
                }
                break;
        }
    }

    /**
     * Opens the result page without finishing this one. The failure page finishes back to here for
     * a retry, while the success page clears up to MainActivity.
     */
    private void intentResult(int result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setClass(this, OrderVoiceResultActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBuyVoiceSuccess(BaseObjectBean<CardOrderBean> cardOrderBeanBaseObjectBean) {
        // A non-zero error code shows the server's message and stops. Otherwise the order's
        // content goes either to the Alipay SDK as an order string or is parsed as WeChat JSON,
        // depending on payType.
        if (cardOrderBeanBaseObjectBean.getError() != 0) {
            ToastUtils.show(cardOrderBeanBaseObjectBean.getMessage());
            return;
        }
        cardOrderBeanBaseObjectBean.getData().getOrder_id();
        String content = cardOrderBeanBaseObjectBean.getData().getContent();
        switch (payType) {
            case PAY_TYPE_ALI:
                doAli(content);
                break;
            case PAY_TYPE_WX:
                doWX(content);
                break;
        }
    }

    @Override
    public void onGetPriceSuccess(BaseObjectBean<PriceBean> priceBeanBaseObjectBean) {
        if (priceBeanBaseObjectBean.getError() != 0) {
            ToastUtils.show(priceBeanBaseObjectBean.getMessage());
            return;
        }
        // The total is the unit price combined with sku_time through MyMath.mul. The double is
        // printed directly, so a whole total such as 3 shows as "￥3.0元".
        double price = MyMath.mul(priceBeanBaseObjectBean.getData().getPrice(), sku_time);
        voice_order_price.setText("￥" + price + "元");
    }

    @Override
    public void onSupplyVoiceSuccess(BaseObjectBean<CardOrderBean> cardOrderBeanBaseObjectBean) {
        // Handled the same way as onBuyVoiceSuccess; only the presenter call that created the
        // order differs.
        if (cardOrderBeanBaseObjectBean.getError() != 0) {
            ToastUtils.show(cardOrderBeanBaseObjectBean.getMessage());
            return;
        }
        cardOrderBeanBaseObjectBean.getData().getOrder_id();
        String content = cardOrderBeanBaseObjectBean.getData().getContent();
        switch (payType) {
            case PAY_TYPE_ALI:
                doAli(content);
                break;
            case PAY_TYPE_WX:
                doWX(content);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable error) {
        // Presenter failures are reported only as a toast of the throwable's message.
        ToastUtils.show(error.getMessage());
    }

}
