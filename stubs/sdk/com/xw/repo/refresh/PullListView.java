/*
 * Stand-in for the xw pull-to-refresh library (com.xw.repo.refresh), not served by any registry:
 * the list placed inside a PullToRefreshLayout; it is a plain ListView.
 */
package com.xw.repo.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullListView extends ListView {

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
