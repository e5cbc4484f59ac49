/*
 * Binds each wash slot to a cell showing its start time with "起", its end time with "止", and a
 * status line. A status of "1" shows the booked count while it is below maxSlotNum, or "预约已满" at
 * or above it; any other status, null included, shows "空闲可约".
 */
package com.velsabex.qichetong.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.washcarbeauty.WashCarSlotTimeBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class WashCarSlotTimeQuickAdapter extends BaseQuickAdapter<WashCarSlotTimeBean> {

    /**
     * Booking limit per slot, set once per adapter.
     */
    private int maxSlotNum;

    public WashCarSlotTimeQuickAdapter (List<WashCarSlotTimeBean> data, int maxSlotNum) {
      super(R.layout.wash_car_slot_item, data);
      this.maxSlotNum = maxSlotNum;
    }
    @Override
    protected void convert(BaseViewHolder helper, WashCarSlotTimeBean item) {
        TextView minTime = helper.getView(R.id.min_time);
        ScreenSizeUtil.configView(minTime,mContext, 200, 40, null, null,28, R.color.text_color_ffffff);
        ScreenSizeUtil.setViewLetterSpacing(minTime, 0.1f);
        minTime.setText(item.getMinTime() + "起");

        TextView maxTime = helper.getView(R.id.max_time);
        ScreenSizeUtil.configView(maxTime,mContext, 200, 40, null, null,28, R.color.text_color_ffffff);
        ScreenSizeUtil.setViewLetterSpacing(maxTime, 0.1f);
        maxTime.setText(item.getMaxTime() + "止");

        TextView status = helper.getView(R.id.status);
        // The text color passed here is overridden below by the status branch, which sets its own
        // color.
        ScreenSizeUtil.configView(status,mContext, 200, 80, null, null,32, R.color.bg_color_1296db);
        if ("1".equals(item.getStatus())) {
            //已预约人数
            status.setTextColor(mContext.getResources().getColor(R.color.bg_color_db5712));
            // Example: with maxSlotNum 5, a slot count of 3 shows "已预约:3" and a count of 5 shows
            // "预约已满".
            if (item.getSlotNum() < this.maxSlotNum) {
                status.setText("已预约:" + item.getSlotNum());
            } else {
                status.setText("预约已满");
            }
        } else {
            status.setTextColor(mContext.getResources().getColor(R.color.bg_color_1296db));
            status.setText("空闲可约");
        }
    }
}
