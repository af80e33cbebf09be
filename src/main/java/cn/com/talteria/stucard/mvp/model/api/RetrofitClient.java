/*
 * Builds Retrofit API services over one shared OkHttp client with 20-second timeouts and a
 * connectivity check. getApi derives a client that adds a bearer token header for the app server,
 * and checkFaceApi uses the shared client for the face detection host. Both go through create,
 * which adds Gson conversion and RxJava2 call adaptation.
 */
package cn.com.talteria.stucard.mvp.model.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.utils.MyContents;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端
 */
public class RetrofitClient {

    /**
     * Volatile so the double-checked getInstance publishes a fully built client to other threads.
     */
    private static volatile RetrofitClient instance;
    private final OkHttpClient client;

    private RetrofitClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                //无网络时直接抛出NoNetworkException
                .addInterceptor(chain -> {
                    // Runs before every request, so offline calls fail at once with
                    // NoNetworkException and no connection is attempted.
                    if (!isNetworkConnected()) {
                        throw new NoNetworkException();
                    }
                    return chain.proceed(chain.request());
                })
                .build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * 应用服务器接口，token不为空时每个请求带上 Authorization: Bearer token
     */
    public APIService getApi(String token) {
        // newBuilder shares the base client's connection pool and dispatcher and keeps its
        // interceptors, so the token interceptor runs after the connectivity check.
        OkHttpClient.Builder builder = client.newBuilder();
        if (token != null && !token.isEmpty()) {
            // The lambda captures this call's token, and each getApi builds a new service, so a
            // changed token needs a fresh getApi.
            builder.addInterceptor(chain -> {
                Request request = chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token)
                        .build();
                return chain.proceed(request);
            });
        }
        return create(MyContents.BASE_URL, builder.build());
    }

    /**
     * Face++人脸检测接口
     */
    public APIService checkFaceApi() {
        return create(MyContents.FACE_BASE_URL, client);
    }

    private APIService create(String baseUrl, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }

    private static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, or one that is not connected, counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
