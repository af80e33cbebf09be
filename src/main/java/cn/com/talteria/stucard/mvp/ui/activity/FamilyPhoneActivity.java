/*
 * Loads up to five family name and phone pairs for the card whose id is stored in shared
 * preferences, and lets the user save each pair on its own. Every onResume posts a delayed message
 * to mHandler, which asks the presenter for the data; onGetFamilySuccess fills the five rows and
 * the remaining-changes counter. Each commit handler checks that counter and the row's inputs,
 * then calls setFamily with the row's slot index "0" to "4"; onSetFamilySuccess writes the new
 * counter back. The text of tv_modify_num is the shared state that links the load, the save and
 * the click guards.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FamilyPhoneContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.FamilyBean;
import cn.com.talteria.stucard.mvp.model.entity.FamilyPhoneBean;
import cn.com.talteria.stucard.mvp.presenter.FamilyPhonePresenter;
import cn.com.talteria.stucard.mvp.ui.widget.ClearEditText;

import com.example.jianfeng.wisdomprogresshud.WisdomProgressHUD;
import com.google.gson.internal.LinkedTreeMap;
import com.hjq.bar.TitleBar;

public class FamilyPhoneActivity extends BaseMvpActivity<FamilyPhonePresenter> implements FamilyPhoneContract.View {
    @BindView(R.id.container_family)
    ConstraintLayout constraintLayout;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.title_family_phone)
    TitleBar titleBar;

    @BindView(R.id.et_family_one_nick)
    EditText et_family_one_nick;
    @BindView(R.id.et_family_one_phone)
    ClearEditText et_family_one_phone;
    @BindView(R.id.iv_commit_one)
    ImageView iv_commit_one;

    @BindView(R.id.et_family_two_nick)
    EditText et_family_two_nick;
    @BindView(R.id.et_family_two_phone)
    ClearEditText et_family_two_phone;
    @BindView(R.id.iv_commit_two)
    ImageView iv_commit_two;

    @BindView(R.id.et_family_three_nick)
    EditText et_family_three_nick;
    @BindView(R.id.et_family_three_phone)
    ClearEditText et_family_three_phone;
    @BindView(R.id.iv_commit_three)
    ImageView iv_commit_three;

    @BindView(R.id.et_family_four_nick)
    EditText et_family_four_nick;
    @BindView(R.id.et_family_four_phone)
    ClearEditText et_family_four_phone;
    @BindView(R.id.iv_commit_four)
    ImageView iv_commit_four;

    @BindView(R.id.et_family_five_nick)
    EditText et_family_five_nick;
    @BindView(R.id.et_family_five_phone)
    ClearEditText et_family_five_phone;
    @BindView(R.id.iv_commit_five)
    ImageView iv_commit_five;

    @BindView(R.id.tv_modify_num)
    TextView tv_modify_num;

    /**
     * Holds -1 when no card id is stored; in that case the handler skips the fetch, and the commit
     * handlers would send "-1" as the id.
     */
    private int cardId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_phone;
    }

    @Override
    public void initView() {
        // The presenter must be attached here, before onResume's delayed message can reach
        // mHandler and call getFamily.
        mPresenter = new FamilyPhonePresenter();
        mPresenter.attachView(this);

        // The overlay stays visible until a load result, an error, or the handler's no-fetch
        // branch hides it.
        ll_loading.setVisibility(View.VISIBLE);
        titleBar.setOnTitleBarListener(this);

        cardId = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
    }

    /**
     * The handler is built during field initialisation, so its callback runs on the looper of the
     * thread that constructs the activity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A fetch happens only for message 1 with a known card; for example, cardId 42 is sent
            // as "42". Any other case just hides the loading layout.
            if (msg.what == 1 && cardId != -1) {
                mPresenter.getFamily(cardId + "");
            } else {
                ll_loading.setVisibility(View.GONE);
            }
            // Returning true marks the message as handled.
            return true;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen reloads the data from the server
        // after 200 ms.
        mHandler.sendEmptyMessageDelayed(1, 200);

    }

    /**
     * Trimming makes whitespace-only input count as empty in the commit checks.
     */
    private String getFamilyName(EditText editText) {
        return editText.getText().toString().trim();
    }

    private String getFamilyPhone(ClearEditText clearEditText) {
        return clearEditText.getText().toString().trim();
    }

    private void setFamilyName(EditText editText, String s) {
        editText.setText(s);
    }

    private void setFamilyPhone(ClearEditText clearEditText, String s) {
        clearEditText.setText(s);
    }

    /**
     * The counter is read back from the text that the success callbacks wrote. Integer.parseInt
     * throws NumberFormatException if that text is not a plain integer such as "3".
     */
    private int getUpdateChance() {
        String s = tv_modify_num.getText().toString();
        return Integer.parseInt(s);
    }

    @Override
    public void onError(Throwable e) {
        // This hides the loading layout and shows the exception message.
        ll_loading.setVisibility(View.GONE);
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onGetFamilySuccess(BaseObjectBean<FamilyBean> familyBean) {

        ll_loading.setVisibility(View.GONE);

        // A non-zero error code leaves all fields unchanged and only shows the server's message.
        if (familyBean.getError() != 0) {
            ToastUtils.show(familyBean.getMessage());
        } else {
            FamilyBean data = familyBean.getData();
            int updateChance = data.getUpdateChance();
            // The counter is stored only as view text; getUpdateChance parses it before every
            // save.
            tv_modify_num.setText(updateChance + "");
            FamilyPhoneBean whiteList = data.getWhiteList();

            // Slots 0 to 4 of the whitelist map to rows one to five, the same indexes the commit
            // handlers send.
            setFamilyName(et_family_one_nick,whiteList.getWhite_list_name_0());
            setFamilyPhone(et_family_one_phone,whiteList.getWhite_list_mobile_0());

            setFamilyName(et_family_two_nick,whiteList.getWhite_list_name_1());
            setFamilyPhone(et_family_two_phone,whiteList.getWhite_list_mobile_1());

            setFamilyName(et_family_three_nick,whiteList.getWhite_list_name_2());
            setFamilyPhone(et_family_three_phone,whiteList.getWhite_list_mobile_2());

            setFamilyName(et_family_four_nick,whiteList.getWhite_list_name_3());
            setFamilyPhone(et_family_four_phone,whiteList.getWhite_list_mobile_3());

            setFamilyName(et_family_five_nick,whiteList.getWhite_list_name_4());
            setFamilyPhone(et_family_five_phone,whiteList.getWhite_list_mobile_4());

        }
    }

    @Override
    public void onSetFamilySuccess(BaseObjectBean bean) {
        if (bean.getError() != 0) {
            ToastUtils.show(bean.getMessage());
        } else {
            // The untyped payload arrives as Gson's LinkedTreeMap, where Gson parses JSON numbers
            // as Double. That is why the value is cast to double and then truncated, so 2.0
            // becomes 2. This callback does not touch ll_loading.
            LinkedTreeMap data = (LinkedTreeMap) bean.getData();
            double updateChance = (double) data.get("updateChance");
            int i = (int) updateChance;
            ToastUtils.show("保存成功");
            tv_modify_num.setText(i + "");
        }
    }

    @Override
    public void showLoading() {
        // The progress HUD is attached over the root ConstraintLayout.
        WisdomProgressHUD.startOnCreate(4, this, "Loading", constraintLayout);
    }

    @Override
    public void hideLoading() {
        WisdomProgressHUD.dismiss();
    }


    /**
     * Saves row one as slot "0". The check on remaining changes runs before the check for empty
     * input, so with the counter at 0 only that first message appears.
     */
    @OnClick(R.id.iv_commit_one)
    public void commitOne() {

        if (getUpdateChance() == 0) {
            ToastUtils.show("抱歉，您没有修改机会了哦");
            return;
        }

        String familyName = getFamilyName(et_family_one_nick);
        String familyPhone = getFamilyPhone(et_family_one_phone);
        if (familyName.isEmpty() || familyPhone.isEmpty()) {
            ToastUtils.show("昵称或号码不可为空");
            return;
        }

        // The card id goes out as a string; "0" selects the first whitelist slot.
        mPresenter.setFamily(cardId + "", "0", familyName, familyPhone);
    }


    /**
     * Same flow as commitOne, for row two.
     */
    @OnClick(R.id.iv_commit_two)
    public void commitTwo() {
        if (getUpdateChance() == 0) {
            ToastUtils.show("抱歉，您没有修改机会了哦");
            return;
        }

        String familyName = getFamilyName(et_family_two_nick);
        String familyPhone = getFamilyPhone(et_family_two_phone);
        if (familyName.isEmpty() || familyPhone.isEmpty()) {
            ToastUtils.show("昵称或号码不可为空");
            return;
        }
        // Slot "1" matches white_list_*_1.
        mPresenter.setFamily(cardId + "", "1", familyName, familyPhone);
    }

    @OnClick(R.id.iv_commit_three)
    public void commitThree() {
        if (getUpdateChance() == 0) {
            ToastUtils.show("抱歉，您没有修改机会了哦");
            return;
        }

        String familyName = getFamilyName(et_family_three_nick);
        String familyPhone = getFamilyPhone(et_family_three_phone);
        if (familyName.isEmpty() || familyPhone.isEmpty()) {
            ToastUtils.show("昵称或号码不可为空");
            return;
        }
        // Slot "2" matches white_list_*_2.
        mPresenter.setFamily(cardId + "", "2", familyName, familyPhone);
    }

    @OnClick(R.id.iv_commit_four)
    public void commitFour() {
        if (getUpdateChance() == 0) {
            ToastUtils.show("抱歉，您没有修改机会了哦");
            return;
        }

        String familyName = getFamilyName(et_family_four_nick);
        String familyPhone = getFamilyPhone(et_family_four_phone);
        if (familyName.isEmpty() || familyPhone.isEmpty()) {
            ToastUtils.show("昵称或号码不可为空");
            return;
        }
        // Slot "3" matches white_list_*_3.
        mPresenter.setFamily(cardId + "", "3", familyName, familyPhone);
    }

    @OnClick(R.id.iv_commit_five)
    public void commitFive() {
        if (getUpdateChance() == 0) {
            ToastUtils.show("抱歉，您没有修改机会了哦");
            return;
        }

        String familyName = getFamilyName(et_family_five_nick);
        String familyPhone = getFamilyPhone(et_family_five_phone);
        if (familyName.isEmpty() || familyPhone.isEmpty()) {
            ToastUtils.show("昵称或号码不可为空");
            return;
        }
        // Slot "4" matches white_list_*_4, the last row.
        mPresenter.setFamily(cardId + "", "4", familyName, familyPhone);
    }


}
