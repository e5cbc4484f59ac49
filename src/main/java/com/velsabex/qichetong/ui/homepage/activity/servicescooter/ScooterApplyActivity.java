/*
 * A car rental application screen. It lets the member pick a car, city, shop and a start/end hour
 * range, and shows a banner plus their latest rental order. bindViews finds and styles the views
 * and seeds the range from the current hour. processLogic loads the default car and the banner
 * list and starts a usage record, and onResume asks for the latest order. Requests go through
 * ScooterApplyPresenter, which answers through the ScooterApplyView callbacks at the end of the
 * class. The pickers and activity results fill startWorkDay, endWorkDay, shopErpKey and carErpKey,
 * which the apply button reads to open the car list.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarOrderBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.servicescooter.ScooterApplyPresenter;
import com.velsabex.qichetong.ui.homepage.view.servicescooter.ScooterCarDateView;
import com.velsabex.qichetong.ui.publicmodule.activity.CityChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.MemberCarInfoView;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.MyTimeSelector;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.servicescooter.ScooterApplyView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 汽车出租-申请界面
 */
public class ScooterApplyActivity extends BaseMvpActivity<ScooterApplyPresenter> implements ScooterApplyView,View.OnClickListener{
    /**
     * Earliest and latest daily hours offered by both time pickers; they are passed as "9:00" and
     * "17:59" bounds.
     */
    private int startWorkTime = 9;
    private int endWordTime = 17;
    /**
     * Default rental length passed to getDayTime when configTimeView derives the end from a new
     * start.
     */
    private int usedHour = 48;
    /**
     * Start and end of the requested range, held as strings in timePattern; both are set first by
     * configTimeView during bindViews, so the empty checks in onClick only fire if a date helper
     * returns an empty value.
     */
    private String startWorkDay;
    private String endWorkDay;
    /**
     * shopName and shopErpKey are assigned only by the shop picker result (request code 2); while
     * shopErpKey is empty, the apply button skips the free-car query.
     */
    private String shopName;
    private String shopErpKey;
    /**
     * Key of the car in use, taken from the default car or from the car picker result and
     * forwarded to the car list screen.
     */
    private String carErpKey;
    /**
     * Values in this pattern carry only the hour, so ":00:00" is appended to send full server
     * times and ":00" to form picker bounds.
     */
    private String timePattern = "yyyy-MM-dd HH";


