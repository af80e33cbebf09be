/*
 * Lets the user add a card by typing its number or scanning a code; either path asks
 * BindCardPresenter for the card's details. The presenter reports back through
 * onGetBindDetailSuccess, showLoading, hideLoading or onError. On a zero error code the details
 * and the from value are forwarded to BindCardDetailActivity; any other code only shows the server
 * message.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BindCardContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BindCardDetailBean;
import cn.com.talteria.stucard.mvp.presenter.BindCardPresenter;

import com.hjq.bar.TitleBar;

/**
 * 添加卡片：扫描卡片二维码或输入卡片编号
 */
public class BindCardActivity extends BaseMvpActivity<BindCardPresenter> implements BindCardContract.View {
    /**
     * Request code passed to startActivityForResult so onActivityResult can tell the scan result
     * apart.
     */
    public static final int REQ_CODE = 1001;

    @BindView(R.id.bind_card_title)
    TitleBar bind_card_title;
    @BindView(R.id.et_bind_card_sn)
    EditText et_bind_card_sn;

    private String from;                    //从哪个页面进入：LoginActivity、MineFragment 或空

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    public void initView() {
        // The presenter must be attached before any click can reach mPresenter.
        mPresenter = new BindCardPresenter();
        mPresenter.attachView(this);
        //绑定成功后由 BindCardSuccessActivity 关闭
        BaseApplication.addDestoryActivity(this, "BindCardActivity");
        bind_card_title.setOnTitleBarListener(this);
        bind_card_title.setTitle(getResources().getString(R.string.bc_title));

        // May be null when the caller sets no extra; it is passed on unchanged.
        from = getIntent().getStringExtra("from");
    }

    @OnClick(R.id.btn_bind_card_scan)
    public void toScan() {
        Intent intent = new Intent();
        intent.setClass(this, CaptureActivity.class);
        startActivityForResult(intent, REQ_CODE);
    }

    @OnClick(R.id.btn_bind_card_next)
    public void doNext() {
        String sn = et_bind_card_sn.getText().toString().trim();
        // Trimmed first, so input of only spaces counts as empty and no request is made.
        if (sn.isEmpty()) {
            ToastUtils.show(getResources().getString(R.string.bc_sn_hint));
            return;
        }
        mPresenter.getBindDetail(sn);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass; a cancelled scan or another request code leaves the field
        // untouched.
        if (data != null && resultCode == RESULT_OK && requestCode == REQ_CODE) {
            String barCode = data.getStringExtra("barCode");
            et_bind_card_sn.setText(barCode);
            // The scanned text goes to the presenter directly, without doNext's empty check.
            mPresenter.getBindDetail(barCode);
        }
    }

    @Override
    public void onGetBindDetailSuccess(BaseObjectBean<BindCardDetailBean> base) {
        // Any nonzero error, for example 1, stops here with the message; only 0 opens the detail
        // screen.
        if (base.getError() != 0) {
            ToastUtils.show(base.getMessage());
        } else {
            Intent intent = new Intent();
            intent.setClass(this, BindCardDetailActivity.class);
            intent.putExtra("BindCardDetailBean", base.getData());
            intent.putExtra("from", from);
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

    @Override
    public void onError(Throwable t) {
        ToastUtils.show(t.getMessage());
    }
}
