/*
 * Supplies one banner page as a Holder<String>: createView makes a single ImageView per holder,
 * and UpdateUI loads the page's address into it.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

/**
 * 轮播图的一页：按图片地址加载网络图片
 */
public class NetworkImageHolderView implements Holder<String> {
    /**
     * Set only in createView, so UpdateUI must run after createView on the same holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the page exactly, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoaderUtils.displayImage(data, imageView);
    }
}
