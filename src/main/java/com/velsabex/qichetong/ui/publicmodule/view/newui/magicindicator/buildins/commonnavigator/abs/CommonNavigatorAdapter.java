/*
 * Supplies title views and an optional indicator, and lets navigators register observers.
 * notifyDataSetChanged calls onChanged on each registered observer, which makes CommonNavigator
 * rebuild.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * CommonNavigator的适配器：提供标题个数、每个标题View和指示器
 */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    /**
     * The number of titles; on each rebuild, getTitleView is called once for every index from 0 to
     * this count minus one.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * 指示器，可为null
     */
    public abstract IPagerIndicator getIndicator(Context context);

    public final void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }
}
