// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Builder收集的选择器参数
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    //年、月、日、时、分、秒是否显示，及其单位
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};

    public int titleColor = 0xff000000;
    public int titleSize = 18;
    public int submitColor = 0xff057dff;
    public int cancelColor = 0xff057dff;
    public int subCalSize = 17;
    public int titleBgColor = 0xfff5f5f5;
    public int bgColor = 0xffffffff;
    public boolean outSideCancelable = true;
}
