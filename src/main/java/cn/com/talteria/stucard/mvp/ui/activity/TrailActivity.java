/*
 * Shows the trail of the current card for one chosen day on an AMap map and can replay it with a
 * moving marker. The calendar keeps start_at and end_at as timestamp strings for the chosen day,
 * and the query button hides the date panel and posts HANDLER_DATE. The handler clears the map and
 * asks the presenter, which reports back through onSuccess or onError. onSuccess turns the records
 * into points and smooths them, and when more than two points remain initMoveMarker draws the
 * route and prepares moveMarker. mMarkerStatus, moveMarker and pathoptimizeList are shared between
 * the marker's move listener, startTrail and showQuery.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.PathSmoothTool;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.TrailContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.TrailBean;
import cn.com.talteria.stucard.mvp.presenter.TrailPresenter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.example.jianfeng.wisdomprogresshud.WisdomProgressHUD;
import com.hjq.bar.TitleBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrailActivity extends BaseMvpActivity<TrailPresenter> implements TrailContract.View{

    @BindView(R.id.container_trail)
    ConstraintLayout constraintLayout;

    @BindView(R.id.ll_trail_date)
    ConstraintLayout ll_trail_date;

    @BindView(R.id.trail_title)
    TitleBar titleBar;
    @BindView(R.id.trail_map)
    MapView mapView;
    /**
     * Fetched from the MapView once in initView and set up by initMap before any trail is drawn.
     */
    private AMap aMap;
    private CustomMapStyleOptions mapStyleOptions = new CustomMapStyleOptions();
    /**
     * Replaced by each successful query in initMoveMarker; startTrail drives it and onDestroy
     * releases it.
     */
    private SmoothMoveMarker moveMarker;
    private UiSettings mUiSettings;
    @BindView(R.id.btn_start)
    Button btn_start;

    @BindView(R.id.trail_dp)
    CalendarView trail_dp;

    private PathSmoothTool mpathSmoothTool;
    /**
     * Smoothed points of the last loaded trail; a replay from the finished state restarts at its
     * first point.
     */
    private List<LatLng> pathoptimizeList;
    /**
     * 起点状态
     */
    private static final int START_STATUS = 0;

    /**
     * 移动状态
     */
    private static final int MOVE_STATUS = 1;
    /**
     * 暂停状态
     */
    private static final int PAUSE_STATUS = 2;

    /**
     * 终点状态
     */
    private static final int FINISH_STATUS = 3;

    /**
     * Drives startTrail: START and PAUSE start moving, MOVE pauses, FINISH replays.
     * showQuery(true) resets it to START and the move listener sets FINISH.
     */
    private int mMarkerStatus = START_STATUS;

    /**
     * -1 when no current card is stored, in which case HANDLER_DATE sends no request.
     */
    private int card_id;
    private final static int HANDLER_DATE = 1;
    private final static int HANDLER_RESUME = 2;
    private ArrayList<LatLng> latlngList = new ArrayList<>();

    /**
     * Both hold timestamp strings from MyDateUtils.date2TimeStamp and are first set to today's
     * window by initCalendarView.
     */
    private String start_at = "";
    private String end_at = "";

    /**
     * Created without an explicit looper while the activity is constructed, so messages are
     * handled on the main thread that builds the activity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_DATE:
                    //后面刷新数据需要
                    if (aMap!=null){
                        // Removes the markers and route of the previous query before new data
                        // arrives.
                        aMap.clear();
                    }
                    if (card_id != -1) {
                        mPresenter.getTrailById(card_id + "", start_at, end_at);
                    }
                    break;
                case HANDLER_RESUME:
                    //查询今天零点到当前时间的轨迹
                    String todayStart = MyDateUtils.date2TimeStamp(MyDateUtils.getTodayStartTimeStamp());
                    String now = String.valueOf(MyDateUtils.getNowTimeStamp());
                    mPresenter.getTrailById(card_id + "", todayStart, now);
                    break;
            }
            return true;
        }
    });

    /**
     * The AMap MapView needs the activity's lifecycle calls forwarded to it; this one and
     * onSaveInstanceState, onResume, onPause and onDestroy below do that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The presenter is attached before any path can call mPresenter.
        mPresenter = new TrailPresenter();
        mPresenter.attachView(this);
        // Opens with the date panel shown and the start button hidden until a trail has been
        // loaded.
        showQuery(true);
        if (aMap == null) {
            aMap = mapView.getMap();
            initMap();
        }
        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(4);
        titleBar.setOnTitleBarListener(this);
        // Reads the card selected elsewhere in the app; -1 marks that no card is selected.
        card_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
        initCalendarView();
    }

    private void initCalendarView(){
        // Blocks picking a day after today.
        trail_dp.setMaxDate(new Date().getTime());
        // getDate gives milliseconds; dividing by 1000 yields the seconds that timeStamp2Date is
        // given here.
        long currentSelectDate = trail_dp.getDate()/1000;
        String today = MyDateUtils.timeStamp2Date(currentSelectDate, "yyyy-MM-dd");
        // Adding 24 * 60 * 60 = 86400 seconds moves to the following day, so the first window runs
        // from today 00:00:00 up to the next day's 00:00:00.
        String nextday = MyDateUtils.timeStamp2Date(currentSelectDate+24 * 60 * 60, "yyyy-MM-dd");
        start_at = MyDateUtils.date2TimeStamp(today + " 00:00:00");
        end_at = MyDateUtils.date2TimeStamp(nextday + " 00:00:00");
        trail_dp.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView reports months from 0, hence month + 1; the window is the picked
                // day through the start of the day after.
                start_at = year + "-" + (month + 1) + "-" + dayOfMonth + " 00:00:00";
                end_at = year + "-" + (month + 1) + "-" + (dayOfMonth + 1) + " 00:00:00";
                start_at = MyDateUtils.date2TimeStamp(start_at+" 00:00:00");
                end_at = MyDateUtils.date2TimeStamp(end_at+" 00:00:00");
            }
        });
    }

    /**
     * Hides zoom buttons, uses Chinese labels and zooms out to level 3 until a trail's bounds are
     * fitted, then applies the custom style.
     */
    private void initMap(){
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        aMap.setMapLanguage("zh_cn");
        aMap.moveCamera(CameraUpdateFactory.zoomTo(3));
        setMapCustomStyleFile(this);
    }

    /**
     * Reads two asset files into byte arrays and hands both to the map as one custom style. On an
     * IOException the error is printed and the map keeps its default look; the finally block
     * closes whichever streams were opened.
     */
    private void setMapCustomStyleFile(Context context) {
        InputStream styleIs = null;
        InputStream styleExtraIs = null;
        try {
            styleIs = context.getAssets().open("style.data");
            byte[] style = new byte[styleIs.available()];
            styleIs.read(style);
            styleExtraIs = context.getAssets().open("style_extra.data");
            byte[] styleExtra = new byte[styleExtraIs.available()];
            styleExtraIs.read(styleExtra);
            if (mapStyleOptions != null) {
                mapStyleOptions.setEnable(true);
                mapStyleOptions.setStyleId("YOUR_AMAP_STYLE_ID");
                mapStyleOptions.setStyleData(style);
                mapStyleOptions.setStyleExtraData(styleExtra);
                aMap.setCustomMapStyle(mapStyleOptions);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (styleIs != null) {
                    styleIs.close();
                }
                if (styleExtraIs != null) {
                    styleExtraIs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects a non-empty list, since it reads the first and last points; onSuccess only calls it
     * with more than two points.
     */
    private void initMoveMarker(List<LatLng> trailList){
        aMap.clear();
        //图标将地图绘制上Marker
        aMap.addMarker(new MarkerOptions().position(trailList.get(0)).title("起点")//起点
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.start))));
        aMap.addMarker(new MarkerOptions().position(trailList.get(trailList.size() - 1)).title("终点")//终点
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.end))));
        // A route line needs at least two points; with one point only the start and end markers
        // are drawn.
        if (trailList.size() > 1){
            aMap.addPolyline(new PolylineOptions().
                    setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)).addAll(trailList).useGradient(true).width(15f));
        }
        //地图自适应显示Marker
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0;i<trailList.size();i++){
            builder.include(trailList.get(i));
        }
        LatLngBounds bounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,100));

        moveMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        Bitmap btmp = BitmapFactory.decodeResource(getResources(),R.mipmap.trail_blue_no_arrow);
        moveMarker.setDescriptor(BitmapDescriptorFactory.fromBitmap(btmp));

        moveMarker.setPoints(trailList);
        //设置滑动总次数
        if (trailList.size() > 20){
            moveMarker.setTotalDuration(20);
        } else {
            moveMarker.setTotalDuration(trailList.size());
        }

        moveMarker.getMarker().setInfoWindowEnable(false);

        // The listener receives the remaining distance; 0 means the marker reached the end, so the
        // state becomes FINISH and the label is reset. The update runs on the UI thread because it
        // changes the button.
        moveMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(final double distance) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (distance == 0) {
                            mMarkerStatus = FINISH_STATUS;
                            if (btn_start != null){
                                btn_start.setText("开始");
                            }
                        }
                    }
                });
            }
        });

    }

    private void changeCamera(LatLng target) {
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                target, 18, 0, 0));
        aMap.moveCamera(update);
    }

    @Override
    public void showLoading() {
        WisdomProgressHUD.startOnCreate(4,this, "Loading", constraintLayout);
    }

    @Override
    public void hideLoading() {
        WisdomProgressHUD.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onSuccess(BaseObjectBean<List<TrailBean>> data) {
        // A non-zero error shows the server's message and leaves the map as it was.
        if (data.getError()!=0) {
            ToastUtils.show(data.getMessage());
        } else {
            latlngList.clear();
            if (data.getData().size()>0){
                for (TrailBean trailBean:
                        data.getData()){
                    // Double.valueOf throws NumberFormatException on a non-numeric coordinate
                    // string and throws on null.
                    double lat = Double.valueOf(trailBean.getGeo_lat());
                    double lng = Double.valueOf(trailBean.getGeo_lon());
                    latlngList.add(new LatLng(lat,lng));
                }
                pathoptimizeList = mpathSmoothTool.pathOptimize(latlngList);
                // The check counts smoothed points, not raw ones: 5 records that smooth down to 2
                // points are treated as an empty trail.
                if (pathoptimizeList.size()>2){
                    //如果数据大于2,才启动轨迹执行算法
                    initMoveMarker(pathoptimizeList);
                    btn_start.setVisibility(View.VISIBLE);
                } else {
                    btn_start.setVisibility(View.GONE);
                    ToastUtils.show(getResources().getString(R.string.trail_that_empty));
                }

            } else {
                btn_start.setVisibility(View.GONE);
                ToastUtils.show(getResources().getString(R.string.trail_that_empty));
            }
        }

    }

    /**
     * True shows the date panel and stops any replay, resetting the state and the hidden start
     * button so an old trail cannot be resumed; false only hides the panel.
     */
    private void showQuery(boolean isShow){
        if (isShow){
            ll_trail_date.setVisibility(View.VISIBLE);
            mMarkerStatus = START_STATUS;
            btn_start.setText("开始");
            btn_start.setVisibility(View.GONE);
            if (moveMarker!=null){
                moveMarker.stopMove();
            }
        }else {
            ll_trail_date.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right action reopens the date panel.
        showQuery(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trail;
    }

    /**
     * Reachable only once the button is visible, which onSuccess does right after initMoveMarker
     * has created moveMarker.
     */
    @OnClick(R.id.btn_start)
    public void startTrail(){
        switch (mMarkerStatus) {
            case START_STATUS:
                moveMarker.startSmoothMove();
                mMarkerStatus = MOVE_STATUS;
                btn_start.setText("暂停");
                break;
            case MOVE_STATUS:
                moveMarker.stopMove();
                mMarkerStatus = PAUSE_STATUS;
                btn_start.setText("继续");
                break;
            case PAUSE_STATUS:
                moveMarker.startSmoothMove();
                mMarkerStatus = MOVE_STATUS;
                btn_start.setText("暂停");
                break;
            case FINISH_STATUS:
                // After a finished run the marker is moved back to the first point and given the
                // points again before restarting.
                moveMarker.setPosition(pathoptimizeList.get(0));
                moveMarker.setPoints(pathoptimizeList);
                moveMarker.startSmoothMove();
                mMarkerStatus = MOVE_STATUS;
                btn_start.setText("暂停");
                break;
        }
    }

    @OnClick(R.id.btn_trail_query)
    public void doQuery(){
        showQuery(false);
        mHandler.sendEmptyMessage(HANDLER_DATE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The marker is destroyed before the map view that it was added to.
        if (moveMarker!=null){
            moveMarker.destroy();
        }
        if (mapView!=null){
            mapView.onDestroy();
        }
    }
}