    private TextView carTitle;
    private TextView carBrandModer;
    private TextView payStatusTitle;
    private TextView payStatus;
    private TextView applyBtn;
    private LinearLayout orderInfoLayout;
    private HavePicTextView moreBtn;
    private MemberCarBean carBean;
    private HavePicTextView carInfoTitle;
    private HavePicTextView applyTitle;
    private HavePicTextView orderTitle;
    private TextView takeCarType;
    private HavePicTextView cityChoose;
    private HavePicTextView shopChoose;
    private TextView dateTitle;
    private MemberCarInfoView carInfoView;
    /**
     * dateView shows the latest order's range read-only and opens its detail, while
     * timeSelectLayout is the editable range for a new application.
     */
    private ScooterCarDateView dateView,timeSelectLayout;
    private ImageView cityPic;
    private String cityName;
    private ConvenientBanner convenientBanner;
    /**
     * Key of the latest order, copied from its erpKey and passed to the order detail screen; it
     * stays unset until an order has been loaded.
     */
    private String orderId;
    /**
     * A single list instance handed to the banner and refilled in place, so the index from a
     * banner click maps straight into it.
     */
    private List<NewsBannerBean> bannerBeanList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_scooter_apply);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        title = getIntent().getStringExtra("title");
        // title is an inherited field; when the caller sends no "title" extra, the fixed default
        // heading is shown.
        commonTitle.setText(MyStringUtil.isEmpty(title)?"汽车租赁":title);
        // Read before setView, which shows it in the city picker.
        cityName = SharedPreferencesUtil.getDefaulCity().getName();

        convenientBanner = get(R.id.commen_banner);
        carInfoTitle = get(R.id.car_info_title);
        carInfoView = get(R.id.car_info_view);
        applyTitle = get(R.id.apply_title);
        cityPic = get(R.id.city_pic);
        cityChoose = get(R.id.city_choose);
        shopChoose = get(R.id.shop_choose);
        takeCarType = get(R.id.take_car_type);
        dateTitle = get(R.id.date_title);
        timeSelectLayout = get(R.id.time_select_layout);
        orderTitle = get(R.id.order_title);
        orderInfoLayout = get(R.id.order_info_layout);
        carTitle = get(R.id.car_title);
        carBrandModer = get(R.id.car_brand_model);
        dateView = get(R.id.date_view);
        payStatusTitle = get(R.id.pay_status_title);
        payStatus = get(R.id.pay_status);
        moreBtn = get(R.id.more_btn);
        applyBtn = get(R.id.apply_btn);
        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Needs timeSelectLayout to be bound already; the current local time is reduced by
        // getBeginTime and becomes the start, and configTimeView then derives the default end.
        configTimeView(MyDateUtil.getBeginTime(MyDateUtil.getLocalTime(timePattern),timePattern));
        // Runs after every view is bound, because it sizes and styles each of them.
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The default car arrives as a JSON string in onSuccess; only a "defaultCar" entry fills
        // carBean, carErpKey and the car view, and otherwise the view is hidden.
        SendDataHandler dataHandler = new SendDataHandler(this, new SendDataHandler.GetDefaultCarInfoListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject carListObject = new JSONObject(result);
                    if(carListObject.has("defaultCar")){
                        carBean = MyJsonUtils.getMemberCar(carListObject.getJSONObject("defaultCar"));
                        carErpKey = carBean.getCarErpkey();
                        carInfoView.setCarInfo(carBean);
                        carInfoView.setVisibility(View.VISIBLE);
                    }else{
                        carInfoView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                // If the lookup fails, the car view is hidden.
                carInfoView.setVisibility(View.GONE);
            }
        });
        getBannerList();
        // The tag is set before recording starts, because onRecordSuccess compares against it and
        // onStop reuses it to stop the same record.
        usedLogTag = getClass().getSimpleName();
        UsedRecordHandler usedRecordHandler = new UsedRecordHandler(this, usedLogTag);
        usedRecordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String id, String tag) {
                // Only a matching tag stores the id; without an id, onStop skips stopping the
                // record.
                if(usedLogTag.equals(tag)) usedLogId = id;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the login check returns an empty value, the latest order is not fetched. The time
        // range is set once in bindViews, so a range picked before leaving the screen is kept.
        if(MyStringUtil.isEmpty(CommonUtil.CheckLogin(this))) return;
        getNewOrderInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the usage record only when startRecord returned an id.
        if(!MyStringUtil.isEmpty(usedLogId)){
            UsedRecordHandler usedRecordHandler = new UsedRecordHandler(this, usedLogTag);
            usedRecordHandler.stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
        carInfoView.setOnClickListener(this);
        orderInfoLayout.setOnClickListener(this);
        dateView.setOnClickListener(this);
        moreBtn.setOnClickListener(this);
        cityChoose.setOnClickListener(this);
        shopChoose.setOnClickListener(this);
        applyBtn.setOnClickListener(this);
        // The banner reports a page index, which is used directly into bannerBeanList.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // isFastClick gates the tap so that quick repeated taps do not open the web page
                // more than once.
                if(ViewInitUtil.isFastClick(false)) {
                    MyToolsUtil.goToCommonWebActivity(ScooterApplyActivity.this, bannerBeanList.get(i));
                }
            }
        });
        timeSelectLayout.setListener(new ScooterCarDateView.OnViewClickListener() {
            @Override
            public void onStartBtnClick() {
                // A picked start goes through configTimeView, which also resets the end to the
                // default length, so any end chosen earlier is replaced.
                MyTimeSelector myTimeSelector = new MyTimeSelector(ScooterApplyActivity.this, new MyTimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        LogUtil.d("zqr","开始"+time);
                        String startDay = MyDateUtil.getStringDate(time,timePattern);
                        configTimeView(startDay);

                    }
                }, MyDateUtil.getBeginTime(MyDateUtil.getLocalTime(timePattern),timePattern)+":00"
                        , MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(MyDateUtil.getBeginTime(MyDateUtil.getLocalTime(timePattern),timePattern),timePattern),5,1,"yyyy-MM-dd")+" 23:59"
                        , startWorkTime+":00", endWordTime+":59");
                // YMDH mode picks down to the hour, matching timePattern, and no looping is
                // allowed.
                myTimeSelector.setMode(MyTimeSelector.MODE.YMDH);
                myTimeSelector.setIsLoop(false);
                myTimeSelector.show();
            }

            @Override
            public void onEndBtnClick() {
                // Only the end and the day count change here; startWorkDay is kept, and the bounds
                // are derived from it.
                MyTimeSelector myTimeSelector = new MyTimeSelector(ScooterApplyActivity.this, new MyTimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        LogUtil.d("zqr","结束"+time);
                        // The picked string is reformatted into timePattern before it is shown and
                        // compared.
                        endWorkDay = MyDateUtil.getStringDate(time,timePattern);
                        timeSelectLayout.getEndDate().setText(MyDateUtil.getShowDay(endWorkDay,timePattern));
                        timeSelectLayout.getEndTime().setText(MyDateUtil.getShowWeekAndHour(endWorkDay,timePattern));
                        // Recomputes the day count shown in the layout from the current start and
                        // the new end.
                        timeSelectLayout.setUseDayNum(MyDateUtil.getUserDay(startWorkDay,endWorkDay,timePattern));
                    }
                }, MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(startWorkDay,timePattern),24,11,timePattern)+":00"
                        , MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(startWorkDay,timePattern),5,1,"yyyy-MM-dd")+" 23:59"
                        , startWorkTime+":00", endWordTime+":59");
                myTimeSelector.setMode(MyTimeSelector.MODE.YMDH);
                myTimeSelector.setIsLoop(false);
                myTimeSelector.show();
            }
        });
    }

    /**
     * 设置开始和结束时间显示
     */
    private void configTimeView(String startDay){
        // Called from bindViews with the current hour and from the start picker; it always
        // overwrites endWorkDay, so the start and its default end stay paired.
        startWorkDay = startDay;
        timeSelectLayout.getStartDate().setText(MyDateUtil.getShowDay(startWorkDay,timePattern));
        timeSelectLayout.getStartTime().setText(MyDateUtil.getShowWeekAndHour(startWorkDay,timePattern));
        int useHour = usedHour;
        // The end is derived from the start by getDayTime, with usedHour as the amount, and kept
        // in the same pattern.
        endWorkDay = MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(startWorkDay,timePattern),useHour,11,timePattern);
        timeSelectLayout.getEndDate().setText(MyDateUtil.getShowDay(endWorkDay,timePattern));
        timeSelectLayout.getEndTime().setText(MyDateUtil.getShowWeekAndHour(endWorkDay,timePattern));
        timeSelectLayout.setUseDayNum(MyDateUtil.getUserDay(startWorkDay,endWorkDay,timePattern));
    }

    /**
     * 获取轮播列表
     */
    private void getBannerList(){
        // The presenter is created again when it is missing or its view link is null, so the
        // request always has a live presenter; getNewOrderInfo and getFreeCarList do the same
        // check.
        if(mvpPresenter == null||mvpPresenter.mvpView == null) mvpPresenter = createPresenter();
        mvpPresenter.getBannerList(this);
    }

    /**
     * 获取新的租赁订单
     */
    private void getNewOrderInfo(){
        if(mvpPresenter == null||mvpPresenter.mvpView == null) mvpPresenter = createPresenter();
        // The answer arrives in onGetNewRentalCarOrderSuccess.
        mvpPresenter.getNewRentalCarOrder(this);
    }

    /**
     * 查询门店空闲汽车列表
     */
    private void getFreeCarList(){
        if(mvpPresenter == null||mvpPresenter.mvpView == null) mvpPresenter = createPresenter();
        // The request body holds the shop key and the hour-precision range with ":00:00" appended;
        // the answer goes to onShopIsExistRentalCarSuccess.
        JSONObject object = new JSONObject();
        try {
            object.put("shopErpkey",shopErpKey);
            object.put("starttime",startWorkDay+":00:00");
            object.put("endtime",endWorkDay+":00:00");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.shopIsExistRentalCar(this,object.toString());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.apply_btn:
                // The range is checked before the shop, so an empty start or end stops the apply
                // flow with a message.
                if(MyStringUtil.isEmpty(startWorkDay)){
                    ToastUtils.showToast("请选择开始时间");
                    break;
                }
                if(MyStringUtil.isEmpty(endWorkDay)){
                    ToastUtils.showToast("请选择结束时间");
                    break;
                }
                // With a shop chosen, the free-car query runs first, and the list is opened with the
                // shop key, times and carErpKey in onShopIsExistRentalCarSuccess.
                if(!MyStringUtil.isEmpty(shopErpKey)){
                    getFreeCarList();
                    break;
                }
                // Without a shop, this path sends only the times and carErpKey.
                Intent intent = new Intent(this,ScooterCarListActivity.class);
                intent.putExtra("starttime",startWorkDay+":00:00");
                intent.putExtra("endtime",endWorkDay+":00:00");
                intent.putExtra("carErpKey",carErpKey);
                startActivity(intent);
                break;
            case R.id.car_info_view://选择车辆
                // Request code 1; the car comes back in onActivityResult only when the result code
                // is also 1.
                Intent intent1 = new Intent(this, MemberCarListActivity.class);
                intent1.putExtra("isResule",true);
                startActivityForResult(intent1,1);
                break;
            case R.id.city_choose://选择城市
                Intent intent2 = new Intent(this, CityChooseActivity.class);
                // Passes the city currently shown in the picker, which may differ from cityName
                // after an earlier pick.
                intent2.putExtra("cityName",cityChoose.getTextView().getText().toString());
                startActivityForResult(intent2,3);
                break;
            case R.id.order_info_layout://订单详情
            // The order summary and its date row both open the same detail screen with orderId.
            case R.id.date_view:
                Intent intent4 = new Intent(this,ScooterCarOrderInfoActivity.class);
                intent4.putExtra("orderId",orderId);
                startActivity(intent4);
                break;
            case R.id.more_btn://更多
                Intent intent5 = new Intent(this,ScooterCarOrderListActivity.class);
                startActivity(intent5);
                break;
            case R.id.shop_choose://选择门店
                Intent intent6 = new Intent(this, ShopChooseActivity.class);
                // Request code 2, with type "8" sent to the shop list; the answer is read in
                // onActivityResult.
                intent6.putExtra("type","8");
                startActivityForResult(intent6,2);
                break;
        }
        // Runs after every branch, including the early breaks in the apply checks, so each click
        // is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is answered only by the same result code, and data is read only in
        // that case.
        if(requestCode == 1){//选择用车信息
            if(resultCode == 1){//成功选择车辆信息
                // Replaces the default car, so later applications carry the picked car's key.
                carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
                carErpKey = carBean.getCarErpkey();
                carInfoView.setCarInfo(carBean);
            }
        }else if(requestCode == 3){//成功选择城市
            if(resultCode == 3){
                // Only the shown text changes; cityName and the chosen shop are left as they were.
                cityChoose.setText(data.getStringExtra("cityName"));
            }
        }else if(requestCode == 2){//成功选择门店
            if(resultCode == 2) {
                // From here on, the apply button goes through the free-car query for this shop.
                shopErpKey = data.getStringExtra("shopErpkey");
                shopName = data.getStringExtra("shopName");
                shopChoose.setText(shopName);
            }
        }
    }

    /**
     * 设置UI
     */
    private void setView(){
        // The car, time and order section headings get the same treatment: a left picture in the
        // theme colour, bold text and a fixed heading.
        ViewSizeUtil.configViewInLinearLayout(carInfoTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,20,0,20},null);
        carInfoTitle.setMarginSize(18);
        carInfoTitle.setView(HavePicTextView.PicType.Left,6,34,40,R.color.text_color_4D4D4D);
        ScreenSizeUtil.textBold(carInfoTitle.getTextView());
        carInfoTitle.getImageView().setBackgroundColor(getResources().getColor(R.color.default_theme_color));
        carInfoTitle.setText("车辆选择");

        ViewSizeUtil.configViewInLinearLayout(carInfoView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},null);
        carInfoView.setBackground(getResources().getDrawable(R.drawable.bg_color_ffffff_line_d4d4d4_round));

        ViewSizeUtil.configViewInLinearLayout(applyTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{30,20,0,20});
        applyTitle.setMarginSize(18);
        applyTitle.setView(HavePicTextView.PicType.Left,6,34,40,R.color.text_color_4D4D4D);
        ScreenSizeUtil.textBold(applyTitle.getTextView());
        applyTitle.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        applyTitle.getImageView().setBackgroundColor(getResources().getColor(R.color.default_theme_color));
        applyTitle.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
        applyTitle.setText("使用时间");

        ViewSizeUtil.configViewInLinearLayout(cityPic, 25,40,new int[]{40,0,24,0},null);
        cityPic.setImageResource(R.drawable.location_icon);
        ViewSizeUtil.configViewInLinearLayout(cityChoose, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,0,20,0});
        cityChoose.setView(HavePicTextView.PicType.Right,20,20,28,R.color.text_color_4D4D4D);
        cityChoose.setImageResource(R.drawable.send_select_down);
        // cityName comes from the stored default city read in bindViews.
        cityChoose.setText(cityName);
        cityChoose.setBackground(getResources().getDrawable(R.drawable.bg_color_f4f4f4_line_808080_only_right));
        ViewSizeUtil.configViewInLinearLayout(shopChoose, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{20,0,20,0});
        shopChoose.setView(HavePicTextView.PicType.Right,20,20,28,R.color.text_color_4D4D4D);
        shopChoose.setImageResource(R.drawable.send_select_down);
        // shopName is still unassigned when bindViews reaches here; the hint below covers the
        // state before a shop is picked.
        shopChoose.setText(shopName);
        shopChoose.getTextView().setHint("请选择门店");

        ViewSizeUtil.configViewInLinearLayout(takeCarType, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,20,0},new int[]{10,5,10,5},28,R.color.text_color_ffffff);

        ViewSizeUtil.configViewInLinearLayout(timeSelectLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},new int[]{20,0,20,0});
        timeSelectLayout.setBackground(getResources().getDrawable(R.drawable.bg_color_ffffff_line_d4d4d4_round));

        ViewSizeUtil.configViewInRelativeLayout(orderTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,20,0,20},null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        orderTitle.setMarginSize(18);
        orderTitle.setView(HavePicTextView.PicType.Left,6,34,40,R.color.text_color_4D4D4D);
        ScreenSizeUtil.textBold(orderTitle.getTextView());
        orderTitle.getImageView().setBackgroundColor(getResources().getColor(R.color.default_theme_color));
        orderTitle.setText("我的订单");

        ViewSizeUtil.configViewInRelativeLayout(moreBtn, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,20,30,20},new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
        moreBtn.setView(HavePicTextView.PicType.Right,15,25,28,R.color.color_808080);
        moreBtn.setText("查看更多");
        moreBtn.setImageResource(R.mipmap.icon_right_gray);
        // Card styling shared with carInfoView and timeSelectLayout.
        ViewSizeUtil.configViewInLinearLayout(orderInfoLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},new int[]{20,20,20,20});
        orderInfoLayout.setBackground(getResources().getDrawable(R.drawable.bg_color_ffffff_line_d4d4d4_round));

        ViewSizeUtil.configViewInLinearLayout(carTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,20,0,20},28,R.color.text_color_4D4D4D);
        carTitle.setText("车型");

        ViewSizeUtil.configViewInLinearLayout(carBrandModer, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,20,0,20},28,R.color.text_color_4D4D4D);
        carBrandModer.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(dateTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,20,0,0},28,R.color.text_color_4D4D4D);
        dateTitle.setText("时间范围");

        ViewSizeUtil.configViewInLinearLayout(dateView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,null);

        ViewSizeUtil.configViewInLinearLayout(payStatusTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,20,0,20},28,R.color.text_color_4D4D4D);
        payStatusTitle.setText("支付状态");

        ViewSizeUtil.configViewInLinearLayout(payStatus, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,20,0,20},28,R.color.text_color_4D4D4D);
        payStatus.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        // Full-width apply button with a fixed height of 98, centred bold white text and a
        // gradient background.
        ViewSizeUtil.configViewInLinearLayout(applyBtn, ViewGroup.LayoutParams.MATCH_PARENT,98,new int[]{65,10,65,25},new int[]{0,0,0,0},32,R.color.text_color_ffffff);
        applyBtn.setBackground(getResources().getDrawable(R.drawable.tab_fffd5f52_all_jianbian_30dp));
        applyBtn.setGravity(Gravity.CENTER);
        TextUtils.textBold(applyBtn);

    }

    @Override
    protected ScooterApplyPresenter createPresenter() {
        return new ScooterApplyPresenter(this);
    }

    @Override
    public void onGetBannerSuccess(String result) {
        // Cleared first so that a repeated response replaces the pages instead of adding to them.
        bannerBeanList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            bannerBeanList.addAll(MyJsonUtils.getNewsBannerList(jsonObject.getJSONArray("bannerlist")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new NewsBannerHlderView();
            }
        }, bannerBeanList);
        // Looping is decided from the page count.
        ViewInitUtil.isCanLoop(convenientBanner, bannerBeanList.size());
    }

    @Override
    public void onGetBannerError(Throwable e) {

    }

    @Override
    public void onShopIsExistRentalCarSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any status other than 200 shows the server message ("mes") and does not open the
            // list.
            if(jsonObject.optInt("status") != 200){
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                return;
            }
            // Unlike the no-shop path in onClick, this intent also carries the shop key.
            Intent intent = new Intent(this,ScooterCarListActivity.class);
            intent.putExtra("shopErpkey",shopErpKey);
            intent.putExtra("starttime",startWorkDay+":00:00");
            intent.putExtra("endtime",endWorkDay+":00:00");
            intent.putExtra("carErpKey",carErpKey);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShopIsExistRentalCarError(Throwable e) {

    }

    @Override
    public void onGetNewRentalCarOrderSuccess(Object Obj) {
        // The presenter hands back a JSONObject, so the cast relies on that.
        JSONObject object = (JSONObject) Obj;
        // The order heading and "more" button appear only when "count" is above zero; a missing
        // count reads as 0 and hides them.
        if(object.optInt("count")>0) {
            orderTitle.setVisibility(View.VISIBLE);
            moreBtn.setVisibility(View.VISIBLE);
        }else{
            orderTitle.setVisibility(View.GONE);
            moreBtn.setVisibility(View.GONE);
        }
        // The summary card is filled only when "rentalcarOrder" is present and not JSON null;
        // otherwise it is hidden.
        if(object.has("rentalcarOrder")&&object.optJSONObject("rentalcarOrder")!=null){
            orderInfoLayout.setVisibility(View.VISIBLE);
            ScooterCarOrderBean rentalcarOrder = MyJsonUtils.getScooterCarOrder(object.optJSONObject("rentalcarOrder"));
            carBrandModer.setText(rentalcarOrder.getBrand()+" "+rentalcarOrder.getSeries());
            // The day count comes from the order's own days value, not from its start and end.
            dateView.setUseDayNum(""+rentalcarOrder.getDays());
            // Each order time is formatted into timePattern first, then shown as a day and as a
            // weekday with hour, the same way as the editable range.
            dateView.getStartDate().setText(MyDateUtil.getShowDay(MyDateUtil.dateToString(rentalcarOrder.getStartTime(),timePattern),timePattern));
            dateView.getStartTime().setText(MyDateUtil.getShowWeekAndHour(MyDateUtil.dateToString(rentalcarOrder.getStartTime(),timePattern),timePattern));
            dateView.getEndDate().setText(MyDateUtil.getShowDay(MyDateUtil.dateToString(rentalcarOrder.getEndTime(),timePattern),timePattern));
            dateView.getEndTime().setText(MyDateUtil.getShowWeekAndHour(MyDateUtil.dateToString(rentalcarOrder.getEndTime(),timePattern),timePattern));
            payStatus.setText(""+rentalcarOrder.getStatusName());
            // Stored for the detail screen opened from the summary card or its date row.
            orderId = rentalcarOrder.getErpKey();
        }else{
            orderInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetNewRentalCarOrderError(Throwable e) {

    }
}
