/*
 * Shows the user's appointments in a RecyclerView. For each MineAppointmentBean, convert styles
 * and fills the TextViews in mine_appointment_item with a kind label, plate number, shop, address,
 * staff, date and time slot. Each row it styles gets the same four-value array of 20s and the same
 * color through ScreenSizeUtil at size 28, while the kind label is size 32 and bold. The staff and
 * time-slot rows are hidden when their text is empty and shown otherwise.
 */
package com.velsabex.qichetong.ui.mine.adapter.mineappointment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.mineappointment.MineAppointmentBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * 我的预约Adapter
 */
public class MineAppointmentQuickAdapter extends BaseQuickAdapter<MineAppointmentBean> {

    public MineAppointmentQuickAdapter(List<MineAppointmentBean> data) {
        super(R.layout.mine_appointment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineAppointmentBean mAppointmentBean) {
        TextView type = holder.getView(R.id.type);
        ScreenSizeUtil.configView(type, mContext, null, new int[]{20, 20, 20, 20}, 32, R.color.text_color_4D4D4D);
        ScreenSizeUtil.textBold(type);
        type.setGravity(Gravity.LEFT);
        // Only the string "0" picks the maintenance label. Any other value, null included, shows
        // the car-wash label, and calling equals on the literal keeps a null type from throwing.
        type.setText("" + ("0".equals(mAppointmentBean.getType()) ? "保养预约" : "洗车预约"));

        TextView car_number = holder.getView(R.id.car_number);
        ScreenSizeUtil.configView(car_number, mContext, null, new int[]{20, 20, 20, 20}, 28, R.color.text_color_4D4D4D);
        car_number.setGravity(Gravity.LEFT);
        car_number.setText("车牌号码 : " + mAppointmentBean.getNumber());

        TextView shop = holder.getView(R.id.shop);
        ScreenSizeUtil.configView(shop, mContext, null, new int[]{20, 20, 20, 20}, 28, R.color.text_color_4D4D4D);
        shop.setGravity(Gravity.LEFT);
        shop.setText("预约门店 : " + mAppointmentBean.getShopName());

        TextView shop_address = holder.getView(R.id.shop_address);
        ScreenSizeUtil.configView(shop_address, mContext, null, new int[]{20, 20, 20, 20}, 28, R.color.text_color_4D4D4D);
        shop_address.setGravity(Gravity.LEFT);
        shop_address.setText("门店地址 : " + mAppointmentBean.getShopAddress());

        TextView person = holder.getView(R.id.person);
        // A hidden row skips styling. The else branch sets VISIBLE again because a recycled holder
        // may have been hidden by an earlier item.
        if (MyStringUtil.isEmpty(mAppointmentBean.getEmployeeName())) {
            person.setVisibility(View.GONE);
        } else {
            ScreenSizeUtil.configView(person, mContext, null, new int[]{20, 20, 20, 20}, 28, R.color.text_color_4D4D4D);
            person.setGravity(Gravity.LEFT);
            person.setVisibility(View.VISIBLE);
            person.setText("服务人员 : " + mAppointmentBean.getEmployeeName());
        }

        TextView time = holder.getView(R.id.time);
        ScreenSizeUtil.configView(time, mContext, null, new int[]{20, 20, 20, 20}, 28, R.color.text_color_4D4D4D);
        time.setGravity(Gravity.LEFT);
        // The date is appended as returned, so a null date prints as the text null; the same holds
        // for the other labelled rows.
        time.setText("预约日期 : " + mAppointmentBean.getAppointmentDate());

        TextView time_slot = holder.getView(R.id.time_slot);
        // Follows the same hide-or-show rule as the staff row, except that the text is set before
        // the row is made visible.
        if (MyStringUtil.isEmpty(mAppointmentBean.getTimeSlot())) {
            time_slot.setVisibility(View.GONE);
        } else {
            ScreenSizeUtil.configView(time_slot, mContext, null, new int[]{20, 20, 20, 20}, 28, R.color.text_color_4D4D4D);
            time_slot.setGravity(Gravity.LEFT);
            time_slot.setText("预约时段 : " + mAppointmentBean.getTimeSlot());
            time_slot.setVisibility(View.VISIBLE);
        }


    }
}
