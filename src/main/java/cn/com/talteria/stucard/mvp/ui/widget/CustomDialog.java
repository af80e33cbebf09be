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
 * 提示对话框：一行提示文字，底部“取消”“确定”两个按钮，setSingle(true)时只有“确定”
 * 按钮id沿用系统的 android.R.id.button1（确定）/ android.R.id.button2（取消）
 */
public class CustomDialog extends Dialog {

    private final TextView titleTv;
    private final TextView positiveBn;
    private final TextView negtiveBn;
    private final View columnLine;
    private OnClickBottomListener onClickBottomListener;

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);

        titleTv = new TextView(context);
        titleTv.setId(android.R.id.message);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(16);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setPadding((int) (20 * dp), (int) (28 * dp), (int) (20 * dp), (int) (28 * dp));
        root.addView(titleTv);

        View rowLine = new View(context);
        rowLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(rowLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        negtiveBn = createButton(context, android.R.id.button2, "取消", Color.parseColor("#999999"), dp);
        bottom.addView(negtiveBn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        columnLine = new View(context);
        columnLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        bottom.addView(columnLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        positiveBn = createButton(context, android.R.id.button1, "确定", Color.parseColor("#4D4297"), dp);
        bottom.addView(positiveBn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bottom);

        setContentView(root, new ViewGroup.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        positiveBn.setOnClickListener(v -> onClickBottomListener.onPositiveClick());
        negtiveBn.setOnClickListener(v -> onClickBottomListener.onNegtiveClick());
    }

    private static TextView createButton(Context context, int id, String text, int color, float dp) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        return button;
    }

    //对话框的提示文字
    public CustomDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public CustomDialog setPositive(String positive) {
        positiveBn.setText(positive);
        return this;
    }

    //是否只显示一个按钮
    public CustomDialog setSingle(boolean isSingle) {
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        columnLine.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
