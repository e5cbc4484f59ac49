/*
 * Collects car-loan inputs and sends them for a loan calculation, then opens a result screen with
 * the figures returned. Taps in onViewClicked call the presenter, and the presenter answers
 * through the LoanCalculatorView callbacks. Those callbacks parse the JSON reply and show a
 * picker, and each pick writes shared fields (berpkey, serpkey, type, ratio) that the calculate
 * request later reads. setType and setCarInfo must run before bindViews for their values to be
 * prefilled. A brand must be picked before a series, and a type must be set before the term and
 * down-payment lists can load.
 */
package com.velsabex.qichetong.ui.homepage.fragment.loancalculator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.model.publicmodule.car.NewCarModelBean;
import com.velsabex.qichetong.presenter.homepage.loancalculator.LoanCalculatorPresenter;
import com.velsabex.qichetong.ui.homepage.activity.loancalculator.LoanCalculatorResultActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CityChooseActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.loancalculator.LoanCalculatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 贷款计算器
 */
public class LoanCalculatorFragment extends BaseMvpFragment<LoanCalculatorPresenter> implements LoanCalculatorView {

    @BindView(R.id.intention_brand)
    LinearLayout intention_brand;
    @BindView(R.id.intention_cars)
    LinearLayout intention_cars;
    @BindView(R.id.buy_car_date)
    LinearLayout buy_car_date;
    @BindView(R.id.buy_car_date_text)
    TextView buy_car_date_text;
    @BindView(R.id.intention_brand_text)
    TextView intention_brand_text;
    @BindView(R.id.intention_cars_text)
    TextView intention_cars_text;
    @BindView(R.id.loan_calculator_input_price)
    EditText loan_calculator_input_price;
    @BindView(R.id.financial_institutions)
    TextView financial_institutions;
    @BindView(R.id.loan_time_limit)
    LinearLayout loan_time_limit;
    @BindView(R.id.loan_time_limit_text)
    TextView loan_time_limit_text;
    @BindView(R.id.loan_input_phone)
    EditText loan_input_phone;
    @BindView(R.id.loan_calculator_input_city)
    TextView loan_calculator_input_city;
    @BindView(R.id.loan_calculator_type)
    TextView loanCalculatorType;
    @BindView(R.id.down_payment)
    LinearLayout down_payment;
    @BindView(R.id.down_payment_text)
    TextView down_payment_text;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    Unbinder unbinder;
    Context context;
    /**
     * Holds the raw ratio value for the chosen down-payment entry, which is what gets submitted,
     * while down_payment_text only shows its label. It is reset to null when the loan type
     * changes.
     */
    private String ratio;
    private String money;//购车价（初始价格）
    /**
     * Holds only "1" (new car) or "2" (used car), set by setType or by the type picker. While it
     * is still null, the term and down-payment pickers refuse to open.
     */
    private String type;//类别(1新车 2二手车)
    /**
     * Brand key set by setCarInfo or the brand picker. The series request and the calculate
     * request both read it.
     */
    private String berpkey;//品牌erpkey
    private String brand; //品牌
    /**
     * Series key set by setCarInfo or the series picker, and sent with the calculate request.
     */
    private String serpkey;  //车型erpkey
    private String series; //车型
    private String starttime = "";
    /**
     * Index 0 is the new-car label and index 1 the used-car label. The type picker compares these
     * labels to map a pick back to "1" or "2".
     */
    private List<String> typeList;
    /**
     * Replaced on each brand reply, so a picker position always indexes the list that the open
     * dialog was built from.
     */
    private List<NewBrandBean> brandBeanList;
    private List<NewCarModelBean> carModelBeanList;
    /**
     * Loading dialog created when a calculation starts. It is kept here so that calculator or
     * calculatorError can close it when the reply arrives.
     */
    Dialog loadDialogUtils;

    private List<String> loantermlist = new ArrayList<>();
    /**
     * Filled together with ratiolist in the same loop, so the labels and raw values stay
     * index-aligned and one picker position selects both.
     */
    private List<String> loanratiolist = new ArrayList<>();
    private List<String> ratiolist = new ArrayList<>();

