// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout v1 (not served): only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 包着一个内容View的刷新布局。下拉、上拉的手势由宿主完成：
 * autoRefresh()相当于下拉松手，autoLoadMore()相当于上拉到底
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * 触发刷新：正在刷新或加载时不触发
     * @return 是否调用了刷新监听
     */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mNoMoreData = false;
        if (mRefreshListener != null) {
            // The library first plays the header's pull-down animation and then calls onRefresh.
            // Here the listener runs at once, inside the autoRefresh call.
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * 触发加载更多：未开启、没有更多数据、正在刷新或加载时不触发
     * @return 是否调用了加载更多监听
     */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public void finishRefresh(int delayed) {
        // Only the busy flag is cleared after the delay. No header is drawn, so there is nothing
        // to animate back, unlike the library.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
            }
        }, delayed);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }
}
