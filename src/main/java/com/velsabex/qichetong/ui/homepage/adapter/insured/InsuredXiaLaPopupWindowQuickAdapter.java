/*
 * Fills a drop-down popup list in which each row is one centered text taken from the bean's value
 * and drawn on a shared background drawable.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insured;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuredXiaLaPopupWindowQuickAdapter extends BaseQuickAdapter<InsuredXiaLaBean> {

    public InsuredXiaLaPopupWindowQuickAdapter(List<InsuredXiaLaBean> insuredXiaLaBean){
        super(R.layout.item_text_list_layout,insuredXiaLaBean);
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuredXiaLaBean insuredXiaLaBean) {
        TextView textView = holder.getView(R.id.text);
        ViewSizeUtil.configViewInLinearLayout(textView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, null, new int[]{10, 20, 10, 20}, 30, R.color.text_color_4D4D4D);
        // Multi-line is allowed, so long option values wrap within the row instead of being cut to
        // one line.
        textView.setSingleLine(false);
        textView.setText(insuredXiaLaBean.getValue());
        textView.setBackgroundResource(R.drawable.bg_color_ffffff_line_000000_only_bottom);
        // Centering applies both horizontally and vertically, so wrapped lines sit in the middle
        // of the row.
        textView.setGravity(Gravity.CENTER);
    }
}
