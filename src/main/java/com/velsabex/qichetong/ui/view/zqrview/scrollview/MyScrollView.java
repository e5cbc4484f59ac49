/*
 * A ScrollView that sorts every scroll change into one of three callbacks, top reached, bottom
 * reached or plain scrolling, by comparing the scroll offset with the first child's height.
 */
package com.velsabex.qichetong.ui.view.zqrview.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动到顶部时回调onUpData，滚动到底部时回调onLoadMore，其余滚动回调onScroll
 */
public class MyScrollView extends ScrollView {

    private OnScrollListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        View child = getChildAt(0);
        // Top is checked first, so content shorter than the view always reports onUpData. Bottom
        // means the window reaches the child's end: a 2000px child in an 800px view qualifies at
        // scrollY 1200. Each further change there calls the callback again.
        if (getScrollY() <= 0) {
            //到顶了
            listener.onUpData();
        } else if (child != null && getScrollY() + getHeight() >= child.getMeasuredHeight()) {
            //到底了
            listener.onLoadMore();
        } else {
            listener.onScroll();
        }
    }

    public interface OnScrollListener {
        void onLoadMore();

        void onUpData();

        void onScroll();
    }
}
