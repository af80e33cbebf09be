/*
 * Lists orders fetched through ChooseOrderPresenter and lets the user select one of them. It then
 * sends a bind request pairing that order with the card id from the launching intent and the
 * current student id. initView attaches the presenter, shows the inline loader, builds the adapter
 * and only then requests the list, because the list callback writes into orderAdapter. The first
 * order in the list starts out selected. Item taps move the single selection and update order_id,
 * which the bind button sends. On success the card id is stored as the current card and
 * BindCardSuccessActivity opens.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.ChooseOrderContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrdersBean;
import cn.com.talteria.stucard.mvp.presenter.ChooseOrderPresenter;
import cn.com.talteria.stucard.mvp.ui.adapter.CustomListViewAdapter;

import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseOrderActivity extends BaseMvpActivity<ChooseOrderPresenter> implements ChooseOrderContract.View {
    @BindView(R.id.choose_order_title)
    TitleBar choose_order_title;
    @BindView(R.id.lv_choose_order)
    ListView lv_choose_order;
    @BindView(R.id.tv_no_order)
    TextView tv_no_order;
    @BindView(R.id.co_ll_loading)
    LinearLayout co_ll_loading;
    private CustomListViewAdapter<OrdersBean> orderAdapter;
    /**
     * -1 when the launching intent has no "card_id" extra.
     */
    private int card_id;
    /**
     * Remains at 0 until a non-empty list arrives or an item is tapped, and bind sends whatever
     * value it holds.
     */
    private int order_id;
    private int stu_id;
    private ArrayList<OrdersBean> list_orders;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_order;
    }

    @Override
    public void initView() {
        mPresenter = new ChooseOrderPresenter();
        mPresenter.attachView(this);
        choose_order_title.setOnTitleBarListener(this);
        co_ll_loading.setVisibility(View.VISIBLE);
        tv_no_order.setVisibility(View.GONE);
        // Card id read once here; the same value is sent by bindCard and saved on success.
        card_id = getIntent().getIntExtra("card_id", -1);
        stu_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_STU_ID, -1);
        initOrders();
        mPresenter.getOrderChoose();

    }

    private void initOrders() {
        list_orders = new ArrayList<>();
        // The row layout is shared with other order lists, so several of its views are shown or
        // hidden explicitly here.
        orderAdapter = new CustomListViewAdapter<OrdersBean>(list_orders, R.layout.list_item_my_orders) {
            @Override
            public void bindView(ViewHolder holder, OrdersBean obj) {
                String orders = getResources().getString(R.string.mo_card_no) + obj.getOrder_sn();
                holder.setText(R.id.tv_my_order_no, orders);
                // created_at is a numeric string; a non-numeric value makes Long.parseLong throw
                // while the row is bound.
                holder.setText(R.id.tv_my_order_time, MyDateUtils.timeStamp2Date(Long.parseLong(obj.getCreated_at()), null));
                holder.getView(R.id.tv_my_order_second).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_card_no).setVisibility(View.GONE);
                // The first line joins the student name, a fixed suffix and the school name
                // wrapped in full-width parentheses.
                String st_name = obj.getStudentName() + "的学校 ";
                String school1 = "（" + obj.getSchoolName() + "）";
                holder.setText(R.id.tv_my_order_first, st_name + school1);
                holder.setText(R.id.tv_my_order_second, obj.getSchoolAddress());
                holder.setText(R.id.tv_mo_total, getResources().getString(R.string.mo_total) + "￥" + obj.getTotal_price() + "元");
                // Kind 0 shows the buy label and kind 1 the lease label; any other kind leaves
                // tv_order_type with whatever text it already had.
                if (obj.getOrder_kind() == 0) {
                    holder.setText(R.id.tv_order_type, getResources().getString(R.string.mo_card_buy));
                } else if (obj.getOrder_kind() == 1) {
                    holder.setText(R.id.tv_order_type, getResources().getString(R.string.mo_card_lease));
                }
                holder.getView(R.id.iv_choose_status).setVisibility(View.VISIBLE);
                // The check icon mirrors the bean's choose flag, which the list callback and the
                // item click handler maintain.
                if (obj.isChoose()) {
                    holder.setImageResource(R.id.iv_choose_status, R.mipmap.mo_checked);
                } else {
                    holder.setImageResource(R.id.iv_choose_status, R.mipmap.mo_un_check);
                }
            }
        };

        lv_choose_order.setAdapter(orderAdapter);
        lv_choose_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Makes the tapped row the only chosen one, so with three rows a tap at position 2
                // leaves the flags as false, false, true and order_id set to the third order's id.
                order_id = orderAdapter.getItem(position).getId();
                for (int i = 0; i < orderAdapter.getList().size(); i++) {
                    if (i == position) {
                        orderAdapter.getItem(i).setChoose(true);
                    } else {
                        orderAdapter.getItem(i).setChoose(false);
                    }
                }
                // Redraws every row so the old and new check icons both update.
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_co_bind)
    public void bind() {
        bindCard();
    }

    private void bindCard() {
        // This local shadows the stu_id field and re-reads SharedPreferences when the button is
        // pressed.
        int stu_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_STU_ID, -1);
        Map<String, String> map = new HashMap<>();
        // Every value is sent as a decimal string, including -1 when the card or student id was
        // never found.
        map.put("order_id", order_id + "");
        map.put("card_id", card_id + "");
        map.put("student_id", stu_id + "");
        mPresenter.bind(map);
    }

    @Override
    public void onGetOrderChooseSuccess(BaseObjectBean<List<OrdersBean>> obj) {
        // Hidden in both branches, so the inline loader covers only the first fetch.
        co_ll_loading.setVisibility(View.GONE);
        // A non-zero error code shows the server message and leaves the list and order_id
        // unchanged.
        if (obj.getError() != 0) {
            ToastUtils.show(obj.getMessage());
        } else {
            ArrayList<OrdersBean> list = new ArrayList<>();

            // For example, with 3 orders the label is hidden, the first order is chosen and its id
            // goes into order_id. With 0 orders the empty label shows and order_id keeps its
            // earlier value.
            int size = obj.getData().size();
            if (size > 0) {
                tv_no_order.setVisibility(View.GONE);
            } else {
                tv_no_order.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < size; i++) {
                OrdersBean bean = obj.getData().get(i);
                if (i == 0) {
                    bean.setChoose(true);
                    order_id = bean.getId();
                } else {
                    bean.setChoose(false);
                }
                list.add(bean);
            }
            orderAdapter.refresh(list);
        }
    }

    @Override
    public void onBindSuccess(BaseObjectBean obj) {
        // Same error convention as the list call: a non-zero code is shown as a toast and nothing
        // is stored.
        if (obj.getError() != 0) {
            ToastUtils.show(obj.getMessage());
        } else {
            // The card id is persisted only after the server reports success.
            SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CARD_ID, card_id);
            intentToBindSuccess();
        }
    }

    private void intentToBindSuccess() {
        Intent intent = new Intent();
        intent.setClass(this, BindCardSuccessActivity.class);
        // The activity does not finish here, so it stays on the back stack behind the success
        // screen.
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // A shared dialog instance, separate from the co_ll_loading view used during the first
        // list fetch.
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Hides the inline loader, so a failed first fetch does not leave it spinning; the
        // exception message is shown as it is.
        co_ll_loading.setVisibility(View.GONE);
        ToastUtils.show(e.getMessage());
    }
}
