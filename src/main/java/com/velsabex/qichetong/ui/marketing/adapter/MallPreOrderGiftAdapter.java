/*
 * Lists PromoteGiftBean gifts in item_mall_pre_order_gift rows: a bold black goods name that may
 * wrap, then a grey line that joins the spec name and quantity. Sizes and text styles are set
 * again through ViewSizeUtil on every bind.
 */
package com.velsabex.qichetong.ui.marketing.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.PromoteGiftBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MallPreOrderGiftAdapter extends BaseQuickAdapter<PromoteGiftBean> {
    public MallPreOrderGiftAdapter(List<PromoteGiftBean> data) {
        super(R.layout.item_mall_pre_order_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromoteGiftBean item) {
        TextView mTVName = helper.getView(R.id.tv_item_order_pre_gift_title);
        // A width of 0 with a weight of 1.0f gives the name the width left over in its
        // LinearLayout. Long names then wrap inside it, since single-line mode is turned off
        // below, instead of widening the row.
        ViewSizeUtil.configViewInLinearLayout(mTVName, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{30, 30, 30, 30}, null, 30, R.color.color_000000);
        TextUtils.textBold(mTVName);
        mTVName.setText(item.getGoodsName());
        mTVName.setSingleLine(false);

        TextView mTVSpec = helper.getView(R.id.tv_item_order_pre_gift_content);
        ViewSizeUtil.configViewInLinearLayout(mTVSpec, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 26, R.color.color_9d9d9f);
        // For example, a spec name A and a quantity of 2 give 规格: A, 数量× 2; both values are joined
        // into the string as they are.
        mTVSpec.setText("规格: "+item.getSpecName()+ ", 数量× "+item.getQuantity());
        mTVSpec.setSingleLine(false);

    }
}
