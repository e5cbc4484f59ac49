/*
 * Shows a selectable list of cities, each row holding the city name and a check icon in
 * R.layout.item_bi_hu_city. convert styles both views through ViewSizeUtil, then sets the name and
 * picks the icon from the bean's selected flag.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurance;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurancetrial.BiHuCityBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BiHuCityAdapter extends BaseQuickAdapter<BiHuCityBean> {
    public BiHuCityAdapter(List<BiHuCityBean> list) {
        super(R.layout.item_bi_hu_city, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiHuCityBean item) {
        //城市名字
        TextView tvCityName = helper.getView(R.id.city_name);
        ViewSizeUtil.configViewInLinearLayout(tvCityName, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{50,20,0,20}, null, 32, R.color.color_ff333333);
        tvCityName.setText(item.getCityName());

        //选择状态按钮
        ImageView imgSelect = helper.getView(R.id.select_img);
        // The icon's third array value of 50 matches the name's first value of 50, so the row has
        // the same value at both ends.
        ViewSizeUtil.configViewInLinearLayout(imgSelect, 30, 30, new int[]{0,0,50,0}, null);

        // Both states set an image, so a recycled row always shows the current bean's selection.
        // Toggling needs the bean's flag changed and the row rebound.
        int status = item.isSelected() ? R.drawable.icon_checked_red : R.drawable.icon_uncheck_red;
        imgSelect.setImageResource(status);
    }
}
