/*
 * Shows each image URL of the list in a goods_comment_pic_item cell, passing 140, 140 and {10, 25,
 * 10, 25} to ScreenSizeUtil.configView for the picture view before ImageLoaderUtils loads the URL
 * into it.
 */
package com.velsabex.qichetong.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class GoodsCommentPicQuickAdapter extends BaseQuickAdapter<String> {
    public GoodsCommentPicQuickAdapter (List<String> data) {
      super(R.layout.goods_comment_pic_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView pic = helper.getView(R.id.pic);
        ScreenSizeUtil.configView(pic,mContext, 140, 140, new int[]{10, 25, 10, 25}, null);
        ImageLoaderUtils.displayImage(item, pic);
    }
}