    public LoanCalculatorFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param in the fragment arguments under the key "data".
     */
    public static LoanCalculatorFragment newInstance(String param) {
        LoanCalculatorFragment fragment = new LoanCalculatorFragment();
        Bundle args = new Bundle();
        args.putString("data", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LoanCalculatorPresenter createPresenter() {
        return new LoanCalculatorPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null root means the layout root's own layout_* attributes are not
        // applied from the container. The activity is captured here as context for the SPUtil
        // lookups and the term and ratio requests.
        View view = inflater.inflate(R.layout.fragment_loan_calculator, null);
        context = this.getActivity();
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class. The Unbinder is kept
        // so onDestroyView can release those references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void bindViews(View view) {
        brandBeanList = new ArrayList<>();
        carModelBeanList = new ArrayList<>();
        typeList = new ArrayList<>();
        typeList.add("新车");
        typeList.add("二手车");
        // Brand, series and price are prefilled only for type "1". For "2", only the type label is
        // set and the other fields stay empty.
        if ("1".equals(type)) {
            loanCalculatorType.setText(typeList.get(0));
            intention_cars_text.setText(series);
            intention_brand_text.setText(brand);
            loan_calculator_input_price.setText(money);
        } else if ("2".equals(type)) {
            loanCalculatorType.setText(typeList.get(1));
        }
        // The purchase city defaults to the stored default city and can later be replaced through
        // the city chooser.
        loan_calculator_input_city.setText(SharedPreferencesUtil.getDefaulCity(getActivity()).getName());
        // The stored phone is copied into the phone field only when the userinfo "logicid" entry
        // is non-empty.
        if (!(SPUtil.get(context, "userinfo", "logicid", "").equals(""))) {
            loan_input_phone.setText(SPUtil.get(context, "userinfo", "phone", "").toString());
        }
        // Today's date, formatted yyyy-MM-dd, is the default purchase date, so that check in the
        // calculate validation passes until the user clears it.
        buy_car_date_text.setText(MyDateUtil.getLocalTime("yyyy-MM-dd"));
        ViewInitUtil.getFocus(scrollView);

    }

    @Override
    protected void processLogic() {

    }

    /**
     * Only stores the values. They reach the screen when bindViews reads them, so this call has to
     * come before the views are built.
     */
    public void setCarInfo(String money, String berpkey, String brand, String serpkey, String series) {
        this.money = money;
        this.berpkey = berpkey;
        this.brand = brand;
        this.serpkey = serpkey;
        this.series = series;
    }

    /**
     * Any value other than "1" or "2" leaves type as it was.
     */
    public void setType(String type) {
        if ("1".equals(type)) {
            this.type = "1";
        } else if ("2".equals(type)) {
            this.type = "2";
        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches the city chooser launch in onViewClicked, and result code 3 is
        // the chooser's success reply. Any other result, such as backing out, leaves the city text
        // unchanged.
        if (requestCode == 3 && resultCode == 3) {
            loan_calculator_input_city.setText(data.getStringExtra("cityName"));
        }
    }

    @OnClick({R.id.intention_brand, R.id.intention_cars, R.id.buy_car_date, R.id.calculator, R.id.loan_calculator_type, R.id.loan_time_limit, R.id.down_payment, R.id.loan_calculator_input_city})
    public void onViewClicked(View view) {
        // The presenter is rebuilt whenever its view reference is null, so that its replies reach
        // this fragment before any branch calls it.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        switch (view.getId()) {
            case R.id.intention_brand:
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getBrandInfo(getActivity());
                break;
            case R.id.intention_cars:
                // The series list is requested by berpkey, so a brand must already be chosen. An
                // empty brand label stops the request here.
                if (MyStringUtil.isEmpty(intention_brand_text.getText().toString())) {
                    ToastUtils.showToast("请先选择车辆品牌");
                    return;
                }
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getSeriesList(getActivity(), berpkey);
                break;
            case R.id.buy_car_date:
                BuyCarDate();
                break;
            case R.id.calculator:
                // Fields are checked in a fixed order, and only the first empty one is reported.
                // The phone input is not checked, and the mobile sent comes from
                // CommonUtil.getLoginMobile rather than from loan_input_phone.
                if (loan_calculator_input_city.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入购车城市");
                } else if (intention_brand_text.getText().toString().equals("")) {
                    ToastUtils.showToast("请选择意向品牌");
                } else if (intention_cars_text.getText().toString().equals("")) {
                    ToastUtils.showToast("请选择意向车系");
                } else if (loan_calculator_input_price.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入新车售价");
                } else if (buy_car_date_text.getText().toString().equals("")) {
                    ToastUtils.showToast("请选择购车时间");
                } else if (loan_time_limit_text.getText().toString().equals("")) {
                    ToastUtils.showToast("请选择贷款期限");
                } else if (down_payment_text.getText().toString().equals("")) {
                    ToastUtils.showToast("请选择首付比例");
                } else {
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在计算...");

                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    // The raw ratio value is sent, not the label shown in down_payment_text. Term
                    // and date are sent as the displayed text.
                    mvpPresenter.loanCalculator(getActivity(), type,
                            loan_calculator_input_city.getText().toString(),
                            berpkey,
                            serpkey,
                            CommonUtil.getLoginMobile(getActivity()),
                            loan_calculator_input_price.getText().toString(),
                            buy_car_date_text.getText().toString(),
                            loan_time_limit_text.getText().toString(),
                            ratio);
                }
                break;
            case R.id.loan_calculator_type:
                MyToolsUtil.showSuperDialog(getActivity(), typeList, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Term and ratio options are loaded per loan type, so switching, for
                        // example from 新车 to 二手车, clears both and the ratio value. Picking the
                        // label already shown keeps them.
                        if (!typeList.get(position).equals(loanCalculatorType.getText().toString())) {
                            loan_time_limit_text.setText("");
                            down_payment_text.setText("");
                            ratio = null;
                        }
                        if ("新车".equals(typeList.get(position))) {
                            type = "1";
                        } else if ("二手车".equals(typeList.get(position))) {
                            type = "2";
                        }
                        loanCalculatorType.setText(typeList.get(position));
                    }
                });
                break;
            case R.id.loan_time_limit:
                // The term list request is keyed by loan type, so without a type there is nothing
                // to ask for.
                if (MyStringUtil.isEmpty(type)) {
                    ToastUtils.showToast("请先选择贷款类型");
                    return;
                }
                mvpPresenter.loantermList(context, type);
                break;
            case R.id.down_payment:
                if (MyStringUtil.isEmpty(type)) {
                    ToastUtils.showToast("请先选择贷款类型");
                    return;
                }
                mvpPresenter.loanratioList(context, type);
                break;
            case R.id.loan_calculator_input_city:
                Intent intent = new Intent(getActivity(), CityChooseActivity.class);
                intent.putExtra("cityName", loan_calculator_input_city.getText().toString());
                // Passes the current city to the chooser and uses request code 3, which
                // onActivityResult matches.
                startActivityForResult(intent, 3);
                break;
            default:
                break;
        }
    }

