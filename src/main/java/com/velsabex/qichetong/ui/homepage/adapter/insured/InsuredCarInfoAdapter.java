/*
 * Shows a title/content pair on each row, with the title at its natural width and the content
 * right-aligned in the rest of the row.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insured;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredQuotedPriceBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuredCarInfoAdapter extends BaseQuickAdapter<InsuredQuotedPriceBean> {

    public InsuredCarInfoAdapter(List<InsuredQuotedPriceBean> data){
        super(R.layout.item_insured_quoted_price_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuredQuotedPriceBean insuredQuotedPriceBean) {

        //标题
        TextView textView = holder.getView(R.id.tv_item_insured_quoted_price_details_title);
        ViewSizeUtil.configViewInLinearLayout(textView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{40, 18, 30, 18}, null, 25, R.color.color_ff333333);
        textView.setText(insuredQuotedPriceBean.getTitle());

        //内容
        textView =  holder.getView(R.id.tv_item_insured_quoted_price_details_content);
        // Width 0 with weight 1.0F is passed, so the content takes the space the title leaves
        // instead of a fixed width.
        ViewSizeUtil.configViewInLinearLayout(textView, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 18, 30, 18}, null, 25, R.color.color_ff333333);
        textView.setText(insuredQuotedPriceBean.getContent());
        // Right gravity pushes short content to the row's right edge, which keeps the values lined
        // up down the list.
        textView.setGravity(Gravity.RIGHT);
    }
}
