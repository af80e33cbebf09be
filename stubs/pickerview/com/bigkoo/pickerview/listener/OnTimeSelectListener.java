// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间确定回调，v为点击的确定按钮
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
