/*
 * Shows a list of quote rows whose values can be changed from a dropdown popup and whose flag can
 * be flipped by tapping the row. initView fills mInsuredQuotedPriceSettingList with six rows and
 * mTitleList with three options, then hands the row list to InsuredSelectAdapter. The adapter and
 * both click handlers therefore read and change the same list objects. Every change writes into a
 * list element and then calls notifyDataSetChanged so the adapter redraws it. setListener needs
 * bindViews to have run first, or mInsuredSelectAdapter is still null.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredQuotedPriceSettingBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.presenter.homepage.insured.InsuredQuotedPriceSettingPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insured.InsuredSelectAdapter;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaPopupWindow;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insured.InsuredQuotedPriceSettingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 确认报价信息页面
 */
public class InsuredQuotedPriceSettingActivity extends BaseMvpActivity<InsuredQuotedPriceSettingPresenter>
implements InsuredQuotedPriceSettingView, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private InsuredSelectAdapter mInsuredSelectAdapter;
    private TextView mTvBaoJia;

    /**
     * Row data held by reference inside the adapter; the row-tap and popup callbacks change its
     * elements in place, so the adapter shows a change only after a refresh.
     */
    private List<InsuredQuotedPriceSettingBean> mInsuredQuotedPriceSettingList = new ArrayList<>();
    /**
     * Options offered by every dropdown popup; all rows share this one list.
     */
    private List<InsuredXiaLaBean> mTitleList = new ArrayList<>();

    @Override
    protected InsuredQuotedPriceSettingPresenter createPresenter() {
        return new InsuredQuotedPriceSettingPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insured_quoted_price_setting);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Tapping a row inverts its type flag: a row built with type true becomes false on the
        // first tap and true again on the second.
        mInsuredSelectAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(mInsuredQuotedPriceSettingList.get(position).isType()) {
                    mInsuredQuotedPriceSettingList.get(position).setType(false);
                } else {
                    mInsuredQuotedPriceSettingList.get(position).setType(true);
                }
                // The adapter holds the same list, so it shows the changed flag only after this
                // refresh.
                mInsuredSelectAdapter.notifyDataSetChanged();
            }
        });

        mTvBaoJia.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {

        /* 初始化标题 */
        initTitleBar();
        ViewInitUtil.getFocus(commonTitle);
        commonTitle.setText("确人报价信息");

        /* 初始itemView */
        mRecyclerView = get(R.id.rv_insured_quoted_price_setting);

        /* 报价按钮 */
        mTvBaoJia = get(R.id.tv_insured_quoted_price_setting_baojia);

        initView();
    }

    /* 初始化view */
    private void initView() {

        // Makes the quote button as wide as its parent and as tall as its content; its text is
        // then centred.
        ViewSizeUtil.configViewInLinearLayout(mTvBaoJia, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{60, 20, 60, 20},
                new int[]{0, 30, 0,30}, 30, R.color.white);
        mTvBaoJia.setGravity(Gravity.CENTER);

        /* 设置recyclerView */
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        /* 设置标题和值 */
        for(int i =0; i < 6; i++) {
            // Each of the six rows starts with title 标题, type true and value 请选择 plus its index,
            // from 请选择0 up to 请选择5.
            InsuredQuotedPriceSettingBean insuredQuotedPriceSettingBean = new InsuredQuotedPriceSettingBean();
            insuredQuotedPriceSettingBean.setTitle("标题");
            insuredQuotedPriceSettingBean.setValue("请选择" + i);
            insuredQuotedPriceSettingBean.setType(true);
            mInsuredQuotedPriceSettingList.add(insuredQuotedPriceSettingBean);
        }

        /* 设置下拉 */
        for(int i = 0; i < 3; i++) {
            // Keys run from "0" to "2" as strings and values from 内容0 to 内容2, one option per pass.
            InsuredXiaLaBean insuredXiaLaBean = new InsuredXiaLaBean();
            insuredXiaLaBean.setKey("" + i);
            insuredXiaLaBean.setValue("内容" + i);
            mTitleList.add(insuredXiaLaBean);
        }

        /* 设置适配器 */
        mInsuredSelectAdapter = new InsuredSelectAdapter(mInsuredQuotedPriceSettingList, new InsuredSelectAdapter.OnInsuredSelectListener() {
            @Override
            public void onClickHttv(InsuredQuotedPriceSettingBean bean, int position) {
                // The chosen option's value overwrites the value of the row at the captured
                // position, not the bean argument; picking 内容1 on row 3 sets row 3's value to 内容1,
                // then the list redraws and the popup closes.
                new InsuredXiaLaPopupWindow(InsuredQuotedPriceSettingActivity.this, mTitleList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                    @Override
                    public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insuredXiaLaBean) {
                        mInsuredQuotedPriceSettingList.get(position).setValue(insuredXiaLaBean.getValue());
                        mInsuredSelectAdapter.notifyDataSetChanged();
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onCbClick(InsuredQuotedPriceSettingBean bean, int position) {
            }
        });
        mRecyclerView.setAdapter(mInsuredSelectAdapter);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_insured_quoted_price_setting_baojia:
                break;
        }
        // Runs after the switch, so every click is reported to Sensors Data, whichever view it
        // came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
