/*
 * Binds the category list of the replacement accessory screen as fixed-height rows of centred
 * names. A selected category (its isSelect flag) gets a gradient background and white text, and
 * the others get a transparent background and grey text. No click handling is set here.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentReplaceBrandBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Description:更换配件分类适配器
 */

public class AppointmentReplaceCategoryAdapter extends BaseQuickAdapter<AppointmentReplaceBrandBean> {
    public AppointmentReplaceCategoryAdapter(List<AppointmentReplaceBrandBean> data) {
        super(R.layout.item_appointment_replace_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentReplaceBrandBean item) {
        LinearLayout mLlBg = (LinearLayout) helper.getView(R.id.ll_item_appointment_replace_category_bg);

        // Row height is fixed at 88; only the row at position 0 gets 24 as the second value of the
        // first array.
        ViewSizeUtil.configViewInLinearLayout(mLlBg, ViewGroup.LayoutParams.MATCH_PARENT, 88,
                new int[]{0,helper.getLayoutPosition()==0?24:0,0,0},new int[]{0,0,0,0});
        mLlBg.setGravity(Gravity.CENTER_VERTICAL);
        // Background and text colour are both chosen from isSelect on every bind, so recycled rows
        // never keep an old highlight.
        mLlBg.setBackgroundResource(item.isSelect()? R.drawable.tab_ff4929_all_jianbian_6dp:R.color.transparent);
        TextView mTvName = (TextView) helper.getView(R.id.tv_item_appointment_replace_category_name);
        ViewSizeUtil.configViewInLinearLayout(mTvName,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{0,0,0,0},null,28,item.isSelect()?R.color.text_color_ffffff:R.color.color_666666);
        mTvName.setText(item.getcCategoryName());
        mTvName.setGravity(Gravity.CENTER);
    }
}
