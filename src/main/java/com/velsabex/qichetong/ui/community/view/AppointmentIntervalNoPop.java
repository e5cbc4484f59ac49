/*
 * Shows a notice popup, built from an inflated layout, with a title and a single button that only
 * closes it. The popup is displayed as soon as the object is constructed. The outside-touch and
 * root-view-touch flags of the base window are both turned off, which leaves the button as the
 * only close action this class wires up.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 间隔期不接受预约弹窗
 */
public class AppointmentIntervalNoPop extends NewBasePopupWindow {
    private Context mContext;
    /**
     * The popup is built and then shown, so creating the object displays it.
     */
    public AppointmentIntervalNoPop(Context context) {
        this.mContext = context;
        configView();
        show();
    }
    private void configView() {
        //实例化contentView
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.popup_appointment_interval_no, null);

        LinearLayout llBg=(LinearLayout)contentView.findViewById(R.id.ll_pop_appointment_interval_no_bg);
        // The panel is full width with 82 in each margin slot, so its content is inset evenly from
        // the screen edges.
        ViewSizeUtil.configViewInLinearLayout(llBg,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{82,82,82,82 },null);

        TextView tvTitle=(TextView)contentView.findViewById(R.id.tv_pop_appointment_interval_no_title);
        ViewSizeUtil.configViewInLinearLayout(tvTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{56,140,56,110},null,32,R.color.color_666666);

        TextView tvBt=(TextView)contentView.findViewById(R.id.tv_pop_appointment_interval_no_bt);
        // Width is MATCH_PARENT, so the 110 side margins set the button's visible width.
        ViewSizeUtil.configViewInLinearLayout(tvBt,ViewGroup.LayoutParams.MATCH_PARENT,72,new int[]{110,0,110,50},null,28,R.color.color_FFFFFF);
        tvBt.setGravity(Gravity.CENTER);
        TextUtils.textBold(tvBt);
        tvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing but close the popup.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both base popup touch flags are set before setView, which is the call that installs the
        // content.
        canOutsideTouchable = false;
        canRootViewTouchable = false;
        //设置contentView
        setView(mContext, contentView);
    }
}
