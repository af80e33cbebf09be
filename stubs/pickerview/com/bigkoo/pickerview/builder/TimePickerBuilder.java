// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 时间选择器构建
 */
public class TimePickerBuilder {

    private final PickerOptions mOptions = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions.context = context;
        mOptions.timeSelectListener = listener;
    }

    //年、月、日、时、分、秒是否显示
    public TimePickerBuilder setType(boolean[] type) {
        mOptions.type = type;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        mOptions.titleColor = color;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        mOptions.titleSize = size;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        mOptions.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        mOptions.cancelColor = color;
        return this;
    }

    //确定和取消按钮文字大小
    public TimePickerBuilder setSubCalSize(int size) {
        mOptions.subCalSize = size;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        mOptions.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        mOptions.bgColor = color;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mOptions.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    //以下是滚轮的样式：本替身用系统NumberPicker，不画滚轮，总以对话框弹出
    public TimePickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mOptions);
    }
}
