/*
 * Shows a member's lease application details. It requests the record for the stored user phone
 * through LeaseInfoPresenter, which calls back onGetLeaseInfoSuccess or onGetLeaseInfoError. A
 * response with status 200 fills the amount, term, date and order labels, keeps the order, shop,
 * product, status and person-type values in fields, and appends progress entries to the list shown
 * by LeaseJinDuAdapter. Any other status shows the empty-state view instead. The bottom button's
 * label and its click action both come from the statusNow and personType pair. The button either
 * saves a contract through the presenter, whose success opens LeaseContractActivity, or opens
 * LeaseHeTongListActivity. Each request opens a loading dialog that its success or error callback
 * closes.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.lease.LeaseJinDuBean;
import com.velsabex.qichetong.presenter.mine.lease.LeaseInfoPresenter;
import com.velsabex.qichetong.ui.mine.adapter.lease.LeaseJinDuAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseInfoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view callback target and as the click listener for the copy text and the
 * bottom button.
 */
public class LeaseInfoActivtiy extends BaseMvpActivity<LeaseInfoPresenter> implements LeaseInfoView, View.OnClickListener {
    private HavePicTextView mHptvBg, mHptvTitle;
    private LinearLayout mLlBg, mLlTop;
    private TextView mTvPrice, mTvHuanKuan, mTvQiXian, mTvDate, mTvNumber, mTvCopy, mTvBt;
    private RecyclerView mRvInfo;

    /**
     * List handed to LeaseJinDuAdapter in setView; onGetLeaseInfoSuccess appends to it and then
     * notifies the adapter.
     */
    private List<LeaseJinDuBean> mLeaseJinDuList = new ArrayList<>();
    private LeaseJinDuAdapter mLeaseJinDuAdapter;

    /**
     * mContractNumber and mShopErpkey start as empty strings, so the save request has string
     * values even before a load. A successful save replaces mContractNumber with the number it
     * returns, so a later save sends that number. mOrderId and mProductId stay null until a
     * successful load.
     */
    private String mOrderId, mContractNumber = "", mShopErpkey = "", mProductId;

    /**
     * Both stay null until a successful load. They choose the button label in
     * onGetLeaseInfoSuccess and the button action in onClick, so those two switches must stay in
     * step.
     */
    private String mStatusNow, mPersonType;

