/*
 * Shows an early-repayment screen made of a list of label and value rows rendered by
 * LeasePrepaymentInfoAdapter, a bank card row and a bottom button. setView sizes the views and
 * attaches the adapter to an empty list. processLogic then fills that list with seven rows built
 * in place, notifies the adapter once, and sets the card number text. Clicks on the bottom button
 * go to onClick, which reports them to the analytics tracker.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.lease.LeaseInfoBean;
import com.velsabex.qichetong.presenter.mine.lease.LeasePrepaymentPresenter;
import com.velsabex.qichetong.ui.mine.adapter.lease.LeasePrepaymentInfoAdapter;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeasePrepaymentView;

import java.util.ArrayList;
import java.util.List;

public class LeasePrepaymentActivity extends BaseMvpActivity<LeasePrepaymentPresenter> implements LeasePrepaymentView, View.OnClickListener {
    private LinearLayout mLlInfo, mLlBank;
    private RecyclerView mRvInfo;
    private ImageView mIvBank;
    private TextView mTvBankNum, mTvBankSee, mTvBt;

    /**
     * List handed to LeasePrepaymentInfoAdapter in setView and filled in processLogic.
     */
    private List<LeaseInfoBean> mLeaseInfoList = new ArrayList<>();
    private LeasePrepaymentInfoAdapter mLeasePrepaymentInfoAdapter;

    @Override
    protected LeasePrepaymentPresenter createPresenter() {
        return new LeasePrepaymentPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_prepayment);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("提前还款");

        mLlInfo = get(R.id.ll_lease_prepayment_info);
        mRvInfo = get(R.id.rv_lease_prepayment_info);

        mLlBank = get(R.id.ll_lease_prepayment_bank);
        mIvBank = get(R.id.iv_lease_prepayment_bank);
        mTvBankNum = get(R.id.tv_lease_prepayment_bank_num);
        mTvBankSee = get(R.id.tv_lease_prepayment_bank_see);
        mTvBt = get(R.id.tv_lease_prepayment_bt);
        setView();
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 40,
                        20, 12},
                new int[]{0, 40, 0, 20});
        // Attaching the adapter here lets processLogic only add rows and notify.
        mRvInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLeasePrepaymentInfoAdapter = new LeasePrepaymentInfoAdapter(mLeaseInfoList);
        mRvInfo.setAdapter(mLeasePrepaymentInfoAdapter);

        ViewSizeUtil.configViewInLinearLayout(mLlBank, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 20, 12}, null);

        ViewSizeUtil.configViewInLinearLayout(mIvBank, 100,
                100,
                new int[]{40, 20, 28, 20}, null);
        // A color resource is set as the image, so the bank icon shows as a solid block of the
        // accent color.
        mIvBank.setImageResource(R.color.accent_color);

        ViewSizeUtil.configViewInLinearLayout(mTvBankNum, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 0, 0},
                null, 20, R.color.color_ff484848);

        ViewSizeUtil.configViewInLinearLayout(mTvBankSee, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0,
                        40, 0}, null, 20, R.color.color_FD6550);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT,
                98,
                new int[]{180, 20, 180,
                        32}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The same variable is reassigned for each row, but every row is a new LeaseInfoBean. The
        // order of the adds is the order shown on screen.
        LeaseInfoBean bean = new LeaseInfoBean();
        bean.setTitle("产品名称:  ");
        bean.setContent("小車逸享");
        mLeaseInfoList.add(bean);

        bean = new LeaseInfoBean();
        bean.setTitle("应收租金总额:  ");
        bean.setContent("20000");
        mLeaseInfoList.add(bean);

        bean = new LeaseInfoBean();
        bean.setTitle("未收本金余额:  ");
        bean.setContent("30000");
        mLeaseInfoList.add(bean);

        bean = new LeaseInfoBean();
        bean.setTitle("结清办理期数:  ");
        bean.setContent("8期");
        mLeaseInfoList.add(bean);

        bean = new LeaseInfoBean();
        bean.setTitle("提前结清违约金:  ");
        bean.setContent("12222");
        mLeaseInfoList.add(bean);

        bean = new LeaseInfoBean();
        bean.setTitle("留购金:  ");
        bean.setContent("500");
        mLeaseInfoList.add(bean);

        bean = new LeaseInfoBean();
        bean.setTitle("逾期违约金总额:  ");
        bean.setContent("802121");
        mLeaseInfoList.add(bean);

        // A single notify after all seven adds refreshes the list in one pass.
        mLeasePrepaymentInfoAdapter.notifyDataSetChanged();

        // The card digit string is passed through MyStringUtil.addSpeaceByCredit before it is
        // shown in the bank row.
        mTvBankNum.setText(MyStringUtil.addSpeaceByCredit("2222333344445555"));
    }

    @Override
    protected void setListener() {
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
        }
        // Reports every click this listener receives to the analytics auto-tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
