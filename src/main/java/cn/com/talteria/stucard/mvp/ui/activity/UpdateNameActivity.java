/*
 * Lets the user rename the current card. The input is filled in from the stored card name.
 * saveName reads the stored card id and the trimmed text and asks the presenter for the update. On
 * a good reply, onUpdateNameSuccess stores the new name, returns it to the caller as the "name"
 * extra with RESULT_OK, and closes the screen. Loading and error callbacks reach this screen from
 * the presenter through the view contract.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.text.InputFilter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.CustomCoinNameFilter;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.UpdateNameContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.presenter.UpdateNamePresenter;
import cn.com.talteria.stucard.mvp.ui.widget.ClearEditText;

import com.hjq.bar.TitleBar;

public class UpdateNameActivity extends BaseMvpActivity<UpdateNamePresenter> implements UpdateNameContract.View {

    @BindView(R.id.title_update_name) TitleBar title_update_name;
    @BindView(R.id.cet_update_name) ClearEditText cet_update_name;

    public int getLayoutId() {
        return R.layout.activity_update_name;
    }

    public void initView() {
        // The presenter is created and attached here, before any click can reach saveName, which
        // depends on it.
        mPresenter = new UpdateNamePresenter();
        mPresenter.attachView(this);
        title_update_name.setOnTitleBarListener(this);

        // Input is limited by CustomCoinNameFilter, built with the argument 8.
        cet_update_name.setFilters(new InputFilter[]{new CustomCoinNameFilter(8)});

        setName(SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_NAME, ""));
    }

    private void setName(String name){
        cet_update_name.setText(name);
    }

    private String getName(){
        return cet_update_name.getText().toString().trim();
    }

    public void onUpdateNameSuccess(BaseObjectBean bean) {
        // A nonzero error code counts as failure: only its message is shown, and both the stored
        // name and the screen stay as they are.
        if (bean.getError() != 0){
            ToastUtils.show(bean.getMessage());
        }else{
            SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_NAME, getName());
            Intent mIntent = new Intent(this ,CardInfoActivity.class);
            mIntent.putExtra("name", getName());
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    public void showLoading() {
        ProgressDialog.getInstance().show(UpdateNameActivity.this);
    }

    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @OnClick({R.id.btn_update_name})
    public void saveName(){
        // If no card id is stored, -1 is used, and it is still sent as the string "-1".
        int id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
        String name = getName();
        if (name.isEmpty()){
            ToastUtils.show("昵称不可为空");
        }else{
            mPresenter.updateName(id + "", name);
        }
    }

}
