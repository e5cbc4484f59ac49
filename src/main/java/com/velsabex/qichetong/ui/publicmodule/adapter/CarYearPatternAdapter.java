/*
 * Binds each NewYearPatternBean to one text row. It uses the same layout parameters, text size and
 * color as the other car list adapters, and only the layout and field differ.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.NewYearPatternBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarYearPatternAdapter extends BaseQuickAdapter<NewYearPatternBean> {
    public CarYearPatternAdapter(List<NewYearPatternBean> data) {
        super(R.layout.item_car_year_pattern, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewYearPatternBean data) {
        TextView carYearPattern = helper.getView(R.id.car_year_pattern);
        // Full width with wrap-content height; margins and padding match the model, series and
        // engine rows exactly.
        ViewSizeUtil.configViewInLinearLayout(carYearPattern, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 5, 0, 0}, new int[]{20, 10, 10, 10}, 32, R.color.color_000000);
        // Allows long year-pattern names to span several lines.
        carYearPattern.setSingleLine(false);
        // Appending "" renders a null year-pattern name as the text "null".
        carYearPattern.setText(data.getYearPatternName() + "");
    }
}
