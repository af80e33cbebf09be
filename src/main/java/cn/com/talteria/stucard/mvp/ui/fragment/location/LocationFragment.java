package cn.com.talteria.stucard.mvp.ui.fragment.location;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpFragment;
import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgBottomDismiss;
import cn.com.talteria.stucard.app.eventbus.MsgGetCardLoc;
import cn.com.talteria.stucard.app.eventbus.MsgReadDB;
import cn.com.talteria.stucard.app.eventbus.MsgRefreshCard;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FragmentLocContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.model.entity.CardLocationBean;
import cn.com.talteria.stucard.mvp.model.entity.FenceBean;
import cn.com.talteria.stucard.mvp.presenter.FragmentLocPresenter;
import cn.com.talteria.stucard.mvp.ui.activity.TrailActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定位页：卡和学校的位置（轮询），电子围栏，历史轨迹入口
 */
public class LocationFragment extends BaseMvpFragment<FragmentLocPresenter> implements FragmentLocContract.View {

    //围栏半径范围（米），SeekBar 进度 + 最小值
    private static final int FENCE_RADIUS_MIN = 100;
    /**
     * Used when entering set state with no saved fence. With the 100 m offset, it appears at
     * slider progress 400.
     */
    private static final int FENCE_RADIUS_DEFAULT = 500;

    @BindView(R.id.loc_map)
    MapView mapView;
    @BindView(R.id.tv_loc_card_name)
    TextView tv_loc_card_name;
    @BindView(R.id.tv_loc_school)
    TextView tv_loc_school;
    @BindView(R.id.ll_loc_btns)
    LinearLayout ll_loc_btns;
    @BindView(R.id.ll_fence)
    LinearLayout ll_fence;
    @BindView(R.id.tv_fence_info)
    TextView tv_fence_info;
    @BindView(R.id.ll_fence_edit)
    LinearLayout ll_fence_edit;
    @BindView(R.id.tv_fence_radius)
    TextView tv_fence_radius;
    @BindView(R.id.sb_fence_radius)
    SeekBar sb_fence_radius;
    @BindView(R.id.btn_fence_set)
    Button btn_fence_set;
    @BindView(R.id.btn_fence_delete)
    Button btn_fence_delete;

    private AMap aMap;
    private Marker cardMarker;
    private Marker schoolMarker;
    private Circle fenceCircle;
    private FenceBean mFence;
    //是否正在设置围栏（拖动地图选中心，滑动选半径）
    private boolean isSetState = false;
    //切换卡后第一次定位时把地图移到卡的位置
    private boolean isFirstLoc = true;
    /**
     * -1 means no card has been loaded yet. startLoc compares the stored id against this value to
     * detect a card switch.
     */
    private int card_id = -1;

