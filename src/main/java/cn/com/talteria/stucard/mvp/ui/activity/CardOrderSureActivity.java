/*
 * Confirms a card order. It reads the purchase type, prices and month count from the launching
 * Intent, lists the user's students so one can be picked, and lets the user choose Alipay or
 * WeChat Pay. Tapping next asks the presenter to create the order. onDoCardOrderSuccess then
 * passes the returned payment content to doAli or doWX, depending on payType at that moment. The
 * Alipay result comes back from a worker thread through mHandler and opens CardOrderResultActivity
 * with a success flag, while student_id, set by the first loaded student or by a tap, decides
 * which student is ordered for.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.SizeUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.CardOrderSureContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;
import cn.com.talteria.stucard.mvp.model.entity.PayResult;
import cn.com.talteria.stucard.mvp.model.entity.SchoolBean;
import cn.com.talteria.stucard.mvp.model.entity.StudentBean;
import cn.com.talteria.stucard.mvp.presenter.CardOrderSurePresenter;
import cn.com.talteria.stucard.mvp.ui.adapter.CustomListViewAdapter;
import cn.com.talteria.stucard.mvp.ui.widget.MyListView;

import com.alipay.sdk.app.PayTask;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CardOrderSureActivity extends BaseMvpActivity<CardOrderSurePresenter>
        implements CardOrderSureContract.View {
    @BindView(R.id.title_order_sure)
    TitleBar title_order_sure;
    @BindView(R.id.lv_school)
    MyListView lv_school;
    @BindView(R.id.cos_buy)
    TextView cos_buy;
    @BindView(R.id.cos_buy_one)
    TextView cos_buy_one;
    @BindView(R.id.tv_cos_buy_one)
    TextView tv_cos_buy_one;
    @BindView(R.id.tv_cos_buy_two)
    TextView tv_cos_buy_two;
    @BindView(R.id.tv_cos_buy_total)
    TextView tv_cos_buy_total;
    @BindView(R.id.tv_cos_pay_ali)
    TextView tv_cos_pay_ali;
    @BindView(R.id.tv_cos_pay_wx)
    TextView tv_cos_pay_wx;

    private ArrayList<SchoolBean> list_school;
    private CustomListViewAdapter<SchoolBean> schoolAdapter;

    /**
     * These display strings from the Intent are shown as given; they are never parsed and never
     * sent with the order, which carries only student_id, buyType, month and payType.
     */
    private String price_one;
    private String price_two;
    private String price_total;

    private int buyType = -1; // 0 购买新卡 1 租赁
    private static final int PAY_TYPE_ALI = 1; // 阿里支付
    private static final int PAY_TYPE_WX = 2; // 微信支付
    private int payType = PAY_TYPE_ALI;

    /**
     * Month count from the Intent; it is -1 when the extra is missing, and toNext then does
     * nothing.
     */
    private int month;
    /**
     * Stays -1 until onQueryStudentSuccess preselects the first student or the user taps a row,
     * and toNext refuses to order while it is -1.
     */
    private int student_id = -1;
    /**
     * Id of the order last created, also written to preferences under current_order_id.
     */
    private int orderId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_order_sure;
    }

    @Override
    public void initView() {
        mPresenter = new CardOrderSurePresenter();
        mPresenter.attachView(this);

        title_order_sure.setOnTitleBarListener(this);
        initGetIntent();
        initStuList();
        initDrawable();
        // Must come after initStuList, because onQueryStudentSuccess puts its result into
        // schoolAdapter.
        mPresenter.queryStudentDao();
    }

    private void initGetIntent() {
        Intent intent = getIntent();
        buyType = intent.getIntExtra("type", -1);
        price_one = intent.getStringExtra("price_one");
        price_two = intent.getStringExtra("price_two");
        price_total = intent.getStringExtra("price_total");
        month = intent.getIntExtra("month", -1);

        // Any other type, including the -1 default for a missing extra, leaves both labels as the
        // layout sets them.
        switch (buyType) {
            case 0:
                cos_buy.setText(getResources().getString(R.string.cos_buy));
                cos_buy_one.setText(getResources().getString(R.string.cos_buy_one));
                break;
            case 1:
                cos_buy.setText(getResources().getString(R.string.cos_lease));
                cos_buy_one.setText(getResources().getString(R.string.cos_lease_one));
                break;
        }
        // A missing price extra gives null, which the TextView shows as empty.
        tv_cos_buy_one.setText(price_one);
        tv_cos_buy_two.setText(price_two);
        tv_cos_buy_total.setText(price_total);
    }

    private void initStuList() {
        list_school = new ArrayList<>();
        schoolAdapter = new CustomListViewAdapter<SchoolBean>(list_school, R.layout.list_item_school) {
            @Override
            public void bindView(CustomListViewAdapter.ViewHolder holder, SchoolBean obj) {
                holder.setText(R.id.tv_stu_name, obj.getStudent_name() + "的学校");
                holder.setText(R.id.tv_school_name, "（" + obj.getSchool_name() + "）");
                holder.setText(R.id.tv_school_addr, obj.getSchool_address());
                // The checked row is drawn selected with white text, and every other row is
                // unselected with text_black_b, so the highlight follows the isCheck flag on each
                // redraw.
                if (obj.isCheck()) {
                    holder.getView(R.id.rl_item).setSelected(true);
                    holder.setTextColor(R.id.tv_stu_name, getResources().getColor(R.color.colorWhite));
                    holder.setTextColor(R.id.tv_school_name, getResources().getColor(R.color.colorWhite));
                    holder.setTextColor(R.id.tv_school_addr, getResources().getColor(R.color.colorWhite));
                } else {
                    holder.getView(R.id.rl_item).setSelected(false);
                    holder.setTextColor(R.id.tv_stu_name, getResources().getColor(R.color.text_black_b));
                    holder.setTextColor(R.id.tv_school_name, getResources().getColor(R.color.text_black_b));
                    holder.setTextColor(R.id.tv_school_addr, getResources().getColor(R.color.text_black_b));
                }
            }
        };
        lv_school.setAdapter(schoolAdapter);
        lv_school.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping a row makes that student the one ordered for and clears every other
                // row's check, so at most one row is checked; notifyDataSetChanged makes bindView
                // redraw the highlight.
                student_id = schoolAdapter.getItem(position).getStudent_id();
                for (int i = 0; i < schoolAdapter.getList().size(); i++) {
                    if (i == position) {
                        schoolAdapter.getItem(i).setCheck(true);
                    } else {
                        schoolAdapter.getItem(i).setCheck(false);
                    }
                }
                schoolAdapter.notifyDataSetChanged();
            }
        });
    }

    private Drawable drawableAliLeft;
    private Drawable drawableWeChatLeft;
    private Drawable drawableChecked;
    private Drawable drawableUnChecked;

    private void initDrawable() {
        // setCompoundDrawables draws nothing without bounds, so each drawable gets square bounds
        // here: 35 dp for the payment logos and 20 dp for the check markers.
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
        // Alipay starts checked to match the PAY_TYPE_ALI default of payType.
        tv_cos_pay_ali.setCompoundDrawables(drawableAliLeft,
                null, drawableChecked, null);
        tv_cos_pay_wx.setCompoundDrawables(drawableWeChatLeft,
                null, drawableUnChecked, null);
    }

    /**
     * Keeps payType and the check markers in step; any other type value falls through the switch
     * and changes nothing.
     */
    private void setPayType(int type) {
        switch (type) {
            case PAY_TYPE_ALI:
                payType = PAY_TYPE_ALI;
                tv_cos_pay_ali.setCompoundDrawables(drawableAliLeft,
                        null, drawableChecked, null);
                tv_cos_pay_wx.setCompoundDrawables(drawableWeChatLeft,
                        null, drawableUnChecked, null);
                break;
            case PAY_TYPE_WX:
                payType = PAY_TYPE_WX;
                tv_cos_pay_ali.setCompoundDrawables(drawableAliLeft,
                        null, drawableUnChecked, null);
                tv_cos_pay_wx.setCompoundDrawables(drawableWeChatLeft,
                        null, drawableChecked, null);
                break;
        }
    }

    @OnClick(R.id.tv_cos_pay_ali)
    public void payByAli() {
        setPayType(PAY_TYPE_ALI);
    }

    @OnClick(R.id.tv_cos_pay_wx)
    public void payByWX() {
        setPayType(PAY_TYPE_WX);
    }

    @OnClick(R.id.btn_cos_next)
    public void toNext() {
        // Returns without any feedback when the month extra was missing or no student is chosen;
        // buyType is sent as read, even when it is -1.
        if (month == -1 || student_id == -1) return;
        mPresenter.doCardOrder(student_id, buyType, month, payType);
    }

    private void intentResult(int result) {
        // Opens the result screen with result 1 for a successful Alipay payment and 0 otherwise.
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.setClass(this, CardOrderResultActivity.class);
        startActivity(intent);
    }

    private static final int ALI_PAY_FLAG = 1001;
    /**
     * Built with no Looper argument, this Handler binds to the main thread on which the activity
     * is created, so handleMessage runs there even though the Alipay result is produced on the
     * thread from doAli.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG:
                    // msg.obj is the map returned by payV2, and only resultStatus decides which
                    // result screen opens.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        intentResult(1);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        intentResult(0);
                    }
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map is
     * posted to mHandler under ALI_PAY_FLAG.
     */
    private void doAli(final String info) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CardOrderSureActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = ALI_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * info must be a JSON object with appid, partnerid, prepayid, noncestr, timestamp, package and
     * sign. If any key is missing, getString throws, the stack trace is printed and no request is
     * sent.
     */
    private void doWX(String info) {
        try {
            JSONObject jo = new JSONObject(info);
            String wxAppId = jo.getString("appid");
            // The app id sent by the server is saved to preferences and registered with the WeChat
            // API before the pay request is built from the same JSON.
            SharePreferencesUtils.putString(MyContents.SP_WX_APP_ID, wxAppId);
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, wxAppId);
            iwxapi.registerApp(wxAppId);
            PayReq request = new PayReq();
            request.appId = wxAppId;
            request.partnerId = jo.getString("partnerid");
            request.prepayId = jo.getString("prepayid");
            request.nonceStr = jo.getString("noncestr");
            request.timeStamp = jo.getString("timestamp");
            request.packageValue = jo.getString("package");
            request.sign = jo.getString("sign");
            request.extData = "wx_buy_card";
            // Without WeChat installed, only a toast appears; the order already exists on the
            // server at this point, but nothing is paid.
            if (iwxapi.isWXAppInstalled()) {
                iwxapi.sendReq(request);
            } else {
                ToastUtils.show("您未安装微信，无法完成支付功能。");
            }
        } catch (JSONException e) {
           e.printStackTrace();
        }
    }

    @Override
    public void onDoCardOrderSuccess(BaseObjectBean<CardOrderBean> t) {
        // A nonzero error code shows the server's message and starts no payment.
        if (t.getError() != 0) {
            ToastUtils.show(t.getMessage());
        } else {
            // The order id is stored before payment begins. The content string is the payment
            // payload for whichever method payType names when this callback runs, which may differ
            // from the choice at toNext if the user switched in between.
            orderId = t.getData().getOrder_id();
            SharePreferencesUtils.putInt("current_order_id", orderId);
            String info = t.getData().getContent();
            switch (payType) {
                case PAY_TYPE_ALI:
                    doAli(info);
                    break;
                case PAY_TYPE_WX:
                    doWX(info);
                    break;
            }
        }
    }

    @Override
    public void onQueryStudentSuccess(List<StudentBean> list) {
        // Each student is copied into a SchoolBean. For students with ids 7, 9 and 12, row 7 is
        // checked and student_id becomes 7, so toNext works without a tap. For an empty list,
        // student_id keeps its previous value.
        ArrayList<SchoolBean> schoolList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SchoolBean bean = new SchoolBean();
            bean.setStudent_id(list.get(i).getStudent_id());
            bean.setStudent_name(list.get(i).getStudent_name());
            bean.setSchool_name(list.get(i).getSchool_name());
            bean.setSchool_address(list.get(i).getSchool_address());
            if (i == 0) {
                bean.setCheck(true);
                student_id = list.get(i).getStudent_id();
            } else {
                bean.setCheck(false);
            }
            schoolList.add(bean);
        }
        schoolAdapter.refresh(schoolList);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {
        // Presenter errors are only toasted, and no field is reset.
        ToastUtils.show(t.getMessage());
    }

}
