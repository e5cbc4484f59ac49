/*
 * ScrollView that reports three zones while scrolling. Near the bottom it asks for more data once,
 * at the very top it asks for a refresh once, and elsewhere it reports a plain scroll. Both flags
 * stay set after firing, so the caller must clear them with setDownLoading(false) or
 * setTopRefresh(false) when its load finishes before the same request can fire again.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.velsabex.qichetong.ui.homepage.view.upkeepappointment.AppointmentFormView;
import com.velsabex.qichetong.utils.myutils.LogUtil;

public class LazyScrollView extends ScrollView {
    private boolean downLoading = false;
    private boolean topRefresh = false;
    private OnScrollListener listener;
    private Context context;

    public LazyScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public LazyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LazyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // near the bottom: remaining content is within twice the form's content height
        if (getChildAt(getChildCount() - 1).getBottom() - (getHeight() + getScrollY()) <= AppointmentFormView.contentHeight * 2) {
            if (!downLoading) {
                LogUtil.i("zqr", "到底了");
                downLoading = true;
                if (listener != null) {
                    listener.onLoadMore();
                }
            } else {
                LogUtil.i("zqr", "数据加载中");
            }
        } else if (getScrollY() == 0) {
            if (!topRefresh) {
                LogUtil.i("zqr", "到顶了");
                topRefresh = true;
                if (listener != null) {
                    listener.onUpdata();
                }
            } else {
                LogUtil.i("zqr", "数据更新中");
            }
        } else if (listener != null) {
            listener.onScroll();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public boolean isTopRefresh() {
        return topRefresh;
    }

    public void setTopRefresh(boolean topRefresh) {
        this.topRefresh = topRefresh;
    }

    public boolean getDownLoading() {
        return downLoading;
    }

    public void setDownLoading(boolean downLoading) {
        this.downLoading = downLoading;
    }

    public interface OnScrollListener {
        void onScroll();

        void onUpdata();

        void onLoadMore();
    }
}
