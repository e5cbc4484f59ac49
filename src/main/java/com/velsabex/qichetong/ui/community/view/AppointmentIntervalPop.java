/*
 * Shows a bottom pop for choosing an appointment slot. It has a row of day tabs built from the
 * list passed in, a grid of that day's time slots and a confirm button. Both grids draw from lists
 * held by this class, so each click changes the flag objects in place and then calls
 * notifyDataSetChanged on the matching adapter. The constructor builds everything in initView and
 * only then calls show. Confirming hands the chosen slot's timeslot string to
 * OnAppointmentIntervalPopListener.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentIntervalTitleBean;
import com.velsabex.qichetong.model.community.AppointmentTimeBean;
import com.velsabex.qichetong.ui.community.adapter.AppointmentIntervalAdapter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentIntervalTitleGvAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约时间段选择的Pop
 */

public class AppointmentIntervalPop extends NewBasePopupWindow {

    private Context mContext;
    /**
     * Source data with one entry per tab. Its order sets the tab order and gives the index used
     * when a tab is clicked.
     */
    private List<AppointmentTimeBean> mAppointmentTimeList;
    private OnAppointmentIntervalPopListener mOnAppointmentIntervalPopListener;


    /**
     * Tab beans built from mAppointmentTimeList in the same order, so tab position i always maps
     * to mAppointmentTimeList.get(i).
     */
    private List<AppointmentIntervalTitleBean> mAppointmentIntervalTitleList = new ArrayList<>();
    private AppointmentIntervalTitleGvAdapter mAppointmentIntervalTitleGvAdapter;

    private AppointmentIntervalAdapter mAppointmentIntervalAdapter;
    /**
     * Backing list of the slot adapter. It holds the same TimeBean objects as the selected day, so
     * setting a click flag here also changes that day's beans. It is refilled in place and never
     * replaced, because the adapter keeps this instance.
     */
    private List<AppointmentTimeBean.TimeBean> mTimeList = new ArrayList<>();

    public AppointmentIntervalPop(Context context, List<AppointmentTimeBean> appointmentTimeList, OnAppointmentIntervalPopListener onAppointmentIntervalPopListener) {
        super();
        mContext = context;
        mAppointmentTimeList = appointmentTimeList;
        mOnAppointmentIntervalPopListener = onAppointmentIntervalPopListener;
        initView();
        show();
    }

    private void initView() {
        // Makes one tab per day and marks only the first as selected, so three days give the flags
        // true, false, false.
        for (int i = 0; i < mAppointmentTimeList.size(); i++) {
            AppointmentIntervalTitleBean appointmentIntervalTitleBean = new AppointmentIntervalTitleBean();
            appointmentIntervalTitleBean.setTitle(mAppointmentTimeList.get(i).getTimeType());
            if (i == 0) {
                appointmentIntervalTitleBean.setType(true);
            } else {
                appointmentIntervalTitleBean.setType(false);
            }
            mAppointmentIntervalTitleList.add(appointmentIntervalTitleBean);
        }

        // Starts on the first day's slots to match the preselected tab. This needs a non-empty
        // list, since get(0) throws IndexOutOfBoundsException otherwise.
        mTimeList.addAll(mAppointmentTimeList.get(0).getShiDuan());

        LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.popup_appointment_interval, null);

        LinearLayout llBackground = view.findViewById(R.id.ll_pop_appointment_interval_bg);
        ViewSizeUtil.configViewInLinearLayout(llBackground, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);

