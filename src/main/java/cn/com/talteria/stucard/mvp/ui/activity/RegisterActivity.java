/*
 * Runs the sign-up screen: a phone number, SMS code and password are checked locally and then sent
 * through the presenter, whose replies come back as onCaptchaSuccess and onRegisterSuccess. Two
 * text views get clickable regions built from string resources, one leading to login and two to
 * the agreement and policy pages. A 60-second countdown locks the code button after each code
 * request and is cancelled when the screen is destroyed. A successful registration replaces this
 * screen with the login screen.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.RegisterContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.presenter.RegisterPresenter;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.et_register_phone)
    EditText etPhone;
    @BindView(R.id.et_register_code)
    EditText etCode;
    @BindView(R.id.et_register_pwd)
    EditText etPwd;
    @BindView(R.id.btn_register_code)
    Button btnCode;
    @BindView(R.id.tv_login_now)
    TextView tvToLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_register_agreement)
    TextView tv_register_agreement;

    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        //全透明实现
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the status and navigation bars are made translucent, so the
            // layout draws behind them.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Created and attached before the spans and timer are set up, so every button handler can
        // use it.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);

        toLogin();

        toAgreement();

        initTimer();
    }

    /**
     * Makes part of the login_now text clickable to open the login screen. The span covers
     * character offsets 8 to 12 of the resource string, so any edit to that text, including a
     * translation, must keep those positions; setSpan throws if the string is shorter than 12
     * characters.
     */
    private void toLogin() {
        SpannableStringBuilder string = new SpannableStringBuilder();
        string.append(getResources().getString(R.string.login_now));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                intentToLogin();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Recolors the span and drops the default link underline.
                ds.setColor(getResources().getColor(R.color.selector_text_red));
                ds.setUnderlineText(false);
            }
        };

        string.setSpan(clickableSpan, 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the text would
        // not react.
        tvToLogin.setMovementMethod(LinkMovementMethod.getInstance());
        tvToLogin.setText(string);
        // A transparent highlight hides the default background flash when the span is pressed.
        tvToLogin.setHighlightColor(getResources().getColor(R.color.bar_transparent));
    }

    private void toAgreement() {
        SpannableStringBuilder string = new SpannableStringBuilder();
        string.append(getResources().getString(R.string.register_agreement));

        ClickableSpan clickableSpanAgreement = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                intentToAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.selector_text_orange));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpanPolicy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                intentToPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.selector_text_orange));
                ds.setUnderlineText(false);
            }
        };

        // Offsets 14 to 20 and 21 to 27 of register_agreement mark the agreement and policy parts,
        // with the one character between them left plain; both ranges depend on the resource text
        // keeping its layout.
        string.setSpan(clickableSpanAgreement, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(clickableSpanPolicy, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_register_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_register_agreement.setText(string);
        tv_register_agreement.setHighlightColor(getResources().getColor(R.color.bar_transparent));
    }

    private void initTimer() {
        // Counts down 60000 ms in 1000 ms steps. Each tick shows the whole seconds left, so 45000
        // ms gives the retry label followed by (45), and keeps the button disabled; onFinish
        // restores the plain label, color and clickability.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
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

    /**
     * An invalid number gets a toast and the cursor moves to the end of the phone field. A valid
     * one starts the countdown at once, before the presenter replies, and requests a code for
     * registration.
     */
    @OnClick(R.id.btn_register_code)
    public void doGetCode() {
        if (!CommonUtils.isMobileNumber(getPhone())) {
            ToastUtils.show(getResources().getString(R.string.phone_input_error));
            etPhone.requestFocus();
            etPhone.setSelection(getPhone().length());
        } else {
            timer.start();
            mPresenter.getCaptcha(getPhone(), MyContents.CAPTCHA_REGISTER);
        }
    }

    @OnClick(R.id.btn_register)
    public void doRegister() {
        if (checkEdits()) {
            mPresenter.doRegister(getPhone(), getPwd(), getCode());
        }
    }

    /**
     * Checks phone, code and password in that order and stops at the first failure, so only one
     * toast is shown; the getters trim, so whitespace-only input counts as empty.
     */
    private boolean checkEdits() {
        if (!CommonUtils.isMobileNumber(getPhone())) {
            ToastUtils.show(getResources().getString(R.string.phone_input_error));
            etPhone.requestFocus();
            etPhone.setSelection(getPhone().length());
            return false;
        } else if (getCode().isEmpty()) {
            ToastUtils.show(getResources().getString(R.string.register_code_null));
            return false;
        } else if (getPwd().isEmpty()) {
            ToastUtils.show(getResources().getString(R.string.register_pwd_null));
            return false;
        }
        return true;
    }

    /**
     * finish removes this screen, so going back from login does not return to the filled-in form.
     */
    private void intentToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void intentToAgreement() {
        Intent intent = new Intent();
        intent.setClass(this, AgreementActivity.class);
        startActivity(intent);
    }

    private void intentToPolicy() {
        Intent intent = new Intent();
        intent.setClass(this, PolicyActivity.class);
        startActivity(intent);
    }

    private String getPhone() {
        return etPhone.getText().toString().trim();
    }

    private String getCode() {
        return etCode.getText().toString().trim();
    }

    private String getPwd() {
        return etPwd.getText().toString().trim();
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.show(t.getMessage());
    }

    /**
     * Shows the server message whatever the outcome; the countdown keeps running either way.
     */
    @Override
    public void onCaptchaSuccess(BaseObjectBean baseObjectBean) {
        ToastUtils.show(baseObjectBean.getMessage());
    }

    @Override
    public void onRegisterSuccess(BaseObjectBean baseObjectBean) {
        // The message is always shown, but only error code 0 leads on to the login screen.
        ToastUtils.show(baseObjectBean.getMessage());
        if (baseObjectBean.getError() == 0) {
            intentToLogin();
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the button after the screen is gone.
        timer.cancel();
    }
}
