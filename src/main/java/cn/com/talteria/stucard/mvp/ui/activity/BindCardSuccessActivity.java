package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgInitCardFromNet;

import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑卡成功
 */
public class BindCardSuccessActivity extends BaseActivity {
    @BindView(R.id.bcs_title)
    TitleBar bcs_title;
    @BindView(R.id.btn_bcs)
    Button btn_bcs;

    private String from;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_card_success;
    }

    @Override
    public void initView() {
        bcs_title.setOnTitleBarListener(this);
        bcs_title.setTitle(getResources().getString(R.string.bcs_success));

        // from decides both the button text and where goOut leads. Null or unknown values take the
        // last branch, back to MainActivity.
        from = getIntent().getStringExtra("from");
        if ("LoginActivity".equals(from)) {
            btn_bcs.setText(getResources().getString(R.string.bcs_bind_stu));
        } else {
            btn_bcs.setText(getResources().getString(R.string.bcs_done));
        }
    }

    @OnClick(R.id.btn_bcs)
    public void doBtn() {
        goOut();
    }

    /**
     * The back key and the title-bar back go through the same exit as the button, so the bind
     * pages are always closed.
     */
    @Override
    public void onBackPressed() {
        goOut();
    }

    @Override
    public void onLeftClick(View v) {
        goOut();
    }

    private void goOut() {
        //关闭绑卡页面
        BaseApplication.destoryActivity("BindCardActivity");
        BaseApplication.destoryActivity("BindCardDetailActivity");
        if ("LoginActivity".equals(from)) {
            //首次登录绑卡后，继续绑定学生
            Intent intent = new Intent();
            intent.setClass(this, BindStuActivity.class);
            intent.putExtra("from", "LoginActivity");
            startActivity(intent);
        } else if ("MineFragment".equals(from)) {
            //通知主页面重新获取卡片
            EventBus.getDefault().post(new MsgInitCardFromNet(EventContents.EB_INIT_CARD_FROM_NET));
        } else {
            //解绑后重新绑卡、宣传页或选择订单绑卡：回到主页面
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainActivity instead of stacking
            // a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Runs on every branch, including the event-only MineFragment case.
        finish();
    }
}