    /**
     * 选择购车日期
     */
    public void BuyCarDate() {
        // Hides the soft keyboard first so the date picker is not covered by it. This is only done
        // when an input method is active and a view holds focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive() && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Shows a year-month-day wheel limited to three years either side of the current year; for
        // current year Y that is Y-3 to Y+3. The picked date is formatted with DateUtils.getTime
        // into buy_car_date_text.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                buy_car_date_text.setText(DateUtils.getTime(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消").setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20).setOutSideCancelable(true)
                .isCyclic(true).setTextColorCenter(0xFF000000)
                .setTitleColor(0xFF000000)//标题文字颜色
                .setSubmitColor(0xFF0000FF)
                .setCancelColor(0xFF0000FF)
                .setRange(Calendar.getInstance().get(Calendar.YEAR) - 3, Calendar.getInstance().get(Calendar.YEAR) + 3)
                .isCenterLabel(false)
                .build();
        // The wheel opens on the current date, whatever date is already shown in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    public void onGetBrandSuccess(Object result) {
        // The list is replaced by the parsed brands on every reply. The picker below reads
        // brandBeanList at click time, so positions match the list just built.
        brandBeanList.clear();
        List<String> brandlist = new ArrayList<>();
        brandBeanList = MyJsonUtils.getBrandList((JSONArray) result);
        // When no brands are returned, no dialog appears and the previous choice stays as it was.
        if (brandBeanList.size() > 0) {
            for (int i = 0; i < brandBeanList.size(); i++) {
                brandlist.add(brandBeanList.get(i).getBrandName());
            }
            MyToolsUtil.showSuperDialog(getActivity(), brandlist, new SuperDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Picking a brand clears the series label, so the calculate validation forces
                    // a new series choice that belongs to this brand.
                    brand = brandBeanList.get(position).getBrandName();
                    berpkey = brandBeanList.get(position).getBrandErpkey();
                    intention_brand_text.setText(brand);
                    series = "";
                    intention_cars_text.setText(series);
                }
            });
        }


    }

    /**
     * A failed brand request leaves the screen unchanged.
     */
    @Override
    public void onGetBrandError(Throwable error) {

    }

    @Override
    public void onGetCarSeriesSuccess(Object result) {

        // Works like the brand reply: it replaces the list, builds the names, and shows a picker
        // only when at least one series exists.
        carModelBeanList.clear();
        List<String> modellist = new ArrayList<>();
        carModelBeanList = MyJsonUtils.getCarModelList((JSONArray) result);
        if (carModelBeanList.size() > 0) {
            for (int i = 0; i < carModelBeanList.size(); i++) {
                modellist.add(carModelBeanList.get(i).getCarModleName());
            }
            MyToolsUtil.showSuperDialog(getActivity(), modellist, new SuperDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Name and key are taken from the same position, so the label shown and the
                    // serpkey sent describe the same series.
                    series = carModelBeanList.get(position).getCarModleName();
                    intention_cars_text.setText(series);
                    serpkey = carModelBeanList.get(position).getCarModleErpkey();
                }
            });
        }
    }

    /**
     * A failed series request leaves the screen unchanged.
     */
    @Override
    public void onGetCarSeriesError(Throwable error) {

    }

    /**
     * Closes the loading dialog, shows any "mes" text as a toast, then passes every field of "row"
     * to LoanCalculatorResultActivity. The getString fields must all be present, or the exception
     * is caught and no screen opens; only "lxpice" may be missing. Brand and series names come
     * from this fragment's fields, not from the reply.
     */
    @Override
    public void calculator(String response) {
        // The dialog exists only after a calculate tap passed validation, hence the null check.
        if (null != loadDialogUtils) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        Log.i("MPS:AgooMessageReceiver", "LoanCalculatorFragment: 贷款计算结果\n---->" + response);

        try {
            JSONObject jsond = new JSONObject(response);
            if (jsond.has("mes")) {
                ToastUtils.showToast(jsond.optString("mes"));
            }
            // A reply without "row" (for example one carrying only "mes") throws here, so the
            // toast shows but no navigation follows.
            JSONObject jsonObject = jsond.getJSONObject("row");
            Intent intent = new Intent(getActivity(),
                    LoanCalculatorResultActivity.class);
            intent.putExtra("mobile", jsonObject.getString("mobile"));
            intent.putExtra("price", jsonObject.getString("price"));
            intent.putExtra("term", jsonObject.getString("term"));
            intent.putExtra("sfpice", jsonObject.getString("sfpice"));
            intent.putExtra("ratio", jsonObject.getString("ratio"));
            intent.putExtra("ygpice", jsonObject.getString("ygpice"));
            intent.putExtra("rate", jsonObject.getString("rate"));
            intent.putExtra("wkpice", jsonObject.getString("wkpice"));
            intent.putExtra("city", jsonObject.getString("city"));
            intent.putExtra("brand_erpkey", jsonObject.getString("brand_erpkey"));
            intent.putExtra("series_erpkey", jsonObject.getString("series_erpkey"));
            intent.putExtra("lxpice", jsonObject.optString("lxpice"));
            intent.putExtra("series", series);
            intent.putExtra("brand", brand);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void calculatorError() {
        if (null != loadDialogUtils) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
    }

    @Override
    public void loantermList(String response) {
        // Cleared first so that repeated taps do not append duplicate terms.
        loantermlist.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only a status of 200 fills the list. Any other status, or unparsable JSON, shows no
            // picker.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("loantermlist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    loantermlist.add(object.getString("term"));
                }
                if (loantermlist.size() > 0) {
                    new SuperDialog.Builder(getActivity())
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(loantermlist, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The term text picked here is submitted as-is by the
                                    // calculate request.
                                    loan_time_limit_text.setText(loantermlist.get(position));
                                }
                            })
                            .build();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed term request leaves the term unchanged.
     */
    @Override
    public void loantermListError() {

    }

    /**
     * Each entry gives a label for display and a raw ratio for submission. If entry i has
     * ratio_label L and ratio R, picking position i shows L and stores R in ratio.
     */
    @Override
    public void loanratioList(String response) {
        // Both lists are cleared together so their indexes keep lining up.
        loanratiolist.clear();
        ratiolist.clear();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // As with the term list, anything other than status 200 leaves both lists empty and
            // shows nothing.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("loanratiolist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    loanratiolist.add(object.getString("ratio_label"));
                    ratiolist.add(object.getString("ratio"));
                }
                if (loanratiolist.size() > 0) {
                    new SuperDialog.Builder(getActivity())
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(loanratiolist, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    down_payment_text.setText(loanratiolist.get(position));
                                    // Reads the same position from the parallel list, which is why
                                    // the two lists must be filled in one loop.
                                    ratio = ratiolist.get(position);
                                }
                            })
                            .build();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed ratio request leaves the down-payment choice unchanged.
     */
    @Override
    public void loanratioListError() {

    }
}
