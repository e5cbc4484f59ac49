/*
 * Adds fixed left, right and bottom spacing to every RecyclerView item, and top spacing to adapter
 * position 0 only. Items are therefore separated by a single bottom gap rather than a doubled
 * top-plus-bottom gap.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    //分割线宽度
    private final int mLeft;
    private final int mRight;
    private final int mTop;
    private final int mBotttom;

    public SpaceItemDecoration(int left, int right, int top, int bottom) {
        this.mLeft = left;
        this.mRight = right;
        this.mTop = top;
        this.mBotttom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //设置左、右、下的分割线
        outRect.left = mLeft;
        outRect.right = mRight;
        outRect.bottom = mBotttom;
        //第一个item需要有上分割线，否则没有
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mTop;
        }
    }
}
