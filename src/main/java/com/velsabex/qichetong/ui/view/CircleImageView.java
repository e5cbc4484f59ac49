/*
 * Subclasses the de.hdodenhof CircleImageView library view without changing anything. The three
 * constructors forward their arguments unchanged, so drawing and XML attributes come entirely from
 * the library class.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像，即de.hdodenhof的CircleImageView
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
