/*
 * Shows insurance detail lines as name and amount pairs in R.layout.item_insurance_info. convert
 * gives the row a white background with a bottom line, then styles and fills the two text views
 * the same way, differing only in colour.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurance;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurance.InsuranceInfoItemBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuranceInfoItemAdapter extends BaseQuickAdapter<InsuranceInfoItemBean> {
    public InsuranceInfoItemAdapter(List<InsuranceInfoItemBean> list) {
        super(R.layout.item_insurance_info, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceInfoItemBean item) {
        //设置背景灰色描边
        LinearLayout rootLayout = helper.getView(R.id.root_view);
        // The same bottom-line background as the quote list, set on each bind so every row gets
        // it.
        rootLayout.setBackgroundResource(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom);

        TextView name = helper.getView(R.id.name);
        ViewSizeUtil.configViewInLinearLayout(name, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{0,15,0,15}, null, 28, R.color.color_ff333333);
        name.setText("" + item.getName());

        TextView money = helper.getView(R.id.money);
        ViewSizeUtil.configViewInLinearLayout(money, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{0,15,0,15}, null, 28, R.color.color_000000);
        // Both values are prefixed with "" so any type becomes text; a null amount shows as
        // "null", and the amount is shown without a currency sign.
        money.setText("" + item.getMoney());
    }
}
