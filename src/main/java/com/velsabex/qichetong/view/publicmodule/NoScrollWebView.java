/*
 * WebView subclass that changes only measurement, so its height is measured against a very large
 * AT_MOST bound instead of the parent's limit. The constructors just forward to WebView.
 */
package com.velsabex.qichetong.view.publicmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * <p>功能:WebView无滚动的问题</p>
 * 用法直接在xml中引用类
 *******************************************************************************
 */

public class NoScrollWebView extends WebView {
    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The two-argument constructor is the one used when the view is inflated from an XML layout.
     */
    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context) {
        super(context);
    }


    // 设置不滚动
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911. MeasureSpec keeps the mode in the top two bits and
        // the size in the lower 30, so this large size fits without disturbing the mode. The width
        // spec passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
