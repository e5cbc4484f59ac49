/*
 * Binds each InsuranceInfoItemBean to a one-line row in item_title_and_content_horizontal, with
 * the item's name as the title and its limit as the value, each in its own colour. Layout and text
 * style are applied in code on every bind, so a recycled row comes out the same as a fresh one.
 */
package com.velsabex.qichetong.ui.mine.adapter.insurance;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.insurance.InsuranceInfoItemBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuranceInfoAdapter extends BaseQuickAdapter<InsuranceInfoItemBean> {

    public InsuranceInfoAdapter(List<InsuranceInfoItemBean> data) {
        super(R.layout.item_title_and_content_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceInfoItemBean item) {
        RelativeLayout rootRl = (RelativeLayout) helper.getView(R.id.root_view);
        // Every row gets 40 in the second slot, not only the first, so the rows are spaced evenly.
        ViewSizeUtil.configViewInLinearLayout(rootRl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 0}, null);
      
        TextView titleTv = (TextView) helper.getView(R.id.title);
        // ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT put
        // the title and the value at opposite ends.
        ViewSizeUtil.configViewInRelativeLayout(titleTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 32, R.color.color_ff999999, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // The "" prefix prints "null" for a null name instead of throwing.
        titleTv.setText("" + item.getName());

        TextView contentTv = (TextView) helper.getView(R.id.content);
        ViewSizeUtil.configViewInRelativeLayout(contentTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 32, R.color.color_fff24724, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        // Concatenation works whatever type getLimit returns, and a null limit shows as "null".
        contentTv.setText("" + item.getLimit());
    }
}
