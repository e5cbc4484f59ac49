/*
 * Shows the value of each insured-company option as a single text row in
 * item_choose_insured_company, sized and colored through ViewSizeUtil.
 */
package com.velsabex.qichetong.ui.homepage.adapter.memberapprove;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ChooseInsuredCompanyAdapter extends BaseQuickAdapter<InsuredXiaLaBean> {
    public ChooseInsuredCompanyAdapter(List<InsuredXiaLaBean> data) {
        super(R.layout.item_choose_insured_company, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuredXiaLaBean bean) {
        TextView tv = holder.getView(R.id.tv_item_choose_insured_company_title);
        ViewSizeUtil.configViewInLinearLayout(tv,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,
                new int[]{30,30,30,30},30, R.color.color_ff333333);
        // Company names longer than the row wrap instead of being cut to one line.
        tv.setSingleLine(false);
        tv.setText(bean.getValue());
        // TextUtils here is the app's utils.ui class, not android.text.TextUtils. Its textBold
        // call renders the title in bold.
        TextUtils.textBold(tv);
    }
}
