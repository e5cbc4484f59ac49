/*
 * Builds a horizontally scrolling row of adapter-supplied title views above an indicator layer,
 * and keeps both in step with page scrolling. init rebuilds the whole view tree when the adapter
 * is set, when it reports a change, or when the navigator is attached. The next onLayout reads
 * each title's bounds into mPositionDataList, hands that list to the indicator and applies the
 * pending selection once. The scroll callbacks use the same list to keep the current title
 * centered, so centering starts only after the first layout that follows a rebuild.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.abs.IPagerNavigator;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用导航器：标题横向排列可滚动，指示器画在标题下层；
 * 页面滑动时通知标题进入/离开的进度，选中页变化时标题切换选中状态并滚动到居中
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private LinearLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Filled only by preparePositionData during layout and cleared by init, so it is empty between
     * a rebuild and the next layout.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * Kept across rebuilds so the selected page is restored on the new titles; init clamps it to
     * the new count.
     */
    private int mCurrentIndex;
    //标题重新生成后，首次布局时设置选中状态
    private boolean mNeedSelect;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any notifyDataSetChanged on the adapter rebuilds all titles and the indicator from
            // scratch.
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again skips the rebuild. A different adapter takes over the
        // observer, so only the current adapter can trigger init.
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Runs even for a null adapter, which leaves an empty scroll view with no titles.
        init();
    }

    private void init() {
        removeAllViews();
        mPositionDataList.clear();
        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        mIndicatorContainer = new LinearLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The indicator container is added first so it is drawn beneath the titles. It spans the
        // whole content, while the title row takes only the width it needs.
        content.addView(mIndicatorContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // fillViewport stretches the content to at least the navigator's width when the titles are
        // narrower.
        mScrollView.setFillViewport(true);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Cleared before the adapter check, so a null adapter also drops the old indicator.
        mIndicator = null;
        // Marks that the new titles have no selection yet; onLayout applies it once their bounds
        // are known.
        mNeedSelect = true;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        if (mCurrentIndex >= count) {
            // For example, a saved index 5 with 3 titles becomes 2, and with no titles it becomes
            // 0.
            mCurrentIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // A title that is not a View is skipped, so child indexes match adapter indexes only
            // when every title is a View.
            if (titleView instanceof View) {
                mTitleContainer.addView((View) titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        // A null or non-View indicator leaves the indicator layer empty.
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // Bounds are read again on every layout, so the indicator gets fresh positions after any
        // size change.
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        // The index check keeps the selection from pointing past the titles that were actually
        // added.
        if (mNeedSelect && mPositionDataList.size() > 0 && mCurrentIndex < mPositionDataList.size()) {
            mNeedSelect = false;
            updateSelected(mCurrentIndex);
            if (mIndicator != null) {
                mIndicator.onPageSelected(mCurrentIndex);
            }
        }
    }

    /**
     * 按标题View的位置（及其内容边界）生成位置数据
     */
    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // Titles that can report their content bounds supply them; for other titles, the
            // content bounds equal the view bounds.
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                data.mContentLeft = view.getContentLeft();
                data.mContentTop = view.getContentTop();
                data.mContentRight = view.getContentRight();
                data.mContentBottom = view.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    private void updateSelected(int index) {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = mTitleContainer.getChildAt(i);
            if (v instanceof IPagerTitleView) {
                // Only the title at index is selected and all others are deselected; an
                // out-of-range index deselects them all.
                if (i == index) {
                    ((IPagerTitleView) v).onSelected(i, count);
                } else {
                    ((IPagerTitleView) v).onDeselected(i, count);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) {
            return;
        }
        if (mIndicator != null) {
            // The indicator gets every scroll event, even when position lies outside the titles.
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleContainer.getChildCount();
        // Positions outside the title row are ignored for title progress and centering.
        if (position < 0 || position >= count) {
            return;
        }
        // position页离开、position+1页进入，进度为positionOffset
        View leaving = mTitleContainer.getChildAt(position);
        if (leaving instanceof IPagerTitleView) {
            ((IPagerTitleView) leaving).onLeave(position, count, positionOffset, true);
        }
        // On the last title there is no next one, so only the leave callback fires.
        if (position + 1 < count) {
            View entering = mTitleContainer.getChildAt(position + 1);
            if (entering instanceof IPagerTitleView) {
                ((IPagerTitleView) entering).onEnter(position + 1, count, positionOffset, true);
            }
        }
        // 标题跟随滚动，使当前位置居中
        if (mScrollView != null && mPositionDataList.size() == count && mPositionDataList.size() > 0) {
            PositionData current = mPositionDataList.get(position);
            // On the last page, next is the same as current, so the center stays put.
            PositionData next = mPositionDataList.get(Math.min(position + 1, count - 1));
            // The center moves linearly between the two titles. With centers 300 and 500 and
            // offset 0.25 it is 350, and with a width of 400 the row scrolls to 150.
            float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
            mScrollView.scrollTo((int) (center - getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null) {
            return;
        }
        // Stored so that a later rebuild selects the same page.
        mCurrentIndex = position;
        updateSelected(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollView != null && position >= 0 && position < mPositionDataList.size()) {
            PositionData data = mPositionDataList.get(position);
            // Unlike the direct jump in onPageScrolled, selecting a page scrolls smoothly to
            // center the chosen title.
            mScrollView.smoothScrollTo((int) (data.horizontalCenter() - getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Forwarded even without an adapter, unlike the other page callbacks.
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            // Goes through the adapter, so every registered observer, including this navigator's,
            // rebuilds.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching rebuilds the views, so the navigator shows the current adapter's titles.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
