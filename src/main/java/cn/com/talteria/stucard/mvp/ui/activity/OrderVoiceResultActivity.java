/*
 * Shows whether a voice order succeeded, from the int extra "result" that OrderVoiceActivity
 * passes as 1 or 0. The action button, the system back key and the title bar's left button all
 * leave through goOut. On success it returns to MainActivity with CLEAR_TOP; on failure it
 * finishes and uncovers the payment page behind it. With any other value nothing is filled in, and
 * none of the three exits does anything.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;

import com.hjq.bar.TitleBar;

/**
 * 下单结果
 */
public class OrderVoiceResultActivity extends BaseActivity {
    @BindView(R.id.title_ovr)
    TitleBar title_ovr;
    @BindView(R.id.iv_ovr)
    ImageView iv_ovr;
    @BindView(R.id.tv_ovr)
    TextView tv_ovr;
    @BindView(R.id.btn_ovr)
    Button btn_ovr;

    /**
     * Starts at -1 and is overwritten in initView; it stays -1 when the extra is missing.
     */
    private int result = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_voice_result;
    }

    @Override
    public void initView() {
        // Registers this activity for title bar clicks, so onLeftClick below receives the left
        // button.
        title_ovr.setOnTitleBarListener(this);
        result = getIntent().getIntExtra("result", -1);

        initData();
    }

    private void initData() {
        if (result == 1) {
            title_ovr.setTitle(getResources().getString(R.string.order_voice_success));
            iv_ovr.setImageResource(R.mipmap.bind_success);
            tv_ovr.setText(getResources().getString(R.string.order_voice_success));
            btn_ovr.setText(getResources().getString(R.string.order_back));
        } else if (result == 0) {
            title_ovr.setTitle(getResources().getString(R.string.order_voice_fail));
            iv_ovr.setImageResource(R.mipmap.card_order_fail);
            tv_ovr.setText(getResources().getString(R.string.order_voice_fail));
            btn_ovr.setText(getResources().getString(R.string.order_voice_renew));
        }
    }

    @OnClick(R.id.btn_ovr)
    public void doBtn() {
        goOut();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through goOut instead of super, so with a result other than 0 or 1 the
        // back key does nothing.
        goOut();
    }

    @Override
    public void onLeftClick(View v) {
        goOut();
    }

    private void goOut() {
        if (result == 1) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.putExtra("from", "order");
            // CLEAR_TOP finishes the activities above an existing MainActivity in the task,
            // including this page and the payment page.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (result == 0) {
            finish();
        }
    }
}
