// Stand-in for com.flyco.tablayout:FlycoTabLayout (not served): only the members the app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 分段式tab：一排文字，点击选中并回调；选中的tab用纯色或渐变色填充
 */
public class SegmentTabLayout extends LinearLayout {

    private int mCurrentTab;
    private int mInColor = Color.DKGRAY;
    private GradientDrawable.Orientation mOrientation;
    private int[] mGradientColors;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * FlycoTabLayout throws IllegalStateException for null or empty titles. This version accepts
     * an empty array and clamps mCurrentTab to 0 for it. A null array still fails, because
     * titles.length is read.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mCurrentTab = Math.min(mCurrentTab, Math.max(titles.length - 1, 0));
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    //选中tab的填充色
    public void setInColor(int color) {
        mInColor = color;
        mGradientColors = null;
        updateTabs();
    }

    //选中tab的渐变填充色
    public void setGradientColors(GradientDrawable.Orientation orientation, int[] colors) {
        mOrientation = orientation;
        mGradientColors = colors;
        updateTabs();
    }

    //首次绘制不做指示器滑动动画；本替身没有动画，选中块总是直接画在当前tab上
    public void setmIsFirstDraw(boolean isFirstDraw) {
        updateTabs();
    }

    /**
     * The selected tab gets a filled background drawable and white text. FlycoTabLayout instead
     * draws a separate indicator behind the tabs and slides it between them.
     */
    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            if (i == mCurrentTab) {
                GradientDrawable background = mGradientColors != null
                        ? new GradientDrawable(mOrientation, mGradientColors) : new GradientDrawable();
                if (mGradientColors == null) {
                    background.setColor(mInColor);
                }
                tab.setBackground(background);
                tab.setTextColor(Color.WHITE);
            } else {
                tab.setBackground(null);
                tab.setTextColor(mGradientColors != null ? mGradientColors[0] : mInColor);
            }
        }
    }
}
