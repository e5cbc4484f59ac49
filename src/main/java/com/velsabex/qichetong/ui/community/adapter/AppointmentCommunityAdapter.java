/*
 * Binds each community entry into a row of a quick adapter, showing the name in bold and a
 * "distance km | address" line under it. A check box shows the entry's selected state but cannot
 * be tapped. Taps on the whole row go to the listener passed in the constructor, which receives
 * the row's current layout position. The check box is redrawn from the bean on every bind, so
 * changing the selection means updating the bean and rebinding the row.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentCommunityBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AppointmentCommunityAdapter extends BaseQuickAdapter<AppointmentCommunityBean> {

    /**
     * The listener must be non-null, because the row click handler calls it without a check.
     */
    public AppointmentCommunityAdapter(List<AppointmentCommunityBean> data, OnAppointmentCommunityItemClickListener mOnAppointmentCommunityItemClickListener) {
        super(R.layout.item_appointment_community, data);

        this.mOnAppointmentCommunityItemClickListener = mOnAppointmentCommunityItemClickListener;
    }

    /**
     * Receives row taps from every bound row. It is set once in the constructor and never
     * replaced.
     */
    private OnAppointmentCommunityItemClickListener mOnAppointmentCommunityItemClickListener;

    /**
     * Runs for each bind, including for recycled rows, so every view property that differs between
     * items is set again here, in both branches.
     */
    @Override
    protected void convert(final BaseViewHolder helper, AppointmentCommunityBean item) {

        LinearLayout llItem = (LinearLayout) helper.getView(R.id.ll_item_appointment_community);
        ViewSizeUtil.configViewInLinearLayout(llItem, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 0}, null);

        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_item_appointment_community);
        ViewSizeUtil.configViewInLinearLayout(checkBox, 40, 40, new int[]{0, 10, 26, 10}, null);

        // Only activity-type entries show a check box. GONE also removes its space, so the name
        // lines up with the row's left edge.
        if (item.isActivityType()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        TextView tvName = (TextView) helper.getView(R.id.tv_item_appointment_community_name);
        ViewSizeUtil.configViewInLinearLayout(tvName, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 12}, null, 32, R.color.color_000000);
        TextUtils.textBold(tvName);
        tvName.setText(item.getName());

        TextView tvAddress = (TextView) helper.getView(R.id.tv_item_appointment_community_address);
        ViewSizeUtil.configViewInLinearLayout(tvAddress, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null, 22, R.color.color_000000);
        // Joins the two values as plain text. For example, a distance of 1.5 and an address "Main
        // Rd" give "1.5km | Main Rd".
        tvAddress.setText(item.getDistance() + "km | " + item.getAddress());

        llItem.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens rather than when the row was
                        // bound, so it stays correct after items above it are inserted or removed.
                        mOnAppointmentCommunityItemClickListener.onCheckedChanged(helper.getLayoutPosition());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
        );

        // The check state comes only from isPanDun, because a recycled row may still hold the
        // previous item's state.
        if (item.isPanDun()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Disabling clicks on the box means a tap falls through to the row, so selection has only
        // one entry point: the listener.
        checkBox.setClickable(false);
    }

    //接口
    public interface OnAppointmentCommunityItemClickListener {
        /**
         * Called with the adapter layout position of the tapped row.
         */
        void onCheckedChanged(int position);
    }

}
