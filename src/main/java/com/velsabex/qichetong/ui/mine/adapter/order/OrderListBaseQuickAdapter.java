/*
 * Renders each order as a card showing its number, status, a nested list of its goods, a
 * count-and-total line and a row of action buttons. Each bind builds a fresh
 * OrderListGoodsBaseQuickAdapter for the order's goods and passes it the order status. Goods-row
 * taps and comment taps from that inner adapter are forwarded to the OnOrderAdapterClickListener,
 * with the order id added to comment taps. Pay taps also go to the listener. The invoice and
 * QR-code buttons act on their own, by starting InvoiceApplyActivity or building a ScanQRView.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.OrderBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.ui.mine.activity.order.InvoiceApplyActivity;
import com.velsabex.qichetong.ui.view.zqrview.ScanQRView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class OrderListBaseQuickAdapter extends BaseQuickAdapter<OrderBean> {

    /**
     * Receives every order-level callback; the click handlers call it without a null check, so the
     * constructor must be given a non-null listener.
     */
    private OnOrderAdapterClickListener listener;

    public OrderListBaseQuickAdapter(List<OrderBean> data, OnOrderAdapterClickListener onItemClickListener) {
        super(R.layout.order_list_item, data);
        this.listener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean item) {
        RelativeLayout root_view = helper.getView(R.id.root_view);
        // The second entry of the first array is 32 only at layout position 0, so only the first
        // card gets extra space above it; the other cards get 0 there.
        ViewSizeUtil.configViewInLinearLayout(root_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, helper.getLayoutPosition() == 0 ? 32 : 0, 28, 28}, new int[]{18, 18, 18, 30});
        root_view.setBackgroundResource(R.drawable.bg_color_fff7f7f7_round_10dp);

        TextView order_number = helper.getView(R.id.order_number);
        ViewSizeUtil.configViewInRelativeLayout(order_number, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.bg_color_000000, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        order_number.setText("订单编号：" + item.getId());

        TextView order_status = helper.getView(R.id.order_status);
        // RIGHT_OF order_number together with ALIGN_PARENT_RIGHT confines the status between the
        // order number and the right edge, so a long status cannot overlap the number.
        ViewSizeUtil.configViewInRelativeLayout(order_status, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 0, 0}, null, 26, R.color.color_fff24724, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.RIGHT_OF}, new int[]{RelativeLayout.TRUE, R.id.order_number});
        order_status.setText("" + item.getStatusName());
        order_status.setGravity(Gravity.RIGHT);

        RecyclerView goods_list_recycler_view = helper.getView(R.id.goods_list_recycler_view);
        ViewSizeUtil.configViewInRelativeLayout(goods_list_recycler_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 0}, new int[]{0, 20, 0, 0}, new int[]{RelativeLayout.BELOW}, new int[]{R.id.order_number});
        goods_list_recycler_view.setBackgroundResource(R.drawable.bg_color_fff7f7f7_line_ffeeeeee_only_top);
        goods_list_recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter is built on every bind, so a recycled card always shows the goods
        // and status of the order now bound. The final item is captured so a comment tap can pass
        // item.getId() along with the goods bean.
        OrderListGoodsBaseQuickAdapter goodsBaseQuickAdapter = new OrderListGoodsBaseQuickAdapter(item.getOrderGoodsBeanList(), item.getStatus(), new OrderListGoodsBaseQuickAdapter.OnGoodsItemListener() {
            @Override
            public void onCommentClick(OrderGoodsBean goodsBean) {
                listener.onItemCommentClick(goodsBean, item.getId());
            }
        });
        goods_list_recycler_view.setAdapter(goodsBaseQuickAdapter);
        // A tap on any goods row reports the whole order through onItemClick; the row position is
        // ignored.
        goodsBaseQuickAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(item);
            }
        });

        TextView order_count = helper.getView(R.id.order_count);
        ViewSizeUtil.configViewInRelativeLayout(order_count, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.bg_color_000000, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.BELOW}, new int[]{RelativeLayout.TRUE, R.id.goods_list_recycler_view});
        String countAndMoney = "共" + item.getCount() + "件商品 总计：¥" + item.getTotalAmount();
        // The span offsets depend on how many digits the count has. For a count of 3, "共3" is 2
        // characters and "件商品 总计：" takes indices 2 to 8, so len+8 = 9 is the index of "¥". The two
        // size ranges are 0 to 9 and 9 to 10, and the colour range is 0 to 2.
        order_count.setText(MyStringUtil.getDifferentSizeAndColorString(countAndMoney, new int[]{24, 20}, new int[]{0, ("" + item.getCount()).length() + 8}, new int[]{("" + item.getCount()).length() + 8, ("" + item.getCount()).length() + 8 + 1}, new int[]{R.color.color_ff333333}, new int[]{0}, new int[]{("" + item.getCount()).length() + 1}));

        LinearLayout btn_layout = helper.getView(R.id.btn_layout);
        ViewSizeUtil.configViewInRelativeLayout(btn_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.BELOW}, new int[]{RelativeLayout.TRUE, R.id.order_count});
        btn_layout.setGravity(Gravity.RIGHT);

        TextView order_pay_btn = helper.getView(R.id.order_pay_btn);
        ViewSizeUtil.configViewInLinearLayout(order_pay_btn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 28, 0, 0}, new int[]{30, 8, 24, 8}, 24, R.color.color_fff24724);
        order_pay_btn.setBackgroundResource(R.drawable.line_color_fff24724_round_14dp);
        // The click listener is attached for every status, but it can only fire while the button
        // is visible, which the switch below decides.
        order_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemPayClick(item);
            }
        });
        // Only status 0 shows the pay button. Every other status sets GONE explicitly, because a
        // recycled view may still be visible from an earlier bind.
        switch (item.getStatus()) {
            case 0:
                order_pay_btn.setVisibility(View.VISIBLE);
                order_pay_btn.setText("立即支付");
                break;
            default:
                order_pay_btn.setVisibility(View.GONE);
                break;
        }

        TextView invoice_btn = helper.getView(R.id.invoice_btn);
        ViewSizeUtil.configViewInLinearLayout(invoice_btn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 28, 0, 0}, new int[]{30, 8, 24, 8}, 24, R.color.color_fff24724);
        invoice_btn.setBackgroundResource(R.drawable.line_color_fff24724_round_14dp);
        invoice_btn.setText("申请发票");
        // The invoice button appears for status 1 or 9. Tapping it opens InvoiceApplyActivity with
        // the order's id and type as the "orderId" and "orderType" extras.
        if (item.getStatus() == 1 || item.getStatus() == 9) {
            invoice_btn.setVisibility(View.VISIBLE);
            invoice_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, InvoiceApplyActivity.class);
                    intent.putExtra("orderId", item.getId());
                    intent.putExtra("orderType", item.getType());
                    mContext.startActivity(intent);
                }
            });
        } else {
            invoice_btn.setVisibility(View.GONE);
        }
        TextView show_scan_code = helper.getView(R.id.show_scan_code);
        ViewSizeUtil.configViewInLinearLayout(show_scan_code, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 28, 0, 0}, new int[]{30, 8, 24, 8}, 24, R.color.color_fff24724);
        show_scan_code.setBackgroundResource(R.drawable.line_color_fff24724_round_14dp);
        show_scan_code.setText("查看二维码");
        // The QR button needs both a non-empty scan code and status 1. Either failing hides it,
        // which also clears any visibility left over from a recycled view.
        if (!MyStringUtil.isEmpty(item.getScanCode()) && item.getStatus() == 1) {
            show_scan_code.setVisibility(View.VISIBLE);
            show_scan_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a ScanQRView from the context, a fixed caption and this order's scan
                    // code. The reference is not used after construction.
                    ScanQRView scanQRView = new ScanQRView(mContext, "暂仅限推荐使用，不用于消费", item.getScanCode());
                }
            });
        } else {
            show_scan_code.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host screen. The three methods report a goods-row tap, a pay-button tap,
     * and a comment tap together with its order id.
     */
    public interface OnOrderAdapterClickListener {
        void onItemClick(OrderBean orderBean);

        void onItemPayClick(OrderBean orderBean);

        void onItemCommentClick(OrderGoodsBean orderGoodsBean, String orderId);
    }
}
