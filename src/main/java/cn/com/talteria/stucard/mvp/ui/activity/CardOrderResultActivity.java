/*
 * Shows the outcome of a card order as either a success or a failure layout, chosen by the integer
 * "result" extra. It offers buttons to order again, go home or view the order, and it blocks the
 * system back key so the user must leave through one of those buttons.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;

public class CardOrderResultActivity extends BaseActivity {

    @BindView(R.id.layout_failure)
    ConstraintLayout layout_failure;
    @BindView(R.id.layout_success)
    ConstraintLayout layout_success;

    /**
     * Stays -1 when the extra is absent.
     */
    private int result = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_order_result;
    }

    @Override
    public void initView() {
        result = getIntent().getIntExtra("result", -1);
        initData();
    }

    /**
     * 1 shows success and 0 shows failure. Any other value, including the default -1, leaves both
     * layouts as the XML defines them.
     */
    private void initData() {
        if(result == 1){
            //yes
            layout_success.setVisibility(View.VISIBLE);
            layout_failure.setVisibility(View.GONE);
        } else if (result == 0){
            //no
            layout_success.setVisibility(View.GONE);
            layout_failure.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_re_order)
    public void reOrder(){
        // CLEAR_TOP brings back an existing BuyWayActivity and removes the screens above it,
        // instead of stacking a new copy.
        Intent intent = new Intent(CardOrderResultActivity.this, BuyWayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.btn_cor_home)
    public void toHome(){
        Intent intent = new Intent(CardOrderResultActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.btn_cor_get_order)
    public void getOrder(){
        Intent intent = new Intent(CardOrderResultActivity.this, OrderDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Consumes the back key without calling super, so this screen can be left only through its
     * buttons.
     */
    @Override
    public void onBackPressed() {
        //重写之后就不会触发后退按钮了
        return;
    }
}
