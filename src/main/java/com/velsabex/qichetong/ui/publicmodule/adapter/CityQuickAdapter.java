/*
 * Shows each CityBean's name in a fixed-width TextView from the city_item layout.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CityQuickAdapter extends BaseQuickAdapter<CityBean> {

    public CityQuickAdapter(List<CityBean> data) {
        super(R.layout.city_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean data) {
        TextView city_name = helper.getView(R.id.city_name);
        // A fixed width of 410, unlike the match-parent car rows, with a left margin array and
        // vertical padding passed to ViewSizeUtil.
        ViewSizeUtil.configViewInLinearLayout(city_name, 410,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{56,0,0,0}
                ,new int[]{0,38,0,38},30, R.color.text_title_color);
        // Unlike the car adapters, no "" is appended, so the name reaches setText unchanged, null
        // included.
        city_name.setText(data.getName());
    }
}
