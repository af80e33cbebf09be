package cn.com.talteria.stucard.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;

import cn.com.talteria.stucard.app.service.OKHttpUpdateHttpService;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.app.utils.Utils;
import cn.com.talteria.stucard.mvp.model.data.DaoManager;
import cn.jpush.android.api.JPushInterface;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application implements CameraXConfig.Provider {

    /**
     * Keyed by name. Adding a second activity under the same name replaces the first, which
     * destoryActivity can then no longer finish.
     */
    private static Map<String,Activity> destoryMap = new HashMap<>();
    public static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so later steps can use getAppContext. Before onCreate runs, context is
        // null and getAppContext throws a NullPointerException.
        context = this;
        Utils.init(this);
        initOKHttpUtils();
        initUpdate();
        initJPush();
        initGreenDao();
        setRxJavaErrorHandler();
    }

    /*RxJava处理异常*/
    private void setRxJavaErrorHandler(){
        // Without a global handler, RxJava rethrows errors it cannot deliver and the app crashes.
        // Here they are only logged.
        RxJavaPlugins.setErrorHandler(e -> {
            e.printStackTrace();
            Log.e( "BaseApplication","BaseApplication setRxJavaErrorHandler " +e.getMessage());
        });
    }

    private void initGreenDao() {
        DaoManager.getInstance().init(this);
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    private void initUpdate() {
        XUpdate.get()
                .isWifiOnly(false)                                               //不限于wifi下检查版本更新
                .isGet(true)                                                     //默认设置使用get请求检查版本
                .isAutoMode(false)                                               //默认设置非自动模式，可根据具体使用配置
                .debug(false)
                .param("app_type", "1" )               //设置默认公共请求参数
                .param("version",CommonUtils.toVersion(UpdateUtils.getVersionName( this)))
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {      //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                    }
                })
                .supportSilentInstall(true)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())           //实现网络请求功能
                .init(this);
    }

    private void initOKHttpUtils() {
        // 20000 ms is 20 s for connecting and for each read. The other timeouts keep OkHttp's
        // defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .build();

        OkHttpUtils.initClient(okHttpClient);
    }
    public static Context getAppContext() {
        return BaseApplication.context.getApplicationContext();
    }
    public static void addDestoryActivity( Activity activity,String activityName){
        destoryMap.put(activityName,activity);
    }
    /**
     * Finishes and forgets the activity stored under this name, and an unknown name does nothing.
     * Removal goes through the iterator because removing from the map inside the loop would throw
     * ConcurrentModificationException.
     */
    public static void destoryActivity(String activityName) {
        Iterator<String> iterator = destoryMap.keySet().iterator();
        while(iterator.hasNext()){
            String name = iterator.next();
            if (name.equals(activityName)) {
                destoryMap.get(name).finish();
                iterator.remove();
            }
        }
    }

    /**
     * CameraX asks the Application for this config when it starts up, and this selects the Camera2
     * backend.
     */
    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }
}
