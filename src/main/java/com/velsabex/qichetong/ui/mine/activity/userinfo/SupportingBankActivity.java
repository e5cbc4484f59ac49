/*
 * Lists the banks that are supported, using a presenter that loads the data and calls back through
 * SupportingBankView. bindViews labels the header row, creates an empty list and binds it to a
 * BankQuickAdapter, and processLogic then asks the presenter for the banks. On success the JSON
 * array is converted into BankBean items, which replace the list contents before the adapter is
 * refreshed.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.userinfo.BankBean;
import com.velsabex.qichetong.presenter.mine.userinfo.SupportingBankPresenter;
import com.velsabex.qichetong.ui.adapter.BankQuickAdapter;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.userinfo.SupportingBankView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 支持的银行
 */
public class SupportingBankActivity extends BaseMvpActivity<SupportingBankPresenter> implements SupportingBankView {
    private LinearLayout mLlBack;
    RecyclerView bankView;//列表
    /**
     * The same list instance is owned by the activity and shared with the adapter; it is created
     * empty in bindViews.
     */
    private List<BankBean> bankBeanList;//银行列表
    private BankQuickAdapter adapter;//适配器

    /**
     * These four header labels sit above the list, not inside its rows.
     */
    TextView no;//序号
    TextView name;//银行名字
    TextView isDebit;//储蓄卡
    TextView isCrebit;//信用卡

    @Override
    protected SupportingBankPresenter createPresenter() {
        return new SupportingBankPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bank_list_layout);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Builds a fresh presenter when the current one has no view reference, so the result
        // callbacks have a view to reach.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getBankList(this);
    }

    @Override
    protected void setListener() {
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void bindViews() {
        mLlBack = get(R.id.common_back);
        bankView = get(R.id.recycler_view);

        no = get(R.id.no);
        name = get(R.id.name);
        isDebit = get(R.id.isdebit);
        isCrebit = get(R.id.iscrebit);

        initTitleBar();

        no.setText("序号");
        name.setText("银行");
        isDebit.setText("储蓄卡");
        isCrebit.setText("信用卡");

        commonTitle.setText("支持的银行");

        bankBeanList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bankView.setLayoutManager(manager);
        adapter = new BankQuickAdapter(bankBeanList);
        bankView.setAdapter(adapter);
        setView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetBankListSuccess(Object obj) {
        // Clearing first means a repeated load replaces the rows instead of appending to them.
        bankBeanList.clear();
        // The presenter must deliver a JSONArray; any other type throws ClassCastException here.
        JSONArray jsonArray = (JSONArray) obj;
        bankBeanList.addAll(MyJsonUtils.getBankList(jsonArray));
        // setNewData receives the same list the adapter was built with, and the explicit refresh
        // after it redraws the rows.
        adapter.setNewData(bankBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetBankListError(Throwable e) {

    }


    private void setView() {
        // Styling for the header row is delegated to ViewInitUtil.
        ViewInitUtil.initBankItemView(SupportingBankActivity.this, no, name, isDebit, isCrebit);
    }
}
