/*
 * Lets the member pick one of their cars and bind either a stored-value e-card or a consumption
 * coupon to it, depending on the "activityType" extra. The car list is reloaded through the
 * presenter on every resume, and onCarSuccess refills mMemberCarList. That one list is shared by
 * the adapter, the single-select item click and the confirm button. The button finds the selected
 * index, asks for confirmation in a popup, and then sends the matching bind request. A response
 * with status 200 sets result code 120 and finishes the screen.
 */
package com.velsabex.qichetong.ui.mine.activity.storedvalue;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.utils.Log;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.mine.storedvalue.StoredSelectCarListPresenter;
import com.velsabex.qichetong.ui.mine.adapter.storedvalue.StoredSelectCarListAdapter;
import com.velsabex.qichetong.ui.mine.view.userinfo.UserTitleContentPop;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.storedvalue.StoredSelectCarListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 绑定车辆卡，选择车辆
 */
public class StoredSelectCarListActivity extends BaseMvpActivity<StoredSelectCarListPresenter> implements View.OnClickListener, StoredSelectCarListView {
    private List<MemberCarBean> mMemberCarList = new ArrayList<>();
    private StoredSelectCarListAdapter mStoredSelectCarListAdapter;
    private TextView mTvBt;
    /**
     * Index of the selected car, or -1 when none is selected; the confirm button sets it before
     * any popup, and addCouponCarNum and the e-card popup read it afterwards.
     */
    private int mPos = -1;
    // 2: 绑定消费券，其他: 绑定电子卡
    private int mActivityType;
    /**
     * Card or coupon identifier from the "cardNo" extra; it is sent as "cardNo" for e-card binding
     * and as "id" for coupon binding.
     */
    private String mCardNo;

    @Override
    protected StoredSelectCarListPresenter createPresenter() {
        return new StoredSelectCarListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_stored_select_car_list);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void bindViews() {
        initNewTitleBar();
        initRecyclerViewNew();
        // activityType defaults to 0, so a caller that omits it gets the e-card flow, since only 2
        // selects coupons.
        mActivityType = getIntent().getIntExtra("activityType", 0);
        mCardNo = getIntent().getStringExtra("cardNo");
        commonTitle.setText("选择车辆");
        rightBtn.setText("添加爱车");
        ViewInitUtil.initEmptyView(mHptvEmpty, "暂无车辆");
        mTvBt = (TextView) get(R.id.tv_stored_select_car_bt);
        // setView sizes mTvBt, so it has to run after the lookup above.
        setView();
    }

