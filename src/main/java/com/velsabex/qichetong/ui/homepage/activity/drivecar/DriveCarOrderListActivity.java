/*
 * Shows the signed-in user's designated-driver orders in a vertical list and routes each tap by
 * the order's status text. getOrderList sends the user's logic id through the presenter, and the
 * presenter answers through onGetDriveCarOrderListSuccess or onGetDriveCarOrderListError. Three
 * things trigger a reload: the first launch, pull-to-refresh, and a pay screen that returns a
 * successful deleteOrder result. The spring view and the empty view share visibility state, and
 * the error handler reads that state to tell a first failed load from a later one.
 */
package com.velsabex.qichetong.ui.homepage.activity.drivecar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.drivevcar.DriveCarBean;
import com.velsabex.qichetong.presenter.homepage.drivecar.DriveCarOrderListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.drivecar.DriveCarOrderListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.drivecar.DriveCarOrderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代驾订单列表页面
 */
public class DriveCarOrderListActivity extends BaseMvpActivity<DriveCarOrderListPresenter> implements DriveCarOrderListView {
    public RecyclerView mRecyclerView;
    /**
     * The adapter is built over mOrderList. The success handler clears and refills that same list
     * object and then only calls notifyDataSetChanged, so the field must not be replaced with a
     * new list.
     */
    private DriveCarOrderListAdapter mDriveCarOrderListAdapter;
    public SpringView mSpring;
    private List<DriveCarBean> mOrderList;
    //空订单提示
    public HavePicTextView mEmptyView;
    private Dialog mLoadingDialog;

    @Override
    protected DriveCarOrderListPresenter createPresenter() {
        return new DriveCarOrderListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_drive_car_order_list);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("我的订单");
        ViewInitUtil.getFocus(commonTitle);
        mRecyclerView = (RecyclerView) get(R.id.recycler_view);
        mSpring = (SpringView) get(R.id.spring_view);
        mEmptyView = (HavePicTextView) get(R.id.empty_view);
        ViewInitUtil.initEmptyView(mEmptyView,"暂无订单");

        mSpring.setHeader(new MyDefaultHeader(DriveCarOrderListActivity.this));
        // Both views start hidden until the first response arrives. The empty view is INVISIBLE
        // rather than GONE, and the error handler uses INVISIBLE as its "nothing loaded yet"
        // marker.
        mSpring.setVisibility(View.GONE);
        mSpring.onFinishFreshAndLoad();

