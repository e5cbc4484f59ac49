/*
 * Lays out child tag views from left to right and starts a new row when the next child would not
 * fit in the width inside the padding. It also turns each ListAdapter item into a clickable child,
 * with no selection, single selection or multiple selection. setAdapter registers an observer, so
 * each data change runs reloadData, which rebuilds every child, clears mCheckedTagArray and
 * re-applies any initial selection. Clicks go through onTagClick, which updates both the array and
 * each view's selected state and then notifies a listener. onMeasure and onLayout use the same
 * wrapping rule, so change them together.
 */
package com.velsabex.qichetong.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：子View从左到右排列，一行放不下时换行；支持不选、单选、多选
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * 不可选中
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;

    /**
     * 单选
     */
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;

    /**
     * 多选
     */
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * Stays null until setAdapter gets a non-null adapter. Only then is reloadData reached, and
     * onTagClick reads it unguarded because clicks come only from children that reloadData built
     * from it.
     */
    private ListAdapter mAdapter;

    /**
     * Kept so that setAdapter can unregister it from the previous adapter. Otherwise the old
     * adapter's changes would keep rebuilding this layout.
     */
    private AdapterDataSetObserver mDataSetObserver;

    /**
     * Read by reloadData for the initial selection and by onTagClick for clicks. Changing it after
     * setAdapter affects clicks at once, but it only affects the initial selection after the next
     * data change.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;

    /**
     * Maps a position to its checked state, and positions that are absent read as false. Adapter
     * position equals child index because reloadData adds exactly one child per item, in order.
     */
    private SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();

    /**
     * Called only in FLOW_TAG_CHECKED_NONE mode.
     */
    private OnTagClickListener mOnTagClickListener;

    /**
     * Called only in the single and multiple modes, after every selection change.
     */
    private OnTagSelectListener mOnTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every visible child stays on one row.
        int maxLineWidth = modeWidth == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : sizeWidth - getPaddingLeft() - getPaddingRight();

        int resultWidth = 0;
        int resultHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A used width of 0 measures each child against the whole parent spec minus padding
            // and its own margins. Tags already placed on the row therefore never shrink a later
            // tag.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 guard always places the first child on a row even if it is wider
            // than maxLineWidth, so an oversize tag gets a row of its own. Example with
            // maxLineWidth 300 and tags 120 wide: the rows run 120, then 240, then
            // 240+120=360>300, which wraps; the result is width 240 and two row heights.
            if (lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                // 换行
                resultWidth = Math.max(resultWidth, lineWidth);
                resultHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Closes the last open row. With no visible children, both sizes come out as the padding
        // alone.
        resultWidth = Math.max(resultWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        resultHeight += lineHeight + getPaddingTop() + getPaddingBottom();

        // EXACTLY takes the spec size, AT_MOST clamps the content size to the spec, and
        // UNSPECIFIED takes the content size.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : Math.min(resultWidth, modeWidth == MeasureSpec.AT_MOST ? sizeWidth : resultWidth),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : Math.min(resultHeight, modeHeight == MeasureSpec.AT_MOST ? sizeHeight : resultHeight));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the measured width. The row breaks must fall where onMeasure put them, or
        // the placed rows will not match the measured height.
        int maxLineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // childLeft minus the left padding plays the part of lineWidth in onMeasure, and the
            // second check mirrors lineWidth > 0.
            if (childLeft - getPaddingLeft() + childWidth > maxLineWidth && childLeft > getPaddingLeft()) {
                // 换行
                childLeft = getPaddingLeft();
                childTop += lineHeight;
                lineHeight = 0;
            }
            // Margins offset only where the child is drawn. childLeft then advances by the full
            // width including both margins.
            int left = childLeft + lp.leftMargin;
            int top = childTop + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            childLeft += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get margin-aware params, which onMeasure and onLayout cast to
        // MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes the framework convert them through generateLayoutParams, so
        // the MarginLayoutParams casts hold.
        return p instanceof MarginLayoutParams;
    }

    /**
     * 设置选中模式：FLOW_TAG_CHECKED_NONE、FLOW_TAG_CHECKED_SINGLE、FLOW_TAG_CHECKED_MULTI
     */
    public void setTagCheckedMode(int tagMode) {
        // The value is not checked. In onTagClick any value other than NONE or SINGLE takes the
        // multiple-selection branch, and in reloadData it gives no initial selection.
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    /**
     * 设置数据适配器，数据变化（notifyDataSetChanged）时重新生成标签；
     * 适配器实现OnInitSelectedPosition时按其返回值初始化选中状态
     */
    public void setAdapter(ListAdapter adapter) {
        // Detaches from the old adapter before the swap.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        // Runs before the null check, so setAdapter(null) leaves the layout empty.
        removeAllViews();
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new AdapterDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
            // Builds the children once now. Later rebuilds arrive through the observer.
            reloadData();
        }
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    private void reloadData() {
        // Each rebuild discards all views and all selection, so selection set by clicks does not
        // survive a data change.
        removeAllViews();
        mCheckedTagArray.clear();
        boolean hasSelected = false;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Copied into a final local so that each click listener keeps its own position.
            final int position = i;
            final View childView = mAdapter.getView(i, null, this);
            addView(childView, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (mAdapter instanceof OnInitSelectedPosition) {
                boolean isSelected = ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i);
                // In single mode only the first item reported as selected is kept. If positions 2
                // and 5 both report true, only 2 is checked.
                if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                    // 单选只保留第一个初始化选中项
                    if (isSelected && !hasSelected) {
                        mCheckedTagArray.put(i, true);
                        childView.setSelected(true);
                        hasSelected = true;
                    }
                } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI && isSelected) {
                    mCheckedTagArray.put(i, true);
                    childView.setSelected(true);
                }
            }
            // Set on every child, replacing any click listener the adapter put on the root of its
            // view.
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(childView, position);
                }
            });
        }
    }

    private void onTagClick(View childView, int position) {
        // In NONE mode only the click listener is told, and no selected state changes.
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onItemClick(this, childView, position);
            }
            return;
        }
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Clicking the checked tag again unchecks it, so single mode can end with nothing
            // selected.
            if (mCheckedTagArray.get(position)) {
                // 再次点击已选中项则取消选中
                mCheckedTagArray.put(position, false);
                childView.setSelected(false);
            } else {
                // Clears every child before checking the clicked one. If 1 was checked and 3 is
                // clicked, the array ends as {1:false, 3:true}.
                for (int i = 0; i < getChildCount(); i++) {
                    mCheckedTagArray.put(i, false);
                    getChildAt(i).setSelected(false);
                }
                mCheckedTagArray.put(position, true);
                childView.setSelected(true);
            }
        } else {
            // Multiple mode simply flips the clicked position.
            boolean checked = !mCheckedTagArray.get(position);
            mCheckedTagArray.put(position, checked);
            childView.setSelected(checked);
        }
        if (mOnTagSelectListener != null) {
            // Built in ascending position order from the adapter count. It can be empty after the
            // last tag is unchecked, and the listener is still called.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                if (mCheckedTagArray.get(i)) {
                    selectedList.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    /**
     * Only onChanged rebuilds. onInvalidated leaves the current children as they are.
     */
    private class AdapterDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
        }
    }
}
