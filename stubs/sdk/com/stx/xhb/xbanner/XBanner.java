/*
 * Stand-in for the XBanner library (com.stx.xhb), not served by any registry: the older package
 * name of the same banner view, the same as com.stx.xhb.androidx.XBanner.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;

public class XBanner extends com.stx.xhb.androidx.XBanner {

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
