/*
 * Renders each MemberCarBean as a single text row in a car-picking list, showing number, brand and
 * model separated by spaces. The selected entry is drawn with inverted colours. The stored Context
 * is used only to resolve colour resources inside convert.
 */
package com.velsabex.qichetong.ui.marketing.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class SelectCarPopAdapter extends BaseQuickAdapter<MemberCarBean> {
    private Context mContext;

    public SelectCarPopAdapter(Context context,List<MemberCarBean> data) {
        super(R.layout.item_select_car_pop, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberCarBean item) {

        TextView tv_item_select_car_name = holder.getView(R.id.tv_item_select_car_name);
        // The row is a fixed 70 high and fills the width. Its text is size 30 in the highlight
        // colour, which the selection branch below overrides on every bind.
        ViewSizeUtil.configViewInLinearLayout(tv_item_select_car_name, ViewGroup.LayoutParams.MATCH_PARENT, 70, null,
                new int[]{25, 15, 25, 15},  30, R.color.color_FFFF7542);


        tv_item_select_car_name.setText(item.getNumber() + " " + item.getBrand() + " " + item.getModel());
        // Both colours are set in each branch so a recycled row never keeps the previous car's
        // look. A selection change only shows after the caller updates isSelect and refreshes the
        // list.
        if (item.isSelect()) {
            tv_item_select_car_name.setBackgroundResource(R.color.color_FFFFFF);
            tv_item_select_car_name.setTextColor(mContext.getResources().getColor(R.color.color_FFFF7542));
        } else {
            tv_item_select_car_name.setBackgroundResource(R.color.color_FFFF7542);
            tv_item_select_car_name.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        }




    }
}
