/*
 * Supplies pages for a news banner. createView inflates one page and sizes its picture and its
 * indicator strip, and UpdateUI loads the item's image URL into that picture. UpdateUI uses the
 * newsImage field that createView assigns, so createView must run first on the same holder.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/***刷新布局单个内容***/
public class NewsBannerHolderView implements Holder<NewsBannerBean> {

    private View view;
    private SimpleDraweeView newsImage;
    private View indicatorView;

    @Override
    public View createView(Context context) {
        // With no parent given, the XML root's layout params are not applied, so the sizes are set
        // in code below.
        view = LayoutInflater.from(context).inflate(R.layout.home_page_news_banner_item,
                null);
        newsImage = (SimpleDraweeView) view.findViewById(R.id.banner_pic);
        ViewSizeUtil.configViewInLinearLayout(newsImage,660,170);
        indicatorView = view.findViewById(R.id.indicator_view);
        ViewSizeUtil.configViewInLinearLayout(indicatorView,660,30);
        return view;
    }


    @Override
    public void UpdateUI(Context context, int position, NewsBannerBean data) {
        // Only the image changes per item; the indicator view is sized once and never updated.
        ImageLoaderUtils.displayImage(data.getImg(),newsImage);
    }
}
