/*
 * Binds each bill entry into a fixed row layout. Sizes, spacing, text sizes and colors come from
 * ViewSizeUtil calls rather than from the XML. The item's isType() flag picks one color for the
 * period, date and amount text. The 查看 link opens a LeaseBillSeePop built from the item's costs.
 */
package com.velsabex.qichetong.ui.mine.adapter.lease;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.lease.LeaseAllBillBean;
import com.velsabex.qichetong.ui.mine.view.lease.LeaseBillSeePop;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 全部账单（本期计划 / 历史计划）。每行：期数、还款日、金额；"查看"打开账单明细弹窗。
 * type 为 false（状态 "3"）的行以灰色显示。
 */
public class LeaseAllBillAdapter extends BaseQuickAdapter<LeaseAllBillBean> {

    public LeaseAllBillAdapter(List<LeaseAllBillBean> data) {
        super(R.layout.item_lease_all_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LeaseAllBillBean item) {
        LinearLayout ll_item_lease_all_bill_bg = helper.getView(R.id.ll_item_lease_all_bill_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_item_lease_all_bill_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 2}, new int[]{40, 24, 40, 24});

        // When isType() is true the text is dark, and when it is false the text is grey. The 查看
        // link keeps its own blue in both cases.
        int color = item.isType() ? R.color.color_ff484848 : R.color.color_BFBFBF;

        // Example: period 3 of 12 gives "3/12期". The popup title reuses this string in parentheses
        // as "(3/12期)", which is why it is final.
        final String qiShu = item.getQiShu() + "/" + item.getAllQiShu() + "期";
        TextView tv_item_lease_all_bill_qishu = helper.getView(R.id.tv_item_lease_all_bill_qishu);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_all_bill_qishu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 8}, null, 24, color);
        tv_item_lease_all_bill_qishu.setText(qiShu);

        TextView tv_item_lease_all_bill_date = helper.getView(R.id.tv_item_lease_all_bill_date);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_all_bill_date, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 8}, null, 22, color);
        tv_item_lease_all_bill_date.setText(item.getDate());

        TextView tv_item_lease_all_bill_price = helper.getView(R.id.tv_item_lease_all_bill_price);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_all_bill_price, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 8}, null, 28, color);
        // The price is added after ¥ exactly as the bean returns it, with no number formatting
        // here.
        tv_item_lease_all_bill_price.setText("¥" + item.getPrice());

        TextView tv_item_lease_all_bill_see = helper.getView(R.id.tv_item_lease_all_bill_see);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_all_bill_see, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 22, R.color.color_6A98F6);
        tv_item_lease_all_bill_see.setText("查看");
        // A new listener is set on every bind so the popup uses the item currently shown in this
        // row, not one from an earlier use of the recycled view.
        tv_item_lease_all_bill_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 融资成本、租赁成本、逾期费和本期应还金额
                new LeaseBillSeePop(mContext, "(" + qiShu + ")", item.getFinaCost(), item.getRentalCost(),
                        item.getOverdueAmount(), item.getPrice());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
