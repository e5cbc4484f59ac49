/*
 * Shows the signed-in user's appointment records in one paged, pull-to-refresh list with four
 * tabs: mobile car care, business-service car care, road rescue and 4S after-sales. mType holds
 * the current tab. Each tab click resets paging through getNewData, which calls one of three
 * request builders that send JSON with page, pageSize and the stored user id to the presenter. The
 * presenter answers through the view callbacks, which parse rows into MyYuYueBean objects in the
 * shared mMyYuYueList, tag each with an item type for the adapter, and either advance mPage or
 * turn off load-more based on the server total. Tapping a car-care row opens the evaluation screen
 * or the detail screen, and a success result from either one triggers a refresh.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.MyEvaluateBean;
import com.velsabex.qichetong.model.community.MyYuYueBean;
import com.velsabex.qichetong.presenter.community.MyYuYueListPresenter;
import com.velsabex.qichetong.ui.community.adapter.MyYuYueListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.MyYuYueListListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the MVP view for MyYuYueListPresenter and as the click listener for the four tab
 * headers. springView, recyclerView, mHptvEmpty, commonTitle, title and mvpPresenter are inherited
 * fields used throughout.
 */
public class MyYuYueListActivity extends BaseMvpActivity<MyYuYueListPresenter> implements MyYuYueListListView , View.OnClickListener{
    private HavePicTextView mHptvMoveCar; //移动养车
    private HavePicTextView mHptvBusinessServiceCar; //商服养车
    private HavePicTextView mHptvFastHelp; //道路救援
    private HavePicTextView mHptvAfterSale; //4s店
    private MyYuYueListAdapter mMyYuYueListAdapter;//列表适配器


    /**
     * Cleared once a response shows every row is loaded or carries no total. getNewData sets it
     * back to true. While it is false, onLoadmore only ends the pull-up gesture.
     */
    private boolean mIsLoadMore = true; //是否加载更多
    /**
     * Page index starting at 1, sent with each request. A response for page 1 replaces the list
     * and later pages append. It advances only after a successful parse shows that more rows
     * remain.
     */
    private int mPage = 1; //页数
    /**
     * One backing list shared by the adapter and all four tabs, so the first page of each tab must
     * clear it. Both tap handlers index into it by adapter position.
     */
    private List<MyYuYueBean> mMyYuYueList = new ArrayList<>(); //列表
    /**
     * Starts at 1, so the first load and the preselected tab both show mobile car care. It is read
     * when each request is built and, for appointment responses, again when rows are given their
     * item type.
     */
    private int mType = 1; //1 是  移动养车 2 是 商服养车， 3 是  道路救援 ， 4 是  4S店售后

