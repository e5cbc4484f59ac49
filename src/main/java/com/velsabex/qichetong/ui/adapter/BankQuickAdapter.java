/*
 * Binds each BankBean to a bank_list_item row: its number, bank name, debit value and credit value
 * go into four text views, which are then handed with the context to
 * ViewInitUtil.initBankItemView.
 */
package com.velsabex.qichetong.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.userinfo.BankBean;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.List;

public class BankQuickAdapter extends BaseQuickAdapter<BankBean> {
    public BankQuickAdapter (List<BankBean> data) {
        super(R.layout.bank_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        TextView itemNo = helper.getView(R.id.no);
        itemNo.setText(item.getNo());

        TextView itemName = helper.getView(R.id.name);
        itemName.setText(item.getBankName());

        TextView itemIsDebit = helper.getView(R.id.isdebit);
        itemIsDebit.setText(item.getIsDebit());

        TextView itemIsCrebit  = helper.getView(R.id.iscrebit);
        itemIsCrebit.setText(item.getIsCrebit());
        // Called after all four texts are set, so it works on views already holding this row's
        // values.
        ViewInitUtil.initBankItemView(mContext, itemNo, itemName, itemIsDebit, itemIsCrebit);
    }
}
