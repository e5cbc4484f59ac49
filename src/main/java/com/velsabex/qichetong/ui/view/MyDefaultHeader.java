/*
 * Subclass that adds nothing to the zqrview MyDefaultHeader, offering it under this package with
 * the same Context constructor.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;

public class MyDefaultHeader  extends com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader {
    public MyDefaultHeader(Context context) {
        super(context);
    }
}
