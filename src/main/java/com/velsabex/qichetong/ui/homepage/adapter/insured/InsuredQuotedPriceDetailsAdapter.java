/*
 * Shows title/content detail rows using the same item layout and view ids as
 * InsuredCarInfoAdapter. It passes a larger text size value, black text and different gaps, and
 * the content is placed flush right beside the title.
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

public class InsuredQuotedPriceDetailsAdapter extends BaseQuickAdapter<InsuredQuotedPriceBean> {

    public InsuredQuotedPriceDetailsAdapter(List<InsuredQuotedPriceBean> data){
        super(R.layout.item_insured_quoted_price_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuredQuotedPriceBean insuredQuotedPriceBean) {

        //标题
        TextView textView = holder.getView(R.id.tv_item_insured_quoted_price_details_title);
        ViewSizeUtil.configViewInLinearLayout(textView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{40, 15, 40, 15}, null, 30, R.color.color_000000);
        textView.setText(insuredQuotedPriceBean.getTitle());

        //内容
        textView =  holder.getView(R.id.tv_item_insured_quoted_price_details_content);
        // The content takes zero width and weight 1.0F, so it fills whatever the title leaves. The
        // gravity below sets its value flush right.
        ViewSizeUtil.configViewInLinearLayout(textView, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 40, 0}, null, 30, R.color.color_000000);
        textView.setText(insuredQuotedPriceBean.getContent());
        textView.setGravity(Gravity.RIGHT);
    }
}
