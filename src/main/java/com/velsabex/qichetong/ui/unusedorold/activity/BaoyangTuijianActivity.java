/*
 * Collects a car's details for a maintenance check and, once the server accepts them, runs a short
 * progress animation before opening BaoyangFanganActivity with the entered values. processLogic
 * reads the member key and asks the presenter for the member's saved cars and for the brand
 * catalogue. onGetBrandInfo caches each car in the local database and fills a plate picker whose
 * last item switches the form to manual entry. onGetBInfo builds the brand and series lists that
 * the pickers use in that mode. Tapping the start label checks the fields in a fixed order and
 * calls CheckInfo; a 200 reply to check() starts ProgressThread, whose messages drive the arc
 * through handler.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.czp.library.ArcProgress;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.model.CarBrandInfoBean;
import com.velsabex.qichetong.model.CarModelBean;
import com.velsabex.qichetong.model.ChexingModel;
import com.velsabex.qichetong.ui.unusedorold.presenter.UpkeepTijianPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.UpkeepTijianView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保养体检
 */

public class BaoyangTuijianActivity extends BaseMvpActivity<UpkeepTijianPresenter> implements UpkeepTijianView {


    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.by_dangqianlicheng)
    EditText byDangqianlicheng;
    @BindView(R.id.by_shangpairiqi_linear)
    LinearLayout byShangpairiqiLinear;
    @BindView(R.id.by_shangpairiqi)
    TextView byShangpairiqi;
    @BindView(R.id.by_scwxrq_linear)
    LinearLayout byScwxrqLinear;
    @BindView(R.id.by_scwxriqi)
    TextView byScwxriqi;
    @BindView(R.id.by_sclc)
    EditText bySclc;
    /**
     * Free-text plate field, read in place of byCarNum only when the picker shows the manual-entry
     * item.
     */
    @BindView(R.id.by_carnumber)
    EditText byCarnumber;
    /**
     * Arc filled from 0 to 100 by handler during the check animation, and reset to 0 in onResume.
     */
    @BindView(R.id.upkeep_Progress)
    ArcProgress upkeepProgress;
    @BindView(R.id.upkeep_Progress_text)
    TextView upkeepProgressText;
    @BindView(R.id.upkeeptuijian_bar_fix)
    View upkeeptuijianBarFix;
    @BindView(R.id.baoyangcar_vin)
    EditText baoyangcarVin;
    @BindView(R.id.by_carnum_linear)
    LinearLayout byCarnumLinear;
    /**
     * Shows the plate chosen from carlist; its text also acts as the mode flag, compared with the
     * manual-entry string by the pickers, the validation and the handler.
     */
    @BindView(R.id.by_car_num)
    TextView byCarNum;
    @BindView(R.id.by_pinpai_linear)
    LinearLayout byPinpaiLinear;
    @BindView(R.id.by_pinpai)
    TextView byPinpai;
    @BindView(R.id.by_chexing)
    TextView byChexing;
    @BindView(R.id.by_chexing_linear)
    LinearLayout byChexingLinear;
    /**
     * This separator and bycarnumberLinear1 are shown in manual-entry mode and hidden when a saved
     * car is selected.
     */
    @BindView(R.id.bycarnumber_line)
    TextView bycarnumberLine;
    @BindView(R.id.bycarnumber_linear1)
    LinearLayout bycarnumberLinear1;

    /**
     * carBrandInfoBean, carModelBean and the two lists below are working holders reused while
     * onGetBInfo walks the nested catalogue JSON.
     */
    private CarBrandInfoBean carBrandInfoBean;
    private CarModelBean carModelBean;
    /**
     * Brand catalogue built by onGetBInfo, in the same order as list1, so a picker position
     * selects both a brand name and its series list.
     */
    private List<CarBrandInfoBean> carBrandInfoBeanList;
    private List<CarModelBean> carModelBeanList;
    private List<ChexingModel> chexingModelList;
    /**
     * Loading dialog; only the offline branch of processLogic and the two car-list callbacks close
     * it.
     */
    private Dialog loadDialogUtils;
    private String pinpaikey = "";
    private String chexingkey = "";
    private String memberkey = "";
    /**
     * Plate numbers for the car picker, index-aligned with apprCarBeanList, with the manual-entry
     * item appended last, so the final index has no matching car.
     */
    private List<String> carlist = new ArrayList<>();
    private DBManager dbManager;
    /**
     * Cars received in onGetBrandInfo; the car picker and the default selection read their fields
     * by position.
     */
    private List<ApprCarBean> apprCarBeanList = new ArrayList<>();
    private ApprCarBean apprCarBean;
    private String vin = "";
    /**
     * Series names for the brand picked in manual mode, filled by the brand picker's click handler
     * and shown by the series picker.
     */
    private List<String> list2;
    private List<String> list3;
    /**
     * Lower and upper bounds of both date pickers: 1900-01-01 and the start of today.
     */
    private Calendar calendar;
    private Calendar calendar1;
    private String carmodel = "";

    @Override
    protected UpkeepTijianPresenter createPresenter() {
        return new UpkeepTijianPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.upkeep_tijian_layout);
        ButterKnife.bind(this);
        // Local store for ApprCarBean rows, which onGetBrandInfo uses to insert or update each car
        // it receives by plate number.
        dbManager = new DBManager(this, "velsabex.db", 19, ApprCarBean.class);
    }

    @Override
    protected void bindViews() {

    }

    /**
     * Brand names in catalogue order, appended by onGetBInfo and shown by the brand picker.
     */
    private List<String> list1 = new ArrayList<>();

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The member key comes from the "userinfo" preferences and is sent with the car-list
        // request; it falls back to an empty string when absent.
        if (SPUtil.contains(this, "userinfo", "member_erpkey")) {
            memberkey = SPUtil.get(this, "userinfo", "member_erpkey", "").toString();
        } else {
            memberkey = "";
        }
        commonTitle.setText("填写爱车信息");
        apprCarBeanList = new ArrayList<>();
        carlist = new ArrayList<>();

        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        if (CommonUtil.isNetworkAvailable(this)) {
            // Rebuilds the presenter if it no longer holds a view reference, so the requests below
            // have a view to report to.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Two independent requests; the callbacks below parse their responses.
            mvpPresenter.GetBrandInfoList(this, memberkey);
            mvpPresenter.GetBInfoList(this);
        } else {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
            ToastUtils.showToast("网络连接失败");
        }
        String startdate = "1900-01-01";
        String pattern = "yyyy-MM-dd";
        // Today's date is formatted and then parsed back, which drops the time of day, so the
        // upper bound is midnight today.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String enddate = dateFormat.format(curDate);
        Date date;
        Date date1;
        try {
            date = dateFormat.parse(startdate);
            date1 = dateFormat.parse(enddate);
            calendar = Calendar.getInstance();
            calendar1 = Calendar.getInstance();
            calendar.setTime(date);
            calendar1.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        upkeepProgressText.setText("开始\n体检");
        // The draw callback measures the text to centre it horizontally and shifts it by half of
        // ascent plus descent to centre it vertically. The string is empty, so the arc itself
        // shows no number and the percentage appears in upkeepProgressText instead.
        upkeepProgress.setOnCenterDraw(new ArcProgress.OnCenterDraw() {
            @Override
            public void draw(Canvas canvas, RectF rectF, float x, float y, float storkeWidth, int progress) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(50);
                textPaint.setColor(getResources().getColor(R.color.black));
                String progressStr = "";
                float textWidth = textPaint.measureText(progressStr);
                float textX = x - textWidth / 2;
                float textY = y - (textPaint.descent() + textPaint.ascent()) / 2;

                canvas.drawText(progressStr, textX, textY, textPaint);
            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A single handler for all clickable rows, dispatched on the view id.
     */
    @OnClick({R.id.common_back, R.id.upkeep_Progress_text, R.id.by_shangpairiqi_linear, R.id.by_scwxrq_linear, R.id.by_carnum_linear, R.id.by_pinpai_linear, R.id.by_chexing_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.by_carnum_linear:
                // The car picker lists carlist. Because it is index-aligned with apprCarBeanList,
                // a picked position below the last one maps straight to a saved car.
                SuperDialog d = new SuperDialog
                        .Builder(this)
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(carlist, getResources().getColor(R.color.black), 40,
                                100, new SuperDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        byCarNum.setText(carlist.get(position));
//                                      手动输入
                                        if (carlist.get(position).equals("手动输入")) {
                                            bycarnumberLinear1.setVisibility(View.VISIBLE);
                                            bycarnumberLine.setVisibility(View.VISIBLE);
                                            byPinpai.setText("");//品牌
                                            byChexing.setText("");//车系
                                            byShangpairiqi.setText("");//上牌日期
                                            byDangqianlicheng.setText("");//当前里程
                                            baoyangcarVin.setText("");
                                        } else {
                                            // A saved car fills every field from apprCarBeanList
                                            // at the same position and hides the manual plate
                                            // input.
                                            bycarnumberLinear1.setVisibility(View.GONE);
                                            bycarnumberLine.setVisibility(View.GONE);
                                            baoyangcarVin.setText(apprCarBeanList.get(position).getVin());
                                            byCarNum.setText(apprCarBeanList.get(position).getNumber());//车牌号
                                            byPinpai.setText(apprCarBeanList.get(position).getBrand());//品牌
                                            byChexing.setText(apprCarBeanList.get(position).getModel());//车系
                                            byShangpairiqi.setText(apprCarBeanList.get(position).getNumberdate());//上牌日期
                                            byDangqianlicheng.setText(apprCarBeanList.get(position).getMileage());//当前里程
                                        }

                                    }
                                }).build();

                break;
            case R.id.by_pinpai_linear:
                // The brand can only be chosen in manual mode, since a saved car brings its own
                // brand.
                if (byCarNum.getText().toString().equals("手动输入")) {
                    // list2 is recreated each time the brand picker opens. Picking brand n then
                    // appends the series names of carBrandInfoBeanList[n], matching list1[n].
                    list2 = new ArrayList<>();
                    SuperDialog d1 = new SuperDialog
                            .Builder(this)
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(list1, getResources().getColor(R.color.black), 40,
                                    100, new SuperDialog.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            byPinpai.setText(list1.get(position));//品牌
                                            // The series is cleared because it belonged to the
                                            // previously shown brand.
                                            byChexing.setText("");//车系
                                            List<CarModelBean> mlist = carBrandInfoBeanList.get(position).getCarModelBeanList();
                                            for (int i = 0; i < mlist.size(); i++) {
                                                CarModelBean cbean = mlist.get(i);
                                                list2.add(cbean.getMname());
                                            }
                                        }
                                    }).build();
                }
                break;
            case R.id.by_chexing_linear:
                // A brand must be set first, because list2 is filled only from a brand choice.
                if (byPinpai.getText().toString().equals("")) {
                    ToastUtils.showToast("请选择品牌");
                } else {
                    if (byCarNum.getText().toString().equals("手动输入")) {
                        SuperDialog d2 = new SuperDialog
                                .Builder(this)
                                .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                                .setCanceledOnTouchOutside(false)
                                .setItems(list2, getResources().getColor(R.color.black), 40,
                                        100, new SuperDialog.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                byChexing.setText(list2.get(position));//车系
                                            }
                                        }).build();
                    }
                }
                break;
            case R.id.by_scwxrq_linear:
                // 关闭软键盘输入
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 判断软键盘是否是打开的
                if (imm1 != null) {
                    boolean isOpen = imm1.isActive();
                    if (isOpen) {
                        // 隐藏软键盘
                        if (getCurrentFocus() != null)
                            imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Picker for the last repair date, limited to 1900-01-01 through today and opening
                // on the current date; the chosen date is formatted by DateUtils.getTime.
                TimePickerView pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.getTime(date);
                        byScwxriqi.setText(time);
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentSize(20)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setRangDate(calendar, calendar1)//起始终止年月日设定
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                        .build();
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;
            case R.id.by_shangpairiqi_linear:
                // 关闭软键盘输入
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 判断软键盘是否是打开的
                if (imm != null) {
                    boolean isOpen = imm.isActive();
                    if (isOpen) {
                        // 隐藏软键盘
                        if (getCurrentFocus() != null)
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Picker for the registration date, with the same range and formatting as the last
                // repair date.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.getTime(date);
                        byShangpairiqi.setText(time);
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentSize(20)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setRangDate(calendar, calendar1)//起始终止年月日设定
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                        .build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.common_back:
                finish();
                break;
            case R.id.upkeep_Progress_text:
                // The checks run in order and stop at the first failure, so the user sees only one
                // message per tap: required fields first, then the manual plate, then cross-field
                // rules.
                if (TextUtils.isEmpty(byCarNum.getText().toString())) {
                    ToastUtils.showToast("请选择您的爱车");
                } else if (TextUtils.isEmpty(byPinpai.getText().toString())) {
                    ToastUtils.showToast("请选择车辆品牌");
                } else if (TextUtils.isEmpty(byChexing.getText().toString())) {
                    ToastUtils.showToast("请选择车辆车系");
                } else if (TextUtils.isEmpty(byShangpairiqi.getText().toString())) {
                    ToastUtils.showToast("请选择上牌日期");
                } else if (TextUtils.isEmpty(byDangqianlicheng.getText().toString())) {
                    ToastUtils.showToast("请输入当前里程");
                } else if (TextUtils.isEmpty(byScwxriqi.getText().toString())) {
                    ToastUtils.showToast("请输入上次维修日期");
                } else if (TextUtils.isEmpty(bySclc.getText().toString())) {
                    ToastUtils.showToast("请输入上次维修里程");
                } else if (byCarNum.getText().toString().equals("手动输入") && TextUtils.isEmpty(byCarnumber.getText().toString())) {
                    ToastUtils.showToast("请输入车牌号码");
                } else if (!TextUtils.isEmpty(byDangqianlicheng.getText().toString()) && !TextUtils.isEmpty(bySclc.getText().toString())
                        && Integer.valueOf(byDangqianlicheng.getText().toString()) < Integer.valueOf(bySclc.getText().toString())) {
                    ToastUtils.showToast("当前里程必须大于上次保养里程");
                } else if (!TextUtils.isEmpty(byShangpairiqi.getText().toString()) && !TextUtils.isEmpty(byScwxriqi.getText().toString())
                        && DateUtils.isDateOneBigger(byShangpairiqi.getText().toString(), byScwxriqi.getText().toString())) {
                    ToastUtils.showToast("上牌日期必须小于上次维修日期");
                } else {
                    // The plate sent is the typed one in manual mode and the picked one otherwise.
                    String carnumber;
                    if (byCarNum.getText().toString().equals("手动输入")) {
                        carnumber = byCarnumber.getText().toString();
                    } else {
                        carnumber = byCarNum.getText().toString();
                    }
                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    // CheckInfo receives an empty first argument, the trimmed upper-cased VIN and
                    // the upper-cased plate; the reply arrives in check() or checkError().
                    mvpPresenter.CheckInfo(this, "", baoyangcarVin.getText().toString().trim().toUpperCase(),
                            carnumber.toUpperCase());

                }
                break;
        }
    }

    //    体检进度条
    public void addProrgress(ArcProgress progressBar) {
        // The counter runs off the main thread, and the start label is made unclickable so a
        // second tap cannot start another counter while one is running; onResume makes it
        // clickable again.
        Thread thread = new Thread(new ProgressThread(progressBar));
        thread.start();
        upkeepProgressText.setClickable(false);
    }

    /**
     * Created on the main thread with the no-argument constructor, so handleMessage runs there and
     * may touch views. msg.what carries the percentage and msg.obj the arc to update.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArcProgress progressBar = (ArcProgress) msg.obj;
            progressBar.setProgress(msg.what);
            // Reaching 100 opens the plan screen with the form values. The plate extra follows the
            // same manual-or-picked rule as the check request.
            if (msg.what == 100) {
                System.out.println("#############################" + msg.what);
                Intent intent = new Intent(BaoyangTuijianActivity.this, BaoyangFanganActivity.class);
                intent.putExtra("vin", baoyangcarVin.getText().toString());
                intent.putExtra("carnum", byCarNum.getText().toString().equals("手动输入") ? byCarnumber.getText().toString() : byCarNum.getText().toString());
                intent.putExtra("pname", byPinpai.getText().toString());
                intent.putExtra("last_mileage", bySclc.getText().toString());
                intent.putExtra("cname", byChexing.getText().toString());
                intent.putExtra("spdate", byShangpairiqi.getText().toString());
                intent.putExtra("swdate", byScwxriqi.getText().toString());
                intent.putExtra("dqnumber", byDangqianlicheng.getText().toString());
                startActivity(intent);
            }
            // Runs for every step including 100, so the label ends at "100%" until onResume resets
            // it.
            upkeepProgressText.setText(msg.what + "%");
        }

    };

    @Override
    public void onGetBrandInfo(String response) {
        // The loading dialog is closed here rather than in onGetBInfo, so it stays up until the
        // car list arrives or fails.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("##################################" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only status 200 is parsed; any other status shows the server's "mes" text. Missing
            // required keys throw JSONException, which is caught below and skips the remaining
            // cars.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("cars");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    apprCarBean = new ApprCarBean();
                    apprCarBean.setVin(jsonObject1.getString("vin"));
                    apprCarBean.setNumber(jsonObject1.getString("number"));
                    apprCarBean.setBrand(jsonObject1.getString("brand"));
                    apprCarBean.setModel(jsonObject1.getString("model"));
                    apprCarBean.setCarmodel(jsonObject1.getString("carmodel"));
                    apprCarBean.setNumberdate(jsonObject1.getString("number_date"));
                    apprCarBean.setMileage(jsonObject1.getString("mileage"));
                    apprCarBean.setBrand_erpkey(jsonObject1.optString("brand_erpkey"));
                    apprCarBean.setSeries_erpkey(jsonObject1.optString("series_erpkey"));
                    apprCarBean.setModel_erpkey(jsonObject1.optString("model_erpkey"));
                    // Upsert keyed by plate number: an existing row is updated and a new car is
                    // inserted. Either way the car is added to apprCarBeanList.
                    List<ApprCarBean> ls1 = dbManager.findByArgs(ApprCarBean.class,
                            "number=?", new String[]{jsonObject1.getString("number")});
                    if (ls1 != null && ls1.size() != 0) {
                        apprCarBeanList.add(apprCarBean);

                        ContentValues values = new ContentValues();
                        values.put("number", jsonObject1.getString("number"));
                        values.put("brand", jsonObject1.getString("brand"));
                        values.put("model", jsonObject1.getString("model"));
                        values.put("numberdate", jsonObject1.getString("number_date"));
                        values.put("mileage", jsonObject1.getString("mileage"));
                        values.put("brand_erpkey", jsonObject1.optString("brand_erpkey"));
                        values.put("series_erpkey", jsonObject1.optString("series_erpkey"));
                        values.put("model_erpkey", jsonObject1.optString("model_erpkey"));

                        // The update writes the number, brand, model, date, mileage and three key
                        // columns taken from the JSON.
                        dbManager.updateById(ApprCarBean.class, values, "number=?", new String[]{jsonObject1.getString("number")});
                    } else {
                        dbManager.insert(apprCarBean);
                        apprCarBeanList.add(apprCarBean);
                    }
                }
                // carlist is built after the loop so its indices match apprCarBeanList exactly.
                for (int i = 0; i < apprCarBeanList.size(); i++) {
                    carlist.add(apprCarBeanList.get(i).getNumber());
                }
                // Manual entry is always the last item, so carlist is never empty and get(0) below
                // cannot fail.
                carlist.add("手动输入");
                // With no saved cars the default is the manual-entry item; otherwise it is the
                // first car's plate.
                byCarNum.setText(carlist.get(0));
                // A size above 1 means at least one real car, so the form is prefilled from
                // apprCarBeanList[0]. For example, with one car carlist holds [plate, manual], and
                // that plate is shown with its data.
                if (carlist.size() > 1) {
                    bycarnumberLinear1.setVisibility(View.GONE);
                    bycarnumberLine.setVisibility(View.GONE);
                    byPinpai.setText(apprCarBeanList.get(0).getBrand());
                    byChexing.setText(apprCarBeanList.get(0).getModel());
                    byShangpairiqi.setText(apprCarBeanList.get(0).getNumberdate());
                    byDangqianlicheng.setText(apprCarBeanList.get(0).getMileage());
                    baoyangcarVin.setText(apprCarBeanList.get(0).getVin());
                } else {
                    // With only the manual-entry item, the plate input is shown and the car fields
                    // are cleared.
                    bycarnumberLinear1.setVisibility(View.VISIBLE);
                    bycarnumberLine.setVisibility(View.VISIBLE);
                    baoyangcarVin.setText("");
                    byPinpai.setText("");
                    byChexing.setText("");
                    byShangpairiqi.setText("");
                    byDangqianlicheng.setText("");
                }
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBrandInfoError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void onGetBInfo(String response) {
        // A fresh brand list is made for each response; brand indices in it line up with the names
        // appended to list1 in the same loop.
        carBrandInfoBeanList = new ArrayList<>();
        System.out.println("bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("brandlist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    carModelBeanList = new ArrayList<>();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    carBrandInfoBean = new CarBrandInfoBean();
                    carBrandInfoBean.setBerpkey(jsonObject1.getString("berpkey"));
                    carBrandInfoBean.setBname(jsonObject1.getString("bname"));
                    // Adding the name here, in the same iteration as carBrandInfoBeanList, keeps
                    // the two lists index-aligned for the brand picker.
                    list1.add(jsonObject1.getString("bname"));
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("slist");
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        // Each series gets its own model list, filled from "mlist" and attached to
                        // that series.
                        chexingModelList = new ArrayList<>();
                        JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                        carModelBean = new CarModelBean();
                        carModelBean.setMerpkey(jsonObject2.getString("serpkey"));
                        carModelBean.setMname(jsonObject2.getString("sname"));
                        JSONArray jsonArray2 = jsonObject2.getJSONArray("mlist");
                        for (int x = 0; x < jsonArray2.length(); x++) {
                            JSONObject jsonObject3 = jsonArray2.getJSONObject(x);
                            ChexingModel chexingModel = new ChexingModel();
                            chexingModel.setMmerpkey(jsonObject3.getString("merpkey"));
                            chexingModel.setMmname(jsonObject3.getString("merpkey"));
                            chexingModelList.add(chexingModel);
                            carModelBean.setChexingModelList(chexingModelList);
                        }
                        carModelBeanList.add(carModelBean);
                    }
                    carBrandInfoBean.setCarModelBeanList(carModelBeanList);
                    carBrandInfoBeanList.add(carBrandInfoBean);
                }
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBInfoError() {

    }

    /**
     * Only a status of 200 starts the progress animation; any other status shows the server's
     * "mes" text.
     */
    @Override
    public void check(String response) {
        System.out.println("ccccccccccccccccccccccccccccccccccc" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                addProrgress(upkeepProgress);
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkError() {

    }

    /**
     * Counts from 0 to 100 inclusive, sending 101 messages with a 10 ms sleep before each, so the
     * animation takes at least about one second.
     */
    class ProgressThread implements Runnable {
        int i = 0;
        private ArcProgress progressBar;

        public ProgressThread(ArcProgress progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void run() {
            // Stops early once the activity is finishing, so no further messages are sent after it
            // closes.
            while (i <= 100 && !isFinishing()) {
                // A new Message is created for every step because each one is queued and handled
                // later on the main thread.
                Message msg = new Message();
                msg.what = i;
                msg.obj = progressBar;
                SystemClock.sleep(10);
                handler.sendMessage(msg);
                i++;
            }
        }

    }

    /**
     * Resets the arc to 0 and re-enables the start label, so after returning from the plan screen
     * a new check can be run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        upkeepProgressText.setText("开始\n体检");
        upkeepProgress.setOnCenterDraw(new ArcProgress.OnCenterDraw() {
            @Override
            public void draw(Canvas canvas, RectF rectF, float x, float y, float storkeWidth, int progress) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(50);
                textPaint.setColor(getResources().getColor(R.color.black));
                String progressStr = "";
                float textWidth = textPaint.measureText(progressStr);
                float textX = x - textWidth / 2;
                float textY = y - (textPaint.descent() + textPaint.ascent()) / 2;

                canvas.drawText(progressStr, textX, textY, textPaint);

            }
        });
        upkeepProgress.setProgress(0);
        upkeepProgressText.setClickable(true);
    }

    /**
     * Pads the status bar through the upkeeptuijian_bar_fix view, sets its colour, and with
     * keyboardEnable keeps the input fields usable while the keyboard is open.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
//        设置共同沉浸式样式
        mImmersionBar.statusBarView(R.id.upkeeptuijian_bar_fix).statusBarColor(R.color.colorPrimary).keyboardEnable(true).init();
    }
}
