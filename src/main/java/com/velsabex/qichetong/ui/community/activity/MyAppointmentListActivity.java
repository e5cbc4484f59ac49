/*
 * Lists the signed-in user's appointments page by page in a pull-to-refresh RecyclerView and opens
 * a detail screen for a tapped entry. getMyAppointmentList builds a JSON request from mPage, a
 * fixed page size of 10, the stored user logic id and the service type from the intent, shows a
 * loading dialog and hands the request to the presenter. The presenter answers through
 * onGetAppointmentListSuccess or onGetAppointmentListError. Refresh, load-more, the detail-result
 * path and the success handler all share mPage and mIsLoadMore, and only the success handler
 * advances the page or ends paging.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.MyAppointmentBean;
import com.velsabex.qichetong.presenter.community.MyAppointmentListPresenter;
import com.velsabex.qichetong.ui.community.adapter.MyAppointmentAdapter;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.community.MyAppointmentListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAppointmentListActivity extends BaseMvpActivity<MyAppointmentListPresenter> implements MyAppointmentListView {

    /**
     * Becomes false once the server reports that every item is loaded or sends no total; load-more
     * then only closes the spinner, and only a refresh or a successful detail result sets it back
     * to true.
     */
    private boolean mIsLoadMore = true;

    /**
     * Page number sent with the next request; starts at 1, is reset to 1 on refresh and on a
     * successful detail result, and rises by one only after a page leaves the list shorter than
     * the reported total.
     */
    private int mPage = 1;

    /**
     * Backing list shared with the adapter, so every change must be followed by
     * notifyDataSetChanged; it is cleared only when a page-1 response arrives.
     */
    private List<MyAppointmentBean> mMyAppointmentList = new ArrayList<>();

    private MyAppointmentAdapter mMyAppointmentAdapter;

    /**
     * Service type from the launching intent, sent unchanged in every request; it is null if the
     * extra is absent.
     */
    private String mCServiceType;

    @Override
    protected MyAppointmentListPresenter createPresenter() {
        return new MyAppointmentListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_appointment);
    }

    @Override
    protected void bindViews() {

        initNewAllTitleBar();//初始化titleBar
        initRecyclerViewNew(); //初始化springview + recycleView
        title = getIntent().getStringExtra("title");
        mCServiceType = getIntent().getStringExtra("cServiceType");
        commonTitle.setText(MyStringUtil.isEmpty(title)?"我的预约":title);

        ViewInitUtil.initEmptyView(mHptvEmpty,"很抱歉，还没有您的预约信息。");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getMyAppointmentList();
    }

    @Override
    protected void setViews() {
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));

        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        mMyAppointmentAdapter = new MyAppointmentAdapter(mMyAppointmentList);
        recyclerView.setAdapter(mMyAppointmentAdapter);

        // Opens the detail screen with the tapped item's cid and cOrderId under request code 129,
        // which onActivityResult matches to decide whether to reload.
        mMyAppointmentAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(MyAppointmentListActivity.this, MyAppointmentDetailsActivity.class);
                intent.putExtra("cid",mMyAppointmentList.get(position).getcId());
                intent.putExtra("cOrderId",mMyAppointmentList.get(position).getcOrderId());
                startActivityForResult(intent, 129);
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, re-enables paging and puts back the normal footer,
                // because a finished list leaves a NoMoretFooter in place; the old rows stay until
                // the page-1 response clears them.
                mPage = 1;
                mIsLoadMore = true;
                springView.setFooter(new MyDefaultFooter(MyAppointmentListActivity.this));
                getMyAppointmentList();
            }

            @Override
            public void onLoadmore() {
                // When paging has ended no request is sent, but the load animation still has to be
                // closed here because no response will arrive to close it.
                if(mIsLoadMore) {
                    getMyAppointmentList();
                }else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * Builds the request body for the current mPage without changing it, so two calls made before
     * a response arrives ask for the same page twice.
     */
    private void getMyAppointmentList() {
        JSONObject object = new JSONObject();
        try {
            object.put("page", mPage);
            object.put("pageSize", 10);
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            object.put("cServiceType", mCServiceType);
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.getMyAppointmentList(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 130 from the detail screen, with appointmentMaintenance equal to 成功
        // (success), reloads the list from page 1 the same way a pull-to-refresh does.
        if (requestCode == 129 && resultCode == 130
                && data.getStringExtra("appointmentMaintenance").equals("成功")) {
            mPage = 1;
            mIsLoadMore = true;
            springView.setFooter(new MyDefaultFooter(this));
            getMyAppointmentList();
        }
    }

    @Override
    public void onGetAppointmentListSuccess(String msg) {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
        // Clearing waits for the response, so old rows stay visible during a refresh; it happens
        // before parsing, so a page-1 error status or a malformed body leaves the list empty.
        if (mPage == 1) {
            mMyAppointmentList.clear();
        }
        try {
            JSONObject object = new JSONObject(msg);
            // A status other than 200 shows the server's mes text; the adapter is still notified
            // because page 1 may just have been cleared, while mPage and mIsLoadMore stay
            // unchanged.
            if (object.optInt("status") != 200) {
                MyToast.showToastSHORT(object.optString("mes"));
                mMyAppointmentAdapter.notifyDataSetChanged();
            } else {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0;i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MyAppointmentBean myAppointmentBean = new MyAppointmentBean();
                    myAppointmentBean.setcId(jsonObject.optString("cId"));
                    myAppointmentBean.setcOrderId(jsonObject.optString("cOrderId"));
                    myAppointmentBean.setcNumber(jsonObject.optString("cNumber"));
                    myAppointmentBean.setcOrderStatus(jsonObject.optString("cOrderStatus"));
                    myAppointmentBean.setcOrderStatusDisp(jsonObject.optString("cOrderStatusDisp"));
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
                    List<MyAppointmentBean.MyAppointmentPicBean> myAppointmentPicList = new ArrayList<>();
                    // optJSONArray gives null when "careOrderDetailList" is absent, and the item is
                    // kept without pictures.
                    JSONArray jsonArray1 = jsonObject.optJSONArray("careOrderDetailList");
                    if (jsonArray1 != null && jsonArray1.length() > 0) {
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                            MyAppointmentBean.MyAppointmentPicBean myAppointmentPicBean = new MyAppointmentBean.MyAppointmentPicBean();
                            myAppointmentPicBean.setTitle(jsonObject1.optString("cName"));
                            myAppointmentPicBean.setImg(jsonObject1.optString("cImg"));
                            myAppointmentPicList.add(myAppointmentPicBean);
                        }
                        myAppointmentBean.setMyAppointmentPicList(myAppointmentPicList);
                    }
                    mMyAppointmentList.add(myAppointmentBean);
                }
                mMyAppointmentAdapter.notifyDataSetChanged();

                // Visibility depends on the whole accumulated list, so an empty later page does
                // not hide rows already shown.
                if (mMyAppointmentList.size() > 0) {
                    springView.setVisibility(View.VISIBLE);
                    mHptvEmpty.setVisibility(View.GONE);
                } else {
                    springView.setVisibility(View.GONE);
                    mHptvEmpty.setVisibility(View.VISIBLE);
                }

                // Example with total 25: page 1 leaves 10 items, 10 < 25, so mPage becomes 2; page
                // 2 gives 20 and mPage becomes 3; page 3 gives 25, which is not below 25, so the
                // no-more footer is set and load-more stops. A response without total ends paging
                // after the first page it arrives on.
                if (object.has("total")) {
                    if (mMyAppointmentList.size() < object.optInt("total")) {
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
            mMyAppointmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAppointmentListError() {
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
    }
}
