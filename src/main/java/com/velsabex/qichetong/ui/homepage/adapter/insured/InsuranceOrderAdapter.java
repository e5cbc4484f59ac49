/*
 * Builds each insurance order row from one bean. Two nested containers are sized first, then four
 * text lines show the order number, the model, the plate with the new-car price, and the insurer
 * with the total premium and a status label. The status code is turned into a label by an exact
 * string match before the last line is written. Every view is set on each bind, so a recycled row
 * never keeps an earlier order's text.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insured;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuranceOrderBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuranceOrderAdapter extends BaseQuickAdapter<InsuranceOrderBean> {
    public InsuranceOrderAdapter(List<InsuranceOrderBean> data) {
        super(R.layout.item_insurance_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuranceOrderBean insuranceOrderBean) {
        LinearLayout layout = holder.getView(R.id.ll_item_insurance_order_bg);
        ViewSizeUtil.configViewInLinearLayout(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{30, 15, 30, 15});

        layout = holder.getView(R.id.ll_item_insurance_order);
        ViewSizeUtil.configViewInLinearLayout(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{20, 20, 20, 20});

        TextView textView = holder.getView(R.id.tv_item_insurance_order_id);
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 26, R.color.color_ff333333);
        // If a getter returns null, string concatenation prints the word null after the label
        // rather than leaving it blank.
        textView.setText("订单号: " + insuranceOrderBean.getOrderId());

        textView = holder.getView(R.id.tv_item_insurance_order_brank);
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 26, R.color.color_ff333333);
        textView.setText("品牌型号: " + insuranceOrderBean.getBrandName());

        textView = holder.getView(R.id.tv_item_insurance_order_number);
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 26, R.color.color_ff333333);
        // Plate and new-car price share one line, and the price is appended in Java's default
        // string form followed by 元.
        textView.setText(
                "车牌号: " + insuranceOrderBean.getLicenseNo()
                        + " ,新车价格: " + insuranceOrderBean.getPurchasePrice() + "元");

        // Starts empty, so a code outside 0 to 8 leaves the status part of the last line blank.
        // For example, code 9 ends the line with "状态: " and nothing after it.
        String status = "";
        // Codes are matched as exact strings, so "01" or " 1" fall through. A null status falls
        // through as well, leaving the status empty.
        switch (String.valueOf(insuranceOrderBean.getPolicyStatus())){
            case "0":
                status = "报价失败";
                break;
            case "1":
                status = "报价成功";
                break;
            case "2":
                status = "下发修改";
                break;
            case "3":
                status = "人工审核";
                break;
            case "4":
                status = "核保成功";
                break;
            case "5":
                status = "支付失败";
                break;
            case "6":
                status = "支付成功";
                break;
            case "7":
                status = "承保失败";
                break;
            case "8":
                status = "承保成功";
                break;
        }
        // The first array here is all zeros, where the three lines above end in 10.
        textView = holder.getView(R.id.tv_item_insurance_order_company);
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 26, R.color.color_ff333333);
        // Insurer, premium and the mapped status share the last line. Status code 6, for example,
        // ends it with ",状态: 支付成功".
        textView.setText(
                "保险公司: " + insuranceOrderBean.getCompanyName()
                + " ,总保费: " + insuranceOrderBean.getTotalPremium() + "元"
                + " ,状态: " + status);
    }
}
