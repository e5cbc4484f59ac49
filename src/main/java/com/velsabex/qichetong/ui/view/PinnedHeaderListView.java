/*
 * Draws the header of the section that holds the first visible row fixed over the top of the list,
 * and slides it up as the next section's header arrives. When the adapter implements
 * PinnedSectionedHeaderAdapter, each scroll callback asks it for that section and its header view,
 * measures and lays the view out by hand, and works out a vertical offset. dispatchDraw then
 * paints that view over the children at that offset. The list registers itself as its own scroll
 * listener, and a listener set from outside is kept and called first.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题吸顶的ListView：适配器实现PinnedSectionedHeaderAdapter时，
 * 当前第一个可见项所在分组的标题固定画在顶部，下一组标题到达时把它向上推出
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 分组适配器：列表位置与分组的对应关系以及分组标题View
     */
    public interface PinnedSectionedHeaderAdapter {
        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);

        int getSectionHeaderViewType(int section);

        int getCount();
    }

    /**
     * Outside listener; the one registered with ListView is always this view.
     */
    private OnScrollListener mOnScrollListener;
    private PinnedSectionedHeaderAdapter mAdapter;
    /**
     * A detached view drawn by hand; it is never added as a child.
     */
    private View mCurrentHeader;
    private int mCurrentHeaderViewType = 0;
    /**
     * Zero or negative: how far the pinned header is pushed up.
     */
    private float mHeaderOffset;
    private int mCurrentSection = 0;
    /**
     * Width mode from the last measure pass, reused to measure the header; it is 0,
     * MeasureSpec.UNSPECIFIED, before the first pass.
     */
    private int mWidthMode;

    public PinnedHeaderListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Dropping the old header forces a new one from the new adapter; an adapter without the
        // interface turns pinning off.
        mCurrentHeader = null;
        mAdapter = adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (mAdapter == null || mAdapter.getCount() == 0 || visibleItemCount == 0) {
            mCurrentHeader = null;
            mHeaderOffset = 0.0f;
            return;
        }
        int section = mAdapter.getSectionForPosition(firstVisibleItem);
        int viewType = mAdapter.getSectionHeaderViewType(section);
        // The old view is offered for reuse only when the header view type is unchanged.
        mCurrentHeader = getSectionHeaderView(section, mCurrentHeaderViewType != viewType ? null : mCurrentHeader);
        ensurePinnedHeaderLayout(mCurrentHeader);
        mCurrentHeaderViewType = viewType;
        mHeaderOffset = 0.0f;
        // 下一组标题进入顶部标题区域时，把当前标题向上推
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
            if (mAdapter.isSectionHeader(i)) {
                View header = getChildAt(i - firstVisibleItem);
                float headerTop = header.getTop();
                float pinnedHeaderHeight = mCurrentHeader.getMeasuredHeight();
                // Reset first, since a recycled row may still be hidden from an earlier pass.
                header.setVisibility(VISIBLE);
                // A header whose top lies inside the pinned header's height pushes it up: a 40px
                // header at top 30 gives 30 - 40 = -10. A header at or above the top is hidden
                // while the pinned copy covers that spot.
                if (pinnedHeaderHeight >= headerTop && headerTop > 0) {
                    mHeaderOffset = headerTop - header.getHeight();
                } else if (headerTop <= 0) {
                    header.setVisibility(INVISIBLE);
                }
            }
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private View getSectionHeaderView(int section, View oldView) {
        // Relayout only for a new section or a fresh view; ensurePinnedHeaderLayout does nothing
        // unless the view asked for layout.
        boolean shouldLayout = section != mCurrentSection || oldView == null;
        View view = mAdapter.getSectionHeaderView(section, oldView, this);
        if (shouldLayout) {
            ensurePinnedHeaderLayout(view);
            mCurrentSection = section;
        }
        return view;
    }

    private void ensurePinnedHeaderLayout(View header) {
        if (header.isLayoutRequested()) {
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), mWidthMode);
            int heightSpec;
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            // A positive fixed height in the layout params is used exactly; otherwise the header
            // takes its natural height.
            if (layoutParams != null && layoutParams.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the header lands on top of them.
        super.dispatchDraw(canvas);
        if (mAdapter == null || mCurrentHeader == null) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(0, mHeaderOffset);
        // 只画在列表区域内
        canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
        mCurrentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
    }
}
