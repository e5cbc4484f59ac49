/*
 * Builds a horizontal table. The first child is a column of row titles, followed by one
 * TableColumn per adapter column. Sizes are fixed in dp and sp, turned into pixels once in the
 * constructor, and exposed through the getters. Touches do nothing special until setAdapter has
 * run. After that the layout takes every touch, and on release it finds the column under the
 * finger and passes it the vertical offset inside that column.
 */
package com.velsabex.qichetong.tablelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表格：左侧一列行标题，右侧按TableAdapter逐列生成TableColumn；点击某一列时把点击位置交给该列处理
 */
public class TableLayout extends LinearLayout implements TableColumn.Callback {

    private int tableColumnPadding;
    private int tableRowHeight;
    private float tableTextSize;
    private int tableTextColor = Color.parseColor("#333333");
    /**
     * Only read through getTableTextGravity. Nothing in this class changes it, and the row titles
     * use Gravity.CENTER instead.
     */
    private int tableTextGravity = 0;

    private TableAdapter adapter;

    public TableLayout(Context context) {
        this(context, null);
    }

    public TableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        // At density 2.0 this gives 20px of padding, an 80px row height and a 28px text size.
        tableColumnPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tableRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        tableTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    /**
     * rowTitles 为每一行的行标题，显示在第一列
     */
    public void setAdapter(TableAdapter adapter, String[] rowTitles) {
        this.adapter = adapter;
        // Old children are removed so that a new adapter replaces the whole table instead of
        // adding to it.
        removeAllViews();
        addView(createRowTitleColumn(rowTitles));
        for (int i = 0; i < adapter.getColumnCount(); i++) {
            String[] content = adapter.getColumnContent(i);
            // The first cell of each column doubles as its title. An empty content array gets ""
            // instead of an index error.
            String title = content.length > 0 ? content[0] : "";
            addView(new TableColumn(getContext(), content, title, this));
        }
    }

    /**
     * Every row title gets the same width: the widest measured text plus padding on both sides.
     * For example, texts of 40px and 60px with 20px padding give each cell 100px. Each cell is
     * tableRowHeight tall.
     */
    private LinearLayout createRowTitleColumn(String[] rowTitles) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        float maxWidth = 0;
        TextView[] textViews = new TextView[rowTitles.length];
        for (int i = 0; i < rowTitles.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableTextSize);
            textView.setTextColor(tableTextColor);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(tableColumnPadding, 0, tableColumnPadding, 0);
            textView.setText(rowTitles[i]);
            maxWidth = Math.max(maxWidth, Util.measureTextViewWidth(textView, rowTitles[i]));
            textViews[i] = textView;
        }
        // Views are added only after all titles are measured, so a long title further down still
        // widens the rows above it.
        for (TextView textView : textViews) {
            column.addView(textView, new LayoutParams((int) (maxWidth + 2 * tableColumnPadding), tableRowHeight));
        }
        return column;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an adapter, the default handling applies and no column sees the tap.
        if (adapter == null) {
            return super.onTouchEvent(event);
        }
        // Only the release reaches a column. Returning true below for every event, including
        // ACTION_DOWN, is what keeps the gesture coming to this layout until ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The row-title column is a plain LinearLayout, so it fails the instanceof check
                // and taps on it are ignored. The Y passed on is relative to the column's top
                // edge.
                if (child instanceof TableColumn && x >= child.getLeft() && x < child.getRight()) {
                    ((TableColumn) child).onClick(event.getY() - child.getTop());
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public TableLayout getTableLayout() {
        return this;
    }

    public int getTableColumnPadding() {
        return tableColumnPadding;
    }

    public int getTableRowHeight() {
        return tableRowHeight;
    }

    public float getTableTextSize() {
        return tableTextSize;
    }

    public int getTableTextColor() {
        return tableTextColor;
    }

    public int getTableTextGravity() {
        return tableTextGravity;
    }
}
