// Stand-in for WisdomProgressHUD (com.example.jianfeng.wisdomprogresshud, not served): only the members the app calls.
package com.example.jianfeng.wisdomprogresshud;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载提示：在给定的布局里盖一层转圈和文字，dismiss()时移除
 */
public class WisdomProgressHUD {

    private static LinearLayout sHud;

    /**
     * @param type      样式编号（本替身只有一种样式）
     * @param activity  所在页面
     * @param text      提示文字
     * @param container 盖在其上的布局
     */
    public static void startOnCreate(int type, Activity activity, String text, ViewGroup container) {
        dismiss();
        LinearLayout hud = new LinearLayout(activity);
        hud.setOrientation(LinearLayout.VERTICAL);
        hud.setGravity(Gravity.CENTER);
        hud.setClickable(true);//加载中挡住下面的点击
        hud.addView(new ProgressBar(activity));
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        hud.addView(textView);
        container.addView(hud, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sHud = hud;
    }

    public static void dismiss() {
        if (sHud != null && sHud.getParent() != null) {
            ((ViewGroup) sHud.getParent()).removeView(sHud);
        }
        sHud = null;
    }
}
