/*
 * Binds one growth grade as an icon above a centered two-line label of the grade's total value and
 * name, followed by a short connector view. The adapter keeps its own reference to the data list
 * to find the last position. There the connector is hidden, so the chain ends at the final grade.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipGradeBannerBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 成长等级的Adapter
 */

public class VipGrowGradeAdapter extends BaseQuickAdapter<VipGradeBannerBean> {
    /**
     * Same list object passed to the base adapter; it is read only for its size.
     */
    private List<VipGradeBannerBean> mList;

    public VipGrowGradeAdapter(List<VipGradeBannerBean> data) {
        super(R.layout.item_vip_grow_grade, data);
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGradeBannerBean item) {
        //添加控件布局
        HavePicTextView hptv_item_vip_grow_grade = helper.getView(R.id.hptv_item_vip_grow_grade);
        ViewSizeUtil.configViewInLinearLayout(hptv_item_vip_grow_grade, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 40}, null);
        hptv_item_vip_grow_grade.setMarginSize(20);
        hptv_item_vip_grow_grade.setView(HavePicTextView.PicType.Top, 66, 62, 26, R.color.color_9597A0);
        ImageLoaderUtils.displayImage(item.getLogoImg(), hptv_item_vip_grow_grade.getImageView());
        hptv_item_vip_grow_grade.getTextView().setSingleLine(false);
        // getGradeAll is cast to int, dropping any fraction, e.g. 1500.7 with name N gives "1500"
        // with N on the next line. Single-line mode is turned off just above so the newline takes
        // effect.
        hptv_item_vip_grow_grade.setText((int) item.getGradeAll() + "\n" + item.getName());
        hptv_item_vip_grow_grade.getTextView().setGravity(Gravity.CENTER);

        View view_item_vip_grow_grade = helper.getView(R.id.view_item_vip_grow_grade);
        ViewSizeUtil.configViewInLinearLayout(view_item_vip_grow_grade, 50, 2, new int[]{5, 30, 5, 0}, null);
        // Compares the holder's layout position with the stored list's last index. Both branches
        // set visibility because the view may be recycled from another position.
        if (helper.getLayoutPosition() == mList.size() - 1) {
            view_item_vip_grow_grade.setVisibility(View.GONE);
        } else {
            view_item_vip_grow_grade.setVisibility(View.VISIBLE);
        }
    }
}
