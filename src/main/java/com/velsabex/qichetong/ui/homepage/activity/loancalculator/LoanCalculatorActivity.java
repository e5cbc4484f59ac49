/*
 * Runs the loan calculator form: the user picks a loan type, city, brand, series, buy date, term
 * and down-payment ratio, types a price, and submits them for a quote. loadViewLayout reads the
 * launch extras and creates the lists. bindViews finds and styles the views and adds the two loan
 * types. processLogic fills in values passed by the caller and starts a usage record. The brand,
 * series, term and ratio pickers open only after the presenter calls back with data, and each
 * choice is kept as a key in a field. Submit sends those keys and the form's text to the
 * presenter, and calculator() passes the response to LoanCalculatorResultActivity.
 */
package com.velsabex.qichetong.ui.homepage.activity.loancalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.presenter.homepage.loancalculator.LoanCalculatorPresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.CityChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectedPickerView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.loancalculator.LoanCalculatorView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 贷款计算器
 */


public class LoanCalculatorActivity extends BaseMvpActivity<LoanCalculatorPresenter> implements LoanCalculatorView, View.OnClickListener {


    /**
     * Holds the key of the chosen down-payment option, not its label. The payment view shows the
     * label, but this key is what submit sends. It is set when an item is picked in the ratio
     * picker and cleared when the loan type changes.
     */
    private String ratio;//首付比例

    /**
     * Reads the launch extras: "title" for the title bar, "type" for the loan type key, brand and
     * series names, and their keys under "berpkey" and "serpkey". getStringExtra returns null for
     * an absent extra, so a missing extra replaces the "" initializer of that field with null.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_new_loan_calculator);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        brand= getIntent().getStringExtra("brand");
        series=getIntent().getStringExtra("series");
        seriesErpKey = getIntent().getStringExtra("serpkey");
        brandErpKey = getIntent().getStringExtra("berpkey");
        money = getIntent().getStringExtra("money");

        // The lists must exist here, because bindViews adds to typeList and the picker callbacks
        // clear the other lists.
        typeList = new ArrayList<>();
        brandList = new ArrayList<>();
        seriesList = new ArrayList<>();
        seriesList = new ArrayList<>();
        paymentList = new ArrayList<>();
    }

    @Override
    protected void bindViews() {
        initNewTitleBar();
        commonTitle.setText(title);

        carInfoTitle = (TextView) get(R.id.car_info_title);

        loanTypeTitle = (HavePicTextView) get(R.id.loan_type_title);
        loanType = (TextView) get(R.id.loan_type);

        cityTitle = (HavePicTextView) get(R.id.city_title);
        city = (TextView) get(R.id.city);

        brandTypeTitle = (HavePicTextView) get(R.id.brand_type_title);
        brandType = (TextView) get(R.id.brand_type);

        seriesTypeTitle = (HavePicTextView) get(R.id.series_type_title);
        seriesType = (TextView) get(R.id.series_type);

        calculatorTitle = (TextView) get(R.id.calculator_title);
        priceTitle = (HavePicTextView) get(R.id.price_title);
        priceEt = (EditText) get(R.id.price_et);

        buyDate = (TextView) get(R.id.buy_date);
        dateTitle = (HavePicTextView) get(R.id.date_title);
        stagesTitle = (HavePicTextView) get(R.id.stages_title);
        stages = (TextView) get(R.id.stages);
        payment = (TextView) get(R.id.payment);
        paymentTitle = (HavePicTextView) get(R.id.payment_title);

        submitBtn = (TextView) get(R.id.submit_btn);

        // Each loan type has a label and a key. The keys "1" and "2" are what type holds, what
        // processLogic matches, and what the presenter receives for the term, ratio and calculate
        // requests.
        typeList.add(new OnlyHaveTextBean("新车", "1"));
        typeList.add(new OnlyHaveTextBean("二手车", "2"));

        initView();
        ViewInitUtil.getFocus(commonTitle);
        // The city starts as the stored default city, and onActivityResult can replace it after
        // the city chooser returns.
        city.setText(SharedPreferencesUtil.getDefaulCity().getName());

    }

    /**
     * Applies sizes, margins, text sizes and colours to the views through ViewSizeUtil and the two
     * helpers below. The int arrays are passed through to ViewSizeUtil as they stand.
     */
    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(carInfoTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{30, 20, 0, 20}, 20, R.color.color_9d9d9f);

