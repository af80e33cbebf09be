/*
 * Edits one disabled period, or creates one when the incoming id is 0, for the current card.
 * getIntentData fills mId, mName, mStart, mEnd, mWeek and mListCount from the extras sent by
 * ScheduleActivity. One time picker serves both the start and end fields, and showStartPV decides
 * which field the chosen time goes to. Repeat days come back from WeekActivity through
 * onActivityResult. saveTime checks that all three values are set and then hands them to
 * ScheduleEditPresenter; a successful save finishes the screen.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.ScheduleEditContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.presenter.ScheduleEditPresenter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.bar.TitleBar;

import java.util.Calendar;
import java.util.Date;

public class ScheduleEditActivity extends BaseMvpActivity<ScheduleEditPresenter> implements ScheduleEditContract.View {
    @BindView(R.id.title_schedule_edit)
    TitleBar title_schedule_edit;
    @BindView(R.id.tv_se_name)
    TextView tv_se_name;
    @BindView(R.id.tv_se_start)
    TextView tv_se_start;//开始时间
    @BindView(R.id.tv_se_end)
    TextView tv_se_end;//结束时间
    @BindView(R.id.tv_se_repeat)
    TextView tv_se_repeat;//重复日

    /**
     * Tags the WeekActivity request so onActivityResult can recognize its reply.
     */
    private final static int REQUEST_CODE = 10001;
    //pickview
    private TimePickerView mPickerView;
    /**
     * Set by setStart or setEnd just before the picker opens; the select callback reads it to
     * decide which field gets the time.
     */
    private boolean showStartPV = true;


    /**
     * A value of -1 in mStart or mEnd means not set yet, and saveTime refuses to save while either
     * is still -1.
     */
    private int mId = -1;
    private String mName = "";
    private int mStart = -1;
    private int mEnd = -1;
    private String mWeek = "";
    private int mListCount = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_edit;
    }

    @Override
    public void initView() {
        mPresenter = new ScheduleEditPresenter();
        mPresenter.attachView(this);

        title_schedule_edit.setOnTitleBarListener(this);
        initPickView();
        getIntentData();//获取intent中的数据
    }

    private void initPickView(){
        // A picked time is accepted only if it keeps start below end; otherwise a toast is shown
        // and the stored value is left as it was.
        mPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(showStartPV){
                    int currTimeSX = MyDateUtils.timeToSen(MyDateUtils.getDataHM(date));
                    // The start check applies only once an end exists, so with mEnd still -1 any
                    // start is accepted.
                    if(mEnd != -1 && currTimeSX>=mEnd){//开始时间需小于结束时间
                        ToastUtils.show("开始时间必须小于结束时间");
                    }else{
                        tv_se_start.setText(MyDateUtils.getDataHM(date));
                        mStart = MyDateUtils.timeToSen(MyDateUtils.getDataHM(date));
                    }
                }else{
                    int currTimeSX = MyDateUtils.timeToSen(MyDateUtils.getDataHM(date));
                    // The end must be strictly greater than mStart; picking a time equal to the
                    // start is rejected.
                    if(currTimeSX>mStart){//结束时间需大于开始时间
                        tv_se_end.setText(MyDateUtils.getDataHM(date));
                        mEnd = currTimeSX;
                    }else{
                        ToastUtils.show("结束时间必须大于开始时间");
                    }
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setTitleColor(0xff999999)
                .setTitleSize(14)
                .setSubmitColor(0xfffba12e)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setSubCalSize(16)//确定和取消按钮文字大小
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setTextColorCenter(0xff333333)//中间文字颜色
                .isDialog(false)//是否弹出对话框
                .setItemVisibleCount(5)
                .setOutSideCancelable(false)//点击外部dismiss，默认true
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setLabel("","","","","","")
                .build();
    }

    private void getIntentData(){
        Intent intent = getIntent();
        // If the id extra is missing, mId stays -1, which is treated the same as editing an
        // existing entry.
        mId = intent.getIntExtra("id",-1);
        mName = intent.getStringExtra("name");
        mStart = intent.getIntExtra("start", -1);
        mEnd = intent.getIntExtra("end", -1);
        mWeek = intent.getStringExtra("week");
        mListCount = intent.getIntExtra("list_size", -1);

        // For a new entry, mWeek is reset to "" so the isEmpty check in saveTime works. The name
        // continues the list's numbering: with 2 existing rows the name ends in 3.
        if(mId == 0){//添加新的禁用时段
            mName = "禁用时段"+(mListCount+1);
            mWeek = "";
            tv_se_name.setText(mName);
            tv_se_start.setText(getResources().getString(R.string.se_no_set));
            tv_se_end.setText(getResources().getString(R.string.se_no_set));
            tv_se_repeat.setText(getResources().getString(R.string.se_no_set));
        }else{//编辑已有时间
            tv_se_name.setText(mName);
            tv_se_start.setText(MyDateUtils.secToTime(mStart));
            tv_se_end.setText(MyDateUtils.secToTime(mEnd));
            tv_se_repeat.setText(MyDateUtils.strToWeek(mWeek));
        }
    }

    //设置禁用时段成功
    @Override
    public void onSetScheduleSuccess(BaseObjectBean bean) {
        // On success, finishing returns to ScheduleActivity, whose onResume reloads the list from
        // the server.
        if(bean.getError()!=0){
            ToastUtils.show(bean.getMessage());
        }else{
            ToastUtils.show("保存成功");
            finish();
        }
    }

    //显示加载状态
    @Override
    public void showLoading() {
        ProgressDialog.getInstance().show(this, "提交中...");
    }

    //隐藏加载状态
    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    //点击开始时间
    @OnClick(R.id.tv_se_start_left)
    public void setStart(){
        // Both fields share one picker, so the flag and title must be set before show. The wheels
        // start at the stored hour and minute.
        showStartPV = true;
        mPickerView.setTitleText(getResources().getString(R.string.se_start));
        Calendar calendar = Calendar.getInstance();//显示当前的时间
        calendar.set(Calendar.HOUR_OF_DAY, MyDateUtils.secToHour(mStart));
        calendar.set(Calendar.MINUTE, MyDateUtils.secToMin(mStart));
        mPickerView.setDate(calendar);
        mPickerView.show();
    }
    //点击结束时间
    @OnClick(R.id.tv_se_end_left)
    public void setEnd(){
        showStartPV = false;
        mPickerView.setTitleText(getResources().getString(R.string.se_end));
        Calendar calendar = Calendar.getInstance();//显示当前的时间
        calendar.set(Calendar.HOUR_OF_DAY, MyDateUtils.secToHour(mEnd));
        calendar.set(Calendar.MINUTE, MyDateUtils.secToMin(mEnd));
        mPickerView.setDate(calendar);
        mPickerView.show();
    }
    //点击重复
    @OnClick(R.id.tv_se_repeat_left)
    public void setRepeat(){
        // The current selection is passed along so WeekActivity can prefill it; its answer arrives
        // in onActivityResult.
        Intent intent = new Intent(this, WeekActivity.class);
        intent.putExtra("week_str", mWeek);
        startActivityForResult(intent, REQUEST_CODE);
    }

    //保存
    @OnClick(R.id.btn_se_save)
    public void saveTime(){
        int card_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID,-1);
        // If no card id is stored, the tap does nothing. Otherwise start, end and repeat days are
        // checked in that order, and only the first missing one is reported.
        if(card_id!=-1){
            if(mStart==-1){
                ToastUtils.show("请设置开始时间");
                return;
            }
            if(mEnd==-1){
                ToastUtils.show("请设置结束时间");
                return;
            }
            if(mWeek.isEmpty()){
                ToastUtils.show("请设置重复日");
                return;
            }
            // Every value is sent as a string; an mId of "0" asks for a new entry rather than an
            // update.
            mPresenter.setCardSchedule(mId+"", mName, card_id+"", mStart+"", mEnd+"", mWeek);
        }
    }

    //获取选中的日期
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // A cancelled WeekActivity leaves the current repeat days unchanged.
                if (RESULT_OK != resultCode) {
                    return;
                }
                if (data != null) {
                    String panelResult = data.getStringExtra("week_choose");
                    // An empty choice clears mWeek, so saveTime will ask for repeat days again.
                    if(!panelResult.isEmpty()){
                        mWeek = panelResult;
                        tv_se_repeat.setText(MyDateUtils.strToWeek(mWeek));
                    }else{
                        mWeek = "";
                        tv_se_repeat.setText("未设置");
                    }
                }
                break;
        }
    }
}
