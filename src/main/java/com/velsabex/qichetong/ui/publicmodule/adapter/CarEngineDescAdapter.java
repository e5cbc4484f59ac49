/*
 * Shows each NewEngineDescBean as one multi-line black text row. It is one of the four adapters
 * here with the same layout setup, differing only in layout resource and text field.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.NewEngineDescBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarEngineDescAdapter extends BaseQuickAdapter<NewEngineDescBean> {
    public CarEngineDescAdapter(List<NewEngineDescBean> data) {
        super(R.layout.item_car_engine_desc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewEngineDescBean data) {
        TextView carEngineDesc = helper.getView(R.id.car_engine_desc);
        // Full width and wrap-content height, with the margin and padding arrays, text size 32 and
        // a black color resource handed to ViewSizeUtil.
        ViewSizeUtil.configViewInLinearLayout(carEngineDesc, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 5, 0, 0}, new int[]{20, 10, 10, 10}, 32, R.color.color_000000);
        // Allows long engine descriptions to wrap.
        carEngineDesc.setSingleLine(false);
        // Appending "" shows a null name as "null" instead of passing null.
        carEngineDesc.setText(data.getEngineDescName() + "");
    }
}
