/*
 * Fetches last year's vehicle and policy record for a plate, city code and VIN, and shows it on
 * two cards plus a coverage table. bindViews reads the Intent, sizes the views through setView and
 * creates the adapter on infoBeanList. processLogic then sends the request through the presenter.
 * A non-empty reply fills carInsuranceInfoBean and every label; an empty reply closes the screen.
 * The submit button forwards the stored record to ChooseInsuranceDetailsActivity and depends on
 * carInsuranceInfoBean being set by a successful reply first.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insurance.CarInsuranceInfoBean;
import com.velsabex.qichetong.model.homepage.insurance.InsuranceInfoItemBean;
import com.velsabex.qichetong.presenter.homepage.insurance.GetLastInsuranceInfoPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insurance.InsuranceInfoItemAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insurance.GetLastInsuranceInfoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取上一年的保险信息
 */
public class GetLastInsuranceInfoActivity extends BaseMvpActivity<GetLastInsuranceInfoPresenter>
        implements GetLastInsuranceInfoView, View.OnClickListener {

    private LinearLayout carInfoLayout;
    private TextView carNumber;
    private TextView carBrand;
    private TextView carVin;
    private TextView carEngineNo;
    private TextView carNumberDate;
    private TextView carOwner;
    private LinearLayout insuranceInfoLayout;
    private TextView insuranceInfoTitle;
    private TextView businessEndDate;
    private TextView insuranceEndDate;
    private TextView lastYearInsuredCompany;
    private TextView bizNumber;
    private TextView forceNumber;
    private RecyclerView insuranceRecyclerView;
    private TextView submitBtn;

    /**
     * This stays null until a non-empty reply arrives. onClick checks it to decide between the
     * error toast and navigation.
     */
    private CarInsuranceInfoBean carInsuranceInfoBean;
    /**
     * After a reply, row 0 is always the fixed header pair, followed by the record's coverage
     * rows.
     */
    private List<InsuranceInfoItemBean> infoBeanList;
    private InsuranceInfoItemAdapter adapter;

    private String licenseNo;
    private String vin;
    private String cityCode;

    @Override
    protected GetLastInsuranceInfoPresenter createPresenter() {
        return new GetLastInsuranceInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_get_last_insurance_info);
    }

    @Override
    protected void bindViews() {
        // Keys "number", "cityCode" and "vin" match those sent to ChooseInsuranceDetailsActivity,
        // so both screens read the same names.
        licenseNo = getIntent().getStringExtra("number");
        cityCode = getIntent().getStringExtra("cityCode");
        vin = getIntent().getStringExtra("vin");

        initTitleBar();
        commonTitle.setText("查询详情");
        carInfoLayout = get(R.id.car_info_layout);
        carNumber = get(R.id.car_number);
        carBrand = get(R.id.car_brand);
        carVin = get(R.id.car_vin);
        carEngineNo = get(R.id.car_engine_no);
        carNumberDate = get(R.id.car_number_date);
        carOwner = get(R.id.car_owner);

        insuranceInfoLayout = get(R.id.insurance_info_layout);
        insuranceInfoTitle = get(R.id.insurance_info_title);
        businessEndDate = get(R.id.business_end_date);
        insuranceEndDate = get(R.id.insurance_end_date);
        lastYearInsuredCompany = get(R.id.last_year_insured_company);
        bizNumber = get(R.id.biz_number);
        forceNumber = get(R.id.force_number);
        insuranceRecyclerView = get(R.id.insurance_recycler_view);

        submitBtn = get(R.id.submit_btn);
        // setView only sizes and styles the views. It runs before the adapter exists and sets no
        // content.
        setView();

        infoBeanList = new ArrayList<>();
        insuranceRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new InsuranceInfoItemAdapter(infoBeanList);
        insuranceRecyclerView.setAdapter(adapter);
        // Turning off nested scrolling stops the table from joining a parent's nested scroll.
        insuranceRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getVehicleinformationNew();
    }

    @Override
    protected void setListener() {
        submitBtn.setOnClickListener(this);
    }

    /**
     * 获取车辆信息
     */
    private void getVehicleinformationNew() {
        // Unlike the car-model lookup, this request sends no engine number, only plate, city code
        // and VIN.
        JSONObject jobParameter = new JSONObject();

        try {
            jobParameter.put("licenseNo", licenseNo);
            jobParameter.put("cityCode", cityCode);
            jobParameter.put("carVin", vin);

            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getVehicleinformationNew(jobParameter.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Sizes and colours are set in code through ViewSizeUtil for each card, the title, the table
     * and the button. The car rows and the policy rows each share a helper so every row in a group
     * looks the same.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(carInfoLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 28, 28, 34}, new int[]{28, 28, 28, 28});
        initCarInfoView(carNumber);
        initCarInfoView(carBrand);
        initCarInfoView(carVin);
        initCarInfoView(carEngineNo);
        initCarInfoView(carNumberDate);
        initCarInfoView(carOwner);

        ViewSizeUtil.configViewInLinearLayout(insuranceInfoLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 0, 28, 34}, new int[]{28, 28, 28, 28});
        ViewSizeUtil.configViewInLinearLayout(insuranceInfoTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 20}, null, 32, R.color.color_000000);
        initInsuranceInfoView(businessEndDate);
        initInsuranceInfoView(insuranceEndDate);
        initInsuranceInfoView(lastYearInsuredCompany);
        initInsuranceInfoView(bizNumber);
        initInsuranceInfoView(forceNumber);

        ViewSizeUtil.configViewInRelativeLayout(insuranceRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 90, 0, 0}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});

        ViewSizeUtil.configViewInLinearLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{58, 34, 58, 43}, new int[]{0, 20, 0, 20}, 40, R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);
    }

    /**
     * Car rows use size 32 text and get a bottom-line background, which separates the six rows on
     * the car card.
     */
    private void initCarInfoView(TextView textView) {
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 20}, new int[]{0, 0, 0, 20}, 32, R.color.color_000000);
        textView.setBackgroundResource(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom);
    }

    /**
     * Policy rows use smaller size 24 text and no divider background.
     */
    private void initInsuranceInfoView(TextView textView) {
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 13}, null, 24, R.color.color_000000);
    }

    /**
     * 改变字段内容部分的文字颜色
     *
     * @param length     从该位置起直到末尾改变颜色
     * @param chargeType 需要处理的字符串
     * @return 配置好的字符串
     */
    private SpannableStringBuilder getCarInfoString(int length, String chargeType) {
        // length is the label's character count, so only the value part is recoloured. For
        // example, the 5-character label "车牌号码：" followed by a 7-character plate gives a
        // 12-character string, and characters 5 to 12 are coloured.
        TextStyleUtil textStyleUtil = new TextStyleUtil(chargeType);
        textStyleUtil.changeTextColor(
                new int[]{R.color.color_ff6d7278},
                new int[]{length},
                new int[]{chargeType.length()});
        return textStyleUtil.getBuilder();
    }

    @Override
    public void onGetVehicleinformationNewSuccess(Object o) {
        LoadDialogUtils.closeDialog(loadingDialog);

        JSONObject result = (JSONObject) o;
        // length() counts the object's keys. An empty object skips all display and falls to
        // finish().
        if (result.length() > 0) {
            // The bean is stored before the labels are filled, so the submit button works from
            // this point on.
            carInsuranceInfoBean = MyJsonUtils.getCarInsuranceInfo(result);
            carNumber.setText(getCarInfoString(5, "车牌号码：" + carInsuranceInfoBean.getLicenseNo()));
            carBrand.setText(getCarInfoString(5, "品牌型号：" + carInsuranceInfoBean.getModleName()));
            carVin.setText(getCarInfoString(5, "车架号码：" + carInsuranceInfoBean.getCarVin()));
            carEngineNo.setText(getCarInfoString(5, "发动机号：" + carInsuranceInfoBean.getEngineNo()));
            carNumberDate.setText(getCarInfoString(5, "注册日期：" + carInsuranceInfoBean.getRegisterDate()));
            carOwner.setText(getCarInfoString(5, "车主姓名：" + carInsuranceInfoBean.getLicenseOwner()));

            // These two labels are 8 characters long including the full-width colon, which is why
            // 8 is passed. The next three labels are 7 characters long.
            businessEndDate.setText(getCarInfoString(8, "商业险到期时间：" + carInsuranceInfoBean.getBusinessExpireDate()));
            insuranceEndDate.setText(getCarInfoString(8, "交强险到期时间：" + carInsuranceInfoBean.getForceExpireDate()));
            // The three spaces after this label fall inside the recoloured range, because only the
            // 7 label characters are excluded.
            lastYearInsuredCompany.setText(getCarInfoString(7, "上年投保公司：   " + carInsuranceInfoBean.getSourceName()));
            bizNumber.setText(getCarInfoString(7, "商业险保单号：" + carInsuranceInfoBean.getBizNo()));
            forceNumber.setText(getCarInfoString(7, "交强险保单号：" + carInsuranceInfoBean.getForceNo()));

            // Clearing before adding the header keeps a repeated reply from duplicating rows.
            infoBeanList.clear();
            infoBeanList.add(new InsuranceInfoItemBean("险种", "保险金额/责任限额"));
            infoBeanList.addAll(carInsuranceInfoBean.getInfoList());
            adapter.notifyDataSetChanged();
        } else {
            // An empty reply closes the screen without a toast; the dialog is already closed
            // above.
            finish();
        }
    }

    @Override
    public void onGetVehicleinformationNewError() {
        // After an error carInsuranceInfoBean stays null, so pressing submit shows the retry
        // toast.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onClick(View v) {
        // Only submit_btn is handled. Any other id just falls through to the tracking call.
        switch (v.getId()) {
            case R.id.submit_btn:
                // 如果信息没有回调，则提示获取车辆信息失败
                if (null == carInsuranceInfoBean) {
                    ToastUtils.showToast("获取车辆信息失败，请重新获取车辆信息");
                    // The early return would skip the tracking call at the end, so it is made here
                    // as well. That way each click is recorded exactly once on either path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intent = new Intent(this, ChooseInsuranceDetailsActivity.class);
                intent.putExtra("number", carInsuranceInfoBean.getLicenseNo());
                intent.putExtra("model", carInsuranceInfoBean.getModleName());
                intent.putExtra("engineNo", carInsuranceInfoBean.getEngineNo());
                intent.putExtra("vin", carInsuranceInfoBean.getCarVin());
                intent.putExtra("autoMoldCode", carInsuranceInfoBean.getAutoMoldCode());
                // The owner name is forwarded only from this screen; the car-model list path does
                // not send it.
                intent.putExtra("carOwner", carInsuranceInfoBean.getLicenseOwner());
                intent.putExtra("purchasePrice", carInsuranceInfoBean.getPurchasePrice());
                // cityCode comes from the incoming Intent, not from the fetched record.
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("registerDate", carInsuranceInfoBean.getRegisterDate());
                // When compareTime(date, 5, 0) returns true, the record's own expiry date is sent.
                // Otherwise today's date in YMD format is sent, the same value the car-model path
                // always uses. The force expiry below follows the same rule.
                intent.putExtra("BusinessExpireDate",
                        MyDateUtil.compareTime(carInsuranceInfoBean.getBusinessExpireDate(), 5, 0)
                                ? carInsuranceInfoBean.getBusinessExpireDate() : MyDateUtil.getLocalTime(MyDateUtil.YMD));
                intent.putExtra("ForceExpireDate",
                        MyDateUtil.compareTime(carInsuranceInfoBean.getForceExpireDate(), 5, 0)
                                ? carInsuranceInfoBean.getForceExpireDate() : MyDateUtil.getLocalTime(MyDateUtil.YMD));


                startActivity(intent);
                break;
        }
        // This runs after the switch for every view except the null-record case, which already
        // recorded the click before returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
