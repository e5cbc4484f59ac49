/*
 * Pages a ViewPager through a fixed list of prebuilt views. A view is added to the container when
 * its page is needed and removed when the pager drops that page. Each view is also its own page
 * key, matched by identity in isViewFromObject.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class MallProjectPagerAdapter extends PagerAdapter {

    private List<View> mViewList; // 当前ViewPager展示的所有GridView
    private ViewPager mViewPager; // 所属的ViewPager

    /**
     * 构造器
     */
    public MallProjectPagerAdapter(List<View> mViewList, ViewPager mViewPager) {

        this.mViewList = mViewList;
        this.mViewPager = mViewPager;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }


    @Override
    public void notifyDataSetChanged() {
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View view = mViewPager.getChildAt(i);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default reports every page as unchanged, so notifyDataSetChanged does not
        // rebuild pages that already exist.
        return super.getItemPosition(object); //默认的方法不变化
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
