// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择器：按setType显示 年、月、日、时、分、秒 各一个选择轮
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];
    private Calendar mDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            final String label = options.labels[i];
            NumberPicker picker = new NumberPicker(options.context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return String.format(Locale.getDefault(), "%02d%s", value, label);
                }
            });
            mPickers[i] = picker;
            mPickerLayout.addView(picker);
        }
        setDate(Calendar.getInstance());
    }

    //月份在Calendar里从0开始，选择轮上从1开始
    private static int offset(int i) {
        return FIELDS[i] == Calendar.MONTH ? 1 : 0;
    }

    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (mPickers[i] != null) {
                mPickers[i].setValue(mDate.get(FIELDS[i]) + offset(i));
            }
        }
    }

    @Override
    public void returnData() {
        Calendar calendar = (Calendar) mDate.clone();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mPickers[i] == null) {
                continue;
            }
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                day = mPickers[i].getValue();
            } else {
                calendar.set(FIELDS[i], mPickers[i].getValue() - offset(i));
            }
        }
        // The day wheel always runs from 1 to 31, so a day past the month's end is cut back to
        // that month's last day only on submit. For example, February 31 in 2023 becomes February
        // 28. Android-PickerView instead shrinks the day wheel to the chosen month's length.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(calendar.getTime(), mSubmitView);
        }
        dismiss();
    }
}
