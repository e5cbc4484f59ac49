/*
 * Shows insurance companies as rows of a name and a selection icon in R.layout.item_bi_hu_company.
 * convert styles the name through ViewSizeUtil, sets the text and then chooses the icon from the
 * bean's selected flag.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurance;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurance.BXInsuranceCompanyBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BXInsuranceCompanyAdapter extends BaseQuickAdapter<BXInsuranceCompanyBean> {
    public BXInsuranceCompanyAdapter(List<BXInsuranceCompanyBean> list) {
        super(R.layout.item_bi_hu_company, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BXInsuranceCompanyBean item) {
        TextView tvCompanyName = helper.getView(R.id.company_name);
        ViewSizeUtil.configViewInLinearLayout(tvCompanyName, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{0,20,0,20}, null, 32, R.color.color_ff333333);
        tvCompanyName.setText(item.getCompanyName());

        //选择状态按钮
        ImageView imgSelect = helper.getView(R.id.select_img);
        ViewSizeUtil.configViewInLinearLayout(imgSelect, 30, 30);

        // Selection is only read here. A checked or unchecked icon changes only after the bean's
        // flag changes and the row is bound again, and both cases set an image, so a recycled row
        // never keeps a stale checkmark.
        int status = item.isSelected() ? R.drawable.icon_checked_red : R.drawable.icon_uncheck_red;
        imgSelect.setImageResource(status);
    }
}
