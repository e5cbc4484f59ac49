/*
 * Binds one repayment notice per row: the period, the amount in red, the due date, the bank with a
 * card number passed through MyStringUtil.addSpeaceByCredit, and the order number. Each is styled
 * in code through ViewSizeUtil. Two links report back through OnLeaseRepaymentListener with the
 * row's layout position: 查看详情, visible only when item.isType() is true, and 全部账单, always visible.
 * The listener has to map that position to its own data.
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
import com.velsabex.qichetong.model.mine.lease.LeaseRepaymentBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 履约（还款）通知：每行显示期数、金额、还款日、还款银行卡和单号；
 * "查看详情"只在 type 为 true（订单状态 "1"）时显示，"全部账单"总是显示。
 */
public class LeaseRepaymentAdapter extends BaseQuickAdapter<LeaseRepaymentBean> {

    /**
     * Both link clicks call this without a check, so the constructor must receive a non-null
     * listener.
     */
    private OnLeaseRepaymentListener mListener;

    public LeaseRepaymentAdapter(List<LeaseRepaymentBean> data, OnLeaseRepaymentListener listener) {
        super(R.layout.item_lease_repayment, data);
        this.mListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LeaseRepaymentBean item) {
        LinearLayout ll_item_lease_repayment_bg = helper.getView(R.id.ll_item_lease_repayment_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_item_lease_repayment_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 20}, new int[]{30, 24, 30, 24});

        TextView tv_item_lease_repayment_qishu = helper.getView(R.id.tv_item_lease_repayment_qishu);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_repayment_qishu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 28, R.color.color_ff333333);
        tv_item_lease_repayment_qishu.setText(item.getQiShu());

        TextView tv_item_lease_repayment_price = helper.getView(R.id.tv_item_lease_repayment_price);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_repayment_price, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 32, R.color.color_E44033);
        tv_item_lease_repayment_price.setText("¥" + item.getPrice());

        TextView tv_item_lease_repayment_date = helper.getView(R.id.tv_item_lease_repayment_date);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_repayment_date, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 24, R.color.color_ff484848);
        tv_item_lease_repayment_date.setText("还款日:  " + item.getDate());

        TextView tv_item_lease_repayment_bank = helper.getView(R.id.tv_item_lease_repayment_bank);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_repayment_bank, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 24, R.color.color_ff484848);
        // The bank name and the formatted card number are separated by two spaces. The spacing
        // inside the number is left to addSpeaceByCredit.
        tv_item_lease_repayment_bank.setText("还款银行卡:  " + item.getBank() + "  " + MyStringUtil.addSpeaceByCredit(item.getPayNum()));

        TextView tv_item_lease_repayment_number = helper.getView(R.id.tv_item_lease_repayment_number);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_repayment_number, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 24, R.color.color_ff484848);
        tv_item_lease_repayment_number.setText("单号:  " + item.getNumber());

        TextView tv_item_lease_repayment_see = helper.getView(R.id.tv_item_lease_repayment_see);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_repayment_see, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 10}, null, 24, R.color.color_6A98F6);
        tv_item_lease_repayment_see.setText("查看详情");
        // Visibility is set on every bind because holders are recycled, and a row that once hid
        // the link could otherwise keep it hidden. GONE means the link takes no space when
        // isType() is false.
        tv_item_lease_repayment_see.setVisibility(item.isType() ? View.VISIBLE : View.GONE);
        tv_item_lease_repayment_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so a row that moved after binding reports
                // where it is now. It counts positions in the RecyclerView layout, including any
                // header views the adapter shows.
                mListener.onSeeClick(helper.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tv_item_lease_repayment_see_all = helper.getView(R.id.tv_item_lease_repayment_see_all);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_repayment_see_all, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 0}, null, 24, R.color.color_6A98F6);
        tv_item_lease_repayment_see_all.setText("全部账单");
        tv_item_lease_repayment_see_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same layout position as the details link. This link is never hidden, so
                // it fires for every row.
                mListener.onSeeAllClick(helper.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Both methods receive a layout position, not an index already checked against the data list.
     */
    public interface OnLeaseRepaymentListener {
        /**
         * 查看详情
         */
        void onSeeClick(int position);

        /**
         * 全部账单
         */
        void onSeeAllClick(int position);
    }
}
