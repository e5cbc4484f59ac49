/*
 * Runs a booking screen for a single product (product_erpkey from the intent). On start it asks
 * the presenter for shop data, and getMenDian fills the shop, department and employee lists plus
 * the optional zhanmap of used slots. The user then picks a shop, a date, a time slot, an employee
 * and a car through pop-up dialogs. Each choice is kept in a field that later steps read: the
 * chosen slot's shiduanid and the date text form the zhanmap key that filters employees, and
 * mintime builds the submitted start time. Submitting checks shop, date, slot and employee in that
 * order before calling SendbyInfo, whose result arrives in SendInfo or SendInfoError.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.upkeepappointment.Departments;
import com.velsabex.qichetong.model.homepage.upkeepappointment.Employees;
import com.velsabex.qichetong.model.homepage.upkeepappointment.ShiduanBean;
import com.velsabex.qichetong.model.publicmodule.shop.Shops;
import com.velsabex.qichetong.presenter.homepage.upkeepappointment.BaoyangTimePresenter;
import com.velsabex.qichetong.ui.unusedorold.data.JsonManager;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.mine.activity.mineappointment.MineAppointmentActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.view.homepage.upkeepappointment.BaoyangTimeView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单商品预约页面
 * */

public class ByProductYuyueActivity extends BaseMvpActivity<BaoyangTimePresenter> implements BaoyangTimeView {