    /**
     * Builds a presenter bound to this activity as its view. getHistoryList also calls this
     * directly to replace a presenter whose view reference is null.
     */
    @Override
    protected MyYuYueListPresenter createPresenter() {
        return new MyYuYueListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_yuyue);
    }


    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        initRecyclerViewNew();
        title = getIntent().getStringExtra("title");
        // Falls back to the default heading when the launching intent carries no "title" extra.
        commonTitle.setText(MyStringUtil.isEmpty(title)? "我的预约": title);
        /** 空页面 */
        ViewInitUtil.initEmptyView(mHptvEmpty,"很抱歉，还没有您的预约信息。");

        // setViews configures these four tab views, so it depends on them being bound here first.
        mHptvMoveCar = get(R.id.hptv_my_yuyue_move_car);
        mHptvBusinessServiceCar = get(R.id.hptv_my_yuyue_business_service_car);
        mHptvFastHelp = get(R.id.hptv_my_yuyue_fast_help);
        mHptvAfterSale = get(R.id.hptv_my_yuyue_after_sale);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Initial load for the tab that mType names. Cases 1 and 2 share the appointment endpoint
        // and differ only in the cServiceType string: "1" for mobile care and "0" for
        // business-service care.
        switch (mType) {
            case 1:
                /** 移动养车 */
                getMyAppointmentList("1");

                break;
            case 2:
                /** 商服养车 */
                getMyAppointmentList("0");

                break;
            case 3:
                /** 道路救援 */
                getHistoryList();

                break;
            case 4:
                /** 4S店的售后 */
                getAfterSaleList();
                break;
        }
    }




    /**
     * The adapter wraps mMyYuYueList itself, so the response handlers change that list in place
     * and then call notifyDataSetChanged.
     */
    @Override
    protected void setViews() {
        initIndicatorView(mHptvMoveCar,"移动养车");
        // Preselects the mobile-care tab to match the initial mType of 1.
        indicatorIsSelected(mHptvMoveCar, true);
        initIndicatorView(mHptvBusinessServiceCar,"商服养车");
        initIndicatorView(mHptvFastHelp,"道路救援");
        initIndicatorView(mHptvAfterSale,"4S店售后");

        // The footer is swapped for NoMoretFooter when paging ends, and getNewData puts a
        // MyDefaultFooter back.
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Adapter callback that receives a row position. onEvaluateClick is left empty, so the
        // evaluation screen is reached only through onClick.
        mMyYuYueListAdapter = new MyYuYueListAdapter(mMyYuYueList, new MyYuYueListAdapter.OnMyYuYueClickListener() {
            @Override
            public void onClick(int position) {
                MyYuYueBean mDatesBean = mMyYuYueList.get(position);
                // Only item types 1 and 2 (the car-care tabs) react. Case 1 falls through to case
                // 2, and after-sale rows (3) and rescue rows (4) do nothing.
                switch (mDatesBean.getItemType()) {
                    case 1:

                    case 2:
                        Intent intent = new Intent();
                        // Order status "9" routes to the evaluation screen. Any other status opens
                        // the appointment detail screen.
                        if (mDatesBean.getcOrderStatus().equals("9")) {
                            /** 跳转评价模块 */
                            MyEvaluateBean myEvaluateBean = new MyEvaluateBean();
                            myEvaluateBean.setCAppointmentTime(mDatesBean.getcAppointmentTimeStr());
                            myEvaluateBean.setCNumber(mDatesBean.getcNumber());
                            myEvaluateBean.setCOrderId(mDatesBean.getcOrderId());
                            // Copies only each service item's name into the evaluation bean; the
                            // parsed image values are not passed on. With no service items the
                            // loop runs zero times and an empty list is sent.
                            List<MyEvaluateBean.CareOrderDetailListBean> mCareOrderDetailList = new ArrayList<>();
                            for (int j = 0 ; j < mDatesBean.getMyYuYuePicList().size() ; j++) {
                                MyYuYueBean.MyYuYuePicBean mMyYuYuePicBean = mDatesBean.getMyYuYuePicList().get(j);
                                MyEvaluateBean.CareOrderDetailListBean mCareOrderDetailListBean = new MyEvaluateBean.CareOrderDetailListBean();
                                mCareOrderDetailListBean.setCName(mMyYuYuePicBean.getTitle());
                                mCareOrderDetailList.add(mCareOrderDetailListBean);
                            }
                            myEvaluateBean.setCareOrderDetailList(mCareOrderDetailList);
                            intent.setClass(MyYuYueListActivity.this, ReleaseMyEvaluateActivity.class);
                            // type 2 and request code 131 pair with onActivityResult, which
                            // refreshes when result 132 comes back with MyEvaluateDetails equal to
                            // 成功.
                            intent.putExtra("type", 2);
                            intent.putExtra("MyEvaluateBean", myEvaluateBean);
                            startActivityForResult(intent,131);
                        } else {
                            // The detail screen gets both the record id and the order id. Request
                            // code 129 is matched in onActivityResult against result 130.
                            intent.setClass(MyYuYueListActivity.this, MyAppointmentDetailsActivity.class);
                            intent.putExtra("cid", mDatesBean.getcId());
                            intent.putExtra("cOrderId", mDatesBean.getcOrderId());
                            startActivityForResult(intent, 129);
                        }

                        break;
                }
            }

            @Override
            public void onEvaluateClick(int position) {

            }
        });
        recyclerView.setAdapter(mMyYuYueListAdapter);
        // A whole-row tap goes straight to the detail screen for car-care rows, whatever the order
        // status, unlike the status-aware onClick above.
        mMyYuYueListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                MyYuYueBean mDatesBean = mMyYuYueList.get(i);
                switch (mDatesBean.getItemType()) {
                    case 1:

                    case 2:
                        Intent intent = new Intent(MyYuYueListActivity.this, MyAppointmentDetailsActivity.class);
                        intent.putExtra("cid", mDatesBean.getcId());
                        intent.putExtra("cOrderId", mDatesBean.getcOrderId());
                        startActivityForResult(intent, 129);

                        break;
                }
            }
        });




        // Pull-down always restarts at page 1. Pull-up repeats the current tab's request with the
        // mPage left by the last successful response.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getNewData();
            }

            @Override
            public void onLoadmore() {
                if (mIsLoadMore) {
                    switch (mType) {
                        case 1:
                            /** 移动养车 */
                            getMyAppointmentList("1");

                            break;
                        case 2:
                            /** 商服养车 */
                            getMyAppointmentList("0");

                            break;
                        case 3:
                            /** 道路救援 */
                            getHistoryList();

                            break;
                        case 4:
                            /** 4S店的售后 */
                            getAfterSaleList();
                            break;
                    }
                } else {
                    // No request will follow, and so no callback will end the gesture, so the
                    // pull-up is finished here at once.
                    springView.onFinishFreshAndLoad();
                }

            }
        });

    }

    /**
     * 刷新数据
     */
    private void getNewData() {
        // Resetting mPage to 1 makes the next success handler clear mMyYuYueList instead of
        // appending to it. The new MyDefaultFooter replaces any NoMoretFooter left by the previous
        // tab or the last page.
        mPage = 1;
        mIsLoadMore = true;
        springView.setFooter(new MyDefaultFooter(this));
        // Same tab dispatch as in processLogic and onLoadmore. A new tab has to be added in all
        // three places.
        switch (mType) {
            case 1:
                /** 移动养车 */
                getMyAppointmentList("1");

                break;
            case 2:
                /** 商服养车 */
                getMyAppointmentList("0");

                break;
            case 3:
                /** 道路救援 */
                getHistoryList();

                break;
            case 4:
                /** 4S店的售后 */
                getAfterSaleList();
                break;
        }
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * 指示器界面
     * @param mHptv hpt
     * @param title 名称
     */
    private void initIndicatorView(HavePicTextView mHptv , String title) {
        ViewSizeUtil.configViewInLinearLayout(mHptv, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, null, new int[]{0,22,0,14});
        mHptv.setMarginSize(4);
        mHptv.setView(HavePicTextView.PicType.Bottom, 50, 4, 30, R.color.color_ff999999);
        mHptv.setText(""+title);
        // A solid color acts as the selected tab's underline. It stays hidden until
        // indicatorIsSelected shows it.
        mHptv.setImageResource(R.color.color_FD744C);
        mHptv.getImageView().setVisibility(View.INVISIBLE);
        // Every tab is routed to this activity's onClick, which tells the tabs apart by view id.
        mHptv.setOnClickListener(this);
    }


    /**
     * Switches one tab between selected (underline visible, accent color, bold) and unselected
     * (underline hidden, grey, normal weight). It leaves the other tabs alone, so callers run
     * clearView first.
     */
    private void indicatorIsSelected(HavePicTextView mHptv, boolean check) {
        mHptv.getImageView().setVisibility(check? View.VISIBLE: View.INVISIBLE);
        mHptv.getTextView().setTextColor(getResources().getColor(check? R.color.color_FD744C: R.color.color_ff999999));
        TextUtils.textBold(mHptv.getTextView(), check);
    }

    /**
     * 清空上方标题界面
     */
    private void clearView() {
        indicatorIsSelected(mHptvMoveCar, false);
        indicatorIsSelected(mHptvBusinessServiceCar, false);
        indicatorIsSelected(mHptvFastHelp, false);
        indicatorIsSelected(mHptvAfterSale, false);
    }


    /**
     * Refreshes from page 1 only when a child screen reports success. Any other request code,
     * result code or message value leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 129) {
            if (resultCode == 130) {
                // data is read only after the result code has matched 130, so a cancelled child
                // screen, whose result is not 130, never reaches this line.
                if (data.getStringExtra("appointmentMaintenance").equals("成功")) {
                    getNewData();
                }
            }
        } else if (requestCode == 131) {
            if (resultCode == 132) {
                if (data.getStringExtra("MyEvaluateDetails").equals("成功")) {
                    getNewData();
                }
            }
        }
    }


    /**
     *
     * @param type  0 是 商服养车  1 是 移动养车
     */
    private void getMyAppointmentList(String type) {
        // Request body, for example {"page":2,"pageSize":10,"userLogicid":…,"cServiceType":"1"}
        // for the second page of mobile care.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page",mPage);
            jsonObject.put("pageSize",10);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("cServiceType", type);
            /** 开始网络请求 */
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.getMyAppointmentList(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 历史记录
     */
    private void getHistoryList() {
        // Rescue history request with the same page, pageSize and user fields, but no service
        // type.
        JSONObject o = new JSONObject();
        try {
            o.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            o.put("page", mPage);
            o.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Before sending, creates a fresh presenter bound to this activity when the current one
        // has no view reference.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // These two lines sit outside the try, so the request goes out even if one of the puts
        // above threw.
        LoadDialogUtils.createLoadingDialog(this);
        mvpPresenter.getHistoryList(o.toString());
    }

    /**
     * 售后记录
     */
    private void getAfterSaleList() {
        // After-sales request. The dialog and the request are inside the try, so a JSON failure
        // sends nothing.
        JSONObject o = new JSONObject();
        try {
            o.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            o.put("page", mPage);
            o.put("pageSize", 10);
            /** 开始网络请求 */
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.getAfterSaleList(o.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        // Each tab clears all indicators, selects the tapped one, stores the new mType and reloads
        // from page 1. A view whose id matches no case only reaches the tracking call.
        switch (v.getId()) {
            case R.id.hptv_my_yuyue_after_sale:
                //4S店预约
                clearView();
                indicatorIsSelected(mHptvAfterSale, true);
                mType = 4;
                getNewData();


                break;
            case R.id.hptv_my_yuyue_business_service_car:
                //商服养车
                clearView();
                indicatorIsSelected(mHptvBusinessServiceCar, true);
                mType = 2;
                getNewData();


                break;
            case R.id.hptv_my_yuyue_fast_help:
                clearView();
                indicatorIsSelected(mHptvFastHelp, true);
                mType = 3;
                getNewData();


                //道路救援
                break;
            case R.id.hptv_my_yuyue_move_car:
                //移动养车
                clearView();
                indicatorIsSelected(mHptvMoveCar, true);
                mType = 1;
                getNewData();


                break;
        }
        // Runs after the switch for every click and passes the view to the Sensors Data auto-track
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Handles responses for both car-care tabs.
     */
    @Override
    public void onGetAppointmentListSuccess(String response) {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
        // The first page replaces the list, and the adapter is told at once, so rows from the
        // previous tab disappear even if the parsing below fails.
        if (mPage == 1) {
            mMyYuYueList.clear();
            mMyYuYueListAdapter.notifyDataSetChanged();
        }

        MyYuYueBean mDatesBean;
        try {
            JSONObject json = new JSONObject(response);
            // A non-200 status only shows the server's mes text. Rows, visibility, mPage and
            // mIsLoadMore stay as they were.
            if (json.optInt("status") != 200) {
                MyToast.showToastSHORT(json.optString("mes"));
            } else {
                // getJSONArray throws when data is absent, which lands in the catch after the
                // loading dialog has already closed.
                JSONArray array = json.getJSONArray("data");
                for (int i = 0 ; i < array.length() ; i++) {
                    JSONObject object = array.getJSONObject(i);
                    mDatesBean = new MyYuYueBean();
                    mDatesBean.setcId(object.optString("cId"));
                    mDatesBean.setcOrderId(object.optString("cOrderId"));
                    mDatesBean.setcNumber(object.optString("cNumber"));
                    mDatesBean.setcOrderStatus(object.optString("cOrderStatus"));
                    mDatesBean.setcOrderStatusDisp(object.optString("cOrderStatusDisp"));
                    mDatesBean.setcServiceSiteName(object.optString("cServiceSiteName"));
                    mDatesBean.setcCommunityName(object.optString("cCommunityName"));
                    mDatesBean.setcCommunityadd(object.optString("cCommunityadd"));
                    mDatesBean.setcAppointmentTimeStr(object.optString("cAppointmentTimeStr"));
                    mDatesBean.setcServiceType(object.optString("cServiceType"));
                    mDatesBean.setcWorkHouse(object.optString("cWorkHouse"));
                    mDatesBean.setAppointmentDate(object.optString("appointmentDate"));
                    mDatesBean.setTimeSlot(object.optString("timeSlot"));
                    mDatesBean.setcAppointmentName(object.optString("cAppointmentName"));
                    mDatesBean.setcAddress(object.optString("cAddress"));
                    mDatesBean.setcAppointmentMobile(object.optString("cAppointmentMobile"));
                    mDatesBean.setcServiceAddressDetail(object.optString("cServiceAddressDetail"));
                    List<MyYuYueBean.MyYuYuePicBean> mMyYuYuePicList = new ArrayList<>();
                    // optJSONArray gives null when "careOrderDetailList" is absent, and the row is
                    // kept with an empty pic list, which the evaluation tap reads.
                    JSONArray mPicArray = object.optJSONArray("careOrderDetailList");
                    if (mPicArray != null && mPicArray.length() > 0) {
                        for (int j = 0 ; j < mPicArray.length() ; j++) {
                            JSONObject mPicObject = mPicArray.getJSONObject(j);
                            MyYuYueBean.MyYuYuePicBean mMyYuYuePicBean = new MyYuYueBean.MyYuYuePicBean();
                            mMyYuYuePicBean.setTitle(mPicObject.optString("cName"));
                            mMyYuYuePicBean.setImg(mPicObject.optString("cImg"));
                            mMyYuYuePicList.add(mMyYuYuePicBean);
                        }
                    }
                    mDatesBean.setMyYuYuePicList(mMyYuYuePicList);

                    /** 1 是移动养车   2 是 商服养车 */
                    if (mType ==1) {
                        // Item type 1 marks mobile care. The else branch gives 2 for any other
                        // mType in effect when the response arrives.
                        mDatesBean.setItemType(1);
                    } else {
                        mDatesBean.setItemType(2);
                    }
                    mMyYuYueList.add(mDatesBean);
                }
                mMyYuYueListAdapter.notifyDataSetChanged();
                // The choice between the list and the empty-state view depends on all rows
                // accumulated so far, not only this page's rows.
                if (mMyYuYueList.size() > 0) {
                    springView.setVisibility(View.VISIBLE);
                    mHptvEmpty.setVisibility(View.GONE);
                } else {
                    springView.setVisibility(View.GONE);
                    mHptvEmpty.setVisibility(View.VISIBLE);
                }

                // Paging example: with total 25 and pageSize 10, sizes 10 and 20 are below 25, so
                // mPage moves to 2 and then 3. After page 3 the size is 25, no longer below the
                // total, so NoMoretFooter appears and load-more stops. A missing total also ends
                // paging.
                if (json.has("total")) {
                    if (mMyYuYueList.size() < json.optInt("total")) {
                        mPage++;
                    } else {
                        springView.setFooter(new NoMoretFooter(this));
                        mIsLoadMore = false;
                    }
                } else {
                    springView.setFooter(new NoMoretFooter(this));
                    mIsLoadMore = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ends the dialog and the spring animation. The list and paging state are unchanged, so a
     * later pull asks for the same page again.
     */
    @Override
    public void onGetAppointmentListError() {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
    }




    /**
     * Receives an already-parsed JSONObject rather than a string. Rows come from "list" and the
     * total from "count", and no status field is checked.
     */
    @Override
    public void onHistoryListSuccess(Object response) {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
        JSONObject json = (JSONObject) response;
        MyYuYueBean mDatesBean;
        try {
            // Clears without notifying. notifyDataSetChanged below, or the one in the catch,
            // redraws the list.
            if (mPage == 1)
                mMyYuYueList.clear();

            JSONArray array = json.getJSONArray("list");
            for (int i = 0 ; i < array.length() ; i++) {
                JSONObject object = array.getJSONObject(i);
                mDatesBean = new MyYuYueBean();
                // Rescue fields are stored in the car-care bean's slots: rescueCarCode goes into
                // cCommunityName, userNumber into cNumber and status into cOrderStatusDisp. The
                // adapter shows them under item type 4.
                mDatesBean.setcAddress(object.optString("address"));
                mDatesBean.setcAppointmentName(object.optString("truename"));
                mDatesBean.setAppointmentDate(object.optString("createtime"));  //救援时间字段
                mDatesBean.setcCommunityName(object.optString("rescueCarCode"));
                mDatesBean.setcAppointmentMobile(object.optString("rescueCarMobile"));
                mDatesBean.setcNumber(object.optString("userNumber"));  //订单编号
                mDatesBean.setcOrderStatusDisp(object.optString("status")); //状态
                mDatesBean.setItemType(4);
                mMyYuYueList.add(mDatesBean);
            }
            mMyYuYueListAdapter.notifyDataSetChanged();
            if (mMyYuYueList.size() > 0) {
                springView.setVisibility(View.VISIBLE);
                mHptvEmpty.setVisibility(View.GONE);
            } else {
                springView.setVisibility(View.GONE);
                mHptvEmpty.setVisibility(View.VISIBLE);
            }

            // Same paging rule as the appointment handler, but based on count. getInt throws if
            // count is not numeric, and that case falls into the catch.
            if (json.has("count")) {
                if (mMyYuYueList.size() < json.getInt("count")) {
                    mPage++;
                } else {
                    springView.setFooter(new NoMoretFooter(this));
                    mIsLoadMore = false;
                }

            } else {
                springView.setFooter(new NoMoretFooter(this));
                mIsLoadMore = false;
            }
        } catch (JSONException e) {
            // Redraws whatever rows were added before the failure, since the page-1 clear above
            // did not notify the adapter.
            e.printStackTrace();
            mMyYuYueListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHistoryListError(Throwable e) {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
    }

    /**
     * Uses the same envelope as the appointment list (status, mes, data, total) but different row
     * keys, and every row gets item type 3.
     */
    @Override
    public void onGetAfterSaleListSuccess(String response) {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
        if (mPage == 1) {
            mMyYuYueList.clear();
            mMyYuYueListAdapter.notifyDataSetChanged();
        }

        MyYuYueBean mDatesBean;
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") != 200) {
                MyToast.showToastSHORT(json.optString("mes"));
            } else {
                JSONArray array = json.getJSONArray("data");
                for (int i = 0 ; i < array.length() ; i++) {
                    JSONObject object = array.getJSONObject(i);
                    mDatesBean = new MyYuYueBean();

                    // These keys (id, number, customerName, timeslot and others) differ from the
                    // appointment rows. shopName, emplName and itemName use setters that the other
                    // parsers don't call.
                    mDatesBean.setcId(object.optString("id"));
                    mDatesBean.setcNumber(object.optString("number"));
                    mDatesBean.setcAppointmentName(object.optString("customerName"));
                    mDatesBean.setAppointmentDate(object.optString("appointmentDate"));
                    mDatesBean.setcAppointmentTimeStr(object.optString("appointmentTimeStr"));
                    mDatesBean.setTimeSlot(object.optString("timeslot"));
                    mDatesBean.setShopName(object.optString("shopName"));
                    mDatesBean.setEmplName(object.optString("emplName"));
                    mDatesBean.setItemName(object.optString("itemName"));


                    // Type 3 rows are ignored by both tap handlers.
                    mDatesBean.setItemType(3);
                    mMyYuYueList.add(mDatesBean);
                }
                mMyYuYueListAdapter.notifyDataSetChanged();
                if (mMyYuYueList.size() > 0) {
                    springView.setVisibility(View.VISIBLE);
                    mHptvEmpty.setVisibility(View.GONE);
                } else {
                    springView.setVisibility(View.GONE);
                    mHptvEmpty.setVisibility(View.VISIBLE);
                }

                // Unlike the appointment handler's optInt, getInt here throws on a non-numeric
                // total, which lands in the catch.
                if (json.has("total")) {
                    if (mMyYuYueList.size() < json.getInt("total")) {
                        mPage++;
                    } else {
                        springView.setFooter(new NoMoretFooter(this));
                        mIsLoadMore = false;
                    }
                } else {
                    springView.setFooter(new NoMoretFooter(this));
                    mIsLoadMore = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAfterSaleListError() {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
    }

    /**
     * The remaining view callbacks are left empty on this screen.
     */
    @Override
    public void onGetAppointmentH5Success(String response) {
    }

    @Override
    public void onGetAppointmentH5Error(Throwable throwable) {
    }

    @Override
    public void onGetAppointmentOrderStatusSuccess(String response) {
    }

    @Override
    public void onGetAppointmentOrderStatusError() {
    }
}
