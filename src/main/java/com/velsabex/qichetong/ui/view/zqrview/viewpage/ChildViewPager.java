/*
 * A ViewPager whose height follows one page's content instead of filling the parent. onMeasure
 * finds the page for the stored index, measures it at full width with unbounded height, and fixes
 * the pager's height to that plus padding, but no lower than a minimum. resetHeight stores the
 * index and the minimum, then requests a new layout.
 */
package com.velsabex.qichetong.ui.view.zqrview.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 嵌在ScrollView中的ViewPager：高度取当前页内容的高度，切换页面后调用resetHeight重新计算
 */
public class ChildViewPager extends ViewPager {

    //按其内容决定高度的页面
    private int current;
    //高度的最小值(px)
    private int minHeight;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按第current页的内容重新计算高度，高度不小于minHeight(px)
     */
    public void resetHeight(int current, int minHeight) {
        this.current = current;
        this.minHeight = minHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before any resetHeight call both values are 0, so page 0 sets the height; if no page is
        // found, the parent's spec is used unchanged.
        View page = findPageView(current);
        if (page != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.max(page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), minHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 已布局的页面按其左边位置对应到页码；尚未布局时按添加顺序
     */
    private View findPageView(int position) {
        // Page slots lie one content width plus the page margin apart, so a child at left 2160
        // with 1080px slots is page 2. Children not yet laid out have width 0 and are skipped.
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
        if (pageWidth > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getWidth() > 0
                        && Math.round((child.getLeft() - getPaddingLeft()) / (float) pageWidth) == position) {
                    return child;
                }
            }
        }
        return position < getChildCount() ? getChildAt(position) : null;
    }
}
