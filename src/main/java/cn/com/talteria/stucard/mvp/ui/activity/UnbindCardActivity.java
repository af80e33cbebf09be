/*
 * Shows the phone number of the current card and, after the user confirms in a dialog, asks the
 * presenter to unbind that card. A successful reply lowers the stored card count and clears the
 * stored current card id. When no card remains the app restarts at BindCardActivity in a fresh
 * task; otherwise this screen just closes. A reply with a non-zero error only shows its message
 * and changes nothing stored.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.UnbindCardContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.presenter.UnbindCardPresenter;
import cn.com.talteria.stucard.mvp.ui.widget.CustomDialog;

import com.hjq.bar.TitleBar;

public class UnbindCardActivity extends BaseMvpActivity<UnbindCardPresenter> implements UnbindCardContract.View {

    @BindView(R.id.title_unbind_card)
    TitleBar title_unbind_card;

    @BindView(R.id.tv_unbind_num)
    TextView tv_unbind_num;

    @Override
    public void initView() {
        mPresenter = new UnbindCardPresenter();
        mPresenter.attachView(this);
        title_unbind_card.setOnTitleBarListener(this);
        //显示当前卡的手机号
        String phone_num = SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_PHONE, "");
        String unbind_phone_num = getResources().getString(R.string.unbind_card_num);
        unbind_phone_num = String.format(unbind_phone_num, phone_num);
        tv_unbind_num.setText(unbind_phone_num);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_card;
    }

    @Override
    public void onUnBindCardSuccess(BaseObjectBean data) {
        if (data.getError()!=0) {
            ToastUtils.show(data.getMessage());
        } else {
            // Defaults to 0, so with no stored count the result is -1 and still counts as no cards
            // left. Example: 1 becomes 0 and opens binding; 3 becomes 2 and finishes.
            int current_card_count = SharePreferencesUtils.getInt(MyContents.SP_CARD_COUNT, 0);
            current_card_count--;
            SharePreferencesUtils.putInt(MyContents.SP_CARD_COUNT, current_card_count);
            // -1 is the "no current card" value that other screens read, such as TrailActivity
            // skipping its request.
            SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CARD_ID, -1);
            if (current_card_count < 1) {
                Intent intent = new Intent(UnbindCardActivity.this, BindCardActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the current task, so Back
                // cannot return to screens of the card just unbound.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(intent);
            } else {
                finish();
            }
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
    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @OnClick(R.id.btn_unbind_card)
    public void unBindCard(){
        CustomDialog dialog = new CustomDialog(this);
        // Read when the dialog is built; with no current card the request carries "-1".
        int card_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);

        dialog.setTitle(getResources().getString(R.string.unbind_card_dialog)).setSingle(false)
                .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The result arrives later through onUnBindCardSuccess or onError, so the
                        // dialog closes right after the request is sent.
                        mPresenter.unbindCard(card_id + "");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();

    }
}
