/*
 * Collects the verification code and new password for the account passed in the intent, then asks
 * the presenter to set the password. A 60-second countdown starts on entry and on each resend,
 * locking the resend button until it ends. Resending calls reGetCaptcha with the forget-password
 * captcha type. On a zero error code the screen returns to LoginActivity, and the timer is
 * cancelled in onDestroy.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.InputCodeContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.presenter.InputCodePresenter;

import com.hjq.bar.TitleBar;

/**
 * 找回密码：输入验证码和新密码
 */
public class InputCodeActivity extends BaseMvpActivity<InputCodePresenter> implements InputCodeContract.View {

    @BindView(R.id.title_input_code)
    TitleBar titleBar;
    @BindView(R.id.tv_input_code_account)
    TextView tvAccount;
    @BindView(R.id.et_input_code)
    EditText etCode;
    @BindView(R.id.btn_input_code_reget)
    Button btnCode;
    @BindView(R.id.et_input_code_pwd)
    EditText etPwd;

    /**
     * Taken from the intent extra and reused for the label, for resending and for setPwd; it is
     * null if the extra is missing.
     */
    private String account;
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    public void initView() {
        mPresenter = new InputCodePresenter();
        mPresenter.attachView(this);

        titleBar.setTitle(getResources().getString(R.string.input_code_title));
        titleBar.setOnTitleBarListener(this);

        account = getIntent().getStringExtra(MyContents.INTENT_DATA_ACCOUNT);
        // The string resource formats the account into the label.
        tvAccount.setText(getResources().getString(R.string.input_code_account, account));

        initTimer();
        //上一页刚发送了验证码，开始倒计时
        timer.start();
    }

    private void initTimer() {
        // Runs 60000 ms with a 1000 ms tick, and the label shows whole seconds left; 59999 ms
        // shows 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick reapplies the disabled look, so the button stays locked for the whole
                // countdown.
                btnCode.setText(getResources().getString(R.string.register_reget_code) + "(" + millisUntilFinished / 1000 + ")");
                btnCode.setTextColor(getResources().getColor(R.color.text_countdown));
                btnCode.setEnabled(false);
                btnCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                btnCode.setText(getResources().getString(R.string.register_reget_code));
                btnCode.setTextColor(getResources().getColor(R.color.colorButton));
                btnCode.setEnabled(true);
                btnCode.setClickable(true);
            }
        };
    }

    //重新获取验证码
    @OnClick(R.id.btn_input_code_reget)
    public void reGetCode() {
        // The timer starts before the request is sent, so the button locks even when the request
        // fails.
        timer.start();
        mPresenter.reGetCaptcha(account, MyContents.CAPTCHA_FORGET_PWD);
    }

    //设置新密码，接口参数顺序为 (account, password, captcha)
    @OnClick(R.id.btn_input_code_commit)
    public void doSetPwd() {
        // The code is checked before the password, so with both fields empty only the code hint
        // appears.
        if (getCode().isEmpty()) {
            ToastUtils.show(getResources().getString(R.string.register_code_null));
            return;
        } else if (getPwd().isEmpty()) {
            ToastUtils.show(getResources().getString(R.string.register_pwd_null));
            return;
        }
        // Both values are trimmed, so spaces around the password are not sent.
        mPresenter.setPwd(account, getPwd(), getCode());
    }

    private String getCode() {
        return etCode.getText().toString().trim();
    }

    private String getPwd() {
        return etPwd.getText().toString().trim();
    }

    @Override
    public void onGetCaptchaSuccess(BaseObjectBean base) {
        // Shown whatever the error code is.
        ToastUtils.show(base.getMessage());
    }

    @Override
    public void onSetPwdSuccess(BaseObjectBean base) {
        // The server message is shown on failure too; only success leaves the screen.
        ToastUtils.show(base.getMessage());
        if (base.getError() == 0) {
            //回到登录界面，用新密码登录
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and drops the
            // screens above it, instead of stacking a new login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks once the activity is gone, since onTick touches the button.
        timer.cancel();
    }
}
