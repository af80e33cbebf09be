/*
 * Shows the student and card details passed in the launching Intent and, on "next", asks the
 * presenter to bind that student. initView creates and attaches the presenter, reads the "from"
 * extra and the BindDetailBean parcelable, and fills the labels. On a successful bind the student
 * is saved to the local database. Then either the current student id is stored in preferences,
 * when launched from LoginActivity, or an event asks other screens to reload students. The user
 * then goes on to face enrollment or the success screen, depending on the face url.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgInitStuFromNet;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.StuDetailContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.data.DaoUtilsStore;
import cn.com.talteria.stucard.mvp.model.entity.BindDetailBean;
import cn.com.talteria.stucard.mvp.model.entity.StudentBean;
import cn.com.talteria.stucard.mvp.presenter.StuDetailPresenter;

import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * 学生信息 Activity
 */
public class StuDetailActivity extends BaseMvpActivity<StuDetailPresenter> implements StuDetailContract.View{

    @BindView(R.id.sd_title)
    TitleBar sd_title;
    @BindView(R.id.sd_name)
    TextView sd_name;
    @BindView(R.id.sd_grade)
    TextView sd_grade;
    @BindView(R.id.sd_class)
    TextView sd_class;
    @BindView(R.id.sd_parent_name)
    TextView sd_parent_name;
    @BindView(R.id.sd_parent_phone)
    TextView sd_parent_phone;
    @BindView(R.id.sd_stu_no)
    TextView sd_stu_no;
    @BindView(R.id.tv_sd_card_id)
    TextView tv_sd_card_id;

    @BindView(R.id.sd_card_id_hint)
    TextView sd_card_id_hint;

    /**
     * Kept after initView because onBindSuccess, doNext and the navigation methods read the
     * student id, name, school and face url from it.
     */
    private BindDetailBean bindDetailBean;
    /**
     * Name of the launching screen; onBindSuccess uses it to choose between saving the current
     * student and posting a reload event, and it is forwarded to the success screen.
     */
    private String intentFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stu_detail;
    }

    @Override
    public void initView() {

        // The presenter is created and attached here, before any click can reach doNext.
        mPresenter = new StuDetailPresenter();
        mPresenter.attachView(this);

        BaseApplication.addDestoryActivity(this,"StuDetailActivity");
        sd_title.setOnTitleBarListener(this);

        Intent intent = getIntent();
        intentFrom = intent.getStringExtra("from");
        bindDetailBean = intent.getParcelableExtra("BindDetailBean");

        initDatas(bindDetailBean);

    }

    private void initDatas(BindDetailBean bindDetailBean){

        // With no BindDetailBean extra, every label keeps its layout text.
        if (bindDetailBean != null) {

            // Each label is its resource prefix with the raw value appended directly, with no
            // separator.
            sd_name.setText(getResources().getString(R.string.sd_name) + bindDetailBean.getStudent_name());
            sd_grade.setText(getResources().getString(R.string.sd_grade) + bindDetailBean.getStudent_grade());
            sd_class.setText(getResources().getString(R.string.sd_class) + bindDetailBean.getStudent_class());
            sd_parent_name.setText(getResources().getString(R.string.sd_parent_name) + bindDetailBean.getParent_name());
            sd_parent_phone.setText(getResources().getString(R.string.sd_parent_phone) + bindDetailBean.getParent_mobile());
            sd_stu_no.setText(getResources().getString(R.string.sd_stu_no) + bindDetailBean.getStudent_no());
            String card_id = bindDetailBean.getCard_sn();
            // A card serial of "0" means no card is linked: the no-card text and the hint are
            // shown. Any other serial is shown as is, with the hint hidden.
            if (card_id.equals("0")){

                tv_sd_card_id.setText(getResources().getString(R.string.sd_card_no_id));
                sd_card_id_hint.setVisibility(View.VISIBLE);
            }else {
                tv_sd_card_id.setText(card_id);
                sd_card_id_hint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindSuccess(BaseObjectBean objectBean) {

        // A nonzero error code means the bind was refused; only the server message is shown, and
        // nothing is stored and no screen is opened.
        if (objectBean.getError() != 0){

            ToastUtils.show(objectBean.getMessage());
        }else {
            ToastUtils.show("绑定成功");
            //绑定的学生存入本地数据库（购买新卡时从中选学生）
            StudentBean studentBean = new StudentBean();
            studentBean.setStudent_id(bindDetailBean.getStudent_id());
            studentBean.setStudent_name(bindDetailBean.getStudent_name());
            studentBean.setSchool_name(bindDetailBean.getSchool_name());
            // Inserted as a one-element list through the multi-insert helper.
            DaoUtilsStore.getInstance().getStuDaoUtils().insertMulti(Collections.singletonList(studentBean));

            // From login, the bound student becomes the current student in preferences; from any
            // other screen, MsgInitStuFromNet is posted so subscribers can reload students.
            if(intentFrom.equals("LoginActivity")){

                SharePreferencesUtils.putInt(MyContents.SP_CURRENT_STU_ID,bindDetailBean.getStudent_id());
            }else {

                EventBus.getDefault().post(new MsgInitStuFromNet(EventContents.EB_INIT_STU_FROM_NET));
            }

            // A face url of "0" means no face is enrolled yet, so the face screen comes next; any
            // other value goes straight to the success screen.
            if(bindDetailBean.getFace_id_url().equals("0")){
                //未录入刷脸

                intentToFace();
            }else {

                intentToBindSuccess();
            }
        }

    }

    @Override
    public void showLoading() {

        // Uses the shared ProgressDialog instance, which hideLoading dismisses.
        ProgressDialog.getInstance().show(this,"加载中...");
    }

    @Override
    public void hideLoading() {

        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable t) {

        ToastUtils.show(t.getMessage());
    }

    @OnClick(R.id.btn_sd_next)
    public void doNext(){

        // The numeric student id is turned into text for the presenter, so 42 is sent as "42".
        mPresenter.bind(bindDetailBean.getStudent_id()+"");
    }

    private void intentToFace(){

        Intent intent = new Intent(this,FaceActivity.class);
        // FaceActivity receives the tag "bindStu" and the student id.
        intent.putExtra("from","bindStu");
        intent.putExtra("stu_id",bindDetailBean.getStudent_id());
        startActivity(intent);
    }

    private void intentToBindSuccess(){

        Intent intent = new Intent();
        intent.setClass(this,BindStuSuccessActivity.class);
        // Passes on this screen's own "from" value, not a tag naming this activity.
        intent.putExtra("from",intentFrom);
        startActivity(intent);
    }
}
