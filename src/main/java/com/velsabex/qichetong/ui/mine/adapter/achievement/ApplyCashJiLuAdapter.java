/*
 * Binds a withdrawal application record to a row with two lines, date and amount. Each line has a
 * fixed label on the left and a value on the right that fills the remaining width. The label texts
 * come from the layout file; convert sets only the values and the sizes.
 */
package com.velsabex.qichetong.ui.mine.adapter.achievement;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.achievement.ApplyCashJiLuBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ApplyCashJiLuAdapter extends BaseQuickAdapter<ApplyCashJiLuBean> {
    public ApplyCashJiLuAdapter(List<ApplyCashJiLuBean> data) {
        super(R.layout.item_apply_cash_jilu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyCashJiLuBean item) {
        LinearLayout ll_item_bg = helper.getView(R.id.ll_item_apply_cash_bg);
        int[] padding = new int[4];
        padding[0] = 28;
        padding[1] = 40;
        padding[2] = 28;
        padding[3] = 40;
        // Padding of 28 at the sides and 40 at top and bottom is passed in the padding slot, with
        // no margin.
        ViewSizeUtil.configViewInLinearLayout(ll_item_bg,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, null, padding);

        TextView day_title = helper.getView(R.id.tv_item_apply_cash_date_title);
        ViewSizeUtil.configViewInLinearLayout(day_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,20,12}, null, 24, R.color.color_ff484848);

        TextView day = helper.getView(R.id.tv_item_apply_cash_date);
        // Zero width with the 1 weight and right gravity push the date to the right edge, so it
        // lines up with the amount on the next line.
        ViewSizeUtil.configViewInLinearLayout(day, 0,ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0,0,0,12}, null, 24, R.color.color_ff484848);
        day.setGravity(Gravity.RIGHT);
        day.setText(item.getDate());

        TextView price_title = helper.getView(R.id.tv_item_apply_cash_price_title);
        ViewSizeUtil.configViewInLinearLayout(price_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,20,0}, null, 24, R.color.color_ff484848);


        TextView price = helper.getView(R.id.tv_item_apply_cash_price);
        ViewSizeUtil.configViewInLinearLayout(price, 0,ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0,0,0,0}, null, 24, R.color.color_FD6B4F);
        price.setGravity(Gravity.RIGHT);
        // A price of 100.00 shows as "¥ 100.00", since a space follows the yen sign.
        price.setText("¥ " + item.getPrice());
    }
}
