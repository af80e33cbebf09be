package cn.com.talteria.stucard.mvp.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监听软键盘的弹出与收起（根据窗口可见区域高度的变化判断）
 */
public class SoftKeyBoardListener {

    private final View rootView;
    private int rootViewVisibleHeight;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //可见高度变小超过200，视为键盘弹出；变大超过200，视为键盘收起
            if (rootViewVisibleHeight - visibleHeight > 200) {
                listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
