// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout v1 (not served): only the members the app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