        setTitleView(loanTypeTitle, "贷款类型:");
        setContentView(loanType);
        setTitleView(cityTitle, "城　　市:");
        setContentView(city);
        setTitleView(brandTypeTitle, "意向车牌:");
        setContentView(brandType);
        setTitleView(seriesTypeTitle, "意向车系:");
        setContentView(seriesType);

        ViewSizeUtil.configViewInLinearLayout(calculatorTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{30, 20, 0, 20}, 20, R.color.color_9d9d9f);
        setTitleView(priceTitle, "车辆售价:");
        ViewSizeUtil.configViewInLinearLayout(priceEt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 24, R.color.color_9d9d9f);
        setTitleView(dateTitle, "购车时间:");

        setContentView(buyDate);

        setTitleView(stagesTitle, "贷款期限:");

        setContentView(stages);

        setTitleView(paymentTitle, "首付比例:");

        setContentView(payment);

        ViewSizeUtil.configViewInRelativeLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{33, 37, 33, 37}, new int[]{0, 22, 0, 22}, 34, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        submitBtn.setGravity(Gravity.CENTER);
    }

    /**
     * Styles a form label: wrap-content size, the point_bg image on the left, text size 24 and a
     * dark text colour.
     */
    private void setTitleView(HavePicTextView titleView, String title) {
        ViewSizeUtil.configViewInLinearLayout(titleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 60, 0}, null);
        titleView.setMarginSize(0);
        titleView.setView(HavePicTextView.PicType.Left, 0, 0, 24, R.color.color_ff484848);
        titleView.setText("" + title);
        titleView.setImageResource(R.drawable.color_fff24724_point_bg);
    }

    /**
     * Overloads Activity.setContentView. A call with a TextView picks this more specific overload,
     * so the calls in initView style a field and never replace the layout. It gives the field grey
     * text and a down-arrow drawable on the right to mark it as a picker.
     */
    private void setContentView(TextView contentView) {
        ViewSizeUtil.configViewInLinearLayout(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 22, 0}, null, 24, R.color.color_9d9d9f);
        contentView.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.icon_down_sanjiao_gray, 22, 15), null);
    }

    private String brand = "";
    private TextView brandType;
    private HavePicTextView brandTypeTitle;
    private String series = "";

    private TextView seriesType;
    private HavePicTextView seriesTypeTitle;

    //保存点击车牌与车型中的值
    private String brandErpKey = "";
    private String seriesErpKey = "";

    private TextView carInfoTitle;

    private HavePicTextView loanTypeTitle;
    private TextView loanType;

    private HavePicTextView cityTitle;
    private TextView city;

    private TextView calculatorTitle;
    private HavePicTextView priceTitle;

    private EditText priceEt;

    private TextView buyDate;
    private HavePicTextView dateTitle;
    private HavePicTextView stagesTitle;
    private TextView stages;
    private TextView payment;
    private HavePicTextView paymentTitle;

    private TextView submitBtn;


    /**
     * Fills the form from the launch extras. The brand and series texts are set only when a loan
     * type was passed. An unknown type key leaves the loan type label empty but still sets those
     * texts.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (!MyStringUtil.isEmpty(type)) {
            switch (type) {
                case "1":
                    loanType.setText("" + typeList.get(0).getText());
                    break;
                case "2":
                    loanType.setText("" + typeList.get(1).getText());
                    break;
                default:
                    break;
            }
            brandType.setText(""+brand);
            seriesType.setText(""+series);
        }
        if (!MyStringUtil.isEmpty(money)) {
            priceEt.setText("" + money);
        }

        // The tag is the simple class name. The callback keeps the returned id only when its tag
        // matches, so onStop can stop the matching record.
        usedLogTag = getClass().getSimpleName();
        UsedRecordHandler recordHandler = new UsedRecordHandler(this, usedLogTag);
        recordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String logTag) {
                if (LoanCalculatorActivity.this.usedLogTag.equals(logTag))
                    LoanCalculatorActivity.this.usedLogId = usedLogId;
            }
        });


    }

    /**
     * Stops the usage record only after an id has come back. Until then nothing is sent.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(!MyStringUtil.isEmpty(usedLogId)){
            UsedRecordHandler  recordHandler=new UsedRecordHandler(this, usedLogTag);
            recordHandler.stopRecord(usedLogId);
        }
    }

    /**
     * All eight clickable fields share onClick, which switches on the view id.
     */
    @Override
    protected void setListener() {
        loanType.setOnClickListener(this);
        city.setOnClickListener(this);
        brandType.setOnClickListener(this);
        seriesType.setOnClickListener(this);
        buyDate.setOnClickListener(this);
        stages.setOnClickListener(this);
        payment.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    /**
     * type stays null until a loan type is picked or passed in. The term and ratio pickers refuse
     * to open while it is empty.
     */
    private String type;//贷款类型
    private String money = "";//车辆售价
    private List<OnlyHaveTextBean> typeList;
    private List<OnlyHaveTextBean> brandList;
    private List<OnlyHaveTextBean> seriesList;
    private List<OnlyHaveTextBean> paymentList;

    /**
     * Request code 3 matches startActivityForResult in the city case. Only result code 3 with a
     * "cityName" extra updates the city text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 3) {
            String city = data.getStringExtra("cityName");//拿到参数
            this.city.setText(city);
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard before any picker opens, so the price field's keyboard does not
        // cover it.
        MyToolsUtil.hideSoftInputFromWindow(this);
        switch (v.getId()) {
            case R.id.loan_type:
                String[] itemList = new String[typeList.size()];
                for (int i = 0; i < typeList.size(); i++) {
                    itemList[i] = typeList.get(i).getText();
                }
                new SelectedPickerView(this, itemList, "选择贷款类型", new SelectedPickerView.OnClickListener() {
                    @Override
                    public void onSelect(String text, int position) {
                        // Terms and ratios are fetched per loan type. Switching to a different
                        // type therefore clears both fields and the ratio key. Picking the same
                        // type again keeps them.
                        if (!typeList.get(position).getKey().equals(type)) {
                            stages.setText("");
                            payment.setText("");
                            ratio = null;
                        }
                        type = typeList.get(position).getKey();
                        loanType.setText("" + text);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.city:
                // Passes the current city name so the chooser can show it.
                Intent it = new Intent(this, CityChooseActivity.class);
                it.putExtra("cityName", city.getText().toString());
                startActivityForResult(it, 3);
                break;
            case R.id.brand_type:
                // Builds a new presenter when the current one no longer holds a view, before
                // asking it for brands.
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getBrandInfo(this);
                break;
            case R.id.series_type:
                // Checks the brand text, not brandErpKey, before fetching series for the stored
                // brand key.
                if (MyStringUtil.isEmpty(brandType.getText().toString())) {
                    ToastUtils.showToast("选择购车意向品牌");
                    return;
                }
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getSeriesList(this, brandErpKey);
                break;
            case R.id.buy_date:
                // The allowed range comes from two MyDateUtil.getStatetime calls. The chosen date
                // is shown in YMD format, and submit sends that text unchanged.
                SelectUtils.showDayView(this, "选择购车时间", MyDateUtil.getStatetime(-3, 1, MyDateUtil.YMD), MyDateUtil.getStatetime(3, 1, MyDateUtil.YMD), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        buyDate.setText("" + MyDateUtil.getTime(date, MyDateUtil.YMD));
                    }
                });
                break;
            case R.id.stages:
                if (MyStringUtil.isEmpty(type)) {
                    ToastUtils.showToast("请先选择贷款类型");
                    return;
                }
                mvpPresenter.loantermList(this, type);
                break;
            case R.id.payment:
                if (MyStringUtil.isEmpty(type)) {
                    ToastUtils.showToast("请先选择贷款类型");
                    return;
                }
                mvpPresenter.loanratioList(this, type);
                break;
            // The checks run in form order. The first empty field shows its toast and stops the
            // submit. Only visible text is checked, so the ratio and erpkey fields are sent as
            // they are.
            case R.id.submit_btn:
                if (MyStringUtil.isEmpty(city.getText().toString())) {
                    ToastUtils.showToast("请输入购车城市");
                    return;
                }
                if (MyStringUtil.isEmpty(brandType.getText().toString())) {
                    ToastUtils.showToast("请选择意向品牌");
                    return;
                }
                if (MyStringUtil.isEmpty(seriesType.getText().toString())) {
                    ToastUtils.showToast("请选择意向车系");
                    return;
                }

                if (MyStringUtil.isEmpty(priceEt.getText().toString())) {
                    ToastUtils.showToast("请输入新车售价");
                    return;
                }

                if (MyStringUtil.isEmpty(buyDate.getText().toString())) {
                    ToastUtils.showToast("请选择购车时间");
                    return;
                }

                if (MyStringUtil.isEmpty(stages.getText().toString())) {
                    ToastUtils.showToast("请选择贷款期限");
                    return;
                }
                if (MyStringUtil.isEmpty(payment.getText().toString())) {
                    ToastUtils.showToast("请选择首付比例");
                    return;
                }

                // The dialog stays open until the presenter calls calculator or calculatorError,
                // and both close it.
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在计算...");

                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                // Argument order: loan type key, city name, brand key, series key, stored user
                // phone, price as typed, date text, term text, then the ratio key rather than its
                // shown label.
                mvpPresenter.loanCalculator(this, type, city.getText().toString(), brandErpKey, seriesErpKey, SharedPreferencesUtil.getUserPhone(this), priceEt.getText().toString(), buyDate.getText().toString(), stages.getText().toString(), ratio);

                break;
        }
    }

    /**
     * Expects a JSONArray and maps each item's "brand" to its text and "erpkey" to its key.
     * clear() empties the previous list before the field is given the new one.
     */
    @Override
    public void onGetBrandSuccess(Object object) {
        brandList.clear();
        brandList = MyJsonUtils.getOnlyHaveTextList((JSONArray) object, "brand", "erpkey");
        // An empty list opens no picker and leaves the form unchanged.
        if (brandList.size() > 0) {
            String[] itemList = new String[brandList.size()];
            for (int i = 0; i < brandList.size(); i++) {
                itemList[i] = brandList.get(i).getText();
            }
            new SelectedPickerView(this, itemList, "请选择购车意向品牌", new SelectedPickerView.OnClickListener() {
                @Override
                public void onSelect(String text, int position) {
                    // Picking a brand clears the series name and text. Submit's series check then
                    // fails until a series is picked for the new brand.
                    brand = text;
                    brandErpKey = brandList.get(position).getKey();
                    brandType.setText(brand);
                    series = "";
                    seriesType.setText(series);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Brand and series load failures are ignored, and no picker opens.
     */
    @Override
    public void onGetBrandError(Throwable e) {

    }

    /**
     * Same flow as brands, but each item's text comes from "name". Picking a series sets its name,
     * text and key together.
     */
    @Override
    public void onGetCarSeriesSuccess(Object object) {
        seriesList.clear();
        seriesList = MyJsonUtils.getOnlyHaveTextList((JSONArray) object, "name", "erpkey");
        if (seriesList.size() > 0) {
            String[] itemList = new String[seriesList.size()];
            for (int i = 0; i < seriesList.size(); i++) {
                itemList[i] = seriesList.get(i).getText();
            }

            new SelectedPickerView(this, itemList, "请选择购车意向车系", new SelectedPickerView.OnClickListener() {
                @Override
                public void onSelect(String text, int position) {
                    series = text;
                    seriesType.setText(series);
                    seriesErpKey = seriesList.get(position).getKey();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onGetCarSeriesError(Throwable e) {

    }

    /**
     * Closes the loading dialog first. A "mes" field is shown as a toast. The quote comes from the
     * "row" object. Any key read with getString that is missing throws, the catch logs it, and no
     * result screen opens. "lxpice" uses optString, so a missing value becomes "".
     */
    @Override
    public void calculator(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.has("mes")){
                ToastUtils.showToast(jsonObject.optString("mes"));
            }

            jsonObject = jsonObject.getJSONObject("row");
            Intent it = new Intent(this, LoanCalculatorResultActivity.class);
            it.putExtra("mobile", jsonObject.getString("mobile"));//手机号码
            it.putExtra("price", jsonObject.getString("price"));//现金价
            it.putExtra("term", jsonObject.getString("term"));//贷款期限
            it.putExtra("sfpice", jsonObject.getString("sfpice"));//首付价格
            it.putExtra("ratio", jsonObject.getString("ratio"));//首付比例
            it.putExtra("ygpice", jsonObject.getString("ygpice"));//月供价格
            it.putExtra("rate", jsonObject.getString("rate"));//贷款利率
            it.putExtra("wkpice", jsonObject.getString("wkpice"));
            it.putExtra("city", jsonObject.getString("city"));//城市
            it.putExtra("brand_erpkey", jsonObject.getString("brand_erpkey"));//品牌erpkey
            it.putExtra("series_erpkey", jsonObject.getString("series_erpkey"));//车系erpkey
            it.putExtra("lxpice", jsonObject.optString("lxpice"));//总利息
            // Brand and series names come from this screen's fields, not the response, because the
            // response carries only their erpkeys.
            it.putExtra("series", series);//车系
            it.putExtra("brand", brand);//品牌
            startActivity(it);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void calculatorError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Opens the term picker only when the response status is 200 and "loantermlist" has items.
     * Each item's "term" string is shown, and the picked one becomes the text that submit sends.
     */
    @Override
    public void loantermList(String json) {
        //贷款期限
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("loantermlist");
                if (jsonArray.length() > 0) {
                    String[] stagesList = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        stagesList[i] = jsonArray.getJSONObject(i).optString("term");//期限
                    }
                    new SelectedPickerView(this, stagesList, "请选择贷款期限", new SelectedPickerView.OnClickListener() {
                        @Override
                        public void onSelect(String text, int position) {
                            stages.setText(text);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Term and ratio load failures are ignored, and the fields keep their old values.
     */
    @Override
    public void loantermListError() {

    }

    /**
     * Maps "ratio_label" to the shown text and "ratio" to the key. For example, picking the second
     * label shows it in the payment field and stores the second item's "ratio" value in ratio.
     */
    @Override
    public void loanratioList(String json) {
        //首付比例
        paymentList.clear();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("loanratiolist");
                paymentList = MyJsonUtils.getOnlyHaveTextList(jsonArray, "ratio_label", "ratio");
                if (paymentList.size() > 0) {
                    String[] ratioList = new String[jsonArray.length()];
                    for (int i = 0; i < paymentList.size(); i++) {
                        ratioList[i] = paymentList.get(i).getText();
                    }
                    new SelectedPickerView(this, ratioList, "请选择首付比例", new SelectedPickerView.OnClickListener() {
                        @Override
                        public void onSelect(String text, int position) {
                            // The label is for display only. The key stored in ratio is what
                            // loanCalculator receives.
                            payment.setText(text);
                            ratio = paymentList.get(position).getKey();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loanratioListError() {

    }

    /**
     * Called by the base class and again from onClick whenever the presenter no longer holds a
     * view.
     */
    @Override
    protected LoanCalculatorPresenter createPresenter() {
        return new LoanCalculatorPresenter(this);
    }

}
