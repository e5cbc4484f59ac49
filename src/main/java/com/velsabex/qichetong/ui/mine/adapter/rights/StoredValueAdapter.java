/*
 * Binds each StoreValueBean in the list to one item_stored_value row, copying its car number, card
 * number, available amount, term and card type directly into five text views with no formatting or
 * null handling.
 */
package com.velsabex.qichetong.ui.mine.adapter.rights;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.rights.StoreValueBean;

import java.util.List;

public class StoredValueAdapter extends BaseQuickAdapter<StoreValueBean> {

    public StoredValueAdapter(List<StoreValueBean> data) {
        super(R.layout.item_stored_value,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StoreValueBean item) {
        helper.setText(R.id.car_number,item.getCarNumber());
        helper.setText(R.id.card_number,item.getCardNum());
        helper.setText(R.id.money,item.getAvailableAmount());
        helper.setText(R.id.time,item.getTerm());
        helper.setText(R.id.card_type,item.getCardType());
    }
}
