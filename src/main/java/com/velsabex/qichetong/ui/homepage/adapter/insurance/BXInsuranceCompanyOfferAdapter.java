/*
 * Shows each company's insurance quote as a row with the source name on the left and the price on
 * the right. convert sets a bottom-line background, styles the name, combines the bean's three
 * totals into one figure and picks the text from the quote status.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurance;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurance.CompanyOfferInfoBean;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BXInsuranceCompanyOfferAdapter extends BaseQuickAdapter<CompanyOfferInfoBean> {
    public BXInsuranceCompanyOfferAdapter(List<CompanyOfferInfoBean> list) {
        super(R.layout.item_bi_hu_company_offer, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyOfferInfoBean item) {
        LinearLayout llRoot = helper.getView(R.id.root_view);
        // The background is set on every bind, so it always holds whatever the row layout says.
        llRoot.setBackgroundResource(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom);

        //保险公司名字
        TextView tvCompanyName = helper.getView(R.id.company_name);
        ViewSizeUtil.configViewInLinearLayout(tvCompanyName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0,20,0,20}, null, 32, R.color.color_000000);
        tvCompanyName.setText(item.getSourceName());

        //报价费用
        TextView tvOffer = helper.getView(R.id.offer);
        ViewSizeUtil.configViewInLinearLayout(tvOffer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 26, R.color.color_ff6d7278);
        // The business, compulsory and tax totals are combined through MyToolsUtil.ddadd in two
        // steps: biz with force first, then that result with tax.
        double dUsetax = MyToolsUtil.ddadd(MyToolsUtil.ddadd(item.getBizTotal(), item.getForceTotal()), item.getTaxTotal());
        // Only quoteStatus 1 shows a price. Any other value, including 0, shows 报价失败. The double
        // is appended with Java's default formatting, so 1234.5 shows as ¥1234.5 and a whole 1200
        // shows as ¥1200.0.
        tvOffer.setText((item.getQuoteStatus() == 1) ? "¥" + dUsetax : "报价失败");
        tvOffer.setGravity( Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }
}
