// Stand-in for com.hjq:titlebar (not served): only the members the app calls.
package com.hjq.bar;

import android.view.View;

/**
 * 标题栏点击监听
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