        TextView tvTitle = view.findViewById(R.id.tv_pop_appointment_interval_title);
        ViewSizeUtil.configViewInRelativeLayout(tvTitle, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 22, 30, 22}, null, 32, R.color.color_ff333333, new int[]{RelativeLayout.CENTER_IN_PARENT});
        TextUtils.textBold(tvTitle);


        ImageView ivFinsh = view.findViewById(R.id.iv_pop_appointment_interval_finish);
        ViewSizeUtil.configViewInRelativeLayout(ivFinsh, 48, 48, new int[]{30, 22, 30, 22}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // The close icon only dismisses and calls no listener, so closing without confirming
        // reports nothing to the caller.
        ivFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        MyGridView mgvTitle = view.findViewById(R.id.mgv_pop_appointment_interval_title);
        ViewSizeUtil.configViewInLinearLayout(mgvTitle, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 16, 30, 0}, null);
        mgvTitle.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mgvTitle.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mgvTitle.setSelector(R.color.transparent);
        mAppointmentIntervalTitleGvAdapter = new AppointmentIntervalTitleGvAdapter(mContext, mAppointmentIntervalTitleList);
        mgvTitle.setAdapter(mAppointmentIntervalTitleGvAdapter);
        // mAppointmentIntervalAdapter is assigned further down in this method, which finishes
        // before any click can reach this listener.
        mgvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Swaps the slot grid to the clicked day. Slot flags live on the beans, so a slot
                // picked on day 0 still shows as picked after opening day 1 and going back to day
                // 0.
                mTimeList.clear();
                mTimeList.addAll(mAppointmentTimeList.get(position).getShiDuan());
                mAppointmentIntervalAdapter.notifyDataSetChanged();
                // Single selection: only the clicked tab keeps its flag, and every other tab is
                // reset.
                for (int i = 0; i < mAppointmentIntervalTitleList.size(); i++) {
                    if (i == position) {
                        mAppointmentIntervalTitleList.get(i).setType(true);
                    } else {
                        mAppointmentIntervalTitleList.get(i).setType(false);
                    }
                }
                mAppointmentIntervalTitleGvAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        mgvTitle.setSelector(new ColorDrawable(0));

        GridView mgvView = view.findViewById(R.id.mgv_pop_appointment_interval);
        ViewSizeUtil.configViewInLinearLayout(mgvView, LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f, new int[]{30, 36, 30, 40}, null);
        mgvView.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(40));
        mgvView.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        mgvView.setSelector(R.color.transparent);
        mAppointmentIntervalAdapter = new AppointmentIntervalAdapter(mContext, mTimeList);
        mgvView.setAdapter(mAppointmentIntervalAdapter);
        mgvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps at most one flagged slot in the visible list. Clicking position 2 of five
                // leaves the flags false, false, true, false, false.
                for (int i = 0; i < mTimeList.size(); i++) {
                    if (i == position) {
                        mTimeList.get(i).setClick(true);
                    } else {
                        mTimeList.get(i).setClick(false);
                    }
                }
                mAppointmentIntervalAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        TextView tvQueDing = view.findViewById(R.id.tv_pop_appointment_interval_queding);
        ViewSizeUtil.configViewInLinearLayout(tvQueDing, LinearLayout.LayoutParams.MATCH_PARENT, 82, new int[]{40, 20, 40, 20}, null, 32, R.color.color_FFFFFF);
        tvQueDing.setGravity(Gravity.CENTER);
        tvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the slots on screen are scanned, so a slot flagged on another day is
                // ignored. If several are flagged, the last one wins.
                String timeslot = "";
                for (int i = 0; i < mTimeList.size(); i++) {
                    if (mTimeList.get(i).isClick()) {
                        timeslot = mTimeList.get(i).getTimeslot();
                    }
                }

                // With nothing picked, the pop stays open and shows a toast, and the listener is
                // not called.
                if (MyStringUtil.isEmpty(timeslot)) {
                    MyToast.showToastSHORT("请您先选择预约时间");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The listener is optional, and on success the pop is not dismissed here.
                if (mOnAppointmentIntervalPopListener != null) {
                    mOnAppointmentIntervalPopListener.onQueDing(timeslot);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The handler only records the click. Giving the card a listener makes it take taps on
        // itself.
        llBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Assigned before setView passes the inflated root to the base class.
        gravity = Gravity.BOTTOM;
        setView(mContext, view);
    }

    public interface OnAppointmentIntervalPopListener {
        void onQueDing(String timeslot);
    }
}