    private void setView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps the same list instance, so clearing or adding to mMemberCarList and
        // then calling notifyDataSetChanged refreshes the rows without building a new adapter.
        mStoredSelectCarListAdapter = new StoredSelectCarListAdapter(mMemberCarList);
        recyclerView.setAdapter(mStoredSelectCarListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{28,20,28,28}, null, 36, R.color.bg_color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void setListener() {
        rightBtn.setOnClickListener(this);
        mTvBt.setOnClickListener(this);
        mStoredSelectCarListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps exactly one row selected: tapping position 1 in a list of three marks
                // index 1 and clears 0 and 2, and tapping the same row again leaves it selected.
                for (int i = 0; i < mMemberCarList.size(); i++) {
                    if (i == position) {
                        mMemberCarList.get(i).setSelect(true);
                    } else {
                        mMemberCarList.get(i).setSelect(false);
                    }
                }
                mStoredSelectCarListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list when the user comes back from another
        // screen, such as the one the right button opens.
        getCarList();
    }

    private void getCarList() {
        // The presenter is rebuilt when its view reference has been cleared, so the request can
        // still call back into this activity.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        // The loading dialog is closed again in onCarSuccess or onCarError.
        mvpPresenter.getCarInfo(this, CommonUtil.CheckMember(this));
    }

    /**
     * desc:绑定电子卡
     */
    private void addStoredCardCarNum(String carErpKey) {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The e-card bind body carries only the card number and the chosen car's key; the dialog
        // opened after sending is closed by the add-stored-card callbacks.
        JSONObject params = new JSONObject();
        try {
            params.put("cardNo", mCardNo);
            params.put("carErpkey", carErpKey);
            mvpPresenter.addStoredCardCarNum(this,params.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addCouponCarNum() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject params = new JSONObject();
        try {
            params.put("id", mCardNo);
            // mPos must already hold a valid index, which is only true after the confirm button
            // has found a selected car.
            params.put("number", mMemberCarList.get(mPos).getNumber());
            params.put("carErpkey", mMemberCarList.get(mPos).getCarErpkey());
            params.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey());
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            mvpPresenter.addCouponCarNum(this,params.toString());
            Log.i("addCouponCarNum", params.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn: {
                MyToolsUtil.goToApproveActivity(this);
                break;
            }
            case R.id.tv_stored_select_car_bt: {
                // Resets and then scans the list, so the last selected index wins, and mPos stays
                // -1 when nothing is selected.
                mPos = -1;
                for (int i = 0; i < mMemberCarList.size(); i++) {
                    if (mMemberCarList.get(i).isSelect()) {
                        mPos = i;
                    }
                }
                // Without a selection only a toast is shown and no request is sent.
                if (mPos >= 0) {
                    if (mActivityType != 2) {
                        new UserTitleContentPop(this, "提示", "请确认是否将电子卡绑定在\n【" + mMemberCarList.get(mPos).getNumber() + "】车辆", "取消", "确定", false, true, new UserTitleContentPop.OnUserTitleContentPopListener() {
                            @Override
                            public void onRightBtClick() {
                                // mPos is read when the user confirms, not when the popup was
                                // built.
                                addStoredCardCarNum(mMemberCarList.get(mPos).getCarErpkey());
                            }

                            @Override
                            public void onLeftBtClick() {

                            }
                        });
                    } else {
                        new UserTitleContentPop(this, "提示", "请确认是否将消费券绑定在\n【" + mMemberCarList.get(mPos).getNumber() + "】车辆", "取消", "确定", false, true, new UserTitleContentPop.OnUserTitleContentPopListener() {
                            @Override
                            public void onRightBtClick() {
                                addCouponCarNum();
                            }
                            @Override
                            public void onLeftBtClick() {
                            }
                        });
                    }
                } else {
                    MyToast.showToastSHORT("请先选择绑定车辆");
                }
                break;
            }
        }
        // Records every click on this listener, from both the right button and the confirm button,
        // for analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCarSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // The list is emptied before parsing, so a non-200 status or a parse failure leaves it
        // empty; in those paths the visibility of the list, button and empty view is not changed.
        mMemberCarList.clear();
        mStoredSelectCarListAdapter.notifyDataSetChanged();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                mMemberCarList.addAll(MyJsonUtils.getMemberCarList(jsonObject.getJSONArray("cars")));
                mStoredSelectCarListAdapter.notifyDataSetChanged();
                // The list and confirm button are shown only when at least one car came back;
                // otherwise only the empty view is shown.
                if (mMemberCarList.size() > 0) {
                    springView.setVisibility(View.VISIBLE);
                    mTvBt.setVisibility(View.VISIBLE);
                    mHptvEmpty.setVisibility(View.GONE);
                } else {
                    springView.setVisibility(View.GONE);
                    mTvBt.setVisibility(View.GONE);
                    mHptvEmpty.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCarError(Throwable throwable) {
        // On failure the dialog is closed and the list keeps whatever it held before.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * desc:绑定电子卡
     */
    @Override
    public void addStoredCardCarNumSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // On a non-200 status the screen stays open so another car can be tried; the server's
            // "mes" text is shown in both branches.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
                // Result code 120 is what StoredValueCardActivity checks, together with request
                // code 119, to reload its card list.
                setResult(120,new Intent());
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addStoredCardCarNumError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * desc:绑定消费券
     */
    @Override
    public void addCouponCarNumSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
                // The coupon flow returns the same result code 120 as the e-card flow.
                setResult(120,new Intent());
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addCouponCarNumError(Throwable throwable) {
        // Only the dialog is closed, so the user stays on the screen with the selection intact.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

}
