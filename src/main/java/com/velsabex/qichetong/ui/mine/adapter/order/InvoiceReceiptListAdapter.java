/*
 * Binds each receipt bean to a card with two lines: getDwMc as the heading, then getDwSh after the
 * tax-number label "税号：".
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.InvoiceReceiptBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InvoiceReceiptListAdapter extends BaseQuickAdapter<InvoiceReceiptBean> {


    public InvoiceReceiptListAdapter(List<InvoiceReceiptBean> data) {
        super(R.layout.item_invoice_receipt_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvoiceReceiptBean item) {
        LinearLayout receiptLayout = (LinearLayout) helper.getView(R.id.ll_item_invoice_receipt_bg);
        ViewSizeUtil.configViewInLinearLayout(receiptLayout,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{28, helper.getLayoutPosition() == 0 ? 10 : 0, 28, 10},
                new int[]{26, 26, 26, 26});

        TextView companyName = (TextView) helper.getView(R.id.company_name);
        ViewSizeUtil.configViewInLinearLayout(companyName,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 40},
                null,
                28, R.color.color_ff333333);
        // Joining with "" shows a null value as "null" instead of throwing.
        companyName.setText(""+item.getDwMc());

        TextView companyIrd = (TextView) helper.getView(R.id.company_ird);
        ViewSizeUtil.configViewInLinearLayout(companyIrd,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},
                null,
                22, R.color.color_8A8A8B);
        // getDwSh is joined straight onto the label, so a null value shows as "税号：null".
        companyIrd.setText("税号：" + item.getDwSh());
    }
}
