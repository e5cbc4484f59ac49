/*
 * Drives an insurance application form for one vehicle: plate number, brand, series, previous-year
 * insurer, new insurer, expiry date and phone. Brand, series and insurer values come from pick
 * lists that the presenter fetches and returns through the ToubaoView callbacks below. Each pick
 * stores both a display name and a key, and both are sent on submit. The submit button checks the
 * fields in order, shows a loading dialog and starts a background request for the server's time.
 * Only when that request succeeds does the main-thread handler ask the presenter to insert the
 * record; the shared loading dialog field is closed by whichever callback arrives.
 */
package com.velsabex.qichetong.ui.homepage.fragment.insured;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.model.UpkeepBannerBean;
import com.velsabex.qichetong.model.homepage.insured.BxChaoshiBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.model.publicmodule.car.NewCarModelBean;
import com.velsabex.qichetong.presenter.homepage.insured.ToubaoPresenter;
import com.velsabex.qichetong.ui.homepage.activity.insured.TouBaoSuccessActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.insured.ToubaoView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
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
 * The presenter reports back through the ToubaoView methods implemented here: getSimulate, the
 * brand and car-model callbacks, inSert, the default-car callbacks and the prompt-content
 * callbacks. Any of them may therefore touch the views and fields that onClick fills.
 */
public class ToubaoFragment extends BaseMvpFragment<ToubaoPresenter>  implements ToubaoView {

    private static final String TAG = "ToubaoFragment";
    Unbinder unbinder;
    @BindView(R.id.toubao_relative_number)
    RelativeLayout number_relative;
    @BindView(R.id.toubao_relative_shop)
    RelativeLayout shop_relative;
    @BindView(R.id.toubao_relative_series)
    RelativeLayout series_relative;
    @BindView(R.id.toubao_relative_before)
    RelativeLayout before_relative;
    @BindView(R.id.toubao_relative_simulate)
    RelativeLayout simulate_relative;
    @BindView(R.id.toubao_relative_time)
    RelativeLayout time_relative;
    @BindView(R.id.toubao_relative_phone)
    RelativeLayout phone_relative;

    @BindView(R.id.toubao_txt_number)
    EditText number_tv;
    @BindView(R.id.toubao_txt_shop)
    EditText shop_tv;
    @BindView(R.id.toubao_txt_series)
    EditText series_tv;
    @BindView(R.id.toubao_before)
    TextView before_et;

