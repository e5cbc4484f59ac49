/*
 * Shows the car types to choose from as rows with a title on the left and a price on the right,
 * one row per UsedCarBean. Layout parameters and texts are set on every bind.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class SelectCarTypeRvAdapter extends BaseQuickAdapter<UsedCarBean> {
    /**
     * The same list instance that the base adapter holds, not a copy.
     */
    public List<UsedCarBean> mList;

    public SelectCarTypeRvAdapter(List<UsedCarBean> data) {
        super(R.layout.item_select_car_type_rv, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarBean item) {
        TextView tv_item_select_type_title = helper.getView(R.id.tv_item_select_type_title);
        TextView tv_item_select_type_price = helper.getView(R.id.tv_item_select_type_price);
        // The weight of 1.0f lets the title take the width that the price leaves over, which
        // pushes the price to the row's right end. The title has no right margin, while the price
        // has 30 on both sides.
        ViewSizeUtil.configViewInLinearLayout(tv_item_select_type_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f, new int[]{30,25,0,25}, null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(tv_item_select_type_price, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,25,30,25}, null, 30, R.color.red_d0393c);
        tv_item_select_type_title.setText(item.getTitle());
        tv_item_select_type_price.setText(item.getPrice());
    }
}
