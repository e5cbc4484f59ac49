/*
 * Binds one time-slot cell in the adviser appointment grid, where each item is a status string.
 * The cell takes the grid's shared content width and height from AppointmentFormView. A value of
 * "1" shows "已预约" in color_db5712, and any other value, including null, leaves the cell blank.
 */
package com.velsabex.qichetong.ui.homepage.adapter.upkeepappointment;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.view.upkeepappointment.AppointmentFormView;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class AdviserSlotTimeQuickAdapter extends BaseQuickAdapter<String> {

    public AdviserSlotTimeQuickAdapter(List<String> data) {
        super(R.layout.item_adviser_slot_time,data);
    }

    @Override
    protected void convert(BaseViewHolder mHolder, String mData) {

        TextView mAppointmentView = mHolder.getView(R.id.appointment_view);
        // Using AppointmentFormView's content size makes every slot cell the same width and
        // height, so columns line up across adviser rows.
        ScreenSizeUtil.configView(mAppointmentView, mContext, AppointmentFormView.contentWidth, AppointmentFormView.contentHeight, null, null, 24, R.color.bg_color_1296db);
        // "1" 表示该时段已被预约
        if ("1".equals(mData)) {
            mAppointmentView.setTextColor(mContext.getResources().getColor(R.color.bg_color_db5712));
            mAppointmentView.setText("已预约");
        } else {
            // Color and text are reset explicitly because holders are reused. Without this branch,
            // a recycled cell could still show "已预约" for a free slot.
            mAppointmentView.setTextColor(mContext.getResources().getColor(R.color.bg_color_1296db));
            mAppointmentView.setText("");
        }
    }
}
