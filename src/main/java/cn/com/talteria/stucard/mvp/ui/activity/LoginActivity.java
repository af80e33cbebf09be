/*
 * Shows the phone-and-password login screen and turns a login reply into stored session data and
 * the next screen. A tap on the login button checks the input, asks the LoginPresenter to log in
 * and shows a progress dialog; the presenter then calls onSuccess or onError. On success the
 * token, phone and card count go into shared preferences, the phone becomes the push alias, and
 * the card count picks the main screen or the card-binding screen. initView has to run first,
 * because it creates and attaches mPresenter.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.TagAliasOperatorHelper;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.LoginContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.LoginBean;
import cn.com.talteria.stucard.mvp.presenter.LoginPresenter;

import com.google.gson.Gson;

/**
 * 登录界面
 */

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.btn_login_commit)
    Button btnLogin;
    @BindView(R.id.img_btn_pwd_visible)
    ImageButton imgBtnShowPwd;
    @BindView(R.id.tv_register_now)
    TextView tvRegister;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    /**
     * Tracks whether the password is shown as plain text; showPwd flips it, and it starts false to
     * match the masked field.
     */
    private boolean showPwd = false;



    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Translucent status and navigation bars let the layout draw behind them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // The presenter is created and attached here, so doLogin must not run before initView.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        doRegister();
    }

    /**
     * Only characters 9 to 12 of the string become a link, since end index 13 is exclusive. The
     * string must be at least 13 characters long or setSpan throws. Tapping the link opens
     * RegisterActivity and closes this screen.
     */
    private void doRegister() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getResources().getString(R.string.register_now));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.selector_text_red));
                ds.setUnderlineText(false);//设置前景色为红色，并去掉下划线
            }
        }, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
        // hides the press colour.
        tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegister.setText(ssb);
        tvRegister.setHighlightColor(getResources().getColor(R.color.bar_transparent));
    }

    /**
     * Both getters trim whitespace, so a field holding only spaces counts as empty in doLogin.
     */
    private String getPhone() {
        return etLoginPhone.getText().toString().trim();
    }

    private String getPassword() {
        return etLoginPassword.getText().toString().trim();
    }

    @Override
    public void onSuccess(BaseObjectBean baseBean) {
        // A non-zero error code means the server refused the login: its message is shown, the
        // dialog is closed and nothing is stored.
        if (baseBean.getError() != 0) {
            ToastUtils.show(baseBean.getMessage());
            hideLoading();
            return;
        }
        // getData() is turned into text with toString and then parsed by Gson into LoginBean.
        LoginBean loginBean = new Gson().fromJson(baseBean.getData().toString(), LoginBean.class);
        String token = loginBean.getAccess_token();
        SharePreferencesUtils.putString(MyContents.SP_TOKEN, token);
        SharePreferencesUtils.putString(MyContents.SP_ACCOUNT_MOBILE, getPhone());
        int card_count = loginBean.getCard_count();
        SharePreferencesUtils.putInt(MyContents.SP_CARD_COUNT, card_count);

        //设置推送别名
        setPushAlias(getPhone());

        //跳转
        ToastUtils.show(getResources().getString(R.string.login_success));
        // The dialog is not closed on this path; both branches call finish, and onDestroy then
        // dismisses it. For example, card_count 0 leads to the bind screen and 2 leads to the main
        // screen.
        if (card_count > 0) {
            //已经绑定了卡，直接启动到主页面
            intentToMain();
        } else {
            //没有绑定卡，启动到绑定卡页面
            intentToBind();
        }
    }

    /**
     * 设置推送别名
     */
    private void setPushAlias(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.alias = alias;
        // The shared sequence counter is raised before use, so each alias request carries a new
        // number.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    public void onError(Throwable e) {
        // Request or parsing failures show the throwable's message and close the dialog so the
        // user can try again.
        ToastUtils.show(e.getMessage());
        hideLoading();
    }

    @Override
    public void showLoading() {
        ProgressDialog.getInstance().show(this, "登录中...");
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @OnClick(R.id.btn_login_commit)
    public void doLogin() {
        // Checks run in order: first both fields must be non-empty, then the phone format; only
        // after both does the request go out.
        if (!getPhone().isEmpty() && !getPassword().isEmpty()) {
            //检查电话号码格式
            if (!CommonUtils.isMobileNumber(getPhone())) {
                ToastUtils.show(getResources().getString(R.string.phone_input_error));
                // On a bad number the phone field gets focus with the cursor at its end, ready for
                // correction.
                etLoginPhone.requestFocus();
                etLoginPhone.setSelection(getPhone().length());
                return;
            }
            mPresenter.login(getPhone(), getPassword());
            showLoading();
        } else {
            ToastUtils.show(getResources().getString(R.string.phone_pwd_empty));
        }
    }


    /**
     * Dismissing here keeps the progress dialog from outliving the activity once finish is called
     * after a successful login.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    @OnClick(R.id.img_btn_pwd_visible)
    public void showPwd() {
        if (!showPwd) {
            showPwd = true;
            imgBtnShowPwd.setBackgroundResource(R.drawable.pwd_visibility_24dp);
            // Changing the transformation method moves the cursor, so each branch puts it back at
            // the end of the text.
            etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etLoginPassword.setSelection(getPassword().length());
        } else {
            showPwd = false;
            imgBtnShowPwd.setBackgroundResource(R.drawable.pwd_visibility_off_24dp);
            etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etLoginPassword.setSelection(getPassword().length());
        }
    }

    @OnClick(R.id.tv_login_forget)
    public void forgotPwd() {
        Intent intent = new Intent();
        intent.setClass(this, FindPwdActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到主界面
     */
    private void intentToMain() {
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        //关闭Index界面
        BaseApplication.destoryActivity("IndexActivity");
        // Finishing removes the login screen from the back stack, so Back does not return to it.
        finish();
    }


    /**
     * 跳转到绑定界面
     */
    private void intentToBind() {
        Intent intent = new Intent();
        intent.setClass(this, BindCardActivity.class);
        // The "from" extra names this screen as the caller for BindCardActivity.
        intent.putExtra("from", "LoginActivity");
        startActivity(intent);
        //关闭Index界面
        BaseApplication.destoryActivity("IndexActivity");
        finish();
    }

}
