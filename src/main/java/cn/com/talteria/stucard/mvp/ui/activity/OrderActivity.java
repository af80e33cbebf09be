/*
 * Renewal screen for the current card. It loads the card's renewal data, lets the user pick a
 * month count and a payment method, creates an order, and hands the returned payment content to
 * Alipay or WeChat. The card id from shared preferences starts the load. onGetOrderExtendSuccess
 * then replaces that id with the server's id, sets the unit price and builds the month picker.
 * doPay needs both a card id and a month, so it does nothing until the month list has loaded.
 * Alipay runs on a worker thread and reports back through mHandler, which opens
 * OrderResultActivity with 1 for success or 0 otherwise. The right title opens the order list.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.MyMath;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.SizeUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.OrderContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;
import cn.com.talteria.stucard.mvp.model.entity.OrderExtendBean;
import cn.com.talteria.stucard.mvp.model.entity.PayResult;
import cn.com.talteria.stucard.mvp.presenter.OrderPresenter;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前卡续费页面，标题栏右边进入订单记录
 */
public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.title_order)
    TitleBar title_order;
    @BindView(R.id.tv_order_card_name)
    TextView tv_order_card_name;
    @BindView(R.id.tv_order_card_no)
    TextView tv_order_card_no;
    @BindView(R.id.tv_order_expire)
    TextView tv_order_expire;
    @BindView(R.id.tv_order_month)
    TextView tv_order_month;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_ali)
    TextView tv_order_ali;
    @BindView(R.id.tv_order_wx)
    TextView tv_order_wx;

    /**
     * Also sent to postOrderExtend as the pay type, and used to pick the branch in
     * onPostOrderExtendSuccess.
     */
    private static final int PAY_TYPE_ALI = 1; // 阿里支付
    private static final int PAY_TYPE_WX = 2; // 微信支付
    /**
     * Message code that tags the Alipay result posted from the worker thread.
     */
    private static final int ALI_PAY_FLAG = 1001;
    /**
     * Alipay is selected by default, matching the checkmarks set in initDrawable.
     */
    private int payType = PAY_TYPE_ALI;

    /**
     * -1 means no card; doPay refuses to order while either this or month is -1.
     */
    private int card_id = -1;
    private int month = -1;
    /**
     * Unit price per month, parsed from the server's string; it stays 0.0 until the data loads.
     */
    private double price;
    private ArrayList<String> listMonth = new ArrayList<>();
    private OptionsPickerView monthPickerView;
    private Drawable drawableAliLeft, drawableWeChatLeft, drawableChecked, drawableUnChecked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);

        title_order.setOnTitleBarListener(this);
        title_order.setTitle(getResources().getString(R.string.order_title));
        title_order.setRightTitle(getResources().getString(R.string.order_records));
        initDrawable();
        card_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
        // The stored id may be -1; the request is sent anyway, and the reply supplies the real id.
        mPresenter.getOrderExtend(card_id);
    }

    // 订单记录
    @Override
    public void onRightClick(View v) {
        startActivity(new Intent(this, MyOrdersActivity.class));
    }

    private void initDrawable() {
        // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws each drawable with its own bounds; method icons are 35 dp square and checkmarks 20
        // dp.
        int left = SizeUtils.dp2px(35);
        int right = SizeUtils.dp2px(20);
        drawableAliLeft = getResources().getDrawable(R.mipmap.order_ali, null);
        drawableAliLeft.setBounds(0, 0, left, left);
        drawableWeChatLeft = getResources().getDrawable(R.mipmap.order_wechat, null);
        drawableWeChatLeft.setBounds(0, 0, left, left);
        drawableChecked = getResources().getDrawable(R.mipmap.order_checked, null);
        drawableChecked.setBounds(0, 0, right, right);
        drawableUnChecked = getResources().getDrawable(R.mipmap.order_unchecked, null);
        drawableUnChecked.setBounds(0, 0, right, right);
        // Runs only after all four drawables exist, since setPayType reads them.
        setPayType(PAY_TYPE_ALI);
    }

    private void setPayType(int type) {
        payType = type;
        // Each row has its icon on the left and its check state on the right, so exactly one of
        // the two rows shows as checked.
        tv_order_ali.setCompoundDrawables(drawableAliLeft, null,
                type == PAY_TYPE_ALI ? drawableChecked : drawableUnChecked, null);
        tv_order_wx.setCompoundDrawables(drawableWeChatLeft, null,
                type == PAY_TYPE_WX ? drawableChecked : drawableUnChecked, null);
    }

    @OnClick(R.id.tv_order_ali)
    public void payByAli() {
        setPayType(PAY_TYPE_ALI);
    }

    @OnClick(R.id.tv_order_wx)
    public void payByWX() {
        setPayType(PAY_TYPE_WX);
    }

    // 选择续费月数
    private void setMonth(int m) {
        // Stores the count for doPay and shows the total; with price 12.5 and m 3 the label reads
        // "12.5元 * 3 = " followed by the product from MyMath.mul and "元".
        month = m;
        tv_order_month.setText(m + "个月");
        tv_order_price.setText(price + "元 * " + m + " = " + MyMath.mul(price, m) + "元");
    }

    @OnClick(R.id.tv_order_month)
    public void chooseMonth() {
        // The picker exists only after the server's month range is parsed, so taps before that are
        // ignored.
        if (listMonth.size() > 0 && monthPickerView != null) {
            monthPickerView.show();
        }
    }

    @OnClick(R.id.btn_order_pay)
    public void doPay() {
        // Prevents paying before the renewal data and the month range arrive.
        if (card_id == -1 || month == -1) return;
        mPresenter.postOrderExtend(card_id, month, payType);
    }

    @Override
    public void onGetOrderExtendSuccess(BaseObjectBean<OrderExtendBean> bean) {
        if (bean.getError() != 0) {
            ToastUtils.show(bean.getMessage());
            return;
        }
        OrderExtendBean data = bean.getData();
        // The server's card id replaces the stored one for later orders.
        card_id = data.getCard_id();
        tv_order_card_name.setText(data.getCard_name());
        tv_order_card_no.setText(getResources().getString(R.string.mo_card_no) + data.getCard_no());
        // The expiry timestamp is shown as a yyyy-MM-dd date.
        tv_order_expire.setText(MyDateUtils.timeStamp2Date(data.getExpire_at(), "yyyy-MM-dd"));
        // Parsed once and reused by setMonth for each pick.
        price = Double.parseDouble(data.getPrice());
        // monthList 形如 "1-12"
        String months = data.getMonthList();
        // Without a dash no picker is built and month stays -1, so doPay does nothing.
        if (months != null && months.contains("-")) {
            String[] ms = months.split("-");
            // Declared final because the picker listener captures it.
            final int min = Integer.parseInt(ms[0]);
            int max = Integer.parseInt(ms[1]);
            // Cleared so a repeated load does not append a second range.
            listMonth.clear();
            // The range is inclusive: "1-12" gives 12 entries, and "3-6" gives four entries from
            // 3个月 to 6个月.
            for (int i = min; i <= max; i++) {
                listMonth.add(i + "个月");
            }
            monthPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the picked row index, so with "3-6" row 2 maps to 5 months.
                    setMonth(min + options1);
                }
            }).setItemVisibleCount(5).build();
            monthPickerView.setPicker(listMonth);
            // Preselects the smallest count so a total shows before any pick.
            setMonth(min);
        }
    }

    @Override
    public void onPostOrderExtendSuccess(BaseObjectBean<CardOrderBean> bean) {
        if (bean.getError() != 0) {
            ToastUtils.show(bean.getMessage());
            return;
        }
        // The content is passed unchanged to the chosen payment path.
        String info = bean.getData().getContent();
        // Uses payType as it stands when the reply arrives.
        switch (payType) {
            case PAY_TYPE_ALI:
                doAli(info);
                break;
            case PAY_TYPE_WX:
                doWX(info);
                break;
        }
    }

    /**
     * Receives 1 or 0 as computed in mHandler.
     */
    private void intentResult(int result) {
        Intent intent = new Intent(this, OrderResultActivity.class);
        intent.putExtra("result", result);
        startActivity(intent);
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALI_PAY_FLAG) {
                // The cast is unchecked; only doAli posts this code, and it posts the map that
                // payV2 returns.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 为9000则代表支付成功
                intentResult(TextUtils.equals(payResult.getResultStatus(), "9000") ? 1 : 0);
            }
        }
    };

    private void doAli(final String info) {
        // 必须异步调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Passing true lets the SDK show its own loading indicator.
                Map<String, String> result = new PayTask(OrderActivity.this).payV2(info, true);
                Message msg = new Message();
                msg.what = ALI_PAY_FLAG;
                msg.obj = result;
                // Hands the result to the main thread through the handler.
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    private void doWX(String info) {
        try {
            JSONObject jo = new JSONObject(info);
            String wxAppId = jo.getString("appid");
            SharePreferencesUtils.putString(MyContents.SP_WX_APP_ID, wxAppId);
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, wxAppId);
            // The app is registered with the same id before sendReq.
            iwxapi.registerApp(wxAppId);
            PayReq request = new PayReq();
            request.appId = wxAppId;
            request.partnerId = jo.getString("partnerid");
            request.prepayId = jo.getString("prepayid");
            request.nonceStr = jo.getString("noncestr");
            request.timeStamp = jo.getString("timestamp");
            // Each key must be present; a missing key throws JSONException, and the payment is not
            // started.
            request.packageValue = jo.getString("package");
            request.sign = jo.getString("sign");
            request.extData = "wx_order_extend";
            // Without the WeChat app nothing is sent and only a toast is shown.
            if (iwxapi.isWXAppInstalled()) {
                iwxapi.sendReq(request);
            } else {
                ToastUtils.show("您未安装微信，无法完成支付功能。");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both loading hooks are empty, so no progress dialog appears during requests on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }
}
