/*
 * Binds each goods class to a tab-style row whose text weight, text colour and image below the
 * text follow the bean's selected flag. Selected rows get bold text, one colour and a visible
 * image. Other rows get normal weight, another colour and a hidden image.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsClassBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MallClassAdapter extends BaseQuickAdapter<GoodsClassBean> {

    public MallClassAdapter(List<GoodsClassBean> data) {
        super(R.layout.item_mall_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClassBean bean) {
        HavePicTextView havePicTextView = helper.getView(R.id.hptv_item_mall_class_name);
        ViewSizeUtil.configViewInLinearLayout(havePicTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{26,28,26,16});
        havePicTextView.setMarginSize(10);
        // Text colour follows the selection. The image below the text is 4 high and fills the
        // width.
        havePicTextView.setView(HavePicTextView.PicType.Bottom, ViewGroup.LayoutParams.MATCH_PARENT, 4, 24, bean.isSelected()?R.color.color_ff333333:R.color.color_ff999999);
        havePicTextView.setText(bean.getGoodsClassName());
        havePicTextView.setImageResource(R.drawable.tab_fffd5f52_all_jianbian_2dp);
        // Both branches set the weight, because a recycled view may still be bold from a selected
        // item.
        if(bean.isSelected()){
            TextUtils.textBold(havePicTextView.getTextView());
        }else{
            TextUtils.textBold(havePicTextView.getTextView(),false);
        }
        // INVISIBLE rather than GONE keeps the image's height, so selected and unselected rows
        // stay the same height.
        havePicTextView.getImageView().setVisibility(bean.isSelected()?View.VISIBLE:View.INVISIBLE);
    }
}
