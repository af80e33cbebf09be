/*
 * Shows the currently selected card's profile (nickname, avatar, phone, validity) and lets the
 * user switch between cards with a segmented tab bar. A MsgReadDB event of type EB_READ_DB_MINE
 * makes the presenter query stored cards. onQueryCardSuccess then copies them into list_card,
 * redraws the profile from SharedPreferences, and builds one tab per card. Tapping a tab writes
 * that card's fields back to SharedPreferences under the SP_CURRENT_* keys, redraws the profile
 * and posts refresh events. Tab positions must stay aligned with list_card indexes. The remaining
 * handlers open other screens, load a local avatar returned from CardInfoActivity, or log out by
 * clearing preferences and the database.
 */
package cn.com.talteria.stucard.mvp.ui.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpFragment;
import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgReadDB;
import cn.com.talteria.stucard.app.eventbus.MsgRefreshCard;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.TagAliasOperatorHelper;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FragmentMineContract;
import cn.com.talteria.stucard.mvp.model.data.DaoManager;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.presenter.FragmentMinePresenter;
import cn.com.talteria.stucard.mvp.ui.activity.AboutUsActivity;
import cn.com.talteria.stucard.mvp.ui.activity.AgreementActivity;
import cn.com.talteria.stucard.mvp.ui.activity.BindCardActivity;
import cn.com.talteria.stucard.mvp.ui.activity.CardCycleActivity;
import cn.com.talteria.stucard.mvp.ui.activity.CardInfoActivity;
import cn.com.talteria.stucard.mvp.ui.activity.CardVoiceActivity;
import cn.com.talteria.stucard.mvp.ui.activity.FeedbackActivity;
import cn.com.talteria.stucard.mvp.ui.activity.LoginActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MsgNoticeActivity;
import cn.com.talteria.stucard.mvp.ui.activity.OrderActivity;
import cn.com.talteria.stucard.mvp.ui.activity.PolicyActivity;
import cn.com.talteria.stucard.mvp.ui.activity.SetActivity;
import cn.com.talteria.stucard.mvp.ui.activity.TimeValidActivity;
import cn.com.talteria.stucard.mvp.ui.activity.UnbindCardActivity;
import cn.com.talteria.stucard.mvp.ui.widget.CustomDialog;
import cn.com.talteria.stucard.mvp.ui.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<FragmentMinePresenter> implements FragmentMineContract.View {

    @BindView(R.id.tl_mine)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.iv_mine_add)
    ImageView iv_mine_add;
    @BindView(R.id.iv_mine_axb)
    ImageView iv_mine_axb;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.mine_nick)
    TextView mine_nick;
    @BindView(R.id.mine_due_time)
    TextView mine_due_time;
    @BindView(R.id.mine_card_phone)
    TextView mine_card_phone;
    @BindView(R.id.mine_time_over)
    TextView mine_time_over;
    @BindView(R.id.btn_mine_renew)
    Button btn_mine_renew;
    @BindView(R.id.mine_auth_card)
    View mine_auth_card;

    private int[] gradient_colors = new int[]{Color.parseColor("#4D4297"), Color.parseColor("#00D4F3")};
    /**
     * Cards in the same order as the tab titles, so a tab position indexes straight into this
     * list; it is replaced only when a non-empty query result arrives.
     */
    private List<CardBean> list_card = new ArrayList<>();

    private RequestOptions mRequestOptions;
    private String[] mTitles;
    /**
     * Card id read from SP_CURRENT_CARD_ID in initCard, used by initTab to choose which tab to
     * highlight; -1 when nothing is stored.
     */
    private int current_cardId;

    /**
     * -1 means no tab is known to be selected; onResume restores the selection only when this is
     * not -1.
     */
    private int current_tab = -1;
    /**
     * Both CardInfoActivity launches use this code, so onActivityResult handles their results the
     * same way.
     */
    private static int REQUEST_CODE = 20001;

    /**
     * valid_time and isValid describe the last card drawn by saveCurrentData or initCard and are
     * handed to TimeValidActivity by the renew button.
     */
    private String valid_time = "";
    private boolean isValid = true;

    private boolean mHasLoadedOnce = false;  //标记已经初始化完成
    private boolean isPrepared = false;  //标记是否已经初始完成

    /**
     * Set to 1 once a local avatar has been shown from onActivityResult; while it is 1, initCard
     * does not load the remote avatar URL, so the local image stays. Only a MsgReadDB whose
     * fromLocalUrl is 0 resets it to 0.
     */
    private int from_local_url = 0;
    @Override
    protected void lazyLoad() {
        // Sets mHasLoadedOnce the first time it runs after initData has set isPrepared; later
        // calls change nothing until onDestroyView clears both flags.
        if (!mHasLoadedOnce && isPrepared) {
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags lets a recreated view pass through the lazyLoad check again.
        mHasLoadedOnce = false;
        isPrepared = false;
    }


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The presenter is created and attached here; onGetMessage depends on it to run
        // queryCardDao.
        mPresenter = new FragmentMinePresenter();
        mPresenter.attachView(this);

        // EventBus throws if the same subscriber registers twice, and initView can run again for a
        // recreated view while onDestroy unregisters only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // These options are shared by every avatar load in this fragment, so each avatar gets the
        // same circular crop, the same GlideCircleTransform border and disk caching.
        mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(getContext(), 2, Color.parseColor("#ffffffff")))
                .skipMemoryCache(false);
        segmentTabLayout.setInColor(Color.parseColor("#F5820A"));

        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //保存当前卡片信息

                saveCurrentData(list_card.get(position), position);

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

        // Re-applies the last tab after returning to this screen; a null mTitles means the tabs
        // were never filled.
        if (segmentTabLayout != null && current_tab != -1 && mTitles != null) {
            segmentTabLayout.setCurrentTab(current_tab);
        }
    }

    @Override
    protected void initData() {
        // Marks the view as ready before lazyLoad checks the flag.
        isPrepared = true;
        lazyLoad();
    }


    private void initTab(String[] titles) {
        // With three or more cards the add icon is hidden, e.g. 3 titles gives GONE and 2 titles
        // gives VISIBLE.
        if (titles.length >= 3) { //大于等于3张卡
            iv_mine_add.setVisibility(View.GONE);
        } else {
            iv_mine_add.setVisibility(View.VISIBLE);
        }
        showTab(titles.length);
        segmentTabLayout.setTabData(titles);
        // The highlight loop runs after setTabData so its indexes address the new titles.
        segmentTabLayout.setmIsFirstDraw(true);
        // current_tab stays -1 when no card matches current_cardId, e.g. when the stored id is the
        // -1 default; if two cards share the id, the later index wins.
        current_tab = -1;
        //高亮当前卡片
        for (int i = 0; i < list_card.size(); i++) {
            if (list_card.get(i).getCard_id() == current_cardId) {
                segmentTabLayout.setCurrentTab(i);
                current_tab = i;
            }
        }
    }

    private void showTab(int size) {
        // With zero or one card the tab bar is made INVISIBLE (it keeps its space) and iv_mine_axb
        // is shown in its place.
        if (size <= 1) {
            segmentTabLayout.setVisibility(View.INVISIBLE);
            iv_mine_axb.setVisibility(View.VISIBLE);
        } else {
            segmentTabLayout.setVisibility(View.VISIBLE);
            iv_mine_axb.setVisibility(View.GONE);
        }
    }


    /**
     * 跳转后保存切换的卡片数据
     *
     * @param card_bean
     */
    private void saveCurrentData(CardBean card_bean, int position) {
        // Every field is copied into SharedPreferences under the SP_CURRENT_* keys, so initCard
        // and other readers of those keys see the card chosen here.
        int cardId = card_bean.getCard_id();
        String cardName = card_bean.getCard_name();
        String cardPhone = card_bean.getMobile();
        String cardPower = card_bean.getPower();
        String lat = card_bean.getGeo_lat();
        String lon = card_bean.getGeo_lon();
        String school_lat = card_bean.getSchool_geo_lat();
        String school_lon = card_bean.getSchool_geo_lng();
        String home_lat = card_bean.getHome_geo_lat();
        String home_lon = card_bean.getHome_geo_lng();
        String avatarUrl = card_bean.getAvatar_url();
        long activetionAt = card_bean.getActivation_at();
        long expireAt = card_bean.getExpire_at();
        String validTime = card_bean.getValidTime();
        int cycleId = card_bean.getCycle_id();
        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CARD_ID, cardId); //当前卡片id
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_NAME, cardName); //当前卡片昵称
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_PHONE, cardPhone); //当前卡片电话
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_POWER, cardPower); //当前卡片电量
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_LAT, lat);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_LON, lon);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_LAT, school_lat);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_LON, school_lon);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_HOME_LAT, home_lat);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_HOME_LON, home_lon);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_AVATAR_URL, avatarUrl);
        SharePreferencesUtils.putLong(MyContents.SP_CURRENT_ACTIVATION_AT, activetionAt);
        SharePreferencesUtils.putLong(MyContents.SP_CURRENT_EXPIRE_AT, expireAt);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_VALID_TIME, validTime);
        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CYCLE_ID, cycleId);

        //具体信息
        mine_nick.setText(card_bean.getCard_name());
        // An empty avatar URL falls back to the bundled mine_head image; any other value is loaded
        // from the URL.
        if (avatarUrl.equals("")) { //没有获取到图片
            Glide.with(getContext()).load(R.mipmap.mine_head).apply(mRequestOptions).into(iv_head);
        } else {
            Glide.with(getContext()).load(avatarUrl).apply(mRequestOptions).into(iv_head);
        }
        mine_card_phone.setText(getResources().getString(R.string.mine_card_phone) + cardPhone);
        valid_time = validTime;
        // A card counts as expired only when expireAt is strictly earlier than now, so expireAt
        // equal to now still shows as valid. An expired card gets the due-time label without a
        // date, a visible overdue marker and isValid false.
        if (expireAt < MyDateUtils.getNowTimeStamp()) {//当前卡片已经过期
            mine_due_time.setText(getResources().getString(R.string.mine_due_time));
            mine_time_over.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            mine_due_time.setText(getResources().getString(R.string.mine_due_time) + validTime);
            mine_time_over.setVisibility(View.GONE);
            isValid = true;
        }
        //切换卡片后, 直接调用hometab刷新, 刷新地图卡片
        EventBus.getDefault().post(new MsgRefreshCard(EventContents.EB_REFRESH_CARD_HOME, position));
        EventBus.getDefault().post(new MsgRefreshCard(EventContents.EB_REFRESH_LOC));
    }


    //个人信息页面
    public void initCard() {
        // Draws from SharedPreferences rather than list_card, so it shows whichever card was last
        // saved by saveCurrentData.
        current_cardId = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
        SharePreferencesUtils.getString(MyContents.SP_ACCOUNT_MOBILE, "");
        String cardName = SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_NAME, "");
        String avatarUrl = SharePreferencesUtils.getString(MyContents.SP_CURRENT_AVATAR_URL, "");
        String validTime = SharePreferencesUtils.getString(MyContents.SP_CURRENT_VALID_TIME, "");
        String cardPhone = SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_PHONE, "");
        // A missing expire time defaults to -1, which is earlier than any positive current
        // timestamp, so the card is then drawn as expired.
        long expireTime = SharePreferencesUtils.getLong(MyContents.SP_CURRENT_EXPIRE_AT, -1);

        mine_nick.setText(cardName);
        if (avatarUrl.equals("")) { //没有获取到图片
            Glide.with(getContext()).load(R.mipmap.mine_head).apply(mRequestOptions).into(iv_head);
        } else {
            // When from_local_url is 1 the remote URL is skipped, so the local avatar set in
            // onActivityResult is not replaced.
            if (from_local_url == 0) {
                Glide.with(getContext()).load(avatarUrl).apply(mRequestOptions).into(iv_head);

            }
        }
        mine_card_phone.setText(getResources().getString(R.string.mine_card_phone) + cardPhone);
        valid_time = validTime;
        if (expireTime < MyDateUtils.getNowTimeStamp()) {//当前卡片已经过期

            mine_due_time.setText(getResources().getString(R.string.mine_due_time));
            mine_time_over.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            mine_due_time.setText(getResources().getString(R.string.mine_due_time) + validTime);
            mine_time_over.setVisibility(View.GONE);
            isValid = true;
        }
    }

    /**
     * Writes the phone label and always shows the due-time view. If either timestamp is -1 the
     * label is cleared; otherwise it shows the two dates formatted as yyyy-MM-dd and joined by 至.
     */
    private void checkCard(String phone, long activateTime, long expireTime) {
        //检测当前卡状态
        long nowTime = MyDateUtils.getNowTimeStamp();

        mine_card_phone.setText(getResources().getString(R.string.mine_card_phone) + phone);
        mine_due_time.setVisibility(View.VISIBLE);
        if (activateTime == -1 || expireTime == -1) { //时间为空, 不显示
            mine_due_time.setText("");
        } else {
            String range_time = MyDateUtils.timeStamp2Date(activateTime, "yyyy-MM-dd") + "至" + MyDateUtils.timeStamp2Date(expireTime, "yyyy-MM-dd");
            mine_due_time.setText(getResources().getString(R.string.mine_due_time) + range_time);
        }
    }


    /**
     * Runs on the main thread and reacts only to EB_READ_DB_MINE messages. A fromLocalUrl of 0
     * clears the local-avatar flag; any other value leaves it as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgReadDB msgReadDB) {
        if (msgReadDB.type.equals(EventContents.EB_READ_DB_MINE)) {
            if (msgReadDB.fromLocalUrl == 0) {
                from_local_url = 0;
            }
            mPresenter.queryCardDao();
        }
    }

    @Override
    public void onQueryCardSuccess(List<CardBean> cardBeanList) {
        // An empty result leaves list_card, the profile and the tabs untouched. For a non-empty
        // result, initCard runs before initTab so current_cardId is fresh for the highlight.
        int length = cardBeanList.size();
        if (length > 0) {
            list_card.clear();
            list_card.addAll(cardBeanList);
            initCard();
            // One title per card, in query order, which keeps tab positions equal to list_card
            // indexes.
            mTitles = new String[length];
            for (int i = 0; i < length; i++) {
                mTitles[i] = cardBeanList.get(i).getCard_name();
            }
            initTab(mTitles);
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is a single shared instance shown for this fragment's context.
        ProgressDialog.getInstance().show(getContext());
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable e) {

    }

    //   注销
    @OnClick(R.id.mine_logout)
    public void logout() {
        doLogout();
    }

    private void doLogout() {
        // A two-button confirmation; only the positive button runs the logout steps.
        final CustomDialog dialog = new CustomDialog(getContext());
        dialog.setTitle(getContext().getResources().getString(R.string.dialog_logout))
                .setSingle(false)
                .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {

                        // The push alias is removed first, because deleAll below clears the stored
                        // account mobile that names the alias.
                        String mAccountMobile = SharePreferencesUtils.getString(MyContents.SP_ACCOUNT_MOBILE, "");
                        if (!mAccountMobile.isEmpty()) {
                            deletePushAlias(mAccountMobile);
                        }
                        SharePreferencesUtils.deleAll();
                        DaoManager.getInstance().deleSQL();

                        // Written after the wipe so this flag survives the logout.
                        SharePreferencesUtils.putBoolean(MyContents.SP_FIRST_IN, false);

                        // Opens the login screen and finishes the host activity.
                        intentToLogin();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();

    }

    private void deletePushAlias(String alias) {
        // Builds an alias delete request for the given alias and sends it with the helper's shared
        // sequence value.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();

        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.alias = alias;

        TagAliasOperatorHelper.getInstance().handleAction(getContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    //    跳转到订单记录
    @OnClick(R.id.mine_order)
    public void intentOrder() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), OrderActivity.class);
        getActivity().startActivity(intent);
    }

    //    跳转到添加卡界面
    @OnClick(R.id.iv_mine_add)
    public void intentAddCard() {
        Intent intent = new Intent(getActivity(), BindCardActivity.class);
        // The "from" extra tells BindCardActivity that it was opened from this screen.
        intent.putExtra("from", "MineFragment");
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.mine_auth_card)
    public void intentCardInfo() {
        Intent intent = new Intent(getActivity(), CardInfoActivity.class);
        // Started from the fragment so the result arrives in this fragment's onActivityResult with
        // REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.ll_mine_info)
    public void intentInfo() {
        Intent intent = new Intent(getActivity(), CardInfoActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    //    跳转
    @OnClick(R.id.mine_about)
    public void intentAboutUs() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AboutUsActivity.class);
        getActivity().startActivity(intent);
    }

    //    跳转
    @OnClick(R.id.mine_unbind)
    public void intentUnbindCard() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), UnbindCardActivity.class);
        getActivity().startActivity(intent);
    }

    //    跳转
    @OnClick(R.id.mine_cycle)
    public void intentCycle() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CardCycleActivity.class);
        getActivity().startActivity(intent);
    }

    //    跳转
    @OnClick(R.id.mine_voice)
    public void intentVoice() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CardVoiceActivity.class);
        getActivity().startActivity(intent);
    }

    //    跳转
    @OnClick(R.id.mine_agreement)
    public void intentAgreement() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AgreementActivity.class);
        getActivity().startActivity(intent);
    }

    //    跳转
    @OnClick(R.id.mine_policy)
    public void intentPolicy() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), PolicyActivity.class);
        getActivity().startActivity(intent);
    }

    //    跳转
    @OnClick(R.id.mine_feedback)
    public void intentFeedback() {
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        getActivity().startActivity(intent);
    }

    //    跳转
    @OnClick(R.id.mine_set)
    public void intentSet() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SetActivity.class);
        getActivity().startActivity(intent);
    }

    //    跳转
    @OnClick(R.id.mine_msg)
    public void intentMessage() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MsgNoticeActivity.class);
        intent.putExtra("isIn", true);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.mine_going)
    public void intentJHPlace() {
        // This entry only shows a toast; it opens no screen.
        ToastUtils.show("正在维护中...");
    }

    //    跳转
    @OnClick(R.id.btn_mine_renew)
    public void intentToOver() {

        // Passes the validity text and expiry state of the card drawn last, not a fresh read from
        // storage.
        Intent intent = new Intent();
        intent.putExtra("valid_time", valid_time);
        intent.putExtra("is_valid", isValid);
        intent.setClass(getContext(), TimeValidActivity.class);
        startActivity(intent);
    }

    private void intentToLogin() {
        Intent intent = new Intent();
        intent.setClass(getContext(), LoginActivity.class);
        startActivity(intent);
        // Finishing the host activity keeps Back from returning to the logged-out screens.
        getActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with photo_save 1 and a non-empty SP_LOCAL_HEAD_URL loads the local
        // avatar and sets from_local_url to 1; every other result is ignored.
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    if (data != null) {
                        int photo_save = data.getIntExtra("photo_save", 0);
                        if (photo_save == 1) {
                            //有保存的本地头像地址

                            String localHeadUrl = SharePreferencesUtils.getString(MyContents.SP_LOCAL_HEAD_URL, "");
                            if (!localHeadUrl.isEmpty()) {
                                from_local_url = 1;
                                Glide.with(getContext()).load(localHeadUrl).apply(mRequestOptions).into(iv_head);
                            }
                        }
                    }

                    break;
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

}
