/*
 * Binds maintenance goods to rows that show each item's name and price in grey 24-size text. Both
 * text views get a weight of 1f, and the price is right-aligned within its own view.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.MaintenanceGoodsBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MaintenanceGoodsOrderAdapter extends BaseQuickAdapter<MaintenanceGoodsBean> {
    public MaintenanceGoodsOrderAdapter(List<MaintenanceGoodsBean> data) {
        super(R.layout.item_maintenance_goods_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceGoodsBean item) {
        LinearLayout baseLayout = (LinearLayout) helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(baseLayout,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{20, 10, 20, 10}
        );

        TextView tempTextView = helper.getView(R.id.goods_name);
        ViewSizeUtil.configViewInLinearLayout(tempTextView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, 24,R.color.color_ff999999);
        // Wrapping lets a long name use several lines instead of being cut off.
        tempTextView.setSingleLine(false);
        tempTextView.setText(""+item.getGoodsName());

        tempTextView = helper.getView(R.id.goods_price);
        ViewSizeUtil.configViewInLinearLayout(tempTextView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, 24,R.color.color_ff999999);
        tempTextView.setGravity(Gravity.RIGHT);
        // The price goes through Double.valueOf and is formatted by getPoint with the "0.00"
        // pattern before "¥" is added in front.
        tempTextView.setText("¥"+ MyStringUtil.getPoint(Double.valueOf(item.getcPrice()),"0.00"));
    }
}
