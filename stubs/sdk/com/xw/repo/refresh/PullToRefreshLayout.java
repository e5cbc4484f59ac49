/*
 * Stand-in for the xw pull-to-refresh library (com.xw.repo.refresh), not served by any registry:
 * wraps one list; pulling it down from its top starts a refresh and pulling it up from its end
 * starts a load, each shown by a text row and reported to the OnRefreshListener until
 * refreshFinish or loadMoreFinish closes the row again.
 */
package com.xw.repo.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private static final int ROW_HEIGHT_DP = 48;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int rowHeight;
    private View content;
    private OnRefreshListener listener;
    private float downY;
    private int dragging; // 1 refresh, -1 load more
    private boolean busy;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        rowHeight = (int) (ROW_HEIGHT_DP * getResources().getDisplayMetrics().density);
        header = row(context, "Refreshing...");
        footer = row(context, "Loading...");
    }

    private static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
            content.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refreshFinish(boolean succeed) {
        close(header);
    }

    public void loadMoreFinish(boolean succeed) {
        close(footer);
    }

    private void close(TextView row) {
        busy = false;
        dragging = 0;
        setRowHeight(row, 0);
    }

    private static void setRowHeight(View row, int height) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params != null) {
            params.height = height;
            row.setLayoutParams(params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy || content == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !content.canScrollVertically(-1)) {
                dragging = 1;
                return true;
            }
            if (dy < -touchSlop && !content.canScrollVertically(1)) {
                dragging = -1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0) {
            return super.onTouchEvent(ev);
        }
        TextView row = dragging > 0 ? header : footer;
        int height = (int) Math.max(0, (ev.getY() - downY) * dragging / 2);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            setRowHeight(row, Math.min(height, rowHeight * 2));
        } else if (ev.getAction() == MotionEvent.ACTION_UP && height >= rowHeight) {
            busy = true;
            setRowHeight(row, rowHeight);
            if (listener != null) {
                if (dragging > 0) {
                    listener.onRefresh(this);
                } else {
                    listener.onLoadMore(this);
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            close(row);
        }
        return true;
    }
}
