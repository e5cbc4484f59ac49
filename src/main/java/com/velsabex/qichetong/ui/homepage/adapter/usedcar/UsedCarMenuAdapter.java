/*
 * Turns each HomeMeunBtnBean into a menu cell made of one HavePicTextView with the picture above
 * the text. convert sizes the cell, sets the picture and text layout, fills in the name and image
 * resource, and bolds the label.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class UsedCarMenuAdapter extends BaseQuickAdapter<HomeMeunBtnBean> {
    public UsedCarMenuAdapter(List<HomeMeunBtnBean> data) {
        super(R.layout.item_used_car_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMeunBtnBean item) {
        HavePicTextView view = helper.getView(R.id.hptv_item_used_car_menu);
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,8,0,8},null);

        // Margin is reset to zero on every bind, before setView lays out the picture and text.
        view.setMarginSize(0);

        view.setView(HavePicTextView.PicType.Top, 120, 114,28, R.color.color_ff333333);
        view.setText(item.getName());
        view.setImageResource(item.getImageSrc());

        // Bolding is applied to the inner TextView after its text has been set.
        TextUtils.textBold(view.getTextView());
    }
}
