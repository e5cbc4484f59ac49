/*
 * Binds each shop block of an order-details screen and nests a vertical list of that shop's goods
 * inside it. On every bind, convert builds a fresh OrderDetailsGoodsBaseQuickAdapter over the
 * shop's goods list and the stored order status, then wires its callbacks back out. Row taps,
 * refund-rule taps and after-sale taps go to the OnOrderDetailShopListener, while confirm-receipt
 * calls go to the separate OnOrderDetailsListener. Both listener fields are read when a tap
 * happens, not when convert runs, so setting them later still reaches rows already on screen.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.OrderDetailShopBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class OrderDetailsShopQuickAdapter extends BaseQuickAdapter<OrderDetailShopBean> {

    public interface OnOrderDetailsListener {
        void onConfirmReceiptClick(OrderGoodsBean bean);
    }
    /**
     * Target for forwarded confirm-receipt callbacks. It stays null unless
     * setOnOrderDetailsListener is called.
     */
    private OnOrderDetailsListener onOrderDetailsListener;
    private OnOrderDetailShopListener listener;
    private int orderStatus;
    public interface OnOrderDetailShopListener   {
        void onItemRefundRuleClick(OrderGoodsBean orderGoodsBean);
        void onItemAfterSaleClickClick(OrderGoodsBean orderGoodsBean);
        void onItemClick(OrderGoodsBean orderGoodsBean);
    }
    /**
     * Takes the listener up front, along with the order status that every nested goods adapter
     * receives.
     */
    public OrderDetailsShopQuickAdapter(List<OrderDetailShopBean> datas, int orderStatus,OnOrderDetailShopListener listener) {
        super(R.layout.order_detail_shop_item,datas);
        this.listener = listener;
        this.orderStatus = orderStatus;
    }

    /**
     * Leaves listener null and orderStatus at 0. orderStatus has no setter, so nested adapters
     * built under this constructor always get 0.
     */
    public OrderDetailsShopQuickAdapter(List<OrderDetailShopBean> data) {
        super(R.layout.order_detail_shop_item,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailShopBean item) {

        ViewSizeUtil.configViewInLinearLayout((RelativeLayout) helper.getView(R.id.root_view),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,0},
                new int[]{34,18,34,0});
        //商店
        HavePicTextView shopView = helper.getView(R.id.shop_view);
        ViewSizeUtil.configViewInRelativeLayout(shopView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                //当shopView隐藏时间隔
                new int[]{0,0,0,18},new int[]{0,0,0,18},new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        // The shop header gets its icon, text size and colour here. Its image is hidden when the
        // shop picture URL is empty, and the whole header is then set to GONE a few lines below.
        shopView.setView(HavePicTextView.PicType.Left,36,36,26, R.color.bg_color_000000);
        if(MyStringUtil.isEmpty(item.getShopPicUrl())) shopView.getImageView().setVisibility(View.GONE);
        else  shopView.getImageView().setVisibility(View.VISIBLE);
        //店铺图片
        ImageLoaderUtils.displayImage(item.getShopPicUrl(),shopView.getImageView());
        //店铺名
        shopView.setText(""+item.getShopName());
        shopView.setGravity(Gravity.LEFT);
        //隐藏shopView
        shopView.setVisibility(View.GONE);
        RecyclerView rv = helper.getView(R.id.recycler_view);
        // Places the goods list below the shop header by its id.
        ViewSizeUtil.configViewInRelativeLayout(rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.BELOW}, new int[]{R.id.shop_view});
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // A new goods adapter is built on every bind, so a recycled shop row never keeps the goods
        // of the shop it held before.
        OrderDetailsGoodsBaseQuickAdapter orderDetailsShopGoodsBaseQuickAdapter = new OrderDetailsGoodsBaseQuickAdapter(item.getOrderGoodsBeanList(), orderStatus);
        rv.setAdapter(orderDetailsShopGoodsBaseQuickAdapter);
        // Turning off nested scrolling leaves scrolling to the outer list instead of the inner
        // list handling the gesture itself.
        rv.setNestedScrollingEnabled(false);
        orderDetailsShopGoodsBaseQuickAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the inner list and indexes the same goods list the inner
                // adapter was built on.
                if(listener != null)
                    listener.onItemClick(item.getOrderGoodsBeanList().get(position));
            }
        });
        // Forwards the goods adapter's three callbacks unchanged. Each one is guarded against its
        // target listener being null.
        orderDetailsShopGoodsBaseQuickAdapter.setListener(new OrderDetailsGoodsBaseQuickAdapter.OnOrderDetailsListener() {
            @Override
            public void onConfirmReceiptClick(OrderGoodsBean bean) {
                if(onOrderDetailsListener != null) {
                    onOrderDetailsListener.onConfirmReceiptClick(bean);
                }
            }

            @Override
            public void onRefundRuleClick(OrderGoodsBean bean) {
               if(listener != null){
                   listener.onItemRefundRuleClick(bean);
               }
            }

            @Override
            public void onAfterSaleClick(OrderGoodsBean bean) {
                if(listener != null){
                    listener.onItemAfterSaleClickClick(bean);
                }
            }
        });

    }

    public void setOnOrderDetailsListener(OnOrderDetailsListener onOrderDetailsListener) {
        this.onOrderDetailsListener = onOrderDetailsListener;
    }

    /**
     * Replaces the main listener. The nested click handlers read this field at tap time, so rows
     * already bound use it too.
     */
    public void setListener(OnOrderDetailShopListener listener) {
        this.listener = listener;
    }
}
