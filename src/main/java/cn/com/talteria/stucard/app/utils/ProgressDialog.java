/*
 * Shared loading indicator: one lazily created instance holds at most one dialog, built in code
 * from a spinner and a message on a rounded dark panel. Each show closes the previous dialog
 * first, and dismiss closes it and forgets it.
 */
package cn.com.talteria.stucard.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中的小对话框
 */
public class ProgressDialog {

    /**
     * Holds the dialog from the last show until dismiss; its context must be able to host a dialog
     * window, normally an activity.
     */
    private static ProgressDialog instance;
    private Dialog dialog;

    public static ProgressDialog getInstance() {
        if (instance == null) {
            instance = new ProgressDialog();
        }
        return instance;
    }

    public void show(Context context) {
        show(context, "加载中...");
    }

    public void show(Context context, String message) {
        dismiss();
        // 20 dp converted to pixels; the corner radius is half of it, 10 dp.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setText(message);
        layout.addView(tvMessage);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // A transparent window background lets only the rounded panel show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not close it, but back still can, since setCancelable keeps its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the field lets the next show start fresh and drops the reference to the old
        // context.
        dialog = null;
    }
}
