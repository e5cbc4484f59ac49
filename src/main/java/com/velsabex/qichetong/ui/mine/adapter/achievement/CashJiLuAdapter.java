/*
 * Binds one cash-out record to a row with two lines and a divider below them. The first line pairs
 * the apply time with the tax-inclusive amount. The second pairs the arrival time with the
 * credited amount and the income tax. The divider uses the adapter's mData list to find the last
 * row and hide itself there, so the list ends without a trailing rule.
 */
package com.velsabex.qichetong.ui.mine.adapter.achievement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.achievement.CashJiLuBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CashJiLuAdapter extends BaseQuickAdapter<CashJiLuBean> {
    public CashJiLuAdapter(List<CashJiLuBean> data) {
        super(R.layout.item_cash_jilu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashJiLuBean item) {
        LinearLayout ll_bg = helper.getView(R.id.ll_item_cash_jilu_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{28,0,28,0});

        TextView apply_date = helper.getView(R.id.tv_item_cash_jilu_apply_date);
        // The top margin of 36 on the first line, matched by the divider's 36 above it, spaces
        // each record evenly.
        ViewSizeUtil.configViewInLinearLayout(apply_date, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0,36,20,12}, null, 24, R.color.color_ff484848);
        apply_date.setText("申请时间: " + item.getApplyDate());

        TextView price = helper.getView(R.id.tv_item_cash_jilu_price);
        ViewSizeUtil.configViewInLinearLayout(price, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,36,0,12},null, 24, R.color.color_FD6B4F);
        // The amount is followed by "含税", so a price of 100 reads "¥ 100含税".
        price.setText("¥ " + item.getPrice() + "含税");

        TextView daozhang_date = helper.getView(R.id.tv_item_cash_jilu_daozhang_date);
        ViewSizeUtil.configViewInLinearLayout(daozhang_date, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0,0,20,0},null, 24, R.color.color_ff484848);
        daozhang_date.setText("到账时间: " + item.getDaoZhangDate());

        TextView shui = helper.getView(R.id.tv_item_cash_jilu_shui);
        ViewSizeUtil.configViewInLinearLayout(shui, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,0},null, 22, R.color.color_ff484848);
        // Credited 95 and tax 5 give "入账¥ 95, 个税¥ 5", with both values concatenated as the getters
        // return them.
        shui.setText("入账¥ " + item.getRuZhang() + ", 个税¥ " + item.getGeShui());

        View view = helper.getView(R.id.view_item_cash_jilu);
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.MATCH_PARENT,1, new int[]{0,36,0,0}, null);
        // With five items, position 4 gets INVISIBLE, which keeps the divider's space so the last
        // row keeps the same height. Both branches set visibility, so a recycled view shows its
        // divider again.
        if(helper.getLayoutPosition() == mData.size()-1){
            view.setVisibility(View.INVISIBLE);
        }else{
            view.setVisibility(View.VISIBLE);
        }

    }
}
