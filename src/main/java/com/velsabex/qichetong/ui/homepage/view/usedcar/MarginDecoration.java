/*
 * Spaces RecyclerView items by layout position, using a 15dp margin converted to pixels once in
 * the constructor.
 */
package com.velsabex.qichetong.ui.homepage.view.usedcar;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.UIUtil;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;

    public MarginDecoration(Context context) {
        margin = UIUtil.dip2px(context,15.0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Positions 0 and 1 also get a top margin. Every item gets right and bottom margins, and
        // only even positions get a left margin, so a pair such as 2 and 3 reads margin, item,
        // margin, item, margin across.
        if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1){
            if (parent.getChildLayoutPosition(view)%2==0){
                outRect.set(margin,margin,margin,margin);
            }else {
                outRect.set(0,margin,margin,margin);
            }
        }else {
            if (parent.getChildLayoutPosition(view)%2==0){
                outRect.set(margin,0,margin,margin);
            }else {
                outRect.set(0,0,margin,margin);
            }
        }
    }
}
