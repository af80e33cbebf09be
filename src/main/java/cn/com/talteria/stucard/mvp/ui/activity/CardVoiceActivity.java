/*
 * Shows the call-minute balance of the card whose id is stored under
 * MyContents.SP_CURRENT_CARD_ID, and offers call packages for sale. The presenter is asked for the
 * figures on every onResume and from the retry button. onGetVoiceSuccess fills in the totals, the
 * progress bar and the package grid, while onError and a nonzero error code show the network error
 * panel. Tapping a package opens OrderVoiceActivity with its id, price and minutes; the supply
 * button only shows a one-button dialog.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.CardVoiceContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardVoiceBean;
import cn.com.talteria.stucard.mvp.model.entity.PhoneSkuBean;
import cn.com.talteria.stucard.mvp.presenter.CardVoicePresenter;
import cn.com.talteria.stucard.mvp.ui.adapter.CustomListViewAdapter;
import cn.com.talteria.stucard.mvp.ui.widget.CustomDialog;

import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class CardVoiceActivity extends BaseMvpActivity<CardVoicePresenter>
        implements CardVoiceContract.View {
    @BindView(R.id.title_card_voice)
    TitleBar title_card_voice;
    // 加载显示相关
    @BindView(R.id.ll_voice_loading)
    LinearLayout ll_voice_loading;
    @BindView(R.id.ll_net_error)
    LinearLayout ll_net_error;
    // 数据显示相关
    @BindView(R.id.tv_voice_total_time)
    TextView tv_voice_total_time;
    @BindView(R.id.tv_voice_used_time)
    TextView tv_voice_used_time;
    @BindView(R.id.tv_voice_rest_time)
    TextView tv_voice_rest_time;
    @BindView(R.id.tv_voice_over_time)
    TextView tv_voice_over_time;
    @BindView(R.id.tv_voice_used_already)
    TextView tv_voice_used_already;
    @BindView(R.id.tv_progress_begin)
    TextView tv_progress_begin;
    @BindView(R.id.tv_progress_end)
    TextView tv_progress_end;
    @BindView(R.id.progress_voice)
    ProgressBar progress_voice;
    // 补充话费
    @BindView(R.id.tv_voice_supply)
    TextView tv_voice_supply;

    // 当前卡ID
    private int card_id = -1;
    // 上月剩余时长
    private String lastMonthOverVoice = "";
    // 通话套餐
    private CustomListViewAdapter<PhoneSkuBean> skuAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_card_voice;
    }

    @Override
    public void initView() {
        mPresenter = new CardVoicePresenter();
        mPresenter.attachView(this);

        title_card_voice.setOnTitleBarListener(this);
        // 显示数据加载
        ll_voice_loading.setVisibility(View.VISIBLE);
        ll_net_error.setVisibility(View.GONE);
        // 获取卡ID
        card_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
        // initView only shows the loading panel and reads card_id; the first request is made in
        // onResume, which runs after it.
        initGridView();
    }

    private void initGridView() {
        GridView gv_voice_sku = findViewById(R.id.gv_voice_sku);
        skuAdapter = new CustomListViewAdapter<PhoneSkuBean>(new ArrayList<PhoneSkuBean>(), R.layout.list_item_voice_sku) {
            @Override
            public void bindView(ViewHolder holder, PhoneSkuBean obj) {
                // Each cell shows the package minutes with the card_voice_min suffix and the price
                // in yuan.
                holder.setText(R.id.tv_sku_time, obj.getTime() + getResources().getString(R.string.card_voice_min));
                holder.setText(R.id.tv_sku_price, "￥" + obj.getPrice() + "元");
            }
        };
        gv_voice_sku.setAdapter(skuAdapter);
        gv_voice_sku.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // 购买通话套餐
                PhoneSkuBean sku = skuAdapter.getItem(position);
                // The tapped package's id, price and minutes go to OrderVoiceActivity, with from
                // set to buy_voice.
                Intent intent = new Intent(CardVoiceActivity.this, OrderVoiceActivity.class);
                intent.putExtra("from", "buy_voice");
                intent.putExtra("sku_id", sku.getId());
                intent.putExtra("sku_price", sku.getPrice());
                intent.putExtra("sku_time", sku.getTime());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates the figures after returning from OrderVoiceActivity.
        // With no stored card id (-1), no request is made and the loading panel stays visible.
        if (card_id != -1) {
            mPresenter.getCardVoice(card_id + "");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {
        // A failed request replaces the loading panel with the error panel, whose
        // btn_voice_refresh button retries through doRefresh.
        ll_voice_loading.setVisibility(View.GONE);
        ll_net_error.setVisibility(View.VISIBLE);
        ToastUtils.show(t.getMessage());
    }

    @Override
    public void onGetVoiceSuccess(BaseObjectBean<CardVoiceBean> t) {
        ll_voice_loading.setVisibility(View.GONE);
        // The loading panel is hidden on both branches, and a nonzero error code is shown like a
        // network failure.
        if (t.getError() != 0) {
            ToastUtils.show(t.getMessage());
            ll_net_error.setVisibility(View.VISIBLE);
        } else {
            ll_net_error.setVisibility(View.GONE);
            lastMonthOverVoice = t.getData().getLastMonthOverVoice();
            String usedVoice = t.getData().getUsedVoice();
            int totalVoice = t.getData().getTotalVoice();
            String restVoice = t.getData().getRestVoice();
            tv_voice_total_time.setText(String.valueOf(totalVoice));
            tv_voice_used_time.setText(usedVoice);
            tv_voice_rest_time.setText(restVoice);
            tv_voice_over_time.setText(lastMonthOverVoice);

            tv_voice_used_already.setText(getResources().getString(R.string.card_voice_used_already)
                    + usedVoice + getResources().getString(R.string.card_voice_min));
            tv_progress_end.setText(String.valueOf(totalVoice) + getResources().getString(R.string.card_voice_min));
            // Only the exact string "0" marks the supply button selected and stops it taking
            // clicks; any other value, such as "0.0", makes it clickable again.
            if (lastMonthOverVoice.equals("0")) {
                tv_voice_supply.setSelected(true);
                tv_voice_supply.setClickable(false);
            } else {
                tv_voice_supply.setSelected(false);
                tv_voice_supply.setClickable(true);
            }

            // usedVoice must parse as a whole number or parseInt throws. For totalVoice 300 and
            // usedVoice "120", the bar fills 120 of 300, which is 40 percent.
            progress_voice.setMax(totalVoice);
            progress_voice.setProgress(Integer.parseInt(usedVoice));
            skuAdapter.refresh(t.getData().getPhoneSku());
        }
    }

    @OnClick({R.id.tv_voice_supply})
    public void supplyVoice() {
        // Both dialog callbacks only dismiss it. The dialog variable is effectively final, so the
        // listener can refer to it.
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(getResources().getString(R.string.dialog_wx_remind))
                .setSingle(true)
                .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @OnClick({R.id.btn_voice_refresh})
    public void doRefresh() {
        // Retry shows the loading panel again; with card_id -1 nothing is requested and the panel
        // stays up.
        ll_voice_loading.setVisibility(View.VISIBLE);
        ll_net_error.setVisibility(View.GONE);

        if (card_id != -1) {
            mPresenter.getCardVoice(card_id + "");
        }
    }
}
