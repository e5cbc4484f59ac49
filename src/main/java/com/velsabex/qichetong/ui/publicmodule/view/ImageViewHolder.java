/*
 * Binds one banner item to the page view that the banner library inflates from getLayoutId. It
 * loads the item's image URL, after MyStringUtil.checkUrl, into iv_banner. Taps call the listener
 * set through setOnListener and then report the click to the analytics tracker.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.stx.xhb.androidx.holder.ViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

public class ImageViewHolder implements ViewHolder<BannerBean> {

    private OnImageViewListener mOnImageViewListener;

    @Override
    public void onBind(View view, final BannerBean item, final int position) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(item.getImageUrl()), imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still applies; it
                // gets no item or position.
                if (mOnImageViewListener != null) {
                    mOnImageViewListener.onClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    public void setOnListener(OnImageViewListener mOnImageViewListener) {
        this.mOnImageViewListener = mOnImageViewListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_banner_image_view;
    }

    public interface OnImageViewListener {
        void onClick();
    }
}
