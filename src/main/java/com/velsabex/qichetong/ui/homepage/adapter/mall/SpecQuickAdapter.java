/*
 * Shows each goods spec as a text chip in spec_item. Its text color and rounded background depend
 * on the item's choosed flag: one color and drawable pair for chosen specs, another pair
 * otherwise.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class SpecQuickAdapter extends BaseQuickAdapter<GoodsSpecBean> {
    public SpecQuickAdapter(List<GoodsSpecBean> data) {
        super(R.layout.spec_item, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, GoodsSpecBean item) {
        TextView tv = holder.getView(R.id.spec_item_name);
        tv.setText(item.getSpecName());
        ScreenSizeUtil.configViewAuto(tv,mContext,
                new int[]{0,14,5,10}, new int[]{40,15,40,15},24,item.isChoosed() ? R.color.color_ed2100 :  R.color.color_3b3b3b);
        tv.setBackground(item.isChoosed() ? mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_ed2100_round_10dp):mContext.getResources().getDrawable(R.drawable.bg_color_f6f6f6_line_f6f6f6_round_10dp));
        // Long spec names wrap instead of being cut to one line. The text sits at the left and is
        // centered vertically.
        tv.setSingleLine(false);
        tv.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    }
}
