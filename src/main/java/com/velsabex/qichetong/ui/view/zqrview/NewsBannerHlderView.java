/*
 * Banner holder that shows one image per NewsBannerBean.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

public class NewsBannerHlderView implements Holder<NewsBannerBean> {
    private View rootview;
    private SimpleDraweeView imageView;
    @Override
    public View createView(Context context) {
        // createView must run before UpdateUI on the same holder, since it stores the image view
        // that UpdateUI fills; the layout is inflated with no parent.
        rootview= LayoutInflater.from(context).inflate(R.layout.home_item_head_img,null);
        imageView=rootview.findViewById(R.id.sdv_item_head_img);

        return rootview;
    }

    @Override
    public void UpdateUI(Context context, int position, NewsBannerBean data) {
        // Loads the bean's img address into the view cached by createView.
        ImageLoaderUtils.displayImage(data.getImg(),imageView);
    }
}