    public static LocationFragment newInstance() {
        return new LocationFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mPresenter = new FragmentLocPresenter();
        mPresenter.attachView(this);

        // initView can run again when the view is recreated while this instance stays registered,
        // and registering twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // MapView needs onCreate with the saved state before getMap and before onResume and
        // onPause are forwarded.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置围栏时围栏中心跟随地图中心
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                // Outside set state, the circle shows the saved fence and must not follow the
                // camera.
                if (isSetState && fenceCircle != null) {
                    fenceCircle.setCenter(position.target);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
            }
        });
        sb_fence_radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 maps to 100 m, so the largest radius is the slider max plus 100.
                int radius = progress + FENCE_RADIUS_MIN;
                tv_fence_radius.setText("围栏半径：" + radius + "米");
                if (isSetState && fenceCircle != null) {
                    fenceCircle.setRadius(radius);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        //页面离开时停止轮询
        mPresenter.doStopHandler();
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here, not in onDestroyView, which matches the isRegistered guard in
        // initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 从当前卡开始轮询位置
     */
    private void startLoc() {
        // With no current card, nothing is polled and the map is left as it is.
        int sp_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
        if (sp_id == -1) {
            return;
        }
        if (sp_id != card_id) {
            //换卡：清掉上一张卡的标记
            card_id = sp_id;
            isFirstLoc = true;
            // clear removes every overlay, so the cached marker and circle references are dropped
            // too and are created again for the new card.
            aMap.clear();
            cardMarker = null;
            schoolMarker = null;
            fenceCircle = null;
        }
        tv_loc_card_name.setText(SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_NAME, ""));
        // Also called on refresh events, so it runs repeatedly for the same card without clearing
        // the map.
        mPresenter.getLoc(card_id + "");
    }

    private void showLoc(String lat, String lon, String schoolLat, String schoolLon, String schoolAddress) {
        // Empty or null values leave the previous text and markers in place.
        if (!TextUtils.isEmpty(schoolAddress)) {
            tv_loc_school.setText("学校：" + schoolAddress);
        }
        if (!TextUtils.isEmpty(schoolLat) && !TextUtils.isEmpty(schoolLon)) {
            // Non-empty coordinates must be numeric text. Only null and empty values are skipped.
            LatLng school = new LatLng(Double.parseDouble(schoolLat), Double.parseDouble(schoolLon));
            // Markers are created once and then moved, so repeated polls do not stack markers.
            if (schoolMarker == null) {
                schoolMarker = aMap.addMarker(new MarkerOptions().position(school).title("学校"));
            } else {
                schoolMarker.setPosition(school);
            }
        }
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            LatLng card = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            if (cardMarker == null) {
                cardMarker = aMap.addMarker(new MarkerOptions().position(card)
                        .title(SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_NAME, "")));
            } else {
                cardMarker.setPosition(card);
            }
            // The camera jumps only once per card, and never while a fence is being placed,
            // because the fence center follows the camera.
            if (isFirstLoc && !isSetState) {
                isFirstLoc = false;
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(card, 16, 0, 0)));
            }
        }
    }

    @Override
    public void onQueryCardSuccess(List<CardBean> cards) {
        // startLoc runs first so card_id is current before the cached cards are matched.
        startLoc();
        //还没有定位时先显示数据库中的位置，轮询到后更新
        for (CardBean card : cards) {
            // The database position is only a placeholder until a polled position draws the card
            // marker. After that, it never overwrites the marker.
            if (card.getCard_id() == card_id && cardMarker == null) {
                showLoc(card.getGeo_lat(), card.getGeo_lon(), card.getSchool_geo_lat(), card.getSchool_geo_lng(), card.getSchool_address());
            }
        }
    }

    @Override
    public void onGetLocSuccess(BaseObjectBean<CardLocationBean> bean) {
        if (bean.getError() != 0) {
            ToastUtils.show(bean.getMessage());
        } else {
            // Data is taken to be non-null whenever error is 0.
            CardLocationBean loc = bean.getData();
            showLoc(loc.getGeo_lat(), loc.getGeo_lon(), loc.getSchool_geo_lat(), loc.getSchool_geo_lon(), loc.getSchool_address());
        }
    }

    /**
     * 画出已保存的围栏
     */
    private void showFence() {
        // The old circle is removed first, so redrawing never leaves two circles.
        if (fenceCircle != null) {
            fenceCircle.remove();
            fenceCircle = null;
        }
        if (mFence == null) {
            tv_fence_info.setText("暂未设置电子围栏");
            btn_fence_delete.setVisibility(View.GONE);
        } else {
            LatLng center = new LatLng(Double.parseDouble(mFence.getGeo_lat()), Double.parseDouble(mFence.getGeo_lon()));
            fenceCircle = aMap.addCircle(new CircleOptions().center(center).radius(Double.parseDouble(mFence.getRadius()))
                    .fillColor(Color.argb(50, 245, 130, 10)).strokeColor(Color.parseColor("#F5820A")));
            tv_fence_info.setText("电子围栏：半径" + mFence.getRadius() + "米");
            btn_fence_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetFenceSuccess(BaseObjectBean<List<FenceBean>> fence) {
        if (fence.getError() != 0) {
            ToastUtils.show(fence.getMessage());
        } else {
            // Only the first fence is used. Null or empty data means no fence.
            mFence = fence.getData() == null || fence.getData().isEmpty() ? null : fence.getData().get(0);
            // A result that arrives while editing or after the panel closes is stored but not
            // drawn. It neither replaces the circle being placed nor reappears on a closed panel.
            if (!isSetState && ll_fence.getVisibility() == View.VISIBLE) {
                showFence();
            }
        }
    }

    @Override
    public void onSetFenceSuccess(BaseObjectBean base) {
        if (base.getError() != 0) {
            ToastUtils.show(base.getMessage());
        } else {
            ToastUtils.show("设置成功");
            // Leaving set state comes first because onGetFenceSuccess draws only outside set
            // state. Otherwise the refetched fence would not be shown.
            leaveSetState();
            mPresenter.getFence(card_id + "");
        }
    }

    @Override
    public void onDeleteFenceSuccess(BaseObjectBean base) {
        if (base.getError() != 0) {
            ToastUtils.show(base.getMessage());
        } else {
            ToastUtils.show("删除成功");
            mFence = null;
            showFence();
        }
    }

    @OnClick(R.id.btn_loc_fence)
    public void openFence() {
        // With no card loaded, there is no fence to query.
        if (card_id == -1) {
            return;
        }
        ll_loc_btns.setVisibility(View.GONE);
        ll_fence.setVisibility(View.VISIBLE);
        // Cleared so the panel shows no fence until this card's fence arrives, instead of a stale
        // one.
        mFence = null;
        showFence();
        //隐藏底部导航
        EventBus.getDefault().post(new MsgBottomDismiss(EventContents.EB_FENCE_SHOW));
        mPresenter.getFence(card_id + "");
    }

    @OnClick(R.id.btn_fence_set)
    public void setFence() {
        if (!isSetState) {
            enterSetState();
        } else {
            // In set state the circle comes from enterSetState, and its center tracks the map
            // center.
            LatLng center = fenceCircle.getCenter();
            // The radius sent is progress plus 100, the same value shown in the label.
            mPresenter.setFence(card_id + "", center.latitude + "", center.longitude + "",
                    (sb_fence_radius.getProgress() + FENCE_RADIUS_MIN) + "");
        }
    }

    @OnClick(R.id.btn_fence_delete)
    public void deleteFence() {
        mPresenter.deleteFence(card_id + "");
    }

    @OnClick(R.id.btn_fence_close)
    public void closeFenceClick() {
        // leaveSetState redraws the saved fence and closeFence then removes it. The
        // set-state-false event is posted before the fence-gone event.
        if (isSetState) {
            leaveSetState();
        }
        closeFence();
        //显示底部导航
        EventBus.getDefault().post(new MsgBottomDismiss(EventContents.EB_FENCE_GONE));
    }

    @OnClick(R.id.btn_loc_trail)
    public void toTrail() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TrailActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 进入设置状态：已有围栏时从它开始，否则以地图中心为圆心
     */
    private void enterSetState() {
        isSetState = true;
        EventBus.getDefault().post(new MsgBottomDismiss(EventContents.EB_FENCE_SET_STATE_TRUE));
        // The saved radius is truncated to whole metres, so 250.7 becomes 250.
        int radius = mFence == null ? FENCE_RADIUS_DEFAULT : (int) Double.parseDouble(mFence.getRadius());
        if (mFence != null) {
            LatLng center = new LatLng(Double.parseDouble(mFence.getGeo_lat()), Double.parseDouble(mFence.getGeo_lon()));
            // The camera moves to the saved center first and keeps the zoom, so the circle below,
            // placed at the camera target, starts at that center.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, aMap.getCameraPosition().zoom, 0, 0)));
        }
        if (fenceCircle != null) {
            fenceCircle.remove();
        }
        fenceCircle = aMap.addCircle(new CircleOptions().center(aMap.getCameraPosition().target).radius(radius)
                .fillColor(Color.argb(50, 245, 130, 10)).strokeColor(Color.parseColor("#F5820A")));
        // Clamped to the slider range. A 50 m radius shows as progress 0 (100 m), and radii beyond
        // max plus 100 show at max.
        sb_fence_radius.setProgress(Math.max(0, Math.min(sb_fence_radius.getMax(), radius - FENCE_RADIUS_MIN)));
        tv_fence_radius.setText("围栏半径：" + (sb_fence_radius.getProgress() + FENCE_RADIUS_MIN) + "米");
        tv_fence_info.setText("拖动地图选择围栏中心");
        ll_fence_edit.setVisibility(View.VISIBLE);
        btn_fence_delete.setVisibility(View.GONE);
        btn_fence_set.setText("保存");
    }

    private void leaveSetState() {
        isSetState = false;
        EventBus.getDefault().post(new MsgBottomDismiss(EventContents.EB_FENCE_SET_STATE_FALSE));
        ll_fence_edit.setVisibility(View.GONE);
        btn_fence_set.setText("设置围栏");
        // Replaces the editing circle with the saved fence, or with none.
        showFence();
    }

    private void closeFence() {
        ll_fence.setVisibility(View.GONE);
        ll_loc_btns.setVisibility(View.VISIBLE);
        if (fenceCircle != null) {
            fenceCircle.remove();
            fenceCircle = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgReadDB msg) {
        // Only the location event type re-reads the card table.
        if (msg.type.equals(EventContents.EB_READ_DB_LOC)) {
            mPresenter.queryCardDao();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgGetCardLoc msg) {
        startLoc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgRefreshCard msg) {
        if (msg.type.equals(EventContents.EB_REFRESH_LOC)) {
            startLoc();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgBottomDismiss msg) {
        if (msg.type.equals(EventContents.EB_FENCE_SET_STATE)) {
            //返回键：退出围栏设置
            leaveSetState();
        } else if (msg.type.equals(EventContents.EB_FENCE_DISMISS)) {
            //返回键：关闭围栏面板（底部导航已由Main显示，告诉Main它已显示，下次返回键提示退出）
            closeFence();
            EventBus.getDefault().post(new MsgBottomDismiss(EventContents.EB_FENCE_GONE));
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
    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }
}
