// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * 选择器对话框：上面一排 取消、标题、确定，下面一排选择轮（NumberPicker）
 */
public abstract class BasePickerView {

    protected final PickerOptions mOptions;
    protected final LinearLayout mPickerLayout;
    protected final TextView mSubmitView;
    private final TextView mTitleView;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, options.context.getResources().getDisplayMetrics());

        LinearLayout titleLayout = new LinearLayout(options.context);
        titleLayout.setBackgroundColor(options.titleBgColor);
        TextView cancelView = newText("取消", options.cancelColor, options.subCalSize, padding);
        mTitleView = newText("", options.titleColor, options.titleSize, padding);
        mTitleView.setGravity(Gravity.CENTER);
        mSubmitView = newText("确定", options.submitColor, options.subCalSize, padding);
        titleLayout.addView(cancelView);
        titleLayout.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleLayout.addView(mSubmitView);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
            }
        });

        mPickerLayout = new LinearLayout(options.context);
        mPickerLayout.setGravity(Gravity.CENTER);
        mPickerLayout.setBackgroundColor(options.bgColor);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleLayout);
        root.addView(mPickerLayout);

        mDialog = new Dialog(options.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView newText(String text, int color, int size, int padding) {
        TextView view = new TextView(mOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setTitleText(String text) {
        mTitleView.setText(text);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * 点击确定：把选中的值交给回调并关闭
     */
    public abstract void returnData();
}
