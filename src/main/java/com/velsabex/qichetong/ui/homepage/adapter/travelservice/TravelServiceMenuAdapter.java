/*
 * Binds one travel-service menu entry from a HomeMeunBtnBean. It shows the bean's image resource
 * at a fixed 75×75 size, with the name below it. The name is given letter spacing and set in bold.
 */
package com.velsabex.qichetong.ui.homepage.adapter.travelservice;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class TravelServiceMenuAdapter extends BaseQuickAdapter<HomeMeunBtnBean> {
    public TravelServiceMenuAdapter(List<HomeMeunBtnBean> data) {
        super(R.layout.item_travel_service_menu,data);
    }

    @Override
    protected void convert(BaseViewHolder mHolder, HomeMeunBtnBean mData) {
        ImageView mIv = mHolder.getView(R.id.iv_item_travel_service);
        ViewSizeUtil.configViewInLinearLayout(mIv,75,75,new int[]{0,40,0,0},null);
        mIv.setImageResource(mData.getImageSrc());
        TextView mTv = mHolder.getView(R.id.tv_item_travel_service);
        ViewSizeUtil.configViewInLinearLayout(mTv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,15,0,40},null,28,R.color.color_ff484848);
        // A letter spacing of 0.05f widens the name slightly. Bolding is applied after the text is
        // set.
        ScreenSizeUtil.setViewLetterSpacing(mTv,0.05f);
        mTv.setText(mData.getName());
        TextUtils.textBold(mTv);
    }
}
