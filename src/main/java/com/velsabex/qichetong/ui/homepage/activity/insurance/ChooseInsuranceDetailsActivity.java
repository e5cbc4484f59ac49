/*
 * Collects a car's insurance choices and asks a presenter for quotes from the insurers the user
 * selects. Vehicle data arrives as intent extras and is read once in bindViews. processLogic loads
 * four dictionaries: three sum-insured option lists and the insurer list. The switches, waiver
 * boxes and pickers update the activity's fields and views, which requestOfferNew packs into one
 * JSON body on submit. The presenter reports back through onGetRequestOfferNewSuccess or
 * onGetRequestOfferNewError, and on success the reply is mapped into an InsuranceTrialHistoryBean
 * and passed to TrialResultsCompanyListActivity.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insurance.BXInsuranceCompanyBean;
import com.velsabex.qichetong.model.homepage.insurance.BizOfferInfoBean;
import com.velsabex.qichetong.model.homepage.insurance.CompanyOfferInfoBean;
import com.velsabex.qichetong.model.homepage.insurance.InsuranceTrialHistoryBean;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaBean;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaItemBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.presenter.homepage.insurance.ChooseInsuranceDetailsPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insurance.BXInsuranceCompanyAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.SwitchBtnView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectedPickerView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insurance.ChooseInsuranceDetailsView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择保险的详情
 */
public class ChooseInsuranceDetailsActivity extends BaseMvpActivity<ChooseInsuranceDetailsPresenter> implements ChooseInsuranceDetailsView, View.OnClickListener {

    /**
     * Read-only vehicle summary; its three rows are filled once in setView from the intent extras.
     */
    private LinearLayout carInfoLayout;
    private TextView carNumber;
    private TextView carModel;
    private TextView carNumberDate;

    /**
     * Start-date rows for the commercial and compulsory policies; forceBtn's state is mirrored
     * into forceTax.
     */
    private LinearLayout insuranceInfoLayout;
    private TextView bizStartDateTitle;
    private HavePicTextView bizStartDate;
    private SwitchBtnView bizBtn;
    private TextView forceStartDateTitle;
    private HavePicTextView forceStartDate;
    private SwitchBtnView forceBtn;

    /**
     * Own-damage coverage: an on/off switch plus a waiver box that can only be toggled while the
     * switch is open.
     */
    private TextView cheSunTitle;
    private HavePicTextView cheSunBJMPBtn;
    private SwitchBtnView cheSunBtn;

    /**
     * Third-party coverage is picked from a dictionary list rather than switched, so its "on"
     * state is a key that is neither empty nor "0".
     */
    private TextView sanZheTitle;
    private HavePicTextView sanZheBJMPBtn;
    private HavePicTextView sanZheBtn;
    /**
     * Replaced wholesale when the SUM_INSURED_SAN_ZHE fetch succeeds; until then it is the empty
     * list from bindViews, so the picker has nothing to offer.
     */
    private List<OnlyHaveTextBean> sanZheDictList;
    /**
     * Stays null if the dictionary fetch fails; "0" when it returns an empty list; otherwise the
     * key of the first entry until the user picks another.
     */
    private String sanZheKey;

    private TextView daoQiangTitle;
    private HavePicTextView daoQiangBJMPBtn;
    private SwitchBtnView daoQiangBtn;

    private TextView boLiTitle;
    private HavePicTextView boLiBtn;
    /**
     * Glass cover has no waiver box, so only the picked key is sent.
     */
    private List<OnlyHaveTextBean> boLiDictList;
    private String boLiKey;

    private TextView huaHenTitle;
    private HavePicTextView huaHenBJMPBtn;
    private HavePicTextView huaHenBtn;
    /**
     * Same lifecycle as the third-party list and key: empty until the fetch succeeds, and then
     * defaulted to the first entry.
     */
    private List<OnlyHaveTextBean> huaHenDictList;
    private String huaHenKey;

    /**
     * Water-damage coverage follows the own-damage pattern of a switch plus a dependent waiver
     * box.
     */
    private TextView sheShuiTitle;
    private HavePicTextView sheShuiBJMPBtn;
    private SwitchBtnView sheShuiBtn;

    private LinearLayout chooseCompanyLayout;
    private TextView insuranceCompanyTitle;
    private RecyclerView insuranceCompanyView;
    private TextView submitBtn;