    /**
     * The time slot row; tapping it requests slots from the presenter, which requires a date to be
     * chosen first.
     */
    @BindView(R.id.by_time_linear)
    LinearLayout timeLinear;
    @BindView(R.id.by_time_txt)
    TextView timeTxt;
    @BindView(R.id.by_time_sanjiao)
    LinearLayout timeSanjiao;
    /**
     * The date row; tapping it opens the date picker, and its text feeds slot filtering, the
     * zhanmap key and the submitted time.
     */
    @BindView(R.id.by_time_linear1)
    LinearLayout timeLinear1;
    @BindView(R.id.by_time_txt1)
    TextView timeTxt1;
    @BindView(R.id.by_time_sanjiao1)
    LinearLayout timeSanjiao1;
    @BindView(R.id.by_time_shop)
    LinearLayout timeShop;
    @BindView(R.id.by_time_shop_txt)
    TextView timeShopTxt;
    @BindView(R.id.by_time_shop_sanjiao)
    LinearLayout timeShopSanjiao;
    @BindView(R.id.by_time_guwen)
    LinearLayout timeGuwen;
    @BindView(R.id.by_time_guwen_txt)
    TextView timeGuwenTxt;
    @BindView(R.id.by_time_car)
    LinearLayout byTimeCar;
    @BindView(R.id.by_time_car_txt)
    TextView byTimeCarTxt;
    @BindView(R.id.by_time_car_sanjiao)
    LinearLayout byTimeCarSanjiao;
    @BindView(R.id.by_baoyang_liuyan)
    EditText baoyangLiuyan;
    @BindView(R.id.by_send_baoyanginfo)
    TextView sendBaoyanginfo;
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.sharetxt)
    TextView sharetxt;
    @BindView(R.id.base_header_rel)
    RelativeLayout baseHeaderRel;

    private Calendar calendar1;
    private Calendar calendar;
    /**
     * Filled in the same loop and order as list, so a position picked in the shop dialog from list
     * also indexes the matching Shops entry here.
     */
    private List<Shops> shopsList = new ArrayList<>();
    /**
     * Every department from the shop response, each tagged with its shop's erpkey so it can be
     * matched against the chosen shop.
     */
    private List<Departments> departmentsList = new ArrayList<>();
    /**
     * Every employee from the shop response; the employee dialog narrows it to the chosen shop
     * each time it opens.
     */
    private List<Employees> employeesList = new ArrayList<>();
    /**
     * Maps keys of the form date text, hyphen, slot logicid to the employee erpkeys to leave out
     * for that slot. It stays null unless the shop response carries a non-empty usedmap.
     */
    private Map<String, Object> zhanmap = null;
    /**
     * Shop names shown in the shop dialog, in the same order as shopsList.
     */
    private List<String> list = new ArrayList<>();
    /**
     * The chosen shop's erpkey; empty means no shop is chosen yet, which blocks both the employee
     * dialog and submit.
     */
    private String erpkey = "";
    /**
     * The chosen employee's erpkey. Choosing a shop clears it, and submit refuses to proceed while
     * it is empty.
     */
    private String erpkey1 = "";
    /**
     * Employees shown in the last employee dialog, index-aligned with list2 so the picked position
     * maps back to an erpkey.
     */
    private List<Employees> employeesList1 = new ArrayList<>();
    /**
     * The logicid of the chosen slot. It forms part of the zhanmap key and is sent on submit.
     */
    private String shiduanid = "";
    /**
     * mintime and maxtime come from the chosen slot and stay empty until one is picked. Both are
     * handed to the date picker, and mintime is appended to the date to form the submitted start
     * time.
     */
    private String mintime = "";
    private String maxtime = "";
    /**
     * Earliest day offered by the date picker, formatted yyyy-MM-dd.
     */
    private String starttime = "";

    private Shops shops;
    private Departments departments;
    private Employees employees;
    private ShiduanBean shiduanBean;
    private List<Object> ls;
    /**
     * Values forwarded to SendbyInfo on submit; of these, carnum is set by the car dialog.
     */
    private String vin = "";
    private String carnum = "";
    private String pname = "";
    private String last_mileage = "";
    private String cname = "";
    private String spdate = "";
    private String swdate = "";
    private String dqnumber = "";
    private String items = "";
    private String user_phone = "";
    private String memberepk = "";
    private String logicid = "";
    private String allprice = "";
    private String zheprice = "";
    private String product_erpkey = "";
    /**
     * Entries shown in the car dialog; the picked entry becomes carnum.
     */
    private List<String> carlist = new ArrayList<>();


    /**
     * Built by getBaoyangTime together with shiduanstr, so a position in the slot dialog indexes
     * both lists.
     */
    private List<ShiduanBean> shiduanBeanList;
    private List<String> shiduanstr;

    private List<Departments> departmentsList1;
    private List<String> list1;
    private List<String> list2;
    /**
     * The loading dialog of the request in flight. Each request replaces it with a new one, and
     * each success or error callback closes it if it is still showing.
     */
    private Dialog loadDialogUtils;


    /**
     * processLogic and the slot row also call this again to build a fresh presenter when the
     * current one's mvpView is null.
     */
    @Override
    protected BaoyangTimePresenter createPresenter() {
        return new BaoyangTimePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.product_yuyue_layout);
        ButterKnife.bind(this);


        // Forwarded unchanged to SendbyInfo; getStringExtra returns null when the extra is absent.
        product_erpkey =  getIntent().getStringExtra("product_erpkey");
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("保养提交");
        // Read through SPUtil from the userinfo store, defaulting to an empty string, and sent
        // with the booking.
        memberepk = (String) SPUtil.get(this, "userinfo", "member_erpkey", "");
    }

    /**
     * Shows the loading dialog, then requests shop data. The reply arrives in getMenDian or
     * getMenDianError, and both close that dialog.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getshopsInfo(this);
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
     * Dispatches every tappable row and button. Selections are stored in fields and in the row
     * texts, which later branches check.
     */
    @OnClick({ R.id.common_back,R.id.by_time_shop, R.id.by_send_baoyanginfo,R.id.by_time_car,R.id.by_time_guwen,R.id.by_time_linear,R.id.by_time_linear1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.by_time_linear:
                 // The slot request is refused while the date text still equals this literal,
                 // because getBaoyangTime compares that text against today's date.
                 if (timeTxt1.getText().toString().equals("日期")){
                    ToastUtils.showToast("请选择日期");
                }else {
                     loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
                     if (mvpPresenter.mvpView == null) {
                         mvpPresenter = createPresenter();
                     }
                     // The reply arrives in getBaoyangTime, or in getBaoyangTimeError if the
                     // request fails.
                     mvpPresenter.getTime(this, "2");
                 }
                break;

            case R.id.by_time_linear1:
                // Hides the soft keyboard from the focused view, for example the message field,
                // before the date picker opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    boolean isOpen = imm.isActive();
                    if (isOpen) {
                        if (getCurrentFocus() != null) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                Calendar calendar = Calendar.getInstance();
                int day=calendar.get(Calendar.HOUR_OF_DAY);
                // The earliest bookable day depends on the current hour. At hour 18 starttime
                // becomes tomorrow's date, while at hour 9 it stays today's.
                if (day>=17){
                    Calendar c = Calendar.getInstance();
                    // Adds 1000*60*60*24 = 86,400,000 ms, exactly one day, to the current instant.
                    c.setTime(new Date(c.getTime().getTime() + (1000*60*60*24)));
                    starttime = df.format(c.getTime());
                    System.out.println("############################ss" + starttime + " 00:00");
                }else {
                    starttime = df.format(new Date());
                    System.out.println("############################ss" + starttime + " 00:00");
                }

                Date date=df.parse(starttime,new ParsePosition(0));
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                // 结束日期：当前日期加6天
                calendar.add(Calendar.DATE, 6);

                // calendar is the local current-time instance moved forward six days, so out is
                // today's date plus six. It does not depend on whether starttime moved to
                // tomorrow.
                Date date1 = calendar.getTime();
                String out = df.format(date1);
                // The picker range runs from starttime 00:00 to out 23:59, and the last chosen
                // slot's mintime and maxtime are also passed in. The handler keeps only the part
                // before the first space, so a result of "yyyy-MM-dd HH:mm" sets the row to
                // "yyyy-MM-dd".
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        timeTxt1.setText(time.split(" ")[0]);
                    }
                }, starttime + " 00:00", out+" 23:59",mintime,maxtime);
                timeSelector.setIsLoop(false);
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;

            case R.id.by_time_shop:
                // Reset on each opening of the shop dialog, then filled with the departments of
                // whichever shop is picked.
                list1 = new ArrayList<>();
                departmentsList1 = new ArrayList<>();
                new SuperDialog.Builder(this).setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(list, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Relies on list and shopsList sharing order, so the same position
                                // yields both the displayed name and its erpkey.
                                erpkey = shopsList.get(position).getErpkey();
                                timeShopTxt.setText(list.get(position));
                                // Employees belong to a shop, so a new shop clears the shown and
                                // stored employee choice.
                                timeGuwenTxt.setText("");
                                erpkey1 = "";
                                // Collects the departments whose shop erpkey equals the chosen
                                // shop's into the parallel lists list1 and departmentsList1.
                                for (int i = 0; i < departmentsList.size(); i++) {
                                    if (departmentsList.get(i).getShoperpkey().equals(erpkey)) {
                                        list1.add(departmentsList.get(i).getName());
                                        departmentsList1.add(departmentsList.get(i));
                                    }
                                }
                            }
                        }).build();
                break;
            case R.id.by_time_guwen:

                // Checks run in order, shop first, then date text, then slot text, and only the
                // first missing item is reported.
                if (TextUtils.isEmpty(erpkey)) {
                    ToastUtils.showToast("请选择门店");
                } else if (TextUtils.isEmpty(timeTxt1.getText().toString())) {
                    ToastUtils.showToast("请选择时间");
                } else if (TextUtils.isEmpty(timeTxt.getText().toString())) {
                    ToastUtils.showToast("请选择时段");
                } else {
                    // Keeps only the chosen shop's employees; getShoperpkey must be non-null or
                    // equals throws.
                    List<Employees> emp = new ArrayList<>();
                    for (int x = 0; x < employeesList.size(); x++) {
                        if (employeesList.get(x).getShoperpkey().equals(erpkey)) {
                            emp.add(employeesList.get(x));
                        }
                    }
                    employeesList1 = new ArrayList<>();
                    list2 = new ArrayList<>();
                    ArrayList<String> jsonArray3 = new ArrayList<>();
                    System.out.println("uuuuuuuuuuuuuuuuuuuuuuuuuuuuu" + timeTxt1.getText().toString() + "-" + shiduanid);
                    // The key joins the date text and shiduanid with a hyphen, so date text D and
                    // slot logicid 7 look up "D-7". With no map or no such key, nobody is
                    // excluded.
                    if (zhanmap != null && zhanmap.containsKey(timeTxt1.getText().toString() + "-" + shiduanid)) {
                        // The cast requires each zhanmap value to be an ArrayList of strings; any
                        // other type throws ClassCastException here.
                        jsonArray3 = (ArrayList<String>) zhanmap.get(timeTxt1.getText().toString() + "-" + shiduanid);
                    }

                    // 排除该日期时段已被占用的顾问
                    for (int i = 0; i < emp.size(); i++) {
                        // An employee whose erpkey appears in the used list for this date and slot
                        // is left out. For example, used list ["A"] and shop employees A and B
                        // leave only B.
                        if (!jsonArray3.contains(emp.get(i).getErpkey())) {
                            employeesList1.add(emp.get(i));
                            list2.add(emp.get(i).getName());
                        }
                    }

                    // The position picked here indexes both employeesList1 and list2, which were
                    // filled together in the loop above.
                    new SuperDialog.Builder(this).setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(list2, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    erpkey1 = employeesList1.get(position).getErpkey();
                                    timeGuwenTxt.setText(list2.get(position));
                                }
                            }).build();
                }
                break;

            case R.id.by_time_car:
                // Picking an entry stores it as carnum and shows it on the car row.
                new SuperDialog.Builder(this).setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(carlist, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                carnum = carlist.get(position);
                                byTimeCarTxt.setText(carlist.get(position));
                            }
                        }).build();
                break;
            case R.id.by_send_baoyanginfo:
                // Same checks as the employee dialog, plus a chosen employee.
                if (TextUtils.isEmpty(erpkey)) {
                    ToastUtils.showToast("请选择门店");
                } else if (TextUtils.isEmpty(timeTxt1.getText().toString())) {
                    ToastUtils.showToast("请选择时间");
                } else if (TextUtils.isEmpty(timeTxt.getText().toString())) {
                    ToastUtils.showToast("请选择时段");
                } else if (TextUtils.isEmpty(erpkey1)) {
                    ToastUtils.showToast("请选择顾问");
                } else {
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
                    // The start time is the trimmed date text, a space and the slot's mintime,
                    // converted by DateUtils.getSTime. The presenter answers through SendInfo or
                    // SendInfoError.
                    mvpPresenter.SendbyInfo(this, CommonUtil.getLoginMobile(this), memberepk, vin, spdate, dqnumber, swdate, last_mileage, items, allprice, zheprice, erpkey1, erpkey, DateUtils.getSTime(timeTxt1.getText().toString().trim() + " " + mintime), baoyangLiuyan.getText().toString(), carnum, CommonUtil.CheckLogin(this),product_erpkey,shiduanid);
                }
                break;

        }


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // by_time_fix1 serves as the status bar placeholder view, and keyboardEnable lets
        // ImmersionBar adjust the layout when the soft keyboard shows.
        mImmersionBar
                .statusBarView(R.id.by_time_fix1)
                .statusBarColor(R.color.colorPrimary)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void getMenDian(String response) {

        // list is rebuilt on every reply, while shopsList, departmentsList and employeesList are
        // only appended to.
        list = new ArrayList<>();
        System.out.println("###########################" + response);
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any status other than 200 leaves every list untouched and shows nothing.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("shops");
                JSONArray jsonArray1 = jsonObject.getJSONArray("departments");
                JSONArray jsonArray2 = jsonObject.getJSONArray("employees");
                String str = jsonObject.getString("types");
                // usedmap is optional, and zhanmap is only set when it is present and non-empty.
                if (jsonObject.has("usedmap")) {
                    String zhanyong = jsonObject.getString("usedmap");
                    if (!zhanyong.equals("") && zhanyong != null) {
                        System.out.println("uuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuu" + zhanyong);
                        zhanmap = JsonManager.getInstance().toMap(zhanyong);
                        System.out.println("uuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuu" + zhanmap.size());
                    }
                }
                ls = JsonManager.getInstance().toList(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject js = jsonArray.getJSONObject(i);
                    shops = new Shops();
                    shops.setErpkey(js.getString("erpkey"));
                    shops.setName(js.getString("name"));
                    list.add(js.getString("name"));
                    shopsList.add(shops);
                }
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject js1 = jsonArray1.getJSONObject(j);
                    departments = new Departments();
                    departments.setErpkey(js1.getString("erpkey"));
                    departments.setName(js1.getString("name"));
                    departments.setShoperpkey(js1.getString("shop_erpkey"));
                    departmentsList.add(departments);
                }
                for (int x = 0; x < jsonArray2.length(); x++) {
                    JSONObject js2 = jsonArray2.getJSONObject(x);
                    employees = new Employees();
                    employees.setErpkey(js2.getString("erpkey"));
                    employees.setName(js2.getString("name"));
                    employees.setShoperpkey(js2.getString("shop_erpkey"));
                    employees.setDepartmenterpkey(js2.getString("department_erpkey"));
                    employeesList.add(employees);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void getMenDianError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void getBaoyangTime(String response) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        shiduanBeanList = new ArrayList<>();
        shiduanstr= new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        // Today's date in the same yyyy-MM-dd form as the date row, used for the comparison below.
        String str = formatter.format(curDate);
        System.out.println("#######################################" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    shiduanBean = new ShiduanBean();
                    shiduanBean.setLogicid(jsonObject1.getString("logicid"));
                    shiduanBean.setDiscount(jsonObject1.getString("discount"));
                    shiduanBean.setMaxtime(jsonObject1.getString("maxtime"));
                    shiduanBean.setMintime(jsonObject1.getString("mintime"));
                    shiduanBean.setTimeslot(jsonObject1.getString("timeslot"));
                    shiduanBean.setTimeslot(jsonObject1.getString("type"));
                    // When DateUtils.isDateBigger returns true for the chosen date against today,
                    // every slot is kept. Otherwise only slots starting after the current hour are
                    // kept.
                    if (DateUtils.isDateBigger(timeTxt1.getText().toString(), str)) {
                        shiduanstr.add(jsonObject1.getString("timeslot"));
                        shiduanBeanList.add(shiduanBean);
                    } else {
                        int day = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        System.out.println("dddddddddddddddddddddddddddddddddd" + day);
                        // Takes the hour before the first colon of mintime. At hour 14, mintime
                        // "15:00" gives 15 and is kept, while "14:00" gives 14 and is dropped. A
                        // non-numeric hour throws NumberFormatException, which the JSONException
                        // handler does not catch.
                        int t = Integer.valueOf(jsonObject1.getString("mintime").split(":")[0]);
                        System.out.println("ddddddddddddddddddddddddddddddddddd" + t);
                        if (t > day) {
                            shiduanstr.add(jsonObject1.getString("timeslot"));
                            shiduanBeanList.add(shiduanBean);
                        }
                    }
                }

                // Picking a slot stores its text, logicid, mintime and maxtime. These later feed
                // the zhanmap key, the date picker bounds and the submitted start time.
                new SuperDialog.Builder(this).setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(shiduanstr, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                timeTxt.setText(shiduanstr.get(position));
                                shiduanid = shiduanBeanList.get(position).getLogicid();
                                mintime = shiduanBeanList.get(position).getMintime();
                                maxtime = shiduanBeanList.get(position).getMaxtime();
                            }
                        }).build();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void getBaoyangTimeError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void SendInfo(String response) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("########################################" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status 200 shows a success toast, opens MineAppointmentActivity and finishes this
            // screen, so the back button does not return to the form.
            if (jsonObject.getInt("status") == 200) {
                ToastUtils.showToast("预约成功");
                Intent intent = new Intent(this, MineAppointmentActivity.class);
                startActivity(intent);
                finish();
            } else if (jsonObject.getInt("status") == 200) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("phone", user_phone);
                startActivity(intent);
            } else {
                // For other statuses the server's mes text is shown; a reply without mes throws
                // JSONException, which is only printed.
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SendInfoError() {
        ToastUtils.showToast("网络连接失败");
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }

    }

    /**
     * Callbacks required by BaoyangTimeView that this screen leaves empty, down to the end of the
     * class.
     */
    @Override
    public void getHelpSuccess(String response) {

    }

    @Override
    public void onHelpError() {

    }

    @Override
    public void onUpKeepFormInfoSuccess(String response) {

    }

    @Override
    public void onUpKeepFormInfoError(Throwable e) {

    }

    @Override
    public void onDefaultCarSuccess(String response) {

    }

    @Override
    public void onDefaultCarError(Throwable e) {

    }

    @Override
    public void onGetPromptContentSuccess(Object response) {

    }

    @Override
    public void onGetPromptContentError(Throwable e) {

    }
}
