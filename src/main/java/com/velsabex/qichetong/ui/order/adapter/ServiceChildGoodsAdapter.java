/*
 * Renders the child service items of one service order as rows showing a bold item name and an
 * "x"-prefixed quantity. ServiceListAdapter creates one instance per bound order, passing that
 * order's child list, and shows it inside the order card's nested list. It has no click handling
 * of its own; the enclosing adapter attaches the item click listener.
 */
package com.velsabex.qichetong.ui.order.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.ServiceListBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 服务商品适配器
 */

public class ServiceChildGoodsAdapter extends BaseQuickAdapter<ServiceListBean.ServiceChildBean> {
    public ServiceChildGoodsAdapter(List<ServiceListBean.ServiceChildBean> data) {
        super(R.layout.item_service_child_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.ServiceChildBean item) {
        LinearLayout bgLl = helper.getView(R.id.ll_item_service_child_goods_bg);
        // The second value of the four-value array is 20 only at position 0, so the first row gets
        // extra top spacing and later rows get none. Each row keeps 20 at the bottom.
        ViewSizeUtil.configViewInLinearLayout(
                bgLl,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{30, helper.getLayoutPosition() == 0 ? 20 : 0, 30, 20});
        TextView nameTv = helper.getView(R.id.tv_item_service_child_goods_name);
        ViewSizeUtil.configViewInLinearLayout(
                nameTv,
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 0, 15, 0}, null, 28, R.color.color_ff333333);
        // The name is shown bold at size 28, which sets it apart from the smaller grey quantity
        // beside it.
        nameTv.setText(item.getItemName());
        TextUtils.textBold(nameTv);

        TextView numTv = helper.getView(R.id.tv_item_service_child_goods_num);
        ViewSizeUtil.configViewInLinearLayout(
                numTv,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, null, 22, R.color.color_ff999999);
        // The quantity is prefixed with "x"; a quantity of 2 shows as "x2".
        numTv.setText("x"+item.getQuantity());
    }
}
