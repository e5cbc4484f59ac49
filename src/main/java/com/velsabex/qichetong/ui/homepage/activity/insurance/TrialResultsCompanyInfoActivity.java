/*
 * Shows one insurer's quote breakdown, passed in through the "companyOfferInfoBean" intent extra:
 * the force, tax and biz totals, their sum, and a list of biz offer items. All setup happens in
 * bindViews. When the extra is absent, the labels and the list are left unconfigured. The button
 * opens the insurance home screen and closes this one.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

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
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.homepage.insurance.CompanyOfferInfoBean;
import com.velsabex.qichetong.ui.homepage.adapter.insurance.BizOfferInfoAdapter;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class TrialResultsCompanyInfoActivity extends BaseActivity  implements View.OnClickListener {
    private CompanyOfferInfoBean companyOfferInfoBean;

    private LinearLayout infoLayout;
    private TextView forceTotalTitle,forceTotal,taxTotalTitle,taxTotal,bizTotalTitle,bizTotal,totalTitle,total;
    private RecyclerView bizInfoView;
    private TextView replayBtn;

    private BizOfferInfoAdapter adapter;




    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_trial_results_company_info);
    }

    /**
     * Left empty because the bean arrives with the intent and bindViews already fills every view.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("报价详情");
        companyOfferInfoBean = (CompanyOfferInfoBean) getIntent().getSerializableExtra("companyOfferInfoBean");
        infoLayout = get(R.id.info_layout);
        forceTotalTitle = get(R.id.force_total_title);
        forceTotal = get(R.id.force_total);
        taxTotalTitle = get(R.id.tax_total_title);
        taxTotal = get(R.id.tax_total);
        bizTotalTitle = get(R.id.biz_total_title);
        bizTotal = get(R.id.biz_total);
        bizInfoView = get(R.id.biz_info_view);
        totalTitle = get(R.id.total_title);
        total = get(R.id.total);
        replayBtn = get(R.id.replay_btn);

        // setView and setBizInfoView both read the bean, so both are skipped when the extra is
        // missing. In that case the adapter is never created.
        if(companyOfferInfoBean != null){
            setView();
            setBizInfoView();
        }
    }

    @Override
    protected void setListener() {
        replayBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void setBizInfoView(){
        // The adapter receives the bean's biz offer list directly, with no filtering here.
        adapter = new BizOfferInfoAdapter(companyOfferInfoBean.getBizOfferInfoList());
        bizInfoView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        bizInfoView.setAdapter(adapter);
    }

    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(infoLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{28,28,28,34},new int[]{28,28,28,28});
        initInfoView(forceTotalTitle,forceTotal,companyOfferInfoBean.getForceTotal());
        initInfoView(taxTotalTitle,taxTotal,companyOfferInfoBean.getTaxTotal());
        initInfoView(bizTotalTitle,bizTotal,companyOfferInfoBean.getBizTotal());
        // The sum row's amount comes from applying MyToolsUtil.ddadd twice: first force with tax,
        // then that result with biz.
        initInfoView(totalTitle,total, MyToolsUtil.ddadd(MyToolsUtil.ddadd(companyOfferInfoBean.getForceTotal(),companyOfferInfoBean.getTaxTotal()),companyOfferInfoBean.getBizTotal()));

        ViewSizeUtil.configViewInLinearLayout(replayBtn,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{28,28,28,28},new int[]{0,20,0,20},36,R.color.color_FFFFFF);
        replayBtn.setGravity(Gravity.CENTER);
    }

    /**
     * date carries an amount, not a date. It is printed by plain double-to-string concatenation,
     * so 950.0 shows as "950.0元" and 1234.5 as "1234.5元".
     */
    private void initInfoView(TextView titleView,TextView dateView,double date){
        ViewSizeUtil.configViewInLinearLayout(titleView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,0,20},null,32,R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(dateView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,0,20},null,32,R.color.color_ff6d7278);
        dateView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        dateView.setText(date+"元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.replay_btn:
                // Opens InsuranceHomePageActivity with the string 保险试算. finish() then removes this
                // screen from the back stack, so pressing back does not return to this quote.
                MyToolsUtil.goToActivity(this, InsuranceHomePageActivity.class,"保险试算");
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
