/*
 * Shows the communication screen for the student's bound cards: one segmented tab per card, a
 * rotating dots animation, and buttons to call the current card, open family numbers or open the
 * disabled-time schedule. An EventBus MsgReadDB event of type EB_READ_DB_COM asks the presenter to
 * query cards. The list passed to onQueryCardSuccess fills list_card and the tab titles, and the
 * tab whose card id matches the id stored in SharedPreferences is selected. Picking a tab writes
 * that card's fields to SharedPreferences and posts refresh events, and the call button reads the
 * stored phone back once the call and phone-state permissions are held.
 */
package cn.com.talteria.stucard.mvp.ui.fragment.communication;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpFragment;
import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgReadDB;
import cn.com.talteria.stucard.app.eventbus.MsgRefreshCard;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FragmentComContract;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.presenter.FragmentComPresenter;
import cn.com.talteria.stucard.mvp.ui.activity.BindStuActivity;
import cn.com.talteria.stucard.mvp.ui.activity.FamilyPhoneActivity;
import cn.com.talteria.stucard.mvp.ui.activity.ScheduleActivity;
import cn.com.talteria.stucard.mvp.ui.widget.CustomDialog;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ComFragment extends BaseMvpFragment<FragmentComPresenter> implements FragmentComContract.View, EasyPermissions.PermissionCallbacks {


    /**
     * 瞄点view
     */
    @BindView(R.id.com_dots)
    View com_dots;
    /**
     * 呼叫view
     */
    @BindView(R.id.vw_circle)
    ImageView vw_circle;
    /**
     * 学生列表
     */
    @BindView(R.id.tl_com)
    SegmentTabLayout segmentTabLayout;


    /**
     * Tab labels, one card name per entry in the same order as list_card, so a tab position
     * indexes list_card directly; null until the first non-empty query result.
     */
    private String[] mTitles;
    /**
     * Cards from the latest non-empty query, replaced wholesale, so an empty result leaves the
     * previous cards and tabs in place.
     */
    private List<CardBean> list_card = new ArrayList<>();
    /**
     * Card id read from SharedPreferences when a result arrives, -1 when none is stored; initTab
     * uses it to choose which tab to select.
     */
    private int current_cardId;
    //获取当前学生的背景渐变颜色
    private int[] gradient_colors = new int[]{Color.parseColor("#4D4297"), Color.parseColor("#00D4F3")};

    //定义传递进行权限的数据
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,};

    /**
     * Index of the selected tab, or -1 when no card matched the stored id; onResume restores the
     * tab from it.
     */
    private int current_tab = -1;

    public static ComFragment newInstance() {
        return new ComFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_com;
    }

    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false; //标志位，判断fragment view是否已经初始化完毕
    /**
     * Marks the first load only once the view is prepared; initData sets isPrepared before calling
     * this, and onDestroyView clears both flags so a recreated view goes through it again.
     */
    @Override
    protected void lazyLoad() {
        if (!mHasLoadedOnce && isPrepared) {
            mHasLoadedOnce = true;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHasLoadedOnce= false;
        isPrepared = false;
    }


    @Override
    protected void initView( View view,  Bundle savedInstanceState) {


        // The presenter is created and attached here so later calls such as queryCardDao from the
        // event handler can report back to this view.
        mPresenter = new FragmentComPresenter();
        mPresenter.attachView(this);

        // The guard avoids the exception EventBus throws on a second register of the same
        // subscriber when the view is recreated while the fragment lives on; unregistering happens
        // only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //配置tab颜色
        segmentTabLayout.setInColor(Color.parseColor("#F5820A"));
        //监听事件
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // position is valid for list_card because the titles were built from the same list
                // in the same order; the chosen card is persisted as current before the index is
                // recorded.
                saveCurrentData(list_card.get(position),position);
                current_tab = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the remembered tab on return to the fragment; a non-null mTitles means tab
        // data has been set at least once.
        if (segmentTabLayout!=null && current_tab!=-1 && mTitles!=null){
            segmentTabLayout.setCurrentTab(current_tab);
        }
    }



    @Override
    protected void initData() {
        // isPrepared must be set before lazyLoad, which does nothing until the view is ready.
        isPrepared=true;
        lazyLoad();
        initDotsAnim();
    }

    private void initTab(String[] mTitles){

        // Reset first so that if no card matches the stored id, current_tab stays -1 and onResume
        // selects nothing.
        current_tab = -1;
        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setmIsFirstDraw(true);

        // The loop does not stop on a match, so with duplicate card ids the last matching tab
        // wins. Example: ids 7, 9, 12 with stored id 9 select tab 1; a stored -1 matches none.
        for (int i = 0; i < list_card.size(); i++) {
            if (list_card.get(i).getCard_id()==current_cardId){
                segmentTabLayout.setCurrentTab(i);
                current_tab = i;
            }
        }

        showTab(mTitles.length);
    }

    private void showTab(int size){
        // With zero or one card there is nothing to switch between, so the bar is hidden;
        // INVISIBLE keeps its layout space, unlike GONE.
        if (size<=1){
            //无tab
            segmentTabLayout.setVisibility(View.INVISIBLE);
        }else{
            segmentTabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the chosen card's fields into SharedPreferences, where call() reads the current
     * phone, then posts a home refresh carrying the tab position and a location refresh.
     */
    private void saveCurrentData(CardBean bean, int position) {
        int card_id = bean.getCard_id();
        String card_name = bean.getCard_name();
        String mobile = bean.getMobile();
        String power = bean.getPower();
        String geo_lat = bean.getGeo_lat();
        String geo_lon = bean.getGeo_lon();
        String school_geo_lat = bean.getSchool_geo_lat();
        String school_geo_lng = bean.getSchool_geo_lng();
        String home_geo_lat = bean.getHome_geo_lat();
        String home_geo_lng = bean.getHome_geo_lng();
        String avatar_url = bean.getAvatar_url();
        //timestamps
        long activation_at = bean.getActivation_at();
        long expire_at = bean.getExpire_at();
        String validTime = bean.getValidTime();
        int cycle_id = bean.getCycle_id();

        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CARD_ID, card_id);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_NAME, card_name);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_PHONE, mobile);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_POWER, power);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_LAT, geo_lat);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_LON, geo_lon);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_LAT, school_geo_lat);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_LON, school_geo_lng);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_HOME_LAT, home_geo_lat);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_HOME_LON, home_geo_lng);

        SharePreferencesUtils.putString(MyContents.SP_CURRENT_AVATAR_URL, avatar_url);
        SharePreferencesUtils.putLong(MyContents.SP_CURRENT_ACTIVATION_AT, activation_at);
        SharePreferencesUtils.putLong(MyContents.SP_CURRENT_EXPIRE_AT, expire_at);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_VALID_TIME, validTime);
        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CYCLE_ID, cycle_id);

        //刷新首页学生数据
        EventBus.getDefault().post(new MsgRefreshCard(EventContents.EB_REFRESH_CARD_HOME,position));
        //刷新位置
        EventBus.getDefault().post(new MsgRefreshCard(EventContents.EB_REFRESH_LOC));
    }

    /**
     * 初始化呼叫页面动画瞄点
     */
    private void initDotsAnim(){
        // Turns the dots from 0 to 359 degrees about their own centre (half width, half height) at
        // a linear rate over 5000 ms and repeats forever, about 72 degrees per second.
        RotateAnimation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());   //不停顿
        animation.setDuration(5000);
        animation.setRepeatCount(Animation.INFINITE);
        com_dots.startAnimation(animation);
    }

    //eventbus start 接收消息后刷新监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgReadDB messageEvent) {
        // Only the communication-screen variant of the read-database event triggers a card query;
        // other types are ignored, and the handler runs on the main thread.
        if (messageEvent.type.equals(EventContents.EB_READ_DB_COM)) {
            mPresenter.queryCardDao();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        ProgressDialog.getInstance().show(getContext());
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onQueryCardSuccess(List<CardBean> list) {
        // An empty result is ignored entirely, so list_card, mTitles and the tabs keep their
        // previous content.
        int size = list.size();
        if (size>0){
            //绑定学生存在，存在查询结果
            list_card.clear();
            list_card.addAll(list);
            // Read fresh on each result so a card saved earlier through a tab selection is
            // reselected after the list reloads.
            current_cardId = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
            mTitles = new String[size];
            for (int i = 0; i < size; i++) {
                mTitles[i] = list.get(i).getCard_name();
            }
            initTab(mTitles);
        }
    }


    @OnClick(R.id.img_btn_family)
    public void toFamilyActivity() {
        //跳转到家庭号码处理更改
        Intent intent = new Intent();
        intent.setClass(getContext(), FamilyPhoneActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.img_btn_disable)
    public void toDisableTime(){
        //跳转到禁用时间段
        Intent intent = new Intent();
        intent.setClass(getContext(), ScheduleActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.vw_circle)
    public void callPhone() {
        // Dialing is gated behind the permission check; call() runs either right away or later
        // from onPermissionsGranted.
        getPermission();
    }

    private void toBindStu(){
        Intent intent = new Intent();
        intent.setClass(getActivity(), BindStuActivity.class);
        intent.putExtra("from","ComFragment");
        startActivity(intent);
    }

    //call
    private void call() {
        //直接拨打学生当前的手机号
        final String currentPhone = SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_PHONE, "");
        // No dialog is shown when no phone has been stored for the current card.
        if (currentPhone != null && !currentPhone.isEmpty()){
            //拨打电话前让用户选择是否拨打
            CustomDialog dialog = new CustomDialog(getContext());
            // The number is shown as the dialog title and dialed only after the user confirms with
            // the positive button; the negative button just closes the dialog.
            dialog.setTitle(currentPhone).setSingle(false).setPositive("拨打")
                    .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            //拨打
                            CommonUtils.callPhone(getContext(),currentPhone);
                        }
                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * ===============================权限获取动作========================================
     */
    private void getPermission() {
        // Both CALL_PHONE and READ_PHONE_STATE must already be held to dial at once; otherwise a
        // request with code 1 is made, with the rationale dialog shown when the system asks for
        // one.
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            // Have permission, do the thing!
            call();
        } else {
            // Ask for both permissions
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 1, permissions)
                            .setRationale("需要获取您的拨号权限")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .setTheme(R.style.Theme_AppCompat_Light_Dialog_Alert)
                            .build());
        }
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which splits it into onPermissionsGranted
        // and onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            // The granted list can be a subset when the user accepts one permission and refuses
            // the other, so dialing requires every entry of the permissions field.
            if (perms.containsAll(Arrays.asList(permissions))) {
                call();
            } else {
                ToastUtils.show("请同意相关权限，否则功能无法使用");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Runs for any request code whenever at least one permission was refused, so with a
        // partial grant this toast and the one in onPermissionsGranted can both appear.
        ToastUtils.show("请同意相关权限，否则功能无法使用");
    }


}
