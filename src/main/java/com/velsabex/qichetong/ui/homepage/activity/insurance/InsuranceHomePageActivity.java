/*
 * Collects vehicle details for an insurance quote trial and sends them on to one of two follow-up
 * screens. bindViews looks up the views and reads an optional car and a title from the launching
 * intent. processLogic then asks the presenter for banners and the BiHu city list, fills the form
 * from the passed-in or default car, and loads the province list for the plate keyboard. Two tabs
 * switch between a plate-only mode (selectedBtn 0) and a full mode (1) that also shows the engine
 * number and registration date. On submit, the chosen city code and the active tab decide which
 * activity starts and which extras it receives.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insurancetrial.BiHuCityBean;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.city.CarNumberProvinceBean;
import com.velsabex.qichetong.presenter.homepage.insurance.InsuranceHomePagePresenter;
import com.velsabex.qichetong.ui.homepage.view.insurance.BiHuCityChooseView;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.adapter.BannerAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.ProvinceAndNumberWordKeyBoardView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insurance.InsuranceHomePageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险试算
 */
public class InsuranceHomePageActivity extends BaseMvpActivity<InsuranceHomePagePresenter> implements InsuranceHomePageView, View.OnClickListener {

    private XBanner newsBanner;
    private LinearLayout infoLayout;
    private HavePicTextView carNumberBtn, vinBtn;

    /**
     * Index of the active tab: 0 is plate-number mode and 1 is engine/VIN mode. It starts at 0,
     * and the submit branch of onClick picks the target activity from it.
     */
    private int selectedBtn;

    //车牌号
    private LinearLayout carNumberLayout;
    private TextView carNumberTitle, carNumber, carNumberChoosePic;

    //发动机编号
    private LinearLayout engineNoLayout;
    private TextView engineNoTitle;
    private EditText engineNo;

    //车架号
    private LinearLayout vinLayout;
    private TextView vinTitle;
    private EditText vin;

    //使用城市
    private LinearLayout cityLayout;
    private TextView cityTitle, city;

    //注册日期
    private LinearLayout registerDateLayout;
    private TextView registerDateTitle, registerDate;

    private TextView submitBtn;

    /**
     * Replaced by onGetCityBiHuSuccess. Until that reply arrives, the city chooser receives the
     * empty list created in bindViews.
     */
    private List<BiHuCityBean> biHuCityList;
    private List<CarNumberProvinceBean> provinceList;
    /**
     * cityCode stays null until a city is confirmed in the chooser, and submit refuses to continue
     * while it is empty. number holds the plate being typed, kept apart from the TextView so
     * keyboard presses can append to it and trim it.
     */
    private String cityCode, number = "";
    /**
     * Filled in place by onGetBannerSuccess. The banner adapter's click listener indexes into this
     * same list by position, so it is cleared and refilled rather than replaced.
     */
    private List<BannerBean> bannerList;

    /**
     * Car used to prefill the form. It comes from the intent, from the default-car request, or
     * from the car list result in onActivityResult.
     */
    private MemberCarBean carBean;

