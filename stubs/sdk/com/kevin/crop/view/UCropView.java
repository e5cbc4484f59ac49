/*
 * Stand-in for the kevin crop library (com.kevin.crop), not served by any registry: the crop view
 * of a crop screen; here an empty frame.
 */
package com.kevin.crop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
