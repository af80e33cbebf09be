/*
 * Shows the outcome of a payment given as the int extra "result" and lets the user leave the right
 * way. initView attaches the presenter, reads the extra, and fills the image, hint and button
 * once. The click handler later reads the same field to choose between going home and closing the
 * page. 1 means success and 0 failure; any other value, including the -1 used when the extra is
 * missing, leaves the layout as inflated and makes the button do nothing.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.OrderResultContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.presenter.OrderResultPresenter;

import com.example.jianfeng.wisdomprogresshud.WisdomProgressHUD;

import java.util.List;

/**
 * 订单结果页面
 */
public class OrderResultActivity extends BaseMvpActivity<OrderResultPresenter> implements OrderResultContract.View {
    @BindView(R.id.container_order_result)
    ConstraintLayout constraintLayout;
    @BindView(R.id.ll_or_loading)
    LinearLayout ll_or_loading;
    @BindView(R.id.iv_order_result_head)
    ImageView iv_order_result_head;        //头像
    @BindView(R.id.tv_order_result_hint)
    TextView tv_order_result_hint;         //提示文字
    @BindView(R.id.btn_order_result)
    Button btn_order_result;               //返回

    /**
     * 1 for success, 0 for failure, -1 when the intent carried no "result" extra.
     */
    private int result;                    //支付结果，支付成功还是失败

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_result;
    }

    @Override
    public void initView() {
        mPresenter = new OrderResultPresenter();
        mPresenter.attachView(this);

        result = getIntent().getIntExtra("result", -1);
        // The extra must be read before initData runs. Otherwise result would still hold the int
        // default 0, and the page would always show the failure state.
        initData();
    }

    /**
     * init data
     */
    private void initData() {
        if (result == 1) {
            iv_order_result_head.setBackgroundResource(R.mipmap.order_success);
            tv_order_result_hint.setText(getResources().getString(R.string.order_pay_success));
            btn_order_result.setText(getResources().getString(R.string.order_back_to_home));
        } else if (result == 0) {
            iv_order_result_head.setBackgroundResource(R.mipmap.order_fail);
            tv_order_result_hint.setText(getResources().getString(R.string.order_pay_error));
            btn_order_result.setText(getResources().getString(R.string.order_re));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 根据支付状态判断按钮下一步操作
     */
    @OnClick(R.id.btn_order_result)
    public void orderResult() {
        if (result == 1) {
            //返回到首页
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.putExtra("from", "order");
            // CLEAR_TOP finishes the activities stacked above an existing MainActivity in the
            // task, so this page and the order pages behind it go away; "from"="order" marks where
            // the launch came from.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (result == 0) {
            // On failure the page only closes, uncovering whichever activity started it, so the
            // user can try again there.
            finish();
        }
    }

    @Override
    public void onOrderSuccess(BaseObjectBean<List<CardBean>> baseObjectBean) {
        // The loading row is hidden for both outcomes before the error code is checked. A non-zero
        // error shows the server's message; a zero error leaves the screen as is.
        ll_or_loading.setVisibility(View.GONE);
        if (baseObjectBean.getError() != 0) {
            ToastUtils.show(baseObjectBean.getMessage());
            return;
        }

    }

    @Override
    public void showLoading() {
        // Shows a progress HUD attached to the root ConstraintLayout, which is why that layout is
        // bound as a field; hideLoading dismisses it.
        WisdomProgressHUD.startOnCreate(4, this, "Loading", constraintLayout);
    }

    @Override
    public void hideLoading() {
        WisdomProgressHUD.dismiss();
    }

    @Override
    public void onError(Throwable error) {
        // Any failure is reported only as a toast of the throwable's message; the screen state is
        // not changed.
        ToastUtils.show(error.getMessage());
    }
}
