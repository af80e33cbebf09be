/*
 * Handles the first step of password recovery. The user enters a phone number, which is checked
 * locally before the presenter requests a captcha of the forget-password kind. On a successful
 * reply the screen opens InputCodeActivity carrying that number.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FindPwdContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.presenter.FindPwdPresenter;

import com.hjq.bar.TitleBar;

public class FindPwdActivity extends BaseMvpActivity<FindPwdPresenter> implements FindPwdContract.View {

    @BindView(R.id.title_findpwd)
    TitleBar titleBar;
    @BindView(R.id.et_find_phone)
    EditText etFindPhone;
    @BindView(R.id.btn_find_next)
    Button btnNext;

    @Override
    public void initView() {
        mPresenter = new FindPwdPresenter();
        mPresenter.attachView(this);

        titleBar.setOnTitleBarListener(this);
    }

    /**
     * The input is trimmed so surrounding spaces neither fail the mobile-number check nor get
     * sent; the field is read again on every call.
     */
    private String getPhone() {
        return etFindPhone.getText().toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_findpwd;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onSuccess(BaseObjectBean values) {
        // The server message is shown whether or not the request succeeded; only error code 0
        // moves on to the next screen.
        ToastUtils.show(values.getMessage());
        if (values.getError() == 0) {
            Intent intent = new Intent();
            intent.setClass(FindPwdActivity.this, InputCodeActivity.class);
            // The number is read from the field again here, so it is whatever the field holds when
            // the reply arrives.
            intent.putExtra(MyContents.INTENT_DATA_ACCOUNT, getPhone());
            startActivity(intent);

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

    @OnClick(R.id.btn_find_next)
    public void getVCode() {
        // Checks run in order: empty input gets one hint, and an invalid number gets another and
        // moves the cursor to the end of the field for correction. Only a valid number reaches the
        // captcha request.
        if (getPhone().isEmpty()) {
            ToastUtils.show(getResources().getString(R.string.password_phone_null));
            return;
        } else if (!CommonUtils.isMobileNumber(getPhone())) {
            ToastUtils.show(getResources().getString(R.string.phone_input_error));
            etFindPhone.requestFocus();
            etFindPhone.setSelection(getPhone().length());
            return;
        }

        mPresenter.getCaptcha(getPhone(),MyContents.CAPTCHA_FORGET_PWD);
    }
}