    @BindView(R.id.toubao_simulate)
    TextView simulate_tv;
    @BindView(R.id.toubao_time)
    TextView time_tv;
    @BindView(R.id.toubao_phone)
    EditText phone_et;
    @BindView(R.id.toubao_button)
    Button button;
    @BindView(R.id.select_pic)
    ImageView selectPic;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.prompt_text)
    TextView promptText;
    /**
     * mData and mData1 are parallel lists rebuilt together in getSimulate: mData1 holds the names
     * shown in the pick dialog and mData the full beans. A dialog position therefore indexes the
     * matching bean in mData.
     */
    private List<BxChaoshiBean> mData =new ArrayList<>();
    private List<String> mData1 =new ArrayList<>();
    private BxChaoshiBean bxChaoshiBean;
    /**
     * calendar is set to 1900-01-01 and calendar1 to today in processLogic. The year of calendar1
     * sets the date picker's range.
     */
    private Calendar calendar;
    private Calendar calendar1;
    private String before;
    /**
     * Starts as today's date in yyyy-MM-dd form from processLogic, is replaced by the date picker,
     * and is sent as the end date on insert.
     */
    private String enddate;
    private String mobile;
    /**
     * A single loading-dialog slot shared by the submit flow and both insurer lookups; each result
     * or error callback closes it only if it is still showing.
     */
    private Dialog loadDialogUtils;
    /**
     * Set just before getSimulate is requested: 0 means the chosen company fills the previous-year
     * insurer row, any other value fills the new-insurer row.
     */
    private int whichBut;
    private String company;
    /**
     * Keys of the chosen previous-year and new insurers, set only by picking from the getSimulate
     * dialog and sent to inSert alongside the names.
     */
    private String last_company_erpkey;
    private String company_erpkey;
    private DBManager dbManager;
    private DBManager dbbannerManager;
    private String number;
    private String brand;
    private String series;
    /**
     * Brand and series keys, set from the default car, the car chosen in MemberCarListActivity, or
     * the brand and series pickers. berpkey is what the series lookup is asked for.
     */
    private String berpkey;
    private String  serpkey;




    /**
     * Stores the given code in the arguments Bundle under the key "data".
     */
    public static ToubaoFragment newInstance(String code) {
        ToubaoFragment toubaoFragment = new ToubaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        toubaoFragment.setArguments(bundle);
        return toubaoFragment;
    }

    public ToubaoFragment() {
    }

    @Override
    protected ToubaoPresenter createPresenter() {
        return new ToubaoPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent; the base class is left to attach the returned view.
        View view = inflater.inflate(R.layout.fragment_toubao, null);

        // Fresco is initialized each time this layout is built, before any drawee view could be
        // used.
        Fresco.initialize(getActivity());
        // Both managers open the same file, "velsabex.db", with the same version number, each for
        // its own bean class.
        dbManager = new DBManager(getActivity(), "velsabex.db", 19,ApprCarBean.class);
        dbbannerManager = new DBManager(getActivity(), "velsabex.db", 19, UpkeepBannerBean.class);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // The list fields have no initializer where they are declared, so they are created here.
        // onGetBrandSuccess and onGetCarModelSuccess call clear() on them and would otherwise hit
        // null.
        brandBeanList=new ArrayList<>();
        carModelBeanList=new ArrayList<>();
        // An empty CheckMember result shows the phone entry and hides the car-list icon. Otherwise
        // the phone row is hidden and the icon that opens MemberCarListActivity is shown.
        if(MyStringUtil.isEmpty(CommonUtil.CheckMember(getActivity()))){
            phoneLayout.setVisibility(View.VISIBLE);
            selectPic.setVisibility(View.GONE);
        }else{
            phoneLayout.setVisibility(View.GONE);
            selectPic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        // Both dates are parsed with the same pattern so the Calendars hold midnight values; a
        // ParseException is only printed, leaving the Calendars unset.
        String startdate = "1900-01-01";
        String pattern = "yyyy-MM-dd";
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        enddate = dateFormat.format(curDate);
        try {
            Date startDate = dateFormat.parse(startdate);
            Date endDate = dateFormat.parse(enddate);
            calendar = Calendar.getInstance();
            calendar1 = Calendar.getInstance();
            // 赋值
            calendar.setTime(startDate);
            calendar1.setTime(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The presenter is rebuilt whenever its view reference is null; every presenter call in
        // this class is guarded the same way.
        if(mvpPresenter.mvpView==null){
            mvpPresenter=createPresenter();
        }
        // The two results arrive later in onDefaultCarSuccess and onGetPromptContentSuccess.
        // Neither blocks the form.
        mvpPresenter.getDefaultCarInfo(getActivity(),MyJsonUtils.getDefaultCar(getActivity()));
        mvpPresenter.getPromptContent(getActivity(), MyJsonUtils.getContentParams("38","1"));
        //添加使用记录
        usedLogTag=getClass().getSimpleName();
        new UsedRecordHandler(getActivity(),usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String tag) {
                if(usedLogTag.equals(tag)){
                    usedLogId=logId;
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束使用记录
        if(!MyStringUtil.isEmpty(usedLogId)){
            new UsedRecordHandler(getActivity(),usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has built the root view; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back logged in refreshes the form. A present "logicid"
        // prefills the stored phone and makes the plate row clickable; otherwise the phone and
        // plate fields are cleared and the plate row stops taking clicks.
        if (SPUtil.contains(getActivity(),"userinfo","logicid")) {
            number_relative.setClickable(true);
            mobile = SPUtil.get(getActivity(),"userinfo","phone","").toString();
            phone_et.setText(mobile);
            number_tv.setFocusable(true);
        } else {
            phone_et.setText("");
            number_tv.setText("");
            number_relative.setClickable(false);
            number_tv.setFocusable(true);
            number_tv.setClickable(true);
            phone_et.setFocusable(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private MemberCarBean carBean;
    /**
     * 设置车信息
     */
    public void setCarInfo(){
        // With no car selected nothing changes. Otherwise both display names and both keys are
        // copied together, so the keys sent on submit belong to the car shown.
        if(carBean!=null){
            number = carBean.getNumber();
            number_tv.setText(number);
            brand = carBean.getBrand();
            shop_tv.setText(brand);
            series = carBean.getCarModle();
            series_tv.setText(series);
            serpkey=carBean.getCarModleErpkey();
            berpkey=carBean.getBrandErpkey();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call for the car list; only result
        // code 1 is treated as a chosen car.
        if(requestCode==1&&resultCode==1){
            carBean= (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarInfo();
        }
    }

    @OnClick({R.id.toubao_button,R.id.select_pic,R.id.toubao_relative_series,R.id.toubao_relative_shop,R.id.toubao_relative_before, R.id.toubao_relative_simulate, R.id.toubao_relative_time})
    public void onClick(View view) {
        // Handling continues only when isFastClick returns true; any other tap is dropped before
        // the switch.
        if (!ViewInitUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.select_pic:
                Intent carIntent = new Intent(getActivity(), MemberCarListActivity.class);
                carIntent.putExtra("isResule", true);
                startActivityForResult(carIntent, 1);
                break;
            case R.id.toubao_button:

                // Values are re-read from the views at submit time. The checks run in order: plate
                // empty, plate format, brand, series, previous insurer, new insurer, phone empty,
                // then checkPhone. The first failing check shows its message and stops.
                number = number_tv.getText().toString();
                brand = shop_tv.getText().toString();
                series = series_tv.getText().toString();
                before = before_et.getText().toString();
                company = simulate_tv.getText().toString();
                mobile = phone_et.getText().toString();
                Log.e(TAG, "onClick: "+before );
                Log.e(TAG, "onClick: "+number+"--"+brand+"--"+series+"--"+last_company_erpkey+"--"+company_erpkey+"--"+company+"--"+before+"--"+enddate+"--"+mobile );
                if (MyStringUtil.isEmpty(number)) {
                    MyToast.showToastSHORT(getActivity(), "车牌号码不能为空");
                } else if (!CommonUtil.isCarnumberNO(number)) {
                    MyToast.showToastSHORT(getActivity(), "车牌号格式不正确");
                } else if (MyStringUtil.isEmpty(brand)) {
                    MyToast.showToastSHORT(getActivity(), "品牌不能为空");
                } else if (MyStringUtil.isEmpty(series)) {
                    MyToast.showToastSHORT(getActivity(), "车系不能为空");
                }  else if (MyStringUtil.isEmpty(before)) {
                    MyToast.showToastSHORT(getActivity(), "上年投保公司不能为空");
                } else if (MyStringUtil.isEmpty(company)) {
                    MyToast.showToastSHORT(getActivity(), "投保公司不能为空");
                } else if (MyStringUtil.isEmpty(mobile)) {
                    MyToast.showToastSHORT(getActivity(), "电话号码不能为空");
                }else if (CommonUtil.checkPhone(mobile, true)) {

                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");
                    // The network step runs on a new thread because Android forbids network I/O on
                    // the main thread; the insert itself is issued later from the handler.
                    new Thread(networkTask).start();
                }
                break;
            case R.id.toubao_relative_series:
                // A series can only be looked up after a brand is shown, because the lookup is
                // keyed by berpkey.
                if(MyStringUtil.isEmpty(shop_tv.getText().toString())){
                    ToastUtils.showToast("请先选择车辆品牌");
                }else{
                    if(mvpPresenter.mvpView==null){
                        mvpPresenter=createPresenter();
                    }
                    mvpPresenter.getCarModelInfo(getActivity(),berpkey);
                }
                break;
            case R.id.toubao_relative_shop:
                if(mvpPresenter.mvpView==null){
                    mvpPresenter=createPresenter();
                }
                mvpPresenter.getBrandInfo(getActivity());
                break;
            case R.id.toubao_relative_before:
                // Both insurer rows use the same getSimulate request; whichBut records which row
                // asked, so the callback knows which field the pick fills.
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                mData1 = new ArrayList<>();
                if(mvpPresenter.mvpView==null){
                    mvpPresenter=createPresenter();
                }
                whichBut = 0;
                mvpPresenter.getSimulate(getActivity());
                break;
            case R.id.toubao_relative_simulate:
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                mData1 = new ArrayList<>();
                if(mvpPresenter.mvpView==null){
                    mvpPresenter=createPresenter();
                }
                whichBut = 1;
                mvpPresenter.getSimulate(getActivity());
                break;
            case R.id.toubao_relative_time:
                // The soft keyboard is hidden first so it does not cover the wheel picker.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    boolean isOpen = imm.isActive();
                    if (isOpen && getActivity().getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // The picked date replaces enddate, which both the insert and the success screen
                // receive.
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        enddate = DateUtils.getTime(date);
                        time_tv.setText(enddate);
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentSize(20)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setRange(calendar1.get(Calendar.YEAR) - 3, calendar1.get(Calendar.YEAR) + 3)
                        .isCenterLabel(false) //是否显示标签
                        .build();
                // The picker opens on the current date, not on any date already shown.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
        }

    }

    /**
     * 网络信息获取
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            try {
                long startTime = System.currentTimeMillis();
                System.out.println("####################################" + startTime);
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();
                uc.setUseCaches(false);
                uc.connect();
                // getDate gives the Date header as milliseconds since the epoch, or 0 when the
                // header is absent; the difference from startTime goes into the "time" entry.
                long serverTime = uc.getDate();
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################" + serverTime);
                String time = String.valueOf(serverTime - startTime);
                Bundle data = new Bundle();
                data.putString("time", time);
                msg.setData(data);
                // A message is only sent when connecting succeeds. On IOException the error
                // handler runs instead, and the insert is never requested.
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Failures are posted to the handler so inSertError closes the dialog and shows
                // its toast on the handler's thread instead of this worker thread.
                handler.post(new Runnable() { @Override public void run() { inSertError(); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { inSertError(); } });
            }

        }
    };

    /**
     * Created without an explicit Looper, so it is bound to the thread that constructs the
     * fragment; networkTask relies on it to get back to that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            msg.getData().getString("time");

            // lid is "" when no "logicid" is stored. before and mobile are re-read from the views,
            // while the plate, keys, company and end date come from the fields set at click time
            // or by the pickers.
            String lid = SPUtil.get(getActivity(),"userinfo","logicid","").toString();
            before = before_et.getText().toString();
            mobile = phone_et.getText().toString();
            if(mvpPresenter.mvpView==null){
                mvpPresenter=createPresenter();
            }
            mvpPresenter.inSert(getActivity(), lid, number, berpkey, serpkey, company_erpkey, company, last_company_erpkey, before, enddate,mobile);

       }
    };
    @Override
    public void getSimulate(String response) {
        Log.i(TAG, "getSimulate: response\n"+response);
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                // Both lists are cleared together so dialog positions stay aligned with mData.
                mData1.clear();
                mData.clear();
                // Each item must carry all five keys; a missing one makes getString throw, which
                // abandons the loop and the dialog.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    bxChaoshiBean = new BxChaoshiBean();
                    bxChaoshiBean.setErpkey(item.getString("erpkey"));
                    bxChaoshiBean.setName(item.getString("name"));
                    mData1.add(item.getString("name"));
                    bxChaoshiBean.setRecommend(item.getString("recommend"));
                    bxChaoshiBean.setAdditional(item.getString("additional"));
                    bxChaoshiBean.setCreatetime(item.getString("createtime"));
                    mData.add(bxChaoshiBean);
                }
                new SuperDialog.Builder(getActivity()).setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(mData1, getResources().getColor(R.color.black), 40, 100,
                                new SuperDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Picking a company fills the row chosen by whichBut,
                                        // storing both its name and its key.
                                        if (whichBut == 0) {
                                            before = mData.get(position).getName();
                                            last_company_erpkey = mData.get(position).getErpkey();
                                            before_et.setText(before);
                                        } else {
                                            company_erpkey = mData.get(position).getErpkey();
                                            company = mData.get(position).getName();
                                            simulate_tv.setText(company);
                                        }
                                        Log.e(TAG, "onItemClick: "+company_erpkey+"--"+company+"---"+before);
                                    }
                                })
                        .build();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSimulateError() {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(),"获取失败，请重新尝试");
    }
    /**
     * Filled from the responses to the brand and series lookups; a picker position indexes these
     * lists directly.
     */
    private List<NewBrandBean> brandBeanList;  //品牌集合
    private List<NewCarModelBean> carModelBeanList; //车系集合
    @Override
    public void onGetBrandSuccess(Object response) {
        brandBeanList.clear();
        List<String> brandList=new ArrayList<>();
        brandBeanList=MyJsonUtils.getBrandList((JSONArray) response);
        if(brandBeanList.size()>0){
            for(int i=0;i<brandBeanList.size();i++){
                brandList.add(brandBeanList.get(i).getBrandName());
            }
            MyToolsUtil.showSuperDialog(getActivity(), brandList, new SuperDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A new brand clears the series name and its text, because the old series
                    // belonged to the previous brand.
                    brand=brandBeanList.get(position).getBrandName();
                    berpkey=brandBeanList.get(position).getBrandErpkey();
                    shop_tv.setText(brand);
                    series="";
                    series_tv.setText(series);
                }
            });
        }
    }

    @Override
    public void onGetBrandError(Throwable e) {

    }

    @Override
    public void onGetCarModelSuccess(Object response) {
        carModelBeanList.clear();
        List<String> carModelList=new ArrayList<>();
        carModelBeanList=MyJsonUtils.getCarModelList((JSONArray) response);
        if(carModelBeanList.size()>0){
            for(int i=0;i<carModelBeanList.size();i++){
                carModelList.add(carModelBeanList.get(i).getCarModleName());
            }
            MyToolsUtil.showSuperDialog(getActivity(), carModelList, new SuperDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    series=carModelBeanList.get(position).getCarModleName();
                    series_tv.setText(series);
                    serpkey=carModelBeanList.get(position).getCarModleErpkey();
                }
            });
        }
    }

    @Override
    public void onGetCarModelError(Throwable e) {

    }

    @Override
    public void inSert(String response) {
        Log.e(TAG, "inSert: response\n----->"+response );
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
                Intent intent = new Intent(getActivity(), TouBaoSuccessActivity.class);
                intent.putExtra("number",number);
                intent.putExtra("brand",brand);
                intent.putExtra("series",series);
                intent.putExtra("enddate",enddate);
                intent.putExtra("before",before);
                intent.putExtra("company",company);
                intent.putExtra("phone",mobile);
                getActivity().startActivity(intent);
                getActivity().finish();
            } else {
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void inSertError() {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(),"提交失败");
    }

    @Override
    public void getImgUrl(String response) {

    }

    @Override
    public void getImgUrlError() {

    }

    @Override
    public void onDefaultCarSuccess(String response) {
        try {
            JSONObject data = new JSONObject(response);
            if(data.has("defaultCar")){
                carBean= MyJsonUtils.getMemberCar(data.getJSONObject("defaultCar"));
                setCarInfo();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable e) {

    }

    @Override
    public void onGetPromptContentSuccess(Object response) {
        JSONObject data= (JSONObject) response;
        // optString gives an empty string when "content" is missing, so the prompt is then cleared
        // instead of throwing.
        promptText.setText(data.optString("content"));
    }

    @Override
    public void onGetPromptContentError(Throwable e) {

    }
}
