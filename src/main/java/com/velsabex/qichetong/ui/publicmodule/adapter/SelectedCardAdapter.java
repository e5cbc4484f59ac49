/*
 * Binds one money card per row: a name, an amount line, a validity line and a selection icon, each
 * with fixed design margins, text size and color. The row only reflects item.isSelected() and does
 * not change the selection. Whoever handles taps must update the beans and refresh the adapter for
 * the tick to move.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.card.CardInfoBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 选择金额卡的列表：卡名、可用额度、有效期，选中的卡显示勾选图标
 */
public class SelectedCardAdapter extends BaseQuickAdapter<CardInfoBean> {

    public SelectedCardAdapter(List<CardInfoBean> data) {
        super(R.layout.selected_card_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardInfoBean item) {
        TextView cardName = helper.getView(R.id.card_name);
        ViewSizeUtil.configViewInLinearLayout(cardName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 20, 30, 0}, null, 30, R.color.color_ff333333);
        cardName.setText(item.getCardName());

        TextView cardMoney = helper.getView(R.id.card_money);
        ViewSizeUtil.configViewInLinearLayout(cardMoney, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 10, 30, 0}, null, 26, R.color.color_F32B2C);
        // 无限通用卡(类型4)显示接口给出的文字，其余显示可用额度
        if (item.getCardMoneyType() == 4) {
            cardMoney.setText(item.getCardMoneyDisplay());
        } else {
            // Other card types show the available balance after a fixed label and a yuan sign,
            // using getAvailableMoney as returned, with no formatting.
            cardMoney.setText("可用额度：¥" + item.getAvailableMoney());
        }

        TextView validDate = helper.getView(R.id.card_valid_date);
        ViewSizeUtil.configViewInLinearLayout(validDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 10, 30, 20}, null, 24, R.color.color_ff999999);
        // The end part with its 至 joiner is added only when getValidEnd is non-empty. A start A
        // and end B give 有效期：A至B; with no end, the line reads 有效期：A.
        validDate.setText("有效期：" + item.getValidStart() + (MyStringUtil.isEmpty(item.getValidEnd()) ? "" : "至" + item.getValidEnd()));

        ImageView selectedPic = helper.getView(R.id.card_selected_pic);
        // The tick icon is 40 by 40 design units, with a bottom margin of 20 that matches the
        // validity line's.
        ViewSizeUtil.configViewInLinearLayout(selectedPic, 40, 40, new int[]{30, 0, 30, 20}, null);
        selectedPic.setImageResource(item.isSelected() ? R.drawable.agreement_selected_icon : R.drawable.agreement_unselected_icon);
    }
}
