/*
 * Shows a vertical stack of rounded activity images through BaseQuickAdapter using
 * item_home_activity. Each convert call sizes the image to full width by 180 and loads the bean's
 * URL through displayRoundImage with a corner value of 24. HomeGoodsListAdapter creates one of
 * these for each activity card and forwards its item clicks.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeActivityBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class HomeActivityAdapter extends BaseQuickAdapter<HomeActivityBean> {

    public HomeActivityAdapter(List<HomeActivityBean> data) {
        super(R.layout.item_home_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityBean item) {
        ImageView pic = helper.getView(R.id.iv_item_activity);
        // The last image gets bottom margin 0 and the others get 12, so
        // spacing appears only between images.
        ViewSizeUtil.configViewInLinearLayout(
                pic, ViewGroup.LayoutParams.MATCH_PARENT, 180,
                new int[]{0, 0, 0, helper.getLayoutPosition() == mData.size()-1 ? 0 : 12}, null);
        // The image is reloaded on every bind, so a reused holder always shows the current bean's
        // picture.
        ImageLoaderUtils.displayRoundImage(item.getImgUrl(), pic, 24);
    }
}
