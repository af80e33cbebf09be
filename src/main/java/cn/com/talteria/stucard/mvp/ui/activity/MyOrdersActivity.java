/*
 * Shows the user's orders. initView shows the loading view, builds the adapter and requests the
 * orders once. The success and error callbacks then hide the loading view and choose between the
 * list and the empty layout. Rows are bound one way for order_type 0 and another way for
 * order_type 1. Only rows of type 0 open OrderDetailActivity, with "from" and "order_id" extras.
 * The right title button opens FeedbackActivity, and btn_know_card opens PublicityActivity.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.MyOrdersContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrdersBean;
import cn.com.talteria.stucard.mvp.presenter.MyOrdersPresenter;
import cn.com.talteria.stucard.mvp.ui.adapter.CustomListViewAdapter;

import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的卡片页面(包含历史订单详情)
 */
public class MyOrdersActivity extends BaseMvpActivity<MyOrdersPresenter> implements MyOrdersContract.View {

    @BindView(R.id.my_order_title)
    TitleBar my_order_title;

    @BindView(R.id.lv_my_order)
    ListView lv_my_order;

    @BindView(R.id.mo_ll_loading)
    LinearLayout mo_ll_loading;
    @BindView(R.id.layout_no_order)
    ConstraintLayout layout_no_order;

    /**
     * Backed by list_my_orders; orderAdapter.refresh replaces the whole list with each response.
     */
    private CustomListViewAdapter<OrdersBean> orderAdapter;
    private ArrayList<OrdersBean> list_my_orders;

    @Override
    public void initView() {
        mPresenter = new MyOrdersPresenter();
        mPresenter.attachView(this);
        my_order_title.setOnTitleBarListener(this);
        // The loading view is shown and the empty layout hidden until the single request answers.
        mo_ll_loading.setVisibility(View.VISIBLE);
        layout_no_order.setVisibility(View.GONE);
        initOrders();

        // Orders are fetched only on creation; returning to this screen does not reload them.
        mPresenter.getOrders();
    }

    private void initOrders() {
        list_my_orders = new ArrayList<>();
        orderAdapter = new CustomListViewAdapter<OrdersBean>(list_my_orders, R.layout.list_item_my_orders) {
            @Override
            public void bindView(ViewHolder holder, OrdersBean object) {
                holder.setText(R.id.tv_my_order_no, getResources().getString(R.string.mo_card_no) + object.getOrder_sn());
                // created_at must be a numeric timestamp string, or Long.parseLong throws while
                // the row is bound.
                holder.setText(R.id.tv_my_order_time, MyDateUtils.timeStamp2Date(Long.parseLong(object.getCreated_at()), null));
                // The choose-status icon is always hidden in this list.
                holder.getView(R.id.iv_choose_status).setVisibility(View.GONE);
                // Type 0 shows the student and school on the first line and the school address on
                // the second. The card number is hidden.
                if (object.getOrder_type() == 0)//购买卡片
                {
                    holder.getView(R.id.tv_my_order_second).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_card_no).setVisibility(View.GONE);
                    String first = object.getStudentName() + "的学校 ";
                    String second = "（" + object.getSchoolName() + "）";
                    holder.setText(R.id.tv_my_order_first, first + second);
                    holder.setText(R.id.tv_my_order_second, object.getSchoolAddress());
                    holder.setText(R.id.tv_mo_total, getResources().getString(R.string.mo_total) + "￥" + object.getTotal_price() + "元");
                    // Order kind 0 is labelled as a purchase and kind 1 as a lease; any other kind
                    // sets no text.
                    if (object.getOrder_kind() == 0)
                    {
                        holder.setText(R.id.tv_order_type, getResources().getString(R.string.mo_card_buy));
                    } else if (object.getOrder_kind() == 1)
                    {
                        holder.setText(R.id.tv_order_type, getResources().getString(R.string.mo_card_lease));
                    }

                } else if (object.getOrder_type() == 1)//到期续费
                {
                    holder.getView(R.id.tv_my_order_second).setVisibility(View.GONE);
                    holder.getView(R.id.tv_card_no).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_my_order_first, getResources().getString(R.string.mo_stu) + object.getStudentName());
                    holder.setText(R.id.tv_card_no, getResources().getString(R.string.mo_card_no) + object.getCard_no());
                    holder.setText(R.id.tv_mo_total, getResources().getString(R.string.mo_total) + "￥" + object.getTotal_price() + "元");
                    holder.setText(R.id.tv_order_type, getResources().getString(R.string.mo_card_renew));
                }
            }
        };
        lv_my_order.setAdapter(orderAdapter);
        lv_my_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                int order_id = orderAdapter.getItem(position).getId();
                // Only type 0 orders open the detail page; taps on other rows do nothing.
                if (orderAdapter.getItem(position).getOrder_type() == 0)//购买卡片
                {
                    intentToOrderDetail(order_id);
                }
            }
        });
    }

    private void intentToOrderDetail(int order_id) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // OrderDetailActivity receives "MyOrders" as its source and the order id as an int.
        intent.putExtra("from", "MyOrders");
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    @Override
    public void onRightClick(View v) {
        // Calls the base handler first, then opens the feedback page.
        super.onRightClick(v);
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    /**
     * Left empty because the inline mo_ll_loading view serves as the loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.btn_know_card)
    public void toKnowCard() {
        startActivity(new Intent(this, PublicityActivity.class));
    }

    @Override
    public void onGetOrdersSuccess(BaseObjectBean<List<OrdersBean>> listBaseObjectBean) {
        // Hidden for both error and success responses.
        mo_ll_loading.setVisibility(View.GONE);
        if (listBaseObjectBean.getError() != 0) {
            ToastUtils.show(listBaseObjectBean.getMessage());
        } else {
            ArrayList<OrdersBean> list = new ArrayList<>();
            // The data is copied into a new ArrayList before it is handed to refresh.
            list.addAll(listBaseObjectBean.getData());
            if (list.size() > 0) {
                // The right title text appears only when there are orders, and it is cleared
                // otherwise.
                my_order_title.setRightTitle(getResources().getString(R.string.mo_no_card));
                layout_no_order.setVisibility(View.GONE);
            } else {
                my_order_title.setRightTitle("");
                layout_no_order.setVisibility(View.VISIBLE);
            }
            orderAdapter.refresh(list);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        mo_ll_loading.setVisibility(View.GONE);
        // A failed request shows the empty layout as well as a toast.
        layout_no_order.setVisibility(View.VISIBLE);
        ToastUtils.show(throwable.getMessage());
    }
}
