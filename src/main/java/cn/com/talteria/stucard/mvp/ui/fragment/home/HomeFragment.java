/*
 * Drives the home screen of a card-tracking app, with a header that shows up to three card avatars
 * and the selected card's name, number, battery level, guard days and latest notice. The
 * presenter's card query arrives in onQueryCardSuccess, which restores the saved header state from
 * SharedPreferences, enters the saved scene and then binds avatar views inside that scene. Avatar
 * taps and EventBus messages run goScene, a table keyed by the current scene and the tapped slot
 * that picks one of six header scenes. setCurrentScene then persists the chosen card's fields so
 * getSP can restore them on the next query. Other EventBus messages trigger a database reload, a
 * notice refresh or a battery update through the presenter.
 */
package cn.com.talteria.stucard.mvp.ui.fragment.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.transition.ChangeBounds;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpFragment;
import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgGetNewNotice;
import cn.com.talteria.stucard.app.eventbus.MsgReadDB;
import cn.com.talteria.stucard.app.eventbus.MsgRefreshCard;
import cn.com.talteria.stucard.app.eventbus.MsgUpdateNotice;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FragmentHomeContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.presenter.FragmentHomePresenter;
import cn.com.talteria.stucard.mvp.ui.activity.MsgNoticeActivity;
import cn.com.talteria.stucard.mvp.ui.widget.GlideCircleTransform;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for the home tab; it also receives avatar clicks and AMap reverse-geocode callbacks.
 */
