/*
 * Replaces the height spec with AT_MOST of a very large size before normal GridView measuring, so
 * the grid reports the full height of all its rows and leaves scrolling to the outer container;
 * width is measured unchanged.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在ScrollView/ListView中使用的GridView：高度按全部子项展开，不自身滚动
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST加最大值：GridView按全部行的高度测量
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536,870,911, which fits the 30 bits a MeasureSpec keeps for
        // size; its top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
