/*
 * Adds nothing to MyGridView; each of the three constructors passes its arguments straight to the
 * matching one there.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 高度随内容展开的GridView，同MyGridView
 */
public class WrapHeightGridView extends MyGridView {

    public WrapHeightGridView(Context context) {
        super(context);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
