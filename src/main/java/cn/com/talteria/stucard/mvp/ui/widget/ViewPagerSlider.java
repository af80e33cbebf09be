package cn.com.talteria.stucard.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止左右滑动的ViewPager
 */
public class ViewPagerSlider extends ViewPager {

    private boolean slide = true;

    public ViewPagerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }
}
