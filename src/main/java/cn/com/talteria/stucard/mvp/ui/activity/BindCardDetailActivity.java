/*
 * Second step of card binding: it receives the BindCardDetailBean and the from value from the
 * previous screen, shows the card's fields and lets the user confirm a name. doBind sends the card
 * id and name through BindCardDetailPresenter, and onBindCardSuccess reacts to the reply. On
 * success it updates the locally stored card count and current card id, then opens
 * BindCardSuccessActivity with the same from value.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BindCardDetailContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BindCardDetailBean;
import cn.com.talteria.stucard.mvp.presenter.BindCardDetailPresenter;

import com.hjq.bar.TitleBar;

/**
 * 卡片信息：显示扫到的卡片，填写卡片名称后绑定
 */
public class BindCardDetailActivity extends BaseMvpActivity<BindCardDetailPresenter> implements BindCardDetailContract.View {

    @BindView(R.id.bcd_title)
    TitleBar bcd_title;
    @BindView(R.id.tv_bcd_mobile)
    TextView tv_bcd_mobile;
    @BindView(R.id.tv_bcd_imei)
    TextView tv_bcd_imei;
    @BindView(R.id.tv_bcd_sv)
    TextView tv_bcd_sv;
    @BindView(R.id.tv_bcd_time)
    TextView tv_bcd_time;
    @BindView(R.id.tv_bcd_phone_time)
    TextView tv_bcd_phone_time;
    @BindView(R.id.et_bcd_name)
    EditText et_bcd_name;

    private String from;
    /**
     * Set once in initView from the intent and read again in doBind and onBindCardSuccess.
     */
    private BindCardDetailBean bindCardDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_card_detail;
    }

    @Override
    public void initView() {
        mPresenter = new BindCardDetailPresenter();
        mPresenter.attachView(this);
        //绑定成功后由 BindCardSuccessActivity 关闭
        BaseApplication.addDestoryActivity(this, "BindCardDetailActivity");
        bcd_title.setOnTitleBarListener(this);
        bcd_title.setTitle(getResources().getString(R.string.bcd_title));

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // Precondition: the starting intent must carry this extra, as BindCardActivity does; the
        // lines below dereference it unconditionally.
        bindCardDetailBean = intent.getParcelableExtra("BindCardDetailBean");

        // Each line is a resource label followed directly by the value, with no separator added.
        tv_bcd_mobile.setText(getResources().getString(R.string.bcd_mobile) + bindCardDetailBean.getMobile());
        tv_bcd_imei.setText(getResources().getString(R.string.bcd_imei) + bindCardDetailBean.getImei());
        tv_bcd_sv.setText(getResources().getString(R.string.bcd_sv) + bindCardDetailBean.getSv());
        tv_bcd_time.setText(getResources().getString(R.string.bcd_time) + bindCardDetailBean.getTime());
        tv_bcd_phone_time.setText(getResources().getString(R.string.bcd_phone_time) + bindCardDetailBean.getPhone_time());
        // Prefills the name from the card so the user can keep or edit it.
        et_bcd_name.setText(bindCardDetailBean.getCard_name());
    }

    @OnClick(R.id.btn_bcd_bind)
    public void doBind() {
        String name = et_bcd_name.getText().toString().trim();
        // Whitespace-only names trim to empty and are refused before any request.
        if (name.isEmpty()) {
            ToastUtils.show(getResources().getString(R.string.bcd_name_hint));
            return;
        }
        // Concatenating with an empty string turns the int id into text, e.g. 42 becomes "42".
        mPresenter.bindCard(bindCardDetailBean.getCard_id() + "", name);
    }

    @Override
    public void onBindCardSuccess(BaseObjectBean base) {
        if (base.getError() != 0) {
            ToastUtils.show(base.getMessage());
        } else {
            //卡片数加一，新卡为当前卡
            int card_count = SharePreferencesUtils.getInt(MyContents.SP_CARD_COUNT, 0);
            // Counts up from the stored value, defaulting to 0: no entry gives 1, a stored 2 gives
            // 3. The count is not re-read from the server here.
            SharePreferencesUtils.putInt(MyContents.SP_CARD_COUNT, card_count + 1);
            // Makes the newly bound card the current one, replacing any previous id.
            SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CARD_ID, bindCardDetailBean.getCard_id());

            Intent intent = new Intent();
            intent.setClass(this, BindCardSuccessActivity.class);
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
