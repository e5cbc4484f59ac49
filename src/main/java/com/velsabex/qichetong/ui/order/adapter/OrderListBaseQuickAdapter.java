/*
 * Binds each order to a card in a list: order number, coloured status, a nested goods list, a
 * count and total line, and a row of action buttons. convert runs on every bind. It restyles all
 * views, builds a fresh menu list of actions and then uses the order status to choose which
 * buttons are visible. Pay, comment, delete, cancel and refund-rule actions are sent to
 * OnOrderAdapterClickListener. The coupon and invoice actions start activities directly from
 * mContext, and the "more" control opens an OrderMenuPopUpWindow built from the menu list.
 */
package com.velsabex.qichetong.ui.order.adapter;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.OrderBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.ui.mine.activity.coupon.CouponAllActivity;
import com.velsabex.qichetong.ui.mine.activity.order.InvoiceApplyActivity;
import com.velsabex.qichetong.ui.order.view.OrderMenuPopUpWindow;
import com.velsabex.qichetong.ui.view.zqrview.ScanQRView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListBaseQuickAdapter extends BaseQuickAdapter<OrderBean> {
    /**
     * Receives order-level actions; the pay and item-click handlers call it without a null check,
     * while the others check first.
     */
    private OnOrderAdapterClickListener listener;

    public OrderListBaseQuickAdapter(List<OrderBean> data, OnOrderAdapterClickListener listener) {
        super(R.layout.item_order_list, data);
        this.listener = listener;
    }

    public interface OnOrderAdapterClickListener {
        void onItemClick(OrderBean orderBean);

        void onItemPayClick(OrderBean orderBean);

        void onItemDelClick(OrderBean orderBean);

        void onItemGoShopClick(OrderBean orderBean);

        void onItemCommentClick(OrderBean orderBean);

        /**
         * The only callback that takes a goods line rather than the whole order; the nested goods
         * adapter forwards it.
         */
        void onItemRefundRuleClick(OrderGoodsBean orderGoodsBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // A new list is made on every bind, so entries never build up across recycled rows. The
        // "more" click handler reads it at click time, so entries added by the status switch
        // further down are still seen.
        List<String> typeList = new ArrayList<>();
        LinearLayout bgLayout = helper.getView(R.id.ll_item_order_list_bg);
        // Only the first row (layout position 0) gets a top margin of 24, so the gap between cards
        // is set by the bottom margin alone.
        ViewSizeUtil.configViewInLinearLayout(bgLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, helper.getLayoutPosition() == 0 ? 24 : 0, 30, 24}, new int[]{30, 30, 30, 30});
        bgLayout.setBackgroundResource(R.drawable.tab_white_10dp_all);
        TextView numberView = helper.getView(R.id.order_number);
        ViewSizeUtil.configViewInLinearLayout(numberView, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, 24, R.color.color_ff333333);
        numberView.setText("订单编号：" + item.getId());
        TextView statusView = helper.getView(R.id.order_status);
        // Statuses 4 and 8 show the status text in grey, and every other status shows it in
        // orange. The non-short-circuit | only combines two boolean comparisons.
        ViewSizeUtil.configViewInLinearLayout(statusView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 0, 0}, null, 24, ((item.getStatus() == 8) | (item.getStatus() == 4)) ? R.color.color_ff999999 : R.color.color_FF6600);
        statusView.setText("" + item.getStatusName());
        statusView.setGravity(Gravity.RIGHT);
        RecyclerView recyclerView = helper.getView(R.id.goods_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new goods adapter is built for each bind, carrying the order's goods and its status.
        // Only refund-rule clicks from it are forwarded; comment clicks from goods lines do
        // nothing here.
        OrderListGoodsBaseQuickAdapter mGoodsAdapter = new OrderListGoodsBaseQuickAdapter(item.getOrderGoodsBeanList(), item.getStatus(), new OrderListGoodsBaseQuickAdapter.OnGoodsItemListener() {
            @Override
            public void onCommentClick(OrderGoodsBean orderGoodsBean) {

            }

            @Override
            public void onRefundRuleClick(OrderGoodsBean orderGoodsBean) {
                if (listener != null) {
                    listener.onItemRefundRuleClick(orderGoodsBean);
                }
            }
        });
        recyclerView.setAdapter(mGoodsAdapter);
        // Tapping any goods line reports the whole order, not the tapped line.
        mGoodsAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(item);
            }
        });
        TextView orderCountView = helper.getView(R.id.order_count);
        ViewSizeUtil.configViewInLinearLayout(orderCountView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 32, R.color.color_ff333333);
        // The span offsets are shifted by n, the number of digits in the count, so they follow the
        // variable-length number. For a count of 12, n is 2, which gives offsets 10 and 11 for the
        // size spans and 3 for the colour span.
        orderCountView.setText(MyStringUtil.getDifferentSizeAndColorString(
                "共" + item.getCount() + "件商品 合计:  ¥" + item.getTotalAmount(),
                new int[]{24, 20}, new int[]{0, 8 + ("" + item.getCount()).length()}, new int[]{8 + ("" + item.getCount()).length(), 9 + ("" + item.getCount()).length()},
                new int[]{R.color.color_ff333333}, new int[]{0}, new int[]{1 + ("" + item.getCount()).length()}));
        TextUtils.textBold(orderCountView);
        orderCountView.setGravity(Gravity.RIGHT);
        LinearLayout btnLayout = helper.getView(R.id.btn_layout);
        ViewSizeUtil.configViewInLinearLayout(btnLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 28, 0, 0}, null);
        btnLayout.setGravity(Gravity.CENTER_VERTICAL);
        TextView payButton = helper.getView(R.id.order_pay_btn);
        ViewSizeUtil.configViewInLinearLayout(payButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 0, 0}, new int[]{48, 12, 48, 12}, 24, R.color.color_fff24724);
        payButton.setBackgroundResource(R.drawable.line_color_fff24724_round_14dp);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemPayClick(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        TextView invoiceButton = helper.getView(R.id.invoice_btn);
        ViewSizeUtil.configViewInLinearLayout(invoiceButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 0, 0}, new int[]{48, 12, 48, 12}, 24, R.color.color_fff24724);
        invoiceButton.setBackgroundResource(R.drawable.line_color_fff24724_round_14dp);
        invoiceButton.setText("申请发票");
        // The click handler that opens InvoiceApplyActivity with the order id and type is attached
        // only for statuses 1 and 9.
        if (item.getStatus() == 1 || item.getStatus() == 9) {// 申请发票
            invoiceButton.setVisibility(View.GONE);
            invoiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, InvoiceApplyActivity.class);
                    intent.putExtra("orderId", item.getId());
                    intent.putExtra("orderType", item.getType());
                    mContext.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            invoiceButton.setVisibility(View.GONE);
        }
        TextView tvUse = helper.getView(R.id.tv_item_order_use);
        ViewSizeUtil.configViewInLinearLayout(tvUse, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 0, 0}, new int[]{48, 12, 48, 12}, 24, R.color.color_FFFFFF);
        tvUse.setBackgroundResource(R.drawable.tab_ff6600_all_30dp);
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CouponAllActivity.class);
                intent.putExtra("title", "卡券");
                // Order type "0" opens the coupon screen with activityPoi 2, and any other type
                // opens it with 0. Calling equals on the type assumes it is non-null.
                if(item.getType().equals("0")) {
                    intent.putExtra("activityPoi",2);
                }else{
                    intent.putExtra("activityPoi",0);
                }
                mContext.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView tvGoComment = helper.getView(R.id.tv_item_order_go_comment);
        ViewSizeUtil.configViewInLinearLayout(tvGoComment, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 0, 0}, new int[]{48, 12, 48, 12}, 24, R.color.color_FFFFFF);
        tvGoComment.setBackgroundResource(R.drawable.tab_ff6600_all_30dp);
        tvGoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemCommentClick(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView tvMore = helper.getView(R.id.tv_item_order_list_more);
        ViewSizeUtil.configViewInLinearLayout(tvMore, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{0, 10, 25, 10}, 24, R.color.color_666666);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new menu from the current typeList and dispatches on the label
                // text. "取消订单" and "删除订单" both go to onItemDelClick, and "查看推荐码" shows the order's
                // scan code in a ScanQRView.
                new OrderMenuPopUpWindow(mContext, typeList, new OrderMenuPopUpWindow.OnOrderMenuPopUpListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (typeList.get(position)) {
                            case "查看推荐码":
                                new ScanQRView(mContext, "暂仅限推荐使用，不用于消费", item.getScanCode());
                                break;
                            case "取消订单":
                            case "删除订单":
                                if (listener != null) {
                                    listener.onItemDelClick(item);
                                }
                                break;
                        }
                    }
                }).showViewNew(tvMore);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The use button is hidden up front, and only status 1 can show it again.
        tvUse.setVisibility(View.GONE);
        // Each status sets payButton, tvGoComment and tvMore explicitly, because a recycled row
        // would otherwise keep the visibility from its previous order.
        switch (item.getStatus()) {
            case 0:
                payButton.setVisibility(View.VISIBLE);
                payButton.setText("立即支付");
                tvGoComment.setVisibility(View.GONE);
                typeList.add("取消订单");
                tvMore.setVisibility(View.VISIBLE);
                break;
            case 1:
                // The more menu appears for status 1 only when the order has a scan code, and then
                // holds that single entry.
                if (MyStringUtil.isEmpty(item.getScanCode())) {
                    tvMore.setVisibility(View.GONE);
                } else {
                    typeList.add("查看推荐码");
                    tvMore.setVisibility(View.VISIBLE);
                }
                payButton.setVisibility(View.GONE);
                tvGoComment.setVisibility(View.GONE);
                // 商品中是否有 shipping 为 3 的
                boolean carPartsFlag = false;
                // The loop checks every goods line; one line with shipping 3 is enough to show the
                // use button.
                for (int i = 0; i < item.getOrderGoodsBeanList().size(); i++) {
                    if (item.getOrderGoodsBeanList().get(i).getShipping() == 3) {
                        carPartsFlag = true;
                    }
                }
                if (carPartsFlag) {
                    tvUse.setVisibility(View.VISIBLE);
                } else {
                    tvUse.setVisibility(View.GONE);
                }
                break;
            case 9:
                payButton.setVisibility(View.GONE);
                // The comment button shows only when isEvaluateType is true and evaluateStatus is
                // not "1". For example, an evaluable order with status "0" shows it, and one with
                // "1" hides it.
                tvGoComment.setVisibility(item.isEvaluateType() ? (item.getEvaluateStatus().equals("1") ? View.GONE : View.VISIBLE) : View.GONE);
                tvMore.setVisibility(View.GONE);
                break;
            case 4:
            case 8:
                payButton.setVisibility(View.GONE);
                tvGoComment.setVisibility(View.GONE);
                // Statuses 4 and 8 share this branch: the only menu entry is delete.
                typeList.add("删除订单");
                tvMore.setVisibility(View.VISIBLE);
                break;
            // Any status not listed above hides the pay, comment and more controls and leaves the
            // menu list empty.
            default:
                payButton.setVisibility(View.GONE);
                tvGoComment.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
                break;
        }

    }
}