    /**
     * Built anew on each tap of the plate field and closed in onPause.
     */
    private ProvinceAndNumberWordKeyBoardView keyBoardView;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insurance_home_page);
    }

    @Override
    protected void bindViews() {

        initTitleBar();
        // The "carBean" extra is optional; when it is absent, processLogic requests the default
        // car instead.
        carBean = (MemberCarBean) getIntent().getSerializableExtra("carBean");
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title + "");
        newsBanner = get(R.id.news_banner);
        infoLayout = get(R.id.info_layout);

        carNumberBtn = get(R.id.car_number_btn);
        vinBtn = get(R.id.vin_btn);

        carNumberLayout = get(R.id.car_number_layout);
        carNumberTitle = get(R.id.car_number_title);
        carNumber = get(R.id.car_number);
        carNumberChoosePic = get(R.id.car_number_choose_pic);

        engineNoLayout = get(R.id.engine_no_layout);
        engineNoTitle = get(R.id.engine_no_title);
        engineNo = get(R.id.engine_no);

        vinLayout = get(R.id.vin_layout);
        vinTitle = get(R.id.vin_title);
        vin = get(R.id.vin);

        cityLayout = get(R.id.city_layout);
        cityTitle = get(R.id.city_title);
        city = get(R.id.city);

        registerDateLayout = get(R.id.register_date_layout);
        registerDateTitle = get(R.id.register_date_title);
        registerDate = get(R.id.register_date);

        submitBtn = get(R.id.submit_btn);

        // setView runs only after every view above has been looked up, because it sizes and styles
        // them.
        setView();

        biHuCityList = new ArrayList<>();
        bannerList = new ArrayList<>();

        // The click listener reads bannerList at click time, so it always sees whatever
        // onGetBannerSuccess loaded last.
        newsBanner.loadImage(new BannerAdapter(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                MyToolsUtil.goToCommonWebActivity(InsuranceHomePageActivity.this, bannerList.get(position));
            }
        }));

        ViewInitUtil.getFocus(commonTitle);

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both requests are asynchronous; their results come back through onGetBannerSuccess and
        // onGetCityBiHuSuccess.
        mvpPresenter.getBannerList();
        mvpPresenter.getCityBiHu(this);

        // When no car came with the intent, the default car is requested instead. The form stays
        // empty if the reply has no "defaultCar" key or fails to parse.
        if (carBean == null) {
            new SendDataHandler(this, new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("defaultCar")) {
                            carBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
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
        } else {
            setCarDate();
        }

        // Set to an empty list first, so a keyboard opened before the province reply arrives is
        // handed a list rather than null.
        provinceList = new ArrayList<>();
        new SendDataHandler(this, new SendDataHandler.GetProvinceListListener() {
            @Override
            public void onSuccess(Object dataObj) {
                provinceList = MyJsonUtils.getCarNumberProvinceList((JSONArray) dataObj);
            }
        });
    }


    @Override
    protected void setListener() {
        carNumberBtn.setOnClickListener(this);
        vinBtn.setOnClickListener(this);

        carNumber.setOnClickListener(this);
        carNumberChoosePic.setOnClickListener(this);

        city.setOnClickListener(this);
        registerDate.setOnClickListener(this);

        submitBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The plate keyboard is only created on the first tap of the plate field, so this null
        // check covers the case where it was never opened.
        if (keyBoardView != null) {
            keyBoardView.closeView();
        }
    }

    private void setView() {
        // The banner fills the parent's width at a fixed height of 360.
        ViewSizeUtil.configViewInLinearLayout(newsBanner, LinearLayout.LayoutParams.MATCH_PARENT, 360);
        ViewSizeUtil.configViewInLinearLayout(infoLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 28, 28, 0}, null);

        // The plate tab starts highlighted, with red text and its underline image shown, matching
        // the default selectedBtn of 0.
        initBtnView(carNumberBtn, "车牌号", 64);
        carNumberBtn.getTextView().setTextColor(getResources().getColor(R.color.color_ffd9403d));
        carNumberBtn.getImageView().setVisibility(View.VISIBLE);
        initBtnView(vinBtn, "发动号 车架号", 92);

        initLayoutView(carNumberLayout, carNumberTitle, carNumber);
        ViewSizeUtil.configViewInLinearLayout(carNumberChoosePic, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f, 28, R.color.color_ff232323);
        carNumberChoosePic.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.right_black_icon, 30, 30), null);

        initLayoutView(engineNoLayout, engineNoTitle, engineNo);

        initLayoutView(vinLayout, vinTitle, vin);

        initLayoutView(cityLayout, cityTitle, city);
        city.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.right_black_icon, 30, 30), null);

        initLayoutView(registerDateLayout, registerDateTitle, registerDate);
        registerDate.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.right_black_icon, 30, 30), null);

        ViewSizeUtil.configViewInLinearLayout(submitBtn, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 66, 28, 60}, new int[]{0, 20, 0, 20}, 40, R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);
    }

    /**
     * Places the image below the text and fills it red but hidden, so only selectedBtn reveals it.
     * drawHeight differs per tab: 64 for the plate tab and 92 for the VIN tab.
     */
    private void initBtnView(HavePicTextView havePicTextView, String text, int drawHeight) {
        ViewSizeUtil.configViewInLinearLayout(havePicTextView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f, null, new int[]{0, 28, 0, 0});
        havePicTextView.setMarginSize(20);
        havePicTextView.setView(HavePicTextView.PicType.Bottom, drawHeight, 7, 32, R.color.color_ff232323);
        havePicTextView.setImageResource(R.color.color_ffd9403d);
        havePicTextView.getImageView().setVisibility(View.INVISIBLE);
        havePicTextView.setText(text + "");
    }

    /**
     * Lays out one form row: the title keeps its natural width, and the value view takes the
     * remaining width through weight 1.0 after a left margin of 54.
     */
    private void initLayoutView(LinearLayout linearLayout, TextView titleTv, TextView valueTv) {
        ViewSizeUtil.configViewInLinearLayout(linearLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 28, 0}, new int[]{0, 20, 0, 20});
        ViewSizeUtil.configViewInLinearLayout(titleTv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 32, R.color.color_ff232323);
        ViewSizeUtil.configViewInLinearLayout(valueTv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f, null, new int[]{54, 0, 0, 0}, 28, R.color.color_ff232323);
    }

    /**
     * Resets both tabs to the dark, unselected look, then highlights only the tab passed in.
     * Exactly one tab ends up highlighted whichever is tapped.
     */
    private void selectedBtn(HavePicTextView havePicTextView) {
        carNumberBtn.getTextView().setTextColor(getResources().getColor(R.color.color_ff232323));
        carNumberBtn.getImageView().setVisibility(View.INVISIBLE);
        vinBtn.getTextView().setTextColor(getResources().getColor(R.color.color_ff232323));
        vinBtn.getImageView().setVisibility(View.INVISIBLE);
        havePicTextView.getTextView().setTextColor(getResources().getColor(R.color.color_ffd9403d));
        havePicTextView.getImageView().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the car list started from car_number_choose_pic. Result code 1 carries
        // the chosen car under "memberCarBean".
        if (requestCode == 1) {
            if (resultCode == 1) {
                carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
                setCarDate();
            }
        }

    }

    /**
     * Copies the car's plate, VIN, engine number and buy date into the form. number is resynced
     * from the displayed text, so later keyboard input continues from the loaded plate.
     */
    private void setCarDate() {
        if (carBean != null) {
            carNumber.setText(carBean.getNumber() + "");
            number = carNumber.getText().toString();
            vin.setText(carBean.getVin() + "");
            engineNo.setText(carBean.getEngineNo() + "");
            registerDate.setText(carBean.getBuyDate() + "");
        }
    }

    @Override
    public void onClick(View view) {
        // Every click hides the soft keyboard except a click on the VIN field itself.
        if (view != vin) {
            MyToolsUtil.hideSoftInputFromWindow(this);
        }
        switch (view.getId()) {
            case R.id.car_number:
                // A fresh keyboard view is built on each tap. Its callbacks all edit this
                // activity's number field and then mirror it into carNumber.
                keyBoardView = new ProvinceAndNumberWordKeyBoardView(this, provinceList,
                        new ProvinceAndNumberWordKeyBoardView.OnClickListener() {
                            @Override
                            public void onProvinceClick(int provincePosition) {
                                // Choosing a province restarts the plate with the province name,
                                // dropping any characters typed earlier.
                                number = provinceList.get(provincePosition).getName();
                                carNumber.setText(provinceList.get(provincePosition).getName());
                                vin.setText("");
                                // Any plate edit clears VIN and engine number, so values loaded
                                // from a saved car are not left paired with a different plate.
                                engineNo.setText("");
                            }

                            @Override
                            public void onKeyBoardClick(String keyName) {
                                // The plate is capped at 7 characters including the province. For
                                // example, after a one-character province name and six key presses
                                // the length is 7, and further keys are ignored.
                                if (number.length() < 7) {
                                    number += keyName;
                                    carNumber.setText(number);
                                    vin.setText("");
                                    engineNo.setText("");
                                }
                            }

                            @Override
                            public void onDelClick() {
                                if (number.length() > 0) {
                                    number = number.substring(0, number.length() - 1);
                                    carNumber.setText(number);
                                }
                                // After a delete, the keyboard switches to view 2 while characters
                                // remain and to view 1 once the plate is empty. This is the same
                                // rule used when the keyboard opens.
                                if (number.length() > 0) {
                                    keyBoardView.showWhich(2);
                                } else {
                                    keyBoardView.showWhich(1);
                                }
                                vin.setText("");
                                engineNo.setText("");
                            }

                            @Override
                            public void onDoneClick() {
                                carNumber.setText(number);
                            }
                        });
                if (number.length() > 0) {
                    keyBoardView.showWhich(2);
                } else {
                    keyBoardView.showWhich(1);
                }
                break;
            case R.id.car_number_choose_pic:
                Intent intent = new Intent(this, MemberCarListActivity.class);
                intent.putExtra("isResule", true);
                // Started for a result with request code 1; the chosen car comes back through
                // onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.city:
                // Selection flags are cleared before each opening, so the chooser starts with no
                // city marked.
                for (int i = 0; i < biHuCityList.size(); i++) {
                    biHuCityList.get(i).setSelected(false);
                }
                new BiHuCityChooseView(InsuranceHomePageActivity.this, biHuCityList, new BiHuCityChooseView.OnViewClickListener() {
                    @Override
                    public void onSubmitBtnClick(BiHuCityBean biHuCityBean) {
                        city.setText(biHuCityBean.getCityName() + "");
                        // Only the chooser's submit callback sets cityCode, which the submit
                        // button requires.
                        cityCode = biHuCityBean.getCityCode();
                    }
                });
                break;
            case R.id.register_date:
                // The picker's range ends at today's local date in YMD format. The chosen date is
                // written back in that same format.
                SelectUtils.showDayView(this, "选择注册日期", MyDateUtil.getStatetime(2, 1, MyDateUtil.YMD),
                        MyDateUtil.getLocalTime(MyDateUtil.YMD), new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                registerDate.setText(MyDateUtil.getTime(date, MyDateUtil.YMD));
                            }
                        });
                break;
            case R.id.car_number_btn:
                selectedBtn = 0;
                selectedBtn(carNumberBtn);
                // Plate mode hides the engine number and registration date rows, but the VIN row
                // stays visible in both modes.
                engineNoLayout.setVisibility(View.GONE);
                registerDateLayout.setVisibility(View.GONE);
                break;
            case R.id.vin_btn:
                selectedBtn = 1;
                selectedBtn(vinBtn);
                engineNoLayout.setVisibility(View.VISIBLE);
                registerDateLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.submit_btn:
                // The city check comes first in both modes. Each early return calls
                // trackViewOnClick itself, because returning skips the call at the end of the
                // method.
                if (MyStringUtil.isEmpty(cityCode)) {
                    ToastUtils.showToast("请选择城市");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent2 = new Intent();
                // Mode 0 opens GetLastInsuranceInfoActivity and needs either the plate or the VIN.
                // Mode 1 opens CarModleChooseListActivity and needs all four fields, checked in
                // the order plate, VIN, engine number, date, stopping at the first empty one.
                if (selectedBtn == 0) {
                    intent2.setClass(InsuranceHomePageActivity.this, GetLastInsuranceInfoActivity.class);
                    if (MyStringUtil.isEmpty(carNumber.getText().toString()) && MyStringUtil.isEmpty(vin.getText().toString())) {
                        ToastUtils.showToast("车牌号或车架号请填写其中一项");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                } else {
                    intent2.setClass(InsuranceHomePageActivity.this, CarModleChooseListActivity.class);
                    if (MyStringUtil.isEmpty(carNumber.getText().toString())) {
                        ToastUtils.showToast("请填写车牌号");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (MyStringUtil.isEmpty(vin.getText().toString())) {
                        ToastUtils.showToast("请填写车架号");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (MyStringUtil.isEmpty(engineNo.getText().toString())) {
                        ToastUtils.showToast("请填写发动机号");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (MyStringUtil.isEmpty(registerDate.getText().toString())) {
                        ToastUtils.showToast("请选择车辆注册日期");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Only mode 1 sends engineNo and registerDate.
                    intent2.putExtra("engineNo", engineNo.getText().toString());
                    intent2.putExtra("registerDate", registerDate.getText().toString());
                }

                // vin, number and cityCode are sent in both modes. In mode 0, either vin or number
                // may be an empty string.
                intent2.putExtra("vin", vin.getText().toString());
                intent2.putExtra("number", carNumber.getText().toString());
                intent2.putExtra("cityCode", cityCode);

                startActivity(intent2);
                break;
        }
        // Reached by every click that does not return early, including clicks on views with no
        // matching case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onGetBannerSuccess(String result) {
        // The list is emptied before parsing, so after a non-200 status or a parse error it holds
        // nothing, while the banner view keeps the data it was last given.
        bannerList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any status other than 200 shows the reply's "mes" text as a toast.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                bannerList.addAll(MyJsonUtils.getBannerList(jsonObject.getJSONArray("bannerlist")));
                newsBanner.setBannerData(R.layout.item_banner, bannerList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBannerErroe(Throwable throwable) {

    }

    @Override
    public void onGetCityBiHuSuccess(Object result) {
        // Replaces the list reference, so a chooser opened earlier keeps working on the old list.
        biHuCityList = MyJsonUtils.getBiHuCityList((JSONArray) result);
    }

    @Override
    public void onGetCityBiHuError() {

    }

    @Override
    protected InsuranceHomePagePresenter createPresenter() {
        // The presenter receives this activity as its view, which is how the onGet… callbacks
        // above are reached.
        return new InsuranceHomePagePresenter(this);
    }
}
