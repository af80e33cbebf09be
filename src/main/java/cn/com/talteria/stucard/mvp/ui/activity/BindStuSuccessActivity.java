package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BindStuSuccessContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.presenter.BindStuSuccessPresenter;

import com.google.gson.internal.LinkedTreeMap;
import com.hjq.bar.TitleBar;

/**
 * 绑定学生成功
 */
public class BindStuSuccessActivity extends BaseMvpActivity<BindStuSuccessPresenter> implements BindStuSuccessContract.View {

    @BindView(R.id.bss_title)
    TitleBar bss_title;
    @BindView(R.id.tv_bss_time)
    TextView tv_bss_time;

    private String intentFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_stu_success;
    }

    @Override
    public void initView() {
        // The view is attached before getBindTime, so the callback finds a view.
        mPresenter = new BindStuSuccessPresenter();
        mPresenter.attachView(this);
        bss_title.setOnTitleBarListener(this);
        intentFrom = getIntent().getStringExtra("from");

        //关闭绑定过程中的界面（学号、学生信息、刷脸）
        BaseApplication.destoryActivity("BindStuActivity");
        BaseApplication.destoryActivity("StuDetailActivity");
        BaseApplication.destoryActivity("FaceActivity");

        mPresenter.getBindTime();
    }

    @Override
    public void onGetBindTimeSuccess(BaseObjectBean base) {
        if (base.getError() != 0) {
            ToastUtils.show(base.getMessage());
        } else {
            // Gson gives bind_at as a Double inside a LinkedTreeMap. A missing key or a value of
            // another type throws here.
            long bindAt = ((Double) ((LinkedTreeMap) base.getData()).get("bind_at")).longValue();
            tv_bss_time.setText(getResources().getString(R.string.bss_bind_time) + MyDateUtils.timeStamp2Date(bindAt, "yyyy-MM-dd HH:mm"));
        }
    }

    @OnClick(R.id.btn_bss_done)
    public void done() {
        // Only the first-login flow opens MainActivity. Otherwise, finishing returns to the page
        // underneath.
        if ("LoginActivity".equals(intentFrom)) {
            //首次登录绑定完成，进入主页面
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The title-bar back and the back key act like Done, so the first-login flow still reaches
     * MainActivity.
     */
    @Override
    public void onLeftClick(View v) {
        done();
    }

    @Override
    public void onBackPressed() {
        done();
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
    public void onError(Throwable t) {
        ToastUtils.show(t.getMessage());
    }
}
