/*
 * Binds each ServiceMenuBean to one row of item_service_menu, showing its picture, a bold title
 * and a wrapping description, plus a fixed right-hand icon. The adapter keeps the list it is
 * given, and convert fills one row per bean. Each call to convert sets every child's size, margins
 * and text style again through ViewSizeUtil, so a recycled row always ends up with the same layout
 * whatever row it showed before.
 */
package com.velsabex.qichetong.ui.service.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.service.ServiceMenuBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ServiceMenuAdapter extends BaseQuickAdapter<ServiceMenuBean> {

    /**
     * Every row inflates item_service_menu, so all of the ids looked up in convert must exist in
     * that layout.
     */
    public ServiceMenuAdapter(List<ServiceMenuBean> mData) {
        super(R.layout.item_service_menu, mData);
    }

    @Override
    protected void convert(BaseViewHolder mViewHolder, ServiceMenuBean mData) {
        LinearLayout mLlBg = mViewHolder.getView(R.id.ll_item_service_menu_bg);
        // The bottom margin of 20 separates consecutive rows.
        ViewSizeUtil.configViewInLinearLayout(mLlBg, ViewGroup.LayoutParams.MATCH_PARENT, 180, new int[]{0, 0, 0, 20}, new int[]{0,0,0,0});
        mLlBg.setGravity(Gravity.CENTER_VERTICAL);

        ImageView mIvLogo = mViewHolder.getView(R.id.iv_item_service_menu_logo);
        ViewSizeUtil.configViewInLinearLayout(mIvLogo, 84, 82, new int[]{52, 0, 50, 0}, null);
        // getResPic must return a drawable resource id, because it goes straight to
        // setImageResource.
        mIvLogo.setImageResource(mData.getResPic());

        TextView mTvTitle = mViewHolder.getView(R.id.tv_item_service_menu_title);
        ViewSizeUtil.configViewInLinearLayout(mTvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 28, R.color.color_ff333333);
        mTvTitle.setText(mData.getTitle());
        // Bolding is applied after the text is set, and the same view gets it again on every bind.
        TextUtils.textBold(mTvTitle);

        TextView mTvContent = mViewHolder.getView(R.id.tv_item_service_menu_content);
        ViewSizeUtil.configViewInLinearLayout(mTvContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff999999);
        mTvContent.setText(mData.getContent());
        // Lets long descriptions wrap onto several lines, so row content can be taller than one
        // line of text.
        mTvContent.setSingleLine(false);

        ImageView mIvRight = mViewHolder.getView(R.id.iv_item_service_menu_right);
        // This icon takes nothing from the bean and is only sized, so every row shows whatever
        // image the layout gives it.
        ViewSizeUtil.configViewInLinearLayout(mIvRight, 16, 24, new int[]{30, 0, 52, 0}, null);

    }

}
