/*
 * Binds CarSellIntentionOrderBean orders as rounded white cards. Each card shows the order number
 * and status, a car picture with brand, model and deposit, and up to two action buttons. Button
 * visibility is worked out from the status string and the scan code on every bind. Each branch
 * sets visibility explicitly, so a recycled card never keeps the previous order's buttons. Tapping
 * the QR button opens a ScanQRView for the scan code of the order bound at that moment.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.CarSellIntentionOrderBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.ScanQRView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarSellIntentionOrderListAdapter extends BaseQuickAdapter<CarSellIntentionOrderBean> {
    public CarSellIntentionOrderListAdapter(List<CarSellIntentionOrderBean> data) {
        super(R.layout.item_car_sell_intention_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSellIntentionOrderBean item) {
        RelativeLayout rootView = helper.getView(R.id.root_view);
        // Only the card at layout position 0 gets 32 in the second array entry, and every other
        // card gets 0 there.
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{28,helper.getLayoutPosition()==0?32:0,28,28},new int[]{18,18,18,30});
        rootView.setBackgroundResource(R.drawable.bg_ffffff_round_10);
        HavePicTextView orderNumber = helper.getView(R.id.order_number);
        ViewSizeUtil.configViewInRelativeLayout(orderNumber,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        orderNumber.setView(HavePicTextView.PicType.Left,23,27,26,R.color.color_b7b7b7);
        orderNumber.setImageResource(R.drawable.intention_order_icon);
        orderNumber.setText("单号："+item.getOrderId());
        TextView orderStatus = helper.getView(R.id.order_status);
        // The TRUE anchor pairs with ALIGN_PARENT_RIGHT, which refers to no sibling. RIGHT_OF
        // order_number keeps a long status from overlapping the order number.
        ViewSizeUtil.configViewInRelativeLayout(orderStatus,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,0,0,0},null,26,R.color.color_fff24724,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.RIGHT_OF},new int[]{RelativeLayout.TRUE,R.id.order_number});
        orderStatus.setText(item.getStatusName()+"");
        orderStatus.setGravity(Gravity.RIGHT);
        ImageView pic = helper.getView(R.id.car_pic);
        // The picture sits below order_number, and btn_layout is later placed below car_pic, so
        // the button row always follows the 173-high picture.
        ViewSizeUtil.configViewInRelativeLayout(pic,173,173,new int[]{0,20,20,0},null,new int[]{RelativeLayout.BELOW},new int[]{R.id.order_number});
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(item.getcImg()),pic);
        TextView carName = helper.getView(R.id.car_brand);
        ViewSizeUtil.configViewInLinearLayout(carName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,0,0},null,28,R.color.color_000000);
        carName.setText(item.getBrandName()+"");
        TextView carInfo = helper.getView(R.id.car_info);
        ViewSizeUtil.configViewInLinearLayout(carInfo,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,15,30,0},null,24,R.color.color_b7b7b7);
        carInfo.setText(item.getModelName()+"");
        carInfo.setSingleLine(false);
        TextView subscriptionMoney = helper.getView(R.id.subscription_money);
        ViewSizeUtil.configViewInLinearLayout(subscriptionMoney,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,30,0},null,36,R.color.color_fff24724);
        // If getAmount returns 500, the text is 订金: 500元.
        TextStyleUtil textStyleUtil = new TextStyleUtil("订金: "+item.getAmount() +"元");
        textStyleUtil.changeTextSize(new int[]{24},new int[]{0},new int[]{2});
        subscriptionMoney.setText(textStyleUtil.getBuilder());
        LinearLayout btnLayout = helper.getView(R.id.btn_layout);
        ViewSizeUtil.configViewInRelativeLayout(btnLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{RelativeLayout.BELOW},new int[]{R.id.car_pic});
        // Right gravity pushes whichever buttons are visible to the right edge of the card.
        btnLayout.setGravity(Gravity.RIGHT);
        TextView payBtn = helper.getView(R.id.order_pay_btn);
        ViewSizeUtil.configViewInLinearLayout(payBtn,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,28,0,0},new int[]{30,8,24,8},24,R.color.color_fff24724);
        payBtn.setBackgroundResource(R.drawable.line_color_fff24724_round_14dp);
        payBtn.setOnClickListener(view ->{
        });
        // Only status "0" shows the pay button, labelled 立即支付, and every other value hides it. A
        // switch on a String calls hashCode on it, so a null status throws NullPointerException
        // here.
        switch (item.getStatus()){
            case "0":
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("立即支付");
                break;
            default:
                payBtn.setVisibility(View.GONE);
                break;
        }
        TextView showScanCode = helper.getView(R.id.show_scan_code);
        ViewSizeUtil.configViewInLinearLayout(showScanCode,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,28,0,0},new int[]{30,8,24,8},24,R.color.color_fff24724);
        showScanCode.setBackgroundResource(R.drawable.line_color_fff24724_round_14dp);
        showScanCode.setText("查看二维码");
        // The QR button is hidden when the scan code is empty or the status is "1".
        // "1".equals(...) returns false rather than throwing for a null status.
        if (MyStringUtil.isEmpty(item.getScanCode())||"1".equals(item.getStatus())){
            showScanCode.setVisibility(View.GONE);
        } else {
            showScanCode.setVisibility(View.VISIBLE);
            // The listener is set again on each visible bind, so it captures the current item's
            // scan code. When the button is hidden, a listener from an earlier bind stays
            // attached, but a GONE view receives no taps.
            showScanCode.setOnClickListener(view ->{
                new ScanQRView(mContext,"暂仅限推荐使用，不用于消费",item.getScanCode());
            });
        }
    }
}
