/*
 * Lays out up to nine image addresses as equal square thumbnails. setUrlList copies and trims the
 * list, works out columns and rows, rebuilds one ImageView per address with a click handler,
 * starts each load and requests layout. onMeasure and onLayout share cellSize, so children are
 * measured and placed as squares of the same side. Cells are spaced equally in both directions,
 * and the view's height covers exactly the rows in use.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.PhotoShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多显示9张；1张时占2/3宽的正方形，4张时2列，其余3列；点击图片查看大图
 */
public class NineGridTestLayout extends ViewGroup {

    /**
     * Entries beyond this many are dropped in setUrlList, so at most nine children exist.
     */
    private static final int MAX_COUNT = 9;
    //图片间距(px)
    private int spacing;
    /**
     * Set only by setUrlList and 0 while the list is empty; onLayout divides by it.
     */
    private int columns;
    private int rows;
    private List<String> urlList = new ArrayList<>();

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp converted to pixels, for example 8 px at a density of 2.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setUrlList(List<String> urlList) {
        // A fresh copy on every call, so later changes to the caller's list do not affect this
        // layout; null gives an empty grid.
        this.urlList = new ArrayList<>();
        if (urlList != null) {
            // Longer lists are cut to their first nine entries.
            this.urlList.addAll(urlList.size() > MAX_COUNT ? urlList.subList(0, MAX_COUNT) : urlList);
        }
        int count = this.urlList.size();
        // 4 images give 2 columns (a 2x2 square); otherwise up to 3, so 1 gives 1, 2 gives 2, 5
        // gives 3 and 0 gives 0.
        columns = count == 4 ? 2 : Math.min(count, 3);
        // Ceiling division: 5 images in 3 columns gives (5 + 2) / 3 = 2 rows; the zero check
        // avoids dividing by zero for an empty list.
        rows = columns == 0 ? 0 : (count + columns - 1) / columns;
        // Old thumbnails are removed so each call shows only the new list.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            // Captured per child so each click opens its own image.
            final String url = this.urlList.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PhotoShowView(getContext(), url, "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            addView(imageView);
            // Loading starts after the view is added; its size comes later from onMeasure.
            ImageLoaderUtils.displayImage(url, imageView);
        }
        // A new count changes rows and therefore height, so a fresh measure pass is needed.
        requestLayout();
    }

    /**
     * 单元格边长：1张时为总宽的2/3，其余按3列等分
     */
    private int cellSize(int totalWidth) {
        // With a total width of 300 px, one image gives a 200 px square; otherwise a spacing of 8
        // px gives (300 - 16) / 3 = 94 px per cell, even with only 2 or 4 images.
        if (urlList.size() == 1) {
            return totalWidth * 2 / 3;
        }
        return (totalWidth - spacing * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used whatever its mode, so the view always takes the full width
        // offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int cell = cellSize(totalWidth);
        // Clamped at 0 so padding wider than the view cannot produce a negative child size.
        int childSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Rows plus gaps between them: 2 rows of 94 px with 8 px spacing give 2 * 94 + 8 = 196 px
        // before padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed from the actual laid-out width with the same formula as onMeasure, so
        // placement matches the measured size.
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            // Every child comes from setUrlList, which sets columns to at least 1 whenever it adds
            // one, so this division is safe while children exist.
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cell + spacing);
            int top = getPaddingTop() + row * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
