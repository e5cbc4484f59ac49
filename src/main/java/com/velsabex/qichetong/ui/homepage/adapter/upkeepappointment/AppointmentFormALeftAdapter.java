/*
 * Binds the left, fixed column of the appointment grid, with one adviser name per row. Each cell
 * uses AppointmentFormView's head width and the same content height as the slot cells. That keeps
 * the name rows level with the adviser slot rows built by AppointmentFormARightAdapter.
 */
package com.velsabex.qichetong.ui.homepage.adapter.upkeepappointment;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.upkeepappointment.AppointmentAdviserBean;
import com.velsabex.qichetong.ui.homepage.view.upkeepappointment.AppointmentFormView;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class AppointmentFormALeftAdapter extends BaseQuickAdapter<AppointmentAdviserBean> {

    public AppointmentFormALeftAdapter(List<AppointmentAdviserBean> data) {
        super(R.layout.appointment_form_left_itme_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder mHolder, AppointmentAdviserBean mData) {

        TextView mLeftView = mHolder.getView(R.id.left_container);
        ScreenSizeUtil.configView(mLeftView, mContext, AppointmentFormView.headWidth, AppointmentFormView.contentHeight, null, null, 24, R.color.text_color_4D4D4D);
        // Only the employee name is shown; the bean's slot list is used by the right-hand adapter.
        mLeftView.setText(mData.getEmployeeName());
    }
}
