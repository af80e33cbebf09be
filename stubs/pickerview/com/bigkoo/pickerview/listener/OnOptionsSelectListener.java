// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 选项确定回调：三级选项的下标，v为点击的确定按钮
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
