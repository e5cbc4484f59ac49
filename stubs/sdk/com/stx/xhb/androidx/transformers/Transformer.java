/*
 * Stand-in for the XBanner library (com.stx.xhb), not served by any registry: the page turn
 * effects; Scale shrinks the pages beside the current one.
 */
package com.stx.xhb.androidx.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    Scale;

    public ViewPager.PageTransformer create() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float scale = 1f - Math.min(1f, Math.abs(position)) * 0.15f;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        };
    }
}
