/*
 * Binds each text-and-selection bean to one row of item_after_sale_type: the bean's text, with a
 * red checked or unchecked icon beside it. The adapter only reads isSelected, so whoever owns the
 * list must change the flag and refresh the adapter before the icon changes.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AfterSaleTypeAdapter extends BaseQuickAdapter<OnlyHaveTextBean> {
    public AfterSaleTypeAdapter(List<OnlyHaveTextBean> data) {
        super(R.layout.item_after_sale_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlyHaveTextBean item) {
        TextView textView = helper.getView(R.id.type_name);

        ViewSizeUtil.configViewInLinearLayout(textView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},
                new int[]{40, 15, 40, 15},
                28,R.color.color_000000);
        // Joining with "" turns a null text into the word "null" instead of throwing.
        textView.setText(""+item.getText());
        // The icon goes in the left compound-drawable slot, sized 30 by 30 through MyToolsUtil.
        textView.setCompoundDrawables(MyToolsUtil.getDrawable(
                item.isSelected() ? R.drawable.icon_checked_red : R.drawable.icon_uncheck_red,30,30),
                null,null,null);
    }
}
