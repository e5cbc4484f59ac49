/*
 * Pages over a list of Fragments given at construction; getCount treats a null list as zero pages.
 * FragmentPagerAdapter keeps the pages it created in the FragmentManager and finds them again by
 * tag. Call clear on the same container before setting a new adapter with different fragments, or
 * the old page fragments are reattached instead of the new ones.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 页卡适配器，每页是一个Fragment；clear移除已加到ViewPager上的页面Fragment，
 * 以便换用新的Fragment列表
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private List<? extends Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a NullPointerException.
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * 移除FragmentPagerAdapter加到container上的全部Fragment（按其tag "android:switcher:容器id:位置" 查找）
     */
    public void clear(ViewGroup container) {
        String tagPrefix = "android:switcher:" + container.getId() + ":";
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null && fragment.getTag() != null && fragment.getTag().startsWith(tagPrefix)) {
                transaction.remove(fragment);
            }
        }
        // Runs synchronously, so the removal is finished before a new adapter is attached. It
        // allows state loss, so it does not throw after the host's state has been saved.
        transaction.commitNowAllowingStateLoss();
    }
}
