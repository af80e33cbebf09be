/*
 * Shows one order's details. initView creates and attaches the presenter, takes the order id from
 * the intent extra or, if that is missing, from the saved preference, and asks the presenter for
 * that order. The presenter answers through onGetOrderSuccess, which fills the text views or shows
 * the server's message as a toast, or through onError, which toasts the failure message. Both the
 * intent and the preference use -1 to mean no id.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.OrderDetailContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrderDetailBean;
import cn.com.talteria.stucard.mvp.presenter.OrderDetailPresenter;

import com.hjq.bar.TitleBar;

/**
 * 订单详情：从订单记录进入时带 order_id，从购卡结果页进入时取下单时存的 current_order_id
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    /**
     * These fields are filled from the layout by OrderDetailActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.title_order_detail)
    TitleBar title_order_detail;
    @BindView(R.id.tv_od_sn)
    TextView tv_od_sn;
    @BindView(R.id.tv_od_time)
    TextView tv_od_time;
    @BindView(R.id.tv_od_type)
    TextView tv_od_type;
    @BindView(R.id.tv_od_student)
    TextView tv_od_student;
    @BindView(R.id.tv_od_school)
    TextView tv_od_school;
    @BindView(R.id.tv_od_card_no)
    TextView tv_od_card_no;
    @BindView(R.id.tv_od_month)
    TextView tv_od_month;
    @BindView(R.id.tv_od_total)
    TextView tv_od_total;
    @BindView(R.id.tv_od_pay_type)
    TextView tv_od_pay_type;
    @BindView(R.id.tv_od_status)
    TextView tv_od_status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        // The presenter is attached here, before getOrder runs, so that its callbacks have a view
        // to reach.
        mPresenter = new OrderDetailPresenter();
        mPresenter.attachView(this);

        title_order_detail.setOnTitleBarListener(this);
        title_order_detail.setTitle(getResources().getString(R.string.od_title));
        // -1 means no id was passed. If the preference also holds nothing, no request is sent and
        // the views keep their layout text.
        int order_id = getIntent().getIntExtra("order_id", -1);
        if (order_id == -1) {
            // 购卡结果页进入：刚下的购卡订单
            order_id = SharePreferencesUtils.getInt("current_order_id", -1);
        }
        if (order_id != -1) {
            mPresenter.getOrder(order_id);
        }
    }

    @Override
    public void onGetOrderSuccess(BaseObjectBean<OrderDetailBean> bean) {
        // A non-zero error code means the server refused the request. Only its message is shown,
        // and every field is left as it was.
        if (bean.getError() != 0) {
            ToastUtils.show(bean.getMessage());
            return;
        }
        OrderDetailBean order = bean.getData();
        tv_od_sn.setText(order.getOrder_sn());
        // created_at arrives as a numeric string and is parsed to a long before it is formatted as
        // a date.
        tv_od_time.setText(MyDateUtils.timeStamp2Date(Long.parseLong(order.getCreated_at()), null));
        // order_type takes priority over order_kind. Type 1 with kind 1 shows renew, type 0 with
        // kind 1 shows lease, and any other pair shows buy.
        if (order.getOrder_type() == 1) {//到期续费
            tv_od_type.setText(getResources().getString(R.string.mo_card_renew));
        } else if (order.getOrder_kind() == 1) {
            tv_od_type.setText(getResources().getString(R.string.mo_card_lease));
        } else {
            tv_od_type.setText(getResources().getString(R.string.mo_card_buy));
        }
        tv_od_student.setText(order.getStudentName());
        // The school name and the address are joined by a single space.
        tv_od_school.setText(order.getSchoolName() + " " + order.getSchoolAddress());
        tv_od_card_no.setText(order.getCard_no());
        tv_od_month.setText(order.getMonth() + "个月");
        tv_od_total.setText("￥" + order.getTotal_price() + "元");
        // Only pay_type 2 selects od_pay_wx, and every other value falls to od_pay_ali. In the
        // same way, only status 1 counts as paid.
        tv_od_pay_type.setText(getResources().getString(order.getPay_type() == 2 ? R.string.od_pay_wx : R.string.od_pay_ali));
        tv_od_status.setText(getResources().getString(order.getStatus() == 1 ? R.string.od_status_paid : R.string.od_status_unpaid));
    }

    /**
     * The loading hooks are empty, so no progress indicator appears while the request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        // Network or parsing failures reach the user only as this toast of the throwable's
        // message.
        ToastUtils.show(throwable.getMessage());
    }
}
