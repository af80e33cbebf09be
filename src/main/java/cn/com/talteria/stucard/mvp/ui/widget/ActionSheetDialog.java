package cn.com.talteria.stucard.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 仿iOS底部弹出的选择菜单，选项序号从1开始回调
 */
public class ActionSheetDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout itemLayout;
    private float dp;
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = (int) (8 * dp);
        root.setPadding(margin, margin, margin, margin);

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackground(roundBackground());
        root.addView(itemLayout);

        TextView cancel = createItem("取消", Color.parseColor("#037BFF"));
        cancel.setBackground(roundBackground());
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        root.addView(cancel, params);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        if (itemCount > 0) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#E5E5E5"));
            itemLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        final int index = ++itemCount;
        TextView item = createItem(strItem, Color.parseColor(color.getName()));
        item.setOnClickListener(v -> {
            listener.onClick(index);
            dialog.dismiss();
        });
        itemLayout.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView createItem(String text, int color) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(18);
        item.setTextColor(color);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, (int) (14 * dp), 0, (int) (14 * dp));
        return item;
    }

    private GradientDrawable roundBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        return bg;
    }

    public enum SheetItemColor {
        Blue("#037BFF");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
