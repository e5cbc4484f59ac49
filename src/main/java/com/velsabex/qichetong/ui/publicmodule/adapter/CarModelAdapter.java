/*
 * Renders one NewModelBean per row as a wrapping black text line. It uses the same ViewSizeUtil
 * sizing as the series, year-pattern and engine adapters.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.NewModelBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarModelAdapter extends BaseQuickAdapter<NewModelBean> {
    public CarModelAdapter(List<NewModelBean> data) {
        super(R.layout.item_car_model, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewModelBean data) {
        TextView carModel = helper.getView(R.id.car_model);
        // Width matches the parent and height wraps the text, with the same margin and padding
        // arrays as its sibling adapters.
        ViewSizeUtil.configViewInLinearLayout(carModel, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 5, 0, 0}, new int[]{20, 10, 10, 10}, 32, R.color.color_000000);
        // Multi-line, so long model names are not cut off.
        carModel.setSingleLine(false);
        // The appended "" makes a null model name display as "null".
        carModel.setText(data.getModelName() + "");
    }
}
