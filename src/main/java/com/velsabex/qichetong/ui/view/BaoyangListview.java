/*
 * Adds no behaviour of its own: each of the three constructors forwards its arguments to the
 * matching MyListView constructor, so this list measures and lays out exactly as that parent does.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 保养项目列表，高度随内容展开，同MyListView
 */
public class BaoyangListview extends MyListView {

    public BaoyangListview(Context context) {
        super(context);
    }

    public BaoyangListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaoyangListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
