/*
 * Fills one row of the pick-up/drop-off history list from a TakeSendCarHistoryBean. For each child
 * view, convert first applies size, margins, text size and color through ViewSizeUtil, then sets
 * its text. The views are the appointment type with a left-hand image, the plate number, the date,
 * a two-color route line, the order status and a one-pixel-high divider.
 */
package com.velsabex.qichetong.ui.homepage.adapter.takesendcar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.takesendcar.TakeSendCarHistoryBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Binds one pick-up/drop-off history row.
 */
public class TakeSendCarHistoryQuickAdapter extends BaseQuickAdapter<TakeSendCarHistoryBean> {

    public TakeSendCarHistoryQuickAdapter(List<TakeSendCarHistoryBean> data) {
        super(R.layout.take_send_car_history_item,data);
    }

    @Override
    protected void convert(BaseViewHolder mHolder, TakeSendCarHistoryBean mData) {
        HavePicTextView mHavePicTextView = mHolder.getView(R.id.hptv_appointment_type);
        ViewSizeUtil.configViewInLinearLayout(mHavePicTextView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{15,50,15,26},null);
        mHavePicTextView.setMarginSize(10);
        mHavePicTextView.setView(HavePicTextView.PicType.Left,8,8,24,R.color.color_ff484848);
        mHavePicTextView.setText(mData.getAppointmentType());
        mHavePicTextView.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        TextView mCarNum = mHolder.getView(R.id.tv_item_take_car_history_car_num);
        ViewSizeUtil.configViewInLinearLayout(mCarNum,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,0,36,10},null,20,R.color.color_ff484848);
        // The plate is shown as given, so a null number would display as the text "null" after the
        // label.
        mCarNum.setText("车牌:  " + mData.getNumber());
        TextView mDate = mHolder.getView(R.id.tv_item_take_car_history_date);
        ViewSizeUtil.configViewInLinearLayout(mDate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,0,36,10},null,20,R.color.color_ff484848);
        // Shows only the first 10 characters, e.g. a "yyyy-MM-dd HH:mm" value is cut to
        // "yyyy-MM-dd". Values shorter than 10 characters clear the text.
        if (!MyStringUtil.isEmpty(mData.getAppointmentTime()) && mData.getAppointmentTime().length() >= 10) {
            mDate.setText("时间:  "+mData.getAppointmentTime().substring(0,10));
        } else {
            mDate.setText("");
        }

        TextView mTakeCarAddress = mHolder.getView(R.id.tv_item_take_car_history_address);
        ViewSizeUtil.configViewInLinearLayout(mTakeCarAddress,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,0,36,10},null,20,R.color.color_FD6151);
        // The start address must be non-null because its length is read to place the spans; a null
        // end address would only appear as the text "null".
        mTakeCarAddress.setText(MyStringUtil.changeColorInDifferentPos(
                "从" + mData.getStartAddress() + "至"
                + mData.getEndAddress()
                , R.color.color_ff484848
                , new int[]{0,mData.getStartAddress().length()+1}
                , new int[]{1,mData.getStartAddress().length()+2}
            )
        );
        TextView mLookOrder = mHolder.getView(R.id.order_stauts);
        ViewSizeUtil.configViewInLinearLayout(mLookOrder,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,0,36,32},null,24,R.color.color_9d9d9f);
        mLookOrder.setText(mData.getOrderStauts());
        // The status is pushed to the right edge of a full-width view, so it sits flush right on
        // the row.
        mLookOrder.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        View mView = mHolder.getView(R.id.view_item_take_car_history);
        // Height 1 with side margins of 36 makes the divider a thin line inset from both edges.
        ViewSizeUtil.configViewInLinearLayout(mView,ViewGroup.LayoutParams.MATCH_PARENT,1,new int[]{36,0,36,0},null);
    }
}
