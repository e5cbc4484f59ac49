/*
 * Collects a vehicle's insurance choices and asks the presenter for price quotes from the
 * insurance companies the user selects. loadViewLayout reads the vehicle data and expiry dates
 * from the launching Intent and fills the two start-date fields, and bindViews then shows the
 * model name read there. processLogic fills the fixed coverage option lists, attaches the company
 * grid and asks the presenter for companies, which come back through getInsuranceCompanySuccess
 * into the shared company list. The quote button turns every checkbox and option label into
 * "0"/"1" flags or amounts for requestBaojia, and getBaojia opens the result screen when items
 * come back.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurancetrial;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaBean;
import com.velsabex.qichetong.presenter.homepage.insurancetrial.ChooseBxKindPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insurancetrial.InsuranceCompanyAdapter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.insurancetrial.ChooseBxKindView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the ChooseBxKindView for its presenter, so the presenter's results arrive through the
 * four get… callbacks below.
 */
public class ChooseBxKindActivity extends BaseMvpActivity<ChooseBxKindPresenter> implements ChooseBxKindView {

    @BindView(R.id.common_back)
    LinearLayout common_back;
    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.baojia_models)
    TextView baojia_models;

    @BindView(R.id.mandatory_insurance_date)
    RelativeLayout mandatory_insurance_date;
    @BindView(R.id.mandatory_insurance_date_text)
    TextView mandatory_insurance_date_text;

    @BindView(R.id.business_insurance_date)
    RelativeLayout business_insurance_date;
    @BindView(R.id.business_insurance_date_text)
    TextView business_insurance_date_text;

    @BindView(R.id.baoxian_company_list)
    RecyclerView baoxian_company_list;
    /**
     * The adapter shares the same list object as company, so rows appended to company appear after
     * notifyDataSetChanged without handing the adapter a new list.
     */
    InsuranceCompanyAdapter adapter;
    /**
     * getCompanys reads the "isClick" and "id" keys of each map, so every map needs an "isClick"
     * value; a value of "1" marks a selected company.
     */
    List<Map<String, String>> company;
    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.business_insurance_state)
    CheckBox business_insurance_state;
    @BindView(R.id.business_insurance_list)
    LinearLayout business_insurance_list;

    @BindView(R.id.chesun_checkbox)
    CheckBox chesun_checkbox;
    @BindView(R.id.chesun_toggle)
    CheckBox chesun_toggle;

    @BindView(R.id.sanzhe_layout)
    LinearLayout sanzhe_layout;
    @BindView(R.id.sanzhe_checkbox)
    CheckBox sanzhe_checkbox;
    @BindView(R.id.sanzhe_textview)
    TextView sanzhe_textview;

    @BindView(R.id.siji_layout)
    LinearLayout siji_layout;
    @BindView(R.id.siji_checkbox)
    CheckBox siji_checkbox;
    @BindView(R.id.siji_textview)
    TextView siji_textview;

    @BindView(R.id.chengke_layout)
    LinearLayout chengke_layout;
    @BindView(R.id.chengke_checkbox)
    CheckBox chengke_checkbox;
    @BindView(R.id.chengke_textview)
    TextView chengke_textview;

    @BindView(R.id.daoqiang_checkbox)
    CheckBox daoqiang_checkbox;
    @BindView(R.id.daoqiang_toggle)
    CheckBox daoqiang_toggle;

    @BindView(R.id.huahen_layout)
    LinearLayout huahen_layout;
    @BindView(R.id.huahen_checkbox)
    CheckBox huahen_checkbox;
    @BindView(R.id.huahen_textview)
    TextView huahen_textview;

    @BindView(R.id.boli_layout)
    LinearLayout boli_layout;
    @BindView(R.id.boli_textview)
    TextView boli_textview;

    @BindView(R.id.ziran_checkbox)
    CheckBox ziran_checkbox;
    @BindView(R.id.ziran_toggle)
    CheckBox ziran_toggle;

    @BindView(R.id.sheshui_checkbox)
    CheckBox sheshui_checkbox;
    @BindView(R.id.sheshui_toggle)
    CheckBox sheshui_toggle;

    @BindView(R.id.choose_bx_get_baojia)
    Button choose_bx_get_baojia;

    @BindView(R.id.qiangzhi_state)
    CheckBox qiangzhi_state;


    private String mintime = "", maxtime = "";
    /**
     * Both are recomputed on every popDate call and only bound the range offered by the date
     * picker.
     */
    private String startTime, outTime;
    /**
     * Option labels shown in the pick dialogs; insuredMoney fills them and getToubaoState turns
     * the chosen label back into the value that is sent.
     */
    List<String> sanzheMoney = new ArrayList<>();
    List<String> sijiMoney = new ArrayList<>();
    List<String> huahenMoney = new ArrayList<>();
    List<String> boli = new ArrayList<>();
    /**
     * Values from the launching Intent, passed through unchanged to requestBaojia, except the two
     * expiry dates, which only seed the start-date fields.
     */
    private String businessExpireDate, forceExpireDate, LicenseNo, ModleName, EngineNo, CarVin, RegisterDate, cityCode, brandErpkey,
            seriesErpkey, modelErpkey, purchasePrice;
    BaojiaBean baojiaBean;
    /**
     * Loading dialog held while a quote request is open; getBaojia and getBaonjiaError close it
     * when a result or an error arrives.
     */
    Dialog loadDialogUtils;
    Unbinder unbinder;

    @Override
    protected ChooseBxKindPresenter createPresenter() {
        return new ChooseBxKindPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.choose_baoxianzl_layout);
        unbinder = ButterKnife.bind(this);
        businessExpireDate = MyDateUtil.compareTime(getIntent().getStringExtra("BusinessExpireDate"), 5, 0) ? getIntent().getStringExtra("BusinessExpireDate") : MyDateUtil.getLocalTime("yyyy-MM-dd");
        // Same fallback rule as the business date, applied to the compulsory-insurance expiry
        // date.
        forceExpireDate = MyDateUtil.compareTime(getIntent().getStringExtra("ForceExpireDate"), 5, 0) ? getIntent().getStringExtra("ForceExpireDate") : MyDateUtil.getLocalTime("yyyy-MM-dd");
        LicenseNo = getIntent().getStringExtra("LicenseNo");
        ModleName = getIntent().getStringExtra("ModleName");
        EngineNo = getIntent().getStringExtra("EngineNo");
        CarVin = getIntent().getStringExtra("CarVin");
        RegisterDate = getIntent().getStringExtra("RegisterDate");
        cityCode = getIntent().getStringExtra("cityCode");
        brandErpkey = getIntent().getStringExtra("brandErpkey");
        seriesErpkey = getIntent().getStringExtra("seriesErpkey");
        modelErpkey = getIntent().getStringExtra("modelErpkey");
        purchasePrice = getIntent().getStringExtra("purchasePrice");
        // The start date shown is MyDateUtil.getDayTime applied to the expiry date, written as
        // yyyy-MM-dd, the only pattern dateToSeconds can parse when the quote is requested.
        mandatory_insurance_date_text.setText(MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(forceExpireDate, "yyyy-MM-dd"), 1, 5, "yyyy-MM-dd"));
        business_insurance_date_text.setText(MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(businessExpireDate, "yyyy-MM-dd"), 1, 5, "yyyy-MM-dd"));
    }

    @Override
    protected void bindViews() {
        company = new ArrayList<>();
        // Uses ModleName read in loadViewLayout, so it relies on that method having run first.
        baojia_models.setText(ModleName);
        common_title.setText("选择险种");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Fills the option lists by appending without clearing them first, so a second call would
        // list every option twice.
        insuredMoney();
        adapter = new InsuranceCompanyAdapter(ChooseBxKindActivity.this, company);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(lm.HORIZONTAL);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Companies are shown three per row in a grid.
        baoxian_company_list.setLayoutManager(new GridLayoutManager(this, 3));
        baoxian_company_list.setAdapter(adapter);

        // Makes a new presenter tied to this activity when the current one holds no view, so the
        // company callbacks reach this screen.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The company list starts empty and is filled only when getInsuranceCompanySuccess runs.
        mvpPresenter.getInsuranceCompany(this);
    }

    @Override
    protected void setListener() {
        // Only changes whether the commercial section is visible; the quote button checks this
        // same box to decide which set of parameters to send.
        business_insurance_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    business_insurance_list.setVisibility(View.VISIBLE);
                } else {
                    business_insurance_list.setVisibility(View.GONE);
                }
            }
        });

        //车损险选中事件
        chesun_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener runs only when the toggle changes, so until then the checkbox keeps
                // the enabled state given in the layout.
                if (isChecked) {
                    //true打开，客户勾选险种，checkbox可用
                    chesun_checkbox.setEnabled(true);
                } else {
                    //false关闭，客户不勾选险种，checkbox不可用
                    chesun_checkbox.setChecked(false);
                    // Unchecking comes before disabling so that a turned-off coverage always
                    // reports "0" through getCheckboxState.
                    chesun_checkbox.setEnabled(false);
                }
            }
        });
        //盗抢险
        daoqiang_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Theft coverage pairs its toggle and checkbox the same way as vehicle damage.
                if (isChecked) {
                    daoqiang_checkbox.setEnabled(true);
                } else {
                    daoqiang_checkbox.setChecked(false);
                    daoqiang_checkbox.setEnabled(false);
                }
            }
        });
        //自燃险
        ziran_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Spontaneous-combustion coverage uses the same toggle-to-checkbox pairing.
                if (isChecked) {
                    ziran_checkbox.setEnabled(true);
                } else {
                    ziran_checkbox.setChecked(false);
                    ziran_checkbox.setEnabled(false);
                }
            }
        });
        //涉水险
        sheshui_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Wading coverage uses the same toggle-to-checkbox pairing.
                if (isChecked) {
                    sheshui_checkbox.setEnabled(true);
                } else {
                    sheshui_checkbox.setChecked(false);
                    sheshui_checkbox.setEnabled(false);
                }
            }
        });
    }

    /**
     * Single click handler for back, the two date fields, the five amount pickers and the quote
     * button, chosen by view id.
     */
    @OnClick({R.id.common_back, R.id.mandatory_insurance_date, R.id.business_insurance_date, R.id.sanzhe_layout,
            R.id.siji_layout, R.id.chengke_layout, R.id.huahen_layout, R.id.boli_layout, R.id.choose_bx_get_baojia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.mandatory_insurance_date:
                popDate(mandatory_insurance_date_text);
                break;
            case R.id.business_insurance_date:
                popDate(business_insurance_date_text);
                break;
            case R.id.sanzhe_layout:      //第三者责任险
                // The lists are empty only before processLogic has filled them; the dialog is
                // skipped in that case.
                if (sanzheMoney.size() > 0) {
                    new SuperDialog.Builder(ChooseBxKindActivity.this)
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(sanzheMoney, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    sanzhe_textview.setText(sanzheMoney.get(position));
                                    // Picking the first entry, "不投保", unchecks and disables the
                                    // checkbox, so both this flag and the amount are sent as "0".
                                    // Any other amount only enables the checkbox and leaves it
                                    // unchecked until the user ticks it.
                                    if (sanzheMoney.get(position).equals("不投保")) {
                                        sanzhe_checkbox.setEnabled(false);
                                        sanzhe_checkbox.setChecked(false);
                                        sanzhe_textview.setTextColor(getResources().getColor(R.color.category_hint_text));
                                    } else {
                                        sanzhe_checkbox.setEnabled(true);
                                        sanzhe_textview.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    }
                                }
                            })
                            .build();
                }
                break;
            case R.id.siji_layout:     //车上责任全责险
                if (sijiMoney.size() > 0) {
                    new SuperDialog.Builder(ChooseBxKindActivity.this)
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(sijiMoney, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    siji_textview.setText(sijiMoney.get(position));
                                    if (sijiMoney.get(position).equals("不投保")) {
                                        siji_checkbox.setEnabled(false);
                                        siji_checkbox.setChecked(false);
                                        siji_textview.setTextColor(getResources().getColor(R.color.category_hint_text));
                                    } else {
                                        siji_checkbox.setEnabled(true);
                                        siji_textview.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    }
                                }
                            })
                            .build();
                }
                break;
            case R.id.chengke_layout:        //车上责任座位险
                // Passenger seat coverage offers the same amount list as driver coverage,
                // sijiMoney.
                if (sijiMoney.size() > 0) {
                    new SuperDialog.Builder(ChooseBxKindActivity.this)
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(sijiMoney, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    chengke_textview.setText(sijiMoney.get(position));
                                    if (sijiMoney.get(position).equals("不投保")) {
                                        chengke_checkbox.setEnabled(false);
                                        chengke_checkbox.setChecked(false);
                                        chengke_textview.setTextColor(getResources().getColor(R.color.category_hint_text));
                                    } else {
                                        chengke_checkbox.setEnabled(true);
                                        chengke_textview.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    }
                                }
                            })
                            .build();
                }
                break;
            case R.id.huahen_layout:    //划痕险
                if (huahenMoney.size() > 0) {
                    new SuperDialog.Builder(ChooseBxKindActivity.this)
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(huahenMoney, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    huahen_textview.setText(huahenMoney.get(position));
                                    if (huahenMoney.get(position).equals("不投保")) {
                                        huahen_checkbox.setEnabled(false);
                                        huahen_checkbox.setChecked(false);
                                        huahen_textview.setTextColor(getResources().getColor(R.color.category_hint_text));
                                    } else {
                                        huahen_checkbox.setEnabled(true);
                                        huahen_textview.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    }
                                }
                            })
                            .build();
                }
                break;
            case R.id.boli_layout:  //玻璃险
                if (boli.size() > 0) {
                    new SuperDialog.Builder(ChooseBxKindActivity.this)
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(boli, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Glass has no checkbox; only the label is sent, and
                                    // getToubaoState maps it to "0", "1" or "2".
                                    boli_textview.setText(boli.get(position));
                                    if (boli.get(position).equals("不投保")) {
                                        boli_textview.setTextColor(getResources().getColor(R.color.category_hint_text));
                                    } else {
                                        boli_textview.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    }
                                }
                            })
                            .build();
                }
                break;
            case R.id.choose_bx_get_baojia:  //获取报价
                String companyData = getCompanys(company);
                // Both dates are filled in loadViewLayout, so this check fails only if a field
                // ends up empty after that.
                if (!mandatory_insurance_date_text.getText().toString().equals("") && !business_insurance_date_text.getText().toString().equals("")) {
                    if (!companyData.equals("")) {
                        // With commercial insurance on, every coverage sends its checkbox flag
                        // plus its amount or toggle flag; for example, a third-party choice of
                        // "50万" is sent as "500000". The arguments are positional and must keep
                        // the presenter's order.
                        if (business_insurance_state.isChecked()) {
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取保险公司的报价信息，用时约1分钟，请耐心等待...");
                            mvpPresenter.requestBaojia(ChooseBxKindActivity.this, CommonUtil.CheckMember(ChooseBxKindActivity.this), LicenseNo, companyData, "0",
                                    cityCode, EngineNo, CarVin, RegisterDate, ModleName, dateToSeconds(mandatory_insurance_date_text.getText().toString()),
                                    dateToSeconds(business_insurance_date_text.getText().toString()), getCheckboxState(chesun_checkbox),
                                    getCheckState(chesun_toggle), getCheckboxState(sanzhe_checkbox), getToubaoState(sanzhe_textview.getText().toString()),
                                    getCheckboxState(siji_checkbox), getToubaoState(siji_textview.getText().toString()), getCheckboxState(chengke_checkbox),
                                    getToubaoState(chengke_textview.getText().toString()), getCheckboxState(daoqiang_checkbox), getCheckState(daoqiang_toggle),
                                    getCheckboxState(huahen_checkbox), getToubaoState(huahen_textview.getText().toString()), getToubaoState(boli_textview.getText().toString()),
                                    getCheckboxState(ziran_checkbox), getCheckState(ziran_toggle), getCheckboxState(sheshui_checkbox), getCheckState(sheshui_toggle),
                                    brandErpkey, seriesErpkey, modelErpkey, purchasePrice);
                        } else {
                            // Compulsory insurance only: all coverage arguments are "0", and the
                            // request is sent only if the compulsory box is ticked.
                            if (qiangzhi_state.isChecked()) {
                                loadDialogUtils = LoadDialogUtils.createLoadingDialog(ChooseBxKindActivity.this, "正在获取报价...");
                                mvpPresenter.requestBaojia(ChooseBxKindActivity.this, CommonUtil.CheckMember(ChooseBxKindActivity.this),
                                        LicenseNo, getCompanys(company), "0",
                                        cityCode, EngineNo, CarVin, RegisterDate, ModleName, dateToSeconds(mandatory_insurance_date_text.getText().toString()),
                                        dateToSeconds(business_insurance_date_text.getText().toString()), "0", "0", "0",
                                        "0", "0", "0", "0", "0", "0", "0", "0", "0",
                                        "0", "0", "0", "0", "0", brandErpkey, seriesErpkey, modelErpkey, purchasePrice);
                            } else {
                                ToastUtils.showToast("请选择交强险");
                            }
                        }
                    } else {
                        ToastUtils.showToast("请选择保险公司");
                    }
                } else {
                    ToastUtils.showToast("请选择起保时间");
                }
                break;
        }
    }

    @Override
    public void getBaojia(Object response) {
        // Closes the dialog only when it is still showing, so a missing or closed dialog is
        // skipped.
        if (loadDialogUtils != null && loadDialogUtils.isShowing())
            LoadDialogUtils.closeDialog(loadDialogUtils);
        // The presenter must pass a JSONObject here; any other type throws a ClassCastException.
        JSONObject data = (JSONObject) response;
        baojiaBean = MyJsonUtils.getBaojiaBean(data);
        // The result screen opens only when the parsed bean holds at least one item; an empty or
        // null item list leaves the user on this screen with no message.
        if (baojiaBean.getItem() != null && baojiaBean.getItem().size() > 0) {
            Intent intent = new Intent(ChooseBxKindActivity.this, ShisuanResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("baojiaBean", baojiaBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void getBaonjiaError() {
        // Same dialog guard as getBaojia before the failure toast.
        if (loadDialogUtils != null && loadDialogUtils.isShowing())
            LoadDialogUtils.closeDialog(loadDialogUtils);
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void getInsuranceCompanySuccess(Object response) {
        // The response must be a JSONArray; each success appends to company, so a repeated
        // callback would list companies twice.
        JSONArray data = (JSONArray) response;
        company.addAll(MyJsonUtils.getBiHuInsuranceCompanyBeanMap(data));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getInsuranceCompanyError(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in loadViewLayout.
        unbinder.unbind();
    }

    public void popDate(final TextView textView) {
        // The picker allows dates from startTime at 00:00 to outTime at 23:59, both computed by
        // MyDateUtil.getStatetime with the arguments shown.
        startTime = MyDateUtil.getStatetime(1, 5, "yyyy-MM-dd");
        outTime = MyDateUtil.getStatetime(5, 1, "yyyy-MM-dd");
        final TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the part before the first space, the date, so the field stays in the
                // yyyy-MM-dd form that dateToSeconds parses.
                textView.setText(time.split(" ")[0]);
            }
        }, startTime + " 00:00", outTime + " 23:59", mintime, maxtime);
        // Turns off wrap-around scrolling and restricts the picker to year, month and day.
        timeSelector.setIsLoop(false);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    /**
     * Each list starts with "不投保" at index 0, and each amount is an integer followed by one unit
     * character (万 or 千) so that getToubaoState can convert it; for example, "150万" becomes 150 ×
     * 10000 = 1500000.
     */
    public void insuredMoney() {
        sanzheMoney.add("不投保");
        sanzheMoney.add("5万");
        sanzheMoney.add("10万");
        sanzheMoney.add("15万");
        sanzheMoney.add("20万");
        sanzheMoney.add("30万");
        sanzheMoney.add("50万");
        sanzheMoney.add("100万");
        sanzheMoney.add("150万");

        sijiMoney.add("不投保");
        sijiMoney.add("1万");
        sijiMoney.add("2万");
        sijiMoney.add("3万");
        sijiMoney.add("4万");
        sijiMoney.add("5万");
        sijiMoney.add("10万");
        sijiMoney.add("20万");

        huahenMoney.add("不投保");
        huahenMoney.add("2千");
        huahenMoney.add("5千");
        huahenMoney.add("1万");
        huahenMoney.add("2万");

        boli.add("不投保");
        boli.add("国产");
        boli.add("进口");
    }

    /**
     * 日期转秒
     */
    public String dateToSeconds(String date) {
        // Stays empty when parsing fails, so an unparsable date is sent to the presenter as "".
        String ret = "";
        Calendar c = Calendar.getInstance();
        try {
            // Parses in the device's default time zone, so the result is local midnight of that
            // day; the division turns milliseconds into whole seconds.
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            ret = String.valueOf(c.getTimeInMillis() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * checkbox点击状态（是否点击）
     */
    public String getCheckboxState(CheckBox checkBox) {
        // Maps the checked state to "1" or "0"; used for the per-coverage checkbox flags.
        String state;
        if (checkBox.isChecked()) {
            state = "1";
        } else {
            state = "0";
        }
        return state;
    }

    /**
     * checkbox点击状态(是否有效)
     */
    public String getCheckState(CheckBox checkBox) {
        // Same mapping as getCheckboxState, applied to the coverage toggles.
        String state;
        if (checkBox.isChecked()) {
            state = "1";
        } else {
            state = "0";
        }
        return state;
    }

    /**
     * 取出选中的保险公司id，以分号分隔
     */
    public String getCompanys(List<Map<String, String>> data) {
        // Joins the ids of maps whose "isClick" is "1", each followed by ";"; for example,
        // selected ids 2 and 5 give "2;5;".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).get("isClick").equals("1")) {
                sb.append(data.get(i).get("id"));
                sb.append(";");
            }
        }
        String ret = sb.toString();
        try {
            // Drops the trailing ";", turning "2;5;" into "2;5". With no selection the string is
            // empty, substring(0, -1) throws, the exception is caught and "" is returned.
            ret = ret.substring(0, ret.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 取出投保信息
     */
    public String getToubaoState(String data) {
        // "不投保" maps to "0" and the glass labels "国产" and "进口" map to "1" and "2". An amount label
        // is multiplied out, so "2千" gives 2 × 1000 = "2000" and "10万" gives 10 × 10000 =
        // "100000".
        String ret = "";
        if (data.equals("不投保")) {
            ret = "0";
        } else if (data.equals("国产")) {
            ret = "1";
        } else if (data.equals("进口")) {
            ret = "2";
        } else {
            // Everything but the last character must parse as an integer, or Integer.valueOf
            // throws NumberFormatException; a label with neither unit is returned unchanged.
            if (data.contains("万")) {
                data = String.valueOf(Integer.valueOf(data.substring(0, data.length() - 1)) * 10000);
            } else if (data.contains("千")) {
                data = String.valueOf(Integer.valueOf(data.substring(0, data.length() - 1)) * 1000);
            }
            ret = data;
        }
        return ret;
    }
}
