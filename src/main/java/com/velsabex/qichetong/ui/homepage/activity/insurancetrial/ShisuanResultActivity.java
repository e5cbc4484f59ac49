/*
 * Shows the outcome of an insurance trial calculation for one vehicle. It reads a serialized
 * BaojiaBean from the launching intent, binds its views through ButterKnife, and fills the header
 * text views from the bean. It hands the bean's item list to a BXCompanyAdapter for the result
 * ListView. The bean and the Unbinder are shared between the lifecycle hooks. Binding in
 * loadViewLayout must come before any hook that touches a bound view, and the Unbinder is released
 * in onDestroy.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurancetrial;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaBean;
import com.velsabex.qichetong.ui.homepage.adapter.insurancetrial.BXCompanyAdapter;

public class ShisuanResultActivity extends BaseMvpActivity {
    @BindView(R.id.common_back)
    LinearLayout common_back;
    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.the_trial_car)
    TextView the_trial_car;
    @BindView(R.id.car_brand_model)
    TextView car_brand_model;
    @BindView(R.id.mandatory_risk_insurance_time)
    TextView mandatory_risk_insurance_time;
    @BindView(R.id.business_insurance_time)
    TextView business_insurance_time;
    @BindView(R.id.shisuan_time)
    TextView shisuan_time;
    @BindView(R.id.shisuan_result_list)
    ListView shisuan_result_list;
    /**
     * Built only when the bean and its item list are both present; otherwise it stays null and the
     * list shows no rows.
     */
    private BXCompanyAdapter adapter;
    private BaojiaBean baojiaBean;
    /**
     * Holds the generated binding so onDestroy can clear the view fields; unbinding a second time
     * throws.
     */
    Unbinder unbinder;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.shisuan_result_layout);
        // The intent must carry an extras bundle. If it has no "baojiaBean" entry, the field stays
        // null and processLogic leaves every view as the layout defines it.
        baojiaBean= (BaojiaBean) getIntent().getExtras().getSerializable("baojiaBean");
        // Bound after setContentView because the generated binding looks each view up by ID and
        // throws when one is not yet in the layout.
        unbinder=ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        common_title.setText("试算结果");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if(baojiaBean != null){
            the_trial_car.setText(baojiaBean.getLicenseNo());
            car_brand_model.setText(baojiaBean.getMoldName());
            mandatory_risk_insurance_time.setText(baojiaBean.getForceStartDate());
            business_insurance_time.setText(baojiaBean.getBusinessStartDate());
            shisuan_time.setText(baojiaBean.getShisuanshijian());
        }
        // Null items are checked separately so the header text still shows when a bean arrives
        // without a result list.
        if(baojiaBean != null && baojiaBean.getItem() != null){
            adapter = new BXCompanyAdapter(ShisuanResultActivity.this, baojiaBean.getItem());
            shisuan_result_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setListener() {
        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound view field, so no code may use them after this point.
        unbinder.unbind();
    }
}
