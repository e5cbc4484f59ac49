/*
 * Lets the user extend an existing scooter rental. It takes the car, the order key and the current
 * end time from the launching intent, uses that end time as the new start, and proposes a default
 * new end. Each change of end time, extra-service tick, coupon or card runs setPriceView. That
 * method rebuilds the per-day charges, the extra-service sum and the amount left to pay in shared
 * fields. Coupons come back through the presenter callback and cards through SendDataHandler.
 * Submit sends those fields as one JSON order to the presenter, whose callback opens the payment
 * screen when the delay is unpaid and then closes this one.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarServiceBean;
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.model.publicmodule.card.CardInfoBean;
import com.velsabex.qichetong.presenter.homepage.servicescooter.DelayCarPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.servicescooter.ScooterCarServiceChooseQuickAdapter;
import com.velsabex.qichetong.ui.homepage.view.servicescooter.ScooterCarCouponChooseView;
import com.velsabex.qichetong.ui.homepage.view.servicescooter.ScooterCarDateView;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectedCardView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.MyTimeSelector;
import com.velsabex.qichetong.view.homepage.servicescooter.DelayView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the DelayView for its DelayCarPresenter and as the click listener for its own rows.
 * The pricing state lives in fields that the callbacks below share and rewrite.
 */
public class DelayActivity extends BaseMvpActivity<DelayCarPresenter> implements DelayView, View.OnClickListener {


    /**
     * Car taken from the intent. Its per-day prices drive every charge, and the checked flags on
     * its enjoy-service list hold the extra-service selection.
     */
    private ScooterCarBean scooterCarBean;
    /**
     * Car key sent with both the card-list and the coupon-list requests.
     */
    private String carErpKey;

    private HavePicTextView returnTitle;
    private ScooterCarDateView dateView;
    private HavePicTextView defaultPriceTitle;
    private LinearLayout defaultPriceLayout;
    private HavePicTextView priceTitle;
    private TextView price;
    private HavePicTextView insurancePriceTitle;
    private TextView insurancePrice;
    private HavePicTextView servicePriceTitle;
    private TextView servicePrice;
    private TextView couponTitle;
    private HavePicTextView couponChoose;
    private TextView cardTitle;
    private HavePicTextView cardChoose;
    private HavePicTextView otherServiceTitle;
    private RecyclerView serviceRecyclerView;
    private TextView payMoney;
    private TextView submitBtn;


    /**
     * Key of the order being extended, sent as erpkey in the delay order.
     */
    private String orderId;
    /**
     * Delay length parsed from MyDateUtil.getUserDay for startTime and endTime. Every per-day
     * charge is multiplied by it.
     */
    private double day;
    private ScooterCarServiceChooseQuickAdapter serviceChooseAdapter;
    /**
     * Both times are kept in timePattern form, to the hour only, which is why createOrder appends
     * minutes and seconds.
     */
    private String startTime;
    private String endTime;
    /**
     * Comma-joined ids of the checked extra services, refreshed by getOtherServiceId.
     */
    private String otherServiceId;
    /**
     * Chosen card. cardPrice holds the card's full value, not the part applied; getCardUsedPrice
     * works out that part on each refresh.
     */
    private String cardId;
    private double cardPrice;
    /**
     * Final payable amount as formatted text, shown in the footer and sent as cost.
     */
    private String cost;
    /**
     * Sum of all charges before the coupon and card are taken off.
     */
    private double totalPrice;
    private double couponPrice;
    private String couponId;
    private double otherServicePrice;


    /**
     * Hour-precision format shared by all stored times.
     */
    private final String timePattern="yyyy-MM-dd HH";
    /**
     * Earliest and latest hours offered by the end-time selector.
     */
    private int startWorkTime=9;
    private int endWordTime=17;
    /**
     * Hour offset given to MyDateUtil.getDayTime to derive the default end time from startTime.
     */
    private int usedHour=48;



    @Override
    protected DelayCarPresenter createPresenter() {
        return new DelayCarPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The intent's endTime becomes the delay's start, reformatted to timePattern. The default
        // end and the day count are derived from it here and must exist before setView and
        // initDate read them.
        setContentView(R.layout.activity_scooter_car_delay);
        scooterCarBean= getIntent().getParcelableExtra("scooterCarBean");
        carErpKey=getIntent().getStringExtra("carErpKey");
        orderId=getIntent().getStringExtra("orderId");
        startTime=MyDateUtil.dateToString(getIntent().getStringExtra("endTime"),timePattern);
        endTime=MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(startTime,timePattern),usedHour,11,timePattern);
        day= Double.parseDouble(MyDateUtil.getUserDay(startTime,endTime,timePattern));
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("延期还车");