    @Override
    protected LeaseInfoPresenter createPresenter() {
        return new LeaseInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_info);
    }

    @Override
    protected void bindViews() {
        BaseApplication.getInstance().addActivity(this);

        initNewAllTitleBar();
        commonTitle.setText("详细信息");

        mHptvBg = get(R.id.hptv_lease_info_bg);
        mLlBg = get(R.id.ll_lease_info_bg);

        // The empty-state view fills its parent with zero margins. It is shown only when the load
        // returns a status other than 200.
        ViewSizeUtil.configViewInLinearLayout(mHptvBg, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, 0, 0}, null);
        mHptvBg.setMarginSize(30);
        mHptvBg.setView(HavePicTextView.PicType.Top, 340, 340, 30, R.color.color_373643);
        mHptvBg.setText("暂无申请信息");
        mHptvBg.setImageResource(R.drawable.scooter_car_empty_icon);
        mHptvBg.setGravity(Gravity.CENTER);

        mLlTop = get(R.id.ll_lease_info_top);
        mHptvTitle = get(R.id.hptv_lease_info_title);
        mTvPrice = get(R.id.tv_lease_info_price);
        mTvHuanKuan = get(R.id.tv_lease_info_huankuan);
        mTvQiXian = get(R.id.tv_lease_info_qixian);
        mTvDate = get(R.id.tv_lease_info_date);
        mTvNumber = get(R.id.tv_lease_info_number);
        mTvCopy = get(R.id.tv_lease_info_copy);
        mRvInfo = get(R.id.rv_lease_info);
        mTvBt = get(R.id.tv_lease_info_bt);

        // Must run after all views above are bound, since setView sizes and configures each of
        // them.
        setView();
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop, 1080, 500, new int[]{20, 40, 20, 10}, new int[]{0, 0, 0, 65});

        ViewSizeUtil.configViewInLinearLayout(mHptvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24, 40, 24, 50}, null);
        mHptvTitle.setMarginSize(20);
        mHptvTitle.setView(HavePicTextView.PicType.Left, 8, 8, 28, R.color.color_ff484848);
        TextUtils.textBold(mHptvTitle.getTextView());
        mHptvTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvTitle.setText("小車逸享");
        ViewSizeUtil.configViewInLinearLayout(mTvPrice, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                new int[]{60, 0, 60, 20},
                null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvHuanKuan, 120,
                40,
                new int[]{0, 0, 60, 20}, null,
                16, R.color.color_FFFFFF);
        mTvHuanKuan.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvQiXian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 0, 60, 20}, null,
                24, R.color.color_ff484848);

        ViewSizeUtil.configViewInLinearLayout(mTvDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 0, 60, 20}, null,
                24, R.color.color_ff484848);

        ViewSizeUtil.configViewInLinearLayout(mTvNumber, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 0, 0, 0}, null,
                24, R.color.color_ff484848);

        ViewSizeUtil.configViewInLinearLayout(mTvCopy, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 0, 60, 0}, null,
                24, R.color.color_6A98F6);

        ViewSizeUtil.configViewInRelativeLayout(mRvInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{22, 0, 22, 0}, null, new int[10]);
        // The adapter is attached while the list is still empty, so later results only need to be
        // added and notified.
        mRvInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLeaseJinDuAdapter = new LeaseJinDuAdapter(mLeaseJinDuList);
        mRvInfo.setAdapter(mLeaseJinDuAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, 400,
                100,
                new int[]{20, 25, 20,
                        32}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the only load this screen makes; its result arrives in onGetLeaseInfoSuccess or
        // onGetLeaseInfoError.
        getLeaseInfo();
    }

    @Override
    protected void setListener() {
        mTvCopy.setOnClickListener(this);
        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lease_info_copy:
                // Copies the order id taken from the last successful load, then confirms with a
                // short toast.
                ViewInitUtil.copy(this, mOrderId);
                MyToast.showToastSHORT("复制成功");
                break;
            case R.id.tv_lease_info_bt:
                // statusNow is set only by a successful load, so until then the button does
                // nothing.
                if (mStatusNow == null) {
                    break;
                }
                // Mirrors the label mapping in onGetLeaseInfoSuccess: where the label reads sign
                // contract, the click saves the contract, and elsewhere it opens the contract
                // list. For example, status 4-1 with person type 0 saves, while 4-2 with person
                // type 0 opens the list. Under 4-1 or 4-2, a person type other than 0, 1 or 2
                // matches no case and the click does nothing.
                switch (mStatusNow) {
                    case "4-1":
                        switch (mPersonType) {
                            case "0":
                                saveLeaseApplyContract();
                                break;
                            case "1":
                            case "2":
                                Intent intent = new Intent();
                                intent.setClass(this, LeaseHeTongListActivity.class);
                                startActivity(intent);
                                break;
                        }
                        break;
                    case "4-2":
                        switch (mPersonType) {
                            case "0":
                                Intent intent = new Intent();
                                intent.setClass(this, LeaseHeTongListActivity.class);
                                startActivity(intent);
                                break;
                            case "1":
                            case "2":
                                saveLeaseApplyContract();
                                break;
                        }
                        break;
                    default:
                        Intent intent = new Intent();
                        intent.setClass(this, LeaseHeTongListActivity.class);
                        startActivity(intent);
                        break;
                }
                break;
        }
        // Every click reaching this listener is reported to the analytics auto-tracker, including
        // clicks that took no action.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void getLeaseInfo() {
        JSONObject object = new JSONObject();
        try {
            // If put throws, the exception is only printed and the request still goes out without
            // the phone.
            object.put("userPhone", SharedPreferencesUtil.getUserPhone(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Recreates the presenter when it, or its view reference, is missing, so the callbacks
        // have a view to reach.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Stored in the shared loadingDialog field so that whichever callback fires can close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getLeaseInfo(this, object.toString());
    }

    private void saveLeaseApplyContract() {
        try {
            JSONObject object = new JSONObject();
            object.put("contractNumber", mContractNumber);
            object.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            object.put("versionNumber", "YQZL-YX-03");
            object.put("shopErpkey", mShopErpkey);
            object.put("createType", "0");
            object.put("orderId", mOrderId);

            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.saveLeaseApplyContract(this, object.toString());
            // The parameters are logged after the request has been handed to the presenter.
            Log.i("paramsparams", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLeaseInfoSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            // optInt gives 0 when status is missing or not numeric, so such a response shows the
            // empty state like any other non-200 status.
            if (object.optInt("status") != 200) {
                mHptvBg.setVisibility(View.VISIBLE);
                mLlBg.setVisibility(View.GONE);
            } else {
                mHptvBg.setVisibility(View.GONE);
                mLlBg.setVisibility(View.VISIBLE);
                JSONObject obj = object.getJSONObject("data");

                // In each label string, the range 0 to 5 covers the four-character label plus its
                // colon, ahead of the two spaces and the value.
                mTvPrice.setText(MyStringUtil.getDifferentSizeString("融资金额:  " + obj.optString("financeAmount"),
                        28, 0, 5));

                mTvQiXian.setText(MyStringUtil.getDifferentSizeString("申请期限:  " + obj.optString("payValue") + "期",
                        28, 0, 5));

                mTvDate.setText(MyStringUtil.getDifferentSizeString("申请时间:  " + obj.optString("applyTime"),
                        28, 0, 5));

                mOrderId = obj.optString("orderId");
                mShopErpkey = obj.optString("shopErpkey");
                mProductId = obj.optString("productId");
                mTvNumber.setText(MyStringUtil.getDifferentSizeString("关联单号:  " + mOrderId,
                        28, 0, 5));
                // optString returns an empty string rather than null for a missing key, so after
                // any successful load both fields are non-null. An empty status falls to the
                // default branch.
                mStatusNow = obj.optString("statusNow");
                mPersonType = obj.optString("personType");
                // Only status 5 shows the repaying badge, with its blue background; every other
                // branch hides it. Under 4-1 or 4-2, a person type outside 0, 1 and 2 leaves the
                // button text as it was.
                switch (mStatusNow) {
                    case "4-1":
                        switch (mPersonType) {
                            case "0":
                                mTvBt.setText("签署合同");
                                break;
                            case "1":
                            case "2":
                                mTvBt.setText("查看合同");
                                break;
                        }
                        mTvHuanKuan.setVisibility(View.GONE);
                        break;
                    case "4-2":
                        switch (mPersonType) {
                            case "0":
                                mTvBt.setText("查看合同");
                                break;
                            case "1":
                            case "2":
                                mTvBt.setText("签署合同");
                                break;
                        }
                        mTvHuanKuan.setVisibility(View.GONE);
                        break;
                    case "5":
                        mTvBt.setText("查看合同");
                        mTvHuanKuan.setVisibility(View.VISIBLE);
                        mTvHuanKuan.setText("还款中");
                        mTvHuanKuan.setBackgroundResource(R.drawable.tab_5a98fe_all_2dp);
                        break;
                    default:
                        mTvBt.setText("查看合同");
                        mTvHuanKuan.setVisibility(View.GONE);
                        break;
                }

                // Each status entry becomes one progress row holding its time, name and pass flag.
                // Rows are added to the existing list, and the adapter is notified once after the
                // loop.
                JSONArray array = obj.getJSONArray("statueList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj1 = array.getJSONObject(i);
                    LeaseJinDuBean bean = new LeaseJinDuBean();
                    bean.setDate(obj1.optString("createTime"));
                    bean.setTitle(obj1.optString("statusName"));
                    bean.setPassFlag(obj1.optString("passFlag"));
                    mLeaseJinDuList.add(bean);
                }
                mLeaseJinDuAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLeaseInfoError(Throwable e) {
        // Only closes the dialog; no message is shown and the views are left as they were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onSaveLeaseApplyContractSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("status") != 200) {
                // On any non-200 status, shows the server's mes text and stays on this screen.
                MyToast.showToastSHORT(object.optString("mes"));
            } else {
                // Keeps the returned contract number so the next save sends it instead of the
                // empty default. It then opens LeaseContractActivity with type 3, the order, shop
                // and product ids, and this response's content value as heTongUrl.
                mContractNumber = object.getJSONObject("contract").optString("contract_number");
                Intent intent = new Intent(this, LeaseContractActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("orderIdJinDu", mOrderId);
                intent.putExtra("billorgunitid", mShopErpkey);
                intent.putExtra("productId", mProductId);
                intent.putExtra("heTongUrl", object.optString("content"));
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveLeaseApplyContractError(Throwable e) {
        // Only closes the loading dialog; the button stays available for another attempt.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
