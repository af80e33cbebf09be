/*
 * Lists the report cycles for the current card, marks the active one, and lets the user pick
 * another. The active cycle id is read from shared preferences and the list is fetched by the
 * presenter. A tap sends setCardCycle for the stored card id. Only when that succeeds is the new
 * id stored back and the mark moved. chooseCycleId holds the pending pick between the tap and the
 * reply.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.CardCycleContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardCycleBean;
import cn.com.talteria.stucard.mvp.presenter.CardCyclePresenter;
import cn.com.talteria.stucard.mvp.ui.adapter.CustomListViewAdapter;

import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡的上报周期
 */
public class CardCycleActivity extends BaseMvpActivity<CardCyclePresenter> implements CardCycleContract.View {

    @BindView(R.id.cc_title)
    TitleBar cc_title;
    @BindView(R.id.lv_card_cycle)
    ListView lv_card_cycle;

    private CustomListViewAdapter<CardCycleBean> cycleAdapter;
    /**
     * Is -1 when nothing is stored, which marks no row until a cycle is set.
     */
    private int cycleId;        //当前周期
    /**
     * Read only in onSetCardCycleSuccess; a second tap before the reply overwrites it, so the
     * reply applies the latest pick.
     */
    private int chooseCycleId;  //正在设置的周期

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_cycle;
    }

    @Override
    public void initView() {
        mPresenter = new CardCyclePresenter();
        mPresenter.attachView(this);
        cc_title.setOnTitleBarListener(this);
        // Read before initCycles, so the first bindView already compares rows against it.
        cycleId = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CYCLE_ID, -1);
        initCycles();
        mPresenter.getCardCycle();
    }

    private void initCycles() {
        cycleAdapter = new CustomListViewAdapter<CardCycleBean>(new ArrayList<CardCycleBean>(), R.layout.list_item_card_cycle) {
            @Override
            public void bindView(ViewHolder holder, CardCycleBean obj) {
                holder.setText(R.id.tv_cycle_name, obj.getName());
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the row
                // is marked.
                holder.getView(R.id.v_cycle_right).setVisibility(obj.getCycle_id() == cycleId ? View.VISIBLE : View.INVISIBLE);
            }
        };
        lv_card_cycle.setAdapter(cycleAdapter);
        lv_card_cycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseCycleId = cycleAdapter.getItem(position).getCycle_id();
                // Tapping the active cycle sends no request.
                if (chooseCycleId == cycleId) return;
                int cardId = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
                // Both ids go as strings; a missing card id is sent as "-1".
                mPresenter.setCardCycle(cardId + "", chooseCycleId + "");
            }
        });
    }

    @Override
    public void onGetCardCycleSuccess(BaseObjectBean<List<CardCycleBean>> base) {
        if (base.getError() != 0) {
            ToastUtils.show(base.getMessage());
        } else {
            // Replaces the empty list the adapter was built with.
            cycleAdapter.refresh(base.getData());
        }
    }

    @Override
    public void onSetCardCycleSuccess(BaseObjectBean base) {
        if (base.getError() != 0) {
            ToastUtils.show(base.getMessage());
        } else {
            ToastUtils.show("设置成功");
            // The stored id and the mark change only after the server accepts, so a failed request
            // leaves the old cycle shown.
            cycleId = chooseCycleId;
            SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CYCLE_ID, cycleId);
            // The list data is unchanged, but rebinding moves the mark to the new cycle.
            cycleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.show(t.getMessage());
    }
}