        cardTitle=get(R.id.card_title);
        cardChoose=get(R.id.card_choose);
        returnTitle=get(R.id.return_title);
        dateView=get(R.id.date_view);
        defaultPriceTitle=get(R.id.default_price_title);
        defaultPriceLayout=get(R.id.default_price_layout);
        priceTitle=get(R.id.price_title);
        price=get(R.id.price);
        insurancePriceTitle=get(R.id.insurance_price_title);
        insurancePrice=get(R.id.insurance_price);
        servicePriceTitle=get(R.id.service_price_title);
        servicePrice=get(R.id.service_price);
        couponTitle=get(R.id.coupon_title);
        couponChoose=get(R.id.coupon_choose);
        otherServiceTitle=get(R.id.other_service_title);
        serviceRecyclerView=get(R.id.service_recycler_view);
        payMoney=get(R.id.pay_money);
        submitBtn=get(R.id.submit_btn);

        // setView needs every view found above. initDate comes after it because it first calls
        // setPriceView, which writes into the price, coupon, card and footer views.
        setView();
        initDate();
    }

    /**
     * Fetches the user's cards for this car. With at least one card it opens a chooser that is
     * given the delay days; with none it only shows a toast.
     */
    private void getCardList()
    {
        new SendDataHandler(this, "2", carErpKey, new SendDataHandler.GetCardListListener() {
            @Override
            public void onGetCardListSuccess(List<CardInfoBean> cardList) {
                if (cardList.size()>0)
                    new SelectedCardView(DelayActivity.this, day,
                            "选择" + getString(R.string.scooter_card_name), cardList, new SelectedCardView.OnClickListener() {
                        @Override
                        public void onClick(String cardName, double cardShowPrice, String cardId) {
                            // If the coupon already covers the whole total, the coupon is dropped
                            // so the new card takes effect. Without this, setPriceView would apply
                            // nothing from the card and clear it. E.g. total 200, coupon 200, card
                            // 50: the coupon is cleared and the card covers 50.
                            DelayActivity.this.cardId=cardId;
                            DelayActivity.this.cardPrice=cardShowPrice;
                            if (MyToolsUtil.ddsub(totalPrice,couponPrice)<=0&&cardShowPrice>0)
                            {
                                couponId="";
                                couponPrice=0;
                            }
                            setPriceView();
                        }
                    });
                else
                    ToastUtils.showToast("暂无可用"+getString(R.string.scooter_card_name));
            }

            @Override
            public void onGetCardListError() {

            }
        });
    }


    /**
     * Builds {rentalcarOrder: {...}} from the current pricing fields, shows a loading dialog and
     * sends the order through the presenter. onSubmitSuccess or onSubmitError closes the dialog.
     */
    private void createOrder()
    {
        // Recreates the presenter when it is missing or no longer attached to a view, so the
        // request has somewhere to report back.
        if (mvpPresenter==null||mvpPresenter.mvpView==null)
            mvpPresenter=createPresenter();

        JSONObject jsonObject=new JSONObject();
        JSONObject order=new JSONObject();
        try {
            order.put("erpkey",orderId);
            // Stored times carry only the hour, so minutes and seconds are appended here.
            order.put("starttime",startTime+":00:00");
            order.put("endtime",endTime+":00:00");
            order.put("DelayDays",day);
            order.put("price",scooterCarBean.getPrice());
            order.put("servicePrice",scooterCarBean.getServicePrice());
            order.put("preparationPrice",scooterCarBean.getPreparationPrice());
            order.put("premium",scooterCarBean.getInsurancePrice());
            order.put("cardNo",cardId);
            // Coupon code and discount go out only when a coupon is chosen, while the card number
            // is sent even when empty.
            if (!MyStringUtil.isEmpty(couponId)){
                order.put("couponCode",couponId);
                order.put("discount",couponPrice);
            }
            // The amount left after coupon and card, as worked out by the last setPriceView.
            order.put("cost",cost);
            // getOtherServiceId() is called for its side effect of filling otherServiceId, which
            // is the value that gets sent. A car without a service list sends none.
            if (scooterCarBean.getEnjoyServiceList()!=null&&!MyStringUtil.isEmpty(getOtherServiceId()))
                order.put("enjoyServiceId",otherServiceId);
            jsonObject.put("rentalcarOrder",order);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        loadingDialog= LoadDialogUtils.createLoadingDialog(this,getString(R.string.submiting));
        mvpPresenter.createDelayOrder(this,jsonObject.toString());
    }



    /**
     * Joins the ids of checked services with commas and drops the trailing one. Checked ids 3 and
     * 7 give "3,7," trimmed to "3,7"; none checked gives an empty string. It needs a non-null
     * service list, which createOrder checks first.
     */
    private String getOtherServiceId()
    {
        String serviceId="";
        for (int i=0;i<scooterCarBean.getEnjoyServiceList().size();i++)
        {
            if (scooterCarBean.getEnjoyServiceList().get(i).isChecked())
            {
                serviceId+=scooterCarBean.getEnjoyServiceList().get(i).getId()+",";
            }
        }
        if (!MyStringUtil.isEmpty(serviceId))
        {
            serviceId=serviceId.substring(0,serviceId.length()-1);
        }
        otherServiceId=serviceId;
        return serviceId;
    }



    /**
     * The start stays fixed at the old return time. Only the end picker changes the delay length,
     * so onStartBtnClick does nothing.
     */
    @Override
    protected void setListener() {
        servicePriceTitle.setOnClickListener(this);
        insurancePriceTitle.setOnClickListener(this);
        couponChoose.setOnClickListener(this);
        cardChoose.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        dateView.setListener(new ScooterCarDateView.OnViewClickListener() {
            @Override
            public void onStartBtnClick() {

            }

            @Override
            public void onEndBtnClick() {
                // The lower bound comes from startTime through the same getDayTime helper as the
                // default end, with 24 in place of usedHour. The upper bound is built from
                // getBeginTime(startTime) and ends at 23:59. Hours are limited to startWorkTime
                // through endWordTime.
                MyTimeSelector timeSelector=new MyTimeSelector(DelayActivity.this, new MyTimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        LogUtil.d("zqr","结束"+time);
                        // The picker's string is reduced to hour precision before it replaces
                        // endTime.
                        endTime= MyDateUtil.getStringDate(time,"yyyy-MM-dd HH");
                        dateView.getEndDate().setText(MyDateUtil.getShowDay(endTime,"yyyy-MM-dd HH"));
                        dateView.getEndTime().setText(MyDateUtil.getShowWeekAndHour(endTime,"yyyy-MM-dd HH"));
                        // The day count is recomputed and handed to the adapter, which was built
                        // with the old count; prices are then rebuilt.
                        day= Double.parseDouble(MyDateUtil.getUserDay(startTime, endTime,timePattern));
                        if (serviceChooseAdapter!=null)
                        {
                            serviceChooseAdapter.setDay(day);
                        }
                        dateView.setUseDayNum(MyDateUtil.getUserDay(startTime, endTime,timePattern)+"");
                        setPriceView();
                    }
                }, MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(startTime,timePattern),24,11,timePattern)+":00",
                        MyDateUtil.getDayTime(MyDateUtil.getCalendarDate(MyDateUtil.getBeginTime(startTime,timePattern),timePattern),5,1,"yyyy-MM-dd")+" 23:59", startWorkTime+":00",endWordTime+":59");
                // Picks down to the hour, matching timePattern, with no wrap-around scrolling.
                timeSelector.setMode(MyTimeSelector.MODE.YMDH);
                timeSelector.setIsLoop(false);
                timeSelector.show();
            }
        });
    }

    /**
     * Prices are shown first. The extra-service section appears only when the car has at least one
     * service; a null or empty list hides it.
     */
    private void initDate() {
        setPriceView();
        if (scooterCarBean.getEnjoyServiceList()!=null&&scooterCarBean.getEnjoyServiceList().size()>0)
        {
            otherServiceTitle.setVisibility(View.VISIBLE);
            serviceRecyclerView.setVisibility(View.VISIBLE);
            serviceRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            serviceChooseAdapter=new ScooterCarServiceChooseQuickAdapter(scooterCarBean.getEnjoyServiceList(),day);
            serviceRecyclerView.setAdapter(serviceChooseAdapter);
            serviceChooseAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter. OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Toggles the checked flag on the car's own list items, which getServicePrice
                    // and getOtherServiceId read. notifyDataSetChanged then redraws the rows.
                    if (scooterCarBean.getEnjoyServiceList().get(position).isChecked())
                        scooterCarBean.getEnjoyServiceList().get(position).setChecked(false);
                    else
                        scooterCarBean.getEnjoyServiceList().get(position).setChecked(true);
                    serviceChooseAdapter.notifyDataSetChanged();
                    setPriceView();
                }
            });
        }else {
            otherServiceTitle.setVisibility(View.GONE);
            serviceRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets otherServicePrice to zero before summing, so repeated setPriceView calls don't
     * accumulate, and only checked services count. E.g. with day 2, a checked type-1 service at 15
     * and another at 50 give 15*2 + 50 = 80.
     */
    private void getServicePrice()
    {
        otherServicePrice=0;
        if (scooterCarBean.getEnjoyServiceList()==null)
            return;
        for (int i=0;i<scooterCarBean.getEnjoyServiceList().size();i++)
        {
            if (scooterCarBean.getEnjoyServiceList().get(i).isChecked())
            {
                double price=0;
                // type 1 is charged per day
                if (scooterCarBean.getEnjoyServiceList().get(i).getType()==1)
                    price=MyToolsUtil.ddmul(scooterCarBean.getEnjoyServiceList().get(i).getPrice(),day);
                else
                    price=scooterCarBean.getEnjoyServiceList().get(i).getPrice();
                otherServicePrice=MyToolsUtil.ddadd(otherServicePrice,price);
            }
        }
    }

    /**
     * Rebuilds all price fields in order: base, insurance and service charges each times day, then
     * the extras, the total, the coupon, the card part and the payable cost. Worked: price 100,
     * insurance 20, service 10, day 2 and extras 80 give a total of 200+40+20+80 = 340. A coupon
     * of 40 leaves 300. A card worth 500 is applied as 300 and the cost is 0; a card worth 100
     * leaves a cost of 200.
     */
    private void setPriceView() {
        double totalCarPrice= MyToolsUtil.ddmul(scooterCarBean.getPrice(),day);
        String showCarPrice= MyStringUtil.getScooterCarShowPrice(scooterCarBean.getPrice(),day,totalCarPrice);
        price.setText(MyStringUtil.changeColorInDifferentPos(showCarPrice,
                R.color.color_808080,new int[]{0},new int[]{showCarPrice.indexOf("¥")}));

        double totalInsurancePrice=MyToolsUtil.ddmul(scooterCarBean.getInsurancePrice(),day);
        String showInsurancePrice= MyStringUtil.getScooterCarShowPrice(scooterCarBean.getInsurancePrice(),day,totalInsurancePrice);
        insurancePrice.setText(MyStringUtil.changeColorInDifferentPos(showInsurancePrice,
                R.color.color_808080,new int[]{0},new int[]{showInsurancePrice.indexOf("¥")}));

        double totalServicePrice=MyToolsUtil.ddmul(scooterCarBean.getServicePrice(),day);
        String showServicePrice= MyStringUtil.getScooterCarShowPrice(scooterCarBean.getServicePrice(),day,totalServicePrice);
        servicePrice.setText(MyStringUtil.changeColorInDifferentPos(showServicePrice,
                R.color.color_808080,new int[]{0},new int[]{showServicePrice.indexOf("¥")}));

        // Must run before the total is summed, since it refreshes otherServicePrice from the
        // current checks and day.
        getServicePrice();

        totalPrice=MyToolsUtil.ddadd(totalCarPrice,totalServicePrice);
        totalPrice=MyToolsUtil.ddadd(totalPrice,totalInsurancePrice);
        totalPrice=MyToolsUtil.ddadd(totalPrice,otherServicePrice);



        // The coupon row is left blank when no discount applies.
        couponChoose.setText(couponPrice>0?""+ MyStringUtil.getPoint(couponPrice,"0"):"");
        // The card is applied only to what the coupon leaves.
        double useCardPrice=getCardUsedPrice(MyToolsUtil.ddsub(totalPrice,couponPrice));
        if (useCardPrice>0)
            cardChoose.setText(""+MyStringUtil.getPoint(useCardPrice,"0"));
        else
        {
            // A zero or negative card part drops the card, so a card chosen earlier is lost once a
            // coupon covers the total.
            cardChoose.setText("");
            cardId="";
            cardPrice=0;
        }


        // Payable is the total minus the coupon and the card part, floored at zero, so a coupon
        // bigger than the total never yields a negative cost.
        cost=MyStringUtil.getPoint(MyToolsUtil.ddsub(totalPrice,MyToolsUtil.ddadd(couponPrice,useCardPrice))<0?0: MyToolsUtil.ddsub(totalPrice,MyToolsUtil.ddadd(couponPrice,useCardPrice)),"0");
        payMoney.setText("合计：¥" +cost);

    }

    // the card covers at most the remaining price
    private double getCardUsedPrice(double price)
    {


        // If the card is worth more than price, only price is used; otherwise the full card is
        // used. Price 300 with card 500 gives 300; with card 100 it gives 100. A negative price
        // comes back as is, which setPriceView treats as no card.
        return  MyToolsUtil.ddsub(cardPrice,price).doubleValue()>0?price: cardPrice;
    }



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    /**
     * Styles the static rows and fills the date view from startTime, endTime and day as set in
     * loadViewLayout. Later end-time changes update the end fields and day count from the picker
     * handler instead.
     */
    private void setView() {
        ViewInitUtil.initScooterCarTitleView(this,returnTitle);
        returnTitle.setText("延期时间");

        dateView.setUseDayNum(day+"");
        dateView.getStartDate().setText(MyDateUtil.getShowDay(startTime,timePattern));
        dateView.getStartTime().setText(MyDateUtil.getShowWeekAndHour(startTime,timePattern));
        dateView.getEndDate().setText(MyDateUtil.getShowDay(endTime,timePattern));
        dateView.getEndTime().setText(MyDateUtil.getShowWeekAndHour(endTime,timePattern));
        ScreenSizeUtil.configView(dateView,this,new int[]{30,0,30,0},new int[]{20,10,20,10});

        ViewInitUtil.initScooterCarTitleView(this,defaultPriceTitle);
        defaultPriceTitle.setText("基本费用");
        ScreenSizeUtil.configView(defaultPriceLayout,this,null,new int[]{30,0,30,0});
        defaultPriceLayout.setBackgroundColor(getResources().getColor(R.color.text_color_ffffff));

        ViewInitUtil.initScooterCarItemTitleView(this,priceTitle,getString(R.string.scooter_basic_price_name));
        ViewInitUtil.initScooterCarItemContentView(this,price);
        priceTitle.getImageView().setVisibility(View.GONE);

        ViewInitUtil.initScooterCarItemTitleView(this,insurancePriceTitle,getString(R.string.scooter_insurance_price_name));
        ViewInitUtil.initScooterCarItemContentView(this,insurancePrice);
        insurancePriceTitle.getImageView().setVisibility(View.GONE);

        ViewInitUtil.initScooterCarItemTitleView(this,servicePriceTitle,getString(R.string.scooter_basic_service_name));
        ViewInitUtil.initScooterCarItemContentView(this,servicePrice);
        servicePriceTitle.getImageView().setVisibility(View.GONE);

        ViewInitUtil.initScooterCarItemTitleView(this,couponTitle,getString(R.string.scooter_coupon_name));
        ScreenSizeUtil.configView(couponChoose,this,new int[]{0,30,0,30},null);
        couponChoose.setView(HavePicTextView.PicType.Right,30,30,30,R.color.text_color_4D4D4D);
        couponChoose.setImageResource(R.mipmap.icon_right_gray);
        couponChoose.getTextView().setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);
        couponChoose.getTextView().setHint("请选择"+getString(R.string.scooter_coupon_name));
        couponChoose.setGravity(Gravity.RIGHT);
        ScreenSizeUtil.textBold(couponChoose.getTextView());

        ViewInitUtil.initScooterCarItemTitleView(this,cardTitle,getString(R.string.scooter_card_name));
        ScreenSizeUtil.configView(cardChoose,this,new int[]{0,30,0,30},null);
        cardChoose.setView(HavePicTextView.PicType.Right,30,30,30,R.color.text_color_4D4D4D);
        cardChoose.setImageResource(R.mipmap.icon_right_gray);
        cardChoose.getTextView().setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);
        cardChoose.getTextView().setHint("请选择"+getResources().getString(R.string.scooter_card_name));
        cardChoose.setGravity(Gravity.RIGHT);
        ScreenSizeUtil.textBold(cardChoose.getTextView());


        ViewInitUtil.initScooterCarTitleView(this,otherServiceTitle);
        otherServiceTitle.setText(getString(R.string.scooter_service_name));

        ScreenSizeUtil.configViewAuto(serviceRecyclerView,this,null,new int[]{40,0,30,0},new int[]{RelativeLayout.CENTER_IN_PARENT});
        serviceRecyclerView.setBackgroundColor(getResources().getColor(R.color.text_color_ffffff));

        ScreenSizeUtil.configViewAuto(payMoney,this,new int[]{30,0,0,0},null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.CENTER_VERTICAL,RelativeLayout.LEFT_OF},new int[]{RelativeLayout.TRUE,RelativeLayout.TRUE,R.id.submit_btn},32, R.color.color_ed2100);
        payMoney.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setLetterSpacingNull(payMoney);

        ScreenSizeUtil.configViewAuto(submitBtn,this,null,new int[]{50,30,50,30},new int[]{RelativeLayout.ALIGN_PARENT_RIGHT},new int[]{RelativeLayout.TRUE},32, R.color.text_color_ffffff);
        submitBtn.setBackgroundColor(getResources().getColor(R.color.default_button_color));
        submitBtn.setText("提交申请");
    }

    /**
     * Reads data before checking status, so a reply without a data object throws, is caught and
     * only logged. The finally block closes the loading dialog on every path.
     */
    @Override
    public void onSubmitSuccess(String result) {
        try {
            JSONObject resultJson=new JSONObject(result);
            JSONObject dataJson=resultJson.getJSONObject("data");
            // Any status other than 200 shows the server's mes text and keeps the screen open.
            if (resultJson.optInt("status")!=200)
                ToastUtils.showToast(dataJson.optString("mes"));
            else {
                // delayIsPaid 0 opens payment for the returned order key and cost. In either case
                // this screen finishes.
                if (dataJson.optInt("delayIsPaid")==0)
                {
                    Intent intent=new Intent(this, OrderPayActivity.class);
                    intent.putExtra("orderId",dataJson.optString("orderErpkey"));
                    intent.putExtra("orderFromType","4");
                    intent.putExtra("orderDate",MyDateUtil.dateToString(dataJson.optString("creattime"),"yyyy-MM-dd HH:mm"));
                    intent.putExtra("orderPrice",dataJson.optString("cost"));
                    intent.putExtra("subject","代步车-延期下单");
                    intent.putExtra("body","代步车-延期费用");
                    startActivity(intent);
                }
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    /**
     * Only the dialog is closed; no message is shown and the fields stay as they were.
     */
    @Override
    public void onSubmitError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Expects a JSONObject with a coupons array and parses it with MyJsonUtils.getCouponList. It
     * opens a chooser only when at least one coupon results; otherwise it shows a toast.
     */
    @Override
    public void onGetCouponListSuccess(Object result) {
        JSONObject jsonObject=(JSONObject)result;
        try {

            List<CouponBean> couponBeanList = MyJsonUtils.getCouponList(jsonObject.getJSONArray("coupons"),3);
            if (couponBeanList.size() > 0)
            {
                ScooterCarCouponChooseView couponChooseView=new ScooterCarCouponChooseView(this,couponBeanList);
                couponChooseView.setListener(new ScooterCarCouponChooseView.OnItemClickListener() {
                    @Override
                    public void onItemClick(String couponName, double price, String couponId) {
                        // Choosing a coupon leaves any card in place. setPriceView then applies
                        // the card only to what the new coupon leaves, and drops the card if
                        // nothing is left.
                        DelayActivity.this.couponId=couponId;
                        couponPrice=price;
                        setPriceView();
                        couponChooseView.dismiss();
                    }
                });
            }
            else
                ToastUtils.showToast("暂无可用优惠券");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCouponListError(Throwable throwable) {

    }

    /**
     * The coupon row asks the presenter for coupons with the user's logic id and the car key, and
     * the answer arrives in onGetCouponListSuccess. The card row goes to getCardList and the
     * submit button to createOrder.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.coupon_choose:
                if (mvpPresenter==null||mvpPresenter.mvpView==null)
                    mvpPresenter=createPresenter();

                try {

                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("logicid",SharedPreferencesUtil.getUserLogicId(this));
                    jsonObject.put("carErpkey",carErpKey);
                    mvpPresenter.getCouponList(this,jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.card_choose:
                getCardList();
                break;
            case R.id.submit_btn:
                createOrder();
                break;
        }
    }
}
