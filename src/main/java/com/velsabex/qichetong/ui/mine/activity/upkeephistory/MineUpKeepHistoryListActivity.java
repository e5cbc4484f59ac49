/*
 * Shows the member's maintenance appointment history for one car as a paged, pull-to-refresh list.
 * When CommonUtil.CheckMember gives a non-empty value, SendDataHandler fetches the default car,
 * and setCarInfo then requests page 1. Picking another car in MemberCarListActivity repeats that
 * request. Each request goes through the presenter, whose success callback parses the JSON into
 * mMyAppointmentList and uses the server total to decide whether more pages remain. mPage and
 * mIsLoadMore hold the shared paging state, and refresh, a car change and a successful return from
 * the details screen each reset it.
 */
package com.velsabex.qichetong.ui.mine.activity.upkeephistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.MyAppointmentBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.mine.upkeephistory.MineUpKeepHistoryListPresenter;
import com.velsabex.qichetong.ui.community.activity.MyAppointmentDetailsActivity;
import com.velsabex.qichetong.ui.mine.adapter.upkeephistorylist.UpKeepHistoryQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.CarInfoNewView2;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.upkeephistory.MineUpKeepHistoryListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, receiving the list success and error callbacks, and as the click
 * listener for the car header.
 */
public class MineUpKeepHistoryListActivity extends BaseMvpActivity<MineUpKeepHistoryListPresenter> implements MineUpKeepHistoryListView, View.OnClickListener {
    private CarInfoNewView2 carInfoView;
    /**
     * Car whose history is listed; it stays null until the default car arrives or one is picked,
     * and while it is null the request sends an empty carErpkey.
     */
    private MemberCarBean carBean;
    /**
     * Rows shown by the adapter; only a page-1 reply clears it, and later pages append to it.
     */
    private List<MyAppointmentBean> mMyAppointmentList = new ArrayList<>();
    private UpKeepHistoryQuickAdapter mUpKeepHistoryQuickAdapter;
    /**
     * Next page to request, starting at 1; it is raised only after a successful reply whose
     * running count is still below the server total.
     */
    private int mPage = 1;
    /**
     * Whether a pull-up should fetch; it turns false once the last page has arrived, and
     * onLoadmore then only ends the spinner.
     */
    private boolean mIsLoadMore;

