/*
 * Hands a fixed list of Fragments to a ViewPager through FragmentPagerAdapter, where each page
 * position is the same as the list index.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 商品详情页面的页卡适配器，每页是一个Fragment
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages. getItem assumes the list exists and that the position is
        // within range.
        return fragments == null ? 0 : fragments.size();
    }
}
