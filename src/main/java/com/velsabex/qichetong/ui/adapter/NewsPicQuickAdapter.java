/*
 * Shows each image URL in the same goods_comment_pic_item layout as the goods comment pictures,
 * but passes 230, 230 and {5, 5, 5, 5} to ScreenSizeUtil.configView before loading the image.
 */
package com.velsabex.qichetong.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class NewsPicQuickAdapter extends BaseQuickAdapter<String> {
    public NewsPicQuickAdapter (List<String> data) {
      super(R.layout.goods_comment_pic_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView pic = helper.getView(R.id.pic);
        ScreenSizeUtil.configView(pic,mContext, 230, 230, new int[]{5, 5, 5, 5}, null);
        ImageLoaderUtils.displayImage(item, pic);
    }
}
