/*
 * Lists the service stations passed in as a serializable extra and shows an empty-state view when
 * there are none. Tapping a row returns that station bean under result code 126 and closes the
 * screen.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.community.AppointmentCommunityBean;
import com.velsabex.qichetong.ui.community.adapter.AppointmentStationAdapter;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：选择返回的站点
 */

public class AppointmentStationActivity extends BaseActivity {
    private List<AppointmentCommunityBean> mAppointmentStationList;
    private AppointmentStationAdapter mAppointmentStationAdapter;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_appointment_station);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        initRecyclerViewNew();
        commonTitle.setText("选择服务站点");
        ViewInitUtil.initEmptyView(mHptvEmpty,"暂无服务站");
        // The extra must be present, because size() is called on it without a null check.
        mAppointmentStationList = (List<AppointmentCommunityBean>)getIntent().getSerializableExtra("appointmentStationList");
        // With stations, the list is shown and the empty view hidden; with an empty list, the
        // reverse.
        if(mAppointmentStationList.size() > 0 ){
            mHptvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            mHptvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAppointmentStationAdapter = new AppointmentStationAdapter(mAppointmentStationList);
        recyclerView.setAdapter(mAppointmentStationAdapter);
        mAppointmentStationAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("appointmentStation","成功");
                // The position indexes the same list the adapter was built from, so it matches the
                // tapped row.
                intent.putExtra("appointmentStationBean",(Serializable) mAppointmentStationList.get(position));
                // The caller tells this result apart by code 126 and reads appointmentStation and
                // appointmentStationBean.
                setResult(126,intent);
                finish();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }
}
