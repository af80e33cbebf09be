/*
 * Shows up to three students as gradient segment tabs and makes the selected one the app-wide
 * current student. A MsgReadDB event of the interaction type asks the presenter to query students.
 * The list that arrives through onQueryStudentSuccess fills list_stu and the tab titles, and
 * initTab reselects the student whose id is stored in preferences. Picking a tab copies that
 * student's profile, face and card data into SharePreferencesUtils and posts refresh events for
 * the home card and location. A trailing add tab, present with fewer than three students, opens
 * BindStuActivity, and the three feature tiles only show a maintenance toast.
 */
package cn.com.talteria.stucard.mvp.ui.fragment.interaction;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpFragment;
import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgReadDB;
import cn.com.talteria.stucard.app.eventbus.MsgRefreshCard;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FragmentIntContract;
import cn.com.talteria.stucard.mvp.model.entity.StudentBean;
import cn.com.talteria.stucard.mvp.presenter.FragmentIntPresenter;
import cn.com.talteria.stucard.mvp.ui.activity.BindStuActivity;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InteractionFragment extends BaseMvpFragment<FragmentIntPresenter> implements FragmentIntContract.View {

    @BindView(R.id.tl_interaction)
    SegmentTabLayout segmentTabLayout;
    /**
     * Start and end colours of the left-to-right gradient applied to the tab strip in initView.
     */
    private int[] gradient_colors = new int[]{Color.parseColor("#4D4297"), Color.parseColor("#00D4F3")};
    /**
     * Null until the first non-empty student query builds the tab titles.
     */
    private String[] mTitles;
    private List<StudentBean> list_stu = new ArrayList<>();
    /**
     * Index of the selected tab, -1 until initTab or a tap sets one; onResume restores it.
     */
    private int current_tab = -1;
    /**
     * Id of the student stored as current in preferences, reread on each query so initTab can find
     * that student's tab.
     */
    private int current_stuId;
    /**
     * Lazy-load flags: isPrepared is set once initData runs, and onDestroyView resets both so a
     * recreated view starts over.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;

    public static InteractionFragment newInstance() {
        return new InteractionFragment();
    }

    @Override
    protected void lazyLoad() {
        // Only marks the first load after initData has run; no data is fetched here, since the
        // student list comes from the MsgReadDB event.
        if (!mHasLoadedOnce && isPrepared) {
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHasLoadedOnce = false;
        isPrepared = false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Attaching the presenter before registering for events means mPresenter is already set
        // when onGetMessage first runs.
        mPresenter = new FragmentIntPresenter();
        mPresenter.attachView(this);
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated initView call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        segmentTabLayout.setGradientColors(GradientDrawable.Orientation.LEFT_RIGHT, gradient_colors);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: two students give the titles [name0, name1, add], so tapping index 2
                // matches mTitles.length 3 and, with only two students, opens the bind screen.
                // With three or more students there is no add tab, and the last index is an
                // ordinary student.
                if ((position + 1) == mTitles.length) {
                    if (list_stu.size() < 3) {
                        toBindStu();
                    } else {
                        saveCurrentData(list_stu.get(position), position);
                        current_tab = position;
                    }
                } else {
                    saveCurrentData(list_stu.get(position), position);
                    current_tab = position;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the last selection only after the tabs have been built and one has been chosen.
        if (segmentTabLayout != null && current_tab != -1 && mTitles != null) {
            segmentTabLayout.setCurrentTab(current_tab);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interaction;
    }

    @Override
    protected void initData() {
        // The flag is set before lazyLoad so that its first call passes the isPrepared check.
        isPrepared = true;
        lazyLoad();
    }

    private void initTab(String[] titles) {
        segmentTabLayout.setTabData(titles);
        segmentTabLayout.setmIsFirstDraw(true);
        // Checks every student, not just the shown tabs; when no id matches, current_tab keeps its
        // previous value.
        for (int i = 0; i < list_stu.size(); i++) {
            if (list_stu.get(i).getStudent_id() == current_stuId) {
                segmentTabLayout.setCurrentTab(i);
                current_tab = i;
            }
        }
    }

    private void saveCurrentData(StudentBean studentBean, int position) {
        int has_card = studentBean.getHas_card();
        int isSetFaceId = studentBean.getIsSetFaceId();
        // Card fields default to -1 or empty strings and are written even when the student has no
        // card, so the previous student's card data in preferences is always overwritten.
        int card_id = -1;
        String card_phone = "";
        String card_power = "";
        long activation_at = -1;
        long expire_at = -1;
        int card_pay_type = -1;
        String card_geo_lat = "";
        String card_geo_lon = "";

        String face_url = studentBean.getFace_id_url();

        // Card info is read only when has_card is exactly 1; any other value keeps the defaults.
        if (studentBean.getHas_card() == 1) {
            card_id = studentBean.getCard_info().getCard_id();
            card_phone = studentBean.getCard_info().getMobile();
            card_power = studentBean.getCard_info().getPower();
            activation_at = studentBean.getCard_info().getActivation_at();
            expire_at = studentBean.getCard_info().getExpire_at();
            card_pay_type = studentBean.getCard_info().getCard_pay_type();
            card_geo_lat = studentBean.getCard_info().getGeo_lat();
            card_geo_lon = studentBean.getCard_info().getGeo_lon();
        }

        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_STU_ID, studentBean.getStudent_id());
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_STU_NAME, studentBean.getStudent_name());
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_STU_SCHOOL, studentBean.getSchool_name());
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_STU_GRADE, studentBean.getGrade_name());
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_STU_CLASS, studentBean.getClass_name());
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_AVATAR_URL, studentBean.getAvatar_url());

        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_HAS_CARD, has_card);
        SharePreferencesUtils.putLong(MyContents.SP_CURRENT_STU_BIND_AT, studentBean.getBind_at());
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_LAT, studentBean.getSchool_geo_lat());
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_LON, studentBean.getSchool_geo_lon());
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_ADDRESS, studentBean.getSchool_address());

        //face_id module
        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_IS_SET_FACE, isSetFaceId);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_FACE_URL, face_url);

        //card_module
        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CARD_ID, card_id);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_PHONE, card_phone);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_POWER, card_power);
        SharePreferencesUtils.putLong(MyContents.SP_CURRENT_ACTIVATION_AT, activation_at);
        SharePreferencesUtils.putLong(MyContents.SP_CURRENT_EXPIRE_AT, expire_at);
        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CARD_PAY_TYPE, card_pay_type);
        //current student card geo
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_LAT, card_geo_lat);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_LON, card_geo_lon);

        // Both events are posted only after all the preferences above have been written; the home
        // refresh carries the tab position.
        EventBus.getDefault().post(new MsgRefreshCard(EventContents.EB_REFRESH_CARD_HOME, position));
        EventBus.getDefault().post(new MsgRefreshCard(EventContents.EB_REFRESH_LOC));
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
    public void onQueryStudentSuccess(List<StudentBean> studentBeans) {
        int length = studentBeans.size();
        // An empty result leaves the previous list, titles and tabs untouched.
        if (length > 0) {
            list_stu.clear();
            list_stu.addAll(studentBeans);
            current_stuId = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_STU_ID, -1);
            // Example: two students give a titles array of 3 with the add label last. Five
            // students give exactly 3 titles, and length is capped at 3 so the loop fills only the
            // first three names.
            if (length < 3) {
                mTitles = new String[length + 1];
                mTitles[length] = getActivity().getResources().getString(R.string.add_new_baby);
            } else {
                mTitles = new String[3];
                length = 3;
            }
            for (int i = 0; i < length; i++) {
                mTitles[i] = studentBeans.get(i).getStudent_name();
            }
            initTab(mTitles);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgReadDB messageEvent) {
        // Only the interaction read type triggers a query; other MsgReadDB types are ignored here.
        if (messageEvent.type.equals(EventContents.EB_READ_DB_INT)) {
            mPresenter.queryStudentDao();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.interaction_school)
    public void openSchoolNet() {
        // Each of the three tiles shows the same maintenance message and opens nothing.
        ToastUtils.show(getActivity().getResources().getString(R.string.in_maintain));
    }

    @OnClick(R.id.interaction_attendance)
    public void openAttendance() {
        ToastUtils.show(getActivity().getResources().getString(R.string.in_maintain));
    }

    @OnClick(R.id.interaction_notice)
    public void openSchoolNotice() {
        ToastUtils.show(getActivity().getResources().getString(R.string.in_maintain));
    }

    private void toBindStu() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), BindStuActivity.class);
        // Tags the intent with this fragment's name under the key from.
        intent.putExtra("from", "InteractionFragment");
        startActivity(intent);
    }
}
