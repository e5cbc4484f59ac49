/*
 * Scrolls a RecyclerView smoothly so the target item ends at the top. When the target lies below
 * the visible range, one scroll only brings it into view. In that case the instance remembers the
 * target in mShouldScroll and mToPosition. When scrolling stops, the caller checks
 * ismShouldScroll, clears the flag and calls smoothMoveToPosition again with getmToPosition.
 */
package com.velsabex.qichetong.utils.myutils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView平滑滚动到指定位置，并让该位置的item置顶
 */
public class MoveToPistionUtil {

    /**
     * 目标项是否在最后一个可见项之后，需要在滚动停止后再次滚动
     */
    private boolean mShouldScroll;

    /**
     * 记录目标项位置
     */
    private int mToPosition;

    public void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Worked cases with items 10-15 visible: target 5 scrolls straight there. Target 12 gives
        // movePosition 2 and scrolls by child 2's top offset. Target 30 scrolls into view and sets
        // the flag.
        if (position < firstItem) {
            // 目标位置在第一个可见项之前，直接滚动即可置顶
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 目标位置在可见范围内，滚动到该项的顶部
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 目标位置在最后一个可见项之后，先滚动到可见，滚动停止后再次调用置顶
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            // Only setmShouldScroll clears this flag again.
            mShouldScroll = true;
        }
    }

    public boolean ismShouldScroll() {
        return mShouldScroll;
    }

    public void setmShouldScroll(boolean mShouldScroll) {
        this.mShouldScroll = mShouldScroll;
    }

    public int getmToPosition() {
        return mToPosition;
    }
}
