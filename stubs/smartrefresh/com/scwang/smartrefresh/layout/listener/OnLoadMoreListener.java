// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout v1 (not served): only the members the app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 上拉加载更多监听
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
