/*
 * Binds each AfterSalesPackageInfoBean into one row of the nested list inside an
 * AfterSalesPackageAdapter card. Each row holds a wrapping name cell followed by the unused, used
 * and deducted amounts. The cell weights (1.2, 0.5, 0.5 and 1.0) and the 18/14 side padding repeat
 * the card header's, so each value sits under its heading. A divider image follows every row
 * except the last.
 */
package com.velsabex.qichetong.ui.mine.adapter.aftersale;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.AfterSalesPackageBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 已购服务套餐
 */
public class AfterSalesPackageInfoAdapter extends BaseQuickAdapter<AfterSalesPackageBean.AfterSalesPackageInfoBean> {

    /**
     * Every row uses item_after_sales_package_info, and the list comes from the bean's
     * getInfoList() when the parent card is bound.
     */
    public AfterSalesPackageInfoAdapter(@Nullable List<AfterSalesPackageBean.AfterSalesPackageInfoBean> data) {
        super(R.layout.item_after_sales_package_info, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AfterSalesPackageBean.AfterSalesPackageInfoBean item) {

        LinearLayout ll_item_after_sales_package_info_bg = (LinearLayout) helper.getView(R.id.ll_item_after_sales_package_info_bg);
        // The side padding (18 left, 14 right) is the same as the parent card's title row, so both
        // sets of columns start and end at the same place.
        ViewSizeUtil.configViewInLinearLayout(ll_item_after_sales_package_info_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{18, 0, 14, 0});

        LinearLayout ll_item_after_sales_package_info_content = (LinearLayout) helper.getView(R.id.ll_item_after_sales_package_info_content);
        ViewSizeUtil.configViewInLinearLayout(ll_item_after_sales_package_info_content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        TextView tv_item_after_sales_package_info_name = (TextView) helper.getView(R.id.tv_item_after_sales_package_info_name);
        // Left padding 28 indents the name within its 1.2-weight cell, and setSingleLine(false)
        // lets a long name wrap instead of staying on one line.
        ViewSizeUtil.configViewInLinearLayout(tv_item_after_sales_package_info_name, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.2f, null, new int[]{28, 20, 0, 20}, 24, R.color.color_ff333333);
        tv_item_after_sales_package_info_name.setSingleLine(false);
        tv_item_after_sales_package_info_name.setText(item.getCouponName() + "");

        TextView tv_item_after_sales_package_info_unused_num = (TextView) helper.getView(R.id.tv_item_after_sales_package_info_unused_num);
        // This resolves to this class's own initTitleView, not the white-text one in
        // AfterSalesPackageAdapter, and appending "" turns the amount into text.
        initTitleView(tv_item_after_sales_package_info_unused_num, item.getUnusedMoney() + "", 0.5f);

        TextView tv_item_after_sales_package_info_used_num = (TextView) helper.getView(R.id.tv_item_after_sales_package_info_used_num);
        initTitleView(tv_item_after_sales_package_info_used_num, item.getUsedMoney() + "", 0.5f);

        TextView tv_item_after_sales_package_info_kouchu = (TextView) helper.getView(R.id.tv_item_after_sales_package_info_kouchu);
        initTitleView(tv_item_after_sales_package_info_kouchu, item.getTakeMoney() + "", 1.0f);

        ImageView iv_item_after_sales_package_info_bottom_line = (ImageView) helper.getView(R.id.iv_item_after_sales_package_info_bottom_line);
        ViewSizeUtil.configViewInLinearLayout(iv_item_after_sales_package_info_bottom_line, ViewGroup.LayoutParams.MATCH_PARENT, 4, new int[]{10, 0, 0, 0}, null);
        iv_item_after_sales_package_info_bottom_line.setImageResource(R.drawable.service_package_item_line);
        // Only the last row hides the divider. With 3 items the positions are 0, 1 and 2 and size
        // - 1 = 2, so row 2 has no line while rows 0 and 1 show it.
        iv_item_after_sales_package_info_bottom_line.setVisibility(helper.getLayoutPosition() == getData().size() -1 ?  View.GONE : View.VISIBLE);
    }

    /**
     * Matches the header cells in size, padding, weight and centring, but uses color_ff333333 text
     * instead of white.
     */
    public static void initTitleView(TextView tv, String name, float weight) {
        ViewSizeUtil.configViewInLinearLayout(tv, 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight, null, new int[]{0, 20, 0, 20}, 24, R.color.color_ff333333);
        tv.setGravity(Gravity.CENTER);
        tv.setText(name + "");
    }

}