    @Override
    protected MineUpKeepHistoryListPresenter createPresenter() {
        return new MineUpKeepHistoryListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.mine_upkeep_history_list_layout);
    }

    /**
     * 控件对象初始化
     */
    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        carInfoView = (CarInfoNewView2) get(R.id.car_info_view);
        commonTitle.setText("我的保养");
        initRecyclerViewNew();

        //初始化emptyview
        ViewInitUtil.initEmptyView(mHptvEmpty, "很抱歉，还没有您的保养信息。");
    }

    /**
     * 逻辑处理代码写此方法内
     *
     * @param savedInstanceState
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Only a member gets the car header and a default-car lookup; otherwise the header is
        // hidden and no list request starts from here.
        if (!MyStringUtil.isEmpty(CommonUtil.CheckMember(this))) {
            new SendDataHandler(MineUpKeepHistoryListActivity.this, new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onError() {

                }

                @Override
                public void onSuccess(String result) {
                    JSONObject object;
                    try {
                        object = new JSONObject(result);
                        // Without a defaultCar key the header is hidden and the server's mes text
                        // is shown; carBean stays null, so no list request starts from this
                        // branch.
                        if (object.has("defaultCar")) {
                            carBean = MyJsonUtils.getMemberCar(object.getJSONObject("defaultCar"));
                            setCarInfo();
                        } else {
                            carInfoView.setVisibility(View.GONE);
                            ToastUtils.showToast(object.optString("mes"));
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            });
            carInfoView.setVisibility(View.VISIBLE);
        } else {
            carInfoView.setVisibility(View.GONE);
        }

    }

    /**
     * 控件对象赋值、list、arr长度确定好
     */
    @Override
    protected void setViews() {
        // The adapter is built on mMyAppointmentList, and each later change to that list is
        // followed by notifyDataSetChanged. setListener uses this adapter, so this method must run
        // before it.
        mUpKeepHistoryQuickAdapter = new UpKeepHistoryQuickAdapter(mMyAppointmentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mUpKeepHistoryQuickAdapter);
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
    }

    /**
     * 控件事件监听
     */
    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging with page 1, load-more enabled and a normal footer in
                // place of any NoMoretFooter; the rows themselves are cleared when the page-1
                // reply arrives.
                mPage = 1;
                mIsLoadMore = true;
                springView.setFooter(new MyDefaultFooter(MineUpKeepHistoryListActivity.this));
                getMyMaintenanceList();
            }

            @Override
            public void onLoadmore() {
                if (mIsLoadMore) {
                    getMyMaintenanceList();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });

        carInfoView.setOnClickListener(this);

        mUpKeepHistoryQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(MineUpKeepHistoryListActivity.this, MyAppointmentDetailsActivity.class);
                // Position i indexes mMyAppointmentList directly, and request code 129 is matched
                // in onActivityResult.
                intent.putExtra("cid", mMyAppointmentList.get(i).getcId());
                intent.putExtra("cOrderId", mMyAppointmentList.get(i).getcOrderId());
                startActivityForResult(intent, 129);
            }
        });

    }

    private void getMyMaintenanceList() {
        // The presenter is rebuilt when its view reference is null, so that its callbacks reach
        // this activity.
        if (null == mvpPresenter.mvpView) {
            mvpPresenter = createPresenter();
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("carErpkey", carBean == null ? "" : carBean.getCarErpkey());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("page", mPage);
            // Pages hold 10 items. With a total of 23, page 1 gives 10 rows and mPage 2, page 2
            // gives 20 rows and mPage 3, and page 3 reaches 23, which ends paging.
            jsonObject.put("pageSize", 10);

            mvpPresenter.getMyMaintenanceList(this, jsonObject.toString());
            // The loading dialog opened here is closed by both onGetMyMaintenanceListSuccess and
            // onGetMyMaintenanceListError.
            LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * Does nothing without a car; otherwise it shows the car in the header and restarts paging
     * from page 1 for that car.
     */
    public void setCarInfo() {
        if (carBean != null) {//已查询到车辆
            carInfoView.setCarInfo(carBean);
            mPage = 1;
            mIsLoadMore = true;
            springView.setFooter(new MyDefaultFooter(this));
            getMyMaintenanceList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {// 选择当前车辆
                // onClick opens MemberCarListActivity with request code 1, and a result of 1
                // carries the chosen car, which replaces carBean and reloads the list.
                if (resultCode == 1) {// 重新查询车辆信息
                    carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");// 获取解析后的新默认车辆
                    setCarInfo();
                }
                break;
            }
            case 129:
                // A details screen that returns 130 with appointmentMaintenance set to 成功 only
                // resets paging state and the footer; no fetch is made here, so the next pull
                // requests page 1 again.
                if (resultCode == 130 && data.getStringExtra("appointmentMaintenance").equals("成功")) {
                    mPage = 1;
                    mIsLoadMore = true;
                    springView.setFooter(new com.velsabex.qichetong.ui.view.MyDefaultFooter(this));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_info_view:
                Intent intent1 = new Intent(this, MemberCarListActivity.class);
                // isResule asks the car list to send back the chosen car, and case 1 of
                // onActivityResult receives it.
                intent1.putExtra("isResule", true);  //是否返回车辆信息
                startActivityForResult(intent1, 1);
                break;
        }
        // Runs for every click, after the switch, to report the click to Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGetMyMaintenanceListSuccess(String s) {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
        // A page-1 reply replaces the whole list, so rows are cleared before parsing, even when
        // the reply then carries an error status.
        if (mPage == 1) {
            mMyAppointmentList.clear();
            mUpKeepHistoryQuickAdapter.notifyDataSetChanged();
        }

        try {
            JSONObject jo = new JSONObject(s);
            if (jo.optInt("status") == 200) {
                JSONArray jsonArray = jo.getJSONArray("data");
                // optString turns missing item fields into empty strings. getJSONArray throws when
                // data or careOrderDetailList is absent, and the catch then ends parsing with the
                // rows added so far kept, but without the notify, visibility or paging steps
                // below.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MyAppointmentBean myAppointmentBean = new MyAppointmentBean();

                    myAppointmentBean.setcId(jsonObject.optString("cId"));
                    myAppointmentBean.setcOrderId(jsonObject.optString("cOrderId"));
                    myAppointmentBean.setcNumber(jsonObject.optString("cNumber"));//预约单编号
                    myAppointmentBean.setcOrderStatus(jsonObject.optString("cOrderStatus"));//预约单状态
                    myAppointmentBean.setcOrderStatusDisp(jsonObject.optString("cOrderStatusDisp"));//预约单状态（显示）
                    myAppointmentBean.setcServiceSiteName(jsonObject.optString("cServiceSiteName"));
                    myAppointmentBean.setcCommunityName(jsonObject.optString("cCommunityName"));
                    myAppointmentBean.setcCommunityadd(jsonObject.optString("cCommunityadd"));
                    myAppointmentBean.setcAppointmentTimeStr(jsonObject.optString("cAppointmentTimeStr"));
                    myAppointmentBean.setcServiceType(jsonObject.optString("cServiceType"));
                    myAppointmentBean.setcWorkHouse(jsonObject.optString("cWorkHouse"));
                    myAppointmentBean.setAppointmentDate(jsonObject.optString("appointmentDate"));
                    myAppointmentBean.setTimeSlot(jsonObject.optString("timeSlot"));
                    myAppointmentBean.setcAppointmentName(jsonObject.optString("cAppointmentName"));
                    myAppointmentBean.setcAddress(jsonObject.optString("cAddress"));
                    myAppointmentBean.setcAppointmentMobile(jsonObject.optString("cAppointmentMobile"));
                    myAppointmentBean.setcServiceAddressDetail(jsonObject.optString("cServiceAddressDetail"));
                    myAppointmentBean.setcInspectorPhone(jsonObject.optString("cInspectorPhone"));
                    myAppointmentBean.setcInspectorName(jsonObject.optString("cInspectorName"));
                    myAppointmentBean.setcCreatetimeStr(jsonObject.optString("cCreatetimeStr"));
                    myAppointmentBean.setcOrderWorkStatusDisp(jsonObject.optString("cOrderWorkStatusDisp"));

                    List<MyAppointmentBean.MyAppointmentPicBean> myAppointmentPicList = new ArrayList<>();
                    JSONArray picJsonArray = jsonObject.getJSONArray("careOrderDetailList");
                    // The picture list is set only when the array has entries; an empty array
                    // leaves the bean's list as it was when the bean was created.
                    if (picJsonArray.length() > 0) {
                        for (int j = 0; j < picJsonArray.length(); j++) {
                            JSONObject picJsonObject = picJsonArray.getJSONObject(j);
                            MyAppointmentBean.MyAppointmentPicBean myAppointmentPicBean = new MyAppointmentBean.MyAppointmentPicBean();
                            myAppointmentPicBean.setTitle(picJsonObject.optString("cName"));
                            myAppointmentPicBean.setImg(picJsonObject.optString("cImg"));
                            myAppointmentPicList.add(myAppointmentPicBean);
                        }
                        myAppointmentBean.setMyAppointmentPicList(myAppointmentPicList);
                    }
                    mMyAppointmentList.add(myAppointmentBean);
                }

                mUpKeepHistoryQuickAdapter.notifyDataSetChanged();
                // Visibility follows the whole accumulated list, not just this page, so an empty
                // later page still keeps earlier rows on screen.
                if (mMyAppointmentList.size() > 0) {
                    springView.setVisibility(View.VISIBLE);
                    mHptvEmpty.setVisibility(View.GONE);
                } else {
                    springView.setVisibility(View.GONE);
                    mHptvEmpty.setVisibility(View.VISIBLE);
                }

                // A reply without a total is treated as the last page.
                if (jo.has("total")) {
                    if (mMyAppointmentList.size() < jo.optInt("total")) {
                        mPage++;
                    } else {
                        springView.setFooter(new NoMoretFooter(this));
                        mIsLoadMore = false;
                    }
                } else {
                    springView.setFooter(new NoMoretFooter(this));
                    mIsLoadMore = false;
                }
            } else {
                // A non-200 status only shows the mes text; mPage and mIsLoadMore stay unchanged,
                // so the same page can be requested again.
                MyToast.showToastSHORT(jo.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMyMaintenanceListError() {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
    }
}
