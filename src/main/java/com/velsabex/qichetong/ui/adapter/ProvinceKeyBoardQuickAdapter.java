/*
 * Renders each CarNumberProvinceBean as one key of a province keyboard: the
 * car_number_province_item text view is configured through ScreenSizeUtil with 70, 70, {10, 10,
 * 10, 10}, 32 and a color resource, then shows the bean's name.
 */
package com.velsabex.qichetong.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.city.CarNumberProvinceBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class ProvinceKeyBoardQuickAdapter extends BaseQuickAdapter<CarNumberProvinceBean> {
    public ProvinceKeyBoardQuickAdapter (List<CarNumberProvinceBean> data) {
        super(R.layout.car_number_province_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarNumberProvinceBean item) {
        TextView pic = helper.getView(R.id.province_item_name);
        ScreenSizeUtil.configView(pic,mContext, 70, 70, new int[]{10, 10, 10, 10}, null, 32, R.color.text_color_4D4D4D);
        pic.setText(item.getName());
    }
}
