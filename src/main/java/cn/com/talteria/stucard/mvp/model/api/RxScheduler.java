package cn.com.talteria.stucard.mvp.model.api;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程调度：io线程请求，主线程回调
 */
public class RxScheduler {

    /**
     * Subscription runs on the io pool and downstream callbacks run on the Android main thread, so
     * they may touch views.
     */
    public static <T> FlowableTransformer<T, T> Flo_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
