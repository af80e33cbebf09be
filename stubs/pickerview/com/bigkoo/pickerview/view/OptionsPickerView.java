// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * 选项选择器（一级）
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mPicker;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mPicker = new NumberPicker(options.context);
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mPickerLayout.addView(mPicker);
    }

    public void setPicker(List<T> optionsItems) {
        String[] values = new String[optionsItems.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(optionsItems.get(i));
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(values.length - 1);
        mPicker.setDisplayedValues(values);
        mPicker.setValue(0);
    }

    //滚到第option1项
    public void setSelectOptions(int option1) {
        mPicker.setValue(option1);
    }

    @Override
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mPicker.getValue(), 0, 0, mSubmitView);
        }
        dismiss();
    }
}
