/*
 * Binds each insured order record to a row of car number, holder name, status with a right arrow,
 * company logo and name, estimated price, and date with its icon, followed by a bottom spacer
 * view. Each view gets its numbers from a ViewSizeUtil call on every bind before any text is set.
 * Only the text views receive data from the bean; the image views are only sized here.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insured;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredOrderListBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuredOrderListAdapter extends BaseQuickAdapter<InsuredOrderListBean> {

    public InsuredOrderListAdapter(List<InsuredOrderListBean> data) {
        super(R.layout.item_insured_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuredOrderListBean bean) {
        //车牌号
        TextView carNumTextView = holder.getView(R.id.tv_item_insured_order_carnum);
        ViewSizeUtil.configViewInLinearLayout(carNumTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 30, 20}, null, 30, R.color.color_000000);
        carNumTextView.setText(bean.getCarNum());
        //姓名
        TextView nameTextView = holder.getView(R.id.tv_item_insured_order_name);
        // Name and company are the only views given width 0 plus the extra 1.0F argument; the
        // other text views use WRAP_CONTENT.
        ViewSizeUtil.configViewInLinearLayout(nameTextView, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 30, 0}, null, 30, R.color.color_000000);
        nameTextView.setText(bean.getName());
        //订单状态
        TextView stateTextView = holder.getView(R.id.tv_item_insured_order_state);
        ViewSizeUtil.configViewInLinearLayout(stateTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 15, 0}, null, 30, R.color.color_000000);
        // The status string is shown exactly as the bean provides it, with no mapping here.
        stateTextView.setText(bean.getStatus());
        //订单状态 --> 右箭头
        ImageView imageView = holder.getView(R.id.iv_item_insured_order_right);
        // The arrow and logo only get sizes; no image is assigned in this method.
        ViewSizeUtil.configViewInLinearLayout(imageView, 15, 28, new int[]{0, 0, 30, 0}, null);
        //公司Logo
        ImageView logoImageView = holder.getView(R.id.iv_item_insured_order_company);
        ViewSizeUtil.configViewInLinearLayout(logoImageView, 50, 50, new int[]{30, 15, 20, 15}, null);
        //公司名称
        TextView companyTextView = holder.getView(R.id.tv_item_insured_order_company);
        ViewSizeUtil.configViewInLinearLayout(companyTextView, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 30, 0}, null, 30, R.color.color_000000);
        companyTextView.setText(bean.getCompany());
        //预估价
        TextView priceTextView = holder.getView(R.id.tv_item_insured_order_price);
        ViewSizeUtil.configViewInLinearLayout(priceTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 60, 0}, null, 30, R.color.color_000000);
        // The price gets the prefix "¥ ", so a price of 1200 displays as "¥ 1200" and a null price
        // as "¥ null".
        priceTextView.setText("¥ " + bean.getPrice());
        //日期图标
        ImageView dateImageView = holder.getView(R.id.iv_item_insured_order_date);
        ViewSizeUtil.configViewInLinearLayout(dateImageView, 30, 30, new int[]{30, 15, 10, 15}, null);
        //日期
        TextView dateTextView = holder.getView(R.id.tv_item_insured_order_date);
        // Both arrays are null here, unlike the other text views.
        ViewSizeUtil.configViewInLinearLayout(dateTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.color_000000);
        dateTextView.setText(bean.getDate());

        View view = holder.getView(R.id.view_item_insured_order);
        // The spacer uses the two-size overload, taking only a MATCH_PARENT width and a height of
        // 20.
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.MATCH_PARENT, 20);

    }
}
