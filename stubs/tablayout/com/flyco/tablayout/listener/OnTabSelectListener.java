// Stand-in for com.flyco.tablayout:FlycoTabLayout (not served): only the members the app calls.
package com.flyco.tablayout.listener;

/**
 * tab选中监听
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
