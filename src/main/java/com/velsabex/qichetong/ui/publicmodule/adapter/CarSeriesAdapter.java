/*
 * Lists NewSeriesBean entries, one full-width multi-line text row each. The sizing and styling are
 * identical to the model, year-pattern and engine adapters.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.NewSeriesBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarSeriesAdapter extends BaseQuickAdapter<NewSeriesBean> {

    public CarSeriesAdapter(List<NewSeriesBean> data) {
        super(R.layout.item_car_series, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSeriesBean data) {
        TextView carSeries = helper.getView(R.id.car_series);
        // Width matches the parent and height wraps the text; the arrays and size 32 mirror the
        // other car list adapters.
        ViewSizeUtil.configViewInLinearLayout(carSeries, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 5, 0, 0}, new int[]{20, 10, 10, 10}, 32, R.color.color_000000);
        // Turns off single-line mode so long series names wrap.
        carSeries.setSingleLine(false);
        // Concatenating "" shows a null series name as "null".
        carSeries.setText(data.getSeriesName() + "");
    }
}
