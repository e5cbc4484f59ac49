/*
 * Shows network image URLs as square cells, reusing the comment-picture item layout. Each bind
 * sizes the image view from picHeight and picMargins, crops the image to fill the square and hands
 * the URL to ImageLoaderUtils. The setters only affect rows bound after they are called, so call
 * them before the list is attached or refresh it afterwards.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * 网络图片列表，复用评论图片的布局；图片为正方形，边长和外边距可设置
 */
public class NetImageListBaseQuickAdapter extends BaseQuickAdapter<String> {

    //图片边长（设计尺寸）
    private int picHeight = 140;
    //图片外边距（设计尺寸）：左、上、右、下
    private int[] picMargins = new int[]{10, 25, 10, 25};

    public NetImageListBaseQuickAdapter(List<String> data) {
        super(R.layout.goods_comment_pic_item, data);
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    /**
     * The array is stored as given, not copied, so later edits to it show up at the next bind.
     */
    public void setPicMargins(int[] picMargins) {
        this.picMargins = picMargins;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView pic = helper.getView(R.id.pic);
        ScreenSizeUtil.configView(pic, mContext, picHeight, picHeight, picMargins, null);
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.displayImage(item, pic);
    }
}
