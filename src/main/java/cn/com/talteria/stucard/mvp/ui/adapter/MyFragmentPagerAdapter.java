/*
 * Serves a fixed list of fragments to a ViewPager by position, with the count equal to the list
 * size. The legacy behavior flag makes the pager call setUserVisibleHint on page changes instead
 * of holding off-screen pages at STARTED.
 */
package cn.com.talteria.stucard.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页四个页面的适配器，保留setUserVisibleHint以便fragment懒加载
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when its FragmentManager holds no fragment
        // for that position, and then it receives the instance from the list.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
