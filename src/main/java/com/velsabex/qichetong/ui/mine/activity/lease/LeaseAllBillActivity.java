/*
 * Loads a lease's repayment schedule for the id passed in the launching Intent and shows it in two
 * vertical lists: the installments of the current plan, and the installments of every history plan
 * flattened into one list. setView builds both adapters over list fields that are later filled in
 * place, so the success callback only appends and notifies and never replaces a list object. The
 * history list shows at most four entries until the toggle text is tapped, which copies in the
 * full history; tapping again cuts it back to four. The bottom button opens the prepayment screen.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.lease.LeaseAllBillBean;
import com.velsabex.qichetong.presenter.mine.lease.LeaseAllBillPresenter;
import com.velsabex.qichetong.ui.mine.adapter.lease.LeaseAllBillAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseAllBillView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部账单
 */
public class LeaseAllBillActivity extends BaseMvpActivity<LeaseAllBillPresenter> implements LeaseAllBillView, View.OnClickListener {

    private RecyclerView mRvBill;
    private LinearLayout mLlHistory;
    private TextView mTvHistoryTitle;
    private RecyclerView mRvHistory;
    private TextView mTvGengDuo;
    private TextView mTvBt;

    private LeaseAllBillAdapter mLeaseAllBillAdapter;
    /**
     * Backing list of the current-plan adapter. The adapter is built over this same object, so it
     * must be changed in place and never reassigned.
     */
    private List<LeaseAllBillBean> mLeaseAllBillList = new ArrayList<>();

    private LeaseAllBillAdapter mLeaseHistoryBillAdapter;
    /**
     * Visible slice of the history handed to the history adapter; it holds either the first four
     * entries or all of them.
     */
    private List<LeaseAllBillBean> mLeaseHistoryBillList = new ArrayList<>();
    /**
     * Every history installment parsed from the response, in response order; the source the
     * visible slice is rebuilt from.
     */
    private List<LeaseAllBillBean> mLeaseHistoryBillAllList = new ArrayList<>();

    /**
     * True while the history is collapsed to four rows; flipped on each tap of the toggle text.
     */
    private boolean mType = true;

    @Override
    protected void setListener() {
        // Only these two views get this activity as their click handler; onClick tells them apart
        // by id.
        mTvGengDuo.setOnClickListener(this);
        mTvBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_lease_all_bill_gengduo:
                // The visible slice is rebuilt from scratch on every toggle, so clearing it first
                // keeps rows from doubling.
                mLeaseHistoryBillList.clear();
                if (mType){
                    mType = false;
                    mTvGengDuo.setText("点击收起");
                    // Expanding copies every history entry, for example 7 parsed entries give 7
                    // rows.
                    for (int i = 0; i < mLeaseHistoryBillAllList.size(); i++) {
                        LeaseAllBillBean leaseAllBillBean = mLeaseHistoryBillAllList.get(i);
                        mLeaseHistoryBillList.add(leaseAllBillBean);
                    }
                    mLeaseHistoryBillAdapter.notifyDataSetChanged();
                }else{
                    mType = true;
                    mTvGengDuo.setText("查看更多");

                    // Collapsing takes back the first four. The toggle is made visible only when
                    // the full history has more than four entries, so index 3 exists here.
                    for (int i = 0; i < 4; i++) {
                        LeaseAllBillBean leaseAllBillBean = mLeaseHistoryBillAllList.get(i);
                        mLeaseHistoryBillList.add(leaseAllBillBean);
                    }
                    mLeaseHistoryBillAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_lease_all_bill_bt:
                // Opens the prepayment screen; no extras are put on this Intent.
                startActivity(new Intent(this, LeasePrepaymentActivity.class));
                break;
            default:
                break;
        }
        // Reports the click to the Sensors Data analytics helper after handling, whichever view
        // was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the single network request for this screen.
        getLeaseAllBill();
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("全部账单");

        mRvBill = (RecyclerView) get(R.id.rv_lease_all_bill);
        mLlHistory = (LinearLayout) get(R.id.ll_lease_all_bill_history);
        mTvHistoryTitle = (TextView) get(R.id.tv_lease_all_bill_history_title);
        mRvHistory = (RecyclerView) get(R.id.rv_lease_all_bill_history);
        mTvGengDuo = (TextView) get(R.id.tv_lease_all_bill_gengduo);
        mTvBt = (TextView) get(R.id.tv_lease_all_bill_bt);

        // Sizing and adapter setup run here, so the adapters exist before the response callback
        // notifies them.
        setView();
    }

    private void setView(){
        // Margins and paddings go to the project's sizing helper as four-value arrays; the history
        // container is full width and wraps its content.
        ViewSizeUtil.configViewInLinearLayout(mLlHistory, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 8, 0, 20}, new int[]{160, 0, 160, 0});

        ViewSizeUtil.configViewInLinearLayout(mTvHistoryTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{22, 0, 22, 0}, null, 24, R.color.color_BFBFBF);

        mRvBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter wraps the field list itself, so later adds plus notifyDataSetChanged are
        // enough to redraw.
        mLeaseAllBillAdapter = new LeaseAllBillAdapter(mLeaseAllBillList);
        mRvBill.setAdapter(mLeaseAllBillAdapter);

        mRvHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLeaseHistoryBillAdapter = new LeaseAllBillAdapter(mLeaseHistoryBillList);
        mRvHistory.setAdapter(mLeaseHistoryBillAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvGengDuo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 15, 0, 10}, null, 20, R.color.color_DE5347);
        // The starting label matches the collapsed state set by mType = true.
        mTvGengDuo.setText("查看更多");

        // The bottom button has a fixed height of 98 units and centered text.
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 98,
                new int[]{180, 20, 180, 32}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected LeaseAllBillPresenter createPresenter() {
        return new LeaseAllBillPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_all_bill);
    }

    private void getLeaseAllBill(){
        // The request body is a JSON object with one "id" key taken from the launching Intent; if
        // that extra is missing, put with a null value leaves the key out and the body is "{}".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", getIntent().getStringExtra("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Rebuilds the presenter if it or its view reference is gone, so the call below does not
        // run on a null presenter.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The dialog is stored in the shared field so either callback can close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getLeaseAllBill(this, jsonObject.toString());
    }

    @Override
    public void onGetLeaseAllBillSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") == 200){
                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject nowPlan = data.getJSONObject("nowPlan");
                JSONArray repayPlan = nowPlan.getJSONArray("repayPlan");
                // The total period count is read once from the current plan and stamped onto each
                // of its installments.
                String allQiShu = nowPlan.optString("periodtotal");
                for (int i = 0; i < repayPlan.length(); i++) {
                    JSONObject bill = repayPlan.getJSONObject(i);
                    LeaseAllBillBean leaseAllBillBean = new LeaseAllBillBean();
                    leaseAllBillBean.setDate(bill.optString("payTime"));
                    leaseAllBillBean.setPrice(bill.optString("payAmount"));
                    leaseAllBillBean.setQiShu(bill.optString("period"));
                    leaseAllBillBean.setAllQiShu(allQiShu);
                    leaseAllBillBean.setStatus(bill.optString("status"));
                    leaseAllBillBean.setFinaCost(bill.optString("finaCost"));
                    leaseAllBillBean.setRentalCost(bill.optString("rentalCost"));
                    leaseAllBillBean.setOverdueAmount(bill.optString("overdueAmount"));
                    // A status of exactly "3" sets the type flag to false; any other value,
                    // including a missing status read as an empty string, sets it to true.
                    if (bill.optString("status").equals("3")){
                        leaseAllBillBean.setType(false);
                    }else{
                        leaseAllBillBean.setType(true);
                    }
                    mLeaseAllBillList.add(leaseAllBillBean);
                }
                mLeaseAllBillAdapter.notifyDataSetChanged();
                // The current list is hidden entirely when the plan has no installments.
                if (mLeaseAllBillList.size() > 0){
                    mRvBill.setVisibility(View.VISIBLE);
                }else{
                    mRvBill.setVisibility(View.GONE);
                }

                // historyPlan is required. If it is absent, the exception skips the whole history
                // section, but the current list has already been filled and shown above.
                JSONArray historyPlan = data.getJSONArray("historyPlan");
                for (int i = 0; i < historyPlan.length(); i++) {
                    JSONObject plan = historyPlan.getJSONObject(i);
                    String periodtotal = plan.optString("periodtotal");
                    JSONArray planArray = plan.getJSONArray("repayPlan");
                    for (int j = 0; j < planArray.length(); j++) {
                        JSONObject bill = planArray.getJSONObject(j);
                        LeaseAllBillBean leaseAllBillBean = new LeaseAllBillBean();
                        leaseAllBillBean.setDate(bill.optString("payTime"));
                        leaseAllBillBean.setPrice(bill.optString("payAmount"));
                        leaseAllBillBean.setQiShu(bill.optString("period"));
                        // Each history plan carries its own period total, so entries from
                        // different plans can show different totals.
                        leaseAllBillBean.setAllQiShu(periodtotal);
                        leaseAllBillBean.setStatus(bill.optString("status"));
                        leaseAllBillBean.setFinaCost(bill.optString("finaCost"));
                        leaseAllBillBean.setRentalCost(bill.optString("rentalCost"));
                        leaseAllBillBean.setOverdueAmount(bill.optString("overdueAmount"));
                        if (bill.optString("status").equals("3")){
                            leaseAllBillBean.setType(false);
                        }else{
                            leaseAllBillBean.setType(true);
                        }
                        mLeaseHistoryBillAllList.add(leaseAllBillBean);
                    }
                }

                // Sets the initial collapsed view. More than four entries gives the first four,
                // for example 9 entries show 4 rows; four or fewer are all shown.
                if (mLeaseHistoryBillAllList.size() > 4){
                    for (int i = 0; i < 4; i++) {
                        LeaseAllBillBean leaseAllBillBean = mLeaseHistoryBillAllList.get(i);
                        mLeaseHistoryBillList.add(leaseAllBillBean);
                    }
                }else{
                    for (int i = 0; i < mLeaseHistoryBillAllList.size(); i++) {
                        LeaseAllBillBean leaseAllBillBean = mLeaseHistoryBillAllList.get(i);
                        mLeaseHistoryBillList.add(leaseAllBillBean);
                    }
                }
                mLeaseHistoryBillAdapter.notifyDataSetChanged();

                // The whole history block is hidden when there are no history installments. The
                // toggle appears only above four, the same threshold the collapse branch of
                // onClick relies on.
                if (mLeaseHistoryBillAllList.size() > 0){
                    if (mLeaseHistoryBillAllList.size() > 4){
                        mTvGengDuo.setVisibility(View.VISIBLE);
                    }else{
                        mTvGengDuo.setVisibility(View.GONE);
                    }
                    mRvHistory.setVisibility(View.VISIBLE);
                    mLlHistory.setVisibility(View.VISIBLE);
                }else{
                    mRvHistory.setVisibility(View.GONE);
                    mTvGengDuo.setVisibility(View.GONE);
                    mLlHistory.setVisibility(View.GONE);
                }
            }else{
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MyToast.showToastSHORT("数据解析失败");
        }
    }

    @Override
    public void onGetLeaseAllBillError(Throwable ex) {
        // On failure only the dialog is closed; no message is shown and the lists keep whatever
        // they held.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Empty override of the window pointer-capture callback; nothing here reacts to it.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
