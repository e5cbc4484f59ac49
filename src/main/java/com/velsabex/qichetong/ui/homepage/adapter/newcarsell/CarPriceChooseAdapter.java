/*
 * Binds SelectViewBean price options as centred text chips on a rounded grey background, using the
 * item_new_car_sell_price_choose layout.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarPriceChooseAdapter extends BaseQuickAdapter<SelectViewBean> {
    public CarPriceChooseAdapter(List<SelectViewBean> data) {
        super(R.layout.item_new_car_sell_price_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectViewBean item) {
        LinearLayout root = helper.getView(R.id.root_view);
        // The third array entry is 20 between chips and 0 on the last one. With 4 items, positions
        // 0 to 2 get 20 and position 3 gets 0. It is recomputed per bind because a recycled view
        // can change position.
        ViewSizeUtil.configViewInLinearLayout(root,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{
                0,30,
                helper.getLayoutPosition() == getData().size()-1?0:20,
                0
        },new int[]{15,15,15,15});
        root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_fff7f7f7_round));
        TextView textView = helper.getView(R.id.price_name);
        ViewSizeUtil.configViewInLinearLayout(textView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,21,R.color.bg_color_000000);
        textView.setText(item.getName());
        textView.setGravity(Gravity.CENTER);
    }
}
