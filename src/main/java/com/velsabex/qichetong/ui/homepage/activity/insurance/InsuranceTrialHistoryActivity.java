/*
 * Shows the current user's insurance quote records in a list that can be filtered by policy status
 * with four tab labels. processLogic requests the unfiltered list once. Each tab click recolours
 * the tabs, disables the chosen one and asks the presenter again with that tab's status code. The
 * presenter answers through GetInsuredOrderListSuccess or GetInsuredOrderListError, and both close
 * the loading dialog that getInsuredOrderList opened. The success path rebuilds
 * mInsuranceOrderList in place, so the adapter and the item-click handler keep reading the same
 * list instance.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuranceOrderBean;
import com.velsabex.qichetong.presenter.homepage.insurance.InsuranceTrialHistoryPresenter;
import com.velsabex.qichetong.ui.homepage.activity.insured.InsuredQuotedPriceDetailsActivity;
import com.velsabex.qichetong.ui.homepage.adapter.insured.InsuranceOrderAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insurance.InsuranceTrialHistoryView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险试算历史表
 * */
public class InsuranceTrialHistoryActivity extends BaseMvpActivity<InsuranceTrialHistoryPresenter> implements InsuranceTrialHistoryView, View.OnClickListener {
	/**
	 * Backing list shared with mInsuranceOrderAdapter. It is only cleared and refilled, never
	 * reassigned, so the adapter and the click handler's position lookup stay in step.
	 */
	private List<InsuranceOrderBean> mInsuranceOrderList = new ArrayList<>();
	private SpringView springView;
	private RecyclerView mRecyclerView;
	private HavePicTextView mEmptyView;
	private InsuranceOrderAdapter mInsuranceOrderAdapter;
	/**
	 * Filter tabs. The selected tab is drawn in red_d0393c and made non-clickable; the other three
	 * are black and clickable.
	 */
	private TextView mTvAll, mTvDaiHeBao, mTvDaiZhiFu, mTvYiChengBao;