    /**
     * Sent as-is in requestOfferNew; the initial "1" matches the true status every SwitchBtnView
     * is built with in initSwitchBtnView.
     */
    private String forceTax="1";// 车船税是否缴纳
    private String number;
    private String model;
    private String registerDate;
    private String cityCode;
    private String engineNo;
    private String vin;
    /**
     * Both dates hold yyyy-MM-dd text, shown in the date rows and parsed back to epoch seconds in
     * requestOfferNew.
     */
    private String businessExpireDate;// 商业险到期时间
    private String forceExpireDate;// 交强险到期时间
    private String carOwner;// 车主
    private String autoMoldCode;// 车型标准码
    private String purchasePrice;// 车辆购置价
    private BXInsuranceCompanyAdapter adapter;
    /**
     * Insurer rows backing the RecyclerView; the selected flag of each row decides which company
     * keys are submitted.
     */
    private List<BXInsuranceCompanyBean> list;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_choose_insurance_details);
    }

    /**
     * Reads every extra and finds every view before calling setView, because setView writes the
     * plate, model, registration date and the two derived dates into those views.
     */
    @Override
    protected void bindViews() {
        // Starts with empty lists so a picker opened before its dictionary arrives gets an empty
        // list and not null.
        sanZheDictList = new ArrayList<>();
        huaHenDictList = new ArrayList<>();
        boLiDictList = new ArrayList<>();
        initTitleBar();
        commonTitle.setText("选择保险");
        number = getIntent().getStringExtra("number");
        model = getIntent().getStringExtra("model");
        cityCode = getIntent().getStringExtra("cityCode");
        engineNo = getIntent().getStringExtra("engineNo");
        vin = getIntent().getStringExtra("vin");
        registerDate = getIntent().getStringExtra("registerDate");
        purchasePrice = getIntent().getStringExtra("purchasePrice");
        autoMoldCode = getIntent().getStringExtra("autoMoldCode");
        carOwner = getIntent().getStringExtra("carOwner");
        // Derived from the raw expiry extra through MyDateUtil.getDayTime with the arguments that
        // onClick also uses, so the text shown at first and the picker's start date are the same.
        businessExpireDate = MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(getIntent().getStringExtra("BusinessExpireDate"), "yyyy-MM-dd"), 1, 5, "yyyy-MM-dd");
        forceExpireDate = MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(getIntent().getStringExtra("ForceExpireDate"), "yyyy-MM-dd"), 1, 5, "yyyy-MM-dd");

        carInfoLayout = (LinearLayout) get(R.id.car_info_layout);
        carNumber = (TextView) get(R.id.car_number);
        carModel = (TextView) get(R.id.car_model);
        carNumberDate = (TextView) get(R.id.car_number_date);

        insuranceInfoLayout = (LinearLayout) get(R.id.insurance_info_layout);
        bizStartDateTitle = (TextView) get(R.id.biz_start_date_title);
        bizStartDate = (HavePicTextView) get(R.id.biz_start_date);
        bizBtn = (SwitchBtnView) get(R.id.biz_btn);
        forceStartDateTitle = (TextView) get(R.id.force_start_date_title);
        forceStartDate = (HavePicTextView) get(R.id.force_start_date);
        forceBtn = (SwitchBtnView) get(R.id.force_btn);

        cheSunTitle = (TextView) get(R.id.che_sun_title);
        cheSunBJMPBtn = (HavePicTextView) get(R.id.che_sun_bjmp_btn);
        cheSunBtn = (SwitchBtnView) get(R.id.che_sun_btn);
        sanZheTitle = (TextView) get(R.id.san_zhe_title);
        sanZheBJMPBtn = (HavePicTextView) get(R.id.san_zhe_bjmp_btn);
        sanZheBtn = (HavePicTextView) get(R.id.san_zhe_btn);
        daoQiangTitle = (TextView) get(R.id.dao_qiang_title);
        daoQiangBJMPBtn = (HavePicTextView) get(R.id.dao_qiang_bjmp_btn);
        daoQiangBtn = (SwitchBtnView) get(R.id.dao_qiang_btn);
        boLiTitle = (TextView) get(R.id.bo_li_title);
        boLiBtn = (HavePicTextView) get(R.id.bo_li_btn);
        huaHenTitle = (TextView) get(R.id.hua_hen_title);
        huaHenBJMPBtn = (HavePicTextView) get(R.id.hua_hen_bjmp_btn);
        huaHenBtn = (HavePicTextView) get(R.id.hua_hen_btn);
        sheShuiTitle = (TextView) get(R.id.she_shui_title);
        sheShuiBJMPBtn = (HavePicTextView) get(R.id.she_shui_bjmp_btn);
        sheShuiBtn = (SwitchBtnView) get(R.id.she_shui_btn);

        chooseCompanyLayout = (LinearLayout) get(R.id.choose_company_layout);
        insuranceCompanyTitle = (TextView) get(R.id.insurance_company_title);
        insuranceCompanyView = (RecyclerView) get(R.id.insurance_company_view);
        submitBtn = (TextView) get(R.id.submit_btn);

        // Must run after the fields above are assigned; the views it fills read number, model,
        // registerDate and both expiry dates.
        setView();

        // The list instance is created here and handed to the adapter; processLogic later refills
        // this same instance.
        list = new ArrayList<>();
        insuranceCompanyView.setLayoutManager(new LinearLayoutManager(ChooseInsuranceDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new BXInsuranceCompanyAdapter(list);
        insuranceCompanyView.setAdapter(adapter);
        // Turned off so the company list scrolls with the rest of the page and does not scroll on
        // its own.
        insuranceCompanyView.setNestedScrollingEnabled(false);
    }

    /**
     * Starts four independent dictionary requests whose callbacks may return in any order; each
     * touches only its own list, key and view.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // On success the list is replaced and the first entry becomes the default key and label;
        // the error callback does nothing, which leaves the key null.
        new SendDataHandler(ChooseInsuranceDetailsActivity.this,
                MyJsonUtils.getDictType("SUM_INSURED_SAN_ZHE"),
                new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray data) {
                        sanZheDictList = MyJsonUtils.getOnlyHaveTextList(data, "value", "key");
                        if (sanZheDictList.size() > 0) {
                            sanZheKey = sanZheDictList.get(0).getKey();
                            sanZheBtn.setText("" + sanZheDictList.get(0).getText());
                        } else {
                            // An empty dictionary yields key "0", the value the third-party waiver
                            // check treats as not insured.
                            sanZheKey = "0";
                        }
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });

        new SendDataHandler(ChooseInsuranceDetailsActivity.this,
                MyJsonUtils.getDictType("SUM_INSURED_HUA_HEN"),
                new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray data) {
                        huaHenDictList = MyJsonUtils.getOnlyHaveTextList(data, "value", "key");
                        if (huaHenDictList.size() > 0) {
                            huaHenKey = huaHenDictList.get(0).getKey();
                            huaHenBtn.setText("" + huaHenDictList.get(0).getText());
                        } else {
                            huaHenKey = "0";
                        }
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });

        new SendDataHandler(ChooseInsuranceDetailsActivity.this,
                MyJsonUtils.getDictType("SUM_INSURED_BO_LI"),
                new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray data) {
                        boLiDictList = MyJsonUtils.getOnlyHaveTextList(data, "value", "key");
                        if (boLiDictList.size() > 0) {
                            boLiKey = boLiDictList.get(0).getKey();
                            boLiBtn.setText("" + boLiDictList.get(0).getText());
                        } else {
                            boLiKey = "0";
                        }
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });

        // Clears and refills the list in place instead of assigning a new one, keeping the
        // instance given to the adapter, then redraws all rows.
        new SendDataHandler(ChooseInsuranceDetailsActivity.this,
                MyJsonUtils.getDictType("BX_INSURANCE_COMPANY"),
                new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray data) {
                        list.clear();
                        list.addAll(MyJsonUtils.getBXInsuranceCompanyList(data));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });
    }

    /**
     * Uses the adapter and views created in bindViews, so it assumes that method has already run.
     */
    @Override
    protected void setListener() {
        // Keeps forceTax as "1" when open and "0" when closed, the 0/1 flag requestOfferNew sends.
        forceBtn.setListener(new SwitchBtnView.OnStatusChangeListener() {
            @Override
            public void onChange(boolean open) {
                if (open) {
                    forceTax = "1";
                } else {
                    forceTax = "0";
                }
            }
        });
        bizStartDate.setOnClickListener(this);
        forceStartDate.setOnClickListener(this);
        cheSunBJMPBtn.setOnClickListener(this);
        // Closing own-damage coverage also unchecks its waiver image, since a waiver without the
        // base cover has no meaning; opening it again leaves the box unchanged.
        cheSunBtn.setListener(new SwitchBtnView.OnStatusChangeListener() {
            @Override
            public void onChange(boolean open) {
                if (!open) {
                    cheSunBJMPBtn.setSelected(false);
                    cheSunBJMPBtn.setImageResource(R.drawable.icon_uncheck_red);
                }
            }
        });
        sanZheBJMPBtn.setOnClickListener(this);
        sanZheBtn.setOnClickListener(this);
        daoQiangBJMPBtn.setOnClickListener(this);
        daoQiangBtn.setListener(new SwitchBtnView.OnStatusChangeListener() {
            @Override
            public void onChange(boolean open) {
                if (!open) {
                    daoQiangBJMPBtn.setSelected(false);
                    daoQiangBJMPBtn.setImageResource(R.drawable.icon_uncheck_red);
                }
            }
        });
        boLiBtn.setOnClickListener(this);
        huaHenBJMPBtn.setOnClickListener(this);
        huaHenBtn.setOnClickListener(this);
        sheShuiBJMPBtn.setOnClickListener(this);
        sheShuiBtn.setListener(new SwitchBtnView.OnStatusChangeListener() {
            @Override
            public void onChange(boolean open) {
                if (!open) {
                    sheShuiBJMPBtn.setSelected(false);
                    sheShuiBJMPBtn.setImageResource(R.drawable.icon_uncheck_red);
                }
            }
        });
        // Each tap flips the tapped company's selection, so several insurers can be chosen at
        // once; tapping twice deselects.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                list.get(i).setSelected(!list.get(i).isSelected());
                adapter.notifyDataSetChanged();
            }
        });
        submitBtn.setOnClickListener(this);
    }

    /**
     * Calls the base setup first and then applies the dark status-bar style to the same
     * mImmersionBar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Styles every row and fills the static texts; the sizes passed to ViewSizeUtil are its own
     * units and are used the same way throughout.
     */
    private void setView() {

        ViewSizeUtil.configViewInLinearLayout(carInfoLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 28, 28, 34},
                new int[]{28, 28, 28, 28});
        // Each label prefix is exactly five characters, which initCarInfoView relies on when
        // coloring from index 5.
        initCarInfoView(carNumber, "车牌号码：" + number);
        initCarInfoView(carModel, "品牌型号：" + model);
        initCarInfoView(carNumberDate, "注册日期：" + registerDate);

        ViewSizeUtil.configViewInLinearLayout(insuranceInfoLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 0, 28, 34},
                new int[]{28, 28, 28, 28});
        ViewSizeUtil.configViewInLinearLayout(bizStartDateTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 20, 0, 20}, null, 32, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(bizStartDate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{0, 20, 0, 20}, null);
        bizStartDate.setView(HavePicTextView.PicType.Right, 28, 28, 28, R.color.color_ff333333);
        bizStartDate.setText("" + businessExpireDate);
        bizStartDate.setImageResource(R.drawable.down_gray_icon);
        initSwitchBtnView(bizBtn);
        ViewSizeUtil.configViewInLinearLayout(forceStartDateTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 20, 0, 20}, null, 32, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(forceStartDate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{0, 20, 0, 20}, null);
        forceStartDate.setView(HavePicTextView.PicType.Right, 28, 28, 28, R.color.color_ff333333);
        forceStartDate.setText("" + forceExpireDate);
        forceStartDate.setImageResource(R.drawable.down_gray_icon);
        initSwitchBtnView(forceBtn);

        // The own-damage, theft and water waivers are flipped once through changeBJMPBtnStatus
        // after initContentView; the third-party and scratch waivers are not flipped, since those
        // covers depend on a picked key.
        initTitleView(cheSunTitle);
        initContentView(cheSunBJMPBtn);
        changeBJMPBtnStatus(cheSunBJMPBtn);
        initSwitchBtnView(cheSunBtn);
        initTitleView(sanZheTitle);
        initContentView(sanZheBJMPBtn);
        initBtnView(sanZheBtn);
        initTitleView(daoQiangTitle);
        initContentView(daoQiangBJMPBtn);
        changeBJMPBtnStatus(daoQiangBJMPBtn);
        initSwitchBtnView(daoQiangBtn);
        initTitleView(boLiTitle);
        initBtnView(boLiBtn);
        initTitleView(huaHenTitle);
        initContentView(huaHenBJMPBtn);
        initBtnView(huaHenBtn);
        initTitleView(sheShuiTitle);
        initContentView(sheShuiBJMPBtn);
        changeBJMPBtnStatus(sheShuiBJMPBtn);
        initSwitchBtnView(sheShuiBtn);

        ViewSizeUtil.configViewInLinearLayout(chooseCompanyLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 28, 28, 34},
                new int[]{28, 28, 28, 28});
        ViewSizeUtil.configViewInLinearLayout(insuranceCompanyTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 36, R.color.color_000000);
        TextUtils.textBold(insuranceCompanyTitle);
        // The submit button is given extra top and bottom margins and centered text, unlike the
        // other rows.
        ViewSizeUtil.configViewInLinearLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 66, 28, 60},
                new int[]{0, 20, 0, 20}, 40, R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);

    }

    /**
     * Builds the quote body from the current field and view state, shows the loading dialog and
     * hands the JSON text to the presenter.
     */
    private void requestOfferNew() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("forceTax", forceTax);//是否缴纳车船税0否1是
            obj.put("licenseNo", number);//车牌号
            // With companies keyed "1" and "4" selected, quoteGroup is "1;4" and submitGroup, the
            // sum of the keys, is 5.
            obj.put("quoteGroup", getCompanyKeyString());//保险公司,多个公司分号隔开
            obj.put("submitGroup", getCompanyKeySum());//保险公司累加值
            obj.put("cityCode", cityCode);
            obj.put("engineNo", engineNo);//发动机号
            obj.put("carVin", vin);//车架号
            obj.put("registerDate", registerDate);//注册日期
            obj.put("moldName", model);//车型名称
            // The yyyy-MM-dd text is parsed and getTime milliseconds are divided by 1000, so
            // 86400000 ms is sent as 86400 seconds.
            obj.put("forceTimeStamp", MyDateUtil.getDate(forceExpireDate, "yyyy-MM-dd").getTime() / 1000);//交强险到期时间
            obj.put("bizTimeStamp", MyDateUtil.getDate(businessExpireDate, "yyyy-MM-dd").getTime() / 1000);//商业险到期时间

            obj.put("buJiMianCheSun", cheSunBJMPBtn.isSelect() ? "1" : "0");//是否不计免赔车损
            obj.put("cheSun", cheSunBtn.isOpen() ? "1" : "0");//是否投保车损
            obj.put("buJiMianSanZhe", sanZheBJMPBtn.isSelect() ? "1" : "0");//是否不计免赔三者
            // If the dictionary fetch failed, this key is null, and org.json's put with a null
            // value drops the field from the body instead of sending it.
            obj.put("sanZhe", sanZheKey);//三者
            obj.put("buJiMianDaoQiang", daoQiangBJMPBtn.isSelect() ? "1" : "0");//是否不计免赔盗抢
            obj.put("daoQiang", daoQiangBtn.isOpen() ? "1" : "0");//是否投保盗抢
            obj.put("buJiMianHuaHen", huaHenBJMPBtn.isSelect() ? "1" : "0");//是否不计免赔划痕
            obj.put("huaHen", huaHenKey);//划痕
            obj.put("boLi", boLiKey);//玻璃
            obj.put("sheShui", sheShuiBtn.isOpen() ? "1" : "0");//涉水
            obj.put("buJiMianSheShui", sheShuiBJMPBtn.isSelect() ? "1" : "0");//是否不计免赔涉水

            obj.put("autoMoldCode", autoMoldCode);//车型标准代码
            obj.put("purchasePrice", purchasePrice);//车辆购置价格
            obj.put("userLogicid", SharedPreferencesUtil.getUserLogicId(ChooseInsuranceDetailsActivity.this));
            // Driver, passenger and self-ignition covers have no controls here and are always sent
            // as "0".
            obj.put("buJiMianSiJi", "0");//是否不计免赔责任险_司机
            obj.put("siJi", "0");//责任险_司机
            obj.put("buJiMianChengKe", "0");//是否不计免赔座位险_乘客
            obj.put("chengKe", "0");//座位险_乘客
            obj.put("buJiMianZiRan", "0");//是否不计免赔自燃
            obj.put("ziRan", "0");//自燃

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog is stored in loadingDialog so that both the success and error callbacks can
        // close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(ChooseInsuranceDetailsActivity.this,getString(R.string.loadding));
        mvpPresenter.requestOfferNew(obj.toString());
    }

    /**
     * Joins the keys of selected companies with ";" and removes the trailing separator; with
     * nothing selected it returns "", which blocks submit in onClick.
     */
    private String getCompanyKeyString() {
        String key = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                key += list.get(i).getCompanyKey() + ";";
            }
        }
        if (key.length() > 0) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }

    /**
     * Adds up the selected companies' keys as integers; Integer.valueOf throws
     * NumberFormatException on a non-numeric key, and nothing here catches it.
     */
    private int getCompanyKeySum() {
        int _key = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                _key += Integer.valueOf(list.get(i).getCompanyKey());
            }
        }
        return _key;
    }

    /**
     * Styles one summary row with a bottom divider and colors the text from index 5 to its end, so
     * the five-character label keeps the default color and the value takes color_ff6d7278.
     */
    private void initCarInfoView(TextView textView, String s) {
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 20},
                new int[]{0, 0, 0, 20}, 32, R.color.color_ff333333);
        textView.setBackgroundResource(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom);
        TextStyleUtil textStyleUtil = new TextStyleUtil(s);
        textStyleUtil.changeTextColor(
                new int[]{R.color.color_ff6d7278},
                new int[]{5},
                new int[]{s.length()});
        textView.setText(textStyleUtil.getBuilder());
    }

    /**
     * Title rows take layout weight 1 so the control beside them keeps its own width.
     */
    private void initTitleView(TextView textView) {
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{0, 20, 0, 20}, null, 32, R.color.color_ff333333);
    }

    /**
     * Turns the view into a "不计免赔" waiver box: icon on the left, unchecked image, and
     * setSelected(false).
     */
    private void initContentView(HavePicTextView textView) {
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{0, 20, 0, 20}, null);
        textView.setView(HavePicTextView.PicType.Left, 28, 28, 28, R.color.color_ff333333);
        textView.setText("不计免赔");
        textView.setImageResource(R.drawable.icon_uncheck_red);
        textView.setSelected(false);
    }

    /**
     * Sets up a dictionary picker field: text aligned right, a down arrow on the right, and "不投保"
     * shown until a dictionary callback or a pick replaces it.
     */
    private void initBtnView(HavePicTextView textView) {
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{0, 20, 0, 20}, null);
        textView.setView(HavePicTextView.PicType.Right, 22, 12, 28, R.color.color_ff333333);
        textView.setImageResource(R.drawable.down_gray_icon);
        textView.setText("不投保");
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Every switch is sized the same and built with status true, which is why forceTax begins as
     * "1".
     */
    private void initSwitchBtnView(SwitchBtnView view) {
        ViewSizeUtil.configViewInLinearLayout(view, 70, 70);
        view.setBuilder(new SwitchBtnView.Builder()
                .setBtnH(70)
                .setBtnW(70)
                .setStatus(true)
        );
    }

    /**
     * Flips the box's isSelect state and then picks the checked or unchecked image from the new
     * state, so the icon always matches what requestOfferNew reads.
     */
    private void changeBJMPBtnStatus(HavePicTextView textView) {
        textView.setSelect(!textView.isSelect());
        textView.setImageResource(textView.isSelect() ? R.drawable.icon_checked_red : R.drawable.icon_uncheck_red);
    }

    /**
     * Maps the parsed quote reply onto the bean passed to the results screen, with one
     * CompanyOfferInfoBean per entry in baojiaBean.getItem(), in the same order.
     */
    private InsuranceTrialHistoryBean getInsuranceTrialHistory(BaojiaBean baojiaBean) {
        InsuranceTrialHistoryBean insuranceTrialHistoryBean = new InsuranceTrialHistoryBean();
        insuranceTrialHistoryBean.setTrialTime(baojiaBean.getShisuanshijian());
        insuranceTrialHistoryBean.setMoldName(baojiaBean.getMoldName());
        insuranceTrialHistoryBean.setLicenseNo(baojiaBean.getLicenseNo());
        insuranceTrialHistoryBean.setBusinessStartDate(baojiaBean.getBusinessStartDate());
        insuranceTrialHistoryBean.setForceStartDate(baojiaBean.getForceStartDate());
        // This local list shadows the companies field; it holds only the converted offers.
        List<CompanyOfferInfoBean> list = new ArrayList<>();
        for (int i = 0; i < baojiaBean.getItem().size(); i++) {
            list.add(getCompanyOfferInfoBean(baojiaBean.getItem().get(i)));
        }
        insuranceTrialHistoryBean.setCompanyOfferInfoList(list);
        return insuranceTrialHistoryBean;
    }

    /**
     * Copies the totals and status for one insurer and builds six coverage rows in a fixed order:
     * own damage, third party, theft, glass, scratch and water.
     */
    private CompanyOfferInfoBean getCompanyOfferInfoBean(BaojiaItemBean bean) {
        CompanyOfferInfoBean con = new CompanyOfferInfoBean();
        con.setBizTotal(bean.getBizTotal());
        con.setForceTotal(bean.getForceTotal());
        con.setTaxTotal(bean.getTaxTotal());
        con.setSourceName(bean.getSourceName());
        con.setQuoteStatus(bean.getQuoteStatus());
        con.setStatusMessage(bean.getStatusMessage());
        List<BizOfferInfoBean> bizList = new ArrayList<>();
        // Each row's flag is true only when the waiver premium is above zero, and its amount
        // string is MyToolsUtil.ddadd of the coverage premium and the waiver premium.
        bizList.add(new BizOfferInfoBean(getString(R.string.chesun), bean.getBuJiMianCheSun().getBaoFei() > 0, MyToolsUtil.ddadd(bean.getCheSun().getBaoFei(), bean.getBuJiMianCheSun().getBaoFei()) + ""));
        bizList.add(new BizOfferInfoBean(getString(R.string.sanzhe), bean.getBuJiMianSanZhe().getBaoFei() > 0, MyToolsUtil.ddadd(bean.getSanZhe().getBaoFei(), bean.getBuJiMianSanZhe().getBaoFei()) + ""));
        bizList.add(new BizOfferInfoBean(getString(R.string.daoqiang), bean.getBuJiMianDaoQiang().getBaoFei() > 0, MyToolsUtil.ddadd(bean.getDaoQiang().getBaoFei(), bean.getBuJiMianDaoQiang().getBaoFei()) + ""));
        // Glass has no waiver, so its flag is always false and its amount is its own premium
        // alone.
        bizList.add(new BizOfferInfoBean(getString(R.string.boli), false, bean.getBoLi().getBaoFei() + ""));
        bizList.add(new BizOfferInfoBean(getString(R.string.huahen), bean.getBuJiMianHuaHen().getBaoFei() > 0, MyToolsUtil.ddadd(bean.getHuaHen().getBaoFei(), bean.getBuJiMianHuaHen().getBaoFei()) + ""));
        bizList.add(new BizOfferInfoBean(getString(R.string.sheshui), bean.getBuJiMianSheShui().getBaoFei() > 0, MyToolsUtil.ddadd(bean.getSheShui().getBaoFei(), bean.getBuJiMianSheShui().getBaoFei()) + ""));
        con.setBizOfferInfoList(bizList);
        return con;
    }

    /**
     * Routes every click registered in setListener; each path except the early return on submit
     * falls through to the tracking call at the end.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.biz_start_date:
                // The window stays on the dates first given, so a pick does not move its bounds.
                String date0 = MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(getIntent().getStringExtra("BusinessExpireDate"), "yyyy-MM-dd"), 1, 5, "yyyy-MM-dd");
                // The selectable range starts at date0 and ends at the date getDayTime derives
                // from date0 with 29 and 5; a pick updates both the field sent in the request and
                // the shown text.
                SelectUtils.showDayView(ChooseInsuranceDetailsActivity.this, "选择日期", date0,
                        MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(date0, MyDateUtil.YMD), 29, 5, MyDateUtil.YMD),
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                businessExpireDate = MyDateUtil.getTime(date, "yyyy-MM-dd");
                                bizStartDate.setText("" + MyDateUtil.getTime(date, MyDateUtil.YMD));
                            }
                        });
                break;
            case R.id.force_start_date:
                // The compulsory-policy picker is built the same way from the ForceExpireDate
                // extra, so its window also stays fixed.
                String date1 = MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(getIntent().getStringExtra("ForceExpireDate"), "yyyy-MM-dd"), 1, 5, "yyyy-MM-dd");
                SelectUtils.showDayView(ChooseInsuranceDetailsActivity.this, "选择日期", date1,
                        MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(date1, MyDateUtil.YMD), 29, 5, MyDateUtil.YMD),
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                forceExpireDate = MyDateUtil.getTime(date, "yyyy-MM-dd");
                                forceStartDate.setText("" + MyDateUtil.getTime(date, MyDateUtil.YMD));
                            }
                        });
                break;
            case R.id.che_sun_bjmp_btn:
                // A waiver can be toggled only while its coverage switch is open; otherwise a
                // toast asks the user to choose that coverage first.
                if (cheSunBtn.isOpen()) {
                    changeBJMPBtnStatus(cheSunBJMPBtn);
                } else {
                    ToastUtils.showToast("请先选择" + getString(R.string.chesun));
                }
                break;
            // The picker reads sanZheDictList when it is clicked, so it shows whatever the
            // dictionary callback has stored by then.
            case R.id.san_zhe_btn:
                SelectUtils.showStringView(ChooseInsuranceDetailsActivity.this, sanZheDictList, "请选三者险保额", new SelectedPickerView.OnClickListener() {
                    @Override
                    public void onSelect(String text, int position) {
                        sanZheKey = sanZheDictList.get(position).getKey();
                        sanZheBtn.setText("" + text);
                        // Choosing an option whose key is "0" means no third-party cover, so the
                        // waiver image is reset to unchecked.
                        if ("0".equals(sanZheKey)) {
                            sanZheBJMPBtn.setSelected(false);
                            sanZheBJMPBtn.setImageResource(R.drawable.icon_uncheck_red);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.san_zhe_bjmp_btn:
                // The waiver toggles only when a non-empty key other than "0" is chosen, so a null
                // key from a failed fetch also shows the toast.
                if (MyStringUtil.isEmpty(sanZheKey) || "0".equals(sanZheKey)) {
                    ToastUtils.showToast("请先选择" + getString(R.string.sanzhe));
                } else {
                    changeBJMPBtnStatus(sanZheBJMPBtn);
                }
                break;
            case R.id.dao_qiang_bjmp_btn:
                if (daoQiangBtn.isOpen()) {
                    changeBJMPBtnStatus(daoQiangBJMPBtn);
                } else {
                    ToastUtils.showToast("请先选择" + getString(R.string.daoqiang));
                }
                break;
            case R.id.hua_hen_btn:
                // Same flow as the third-party picker, except that an empty key also resets the
                // waiver image.
                SelectUtils.showStringView(ChooseInsuranceDetailsActivity.this, huaHenDictList, "请选划痕险保额", new SelectedPickerView.OnClickListener() {
                    @Override
                    public void onSelect(String text, int position) {
                        huaHenKey = huaHenDictList.get(position).getKey();
                        huaHenBtn.setText("" + text);
                        if (MyStringUtil.isEmpty(huaHenKey) || "0".equals(huaHenKey)) {
                            huaHenBJMPBtn.setSelected(false);
                            huaHenBJMPBtn.setImageResource(R.drawable.icon_uncheck_red);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.hua_hen_bjmp_btn:
                if (MyStringUtil.isEmpty(huaHenKey) || "0".equals(huaHenKey)) {
                    ToastUtils.showToast("请先选择" + getString(R.string.huahen));
                } else {
                    changeBJMPBtnStatus(huaHenBJMPBtn);
                }
                break;
            case R.id.bo_li_btn:
                // Glass has no waiver to reset; a pick only stores the key and shows the text.
                SelectUtils.showStringView(ChooseInsuranceDetailsActivity.this, boLiDictList, "请选玻璃单独破碎险类型", new SelectedPickerView.OnClickListener() {
                    @Override
                    public void onSelect(String text, int position) {
                        boLiKey = boLiDictList.get(position).getKey();
                        boLiBtn.setText("" + text);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.she_shui_bjmp_btn:
                if (sheShuiBtn.isOpen()) {
                    changeBJMPBtnStatus(sheShuiBJMPBtn);
                } else {
                    ToastUtils.showToast("请先选择" + getString(R.string.sheshui));
                }
                break;
            // Refuses to submit with no insurer selected; getCompanyKeyString is "" in that case.
            case R.id.submit_btn:
                if (MyStringUtil.isEmpty(getCompanyKeyString())) {
                    ToastUtils.showToast("请选择保险公司");
                    // Tracked here because the return skips the tracking call at the end of the
                    // method.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                requestOfferNew();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The presenter is given this activity as its view, and its results come back through the two
     * onGetRequestOfferNew callbacks.
     */
    @Override
    protected ChooseInsuranceDetailsPresenter createPresenter() {
        return new ChooseInsuranceDetailsPresenter(this);
    }

    /**
     * Closes the loading dialog first, so it is dismissed whether the reply is accepted, rejected
     * or fails to parse.
     */
    @Override
    public void onGetRequestOfferNewSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject json = null;
        try {
            json = new JSONObject(data);
            // optInt gives 0 when "status" is missing, which differs from 200 and so also shows
            // the "mes" text.
            if (json.optInt("status") != 200) {
                ToastUtils.showToast(json.optString("mes"));
            } else {
                Intent intent = new Intent(ChooseInsuranceDetailsActivity.this, TrialResultsCompanyListActivity.class);
                // getJSONObject throws if "data" is missing or not an object; the catch then only
                // logs, and no screen is opened.
                intent.putExtra("insuranceTrialHistoryBean",getInsuranceTrialHistory(MyJsonUtils.getBaojiaBean(json.getJSONObject("data"))));
                intent.putExtra("carOwner", carOwner);
                intent.putExtra("registerDate", registerDate);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the dialog; no message is shown and the form keeps its state, so the user can
     * submit again.
     */
    @Override
    public void onGetRequestOfferNewError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
