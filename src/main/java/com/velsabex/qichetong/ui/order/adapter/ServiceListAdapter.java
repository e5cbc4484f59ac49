/*
 * Binds each service order into an item_service_list card. The card shows the order number, a
 * status colored by code, a nested list of child service items, the shop name and the amount due.
 * A pay button appears only for status 0. Taps on the card, on any child row and on the pay button
 * all go to OnServiceListClickListener. Card and child-row taps both reach onItemClick with the
 * same order, so either opens that order.
 */
package com.velsabex.qichetong.ui.order.adapter;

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
import com.velsabex.qichetong.model.mine.order.ServiceListBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 服务订单列表适配器
 */

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListBean> {

    /**
     * This listener may be null. Every callback site checks it before calling.
     */
    private OnServiceListClickListener mOnServiceListClickListener;

    public ServiceListAdapter(List<ServiceListBean> data, OnServiceListClickListener onServiceListClickListener) {
        super(R.layout.item_service_list, data);
        mOnServiceListClickListener = onServiceListClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceListBean serviceListBean) {
        final LinearLayout bgLl = helper.getView(R.id.ll_item_service_list_bg);
        // Only the first card gets top spacing of 24, so cards are separated by their 24 bottom
        // spacing alone.
        ViewSizeUtil.configViewInLinearLayout(
                bgLl,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, helper.getLayoutPosition() == 0 ? 24 : 0, 30, 24}, null);

        // A tap anywhere on the card reports the whole order and is then tracked with Sensors.
        bgLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnServiceListClickListener!=null) {
                   mOnServiceListClickListener.onItemClick(serviceListBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView orderNumberTv = helper.getView(R.id.tv_item_servcie_order_number);
        ViewSizeUtil.configViewInLinearLayout(
                orderNumberTv,
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{30, 24, 0, 24}, null, 26, R.color.color_ff333333);
        orderNumberTv.setText("订单编号："+serviceListBean.getOrderId());

        TextView statusTv = helper.getView(R.id.tv_item_servcie_order_status);
        // Status 3 is drawn in grey and every other status in orange, which is the only place the
        // status code changes the text color.
        ViewSizeUtil.configViewInLinearLayout(
                statusTv,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 30, 0}, null, 24, serviceListBean.getStatus()==3?R.color.color_ff999999:R.color.color_FF6600);
        // Concatenating with "" turns the value into a String before it reaches setText.
        statusTv.setText(""+serviceListBean.getStatusStr());

        RecyclerView recyclerView = helper.getView(R.id.item_rv_service_goods_list);
        // A new layout manager and a new child adapter are created on every bind. Rebinding a
        // recycled card therefore replaces the previous order's child list instead of updating it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        // The order's child list is handed straight to the child adapter.
        ServiceChildGoodsAdapter serviceChildGoodsAdapter = new ServiceChildGoodsAdapter(serviceListBean.getServiceChildList());
        recyclerView.setAdapter(serviceChildGoodsAdapter);
        //子级项目点击
        serviceChildGoodsAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnServiceListClickListener!=null) {
                    mOnServiceListClickListener.onItemClick(serviceListBean);
                }
            }
        });

        TextView goodsNumTv = helper.getView(R.id.tv_item_service_shop_name);
        ViewSizeUtil.configViewInLinearLayout(
                goodsNumTv,
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{30, 0, 10, 0}, null, 24, R.color.color_ff999999);
        goodsNumTv.setText("服务门店:  "+serviceListBean.getShopName());

        TextView priceTv = helper.getView(R.id.tv_item_service_price);
        ViewSizeUtil.configViewInLinearLayout(
                priceTv,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 22, 30, 22}, null, 32, R.color.color_ff333333);
        // The total amount is appended exactly as getTotalAmount returns it, with no number
        // formatting, before getDifferentSizeString styles the text.
        priceTv.setText(MyStringUtil.getDifferentSizeString("应付金额:  ￥"+serviceListBean.getTotalAmount(), 22, 0, 8));
        TextUtils.textBold(priceTv);

        LinearLayout bottonLayout = helper.getView(R.id.ll_item_service_list_bottom);
        ViewSizeUtil.configViewInLinearLayout(
                bottonLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right gravity pushes the pay button to the card's right edge.
        bottonLayout.setGravity(Gravity.RIGHT);

        TextView payBtn = helper.getView(R.id.tv_item_service_pay);
        ViewSizeUtil.configViewInLinearLayout(
                payBtn,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24, 0, 30, 30}, new int[]{48, 12, 48, 12}, 24, R.color.color_FFFFFF);

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnServiceListClickListener!=null) {
                    mOnServiceListClickListener.onItemPayClick(serviceListBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both branches are needed because cards are recycled, so a card that once showed the
        // button must hide it again. For example, status 0 shows the button and status 3 hides it.
        if (serviceListBean.getStatus()!=0){
            payBtn.setVisibility(View.GONE);
        }else {
            payBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 服务列表item的点击事件
     */
    public interface OnServiceListClickListener{
        void onItemClick(ServiceListBean serviceListBean);
        void onItemPayClick(ServiceListBean serviceListBean);
    }
}
