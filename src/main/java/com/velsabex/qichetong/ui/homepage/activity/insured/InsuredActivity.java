/*
 * Renewal screen for car insurance that collects a plate number, VIN, registration city and
 * organization, then asks the presenter for last year's policy and opens InsuredCarInfoActivity
 * with the outcome. bindViews looks up and sizes the views and wires the banner, while
 * processLogic requests banners and, when a member ERP key is stored, the member's default car.
 * Row clicks open the city chooser (request 3) or the car list (request 1), or fetch the
 * organizations for the chosen city into a popup. Picking an organization sets mOrganizationId,
 * which the submit request and the next screen both read. Every request opens mLoaging first, and
 * the matching success or error callback closes it.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredInfoBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.insured.InsuredPresenter;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaPopupWindow;
import com.velsabex.qichetong.ui.publicmodule.activity.CityChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.adapter.BannerAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insured.InsuredView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 车险续保
 */
public class InsuredActivity extends BaseMvpActivity<InsuredPresenter> implements InsuredView, View.OnClickListener {

    /**
     * bannerView
     */
    private XBanner bannerView;
    /**
     * bannerList
     */
    private List<BannerBean> bannerList;

    /**
     * 车牌号
     */
    private LinearLayout mLlNum;
    /**
     * 车牌号 默认车辆信息对象
     */
    private MemberCarBean mCarBean;
    /**
     * 车牌号 标题
     */
    private TextView mTvNumTitle;
    /**
     * 车牌号
     */
    private TextView mTvNum;
    /**
     * 车牌号 向下图片
     */
    private ImageView mIvNum;

    /**
     * 车辆VIN码
     */
    private LinearLayout mLlVin;
    /**
     * 车辆VIN码 标题
     */
    private TextView mTvVinTitle;
    /**
     * 车辆VIN码
     */
    private EditText mEtVin;

    /**
     * 上牌城市
     */
    private LinearLayout mLlCity;
    /**
     * 上牌城市 标题
     */
    private TextView mTvCityTitle;
    /**
     * 上牌城市
     */
    private TextView mTvCity;
    /**
     * 上牌城市 向下图片
     */
    private ImageView mIvCity;

    /**
     * 所在公司
     */
    private LinearLayout mLlOrganization;
    /**
     * 所在公司 标题
     */
    private TextView mTvOrganizationTitle;
    /**
     * 所在公司
     */
    private TextView mTvOrganization;
    /**
     * 所在公司 向下图片
     */
    private ImageView mIvOrganization;
    /**
     * 所在公司 数组
     */
    private List<InsuredXiaLaBean> mOrganizationList = new ArrayList<>();
    /**
     * 所在公司 Id
     */
    private String mOrganizationId = "";

    /**
     * 型号
     */
    private String mModel = "";
    /**
     * 发动机号
     */
    private String mEngineNo = "";
    /**
     * 车辆VIN码
     */
    private String mVin = "";

    /**
     * 提交
     */
    private TextView submitBtn;

    /**
     * 加载
     */
    private Dialog mLoaging;

