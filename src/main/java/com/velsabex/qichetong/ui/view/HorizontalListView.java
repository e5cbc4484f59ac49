/*
 * Shows a ListAdapter's items side by side inside a horizontal scroll view. setAdapter moves a
 * single DataSetObserver from the old adapter to the new one, and every change rebuilds all child
 * views from scratch in one horizontal LinearLayout. Each child gets a click handler that forwards
 * to the OnItemClickListener, which is read at click time, so it may be set before or after the
 * adapter.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表：按适配器从左到右排列子项，数据变化时重新生成
 */
public class HorizontalListView extends HorizontalScrollView {

    /**
     * The only direct child of the scroll view; every item view is added here instead, since
     * HorizontalScrollView accepts a single child.
     */
    private LinearLayout container;
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * Shared across adapters; it is registered only on the current one, so only changes from that
     * adapter trigger a rebuild.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadViews();
        }

        @Override
        public void onInvalidated() {
            // Clears the row without rebuilding it, so the views stay empty until the next change
            // or setAdapter.
            container.removeAllViews();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width lets the row grow wider than the view, which is what makes horizontal
        // scrolling possible.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Detach from the previous adapter first so its later changes no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Runs even when the new adapter is null, which leaves the row empty.
        reloadViews();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * 点击子项时回调，parent为空
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Rebuilds every item on each call with no view reuse, so cost grows with getCount; fine for
     * short lists, heavy for long ones.
     */
    private void reloadViews() {
        container.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so the adapter must create a new view each time.
            final View child = mAdapter.getView(i, null, container);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // parent is null because this is not an AdapterView; the id comes from the
                        // adapter at click time, using the position captured when the view was
                        // built.
                        mOnItemClickListener.onItemClick(null, child, position, mAdapter.getItemId(position));
                    }
                }
            });
            container.addView(child);
        }
        // Returns to the start after each rebuild, so the scroll position is lost whenever the
        // data changes.
        scrollTo(0, 0);
    }
}
