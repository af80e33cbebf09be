// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout v1 (not served): only the members the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 刷新布局
 */
public interface RefreshLayout {

    /**
     * Unlike the library, setters here return void, not RefreshLayout.
     */
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableLoadMore(boolean enabled);

    /**
     * 延时delayed毫秒结束刷新
     */
    void finishRefresh(int delayed);

    /**
     * 延时delayed毫秒结束加载更多
     */
    void finishLoadMore(int delayed);

    /**
     * 结束加载并标记没有更多数据，之后不再加载更多，直到下一次刷新
     */
    void finishLoadMoreWithNoMoreData();
}
