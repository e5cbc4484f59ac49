/*
 * Binds one option of a mall product's coin popup: a bold title and bold price text on one line, a
 * check image that mirrors the item's selected flag, and a multi-line description below. The
 * adapter only renders state. It reads the flag through isType and never changes it, so the image
 * changes only when the bean's flag changes and the row is bound again.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.MallProLiChengBiPopBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 商城商品里程币弹窗的Adapter
 */
public class MallProLiChengBiPopAdapter extends BaseQuickAdapter<MallProLiChengBiPopBean> {
    public MallProLiChengBiPopAdapter(List<MallProLiChengBiPopBean> data) {
        super(R.layout.item_mall_pro_lichengbi_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallProLiChengBiPopBean item) {
        //添加控件布局
        ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.item_ll_mall_pro_lichengbi_pop_bg), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, null, new int[]{44, 30, 44, 30});
        TextView item_tv_mall_pro_lichengbi_pop_title = helper.getView(R.id.item_tv_mall_pro_lichengbi_pop_title);
        ViewSizeUtil.configViewInLinearLayout(item_tv_mall_pro_lichengbi_pop_title, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 30, 0}, null, 26, R.color.color_ff3e3a39);
        TextUtils.textBold(item_tv_mall_pro_lichengbi_pop_title);
        item_tv_mall_pro_lichengbi_pop_title.setText(item.getTitle());

        TextView item_tv_mall_pro_lichengbi_pop_price = helper.getView(R.id.item_tv_mall_pro_lichengbi_pop_price);
        ViewSizeUtil.configViewInLinearLayout(item_tv_mall_pro_lichengbi_pop_price, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 16, 0}, null, 26, R.color.color_FD6450);
        TextUtils.textBold(item_tv_mall_pro_lichengbi_pop_price);
        // The price text is shown exactly as getPriceText returns it, with no formatting here.
        item_tv_mall_pro_lichengbi_pop_price.setText(item.getPriceText());

        ImageView item_iv_mall_pro_lichengbi_pop = helper.getView(R.id.item_iv_mall_pro_lichengbi_pop);
        ViewSizeUtil.configViewInLinearLayout(item_iv_mall_pro_lichengbi_pop, 30, 30);
        // A true isType shows the red check drawable and false the grey one. The choice is made on
        // every bind, so a recycled row always shows the current item's state.
        item_iv_mall_pro_lichengbi_pop.setImageResource(item.isType() ? R.drawable.icon_cb_red : R.drawable.icon_cb_gray);

        TextView item_tv_mall_pro_lichengbi_pop_content = helper.getView(R.id.item_tv_mall_pro_lichengbi_pop_content);
        ViewSizeUtil.configViewInLinearLayout(item_tv_mall_pro_lichengbi_pop_content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 0}, null, 22, R.color.color_9d9d9f);
        // Multi-line is turned on so a long description wraps instead of being cut to one line.
        item_tv_mall_pro_lichengbi_pop_content.setSingleLine(false);
        item_tv_mall_pro_lichengbi_pop_content.setText(item.getContent());
    }
}
