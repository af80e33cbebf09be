/*
 * Wires CardOrderSureActivity to its layout. It looks up each annotated field by id under a root
 * view, which is the window's decor view by default. It also routes clicks on the Alipay row, the
 * WeChat row and the next button to payByAli, payByWX and toNext. The click views are kept so that
 * unbind can detach their listeners after clearing the activity's fields.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.mvp.ui.widget.MyListView;

import com.hjq.bar.TitleBar;

public class CardOrderSureActivity_ViewBinding implements Unbinder {
    private CardOrderSureActivity target;

    private View aliPayView;
    private View wxPayView;
    private View nextView;

    public CardOrderSureActivity_ViewBinding(CardOrderSureActivity target) {
        // With no root given, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CardOrderSureActivity_ViewBinding(final CardOrderSureActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // description string names the field in that error.
        target.title_order_sure = Utils.findRequiredViewAsType(source, R.id.title_order_sure, "field 'title_order_sure'", TitleBar.class);
        target.lv_school = Utils.findRequiredViewAsType(source, R.id.lv_school, "field 'lv_school'", MyListView.class);
        target.cos_buy = Utils.findRequiredViewAsType(source, R.id.cos_buy, "field 'cos_buy'", TextView.class);
        target.cos_buy_one = Utils.findRequiredViewAsType(source, R.id.cos_buy_one, "field 'cos_buy_one'", TextView.class);
        target.tv_cos_buy_one = Utils.findRequiredViewAsType(source, R.id.tv_cos_buy_one, "field 'tv_cos_buy_one'", TextView.class);
        target.tv_cos_buy_two = Utils.findRequiredViewAsType(source, R.id.tv_cos_buy_two, "field 'tv_cos_buy_two'", TextView.class);
        target.tv_cos_buy_total = Utils.findRequiredViewAsType(source, R.id.tv_cos_buy_total, "field 'tv_cos_buy_total'", TextView.class);


        View aliView = Utils.findRequiredView(source, R.id.tv_cos_pay_ali, "field 'tv_cos_pay_ali' and method 'payByAli'");
        target.tv_cos_pay_ali = Utils.castView(aliView, R.id.tv_cos_pay_ali, "field 'tv_cos_pay_ali'", TextView.class);
        // Kept so that unbind can remove the listener later.
        aliPayView = aliView;
        // DebouncingOnClickListener ignores a click that follows another too quickly, which keeps
        // a double tap from running the handler twice.
        aliView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payByAli();
            }
        });

        View wxView = Utils.findRequiredView(source, R.id.tv_cos_pay_wx, "field 'tv_cos_pay_wx' and method 'payByWX'");
        target.tv_cos_pay_wx = Utils.castView(wxView, R.id.tv_cos_pay_wx, "field 'tv_cos_pay_wx'", TextView.class);
        wxPayView = wxView;
        wxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payByWX();
            }
        });

        // The next button has no field in the activity; only its view is kept, for the listener.
        View nextV = Utils.findRequiredView(source, R.id.btn_cos_next, "method 'toNext'");
        nextView = nextV;
        nextV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNext();
            }
        });
    }

    @Override
    public void unbind() {
        CardOrderSureActivity target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.title_order_sure = null;
        target.lv_school = null;
        target.cos_buy = null;
        target.cos_buy_one = null;
        target.tv_cos_buy_one = null;
        target.tv_cos_buy_two = null;
        target.tv_cos_buy_total = null;
        target.tv_cos_pay_ali = null;
        target.tv_cos_pay_wx = null;

        // Removing the listeners drops their references to the activity held by the views.
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        wxPayView.setOnClickListener(null);
        wxPayView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
