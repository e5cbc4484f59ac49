/*
 * Replaces the height spec with AT_MOST of a very large size before normal ListView measuring, so
 * the list reports the combined height of all items and never needs to scroll itself; width is
 * untouched.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在ScrollView中使用的ListView：高度按全部子项展开，不自身滚动
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST加最大值：ListView按全部子项的高度测量
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift keeps the size at 536,870,911, inside the 30 size bits of a MeasureSpec, so
        // the AT_MOST mode bits are not overwritten.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
