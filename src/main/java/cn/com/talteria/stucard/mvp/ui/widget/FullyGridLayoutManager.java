package cn.com.talteria.stucard.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 反馈页图片网格的布局管理器
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
