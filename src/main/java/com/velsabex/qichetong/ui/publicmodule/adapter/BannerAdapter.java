/*
 * Binds each XBanner page to a BannerBean. It loads the bean's image URL, passed through
 * MyStringUtil.checkUrl, into the page's ImageView. A tap on the image reports the page position
 * to an optional listener and is then passed to the Sensors Data auto-track helper.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

public class BannerAdapter implements XBanner.XBannerAdapter {
    /**
     * Optional. The no-argument constructor leaves it null, and then taps are only tracked.
     */
    private OnItemClickListener listener;

    public BannerAdapter() {
    }

    public BannerAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The banner's models must be BannerBean instances; any other type throws
        // ClassCastException here.
        BannerBean bannerBean = (BannerBean) model;
        ImageView imageView = view.findViewById(R.id.img);
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(bannerBean.getImg()), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position loadBanner was called with, for example 2 for the
                // third page.
                if (listener != null){
                    listener.onClick(position);
                }
                // Runs after the listener, whether or not one is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnItemClickListener{
        public void onClick(int position);
    }
}
