/*
 * Binds each insurer's quote to one list row: the insurer name on the left and, beside it, either
 * a summed premium or a failure label. Both views are restyled and refilled on every bind, so a
 * recycled row carries no earlier values.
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

public class InsuranceTrialCompanyOfferAdapter extends BaseQuickAdapter<CompanyOfferInfoBean> {
    public InsuranceTrialCompanyOfferAdapter(List<CompanyOfferInfoBean> data) {
        super(R.layout.item_bi_hu_company_offer,data);
    }
    @Override
    protected void convert(BaseViewHolder holder, CompanyOfferInfoBean carinsuranceInfo) {
        TextView proteNameTv = holder.getView(R.id.company_name);
        ViewSizeUtil.configViewInLinearLayout(proteNameTv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{8, 20, 0, 20}, null, 26, R.color.color_ff232323);
        proteNameTv.setText(carinsuranceInfo.getSourceName());

        TextView proteCost = holder.getView(R.id.offer);
        ViewSizeUtil.configViewInLinearLayout(proteCost, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 26, R.color.color_ff6d7278);
        // The three totals from getBizTotal, getForceTotal and getTaxTotal are combined through
        // two nested ddadd calls. The sum is computed even when the failure text ends up shown.
        double costTot = MyToolsUtil.ddadd(MyToolsUtil.ddadd(carinsuranceInfo.getBizTotal(), carinsuranceInfo.getForceTotal()), carinsuranceInfo.getTaxTotal()); // 保费
        // Only a quote status of exactly 1 shows the amount, and any other status shows the
        // failure label. Because a double is concatenated, a whole sum such as 2250 reads ¥2250.0.
        proteCost.setText(carinsuranceInfo.getQuoteStatus() == 1 ? "¥" + costTot : "报价失败");
        proteCost.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }
}
