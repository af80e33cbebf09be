/*
 * Hosts the app's four main pages in a pager driven by a bottom navigation bar, and handles the
 * presenter's network results. Each resume queues three handler messages: an update check (run
 * once per activity instance), a card-list fetch and a latest-notice fetch. A card-list result
 * picks the current card and writes its fields to shared preferences. It then posts EventBus
 * messages so every page reloads. Other pages drive this activity over EventBus to hide or show
 * the bar, switch page, re-fetch cards or log out; the flags those events set decide what the back
 * key does.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgBottomDismiss;
import cn.com.talteria.stucard.app.eventbus.MsgGetCardLoc;
import cn.com.talteria.stucard.app.eventbus.MsgGetNewNotice;
import cn.com.talteria.stucard.app.eventbus.MsgInitCardFromNet;
import cn.com.talteria.stucard.app.eventbus.MsgLogout;
import cn.com.talteria.stucard.app.eventbus.MsgReadDB;
import cn.com.talteria.stucard.app.eventbus.MsgViewPageItem;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.TagAliasOperatorHelper;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.MainContract;
import cn.com.talteria.stucard.mvp.model.data.DaoManager;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.model.entity.MsgNoticeBean;
import cn.com.talteria.stucard.mvp.model.entity.NoticeBean;
import cn.com.talteria.stucard.mvp.presenter.MainPresenter;
import cn.com.talteria.stucard.mvp.ui.adapter.MyFragmentPagerAdapter;
import cn.com.talteria.stucard.mvp.ui.fragment.communication.ComFragment;
import cn.com.talteria.stucard.mvp.ui.fragment.home.HomeFragment;
import cn.com.talteria.stucard.mvp.ui.fragment.location.LocationFragment;
import cn.com.talteria.stucard.mvp.ui.fragment.mine.MineFragment;
import cn.com.talteria.stucard.mvp.ui.widget.CustomUpdateParser;
import cn.com.talteria.stucard.mvp.ui.widget.ViewPagerSlider;

import com.example.jianfeng.wisdomprogresshud.WisdomProgressHUD;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    /**
     * What codes for mHandler; onResume sends all three, so they run in this order.
     */
    private static final int HANDLER_GET_CARDS = 1;
    private static final int HANDLER_VERSION = 2;
    private static final int HANDLER_GET_NEW_NOTICE = 3;
    @BindView(R.id.container)
    ConstraintLayout constraintLayout;
    @BindView(R.id.vp_fragment)
    ViewPagerSlider viewPager;
    @BindView(R.id.nav_view)
    BottomNavigationView bottomNavigationView;
    /**
     * Makes checkVersion run only on the first resume of this instance, although HANDLER_VERSION
     * is sent on every resume.
     */
    private boolean firstIn = true;
    private List<Fragment> mFragments;
    private MyFragmentPagerAdapter mPagerAdapter;
    private List<CardBean> list_card = new ArrayList<>();
    /**
     * Created without an explicit looper, so it binds to the thread that builds the activity, the
     * main thread, and its work runs after onResume returns.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_GET_CARDS:
                    //获取卡片集合
                    mPresenter.getCardList();

                    break;
                case HANDLER_VERSION:
                    //检查更新
                    if (firstIn) {
                        firstIn = false;
                        checkVersion();
                    }
                    break;
                case HANDLER_GET_NEW_NOTICE:
                    //获取new消息
                    mPresenter.getMessage(1, 1);

                    break;
            }
            // Returning true marks every message as handled, including codes no case matches.
            return true;
        }
    });
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always passes the 2000 ms check in exit().
     */
    private long mExitTime;
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page index and menu item index must stay aligned (0 to 3), matching the fragment
            // order built in initView.
            bottomNavigationView.getMenu().getItem(position).setChecked(true);
            switch (position) {
                case 0:
                    // Each selected page is told to reload from the local database; the home page
                    // also asks for a fresh latest notice.
                    EventBus.getDefault().post(MsgReadDB.getInstance(EventContents.EB_READ_DB_HOME));

                    mHandler.sendEmptyMessage(HANDLER_GET_NEW_NOTICE);
                    break;
                case 1:
                    EventBus.getDefault().post(MsgReadDB.getInstance(EventContents.EB_READ_DB_COM));

                    break;
                case 2:
                    EventBus.getDefault().post(MsgReadDB.getInstance(EventContents.EB_READ_DB_LOC));

                    break;
                case 3:
                    // Only the mine page's reload message carries an extra argument.
                    EventBus.getDefault().post(MsgReadDB.getInstance(EventContents.EB_READ_DB_MINE, 0));

                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Tracks whether the bottom bar is shown; only MsgBottomDismiss events change it, and exit()
     * reads it.
     */
    private boolean bottomShow = true;
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {


        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            // Each menu id maps to the fixed page index; ids not listed leave the page unchanged.
            switch (menuItem.getItemId()) {
                case R.id.navigation_home:
                    viewPager.setCurrentItem(0);
                    break;

                case R.id.navigation_com:
                    viewPager.setCurrentItem(1);
                    break;

                case R.id.navigation_loc:
                    viewPager.setCurrentItem(2);
                    break;

                case R.id.navigation_mine:
                    viewPager.setCurrentItem(3);
                    break;
            }
            // 选中状态由 onPageSelected 设置
            return false;
        }
    };
    /**
     * Set through MsgBottomDismiss events; while true, the back key posts EB_FENCE_SET_STATE
     * instead of leaving or showing the bar.
     */
    private boolean setState = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Queued rather than called directly, so the three steps run one after another on the main
        // thread after resume finishes.
        mHandler.sendEmptyMessage(HANDLER_VERSION);
        mHandler.sendEmptyMessage(HANDLER_GET_CARDS);
        mHandler.sendEmptyMessage(HANDLER_GET_NEW_NOTICE);

    }

    //检查更新
    private void checkVersion() {
        // Asks XUpdate to check the update URL, parsing the reply with CustomUpdateParser and
        // sizing the prompt to 0.7 of the width.
        XUpdate.newBuild(this)
                .updateUrl(MyContents.CHECK_VERSION_URL)
                .updateParser(new CustomUpdateParser())
                .promptWidthRatio(0.7f)
                .update();


        //当版本升级时，清空表中数据（保留token），重新获取
        String current_version = CommonUtils.toVersion(UpdateUtils.getVersionName(this));
        // With no stored version (first run), the current version is only recorded. With a
        // different stored version, all preferences and database tables are cleared, keeping only
        // the token. For example, stored "1.0" against current "1.1" triggers the wipe.
        String sp_version = SharePreferencesUtils.getString(MyContents.SP_CURRENT_VERSION, "");
        if (sp_version.equals("")) {
            SharePreferencesUtils.putString(MyContents.SP_CURRENT_VERSION, current_version);
        } else if (!sp_version.equals(current_version)) {
            // The token is read before the wipe so the login survives the upgrade.
            String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
            SharePreferencesUtils.deleAll();
            DaoManager.getInstance().deleSQL();
            SharePreferencesUtils.putString(MyContents.SP_TOKEN, token);

            // These are queued behind the card and notice messages onResume already sent, so on an
            // upgrade both requests run twice in that resume.
            mHandler.sendEmptyMessage(HANDLER_GET_CARDS);
            mHandler.sendEmptyMessage(HANDLER_GET_NEW_NOTICE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The presenter is built and attached here, so handler messages and events that use
        // mPresenter rely on initView having run first.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // Registering here lets the fragments' events reach this activity from startup.
        EventBus.getDefault().register(this);
        bottomNavigationView.setItemIconTintList(null);
        // Insertion order fixes the page indexes 0 to 3 used by the navigation listener,
        // onPageSelected and MsgViewPageItem.
        mFragments = new ArrayList<>(5);
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(ComFragment.newInstance());
        mFragments.add(LocationFragment.newInstance());
        mFragments.add(MineFragment.newInstance());
        mPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mPagerAdapter);
        // A limit of 3 keeps the other three pages alive next to the current one, so all four
        // fragments stay created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setSlide(false);
        viewPager.addOnPageChangeListener(mPageChangeListener);
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavSelectedListener);

        //从订单进入时显示第四页
        String from = this.getIntent().getStringExtra("from");
        // Only the exact value "order" opens page 3; null, empty or any other value opens page 0.
        if (from != null && !from.isEmpty()) {
            if (from.equals("order")) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(0);
            }
        } else {
            viewPager.setCurrentItem(0);

        }
    }

    @Override
    public void showLoading() {
        // The progress overlay is attached to the root constraint layout bound from
        // R.id.container.
        WisdomProgressHUD.startOnCreate(4, this, "Loading", constraintLayout);
    }

    @Override
    public void hideLoading() {
        WisdomProgressHUD.dismiss();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onGetCardListSuccess(BaseObjectBean<List<CardBean>> bean) {
        // A non-zero error code shows the server message and leaves the stored current card
        // unchanged.
        if (bean.getError() != 0) {
            ToastUtils.show(bean.getMessage());
        } else {
            // The cast assumes the parsed data is an ArrayList.
            ArrayList<CardBean> list = (ArrayList<CardBean>) bean.getData();

            // Placeholder values that the branches below always replace, because an empty list
            // logs out before they are written.
            int current_id = -1;
            String current_name = "";
            String current_phone = "";
            String current_power = "";
            String current_lat = "";
            String current_lon = "";
            String schoolLat = "";
            String schoolLon = "";
            String homeLat = "";
            String homeLon = "";
            String current_avatar = "";
            long current_acitv = -1;
            long current_expi = -1;
            String current_validTime = "";
            int current_cycle = -1;

            //保存卡片到数据库
            mPresenter.insertMultCardDao(list);
            // A successful reply with no cards logs the user out.
            if (list.size() < 1) {
                doLogOut();
            } else {
                //如果新的不存在了，则选中第一个卡片
                int sp_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
                if (sp_id != -1) {
                    // There is no break, so if several cards share the stored id, the last one
                    // wins.
                    for (CardBean cardBean : list) {
                        if (cardBean.getCard_id() == sp_id) {
                            current_id = sp_id;
                            current_name = cardBean.getCard_name();
                            current_phone = cardBean.getMobile();
                            current_power = cardBean.getPower();
                            current_lat = cardBean.getGeo_lat();
                            current_lon = cardBean.getGeo_lon();
                            schoolLat = cardBean.getSchool_geo_lat();
                            schoolLon = cardBean.getSchool_geo_lng();
                            homeLat = cardBean.getHome_geo_lat();
                            homeLon = cardBean.getHome_geo_lng();

                            current_acitv = cardBean.getActivation_at();
                            current_expi = cardBean.getExpire_at();
                            current_avatar = cardBean.getAvatar_url();
                            current_validTime = cardBean.getValidTime();
                            current_cycle = cardBean.getCycle_id();
                        }
                    }

                    //若此卡片已经被删除，则选中第一个卡片
                    if (current_name.equals("") && current_phone.equals("")) {
                        current_id = list.get(0).getCard_id();
                        current_name = list.get(0).getCard_name();
                        current_phone = list.get(0).getMobile();
                        current_power = list.get(0).getPower();
                        current_lat = list.get(0).getGeo_lat();
                        current_lon = list.get(0).getGeo_lon();

                        schoolLat = list.get(0).getSchool_geo_lat();
                        schoolLon = list.get(0).getSchool_geo_lng();
                        homeLat = list.get(0).getHome_geo_lat();
                        homeLon = list.get(0).getHome_geo_lng();

                        current_acitv = list.get(0).getActivation_at();
                        current_expi = list.get(0).getExpire_at();
                        current_avatar = list.get(0).getAvatar_url();
                        current_validTime = list.get(0).getValidTime();
                        current_cycle = list.get(0).getCycle_id();
                    }
                } else {
                    // With no stored current card (-1), the first card becomes current.
                    current_id = list.get(0).getCard_id();
                    current_name = list.get(0).getCard_name();
                    current_phone = list.get(0).getMobile();
                    current_power = list.get(0).getPower();
                    current_lat = list.get(0).getGeo_lat();
                    current_lon = list.get(0).getGeo_lon();

                    schoolLat = list.get(0).getSchool_geo_lat();
                    schoolLon = list.get(0).getSchool_geo_lng();
                    homeLat = list.get(0).getHome_geo_lat();
                    homeLon = list.get(0).getHome_geo_lng();

                    current_acitv = list.get(0).getActivation_at();
                    current_expi = list.get(0).getExpire_at();
                    current_avatar = list.get(0).getAvatar_url();
                    current_validTime = list.get(0).getValidTime();
                    current_cycle = list.get(0).getCycle_id();
                }
                // Each field is written before the events below, so pages that reload from
                // preferences see the newly chosen card.
                SharePreferencesUtils.putInt(MyContents.SP_CARD_COUNT, list.size());
                //切换默认卡片
                SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CARD_ID, current_id);
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_NAME, current_name);
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_PHONE, current_phone);
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_POWER, current_power);

                //切换默认卡中心坐标
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_LAT, current_lat);
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_LON, current_lon);

                //切换默认学校和家中心坐标
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_LAT, schoolLat);
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_LON, schoolLon);
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_HOME_LAT, homeLat);
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_HOME_LON, homeLon);

                //切换默认卡头像
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_AVATAR_URL, current_avatar);

                //切换默认激活和失效时间
                SharePreferencesUtils.putLong(MyContents.SP_CURRENT_ACTIVATION_AT, current_acitv);
                SharePreferencesUtils.putLong(MyContents.SP_CURRENT_EXPIRE_AT, current_expi);
                SharePreferencesUtils.putString(MyContents.SP_CURRENT_VALID_TIME, current_validTime);
                SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CYCLE_ID, current_cycle);

                // All four pages reload, whichever one is shown.
                EventBus.getDefault().post(MsgReadDB.getInstance(EventContents.EB_READ_DB_HOME));
                EventBus.getDefault().post(MsgReadDB.getInstance(EventContents.EB_READ_DB_COM));
                EventBus.getDefault().post(MsgReadDB.getInstance(EventContents.EB_READ_DB_LOC));
                EventBus.getDefault().post(MsgReadDB.getInstance(EventContents.EB_READ_DB_MINE));

                EventBus.getDefault().post(MsgGetCardLoc.getInstance());
            }
        }

    }

    @Override
    public void onGetMessageSuccess(BaseObjectBean<MsgNoticeBean> bean) {
        if (bean.getError() != 0) {
            ToastUtils.show(bean.getMessage());
        } else {
            ArrayList<NoticeBean> list = (ArrayList<NoticeBean>) bean.getData().getList();
            if (list.size() > 0) {
                String content = list.get(0).getContent();
                // created_at must be a numeric timestamp string; any other value makes parseLong
                // throw NumberFormatException.
                String time = MyDateUtils.timeStamp2Date(Long.parseLong(list.get(0).getCreated_at()), null);
                EventBus.getDefault().post(MsgGetNewNotice.getInstance(content, time));
            } else {
                // An empty notice list still posts an event with empty content and time, so
                // subscribers get a result.
                EventBus.getDefault().post(MsgGetNewNotice.getInstance("", ""));
            }
        }
    }

    private void bottomGone() {//隐藏
        // The animation resource's duration is replaced by 500 ms; visibility changes before the
        // animation starts.
        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        outAnim.setDuration(500);
        bottomNavigationView.setVisibility(View.GONE);
        bottomNavigationView.startAnimation(outAnim);
    }

    private void bottomShow() {//显示
        // Same 500 ms override as bottomGone, with the view made visible before it animates in.
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        inAnim.setDuration(500);
        bottomNavigationView.setVisibility(View.VISIBLE);
        bottomNavigationView.startAnimation(inAnim);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgBottomDismiss msg) {
        // EB_FENCE_SHOW hides the bar and EB_FENCE_GONE shows it; the state types only flip
        // setState and leave the bar alone.
        if (msg.type.equals(EventContents.EB_FENCE_SHOW)) {//隐藏
            bottomGone();
            bottomShow = false;
        } else if (msg.type.equals(EventContents.EB_FENCE_GONE)) {//显示
            bottomShow();
            bottomShow = true;
        } else if (msg.type.equals(EventContents.EB_FENCE_SET_STATE_TRUE)) {
            setState = true;
        } else if (msg.type.equals(EventContents.EB_FENCE_SET_STATE_FALSE)) {
            setState = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgViewPageItem msg) {
        if (msg.type.equals(EventContents.EB_CHANGE_ITEM)) {
            // item_num is passed straight to the pager, so senders must use the page indexes 0 to
            // 3.
            viewPager.setCurrentItem(msg.item_num);
        }
    }

    //初始化现在卡中相关数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCardMessage(MsgInitCardFromNet msg) {
        if (msg.type.equals(EventContents.EB_INIT_CARD_FROM_NET)) {
            // Fetches the card list at once instead of queuing through mHandler.
            mPresenter.getCardList();
        }
    }

    //logout
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(MsgLogout msg) {
        doLogOut();
    }

    /**
     * The push alias is read and deleted before the preferences wipe, because the wipe removes the
     * stored mobile number.
     */
    private void doLogOut() {
        //删除别名
        String alias = SharePreferencesUtils.getString(MyContents.SP_ACCOUNT_MOBILE, "");
        if (!alias.isEmpty()) {
            deletePushAlias(alias);
        }

        SharePreferencesUtils.deleAll();
        DaoManager.getInstance().deleSQL();

        // Written after the wipe, so this flag is the one value left in preferences for the login
        // screen.
        SharePreferencesUtils.putBoolean(MyContents.SP_FIRST_IN, false);
        intentToLogin();
    }

    private void intentToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // Clearing the task keeps the back key from returning to this activity after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void deletePushAlias(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // 3：删除别名
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.alias = alias;
        // Uses the helper's shared sequence field as the request sequence.
        TagAliasOperatorHelper.getInstance().handleAction(this, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeats from a held back key, so holding it cannot
        // trigger the double press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Priority order: with setState on, it posts EB_FENCE_SET_STATE. With the bar hidden, it shows
     * the bar and posts EB_FENCE_DISMISS. Otherwise it needs two presses within 2000 ms. For
     * example, a press at 10000 ms shows the toast; a press at 11500 ms (1500 apart) finishes the
     * activity and exits the process. A press at 12500 ms instead (2500 apart) shows the toast
     * again.
     */
    public void exit() {
        if (setState) {
            EventBus.getDefault().post(new MsgBottomDismiss(EventContents.EB_FENCE_SET_STATE));
        } else {
            if (bottomShow) {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    ToastUtils.show("再按一次退出安小贝");
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            } else {
                bottomShow();
                EventBus.getDefault().post(new MsgBottomDismiss(EventContents.EB_FENCE_DISMISS));
            }
        }

    }
}