    /**
     * The presenter is built with this activity as its view, so its results arrive through the
     * InsuredView callbacks further down.
     */
    @Override
    protected InsuredPresenter createPresenter() {
        return new InsuredPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insured);
    }

    @Override
    protected void bindViews() {

        //初始化标题栏
        initTitleBar();
        //标题
        title = getIntent().getStringExtra("title");
        // Concatenating with "" turns a missing "title" extra into the text "null" instead of
        // passing null to setText.
        commonTitle.setText(title + "");

        // setView and setListener use these fields, so every lookup must run before them.
        bannerView = get(R.id.banner_view);

        mLlNum = get(R.id.ll_insured_num);
        mTvNumTitle = get(R.id.tv_insured_num_title);
        mTvNum = get(R.id.tv_insured_num);
        mIvNum = get(R.id.iv_insured_num);

        mLlVin = get(R.id.ll_insured_vin);
        mTvVinTitle = get(R.id.tv_insured_vin_title);
        mEtVin = get(R.id.et_insured_vin);

        mLlCity = get(R.id.ll_insured_city);
        mTvCityTitle = get(R.id.tv_insured_city_title);
        mTvCity = get(R.id.tv_insured_city);
        mIvCity = get(R.id.iv_insured_city);

        mLlOrganization = get(R.id.ll_insured_organization);
        mTvOrganizationTitle = get(R.id.tv_insured_organization_title);
        mTvOrganization = get(R.id.tv_insured_organization);
        mIvOrganization = get(R.id.iv_insured_organization);

        submitBtn = get(R.id.submit_btn);

        setView();

        ViewInitUtil.getFocus(commonTitle);

        // The list is created before the adapter so the click handler always has a list to index
        // into; onGetBannerSuccess refills this same list, which keeps click positions in step
        // with the data given to setBannerData.
        bannerList = new ArrayList<>();
        bannerView.loadImage(new BannerAdapter(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                MyToolsUtil.goToCommonWebActivity(InsuredActivity.this, bannerList.get(position));
            }
        }));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Banners are requested on every start, while the default car is looked up only when a
        // member ERP key is stored.
        mvpPresenter.getBannerList();

        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(InsuredActivity.this))) {
            // On success the response JSON is read for "defaultCar". If that key is missing, the
            // car fields keep their empty defaults. Malformed JSON is printed and ignored, and
            // onError does nothing, so either failure leaves the plate row blank.
            new SendDataHandler(InsuredActivity.this, new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String dateJson) {
                    try {
                        JSONObject jsonObject = new JSONObject(dateJson);
                        if (jsonObject.has("defaultCar")) {
                            mCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                            setCarDate();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        }

    }

    @Override
    protected void setListener() {
        // The VIN row gets no listener because the VIN is typed straight into mEtVin.
        mLlCity.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        mLlNum.setOnClickListener(this);
        mLlOrganization.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 设置宽高和文字大小默认颜色
     */
    private void setView() {

        // The four rows repeat one pattern: a full-width container, a title, a value view and a 30
        // by 30 arrow icon, each with the same spacing arrays. Change all four together or the
        // rows stop lining up.
        ViewSizeUtil.configViewInLinearLayout(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, 360);

        ViewSizeUtil.configViewInLinearLayout(mLlNum, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{50, 30, 50, 0}, new int[]{0, 0, 0, 30});
        ViewSizeUtil.configViewInLinearLayout(mTvNumTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 0}, null, 24, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvNum, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,24, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mIvNum, 30, 30, new int[]{10, 0, 40, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mLlVin, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{50, 30, 50, 0}, new int[]{0, 0, 0, 30});
        ViewSizeUtil.configViewInLinearLayout(mTvVinTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 0}, null, 24, R.color.color_000000);
        // The VIN row has no arrow icon, so its EditText spans the full width instead of sharing
        // it.
        ViewSizeUtil.configViewInLinearLayout(mEtVin,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mLlCity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{50, 30, 50, 0}, new int[]{0, 0, 0, 30});
        ViewSizeUtil.configViewInLinearLayout(mTvCityTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 0}, null, 24, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvCity, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,24, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mIvCity, 30, 30, new int[]{10, 0, 40, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mLlOrganization, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{50, 30, 50, 0}, new int[]{0, 0, 0, 30});
        ViewSizeUtil.configViewInLinearLayout(mTvOrganizationTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 0}, null, 24, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvOrganization, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,24, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mIvOrganization, 30, 30, new int[]{10, 0, 40, 0}, null);

        // The submit button gets larger spacing above it and larger white text than the rows.
        ViewSizeUtil.configViewInLinearLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{50, 150, 50, 0}, new int[]{0, 20, 0, 20},32, R.color.white);
        submitBtn.setGravity(Gravity.CENTER);

    }


    /**
     * 按钮点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each branch either breaks to the shared tracking call at the end or, in the organization
        // branch's early return, tracks before returning, so each click is reported once.
        switch (v.getId()) {
            case R.id.ll_insured_city:
                Intent cityIntent = new Intent(this, CityChooseActivity.class);
                // Request code 3 pairs with case 3 in onActivityResult, which reads the "cityName"
                // extra only when the result code is also 3.
                cityIntent.putExtra("isSaveCity", true);
                cityIntent.putExtra("isCityName", true);
                startActivityForResult(cityIntent, 3);
                break;
            case R.id.submit_btn:
                getInsuredLastYear();
                break;
            case R.id.ll_insured_num:
                // The car list opens only for a member with a stored ERP key. Its result comes
                // back under request code 1 with a "memberCarBean" extra.
                if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(this))) {
                    Intent intent = new Intent(InsuredActivity.this, MemberCarListActivity.class);
                    intent.putExtra("isResule", true);
                    startActivityForResult(intent, 1);
                } else {
                    MyToast.showToastSHORT("暂无默认车，请先设置。");
                }
                break;
            case R.id.ll_insured_organization:
                // Organizations are looked up by city name, so the request is blocked until a city
                // has been chosen.
                if (MyStringUtil.isEmpty(mTvCity.getText().toString())) {
                    MyToast.showToastSHORT("请您先选择城市");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                getOrganization();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * onActivityResult处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result Intent is read only when the result code equals the request code, 1 for a car
        // and 3 for a city.
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    // Replacing mCarBean and calling setCarDate overwrites the plate, the VIN
                    // field, mModel and mEngineNo together.
                    mCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
                    setCarDate();
                }
                break;
            case 3://上牌城市
                if (resultCode == 3) {
                    String cityName = data.getStringExtra("cityName");
                    // The city row shows the name as returned by MyStringUtil.isSubStringLast, and
                    // that displayed text is what getOrganization later sends.
                    mTvCity.setText(MyStringUtil.isSubStringLast(cityName));
                    // Organizations belong to a city, so the previous choice is cleared. Submit
                    // checks this text, so the user has to pick again for the new city.
                    mTvOrganization.setText("");

                }
                break;
        }
    }

    /**
     * 根据默认车辆信息赋值
     */
    private void setCarDate() {
        // Without a car bean nothing is changed, so the plate row keeps whatever it showed before.
        if (mCarBean != null) {
            // String concatenation shows a null plate number as the text "null" rather than
            // passing null to setText.
            mTvNum.setText(mCarBean.getNumber() + "");
            mTvNum.setTextColor(getResources().getColor(R.color.color_000000));
            // The car's VIN is kept in mVin apart from the editable field. The submit request
            // sends the field's current text, while the fallback navigation to
            // InsuredCarInfoActivity sends mVin.
            mVin = mCarBean.getVin();
            mEtVin.setText(mVin + "");
            mModel = mCarBean.getModel();
            mEngineNo = mCarBean.getEngineNo();
        }
    }

    /**
     * 查询所选城市的机构网点
     */
    private void getOrganization() {
        // The request body is a single key, {"cityName": <trimmed city text>}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityName", mTvCity.getText().toString().trim());
            // The dialog is created before the presenter call and closed in
            // onGetOrganizationSuccess or onGetOrganizationError.
            mLoaging = LoadDialogUtils.createLoadingDialog(InsuredActivity.this, "正在加载");
            mvpPresenter.getQueryOrganization(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * //查询去年的车险信息
     */
    private void getInsuredLastYear() {

        // The plate is checked first, then the organization. The VIN is not checked, so an empty
        // frameNo can be sent.
        if (MyStringUtil.isEmpty(mTvNum.getText().toString().trim())) {
            MyToast.showToastSHORT("请您先选择车牌号");
            return;
        }
        if (MyStringUtil.isEmpty(mTvOrganization.getText().toString().trim())) {
            MyToast.showToastSHORT("请您先选择机构网点");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries licenseNo and frameNo from the screen text and organizationId from
            // the last popup selection.
            jsonObject.put("licenseNo", mTvNum.getText().toString().trim());//车牌号
            jsonObject.put("frameNo", mEtVin.getText().toString().trim());//车架号
            jsonObject.put("organizationId", mOrganizationId);//机构网点的id
            // mLoaging holds only the latest dialog, which onGetInsuredLastYearSuccess or
            // onGetInsuredLastYearError closes.
            mLoaging = LoadDialogUtils.createLoadingDialog(InsuredActivity.this, "正在加载");
            mvpPresenter.getInsuredLastYear(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Banner数据接口数据成功回调
     *
     * @param dateJson
     */
    @Override
    public void onGetBannerSuccess(String dateJson) {
        // The list is emptied before parsing. A non-200 or unparsable response leaves it empty
        // without calling setBannerData again, so the banner keeps its previous data while clicks
        // index the empty list.
        bannerList.clear();
        try {
            JSONObject jsonObject = new JSONObject(dateJson);
            // optInt returns 0 when "status" is absent, which counts as a failure. optString then
            // yields an empty "mes" rather than null.
            int status = jsonObject.optInt("status");
            if (status != 200) {
                String mes = jsonObject.optString("mes");
                ToastUtils.showToast(mes);
            } else {
                // getJSONArray throws when "bannerlist" is absent, and the catch below leaves the
                // list empty.
                bannerList.addAll(MyJsonUtils.getBannerList(jsonObject.getJSONArray("bannerlist")));
                bannerView.setBannerData(R.layout.item_banner, bannerList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner数据接口数据失败回调
     *
     * @param error
     */
    @Override
    public void onGetBannerError(Throwable error) {

    }

    /**
     * 机构网点  数据接口数据成功回调
     *
     * @param dateJson
     */
    @Override
    public void onGetOrganizationSuccess(Object dateJson) {
        // The dialog is closed before any parsing, so each exit from this method, including the
        // JSONException path, leaves it closed.
        LoadDialogUtils.closeDialog(mLoaging);
        // Clearing first keeps repeated taps on the organization row from stacking entries from
        // earlier requests.
        mOrganizationList.clear();

        try {
            JSONObject jsonObject = (JSONObject) dateJson;
            int status = jsonObject.optInt("status");
            if (status != 200) {
                String mes = jsonObject.optString("mes");
                ToastUtils.showToast(mes + "");
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    InsuredXiaLaBean insuredXiaLaBean = new InsuredXiaLaBean();
                    // The mapping crosses over: the server's "value" becomes the bean key, used as
                    // the organization id, and "name" becomes the bean value that is displayed.
                    insuredXiaLaBean.setKey(object.optString("value"));
                    insuredXiaLaBean.setValue(object.optString("name"));
                    mOrganizationList.add(insuredXiaLaBean);
                }

                // The list is set at declaration and never reassigned, so a popup is built on each
                // 200 response, even for an empty "data" array.
                if (mOrganizationList != null) {
                    // The popup is not kept in a field. The listener receives the window and
                    // dismisses it after a pick.
                    new InsuredXiaLaPopupWindow(InsuredActivity.this, mOrganizationList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insuredXiaLaBean) {
                            // The shown name is what getInsuredLastYear checks for emptiness, and
                            // the key stored in mOrganizationId is what it sends.
                            mTvOrganization.setText(insuredXiaLaBean.getValue() + "");
                            mOrganizationId = insuredXiaLaBean.getKey() + "";

                            popupWindow.dismiss();
                        }
                    });
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 机构网点 数据接口数据失败回调
     *
     * @param error
     */
    @Override
    public void onGetOrganizationError(Throwable error) {
        LoadDialogUtils.closeDialog(mLoaging);
    }

    /**
     * 查询去年的车险信息 数据接口数据成功回调
     *
     * @param dateJson
     */
    @Override
    public void onGetInsuredLastYearSuccess(Object dateJson) {

        // The dialog is closed first, so the JSONException path also leaves it closed.
        LoadDialogUtils.closeDialog(mLoaging);
        try {
            JSONObject jsonObject = (JSONObject) dateJson;
            InsuredInfoBean insuredInfoBean = new InsuredInfoBean();
            int status = jsonObject.optInt("status");
            // A non-200 status is not the end of the flow. After the toast, the user still goes to
            // InsuredCarInfoActivity with type 1 and no insuredInfoBean, carrying the organization
            // id plus the VIN, model and engine number taken from the selected car.
            if (status != 200) {
                String mes = jsonObject.optString("mes");
                ToastUtils.showToast(mes + "");

                Intent intent = new Intent(InsuredActivity.this, InsuredCarInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("organizationId", mOrganizationId);
                intent.putExtra("vin", mVin);
                intent.putExtra("model", mModel);
                intent.putExtra("engineNo", mEngineNo);
                startActivity(intent);

            } else {

                // getJSONObject throws when "data" is absent. The catch then only prints, so no
                // screen is opened.
                JSONObject data = jsonObject.getJSONObject("data");
                InsuredInfoBean.VehicleBean vehicleBean = new InsuredInfoBean.VehicleBean();
                if (data.has("vehicle")) {
                    JSONObject vehicleJson = data.getJSONObject("vehicle");
                    // An empty vehicle object is handled like the failure path: toast, navigate
                    // without a bean, and return before the applicant, policy and risks are read.
                    if (vehicleJson.length() == 0) {
                        ToastUtils.showToast("暂无去年投保信息。");

                        Intent intent = new Intent(InsuredActivity.this, InsuredCarInfoActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("organizationId", mOrganizationId);
                        intent.putExtra("vin", mVin);
                        intent.putExtra("model", mModel);
                        intent.putExtra("engineNo", mEngineNo);
                        startActivity(intent);

                        return;
                    }
                    // optString fills missing text fields with "", while optDouble gives NaN for a
                    // missing displacement or curb weight and optInt gives 0 for a missing
                    // tonnage.
                    vehicleBean.setEnrollDate(vehicleJson.optString("enrollDate"));
                    vehicleBean.setBrandName(vehicleJson.optString("brandName"));
                    vehicleBean.setFrameNo(vehicleJson.optString("frameNo"));
                    vehicleBean.setEngineNo(vehicleJson.optString("engineNo"));
                    vehicleBean.setTransferDate(vehicleJson.optString("transferDate"));
                    vehicleBean.setSeatCount(vehicleJson.optString("seatCount"));
                    vehicleBean.setVehicleType(vehicleJson.optString("vehicleType"));
                    vehicleBean.setVehicleCategory(vehicleJson.optString("vehicleCategory"));
                    vehicleBean.setUseNature(vehicleJson.optString("useNature"));
                    vehicleBean.setAttachNature(vehicleJson.optString("attachNature"));
                    vehicleBean.setPlateType(vehicleJson.optString("plateType"));
                    vehicleBean.setPlateColor(vehicleJson.optString("plateColor"));
                    vehicleBean.setEnergyType(vehicleJson.optString("energyType"));
                    vehicleBean.setIssueYear(vehicleJson.optString("issueYear"));
                    vehicleBean.setJyModelCode(vehicleJson.optString("jyModelCode"));
                    vehicleBean.setLicenseNo(vehicleJson.optString("licenseNo"));
                    vehicleBean.setModelCode(vehicleJson.optString("modelCode"));
                    vehicleBean.setPurchasePrice(vehicleJson.optString("purchasePrice"));
                    vehicleBean.setDisplacement(vehicleJson.optDouble("displacement"));
                    vehicleBean.setCurbWeight(vehicleJson.optDouble("curbWeight"));
                    vehicleBean.setTonnage(vehicleJson.optInt("tonnage"));
                    insuredInfoBean.setVehicle(vehicleBean);
                }

                // The applicant bean is attached only when "applicant" is present. Without it, no
                // applicant is set on insuredInfoBean, and the same holds for vehicle, policy and
                // risks.
                InsuredInfoBean.ApplicantBean applicantBean = new InsuredInfoBean.ApplicantBean();
                if (data.has("applicant")) {
                    JSONObject applicantJson = data.getJSONObject("applicant");
                    applicantBean.setOwnerName(applicantJson.optString("ownerName"));
                    applicantBean.setOwnerIdType(applicantJson.optString("ownerIdType"));
                    applicantBean.setOwnerIdNo(applicantJson.optString("ownerIdNo"));
                    applicantBean.setOwnerAddr(applicantJson.optString("ownerAddr"));
                    applicantBean.setOwnerPhone(applicantJson.optString("ownerPhone"));
                    applicantBean.setHolderName(applicantJson.optString("holderName"));
                    applicantBean.setHolderIdType(applicantJson.optString("holderIdType"));
                    applicantBean.setHolderIdNo(applicantJson.optString("holderIdNo"));
                    applicantBean.setHolderPhone(applicantJson.optString("holderPhone"));
                    applicantBean.setHolderAddr(applicantJson.optString("holderAddr"));
                    applicantBean.setInsuredName(applicantJson.optString("insuredName"));
                    applicantBean.setInsuredIdType(applicantJson.optString("insuredIdType"));
                    applicantBean.setInsuredIdNo(applicantJson.optString("insuredIdNo"));
                    applicantBean.setInsuredPhone(applicantJson.optString("insuredPhone"));
                    applicantBean.setInsuredAddr(applicantJson.optString("insuredAddr"));
                    insuredInfoBean.setApplicant(applicantBean);
                }

                // The policy section holds the TCI and VCI policy numbers, end dates and premiums,
                // plus the vehicle tax, all read as strings.
                if (data.has("policy")) {
                    InsuredInfoBean.PolicyBean policyBean = new InsuredInfoBean.PolicyBean();
                    JSONObject policyJson = data.getJSONObject("policy");
                    policyBean.setCompanyName(policyJson.optString("companyName"));
                    policyBean.setTciPolicyEndDate(policyJson.optString("tciPolicyEndDate"));
                    policyBean.setVciPolicyEndDate(policyJson.optString("vciPolicyEndDate"));
                    policyBean.setTciPolicyNo(policyJson.optString("tciPolicyNo"));
                    policyBean.setVciPolicyNo(policyJson.optString("vciPolicyNo"));
                    policyBean.setTciPremium(policyJson.optString("tciPremium"));
                    policyBean.setVehicleTax(policyJson.optString("vehicleTax"));
                    policyBean.setVciPremium(policyJson.optString("vciPremium"));
                    insuredInfoBean.setPolicy(policyBean);
                }

                // Risks are attached only when the "risks" key exists. An empty array attaches an
                // empty list.
                List<InsuredInfoBean.RisksBean> risksBeanList = new ArrayList<>();
                if (data.has("risks")) {
                    JSONArray jsonArray = data.getJSONArray("risks");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        InsuredInfoBean.RisksBean risksBean = new InsuredInfoBean.RisksBean();
                        risksBean.setRiskName(obj.optString("riskName"));
                        risksBean.setAmount(obj.optString("amount"));
                        // Premium is read with optDouble, so a missing or non-numeric value
                        // becomes NaN.
                        risksBean.setPremium(obj.optDouble("premium"));
                        risksBean.setRiskCode(obj.optString("riskCode"));
                        risksBean.setDeductibleRate(obj.optString("deductibleRate"));
                        risksBeanList.add(risksBean);
                    }
                    insuredInfoBean.setRisks(risksBeanList);
                }

                // On success the vehicle data travels inside insuredInfoBean, so unlike the
                // fallback path no separate VIN, model or engine extras are sent.
                Intent intent = new Intent(InsuredActivity.this, InsuredCarInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("insuredInfoBean", insuredInfoBean);
                intent.putExtra("organizationId", mOrganizationId);
                startActivity(intent);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询去年的车险信息 数据接口数据失败回调
     *
     * @param error
     */
    @Override
    public void onGetInsuredLastYearError(Throwable error) {
        // On failure the dialog is closed with no message, and the user stays on this screen.
        LoadDialogUtils.closeDialog(mLoaging);
    }

}
