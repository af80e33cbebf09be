/*
 * Lets the user pick between buying and leasing a card, shows each option's terms and a price
 * breakdown, then hands the chosen option to CardOrderSureActivity. initView attaches a
 * BuyWayPresenter and asks it for the options. onGetBuyWaySuccess fills each mode's detail text,
 * default month label, price line, month list and picker. Tapping a mode card sets buy_type and
 * copies that mode's prices into the shared first_price and price fields. doNext reads those
 * fields, plus the month that getMonth parses from the selected mode's label, to build the order
 * summary strings.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.app.utils.MyMath;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BuyWayContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BuyWayBean;
import cn.com.talteria.stucard.mvp.model.entity.BuyWayDetailBean;
import cn.com.talteria.stucard.mvp.presenter.BuyWayPresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class BuyWayActivity extends BaseMvpActivity<BuyWayPresenter> implements BuyWayContract.View {
    @BindView(R.id.bw_buy)
    TextView bw_buy;
    @BindView(R.id.bw_lease)
    TextView bw_lease;
    @BindView(R.id.title_buy_way)
    TitleBar title_buy_way;
    @BindView(R.id.bw_buy_detail)
    TextView bw_buy_detail;
    @BindView(R.id.bw_lease_detail)
    TextView bw_lease_detail;
    @BindView(R.id.bw_buy_time)
    TextView bw_buy_time;
    @BindView(R.id.bw_lease_time)
    TextView bw_lease_time;
    @BindView(R.id.bw_buy_price)
    TextView bw_buy_price;
    @BindView(R.id.bw_lease_price)
    TextView bw_lease_price;
    /**
     * Starts at -1 and is set by checkBuyWay: 0 means buy and 1 means lease. getMonth returns -1
     * for any other value, and doNext then leaves all three summary strings empty.
     */
    private int buy_type=-1;
    private Drawable bw_arrow_orange,bw_arrow_grey;
    /**
     * The buy_ and lease_ values are each mode's prices parsed from the response and stay 0.0
     * until then. first_price and price mirror the currently selected mode and are the only prices
     * doNext reads.
     */
    private double buy_first_price,buy_price,lease_first_price,lease_price,first_price,price;
    private OptionsPickerView buyPickerView;
    private ArrayList<String> listBuy=new ArrayList<>();
    private OptionsPickerView leasePickerView;
    private ArrayList<String> listLease=new ArrayList<>();
    /**
     * Null until a successful response arrives; the picker callbacks check them before parsing
     * prices from them.
     */
    private BuyWayDetailBean buyDetailBean,leaseDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_way;
    }

    @Override
    public void initView() {
        // The view is attached before getBuyWay so the presenter's result can call back into
        // onGetBuyWaySuccess or onError.
        mPresenter=new BuyWayPresenter();
        mPresenter.attachView(this);
        title_buy_way.setOnTitleBarListener(this);
        // Must run before checkBuyWay, which places these arrows as the right-hand compound
        // drawable of both month labels.
        initDrawable();
        // Buy is the default selection. At this point first_price and price are still 0.0, because
        // no response has arrived yet.
        checkBuyWay(true);
        mPresenter.getBuyWay();
    }

    private void initDrawable() {
        bw_arrow_orange = getResources().getDrawable(R.mipmap.bw_arrow_orange);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each arrow is given
        // its minimum width and height as its size.
        bw_arrow_orange.setBounds(0,0,bw_arrow_orange.getMinimumWidth(),bw_arrow_orange.getMinimumHeight());
        bw_arrow_grey = getResources().getDrawable(R.mipmap.bw_arrow_grey);
        bw_arrow_grey.setBounds(0,0,bw_arrow_grey.getMinimumWidth(),bw_arrow_grey.getMinimumHeight());
    }

    /**
     * true selects buy and false selects lease. The selected card turns orange with an orange
     * arrow, and the other card turns grey.
     */
    private void checkBuyWay(boolean check) {
        if(check){
            buy_type=0;
            bw_buy.setBackground(getResources().getDrawable(R.drawable.shape_buy_way_orange));
            bw_lease.setBackground(getResources().getDrawable(R.drawable.shape_buy_way_grey));
            bw_buy_time.setCompoundDrawables(null,null,bw_arrow_orange,null);
            bw_lease_time.setCompoundDrawables(null,null,bw_arrow_grey,null);
            // Switches the prices that doNext will use. Before the first response these are 0.0,
            // and lease stays 0.0 if the lease month list had no range.
            first_price=buy_first_price;
            price=buy_price;
        }else {
            buy_type=1;
            bw_buy.setBackground(getResources().getDrawable(R.drawable.shape_buy_way_grey));
            bw_lease.setBackground(getResources().getDrawable(R.drawable.shape_buy_way_orange));
            bw_buy_time.setCompoundDrawables(null,null,bw_arrow_grey,null);
            bw_lease_time.setCompoundDrawables(null,null,bw_arrow_orange,null);
            first_price=lease_first_price;
            price=lease_price;
        }
    }

    @OnClick(R.id.card_buy)
    public void chooseBuy(){
        checkBuyWay(true);
    }

    @OnClick(R.id.card_lease)
    public void chooseLease(){
        checkBuyWay(false);
    }

    private void initBuyTimePick(final ArrayList<String> list){
        buyPickerView=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                bw_buy_time.setText(list.get(options1));
                if(buyDetailBean!=null){
                    // The month count is the number taken from the picked label through
                    // CommonUtils.getNumbers. The total is first price + price × months, for
                    // example 100 + 20 × 6 = 220.
                    int month= Integer.parseInt(CommonUtils.getNumbers(list.get(options1)));
                    buy_first_price=Double.parseDouble(buyDetailBean.getFristPrice());
                    buy_price=Double.parseDouble(buyDetailBean.getPrice());
                    double price=MyMath.add(buy_first_price,MyMath.mul(buy_price,month));
                    bw_buy_price.setText(buy_first_price+"元 + "+buy_price+"元 * "+month+" = "+price+"元");
                }
            }
        }).setItemVisibleCount(5).build();
        buyPickerView.setPicker(list);
    }

    private void initLeaseTimePick(final ArrayList<String> list){
        leasePickerView=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                bw_lease_time.setText(list.get(options1));
                if(leaseDetailBean!=null){
                    int month= Integer.parseInt(CommonUtils.getNumbers(list.get(options1)));
                    lease_first_price=Double.parseDouble(leaseDetailBean.getFristPrice());
                    lease_price=Double.parseDouble(leaseDetailBean.getPrice());
                    // Lease also multiplies by 30 per month. For example 200 + 1.5 × 6 × 30 = 200
                    // + 270 = 470.
                    double price=MyMath.add(lease_first_price,MyMath.mul(MyMath.mul(lease_price,month),30));
                    bw_lease_price.setText(lease_first_price+"元 + "+lease_price+"元 * "+month+" * 30 = "+price+"元");
                }
            }
        }).setItemVisibleCount(5).build();
        leasePickerView.setPicker(list);
    }

    @OnClick(R.id.bw_buy_time)
    public void chooseBuyTime(){
        // The picker exists only after a response whose month list had a min-max range; until
        // then, tapping the label does nothing.
        if(listBuy.size()>0&&buyPickerView!=null){
            buyPickerView.show();
        }
    }

    @OnClick(R.id.bw_lease_time)
    public void chooseLeaseTime(){
        if(listLease.size()>0&&leasePickerView!=null){
            leasePickerView.show();
        }
    }

    @OnClick(R.id.btn_bw_next)
    public void doNext(){
        String price_one="",price_two="",price_total="";
        switch (buy_type){
            case 0:
                // Buy: the second line is price × months and the total adds the first price. For
                // example 20 × 12 = 240 and 100 + 240 = 340.
                double price_o=MyMath.mul(price,getMonth());
                price_one= "￥"+first_price+"元";
                price_two= price+"元*"+getMonth()+ "="+ price_o+"元";
                price_total=first_price+"元+"+price_o+"元="
                        +MyMath.add(first_price,price_o)
                        +"元";
                break;
            case 1:
                // Lease adds the ×30 factor, and the first price is labelled as a deposit in
                // price_one.
                double price_t=MyMath.mul(MyMath.mul(price,getMonth()),30);
                price_one= "￥"+first_price+"元 (押金)";
                price_two= price+"元*"+getMonth()+ "*30="+ price_t+"元";
                price_total=first_price+"元+"+price_t+"元="
                        +MyMath.add(first_price,price_t)
                        +"元";
                break;
        }
        Intent intent=new Intent(BuyWayActivity.this,CardOrderSureActivity.class);
        intent.putExtra("type",buy_type);
        intent.putExtra("price_one",price_one);
        intent.putExtra("price_two",price_two);
        intent.putExtra("price_total",price_total);
        intent.putExtra("month",getMonth());
        startActivity(intent);
    }
    /**
     * Reads the selected mode's label text, so it returns either the default maximum set on load
     * or the last month chosen in the picker.
     */
    private int getMonth(){
        switch (buy_type){
            case 0:
               return Integer.parseInt(CommonUtils.getNumbers(bw_buy_time.getText().toString()));
            case 1:
                return Integer.parseInt(CommonUtils.getNumbers(bw_lease_time.getText().toString()));
            default:
                return -1;
        }
    }
    @Override
    public void onGetBuyWaySuccess(BaseObjectBean<BuyWayBean> buyWayBeanBaseObjectBean) {
        // A nonzero error code only shows the message; every field and label keeps its previous
        // value.
        if(buyWayBeanBaseObjectBean.getError()!=0){
            ToastUtils.show(buyWayBeanBaseObjectBean.getMessage());
        }else {
            buyDetailBean=buyWayBeanBaseObjectBean.getData().getBuy();
            String buy_detail=String.format(getResources().getString(R.string.bw_buy_detail),
                    buyDetailBean.getFristPrice(),buyDetailBean.getPrice());
            bw_buy_detail.setText(buy_detail);
            listBuy.clear();
            String buyMonth=buyDetailBean.getMonthList();
            // The month list is expected as "min-max". For example "3-12" gives a default label of
            // 12 months and picker entries 3 to 12, ten in all. Without a dash, no label, price or
            // picker is set for this mode.
            if(buyMonth.contains("-")){
                String[] ms=buyMonth.split("-");
                int min= Integer.parseInt(ms[0]);
                int max= Integer.parseInt(ms[1]);
                bw_buy_time.setText(max+"个月");
                buy_first_price=Double.parseDouble(buyDetailBean.getFristPrice());
                buy_price=Double.parseDouble(buyDetailBean.getPrice());
                // Only the buy values are copied into the shared fields, which matches buy being
                // the default selection.
                first_price=buy_first_price;
                price=buy_price;
                double a=MyMath.add(buy_first_price,MyMath.mul(buy_price,max));
                bw_buy_price.setText(buy_first_price+"元 + "+buy_price+"元 * "+max+" = "+a+"元");
                for (int i=min;i<=max;i++){
                    String buy_month=i+"个月";
                    listBuy.add(buy_month);
                }
                initBuyTimePick(listBuy);
            }
            // The lease part is processed whether or not the buy month list had a range.
            leaseDetailBean=buyWayBeanBaseObjectBean.getData().getLease();
            String lease_detail=String.format(getResources().getString(R.string.bw_lease_detail),
                    leaseDetailBean.getFristPrice(),leaseDetailBean.getPrice());
            bw_lease_detail.setText(lease_detail);
            listLease.clear();
            String leaseMonth=leaseDetailBean.getMonthList();
            if(leaseMonth.contains("-")){
                String[] ms=leaseMonth.split("-");
                int min= Integer.parseInt(ms[0]);
                int max= Integer.parseInt(ms[1]);
                bw_lease_time.setText(max+"个月");
                lease_first_price=Double.parseDouble(leaseDetailBean.getFristPrice());
                lease_price=Double.parseDouble(leaseDetailBean.getPrice());
                // The default lease total uses the maximum month count. For example a range of
                // "1-6" with 200 and 1.5 gives 200 + 1.5 × 6 × 30 = 470.
                double a=MyMath.add(lease_first_price,
                        MyMath.mul(MyMath.mul(lease_price,max),30));
                bw_lease_price.setText(lease_first_price+"元 + "+lease_price+"元 * "+max+" * 30 = "+a+"元");
                for (int i=min;i<=max;i++){
                    String lease_month=i+"个月";
                    listLease.add(lease_month);
                }
                initLeaseTimePick(listLease);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Failures are reported only as a toast; the screen keeps whatever it showed before.
        ToastUtils.show(t.getMessage());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
