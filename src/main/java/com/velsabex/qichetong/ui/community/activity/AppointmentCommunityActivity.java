/*
 * Lets the user pick one community and hands it back to the caller. When communityType is 1, the
 * list comes from an intent extra and the confirm button is shown. Otherwise a location fix from
 * BaiDuMapUtil triggers a presenter request with the coordinates and the user's logic id, and the
 * reply is parsed in getTcboCommunitySuccess. The adapter callback keeps at most one item flagged
 * through setPanDun, and onClick returns that item with result code 124. mAppointmentCommunitList
 * is the list the adapter shows, so every change to it is followed by notifyDataSetChanged.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.model.community.AppointmentCommunityBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.community.AppointmentCommunityPresenter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentCommunityAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.AppointmentCommunityView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentCommunityActivity extends BaseMvpActivity<AppointmentCommunityPresenter> implements AppointmentCommunityView, View.OnClickListener {

    private List<AppointmentCommunityBean> mAppointmentCommunitList = new ArrayList<>();

    private TextView mTvBt;

    private LocationClient mLocationClient;
    //当前定位
    private double mCurrentLantitude = ConstantQuantity.CurrentLantitude;
    private double mCurrentLongitude = ConstantQuantity.CurrentLongitude;

    private AppointmentCommunityAdapter mAppointmentCommunityAdapter;

    @Override
    protected AppointmentCommunityPresenter createPresenter() {
        return new AppointmentCommunityPresenter(this);
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_appointment_community);
    }

    @Override
    protected void bindViews() {
        initTitleBar();

        initRecyclerViewNew();

        commonTitle.setText("社区选择");

        mTvBt = (TextView) get(R.id.tv_appointment_community_bt);

        ViewInitUtil.initEmptyView(mHptvEmpty, "暂无社区");

        //定位
        try {
            // The whole setup sits in one try block, so if the LocationClient constructor throws,
            // mLocationClient stays null and processLogic takes its no-client branch.
            LocationClient.setAgreePrivacy(true);
            //声明LocationClient类
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            // This listener only records the coordinates and sends no request; the request is sent
            // from the second BaiDuMapUtil in processLogic.
            new BaiDuMapUtil(AppointmentCommunityActivity.this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation currentLocation, CityBean mCityBean, MyLocationConfiguration mCurrentConfiguration) {
                    mCurrentLantitude = currentLocation.getLatitude();
                    mCurrentLongitude = currentLocation.getLongitude();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Any value other than 1, including the default 0 when the extra is missing, takes the
        // nearby path.
        if (getIntent().getIntExtra("communityType", 0) == 1) {//最近使用的社区
            // The list is expected whenever communityType is 1, because addAll needs a non-null
            // collection.
            List<AppointmentCommunityBean> appointmentCommunitList = (List<AppointmentCommunityBean>) getIntent().getSerializableExtra("appointmentCommunitList");

            mAppointmentCommunitList.addAll(appointmentCommunitList);
            if (mAppointmentCommunitList.size() > 0) {
                mHptvEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                mHptvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // The adapter is created in setViews, which therefore has to run before this method.
            mAppointmentCommunityAdapter.notifyDataSetChanged();
            mTvBt.setVisibility(View.VISIBLE);
        } else {//附近的社区
            // The two request callbacks close this dialog. Without a location client it closes at once.
            LoadDialogUtils.createLoadingDialog(AppointmentCommunityActivity.this).show();

            mTvBt.setVisibility(View.GONE);

            if (mLocationClient != null) {
                // Every location fix calls getTcboCommunity, so repeated fixes send repeated
                // requests; because each success clears the list first, results replace earlier
                // ones instead of piling up.
                new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                    @Override
                    public void onLocationListener(BDLocation currentLocation, CityBean mCityBean, MyLocationConfiguration mCurrentConfiguration) {
                        mCurrentLantitude = currentLocation.getLatitude();
                        mCurrentLongitude = currentLocation.getLongitude();

                        getTcboCommunity();
                    }
                });
            } else {
                LoadDialogUtils.closeDialog();
            }

        }
    }

    @Override
    protected void setViews() {


        // The button is full width and 90 high, with 60/30 side and vertical margins, white
        // 36-size text, and centred content.
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 90, new int[]{60, 30, 60, 30}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAppointmentCommunityAdapter = new AppointmentCommunityAdapter(mAppointmentCommunitList, new AppointmentCommunityAdapter.OnAppointmentCommunityItemClickListener() {
            @Override
            public void onCheckedChanged(int position) {

                // Makes the choice single: with three items, tapping position 1 sets the flags to
                // false, true, false.
                for (int i = 0; i < mAppointmentCommunitList.size(); i++) {
                    if (i == position) {
                        mAppointmentCommunitList.get(i).setPanDun(true);
                    } else {
                        mAppointmentCommunitList.get(i).setPanDun(false);
                    }
                }

                // Redraws every row so the item that was previously checked shows as unchecked.
                mAppointmentCommunityAdapter.notifyDataSetChanged();

            }
        });

        recyclerView.setAdapter(mAppointmentCommunityAdapter);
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
    public void onStop() {
        // Stops location updates whenever the activity leaves the foreground; the null check
        // covers the case where construction failed in bindViews.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onStop();
    }


    /**
     * Builds a body like {"startlng":lng,"startlat":lat,"logicid":id}; if a put throws
     * JSONException, no request is sent and the loading dialog stays open.
     */
    private void getTcboCommunity() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startlng", mCurrentLongitude);
            jsonObject.put("startlat", mCurrentLantitude);
            jsonObject.put("logicid", SharedPreferencesUtil.getUserLogicId());

            mvpPresenter.getTcboCommunity(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_appointment_community_bt:
                boolean isP = false;
                int keNum = 0;
                // The loop keeps the last flagged index. With the single-choice callback, at most
                // one item is flagged, so flags false, true, false give keNum 1.
                for (int i = 0; i < mAppointmentCommunitList.size(); i++) {
                    if (mAppointmentCommunitList.get(i).isPanDun()) {
                        isP = true;
                        keNum = i;
                    }
                }
                if (isP) {
                    Intent intent = new Intent();
                    intent.putExtra("appointmentCommunity", "成功");
                    intent.putExtra("appointmentCommunitBean", mAppointmentCommunitList.get(keNum));
                    // The caller recognises this result by code 124, the "成功" marker and the
                    // serialized bean.
                    setResult(124, intent);
                    finish();
                } else {
                    MyToast.showToastSHORT("请先选择社区");
                }


                break;
        }
        // Click tracking runs for every click, after the switch has finished.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void getTcboCommunitySuccess(String result) {
        // The dialog is closed before any parsing, so it goes away even if the reply cannot be
        // parsed.
        LoadDialogUtils.closeDialog();
        // The list is cleared up front, so a non-200 status or a parse error leaves it empty.
        mAppointmentCommunitList.clear();
        mAppointmentCommunityAdapter.notifyDataSetChanged();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            // Only status 200 fills the list; any other status shows the server's "mes" text as a
            // toast.
            if (jsonObject.optInt("status") == 200) {
                JSONArray auditlist = jsonObject.getJSONArray("data");
                for (int i = 0; i < auditlist.length(); i++) {
                    JSONObject auditinfoDate = auditlist.getJSONObject(i);
                    // 获取Json数据
                    AppointmentCommunityBean communityBean = new AppointmentCommunityBean();
                    communityBean.setName(auditinfoDate.optString("cName"));
                    // The address and the description are concatenated with no separator between
                    // them.
                    communityBean.setAddress(auditinfoDate.optString("cAddress") + auditinfoDate.optString("cDesc"));
                    communityBean.setDistance(auditinfoDate.optString("distance"));
                    communityBean.setId(auditinfoDate.optString("cId"));
                    communityBean.setDefaultFlag(auditinfoDate.optInt("defaultFlag"));

                    // The branch below decides the final value: true when communityType is 1 and
                    // false otherwise. Requests are made only on the nearby path, so parsed items
                    // normally end up false.
                    communityBean.setActivityType(true);
                    if (getIntent().getIntExtra("communityType", 0) == 1) {//最近使用的社区
                        communityBean.setActivityType(true);
                    } else {//附近的社区
                        communityBean.setActivityType(false);
                    }
                    mAppointmentCommunitList.add(communityBean);
                }
                mAppointmentCommunityAdapter.notifyDataSetChanged();
                // The empty view and the list are switched on the final size, the same way as on
                // the recent-list path.
                if (mAppointmentCommunitList.size() > 0) {
                    mHptvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    mHptvEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes") + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTcboCommunityError() {
        // A failed request only dismisses the dialog; the list and the empty view keep their
        // previous state.
        LoadDialogUtils.closeDialog();
    }
}