        mEmptyView.setVisibility(View.INVISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setBackgroundColor(Color.parseColor("#fff3f4f4"));
        mOrderList = new ArrayList<>();
        mDriveCarOrderListAdapter = new DriveCarOrderListAdapter(mOrderList);
        mRecyclerView.setAdapter(mDriveCarOrderListAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getOrderList();
    }

    @Override
    protected void setListener() {
        mDriveCarOrderListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Status is filled with optString, which gives "" for a missing field rather than
                // null. Taps on cancelled orders do nothing.
                if(mOrderList.get(i).getStatus().equals("订单已取消")){
                    return;
                }
                // Orders that are paying or placed open the pay screen with all stored fields. Any
                // other status, cancelled excepted, opens the detail screen with only the erpkey.
                if(mOrderList.get(i).getStatus().equals("支付中")||mOrderList.get(i).getStatus().equals("已下单")) {
                    Intent intent = new Intent(DriveCarOrderListActivity.this, DriveCarPayActivity.class);
                    // The coordinate and distance extras are strings built from optDouble. A field
                    // missing from the response therefore arrives as "NaN".
                    intent.putExtra("startLat",mOrderList.get(i).getStartLat());
                    intent.putExtra("startLng",mOrderList.get(i).getStartLng());
                    intent.putExtra("endLat",mOrderList.get(i).getEndLat());
                    intent.putExtra("endLng",mOrderList.get(i).getEndLng());
                    intent.putExtra("money",mOrderList.get(i).getMoney());
                    intent.putExtra("distance",mOrderList.get(i).getDistance());
                    intent.putExtra("favAmt",mOrderList.get(i).getFavAmt());
                    intent.putExtra("carNumnber",mOrderList.get(i).getCarNumber());
                    intent.putExtra("startaddress",mOrderList.get(i).getStartAddress());
                    intent.putExtra("endaddress",mOrderList.get(i).getEndAddress());
                    intent.putExtra("appointmentTime",mOrderList.get(i).getDate());
                    intent.putExtra("erpkey",mOrderList.get(i).getErpkey());
                    intent.putExtra("activityType",1);
                    // Mode was stored as optInt + "", so a missing mode becomes "0" and the pay
                    // screen gets "". Only mode "3" is passed through as is.
                    if(mOrderList.get(i).getMode().equals("3")){
                        intent.putExtra("mode","3");
                        // Request code 126 must match the check in onActivityResult, or a delete
                        // made on the pay screen will not reload this list.
                        startActivityForResult(intent, 126);
                    }else{
                        intent.putExtra("mode","");
                        startActivityForResult(intent, 126);
                    }

                }else{
                    Intent intent = new Intent(DriveCarOrderListActivity.this, DriveCarDetailActivity.class);
                    intent.putExtra("erpkey",mOrderList.get(i).getErpkey());
                    startActivity(intent);
                }
            }
        });

        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getOrderList();
            }

            // There is no paging. One request returns the whole list, so load-more has nothing to
            // do.
            @Override
            public void onLoadmore() {
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Resuming does not reload. The list is refreshed only by launch, pull-to-refresh, or the
     * pay-screen result below.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when both codes match and the "deleteOrder" extra equals "成功". Any
        // other result leaves the current list on screen.
        if (requestCode == 126 && resultCode == 127) {
            String message = data.getStringExtra("deleteOrder");
            if(message.equals("成功")){
                getOrderList();
            }
        }
    }

    /**
     * 获取代驾订单列表
     */
    private void getOrderList() {
        // Each call overwrites this field, so the handlers close only the most recently created
        // dialog.
        mLoadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");

        try {
            // If the presenter has lost its view reference, a fresh one bound to this activity is
            // made before the request is sent.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            // The request body has a single key, for example {"userLogicid":"<stored id>"}.
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(DriveCarOrderListActivity.this));
            mvpPresenter.getDriveCarOrderList(DriveCarOrderListActivity.this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDriveCarOrderListSuccess(Object success) {
        // The refresh animation and dialog are closed before parsing. They are therefore closed
        // even when the body turns out not to be valid JSON.
        mSpring.onFinishFreshAndLoad();
        if(mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
        // The old rows are dropped before parsing. If parsing fails or "list" is absent, the list
        // stays empty and the view visibility is left as it was.
        mOrderList.clear();
        mDriveCarOrderListAdapter.notifyDataSetChanged();
        // The presenter's success object is treated as the raw response body string.
        String body = (String)success;
        try {
            JSONObject jsonObject = new JSONObject(body);
            if(jsonObject.has("list")){
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for(int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    DriveCarBean entity = new DriveCarBean();

                    entity.setDate(object.optString("appointment_time"));
                    entity.setStartAddress(object.optString("startaddress"));
                    entity.setEndAddress(object.optString("endaddress"));
                    entity.setStatus(object.optString("order_status"));
                    entity.setStartLat(object.optDouble("startlat")+"");
                    entity.setStartLng(object.optDouble("startlng")+"");
                    entity.setEndLat(object.optDouble("endlat")+"");
                    entity.setEndLng(object.optDouble("endlng")+"");
                    entity.setDistance(object.optDouble("distance")+"");
                    entity.setFavAmt(object.optDouble("favAmt"));
                    entity.setMoney(object.optDouble("money"));
                    entity.setErpkey(object.optString("erpkey"));
                    // Mode is read as an int and turned into text, so the click handler can
                    // compare it against "3".
                    entity.setMode(object.optInt("mode")+"");
                    entity.setCarNumber(object.optString("number"));
                    mOrderList.add(entity);
                }
                mDriveCarOrderListAdapter.notifyDataSetChanged();
                // A valid response with an empty "list" shows the empty view. Any rows show the
                // refresh container. Either branch moves the empty view out of INVISIBLE, so later
                // errors no longer reveal the spring view.
                if(mOrderList.size() == 0){
                    mSpring.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                }else {
                    mSpring.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDriveCarOrderListError(Throwable throwable) {
        // On error the refresh and dialog are closed. The list stays as it was, and a failed first
        // load shows the refresh view so the user can pull to retry.
        mSpring.onFinishFreshAndLoad();
        if(mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
        // INVISIBLE is the state set in bindViews, and only a success with a "list" key changes
        // it. This check therefore singles out the case where no load has ever succeeded.
        if (mEmptyView.getVisibility() == View.INVISIBLE) {
            mSpring.setVisibility(View.VISIBLE);
        }
    }

}
