/*
 * Subclass that adds nothing to the zqrview MyDefaultFooter, offering it under this package with
 * the same Context constructor.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;

public class MyDefaultFooter extends com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter{
    public MyDefaultFooter(Context context) {
        super(context);
    }
}
