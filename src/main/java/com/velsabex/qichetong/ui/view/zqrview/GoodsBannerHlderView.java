/*
 * Page holder for the convenientbanner carousel: createView inflates the item layout and keeps its
 * image view, and UpdateUI loads the bean's URL into that view.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBannerBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

public class GoodsBannerHlderView implements Holder<GoodsBannerBean> {
    @Override
    public View createView(Context context) {
        rootview = LayoutInflater.from(context).inflate(R.layout.home_item_head_img,null);
        imageView=rootview.findViewById(R.id.sdv_item_head_img);
        return rootview;
    }

    @Override
    public void UpdateUI(Context context, final int position, GoodsBannerBean data) {
        // Depends on createView having run on this holder first, since imageView is only set
        // there.
        ImageLoaderUtils.displayImage(data.getUrl(),imageView);
    }
    private View rootview;
    private SimpleDraweeView imageView;
}
