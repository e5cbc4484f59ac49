/*
 * Shows each string in the list as one row of orange text at size 26. convert reapplies the row
 * spacing and the text style on every bind before setting the text.
 */
package com.velsabex.qichetong.ui.mine.adapter.userinfo;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class DelCarTiShiPopAdapter extends BaseQuickAdapter<String> {
    public DelCarTiShiPopAdapter(List<String> data) {
        super(R.layout.item_del_car_tishi_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        LinearLayout rootViewLl = helper.getView(R.id.ll_item_del_car_tishi_pop_bg);
        // The fourth spacing value of 5 is the only gap between consecutive rows.
        ViewSizeUtil.configViewInLinearLayout(rootViewLl, ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{26,0,26,5},null);

        TextView contentTv = helper.getView(R.id.tv_item_del_car_tishi_pop_title);
        ViewSizeUtil.configViewInLinearLayout(contentTv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,26, R.color.color_FF6600);

        // Concatenating with the empty string shows a null entry as the text "null" instead of
        // throwing.
        contentTv.setText(""+item);
    }
}
