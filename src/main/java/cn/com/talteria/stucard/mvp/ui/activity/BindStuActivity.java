/*
 * First step of binding a student: the user types a student number, BindStuPresenter looks it up,
 * and onGetBindDetailSuccess decides what happens. A zero error code opens StuDetailActivity with
 * the returned BindDetailBean and the from value received by this screen; any other code just
 * shows the message.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BindStuContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BindDetailBean;
import cn.com.talteria.stucard.mvp.presenter.BindStuPresenter;

import com.hjq.bar.TitleBar;

/**
 * 绑定学生：输入学号查询学生
 */
public class BindStuActivity extends BaseMvpActivity<BindStuPresenter> implements BindStuContract.View {

    @BindView(R.id.bs_title)
    TitleBar bs_title;
    @BindView(R.id.et_bs_stu_no)
    EditText et_bs_stu_no;

    /**
     * Taken from the launching intent's from extra; may be null, and is forwarded unchanged.
     */
    private String intentFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_stu;
    }

    @Override
    public void initView() {
        mPresenter = new BindStuPresenter();
        mPresenter.attachView(this);

        //绑定成功后一并关闭
        BaseApplication.addDestoryActivity(this, "BindStuActivity");
        bs_title.setOnTitleBarListener(this);
        bs_title.setTitle(getResources().getString(R.string.bs_title));
        intentFrom = getIntent().getStringExtra("from");
    }

    @OnClick(R.id.btn_bs_next)
    public void doNext() {
        String stuNo = et_bs_stu_no.getText().toString().trim();
        // TextUtils.isEmpty also covers null, though a trimmed string here is never null;
        // spaces-only input ends up empty and is refused.
        if (TextUtils.isEmpty(stuNo)) {
            ToastUtils.show(getResources().getString(R.string.bs_stu_no_hint));
            return;
        }
        mPresenter.bindDetail(stuNo);
    }

    @Override
    public void onGetBindDetailSuccess(BaseObjectBean<BindDetailBean> base) {
        if (base.getError() != 0) {
            ToastUtils.show(base.getMessage());
        } else {
            Intent intent = new Intent(this, StuDetailActivity.class);
            intent.putExtra("from", intentFrom);
            intent.putExtra("BindDetailBean", base.getData());
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        // Shows the dialog with a fixed message, unlike the card screens above that use the
        // one-argument form.
        ProgressDialog.getInstance().show(this, "加载中...");
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable t) {
        // Any Throwable reported by the presenter is shown only as its message text, which may be
        // null.
        ToastUtils.show(t.getMessage());
    }
}