	@Override
	protected InsuranceTrialHistoryPresenter createPresenter() {
		return new InsuranceTrialHistoryPresenter(this);
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_insurance_trial_history);
	}

	@Override
	protected void bindViews() {
		initTitleBar();
		commonTitle.setText("报价记录");
		mTvAll = get(R.id.tv_insurance_order_all);
		mTvDaiHeBao = get(R.id.tv_insurance_order_daihebao);
		mTvDaiZhiFu = get(R.id.tv_insurance_order_daizhifu);
		mTvYiChengBao = get(R.id.tv_insurance_order_yichengbao);
		springView = get(R.id.spring_view);
		mRecyclerView = get(R.id.recycler_view);
		mEmptyView = get(R.id.empty_view);
		setView();
	}

	private void setView() {
		// 设置空布局
		ViewInitUtil.initEmptyView(mEmptyView, "暂无订单");

		// All four tabs get the same layout configuration except for the colour resource. The all
		// tab starts in red to match the initial "-2" request in processLogic.
		ViewSizeUtil.configViewInLinearLayout(mTvAll, 0, 100, 1, null, null, 30, R.color.red_d0393c);
		mTvAll.setGravity(Gravity.CENTER);
		mTvAll.setClickable(false);
		ViewSizeUtil.configViewInLinearLayout(mTvDaiHeBao, 0, 100, 1, null, null, 30, R.color.color_000000);
		mTvDaiHeBao.setGravity(Gravity.CENTER);
		ViewSizeUtil.configViewInLinearLayout(mTvDaiZhiFu, 0, 100, 1, null, null, 30, R.color.color_000000);
		mTvDaiZhiFu.setGravity(Gravity.CENTER);
		ViewSizeUtil.configViewInLinearLayout(mTvYiChengBao, 0, 100, 1, null, null, 30, R.color.color_000000);
		mTvYiChengBao.setGravity(Gravity.CENTER);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(InsuranceTrialHistoryActivity.this, LinearLayoutManager.VERTICAL, false));
		// The adapter is given this list object itself, so calling notifyDataSetChanged after
		// mutating mInsuranceOrderList is enough to refresh the rows.
		mInsuranceOrderAdapter = new InsuranceOrderAdapter(mInsuranceOrderList);
		mRecyclerView.setAdapter(mInsuranceOrderAdapter);
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		// The initial load uses "-2", the same code the all tab sends, which matches that tab's
		// red starting state.
		getInsuredOrderList("-2");
	}

	@Override
	protected void setListener() {
		mTvAll.setOnClickListener(this);
		mTvDaiHeBao.setOnClickListener(this);
		mTvDaiZhiFu.setOnClickListener(this);
		mTvYiChengBao.setOnClickListener(this);
		mInsuranceOrderAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// position indexes mInsuranceOrderList directly, which lines up because the
				// adapter displays that same list. The bean is passed as a Serializable extra
				// together with type 2.
				Intent intent = new Intent(InsuranceTrialHistoryActivity.this, InsuredQuotedPriceDetailsActivity.class);
				intent.putExtra("InsuranceOrderBean", (Serializable) mInsuranceOrderList.get(position));
				intent.putExtra("type", 2);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		ViewInitUtil.initDarkImmersionBar(mImmersionBar);
	}

	/**
	 * -2、全部，1、待核保，4、待支付，8、已承保
	 */
	private void getInsuredOrderList(String policyStatus) {
		// The request body carries the stored user logic id and the status filter as a JSON
		// string. The dialog is kept in loadingDialog before the request so that either presenter
		// callback can close it. If a put throws, neither the dialog nor the request is created.
		JSONObject object = new JSONObject();
		try {
			object.put("logicid", SharedPreferencesUtil.getUserLogicId(this));
			object.put("policyStatus", policyStatus);
			loadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在加载");
			mvpPresenter.getInsuredOrderList(object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		// Each case turns the tapped tab red and non-clickable and the other three black and
		// clickable, then reloads with its status: all "-2", daihebao "1", daizhifu "4",
		// yichengbao "8". A non-clickable tab gets no touch clicks, so tapping the current filter
		// again sends no duplicate request.
		switch (view.getId()){
			case R.id.tv_insurance_order_all:
				mTvAll.setClickable(false);
				mTvAll.setTextColor(getResources().getColor(R.color.red_d0393c));
				mTvDaiHeBao.setClickable(true);
				mTvDaiHeBao.setTextColor(getResources().getColor(R.color.color_000000));
				mTvDaiZhiFu.setClickable(true);
				mTvDaiZhiFu.setTextColor(getResources().getColor(R.color.color_000000));
				mTvYiChengBao.setClickable(true);
				mTvYiChengBao.setTextColor(getResources().getColor(R.color.color_000000));
				getInsuredOrderList("-2");
				break;
			case R.id.tv_insurance_order_daihebao:
				mTvAll.setClickable(true);
				mTvAll.setTextColor(getResources().getColor(R.color.color_000000));
				mTvDaiHeBao.setClickable(false);
				mTvDaiHeBao.setTextColor(getResources().getColor(R.color.red_d0393c));
				mTvDaiZhiFu.setClickable(true);
				mTvDaiZhiFu.setTextColor(getResources().getColor(R.color.color_000000));
				mTvYiChengBao.setClickable(true);
				mTvYiChengBao.setTextColor(getResources().getColor(R.color.color_000000));
				getInsuredOrderList("1");
				break;
			case R.id.tv_insurance_order_daizhifu:
				mTvAll.setClickable(true);
				mTvAll.setTextColor(getResources().getColor(R.color.color_000000));
				mTvDaiHeBao.setClickable(true);
				mTvDaiHeBao.setTextColor(getResources().getColor(R.color.color_000000));
				mTvDaiZhiFu.setClickable(false);
				mTvDaiZhiFu.setTextColor(getResources().getColor(R.color.red_d0393c));
				mTvYiChengBao.setClickable(true);
				mTvYiChengBao.setTextColor(getResources().getColor(R.color.color_000000));
				getInsuredOrderList("4");
				break;
			case R.id.tv_insurance_order_yichengbao:
				mTvAll.setClickable(true);
				mTvAll.setTextColor(getResources().getColor(R.color.color_000000));
				mTvDaiHeBao.setClickable(true);
				mTvDaiHeBao.setTextColor(getResources().getColor(R.color.color_000000));
				mTvDaiZhiFu.setClickable(true);
				mTvDaiZhiFu.setTextColor(getResources().getColor(R.color.color_000000));
				mTvYiChengBao.setClickable(false);
				mTvYiChengBao.setTextColor(getResources().getColor(R.color.red_d0393c));
				getInsuredOrderList("8");
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	public void GetInsuredOrderListSuccess(Object object) {
		LoadDialogUtils.closeDialog(loadingDialog);
		// Clearing first means every outcome below starts from an empty list, including a non-200
		// status or a parse error, so no rows from the previous filter remain.
		mInsuranceOrderList.clear();
		try {
			JSONObject obj = (JSONObject) object;
			// Any status other than 200 shows the server's "mes" text and the empty view.
			if (obj.optInt("status") != 200) {
				ToastUtils.showToast("" + obj.optString("mes"));
				mInsuranceOrderAdapter.notifyDataSetChanged();
				mRecyclerView.setVisibility(View.GONE);
				mEmptyView.setVisibility(View.VISIBLE);
			} else {
				// getJSONArray throws if faInsuranceList is missing or is not an array, and the
				// catch block then shows the empty view. Each entry is copied field by field with
				// optString, so an absent field becomes an empty string. The pay URL comes from
				// the "pay" key.
				JSONArray jsonArray =obj.getJSONArray("faInsuranceList");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					InsuranceOrderBean bean = new InsuranceOrderBean();
					bean.setFiId(jsonObject.optString("fiId"));
					bean.setOrderId(jsonObject.optString("orderId"));
					bean.setBrandName(jsonObject.optString("brandName"));
					bean.setCompanyName(jsonObject.optString("companyName"));
					bean.setLicenseNo(jsonObject.optString("licenseNo"));
					bean.setPurchasePrice(jsonObject.optString("purchasePrice"));
					bean.setTotalPremium(jsonObject.optString("totalPremium"));
					bean.setPolicyStatus(jsonObject.optString("policyStatus"));
					bean.setPayUrl(jsonObject.optString("pay"));
					bean.setDisplacement(jsonObject.optString("displacement"));
					bean.setSeatCount(jsonObject.optString("seatCount"));
					bean.setIssueYear(jsonObject.optString("issueYear"));
					bean.setInsuredname(jsonObject.optString("insuredname"));
					bean.setHoldername(jsonObject.optString("holdername"));
					bean.setTciPremium(jsonObject.optString("tciPremium"));
					bean.setVciPremium(jsonObject.optString("vciPremium"));
					bean.setVehicleTax(jsonObject.optString("vehicleTax"));
					bean.setVciDiscount(jsonObject.optString("vciDiscount"));
					bean.setTciLossOccurredCount(jsonObject.optString("tciLossOccurredCount"));
					bean.setVciLossOccurredCount(jsonObject.optString("vciLossOccurredCount"));
					bean.setType(jsonObject.optString("type"));
					mInsuranceOrderList.add(bean);
				}
				mInsuranceOrderAdapter.notifyDataSetChanged();
				// Visibility follows the rebuilt list. For example, a status 200 reply with an
				// empty faInsuranceList gives size 0, which hides the RecyclerView and shows the
				// 暂无订单 empty view.
				if (mInsuranceOrderList.size() > 0) {
					mRecyclerView.setVisibility(View.VISIBLE);
					mEmptyView.setVisibility(View.GONE);
				} else {
					mRecyclerView.setVisibility(View.GONE);
					mEmptyView.setVisibility(View.VISIBLE);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Entries added before the failing one are dropped again, so a partly parsed reply is
			// never shown.
			mInsuranceOrderList.clear();
			mInsuranceOrderAdapter.notifyDataSetChanged();
			mRecyclerView.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void GetInsuredOrderListError() {
		// Only the dialog is closed. The list and the view visibility stay as the previous load
		// left them.
		LoadDialogUtils.closeDialog(loadingDialog);
	}
}
