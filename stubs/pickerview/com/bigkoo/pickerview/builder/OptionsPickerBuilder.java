// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 选项选择器构建
 */
public class OptionsPickerBuilder {

    private final PickerOptions mOptions = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions.context = context;
        mOptions.optionsSelectListener = listener;
    }

    //滚轮可见行数：本替身用系统NumberPicker，行数由系统决定
    public OptionsPickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mOptions);
    }
}
