/*
 * Drives a CommonNavigator category bar with one title per OnlyHaveTextBean and a single line
 * under the selected title. getTitleView builds NewsTitleView tabs, which report the bounds of
 * their text through the IMeasurablePagerTitleView getters. NewsLineIndicator receives a
 * PositionData list through onPositionDataProvide and interpolates between the current and next
 * entries in onPageScrolled. It draws nothing useful until that list arrives. A title click passes
 * the tab index to the optional listener and is reported to the Sensors Data tracker.
 */
package com.velsabex.qichetong.ui.homepage.adapter.news;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.UIUtil;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 资讯分类指示器适配器：每个分类一个标题（OnlyHaveTextBean的text），选中的标题变色加粗，下方一条横线跟随翻页移动。
 * 点击标题把位置交给OnIndicatorClickListener。
 */
public class NewsIndicatorAdapter extends CommonNavigatorAdapter {

    private List<OnlyHaveTextBean> mList;
    private OnIndicatorClickListener mListener;

    public NewsIndicatorAdapter(List<OnlyHaveTextBean> list, OnIndicatorClickListener listener) {
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null category list yields no titles.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public IMeasurablePagerTitleView getTitleView(Context context, final int index) {
        NewsTitleView titleView = new NewsTitleView(context);
        // Each tab shows only the bean's text field.
        titleView.setText(mList.get(index).getText());
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickListener(index);
                }
                // Tracking runs even when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // A new line indicator is created on each call; it draws a 2dp line in the same accent
        // color as the selected title.
        return new NewsLineIndicator(context);
    }

    public interface OnIndicatorClickListener {
        void onClickListener(int position);
    }

    /**
     * 分类标题
     */
    private static class NewsTitleView extends TextView implements IMeasurablePagerTitleView {
        private int mSelectedColor;
        private int mNormalColor;

        NewsTitleView(Context context) {
            super(context, null);
            mSelectedColor = ContextCompat.getColor(context, R.color.color_E61F18);
            mNormalColor = ContextCompat.getColor(context, R.color.color_ff333333);
            setGravity(Gravity.CENTER);
            int padding = UIUtil.dip2px(context, 10);
            setPadding(padding, 0, padding, 0);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            setSingleLine();
            setTextColor(mNormalColor);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            // The accent color plus bold marks the selected category. onDeselected restores both
            // the color and the typeface, so a tab does not stay bold after it loses selection.
            setTextColor(mSelectedColor);
            setTypeface(Typeface.DEFAULT_BOLD);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setTextColor(mNormalColor);
            setTypeface(Typeface.DEFAULT);
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRigth) {
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRigth) {
        }

        @Override
        public int getContentLeft() {
            // Returns the left edge of the text itself: the view's center minus half the measured
            // text width. Example: left 100, width 120 and a text 60 px wide give 100 + 60 - 30 =
            // 130.
            return getLeft() + getWidth() / 2 - (int) getPaint().measureText(getText().toString()) / 2;
        }

        @Override
        public int getContentTop() {
            Paint.FontMetrics metrics = getPaint().getFontMetrics();
            // Returns the top of the text box relative to the view's own top: half the height
            // minus half the font's full top-to-bottom extent. Example: height 40 and an extent of
            // 20 give 10.
            return (int) (getHeight() / 2 - (metrics.bottom - metrics.top) / 2);
        }

        @Override
        public int getContentRight() {
            // Mirrors getContentLeft. With the same example, 100 + 60 + 30 gives 190.
            return getLeft() + getWidth() / 2 + (int) getPaint().measureText(getText().toString()) / 2;
        }

        @Override
        public int getContentBottom() {
            Paint.FontMetrics metrics = getPaint().getFontMetrics();
            // Same formula as getContentTop but with the half-extent added. Height 40 and extent
            // 20 give 30.
            return (int) (getHeight() / 2 + (metrics.bottom - metrics.top) / 2);
        }
    }

    /**
     * 选中标题下的横线，宽度为标题文字宽度，翻页时按偏移量移向下一个标题
     */
    private static class NewsLineIndicator extends View implements IPagerIndicator {
        /**
         * A filled paint in the accent color. mLineRect is reused for every frame, so scrolling
         * does not allocate a new rectangle.
         */
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mLineRect = new RectF();
        private List<PositionData> mPositionDataList;
        /**
         * The line height in pixels. Half of it is used as the corner radius, which gives the line
         * fully rounded ends.
         */
        private final int mLineHeight;

        NewsLineIndicator(Context context) {
            super(context);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(ContextCompat.getColor(context, R.color.color_E61F18));
            mLineHeight = UIUtil.dip2px(context, 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws whatever rectangle was last computed. Before the first onPageScrolled call,
            // the RectF is still all zeros and nothing visible is drawn.
            canvas.drawRoundRect(mLineRect, mLineHeight / 2f, mLineHeight / 2f, mPaint);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // With no position data yet, the line keeps its previous rectangle.
            if (mPositionDataList == null || mPositionDataList.isEmpty()) {
                return;
            }
            // Both indexes are clamped to the last entry. On the last page, current and next are
            // the same entry and the line does not move. Example: with 3 titles and position 2,
            // next is min(3, 2) = 2.
            PositionData current = mPositionDataList.get(Math.min(position, mPositionDataList.size() - 1));
            PositionData next = mPositionDataList.get(Math.min(position + 1, mPositionDataList.size() - 1));
            // Linear interpolation between the two titles. Example: current left 130, next left
            // 250 and offset 0.5 give 190.
            mLineRect.left = current.mContentLeft + (next.mContentLeft - current.mContentLeft) * positionOffset;
            mLineRect.right = current.mContentRight + (next.mContentRight - current.mContentRight) * positionOffset;
            // Places the line along the bottom edge of the indicator view, mLineHeight pixels
            // tall.
            mLineRect.bottom = getHeight();
            mLineRect.top = getHeight() - mLineHeight;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Reuses the scroll path with zero offset, which snaps the line under the selected
            // title even when no scroll happened.
            onPageScrolled(position, 0, 0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPositionDataProvide(List<PositionData> dataList) {
            mPositionDataList = dataList;
        }
    }
}
