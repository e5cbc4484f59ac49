/*
 * Shows the member's garage as a list of cars fetched through the presenter, and reloads it after
 * the edit or add screens or when one of the registered local broadcasts arrives. Adapter
 * callbacks set a default car on the server, open the edit screen, or confirm and delete a car.
 * When launched with the "isResule" extra, tapping or defaulting a car hands it back with result
 * code 1. memberCarBeanList is the data the adapter shows, and loadingDialog is swapped between
 * fetch and delete requests and closed in their callbacks. setViews must build the adapter before
 * onCarSuccess can fill it.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.publicmodule.MemberCarListPresenter;
import com.velsabex.qichetong.ui.mine.view.userinfo.DelCarTiShiPop;
import com.velsabex.qichetong.ui.publicmodule.adapter.MemberCarBaseQuickAdapter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.publicmodule.MemberCarListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberCarListActivity extends BaseMvpActivity<MemberCarListPresenter> implements MemberCarListView, View.OnClickListener {

    private TextView mTvAdd;
    /**
     * 是否不设置默认车辆
     */
    private boolean mNoDefault;
    private MemberCarBean carBean;
    /**
     * Replaced wholesale by onCarSuccess and handed to the adapter with setNewData;
     * onSetDefaultListener flips flags on it by adapter position, so it relies on the adapter
     * showing this same list.
     */
    private List<MemberCarBean> memberCarBeanList = new ArrayList<>();
    private MemberCarBaseQuickAdapter mMemberCarBaseQuickAdapter;
    /**
     * Set just before leaving for the edit or add screen, and consumed once in onResume to trigger
     * a single reload on return.
     */
    private boolean isEdit;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * 计时器
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 是否有返回值
     */
    private boolean isResule;

    @Override
    protected MemberCarListPresenter createPresenter() {
        return new MemberCarListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_member_car_list);
        isResule = getIntent().getBooleanExtra("isResule", false);
        mNoDefault = getIntent().getBooleanExtra("noDefault", false);
    }

    @Override
    protected void bindViews() {
        initTitleBarLeft();
        commonTitle.setText("我的车库");
        initRecyclerViewNew();
        mTvAdd = get(R.id.tv_member_car_add);
        ViewInitUtil.initEmptyView(mHptvEmpty, getString(R.string.emptey_car_number));

    }

    @Override
    protected void setViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMemberCarBaseQuickAdapter = new MemberCarBaseQuickAdapter(memberCarBeanList, new MemberCarBaseQuickAdapter.OnMemBerCarAdapterItemListener() {
            @Override
            public void onCheckedListener(MemberCarBean memberCarBean) {
                // With the "noDefault" extra set, tapping a car only picks it and leaves the
                // server's default car untouched.
                if (!mNoDefault){
                    saveDefaultCar(memberCarBean);
                }
                // In picker mode the tapped car goes back with result code 1 and the screen
                // closes; otherwise the tap has no further effect.
                if (isResule) {
                    Intent intent = getIntent();
                    intent.putExtra("memberCarBean", memberCarBean);
                    setResult(1, intent);
                    finish();
                }
            }

            @Override
            public void onSetDefaultListener(MemberCarBean data, int pos) {
                // The server call is not awaited: local flags are reset at once so the list
                // redraws without a reload. For example, with four cars and pos 2, items 0, 1 and
                // 3 become non-default and item 2 becomes default.
                saveDefaultCar(data);
                for (int i = 0; i < memberCarBeanList.size(); i++) {
                    memberCarBeanList.get(i).setDefault(false);
                }
                memberCarBeanList.get(pos).setDefault(true);
                mMemberCarBaseQuickAdapter.notifyDataSetChanged();
                // Unlike a tap, the screen stays open here; the result is only staged, so leaving
                // afterwards still returns this car.
                if (isResule) {
                    Intent intent = getIntent();
                    intent.putExtra("memberCarBean", data);
                    setResult(1, intent);
                }
            }

            @Override
            public void onEditorListener(MemberCarBean data) {
                // Makes onResume fetch the list again, so edits made on EditCarActivity show up
                // when the user comes back.
                isEdit = true;
                Intent intent = new Intent(MemberCarListActivity.this, EditCarActivity.class);
                intent.putExtra("carBean", data);
                startActivity(intent);
            }

            @Override
            public void onDelListener(final MemberCarBean carBean) {
                // The car is deleted only from the positive button; the negative button has no
                // listener attached.
                SuperDialog.Builder builder = new SuperDialog.Builder(MemberCarListActivity.this);
                builder.setRadius(45)
                        .setMessage("确定删除该车辆信息？",getResources().getColor(R.color.color_000000))
                        .setPositiveButton("确定", getResources().getColor(R.color.color_FF6600), new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the car's carErpkey is sent to identify the car to delete.
                                deleteMemberCar(carBean.getCarErpkey());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .setNegativeButton("取消", getResources().getColor(R.color.color_000000), null)
                        .build();
            }
        });
        recyclerView.setAdapter(mMemberCarBaseQuickAdapter);

        //按钮样式
        ViewSizeUtil.configViewInLinearLayout(mTvAdd, ViewGroup.LayoutParams.MATCH_PARENT, 82, new int[]{40, 20, 40, 20}, null, 32, R.color.color_FFFFFF);
        mTvAdd.setGravity(Gravity.CENTER);

    }

    // 设置默认车
    private void saveDefaultCar(MemberCarBean data) {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("number",data.getNumber());
            jsonObject.put("carErpkey",data.getCarErpkey());
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            jsonObject.put("user_logicid", SharedPreferencesUtil.getUserLogicId(this));
            mvpPresenter.setDefaultCar(MemberCarListActivity.this,jsonObject.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after the edit or add flows, then clears the flag so an ordinary resume
        // does not fetch again.
        if (isEdit) {
            getCarList();
            isEdit = false;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        registerReceiver();  //监听
        // The loading dialog is created before the first fetch, and onCarSuccess or onCarError
        // closes it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        getCarList();

    }

    private void registerReceiver() {
        // Each matched action triggers a fresh fetch of the car list, and any other action falls
        // to the default branch and is ignored.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                switch (action) {
                    case "vehicle_certification_change": //车辆认证变化
                        Log.i("车辆认证监听=", "车辆认证监听");
                        getCarList();
                        break;
                    case "com.velsabex.qichetong.idchanged":
                        getCarList();
                        break;
                    case "bind_wx_account_success":
                        getCarList();
                        break;
                    default:
                        break;
                }
            }


        };
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("vehicle_certification_change");
        // This action name is read from a string resource, while the switch above compares actions
        // against literal strings.
        mFilter.addAction(getResources().getString(R.string.login_status_changed));
        mFilter.addAction("bind_wx_account_success");
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
        // arrive; onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, mFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against the receiver never having been created, for example if processLogic did
        // not run.
        if (mBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void setListener() {
        mTvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_member_car_add:
                // Set before leaving so that a car added in the approval flow appears when this
                // screen resumes.
                isEdit = true;
                MyToolsUtil.goToApproveActivity(MemberCarListActivity.this);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 获取车列表的数据
     */
    private void getCarList() {
        // A fresh presenter is built if the current one no longer holds a view reference, so the
        // result still reaches this activity.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Passes the value returned by CommonUtil.CheckMember as the request argument; the outcome
        // arrives in onCarSuccess or onCarError.
        mvpPresenter.getCarInfo(this, CommonUtil.CheckMember(this));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void deleteMemberCar(String carErpkey) {
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("carErpkey", carErpkey);
            // Replaces the current loading dialog with a "submitting" one, which
            // ondeleteMemberCarSuccess or ondeleteMemberCarError closes.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));

            mvpPresenter.deleteMemberCar(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCarSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only status 200 changes anything; a missing or other status leaves both the list and
            // the view visibility as they were.
            if (jsonObject.has("status") && jsonObject.getInt("status") == 200) {
                memberCarBeanList = MyJsonUtils.getMemberCarList(jsonObject.getJSONArray("cars"));
                // An empty "cars" array hides the list container and shows the empty-state view
                // instead.
                if (memberCarBeanList.size() > 0) {
                    springView.setVisibility(View.VISIBLE);
                    mHptvEmpty.setVisibility(View.GONE);
                    mMemberCarBaseQuickAdapter.setNewData(memberCarBeanList);
                    carBean = memberCarBeanList.get(0);
                } else {
                    springView.setVisibility(View.GONE);
                    mHptvEmpty.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCarError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }


    @Override
    public void ondeleteMemberCarSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);

        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when "status" is absent, so that case falls to the default branch
            // and only shows the message.
            int status = jsonObject.optInt("status");
            switch (status){
                case 200:
                    Intent intent = new Intent();
                    // Tells listeners that the vehicle set changed. This activity's own receiver
                    // also handles this action, so it gets a reload from the broadcast as well as
                    // from the direct getCarList call below.
                    intent.setAction("vehicle_certification_change");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
                    getCarList();
                    break;
                // Status 104 can carry an array of codes in "data". optString returns the array's
                // text form, so even an empty array "[]" counts as non-empty and opens
                // DelCarTiShiPop; only a missing or empty "data" falls back to a toast.
                case 104:
                    List<String>  codeList=new ArrayList<>();
                    if (!MyStringUtil.isEmpty(jsonObject.optString("data"))){
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        for (int i=0;i<jsonArray.length();i++){
                            codeList.add(jsonArray.optString(i));
                        }
                        new DelCarTiShiPop(this,jsonObject.optString("mes"),codeList);
                    }else {
                        ToastUtils.showToast(jsonObject.optString("mes"));
                    }

                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ondeleteMemberCarError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Nothing to do on either result, because the list was already updated locally when the
     * default was chosen.
     */
    @Override
    public void onDefaultCarSuccess(Object object) {

    }

    @Override
    public void onDefaultCarError(Throwable e) {

    }

}