public class HomeFragment extends BaseMvpFragment<FragmentHomePresenter>
        implements FragmentHomeContract.View, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Header scene number, 1 to 6; getSP can set it to -1 when no scene was saved, and initGoScene
     * then replaces that with 2.
     */
    private int current_scene = 1;
    private ViewGroup fl_head;
    private Scene scene1, scene2, scene3, scene4, scene5, scene6;
    @BindView(R.id.tv_home_day_num)
    TextView tv_home_day_num;
    @BindView(R.id.home_day)
    TextView home_day;
    @BindView(R.id.home_nick)
    TextView home_nick;
    @BindView(R.id.home_class)
    TextView home_class;
    @BindView(R.id.home_power)
    TextView home_power;
    @BindView(R.id.tv_home_notice)
    TextView tv_home_notice;
    @BindView(R.id.tv_home_notice_time)
    TextView tv_home_notice_time;
    @BindView(R.id.home_have_used)
    TextView home_have_used;
    /**
     * Cards from the last database query, owned here: onQueryCardSuccess clears and refills it,
     * and setCurrentScene and initScene read it by index.
     */
    private List<CardBean> list_card = new ArrayList<>();
    /**
     * Built once in initView so every avatar load through setUrlImage uses the same circular crop,
     * white border transform, disk caching and placeholder.
     */
    private RequestOptions mRequestOptions;

    private View v_1, v_2, v_3;
    private ImageView image_1, image_2, image_3;

    /**
     * Created in initView with this fragment as its listener, so results come back through
     * onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;
    private RotateAnimation rotateAnimation;
    /**
     * Runs forever once started, so onDestroyView must cancel it.
     */
    private ObjectAnimator cloudAnimation;

    /**
     * Battery-level icons chosen by initPower; their bounds are set in initDrawable because
     * setCompoundDrawables draws with each drawable's own bounds.
     */
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;
    private Drawable drawable4;

    @BindView(R.id.home_warning)
    ImageView home_warning;
    @BindView(R.id.home_white_circle)
    ImageView home_white_circle;

    @BindView(R.id.home_group_cloud)
    ImageView home_group_cloud;

    @BindView(R.id.home_switch)
    SwitchButton home_switch;

    /**
     * 懒加载
     * 在布局已经初始化完成的情况下调用
     */
    private boolean mHasLoadedOnce = false;//fragment是否已加载过数据
    /**
     * Set by initData; together with mHasLoadedOnce it lets lazyLoad pass only once per created
     * view.
     */
    private boolean isPrepared = false;//fragement是否加载了View

    /**
     * Exits unless the view is ready and this view has not loaded yet, then marks it loaded;
     * onDestroyView clears both flags so a recreated view can pass again.
     */
    @Override
    protected void lazyLoad() {
        if (mHasLoadedOnce || !isPrepared) {
            return;
        }
        mHasLoadedOnce = true;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Cancels the endless cloud animator, which targets a view of the layout being torn down, and
     * resets the lazy-load flags for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cloudAnimation.cancel();
        mHasLoadedOnce = false;
        isPrepared = false;
    }

    /**
     * Runs setup in an order the later code relies on: the presenter is attached before any event
     * can call mPresenter, and the scenes, image options and drawables exist before the first card
     * query reaches initGoScene, initScene and initPower.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mPresenter = new FragmentHomePresenter();
        mPresenter.attachView(this);

        // The guard stops a second registration when the view is rebuilt while the instance stays
        // registered, since only onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        fl_head = view.findViewById(R.id.fl_head);

        //       创建Scene，第一个参数根容器，第二个布局资源文件，第三个上下文
        scene1 = Scene.getSceneForLayout(fl_head, R.layout.scene1, getActivity());
        // All six scenes share fl_head as their root, so entering one swaps the header's content;
        // views found inside the header belong only to the scene entered last.
        scene2 = Scene.getSceneForLayout(fl_head, R.layout.scene2, getActivity());
        scene3 = Scene.getSceneForLayout(fl_head, R.layout.scene3, getActivity());
        scene4 = Scene.getSceneForLayout(fl_head, R.layout.scene4, getActivity());
        scene5 = Scene.getSceneForLayout(fl_head, R.layout.scene5, getActivity());
        scene6 = Scene.getSceneForLayout(fl_head, R.layout.scene6, getActivity());

        //初始化RequestOptions设置图片圆形
        mRequestOptions = RequestOptions
                .circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.mine_head)
                .transform(new GlideCircleTransform(getContext(), 2, Color.parseColor("#ffffffff")))
                .skipMemoryCache(false);

        //初始化Drawable
        initDrawable();

        //初始化地图，逆地理编码
        geocodeSearch = new GeocodeSearch(getActivity());
        // Route geocoding results to onRegeocodeSearched and onGeocodeSearched below.
        geocodeSearch.setOnGeocodeSearchListener(this);

        // The cloud drift starts at once; the refresh rotation is only configured here.
        initCloudAnim();
        initRefreshAnim();
    }

    /**
     * Syncs the warning switch with the saved preference, which defaults to true, and refreshes
     * the notice line for that state.
     */
    private void initWarnSwitch() {
        boolean warn_state = SharePreferencesUtils.getBoolean(MyContents.SP_WARN_MODEL, true);

        // Setting the state before attaching the listener keeps this initial sync from rewriting
        // the preference.
        home_switch.setChecked(warn_state);
        getNotice(warn_state);
        home_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SharePreferencesUtils.putBoolean(MyContents.SP_WARN_MODEL, isChecked);
                getNotice(isChecked);
            }
        });
    }

    /**
     * 初始化云朵飘动动画
     */
    private void initCloudAnim() {
        // Slides the cloud group from -width to +width, where width comes from
        // CommonUtils.getWidth, over 10 seconds at constant speed and repeats without end; with
        // width 1080 it moves 216 px per second.
        int width = CommonUtils.getWidth();
        cloudAnimation = ObjectAnimator.ofFloat(home_group_cloud, "translationX", -width, width);
        cloudAnimation.setDuration(10000);
        cloudAnimation.setInterpolator(new LinearInterpolator());
        cloudAnimation.setRepeatCount(ValueAnimator.INFINITE);

        cloudAnimation.start();
    }

    /**
     * 初始化刷新动画
     */
    private void initRefreshAnim() {
        // One full turn about the view's centre per second, repeated forever; 359 rather than 360
        // keeps the last frame from matching the first.
        rotateAnimation = new RotateAnimation(0, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * 设置动画
     *
     * @param current_scene 场景序号，-1时默认scene2
     */
    private void initGoScene(int current_scene) {
        // Enters the given scene with the default transition; 1 to 6 pick scene1 to scene6, any
        // other value except -1 changes nothing, and -1 falls back to scene2.
        if (current_scene != -1) {
            switch (current_scene) {
                case 1:
                    TransitionManager.go(scene1);
                    break;
                case 2:
                    TransitionManager.go(scene2);
                    break;
                case 3:
                    TransitionManager.go(scene3);
                    break;
                case 4:
                    TransitionManager.go(scene4);
                    break;
                case 5:
                    TransitionManager.go(scene5);
                    break;
                case 6:
                    TransitionManager.go(scene6);
                    break;
                default:
                    break;
            }
        } else {
            // Persisting 2 and updating the field keeps the preference, the screen and goScene's
            // table in step on the first run.
            TransitionManager.go(scene2);//默认scene2
            SharePreferencesUtils.putInt(MyContents.SP_CURRENT_SCENE, 2);
            this.current_scene = 2;
        }
    }

    /**
     * 查找不包含setContentView后的控件，即在Scene中的控件
     */
    private void initScene(List<CardBean> list_card) {
        // Must run after the scene has been entered, because these views live in the scene layout
        // now inflated in fl_head; after each scene change the earlier references point to removed
        // views.
        v_1 = fl_head.findViewById(R.id.v_1);
        v_2 = fl_head.findViewById(R.id.v_2);
        v_3 = fl_head.findViewById(R.id.v_3);
        image_1 = fl_head.findViewById(R.id.image_1);
        image_2 = fl_head.findViewById(R.id.image_2);
        image_3 = fl_head.findViewById(R.id.image_3);
        image_1.setOnClickListener(this);
        image_2.setOnClickListener(this);
        image_3.setOnClickListener(this);

        //图片的按钮设置
        int size = list_card.size();
        // At most three slots exist, so a list of five cards shows only the first three avatars.
        if (size > 3) {
            size = 3;
        }
        // An empty list leaves the slots' visibility as it was; one or two cards hide the slots
        // that are not filled.
        if (size > 0) {
            switch (size) {
                case 1:
                    v_1.setVisibility(View.VISIBLE);
                    image_1.setVisibility(View.VISIBLE);
                    v_2.setVisibility(View.GONE);
                    image_2.setVisibility(View.GONE);
                    v_3.setVisibility(View.GONE);
                    image_3.setVisibility(View.GONE);
                    setUrlImage(image_1, list_card.get(0).getAvatar_url());
                    break;
                case 2:
                    v_1.setVisibility(View.VISIBLE);
                    image_1.setVisibility(View.VISIBLE);
                    v_2.setVisibility(View.VISIBLE);
                    image_2.setVisibility(View.VISIBLE);
                    v_3.setVisibility(View.GONE);
                    image_3.setVisibility(View.GONE);
                    setUrlImage(image_1, list_card.get(0).getAvatar_url());
                    setUrlImage(image_2, list_card.get(1).getAvatar_url());
                    break;
                case 3:
                    v_1.setVisibility(View.VISIBLE);
                    image_1.setVisibility(View.VISIBLE);
                    v_2.setVisibility(View.VISIBLE);
                    image_2.setVisibility(View.VISIBLE);
                    v_3.setVisibility(View.VISIBLE);
                    image_3.setVisibility(View.VISIBLE);
                    setUrlImage(image_1, list_card.get(0).getAvatar_url());
                    setUrlImage(image_2, list_card.get(1).getAvatar_url());
                    setUrlImage(image_3, list_card.get(2).getAvatar_url());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置当前的场景，执行动画
     */
    private void setCurrentScene(Scene scene, int position) {
        // Animates bounds into the target scene, then stores its number in the field and in
        // preferences so getSP restores it after a reload.
        TransitionManager.go(scene, new ChangeBounds());
        current_scene = position;
        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_SCENE, position);
        // Each scene stands for one selected card: scenes 1 and 3 select list index 1, scenes 2
        // and 4 index 0, and scenes 5 and 6 index 2, which needs at least three cards.
        switch (position) {
            case 1:
            case 3:
                saveCurrentData(list_card.get(1));
                break;
            case 2:
            case 4:
                saveCurrentData(list_card.get(0));
                break;
            case 5:
            case 6:
                saveCurrentData(list_card.get(2));
                break;
        }
    }

    //    保存SP并设置界面信息
    private void saveCurrentData(CardBean entity) {
        // Copies the selected card's fields into fifteen preference entries that getSP and other
        // readers of these keys use as the current card, then refreshes the header text, battery
        // icon and guard-day count.
        int card_id = entity.getCard_id();
        String card_name = entity.getCard_name();
        String phone = entity.getMobile();
        String power = entity.getPower();
        String geo_lat = entity.getGeo_lat();
        String geo_lon = entity.getGeo_lon();
        String school_geo_lat = entity.getSchool_geo_lat();
        String school_geo_lon = entity.getSchool_geo_lng();
        String home_geo_lat = entity.getHome_geo_lat();
        String home_geo_lon = entity.getHome_geo_lng();
        String image_url = entity.getAvatar_url();
        long activation_at = entity.getActivation_at();
        long expire_at = entity.getExpire_at();
        String valid_time = entity.getValidTime();
        int cycle_id = entity.getCycle_id();

        //存入SP，全局变量
        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CARD_ID, card_id);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_NAME, card_name);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_PHONE, phone);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_POWER, power);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_LAT, geo_lat);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_CARD_LON, geo_lon);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_LAT, school_geo_lat);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_SCHOOL_LON, school_geo_lon);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_HOME_LAT, home_geo_lat);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_HOME_LON, home_geo_lon);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_AVATAR_URL, image_url);
        SharePreferencesUtils.putLong(MyContents.SP_CURRENT_ACTIVATION_AT, activation_at);
        SharePreferencesUtils.putLong(MyContents.SP_CURRENT_EXPIRE_AT, expire_at);
        SharePreferencesUtils.putString(MyContents.SP_CURRENT_VALID_TIME, valid_time);
        SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CYCLE_ID, cycle_id);

        //设置界面文字信息
        home_nick.setText(card_name);
        // Phone number shown after a fixed label prefix, the same format getSP uses.
        home_class.setText("守护卡号：" + phone);
        initPower(power);

        // Activation values -1 and 0 both mean not activated; -1 is also getSP's default when
        // nothing is stored.
        if (activation_at != -1 && activation_at != 0) {
            String now_date = MyDateUtils.getStringDateShort();
            String active_date = MyDateUtils.timeStamp2Date(activation_at, "yyyy-MM-dd");
            // Both dates are cut to yyyy-MM-dd before the difference, and the 86,400 divisor
            // treats the stamps as seconds, so activation yesterday gives 1 whatever the hour.
            long gap = (MyDateUtils.date2Stamp(now_date) - MyDateUtils.date2Stamp(active_date)) / (24 * 60 * 60);
            tv_home_day_num.setText(gap + "");
            GuardDays(gap);
        } else {
            tv_home_day_num.setText("0");
            GuardDays(0);
        }
    }

    //设置头像
    private void setUrlImage(ImageView imageView, String url) {
        // Uses the shared options, so every avatar gets the circular white-bordered style with the
        // placeholder while it loads.
        Glide.with(getContext())
                .load(url)
                .apply(mRequestOptions)
                .into(imageView);
    }

    @Override
    protected void initData() {
        //延迟加载
        isPrepared = true;
        // Marks the view as ready and attempts the one-time load.
        lazyLoad();
    }

    private void initDrawable() {
        // Loaded through the activity's resources, so this needs the fragment to be attached when
        // initView runs.
        drawable1 = getActivity().getResources().getDrawable(R.mipmap.power_level_one, null);
        // Fixed 54 by 29 bounds; without bounds setCompoundDrawables would draw the icon at zero
        // size.
        drawable1.setBounds(0, 0, 54, 29);
        drawable2 = getActivity().getResources().getDrawable(R.mipmap.power_level_two, null);
        drawable2.setBounds(0, 0, 54, 29);
        drawable3 = getActivity().getResources().getDrawable(R.mipmap.power_level_three, null);
        drawable3.setBounds(0, 0, 54, 29);
        drawable4 = getActivity().getResources().getDrawable(R.mipmap.power_level_four, null);
        drawable4.setBounds(0, 0, 54, 29);
    }

    /**
     * 设置电量显示图标
     */
    private void initPower(String power) {
        // Parses the stored power text, rounds it and picks an icon; text that is not a number
        // makes parseDouble throw NumberFormatException.
        home_power.setVisibility(View.VISIBLE);
        double pow = Double.parseDouble(power);
        // Rounding decides the band at its edges: "74.6" becomes 75 and shows level three, "49.4"
        // becomes 49 and shows level one.
        int powerInt = (int) Math.round(pow);
        // Bands are exactly 100, 75 to 99, 50 to 74, and below 50, negatives included; a rounded
        // value above 100 matches none and keeps the previous icon.
        if (powerInt == 100) {
            home_power.setCompoundDrawables(null, null, drawable4, null);
        } else if (powerInt < 100 && powerInt >= 75) {
            home_power.setCompoundDrawables(null, null, drawable3, null);
        } else if (powerInt < 75 && powerInt >= 50) {
            home_power.setCompoundDrawables(null, null, drawable2, null);
        } else if (powerInt < 50) {
            home_power.setCompoundDrawables(null, null, drawable1, null);
        }
    }

    //  to 信息中心
    @OnClick(R.id.lin_home_to_msg)
    public void toMsgNotice() {
        // Opens the message centre with the boolean extra "isIn" set to true.
        Intent intent = new Intent();
        intent.setClass(getActivity(), MsgNoticeActivity.class);
        intent.putExtra("isIn", true);
        getActivity().startActivity(intent);
    }

    //    初始化数据
    private void getSP() {
        // Restores the header from the keys saveCurrentData writes; defaults give -1 for scene and
        // activation, empty name and number, and power "0", which shows the level-one icon.
        current_scene = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_SCENE, -1);
        String card_name = SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_NAME, "");
        String card_phone = SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_PHONE, "");
        long activation_at = SharePreferencesUtils.getLong(MyContents.SP_CURRENT_ACTIVATION_AT, -1);
        String power = SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_POWER, "0");
        initPower(power);
        home_nick.setText(card_name);
        home_class.setText("守护卡号：" + card_phone);

        // Same day-count rule as saveCurrentData, so a restored header and a freshly selected card
        // show identical numbers.
        if (activation_at != -1 && activation_at != 0) {
            String now_date = MyDateUtils.getStringDateShort();
            String active_date = MyDateUtils.timeStamp2Date(activation_at, "yyyy-MM-dd");
            long gap = (MyDateUtils.date2Stamp(now_date) - MyDateUtils.date2Stamp(active_date)) / (24 * 60 * 60);
            tv_home_day_num.setText(gap + "");
            GuardDays(gap);
        } else {
            tv_home_day_num.setText("0");
            GuardDays(0);
        }
    }

    private void GuardDays(long gap) {
        // Zero days shows only the begin-guard text, hiding the counter and its day label; any
        // other value shows counter, label and the days-used text.
        if (gap == 0) {
            home_have_used.setVisibility(View.VISIBLE);
            tv_home_day_num.setVisibility(View.GONE);
            home_day.setVisibility(View.GONE);
            home_have_used.setText(getActivity().getResources().getString(R.string.home_begin_guard));
        } else {
            home_have_used.setVisibility(View.VISIBLE);
            tv_home_day_num.setVisibility(View.VISIBLE);
            home_day.setVisibility(View.VISIBLE);
            home_have_used.setText(getActivity().getResources().getString(R.string.home_have_used));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the error's message as a toast.
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onUpdatePowerSuccess(BaseObjectBean entity) {
        entity.getError();
    }

    @Override
    public void onQueryCardSuccess(List<CardBean> list_db) {
        // An empty result changes nothing, so the header keeps its previous scene and texts.
        if (list_db.size() > 0) {
            getSP();
            // The scene is entered before the list is refilled and initScene runs, because
            // initScene searches the views of the scene just entered.
            initGoScene(current_scene);
            list_card.clear();
            list_card.addAll(list_db);
            // Rebinds the avatar slots of the new scene to the fresh list.
            initScene(list_card);
        }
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
    public void onClick(View v) {
        // Maps the three avatar views to 1-based slots; the refresh message below is posted after
        // every click, including taps that leave the scene unchanged.
        switch (v.getId()) {
            case R.id.image_1:
                goScene(1, list_card);
                break;
            case R.id.image_2:
                goScene(2, list_card);
                break;
            case R.id.image_3:
                goScene(3, list_card);
                break;
        }
        // Posts a location refresh request for the newly current card to other subscribers.
        EventBus.getDefault().post(new MsgRefreshCard(EventContents.EB_REFRESH_LOC));
    }

    /**
     * 判断切换的场景
     */
    private void goScene(int return_position, List<CardBean> list_card) {
        // Each scene has exactly one slot that does nothing, the slot of the card it already
        // selects: scene 1 ignores slot 2 (index 1) and scene 5 ignores slot 3 (index 2). From
        // scene 1, slot 1 leads to scene 2 and selects index 0, and slot 3 leads to scene 5 and
        // selects index 2.
        switch (current_scene) {
            case 1:
                switch (return_position) {
                    case 1:
                        setCurrentScene(scene2, 2);
                        break;
                    case 2:
                        break;
                    case 3:
                        setCurrentScene(scene5, 5);
                        break;
                }
                break;
            case 2:
                switch (return_position) {
                    case 1:
                        break;
                    case 2:
                        setCurrentScene(scene1, 1);
                        break;
                    case 3:
                        setCurrentScene(scene6, 6);
                        break;
                }
                break;
            case 3:
                switch (return_position) {
                    case 1:
                        setCurrentScene(scene4, 4);
                        break;
                    case 2:
                        break;
                    case 3:
                        setCurrentScene(scene6, 6);
                        break;
                }
                break;
            case 4:
                switch (return_position) {
                    case 1:
                        break;
                    case 2:
                        setCurrentScene(scene3, 3);
                        break;
                    case 3:
                        setCurrentScene(scene5, 5);
                        break;
                }
                break;
            case 5:
                switch (return_position) {
                    case 1:
                        setCurrentScene(scene4, 4);
                        break;
                    case 2:
                        setCurrentScene(scene1, 1);
                        break;
                    case 3:
                        break;
                }
                break;
            case 6:
                switch (return_position) {
                    case 1:
                        setCurrentScene(scene2, 2);
                        break;
                    case 2:
                        setCurrentScene(scene3, 3);
                        break;
                    case 3:
                        break;
                }
                break;
        }
        // Runs even when no scene changed, rebinding click listeners and avatars to whatever the
        // header now shows.
        initScene(list_card);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgRefreshCard msg) {
        // Only the home refresh type is handled; msg.num is a 0-based card index, so num 2 taps
        // slot 3.
        if (msg.type.equals(EventContents.EB_REFRESH_CARD_HOME)) {
            goScene(msg.num + 1, list_card);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgReadDB msg) {
        // Reloads cards through the presenter; the result returns through onQueryCardSuccess.
        if (msg.type.equals(EventContents.EB_READ_DB_HOME)) {
            mPresenter.queryCardDao();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgUpdateNotice msg) {
        // Re-reads the saved warning preference, default true, and redraws the notice line.
        if (msg.type.equals(EventContents.EB_JPUSH_NOTICE)) {
            getNotice(SharePreferencesUtils.getBoolean(MyContents.SP_WARN_MODEL, true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgGetNewNotice msg) {
        String msg_content = msg.content;
        String msg_time = msg.time;
        // Inserts a line break after the first semicolon only, so "A;B;C" is shown as "A;" and
        // "B;C" on two lines.
        if (msg_content.contains(";")) {
            StringBuilder home_notice = new StringBuilder(msg_content);
            int position = msg_content.indexOf(";");
            home_notice.insert(position + 1, "\n");
            msg_content = home_notice.toString();
        }
        tv_home_notice.setText(msg_content);
        // An empty time hides the time view instead of showing a blank line.
        if (msg_time.isEmpty()) {
            tv_home_notice_time.setVisibility(View.GONE);
        } else {
            //设置时间
            tv_home_notice_time.setVisibility(View.VISIBLE);
            tv_home_notice_time.setText(msg_time);
        }
        //系统通知及时更新卡片电量
        String card_id = "" + SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
        // The stored card id is sent as text; with none stored it becomes "-1".
        mPresenter.updateCardPower(card_id);
    }


    /**
     * 更新信息显示界面
     */
    public void getNotice(boolean warn_state) {
        // Shows the latest saved notice, empty by default, with the current time as its time
        // label; the time view is always made visible here.
        boolean red_state = SharePreferencesUtils.getBoolean(MyContents.SP_NOTICE_RED_STATE, false);
        String latest = SharePreferencesUtils.getString(MyContents.SP_NOTICE_LATEST_MSG, "");
        //更新后时间
        String nowTime = MyDateUtils.timeStamp2Date(MyDateUtils.getNowTimeStamp(), null);

        // Same split as onGetMessage for new notices: a break after the first semicolon.
        if (latest.contains(";")) {
            StringBuilder home_notice = new StringBuilder(latest);
            int position = latest.indexOf(";");
            home_notice.insert(position + 1, "\n");
            latest = home_notice.toString();
        }
        tv_home_notice.setText(latest);
        tv_home_notice_time.setVisibility(View.VISIBLE);
        tv_home_notice_time.setText(nowTime);
    }

    /**
     * 设置警告图标状态
     *
     * @param state
     */
    private void warnState(boolean state) {
        // True swaps in the red background and shows the warning icon; false restores the white
        // circle and hides the icon.
        if (state) {
            home_white_circle.setBackground(getActivity().getResources().getDrawable(R.mipmap.home_red, null));
            home_warning.setVisibility(View.VISIBLE);
        } else {
            home_white_circle.setBackground(getActivity().getResources().getDrawable(R.mipmap.home_white_circle, null));
            home_warning.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView, so events no longer reach this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        Log.i("text", rCode + "----------------");
        // Logs the result code and, on success, the formatted address of the result.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            Log.i("text", regeocodeResult.getRegeocodeAddress().getFormatAddress() + "========================");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    private void getRegeocodePlace() {
    }

}
