/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), not served by any registry:
 * the view for very long pictures; here a plain ImageView.
 */
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
