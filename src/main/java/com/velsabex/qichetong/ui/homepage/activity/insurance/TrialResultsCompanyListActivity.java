/*
 * Shows the result of an insurance trial calculation: a vehicle-details card above a vertical list
 * of per-company offers, all taken from a bean passed as a Serializable Intent extra. bindViews
 * reads the extras, looks up the views, styles the card rows and fills the list and texts only
 * when the bean is present. setListener uses the adapter created in bindViews under the same
 * non-null check, so bindViews must run first. Tapping an offer opens the company detail screen
 * with that offer. The owner and registration-date rows are hidden when their extras are empty.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.homepage.insurance.InsuranceTrialHistoryBean;
import com.velsabex.qichetong.ui.homepage.adapter.insurance.BXInsuranceCompanyOfferAdapter;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.io.Serializable;

public class TrialResultsCompanyListActivity extends BaseActivity {

    private LinearLayout infoLayout;    // 车辆信息
    private TextView carNumber, carOwner, carBrand, carNumberDate, businessEndDate, insuranceEndDate;   // 车牌号码 车主 品牌型号 注册日期 保险起保时间
    private RecyclerView companyView;   // 保险公司 列表

    private String owner, registerDate; // 车主  注册日期

    private InsuranceTrialHistoryBean insuranceTrialHistoryBean;    // 试算的车辆信息
    private BXInsuranceCompanyOfferAdapter adapter; // 适配器

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_trial_results_company_list);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("试算结果");

        // 获取车主姓名和注册日期
        owner = getIntent().getStringExtra("carOwner");
        registerDate = getIntent().getStringExtra("registerDate");
        // 获取车辆信息
        insuranceTrialHistoryBean = (InsuranceTrialHistoryBean) getIntent().getSerializableExtra("insuranceTrialHistoryBean");

        infoLayout = (LinearLayout) get(R.id.info_layout);
        carNumber = (TextView) get(R.id.car_number);
        carOwner = (TextView) get(R.id.car_owner);
        carBrand = (TextView) get(R.id.car_brand);
        carNumberDate = (TextView) get(R.id.car_number_date);
        businessEndDate = (TextView) get(R.id.business_end_date);
        insuranceEndDate = (TextView) get(R.id.insurance_end_date);
        companyView = (RecyclerView) get(R.id.company_view);

        // Styling runs before the null check, so the rows are sized and given their background
        // even when no bean was passed.
        setView();

        // 赋值
        if (insuranceTrialHistoryBean != null) {
            // Nested scrolling is disabled below so the list scrolls with its parent instead of on
            // its own.
            companyView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            adapter = new BXInsuranceCompanyOfferAdapter(insuranceTrialHistoryBean.getCompanyOfferInfoList());
            companyView.setAdapter(adapter);
            companyView.setNestedScrollingEnabled(false);

            // 赋值
            carNumber.setText(getCarInfoString(5, "车牌号码：" + insuranceTrialHistoryBean.getLicenseNo()));
            // An empty owner extra hides the whole row instead of showing a bare label.
            if (MyStringUtil.isEmpty(owner)) {
                carOwner.setVisibility(View.GONE);
            } else {
                carOwner.setVisibility(View.VISIBLE);
                carOwner.setText(getCarInfoString(5, "车主姓名：" + owner));
            }
            carBrand.setText(getCarInfoString(5, "品牌型号：" + insuranceTrialHistoryBean.getMoldName()));
            if (MyStringUtil.isEmpty(registerDate)) {
                carNumberDate.setVisibility(View.GONE);
            } else {
                carNumberDate.setVisibility(View.VISIBLE);
                carNumberDate.setText(getCarInfoString(5, "注册日期：" + registerDate));
            }
            // These labels are seven characters plus the colon, hence 8 instead of 5.
            businessEndDate.setText(getCarInfoString(8, "商业险起保时间：" + insuranceTrialHistoryBean.getBusinessStartDate()));
            insuranceEndDate.setText(getCarInfoString(8, "交强险起保时间：" + insuranceTrialHistoryBean.getForceStartDate()));
        }
    }

    @Override
    protected void setListener() {
        if (insuranceTrialHistoryBean != null) {
            // Registered only when the bean exists, because the adapter is created only in that
            // case and is null otherwise.
            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(TrialResultsCompanyListActivity.this, TrialResultsCompanyInfoActivity.class);
                    // The position indexes the same list given to the adapter, so it selects the
                    // tapped offer; the cast lets putExtra take its Serializable overload.
                    intent.putExtra("companyOfferInfoBean", (Serializable) insuranceTrialHistoryBean.getCompanyOfferInfoList().get(position));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Switches the status bar to the dark immersion style after the base setup.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 设置车辆信息界面
     */
    private void setView() {
        // Sizes the card container; the two four-value arrays are passed to ViewSizeUtil as its
        // spacing settings.
        ViewSizeUtil.configViewInLinearLayout(infoLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 28, 28, 34}, new int[]{28, 28, 28, 28});
        initCarInfoView(carNumber);
        initCarInfoView(carBrand);
        initCarInfoView(carNumberDate);
        initCarInfoView(carOwner);
        initCarInfoView(businessEndDate);
        initCarInfoView(insuranceEndDate);
    }

    /**
     * 初始化已获取数据的框
     */
    private void initCarInfoView(TextView textView) {
        // Every info row gets the same full-width sizing, spacing, value 32 and black colour
        // resource, then the same background drawable.
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 20}, new int[]{0, 0, 0, 20}, 32, R.color.color_000000);
        textView.setBackgroundResource(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom);
    }

    /**
     * 将车辆信息中从指定位置起到末尾的文字改变颜色
     *
     * @return 处理后的文字
     */
    private SpannableStringBuilder getCarInfoString(int length, String value) {
        // Recolours from index length to the end of value, passing the start and end as parallel
        // one-element arrays, and returns the styled builder for setText.
        TextStyleUtil textStyleUtil = new TextStyleUtil(value);
        textStyleUtil.changeTextColor(new int[]{R.color.color_ff6d7278}, new int[]{length}, new int[]{value.length()});
        return textStyleUtil.getBuilder();
    }
}
