/*
 * Lets the user view and edit up to five contacts, each a nickname plus a phone number, for the
 * current card, loading and saving them through a WhiteListPresenter. After each onResume a
 * delayed handler message asks the presenter for the list, using the card id that initView reads
 * from shared preferences. Results arrive through onGetWhiteSuccess or onError, which either fill
 * the ten fields or report the failure, and both hide the inline loading layout. The save button
 * checks the five rows in order and passes the filled ones to the presenter as a key/value map.
 * The reply comes back through onSetWhiteSuccess. The header text shows the stored student name
 * highlighted in orange.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.WhiteListContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.presenter.WhiteListPresenter;
import cn.com.talteria.stucard.mvp.ui.widget.ClearEditText;

import com.example.jianfeng.wisdomprogresshud.WisdomProgressHUD;
import com.google.gson.internal.LinkedTreeMap;
import com.hjq.bar.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class WhiteListActivity extends BaseMvpActivity<WhiteListPresenter> implements WhiteListContract.View {

    /**
     * Card whose list is shown and saved; -1 means no current card id was stored in preferences,
     * and in that case the handler makes no fetch.
     */
    private int cardId;

    @BindView(R.id.title_white_list)
    TitleBar titleBar;

    @BindView(R.id.container_white_list)
    ConstraintLayout container_white_list;

    @BindView(R.id.tv_wl_hint_top)
    TextView hintTop;

    @BindView(R.id.et_wl_one_nick)
    EditText et_wl_one_nick;

    @BindView(R.id.et_wl_one_phone)
    ClearEditText et_wl_one_phone;

    @BindView(R.id.et_wl_two_nick)
    EditText et_wl_two_nick;

    @BindView(R.id.et_wl_two_phone)
    ClearEditText et_wl_two_phone;

    @BindView(R.id.et_wl_three_nick)
    EditText et_wl_three_nick;

    @BindView(R.id.et_wl_three_phone)
    ClearEditText et_wl_three_phone;

    @BindView(R.id.et_wl_four_nick)
    EditText et_wl_four_nick;

    @BindView(R.id.et_wl_four_phone)
    ClearEditText et_wl_four_phone;

    @BindView(R.id.et_wl_five_nick)
    EditText et_wl_five_nick;

    @BindView(R.id.et_wl_five_phone)
    ClearEditText et_wl_five_phone;

    @BindView(R.id.ll_wl_loading)
    LinearLayout ll_wl_loading;

    @Override
    public void initView() {
        // The presenter is created and attached here; both the handler's fetch and btnSave rely on
        // it.
        mPresenter = new WhiteListPresenter();
        mPresenter.attachView(this);
        // Inline loading layout stays visible until a fetch result, an error, or the missing-card
        // branch in the handler hides it.
        ll_wl_loading.setVisibility(View.VISIBLE);
        titleBar.setOnTitleBarListener(this);
        doHintTop();
        cardId = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
    }

    /**
     * Bound to the Looper of the thread that constructs the activity; only message 1 does
     * anything, and returning true marks every message as handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Without a stored card there is nothing to fetch, so the loading layout is
                    // simply hidden.
                    if(cardId!=-1){
                        mPresenter.getWhiteList(cardId+"");
                    }else{
                        ll_wl_loading.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch is deferred by 200 ms and repeated on every resume, so coming back to this
        // screen reloads the list and, once the reply arrives, replaces whatever the fields hold.
        mHandler.sendEmptyMessageDelayed(1,200);
    }

    /**
     * Builds the header as the student name followed by the wl_hint_top string, and styles only
     * the name part.
     */
    private void doHintTop() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        final String stuName = SharePreferencesUtils.getString(MyContents.SP_CURRENT_STU_NAME, "");

        builder.append(stuName + getResources().getString(R.string.wl_hint_top));

        //设置可以点击的文字及相关色彩、显示状态
        builder.setSpan(new ClickableSpan() {
            // The span covers characters 0 to stuName.length(); with an empty stored name the
            // range is empty and no text is colored.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.text_orange));
                ds.setUnderlineText(false);
            }

            // A click does nothing; the span is there for its color styling.
            @Override
            public void onClick(View widget) {

            }
        }, 0, stuName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets a ClickableSpan receive touches inside a TextView.
        hintTop.setMovementMethod(LinkMovementMethod.getInstance());
        hintTop.setText(builder);
        // Replaces the default tint a TextView draws behind a span while it is pressed.
        hintTop.setHighlightColor(getResources().getColor(R.color.bar_transparent));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list;
    }

    @Override
    public void showLoading() {
        // Progress HUD attached to the container, separate from the inline ll_wl_loading layout
        // used for the initial fetch.
        WisdomProgressHUD.startOnCreate(4, this, "Loading",container_white_list);
    }

    @Override
    public void hideLoading() {
        WisdomProgressHUD.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        ll_wl_loading.setVisibility(View.GONE);
        ToastUtils.show("提交失败：" + e.getMessage());
    }

    @Override
    public void onGetWhiteSuccess(BaseObjectBean bean) {
        ll_wl_loading.setVisibility(View.GONE);

        // A non-zero error code counts as failure: its message is shown and the fields are left
        // unchanged.
        if(bean.getError()!=0){
            ToastUtils.show(bean.getMessage());
        }else{
            // The data is read as Gson's LinkedTreeMap, the type Gson gives a JSON object when the
            // target is untyped. Keys carry a zero-based index, so white_list_name_0 fills the
            // first row. A missing key yields null, which TextView.setText shows as empty text.
            LinkedTreeMap restultMap = (LinkedTreeMap) bean.getData();

            String name01 = (String) restultMap.get("white_list_name_0");
            String phone01 = (String) restultMap.get("white_list_mobile_0");
            String name02 = (String) restultMap.get("white_list_name_1");
            String phone02 = (String) restultMap.get("white_list_mobile_1");
            String name03 = (String) restultMap.get("white_list_name_2");
            String phone03 = (String) restultMap.get("white_list_mobile_2");
            String name04 = (String) restultMap.get("white_list_name_3");
            String phone04 = (String) restultMap.get("white_list_mobile_3");
            String name05 = (String) restultMap.get("white_list_name_4");
            String phone05 = (String) restultMap.get("white_list_mobile_4");

            et_wl_one_nick.setText(name01);
            et_wl_one_phone.setText(phone01);
            et_wl_two_nick.setText(name02);
            et_wl_two_phone.setText(phone02);
            et_wl_three_nick.setText(name03);
            et_wl_three_phone.setText(phone03);
            et_wl_four_nick.setText(name04);
            et_wl_four_phone.setText(phone04);
            et_wl_five_nick.setText(name05);
            et_wl_five_phone.setText(phone05);
        }
    }

    @Override
    public void onSetWhiteSuccess(BaseObjectBean bean) {
        // On a non-zero error the screen stays open so the user can retry; only a zero code closes
        // it.
        if(bean.getError()!=0){
            ToastUtils.show(bean.getMessage());
        }else{
            ToastUtils.show("保存成功");
            finish();
        }
    }


    @OnClick(R.id.btn_wl_save)
    public void btnSave() {
        // Row n (one to five) maps to keys white_list_name_(n-1) and white_list_mobile_(n-1). A
        // row with both fields blank is skipped. A phone without a nickname, or a nickname whose
        // phone fails CommonUtils.isMobileNumber, stops the method with a toast, and nothing is
        // sent. Example: with rows one and three filled and row two blank, the map holds only the
        // keys ending in _0 and _2.
        Map<String,String> map = new HashMap<>();
        String name01 = getWhiteName(et_wl_one_nick);
        String phone01 = getWhitePhone(et_wl_one_phone);
        String name02 = getWhiteName(et_wl_two_nick);
        String phone02 = getWhitePhone(et_wl_two_phone);
        String name03 = getWhiteName(et_wl_three_nick);
        String phone03 = getWhitePhone(et_wl_three_phone);
        String name04 = getWhiteName(et_wl_four_nick);
        String phone04 = getWhitePhone(et_wl_four_phone);
        String name05 = getWhiteName(et_wl_five_nick);
        String phone05 = getWhitePhone(et_wl_five_phone);

        if(name01.isEmpty()&&(!phone01.isEmpty())){
            ToastUtils.show("联系人01 的昵称不能为空");
            return;
        }

        if((!name01.isEmpty())&&(!CommonUtils.isMobileNumber(phone01))){
            ToastUtils.show("联系人01 的手机号格式不正确");
            return;
        }

        // Reached only after both checks above passed, so a non-empty name here always comes with
        // a phone that isMobileNumber accepted.
        if((!name01.isEmpty())&&(CommonUtils.isMobileNumber(phone01))){
            map.put("white_list_name_0",name01);
            map.put("white_list_mobile_0",phone01);
        }

        if(name02.isEmpty()&&(!phone02.isEmpty())){
            ToastUtils.show("联系人02 的昵称不能为空");
            return;
        }

        if((!name02.isEmpty())&&(!CommonUtils.isMobileNumber(phone02))){
            ToastUtils.show("联系人02 的手机号格式不正确");
            return;
        }

        if((!name02.isEmpty())&&(CommonUtils.isMobileNumber(phone02))){
            map.put("white_list_name_1",name02);
            map.put("white_list_mobile_1",phone02);
        }

        if(name03.isEmpty()&&(!phone03.isEmpty())){
            ToastUtils.show("联系人03 的昵称不能为空");
            return;
        }

        if((!name03.isEmpty())&&(!CommonUtils.isMobileNumber(phone03))){
            ToastUtils.show("联系人03 的手机号格式不正确");
            return;
        }

        if((!name03.isEmpty())&&(CommonUtils.isMobileNumber(phone03))){
            map.put("white_list_name_2",name03);
            map.put("white_list_mobile_2",phone03);
        }

        if(name04.isEmpty()&&(!phone04.isEmpty())){
            ToastUtils.show("联系人04 的昵称不能为空");
            return;
        }

        if((!name04.isEmpty())&&(!CommonUtils.isMobileNumber(phone04))){
            ToastUtils.show("联系人04 的手机号格式不正确");
            return;
        }

        if((!name04.isEmpty())&&(CommonUtils.isMobileNumber(phone04))){
            map.put("white_list_name_3",name04);
            map.put("white_list_mobile_3",phone04);
        }

        if(name05.isEmpty()&&(!phone05.isEmpty())){
            ToastUtils.show("联系人05 的昵称不能为空");
            return;
        }

        if((!name05.isEmpty())&&(!CommonUtils.isMobileNumber(phone05))){
            ToastUtils.show("联系人05 的手机号格式不正确");
            return;
        }

        if((!name05.isEmpty())&&(CommonUtils.isMobileNumber(phone05))){
            map.put("white_list_name_4",name05);
            map.put("white_list_mobile_4",phone05);
        }

        // Sends the card id as a decimal string; a form with every row blank sends an empty map.
        mPresenter.setWhiteList(cardId+"",map);
    }

    /**
     * Trimming makes whitespace-only input count as empty in btnSave's checks.
     */
    private String getWhiteName(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Applies the same trimming to the phone fields, so a phone of only spaces is treated as
     * blank.
     */
    private String getWhitePhone(ClearEditText clearEditText) {
        return clearEditText.getText().toString().trim();
    }

}
