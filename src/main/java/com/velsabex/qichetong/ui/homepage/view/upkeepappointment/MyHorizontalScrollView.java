/*
 * Copies its horizontal scroll position onto the single view registered with setScrollView, while
 * keeping that view's own vertical offset.
 */
package com.velsabex.qichetong.ui.homepage.view.upkeepappointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 联动横向滚动视图：滚动时带动setScrollView传入的视图滚到同一横向位置（表单标题行与内容区）
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    private View mView;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(View view) {
        mView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The equality check skips the update when the partner is already in place. This also
        // stops an endless back-and-forth if two of these views point at each other.
        if (mView != null && mView.getScrollX() != l) {
            mView.scrollTo(l, mView.getScrollY());
        }
    }
}
