/*
 * Binds each SelectViewBean as a single centred text cell of fixed width 202 on a rounded
 * background, with the same spacing at every position.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarSellFilterAdapter extends BaseQuickAdapter<SelectViewBean> {
    public CarSellFilterAdapter(List<SelectViewBean> data) {
        super(R.layout.item_only_have_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectViewBean item) {
        TextView textView = helper.getView(R.id.text);
        ViewSizeUtil.configViewInLinearLayout(textView,202,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{
               0,0,29,28
        },new int[]{15,15,15,15},23,R.color.color_000000);
        textView.setBackgroundResource(R.drawable.bg_color_fff7f7f7_round_10dp);
        // Appending an empty string makes the value a String, so a null name is shown as the text
        // null.
        textView.setText(item.getName()+"");
        textView.setGravity(Gravity.CENTER);
    }
}
