/*
 * Lets the user pick one appointment time slot from slots grouped under titles. The intent
 * supplies a list of AppointmentTimeBean; each one gives a title through getTimeType and its slots
 * through getShiDuan. The top grid shows the titles with the first one marked. The bottom grid
 * shows the slots of the marked title, and tapping a title swaps that slot list in place. Tapping
 * a slot with status 1 makes it the only clicked slot, and the confirm button returns its timeslot
 * string with result code 128.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.community.AppointmentIntervalTitleBean;
import com.velsabex.qichetong.model.community.AppointmentTimeBean;
import com.velsabex.qichetong.ui.community.adapter.AppointmentIntervalAdapter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentIntervalTitleGvAdapter;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class AppointmentIntervalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built in the same order as mAppointmentTimeList, so a title-grid position indexes both
     * lists.
     */
    private List<AppointmentIntervalTitleBean> mAppointmentIntervalTitleList = new ArrayList<>();
    private AppointmentIntervalTitleGvAdapter mAppointmentIntervalTitleGvAdapter;

    /**
     * The slot adapter holds this same instance, so its contents are replaced in place and the
     * list is never reassigned.
     */
    private List<AppointmentTimeBean.TimeBean> mTimeList = new ArrayList<>();
    private AppointmentIntervalAdapter mAppointmentIntervalAdapter;

    /**
     * This list must be present and non-empty, because processLogic iterates it and reads index 0.
     */
    private List<AppointmentTimeBean> mAppointmentTimeList;

    private LinearLayout mLlTitle;
    private TextView mTvTitle;
    private MyGridView mMyGridView;
    private MyGridView mGvInterval;
    private TextView mTvBt;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_appointment_interval);
    }

    @Override
    protected void bindViews() {
        mAppointmentTimeList = (List<AppointmentTimeBean>) getIntent().getSerializableExtra("appointmentTimeList");

        initTitleBarLeft();
        commonTitle.setText("预约时间");

        mLlTitle = (LinearLayout) get(R.id.ll_appointment_interval_title);
        mTvTitle = (TextView) get(R.id.tv_appointment_interval_title);
        mMyGridView = (MyGridView) get(R.id.mgv_appointment_interval_title);
        mGvInterval = (MyGridView) get(R.id.mgv_appointment_interval);
        mTvBt = (TextView) get(R.id.tv_appointment_interval_bt);

        ViewInitUtil.getFocus(commonTitle);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both adapters are assigned only in setViews, so that method has to run first. With three
        // time types, the flags come out true, false, false.
        for (int i = 0; i < mAppointmentTimeList.size(); i++) {
            AppointmentIntervalTitleBean mAppointmentIntervalTitleBean = new AppointmentIntervalTitleBean();
            mAppointmentIntervalTitleBean.setTitle(mAppointmentTimeList.get(i).getTimeType());
            if (i == 0) {
                mAppointmentIntervalTitleBean.setType(true);
            } else {
                mAppointmentIntervalTitleBean.setType(false);
            }
            mAppointmentIntervalTitleList.add(mAppointmentIntervalTitleBean);
        }
        mAppointmentIntervalTitleGvAdapter.updateListView(mAppointmentIntervalTitleList);


        // The first title is marked, so the first group's slots are shown at start.
        mTimeList.addAll(mAppointmentTimeList.get(0).getShiDuan());

        mAppointmentIntervalAdapter.updateListView( mTimeList);
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mLlTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{56, 40, 56, 40}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32, 0, 32, 0}, null, 36, R.color.color_ff484848);
        TextUtils.textBold(mTvTitle);

        ViewSizeUtil.configViewInLinearLayout(mMyGridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 0, 54, 0}, null);
        mMyGridView.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mMyGridView.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mAppointmentIntervalTitleGvAdapter = new AppointmentIntervalTitleGvAdapter(mContext, mAppointmentIntervalTitleList);
        mMyGridView.setAdapter(mAppointmentIntervalTitleGvAdapter);

        ViewSizeUtil.configViewInLinearLayout(mGvInterval, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32, 46, 32, 78}, null);
        mGvInterval.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvInterval.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(34));
        mAppointmentIntervalAdapter = new AppointmentIntervalAdapter(this, mTimeList);
        mGvInterval.setAdapter(mAppointmentIntervalAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 82, new int[]{34, 30, 34, 30}, null, 32, R.color.color_FFFFFF);
        TextUtils.textBold(mTvBt);
        mTvBt.setGravity(Gravity.CENTER);

        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The slot list is refilled in place so the adapter created over mTimeList sees
                // the new slots.
                mTimeList.clear();
                mTimeList.addAll(mAppointmentTimeList.get(position).getShiDuan());

                mAppointmentIntervalAdapter.notifyDataSetChanged();

                // Marks only the tapped title, in the same way as the initial build.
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
        mGvInterval.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only slots with status 1 can be picked; taps on any other slot change nothing,
                // but they are still tracked.
                if (mTimeList.get(position).getStatus() == 1) {

                    // Clears every other flag in the shown group: tapping slot 2 of four gives
                    // false, false, true, false.
                    for (int i = 0; i < mTimeList.size(); i++) {
                        if (i == position) {
                            mTimeList.get(i).setClick(true);

                        } else {
                            mTimeList.get(i).setClick(false);
                        }
                    }
                    mAppointmentIntervalAdapter.notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(this);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_appointment_interval_bt:
                String timesStr = "";
                // Only the currently shown slots are scanned. Click flags stay on the slot beans,
                // so a slot picked under one title and left there by switching titles is not seen
                // here.
                for (int i = 0; i < mTimeList.size(); i++) {
                    if (mTimeList.get(i).isClick()) {
                        timesStr = mTimeList.get(i).getTimeslot();
                    }
                }
                // timesStr stays empty when no shown slot is flagged, so the user is asked to
                // choose first.
                if (MyStringUtil.isEmpty(timesStr)) {
                    MyToast.showToastSHORT("请您先选择预约时间");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("timeslot", timesStr);
                    // The caller reads the chosen slot from the "timeslot" extra under result code
                    // 128.
                    setResult(128, intent);
                    finish();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
