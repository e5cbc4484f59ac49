/*
 * Shows the order confirmation screen for renting a replacement scooter car and submits the order.
 * The car, the rental period and the text of the fee help popups come in the launching Intent and
 * are parsed by configDate before setView and setPriceView draw the screen. Coupon, card and
 * extra-service choices update shared price fields, and each change calls setPriceView again so
 * the payable amount and the cost string stay current. Submitting needs real-name status "1" and
 * the agreement accepted through the contract popup; createOrder then sends the whole order
 * through the presenter, and a successful reply opens CreateOrderSuccessActivity.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarServiceBean;
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.model.publicmodule.card.CardInfoBean;
import com.velsabex.qichetong.presenter.homepage.servicescooter.ScooterCarDetailPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.servicescooter.ScooterCarServiceChooseQuickAdapter;
import com.velsabex.qichetong.ui.homepage.view.servicescooter.ScooterCarCouponChooseView;
import com.velsabex.qichetong.ui.mine.activity.userinfo.RealNameApproveActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectedCardView;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.ui.view.MyPopupWindow;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.servicescooter.ScooterCarDetailView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view: the presenter calls back into the on...Success and on...Error
 * methods with server replies, and this activity also handles clicks on its own views.
 */
public class ScooterCarDetailActivity extends BaseMvpActivity<ScooterCarDetailPresenter> implements ScooterCarDetailView, View.OnClickListener {
    private LinearLayout carInfoView;//车辆信息View
    private ImageView carPic;//车辆图片
    private TextView carInfo;//车辆信息
    private TextView carDesc;//车辆描述
    private HavePicTextView startDate;//提车时间
    private TextView takeCarType;//到店取车
    private TextView startWeek;//周几
    private TextView takeCarShop;//取车门店
    private HavePicTextView endDate;//还车时间
    private TextView sendCarType;//到店还车
    private TextView endWeek;//周几
    private TextView sendCarShop;//还车门店
    private ImageView sendCarShopPic;//选择门店箭头
    private HavePicTextView defaultPriceTitle;//基础费用标题
    private LinearLayout defaultPriceLayout;//基础费用Layout
    private TextView priceTitle;//基本租金
    private TextView price;//基本租金计算
    private HavePicTextView insurancePriceTitle;//保险费
    private TextView insurancePrice;//保险费计算
    private HavePicTextView servicePriceTitle;//基本服务费
    private TextView servicePrice;//基本服务计算
    private HavePicTextView otherPriceTitle;//准备费
    private TextView otherPrice;//准备费计算
    private TextView couponTitle;//优惠券费用
    private HavePicTextView couponChoose;//选择优惠券
    private TextView cardTitle;//包吃卡
    private HavePicTextView cardChoose;//选择包吃卡
    private HavePicTextView otherServiceTitle;//附加服务标题
    private RecyclerView serviceRecyclerView;//附加服务
    private HavePicTextView amountTitle;//合计费用
    private LinearLayout amountLayout;//合计费用Layout
    private TextView totalTitle;//总计
    private TextView total;//总计计算
    private TextView couponMoneyTitle;//优惠卷
    private TextView couponMoney;//优惠卷计算
    private TextView cardMoneyTitle;//包吃卡
    private TextView cardMoney;//包吃卡计算
    private TextView serviceMoneyTitle;//附加服务
    private TextView serviceMoney;//附加服务计算
    private TextView invoiceTitle;//发票信息
    private TextView invoice;//是否开发票
    private TextView promptTitle;//提示信息
    private TextView promptView;//详细信息
    private HavePicTextView agreeBtn;//同意按钮
    private TextView agreement;//协议
    private TextView payMoney;//总价
    private TextView submitBtn;//提交按钮

    /**
     * Built from the "rentalcar" object in the Intent's "data" extra; setView, setPriceView,
     * createOrder and getContract all read it, so it must be set before any of them run.
     */
    private ScooterCarBean scooterCarBean;
    /**
     * Only the exact string "1" lets the submit button go on to createOrder; any other value,
     * including a missing key, opens the real-name screen instead.
     */
    private String isVerfiy;//用户是否实名
    /**
     * Starts as the pickup shop's key and is replaced only when the shop chooser returns result
     * code 2.
     */
    private String sendCarShopErpKey;//还车门店ID
    private String startTime;//取车时间
    private String endTime;//还车时间
    /**
     * Rental length computed once in configDate; every per-day fee, the card chooser and the
     * extra-service adapter are scaled by it.
     */
    private double day;//租赁天数
    /**
     * Selected car key taken from the "carErpKey" Intent extra, used for coupon and card lookups
     * and sent as selectCarErpkey; it can differ from the car key stored in scooterCarBean.
     */
    private String carErpKey;//选中车型ID
    private String cardId;//包吃卡
    /**
     * Face value of the chosen card; the amount actually taken off the bill is capped in
     * setPriceView by getCardUsedPrice, and this field is reset to 0 when that capped amount is
     * not positive.
     */
    private double cardPrice;//包吃卡金额
    private String couponId;//优惠卷ID
    /**
     * Discount of the chosen coupon, 0 when none; cleared by the card chooser when the coupon
     * alone already covers the whole total.
     */
    private double couponPrice;//优惠卷金额
    /**
     * Comma-joined ids of the checked extra services, refreshed only as a side effect of
     * getOtherServiceId.
     */
    private String otherServiceId;//附加服务ID
    /**
     * Running sum kept in step with item check toggles: checking adds the item's price and
     * unchecking subtracts the same value, so it is never rebuilt from the list.
     */
    private double otherServicePrice;//附加服务费用
    private ScooterCarServiceChooseQuickAdapter serviceChooseAdapter;
    /**
     * Becomes true only when the user confirms the contract popup; nothing in this class sets it
     * back to false.
     */
    private boolean isShowAgreement;//是否同意协议
    /**
     * Fees before discounts, rewritten by every setPriceView call; the card chooser reads it to
     * decide whether a coupon already covers everything.
     */
    private double totalPrice;//总费用
    /**
     * Payable amount as formatted by setPriceView, never below zero, and sent to the server as
     * "cost".
     */
    private String cost;//实际支付费用
    private String serviceContent;//服务说明
    private String premiumContent;//保险说明
    private String preparationContent;//准备费说明
    private String serviceTitle;
    private String premiumTitle;
    private String preparationTitle;
    @Override
    protected ScooterCarDetailPresenter createPresenter() {
        // Creates a presenter bound to this activity as its view; also used to rebuild the
        // presenter whenever it or its view reference has been cleared.
        return new ScooterCarDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_scooter_car_datile_layout);
    }

    @Override
    protected void bindViews() {
        // Binds every view first, then configDate parses the Intent, which already toggles the
        // extra-service views; setView and setPriceView need both the views and the parsed car and
        // day, so the three calls at the end must keep this order.
        initTitleBar();
        commonTitle.setText("确认订单");
        carInfoView = get(R.id.car_info_view);
        carPic = get(R.id.car_pic);
        carInfo = get(R.id.car_info);
        carDesc = get(R.id.car_desc);
        startDate = get(R.id.start_date);
        takeCarType = get(R.id.take_car_type);
        startWeek = get(R.id.start_week);
        takeCarShop = get(R.id.take_car_shop);
        endDate = get(R.id.end_date);
        sendCarType = get(R.id.send_car_type);
        endWeek = get(R.id.end_week);
        sendCarShop = get(R.id.send_car_shop);
        sendCarShopPic = get(R.id.send_car_shop_pic);
        defaultPriceTitle = get(R.id.default_price_title);
        defaultPriceLayout = get(R.id.default_price_layout);
        priceTitle = get(R.id.price_title);
        price = get(R.id.price);
        insurancePriceTitle = get(R.id.insurance_price_title);
        insurancePrice = get(R.id.insurance_price);
        servicePriceTitle = get(R.id.service_price_title);
        servicePrice = get(R.id.service_price);
        otherPriceTitle = get(R.id.other_price_title);
        otherPrice = get(R.id.other_price);
        couponTitle = get(R.id.coupon_title);
        couponChoose = get(R.id.coupon_choose);
        cardTitle = get(R.id.card_title);
        cardChoose = get(R.id.card_choose);
        otherServiceTitle = get(R.id.other_service_title);
        serviceRecyclerView = get(R.id.service_recycler_view);
        amountTitle = get(R.id.amount_title);
        amountLayout = get(R.id.amount_layout);
        totalTitle = get(R.id.total_title);
        total = get(R.id.total);
        couponMoneyTitle = get(R.id.coupon_money_title);
        couponMoney = get(R.id.coupon_money);
        cardMoneyTitle = get(R.id.card_money_title);
        cardMoney = get(R.id.card_money);
        serviceMoneyTitle = get(R.id.service_money_title);
        serviceMoney = get(R.id.service_money);
        invoiceTitle = get(R.id.invoice_title);
        invoice = get(R.id.invoice);
        promptTitle = get(R.id.prompt_title);
        promptView = get(R.id.prompt_view);
        agreeBtn = get(R.id.agree_btn);
        agreement = get(R.id.agreement);
        payMoney = get(R.id.pay_money);
        submitBtn = get(R.id.submit_btn);
        configDate();
        setView();
        setPriceView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Loads the bottom prompt text; both prompt views stay hidden (setView sets them GONE)
        // until this reply arrives and fills them, so a failed request simply leaves the section
        // absent.
        new SendDataHandler(this, MyJsonUtils.getContentParams("44","1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object object) {
                JSONObject jsonObject = (JSONObject)object;
                promptView.setText(jsonObject.optString("content"));
                promptTitle.setText(jsonObject.optString("title"));
                promptView.setVisibility(View.VISIBLE);
                promptTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void setListener() {
        // Only these views route clicks to onClick; a case in the switch fires only for views
        // registered with this listener.
        insurancePriceTitle.setOnClickListener(this);
        servicePriceTitle.setOnClickListener(this);
        otherPriceTitle.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
        couponChoose.setOnClickListener(this);
        cardChoose.setOnClickListener(this);
        agreement.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; every path ends with the analytics click-tracking call, including
        // the early returns in the submit branch.
        switch (v.getId()){
            case R.id.agreement:
                getContract();
                break;
            case R.id.send_car_shop_layout:
                // Opens the shop chooser with type "8" and request code 2; onActivityResult reads
                // the result only when both request and result code are 2.
                Intent intent = new Intent(this, ShopChooseActivity.class);
                intent.putExtra("type","8");
                startActivityForResult(intent,2);
                break;
            case R.id.card_choose:
                //包吃卡
                getCardList();
                break;
            case R.id.coupon_choose:
                //抵用券
                if(mvpPresenter == null || mvpPresenter.mvpView == null){
                    mvpPresenter = createPresenter();
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("logicid",SharedPreferencesUtil.getUserLogicId(this));
                    // The coupon query uses the selected car key from the Intent, not the key
                    // stored in scooterCarBean; the reply arrives in onGetCouponListSuccess.
                    jsonObject.put("carErpkey",carErpKey);
                    mvpPresenter.getCouponList(this,jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.insurance_price_title:
                //保费說明
                if(!MyStringUtil.isEmpty(premiumContent)){
                    new MyPopupWindow(mContext,premiumTitle,premiumContent,R.mipmap.icon_failure, "确定", new MyPopupWindow.OnButClickListen() {
                        @Override
                        public void onSubmitClick() {

                        }
                    });
                }
                break;
            case R.id.other_price_title:
                //准备费说明
                if(!MyStringUtil.isEmpty(preparationContent)){
                    new MyPopupWindow(mContext,preparationTitle,preparationContent,R.mipmap.icon_failure, "确定", new MyPopupWindow.OnButClickListen() {
                        @Override
                        public void onSubmitClick() {

                        }
                    });
                }
                break;
            case R.id.service_price_title:
                //服务说明
                if(!MyStringUtil.isEmpty(serviceContent)){
                    new MyPopupWindow(mContext,serviceTitle,serviceContent,R.mipmap.icon_failure, "确定", new MyPopupWindow.OnButClickListen() {
                        @Override
                        public void onSubmitClick() {

                        }
                    });
                }
                break;
            case R.id.submit_btn:
                // Checks run in order: real-name status first, then agreement; only when both pass
                // is createOrder called.
                if(!"1".equals(isVerfiy)){
                    //未实名
                    Intent realName = new Intent(this, RealNameApproveActivity.class);
                    realName.putExtra("title",getResources().getString(R.string.approve_name));
                    startActivity(realName);
                    // Tracking is called here too because the return skips the shared tracking
                    // call at the end of onClick.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if(!isShowAgreement){
                    MyToast.showToastSHORT("请确认服务协议");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                createOrder();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void getCardList(){
        // Asks for the user's cards for the selected car; the chooser opens only when the list is
        // non-empty, otherwise a toast says none are available.
        new SendDataHandler(this, "2", carErpKey, new SendDataHandler.GetCardListListener() {
            @Override
            public void onGetCardListSuccess(List<CardInfoBean> cardListBeans) {
                if(cardListBeans.size()>0){
                    // The chooser receives the rental day count; its callback stores the chosen
                    // card's id and value and then recalculates the prices.
                    new SelectedCardView(ScooterCarDetailActivity.this,day,"选择"+getString(R.string.scooter_card_name),cardListBeans,
                            new SelectedCardView.OnClickListener() {
                                @Override
                                public void onClick(String cardType, double cardPrice, String cardId) {
                                    ScooterCarDetailActivity.this.cardId = cardId;
                                    ScooterCarDetailActivity.this.cardPrice = cardPrice;
                                    // If the coupon already covers the whole total, a card with
                                    // value would get nothing, so the coupon is dropped to let the
                                    // card apply. Example: totalPrice 340, couponPrice 400, so 340
                                    // - 400 = -60 <= 0 and the coupon is cleared.
                                    if(MyToolsUtil.ddsub(totalPrice,couponPrice)<=0 && cardPrice>0){
                                        ScooterCarDetailActivity.this.couponId = "";
                                        ScooterCarDetailActivity.this.couponPrice = 0;
                                    }
                                    setPriceView();
                                }
                            });
                }else{
                    ToastUtils.showToast("暂无可用"+getString(R.string.scooter_card_name));
                }
            }

            @Override
            public void onGetCardListError() {

            }
        });
    }

    /*
    * 查看服务协议
    * */
    private void getContract(){
        // Same presenter rebuild as for coupons, so the contract reply can reach
        // onGetRentalCarContractSuccess.
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The contract request uses the pickup shop, the current return shop and the car key
            // from scooterCarBean; a JSON error leaves the object partly filled and it is still
            // sent.
            jsonObject.put("shopErpkey",scooterCarBean.getShopErpkey());
            jsonObject.put("returnShopErpkey",sendCarShopErpKey);
            jsonObject.put("logicid", CommonUtil.CheckLogin(this));
            jsonObject.put("carErpkey",scooterCarBean.getCarErpkey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getRentalCarContract(this,jsonObject.toString());
    }

    @Override
    public void onGetRentalCarContractSuccess(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only status 200 (show contract) and 100 (show the "mes" message) are handled; any
            // other status, or a reply that is not JSON, shows nothing.
            int status = jsonObject.optInt("status");
            switch (status){
                case 200:
                    // Confirming the popup is the only place that checks the agree icon and sets
                    // isShowAgreement, which submit requires.
                    new MyContractPopupWindow(this, "租赁车服务细则", jsonObject.getJSONObject("data").optString("contract"), "确认", new MyContractPopupWindow.OnButClickListen() {
                        @Override
                        public void onSubmitClick(PopupWindow pw) {
                            agreeBtn.setImageResource(R.drawable.icon_checked_red);
                            isShowAgreement = true;
                            pw.dismiss();
                        }
                    });
                    break;
                case 100:
                    MyToast.showToastSHORT(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetRentalCarContractError(Throwable throwable) {

    }

    /**
     * Builds the order under a "rentalcar Order"-style wrapper key "rentalcarOrder": car keys,
     * both shops, the user, the period, the unit fees as stored in scooterCarBean, and the
     * computed cost.
     */
    private void createOrder(){
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject rentalcarOrder = new JSONObject();
        try {
            rentalcarOrder.put("carErpkey",scooterCarBean.getCarErpkey());
            // carErpkey is the bean's car and selectCarErpkey is the car chosen on the previous
            // screen; both are sent.
            rentalcarOrder.put("selectCarErpkey",carErpKey);
            rentalcarOrder.put("shopErpkey",scooterCarBean.getShopErpkey());
            rentalcarOrder.put("returnShopErpkey",sendCarShopErpKey);
            rentalcarOrder.put("logicid",CommonUtil.CheckLogin(this));
            rentalcarOrder.put("starttime",startTime);
            rentalcarOrder.put("endtime",endTime);
            // days is the double computed in configDate, the same value used in every price shown
            // on screen.
            rentalcarOrder.put("days",day);
            rentalcarOrder.put("price",scooterCarBean.getPrice());
            rentalcarOrder.put("servicePrice",scooterCarBean.getServicePrice());
            rentalcarOrder.put("preparationPrice",scooterCarBean.getPreparationPrice());
            rentalcarOrder.put("premium",scooterCarBean.getInsurancePrice());
            // cost is the string made by the latest setPriceView call, so it reflects every
            // coupon, card and service change made before submit.
            rentalcarOrder.put("cost",cost);
            // cardNo is sent even without a card: the first setPriceView call finds no card value
            // and sets cardId to "", so it is "" unless a card with value was chosen.
            rentalcarOrder.put("cardNo",cardId);
            // Coupon code and discount are sent only when a coupon is chosen.
            if(!MyStringUtil.isEmpty(couponId)){
                rentalcarOrder.put("couponCode",couponId);
                rentalcarOrder.put("discount",couponPrice);
            }
            // Calling getOtherServiceId here refreshes the otherServiceId field from the checked
            // items, which the next line then sends; reading the field without this call would
            // give a stale value.
            if(!MyStringUtil.isEmpty(getOtherServiceId())){
                rentalcarOrder.put("enjoyServiceId",otherServiceId);
            }
            jsonObject.put("rentalcarOrder",rentalcarOrder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.createRentalCarOrder(this,jsonObject.toString());
    }

    @Override
    public void onCreateOrderSuccess(Object data) {
        JSONObject jsonObject = (JSONObject)data;
        // Navigation happens only when the reply has a non-empty "erpkey"; that key becomes the
        // "orderId" extra of the success screen.
        if(!MyStringUtil.isEmpty(jsonObject.optString("erpkey"))){
            Intent intent = new Intent(this, CreateOrderSuccessActivity.class);
            intent.putExtra("orderId",jsonObject.optString("erpkey"));
            intent.putExtra("title","下单成功");
            startActivity(intent);
            // This screen is closed after opening the success screen, so going back does not
            // return to the submitted order.
            finish();
        }
    }

    @Override
    public void onCreateOrderError(Throwable throwable) {

    }

    private void configDate(){
        try {
            // Reads the car JSON from the "data" extra; a missing key or bad JSON throws
            // JSONException, which is caught here and stops the rest of the parsing.
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("data"));
            // Each introduce block is optional; when absent its title and content stay null and
            // the matching help popup is never shown.
            if(jsonObject.getJSONObject("rentalcar").has("baseServiceIntroduce")){
                serviceContent = jsonObject.getJSONObject("rentalcar").getJSONObject("baseServiceIntroduce").optString("content");
                serviceTitle = jsonObject.getJSONObject("rentalcar").getJSONObject("baseServiceIntroduce").optString("title");
            }
            if(jsonObject.getJSONObject("rentalcar").has("premiumIntroduce")){
                premiumContent = jsonObject.getJSONObject("rentalcar").getJSONObject("premiumIntroduce").optString("content");
                premiumTitle = jsonObject.getJSONObject("rentalcar").getJSONObject("premiumIntroduce").optString("title");
            }
            if(jsonObject.getJSONObject("rentalcar").has("preparationIntroduce")){
                preparationContent = jsonObject.getJSONObject("rentalcar").getJSONObject("preparationIntroduce").optString("content");
                preparationTitle = jsonObject.getJSONObject("rentalcar").getJSONObject("preparationIntroduce").optString("title");
            }
            // optString gives "" when the key is absent, which submit treats as not verified.
            isVerfiy = jsonObject.optString("isVerfiy");
            scooterCarBean = MyJsonUtils.getScooterCar(jsonObject.getJSONObject("rentalcar"));
            // The return shop defaults to the pickup shop until the user picks another one.
            sendCarShopErpKey = scooterCarBean.getShopErpkey();
            startTime = getIntent().getStringExtra("starttime");
            endTime = getIntent().getStringExtra("endtime");
            // Day count comes from the start and end times read with the "yyyy-MM-dd HH" pattern
            // and is parsed as a double, so Double.parseDouble throws if the helper returns text
            // that is not a number.
            day = Double.parseDouble(MyDateUtil.getUserDay(startTime, endTime, "yyyy-MM-dd HH"));
            carErpKey = getIntent().getStringExtra("carErpKey");
            // Both the title and the list are hidden when the car has no extra services; then no
            // adapter is created and otherServicePrice stays 0.
            if(scooterCarBean.getEnjoyServiceList() == null || scooterCarBean.getEnjoyServiceList().size()<=0){
                otherServiceTitle.setVisibility(View.GONE);
                serviceRecyclerView.setVisibility(View.GONE);
            }else{
                otherServiceTitle.setVisibility(View.VISIBLE);
                serviceRecyclerView.setVisibility(View.VISIBLE);
                serviceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // The adapter gets the day count as well as the list.
                serviceChooseAdapter = new ScooterCarServiceChooseQuickAdapter(scooterCarBean.getEnjoyServiceList(),day);
                serviceRecyclerView.setAdapter(serviceChooseAdapter);
                serviceChooseAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        double itemPrice;//item的总费用
                        // Type 1 items are charged per day and others once. Example: price 15, day
                        // 3 gives 45 for type 1, and 15 for any other type.
                        if(scooterCarBean.getEnjoyServiceList().get(i).getType() == 1){
                            itemPrice = MyToolsUtil.ddmul(scooterCarBean.getEnjoyServiceList().get(i).getPrice(),day);
                        }else{
                            itemPrice = scooterCarBean.getEnjoyServiceList().get(i).getPrice();
                        }
                        // Toggles the item and moves the running sum by the same itemPrice, so
                        // checking then unchecking an item brings otherServicePrice back to where
                        // it was.
                        if(scooterCarBean.getEnjoyServiceList().get(i).isChecked()){
                            otherServicePrice = MyToolsUtil.ddsub(otherServicePrice,itemPrice);
                            scooterCarBean.getEnjoyServiceList().get(i).setChecked(false);
                        }else{
                            otherServicePrice = MyToolsUtil.ddadd(otherServicePrice,itemPrice);
                            scooterCarBean.getEnjoyServiceList().get(i).setChecked(true);
                        }
                        // The list is redrawn to show the new check state, then the prices are
                        // recalculated with the new service sum.
                        serviceChooseAdapter.notifyDataSetChanged();
                        setPriceView();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * 计算金额
     * */
    private void setPriceView(){
        // Per-day fees are multiplied by day and the preparation fee is added once. Example: price
        // 100, service 10, insurance 20 per day, day 2, preparation 50, services 30: 200 + 20 + 40
        // + 50 + 30 = 340.
        double carPrice = MyToolsUtil.ddmul(scooterCarBean.getPrice(), day);//车辆费用
        double carInsurance = MyToolsUtil.ddmul(scooterCarBean.getInsurancePrice(), day);//车辆保险费用
        double carServicePrice = MyToolsUtil.ddmul(scooterCarBean.getServicePrice(), day);//车辆服务费用
        double preparationPrice = scooterCarBean.getPreparationPrice();//车辆准备金
        totalPrice = MyToolsUtil.ddadd(carPrice,carServicePrice);//基本费用
        totalPrice = MyToolsUtil.ddadd(totalPrice,carInsurance);//加保险费用
        totalPrice = MyToolsUtil.ddadd(totalPrice,preparationPrice);//加准备金费用
        totalPrice = MyToolsUtil.ddadd(totalPrice,otherServicePrice);//加选择的服务费用
        serviceMoney.setText("+ "+MyStringUtil.getScooterCarShowPrice(otherServicePrice));
        // The coupon row shows the discount only when it is positive; otherwise the text is empty
        // and the hint shows.
        couponChoose.setText(couponPrice>0 ? "" + MyStringUtil.getPoint(couponPrice,"0") : "");
        couponMoney.setText("- "+MyStringUtil.getScooterCarShowPrice(couponPrice));
        // This local cardPrice shadows the field: getCardUsedPrice reads the field (the card's
        // face value) and the local holds the capped amount used below. Example: total 340, coupon
        // 50, leaves 290; a card of 400 applies 290, a card of 100 applies 100.
        double cardPrice = getCardUsedPrice(Math.max(0, MyToolsUtil.ddsub(totalPrice, couponPrice)));//实际使用包吃卡的价格
        // If the coupon already covers the total, the amount left is taken as zero.
        // getCardUsedPrice then returns zero, and the card choice is dropped here, so picking a
        // coupon later can silently remove a chosen card.
        if(cardPrice>0){
            cardChoose.setText("" + MyStringUtil.getPoint(cardPrice,"0"));
        }else{
            cardChoose.setText("");
            cardId = "";
            this.cardPrice = 0;
        }
        cardMoney.setText("- "+MyStringUtil.getScooterCarShowPrice(cardPrice));
        // Pay amount is total minus coupon minus applied card, clamped at 0. Example: 340 - (50 +
        // 100) = 190; with a card of 400 it is 340 - (50 + 290) = 0.
        double costPrice = MyToolsUtil.ddsub(totalPrice,MyToolsUtil.ddadd(couponPrice,cardPrice));
        costPrice = costPrice<0 ? 0 : costPrice;
        cost = MyStringUtil.getPoint(costPrice,"0");
        payMoney.setText("合计："+"¥"+cost);
    }

    /*
     * 获得包吃卡使用的金额
     * */
    private double getCardUsedPrice(double price){
        // Returns the smaller of the card's face value and the amount still owed; a face value of
        // 0 returns 0, which makes setPriceView clear the card choice.
        if(MyToolsUtil.ddsub(cardPrice,price)>0){
            return price;
        }
        return cardPrice;
    }

    //获取选中附加服务的id
    private String getOtherServiceId(){
        // Returns "" when the car has no service list or none are checked, which createOrder takes
        // as no services.
        String otherServiceIds = "";
        if(scooterCarBean.getEnjoyServiceList() == null){
            return otherServiceIds;
        }
        for (int i = 0; i < scooterCarBean.getEnjoyServiceList().size(); i++) {
            if(scooterCarBean.getEnjoyServiceList().get(i).isChecked()){
                otherServiceIds +=scooterCarBean.getEnjoyServiceList().get(i).getId() + ",";
            }
        }
        if(!MyStringUtil.isEmpty(otherServiceIds)){
            // Drops the trailing comma. Example: checked ids 3 and 7 give "3,7," then "3,7".
            otherServiceIds = otherServiceIds.substring(0,otherServiceIds.length()-1);
        }
        // Caches the result in the field that createOrder sends.
        otherServiceId = otherServiceIds;
        return otherServiceIds;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is read only for request code 2 with result code 2; the pickup shop and
        // prices are left unchanged.
        if(requestCode == 2 && resultCode==2){
            //还车门店
            sendCarShopErpKey = data.getStringExtra("shopErpkey");
            sendCarShop.setText(data.getStringExtra("shopName"));
        }
    }

    @Override
    public void onGetCouponListSuccess(Object data) {
        JSONObject jsonObject = (JSONObject)data;
        try {
            // Parses the "coupons" array with the helper's mode argument 3; a missing array throws
            // and is caught, showing nothing.
            List<CouponBean> couponBeans = MyJsonUtils.getCouponList(jsonObject.getJSONArray("coupons"), 3);
            if(couponBeans.size()>0){
                ScooterCarCouponChooseView selectedCouponView = new ScooterCarCouponChooseView(ScooterCarDetailActivity.this,couponBeans);
                selectedCouponView.setListener(new ScooterCarCouponChooseView.OnItemClickListener() {
                    @Override
                    public void onItemClick(String couponName, double couponPrice, String couponId) {
                        // A new coupon replaces the old one; setPriceView then caps the card
                        // against what is left after the new discount before the chooser is
                        // closed.
                        ScooterCarDetailActivity.this.couponId = couponId;
                        ScooterCarDetailActivity.this.couponPrice = couponPrice;
                        setPriceView();
                        selectedCouponView.dismiss();
                    }
                });
            }else{
                ToastUtils.showToast("暂无可用优惠券");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCouponListError(Throwable throwable) {

    }

    /*
    * 设置界面内容
    * */
    private void setView(){
        // Sets layout sizes, colours and fixed texts once; prices that change with choices are
        // written by setPriceView, not here.
        ScreenSizeUtil.configView(carInfoView,this,null,new int[]{30,56,30,56});
        carInfoView.setBackgroundColor(getResources().getColor(R.color.text_color_ffffff));
        ViewInitUtil.initScooterCarInfoView(this,carPic,carInfo,carDesc);
        ImageLoaderUtils.displayImage(scooterCarBean.getCarImg(),carPic);
        carInfo.setText(scooterCarBean.getBrand() + " "+scooterCarBean.getSeries());
        carDesc.setText(scooterCarBean.getCarDescription());

        ScreenSizeUtil.configViewAuto(startDate,this,new int[]{30,54,50,30},null);
        startDate.setView(HavePicTextView.PicType.Left,14,14,32, R.color.text_color_4D4D4D);
        startDate.setImageResource(R.drawable.black_dot_icon);
        startDate.setText(MyDateUtil.getShowDay(startTime,"yyyy-MM-dd HH:mm"));
        ScreenSizeUtil.textBold(startDate.getTextView());
        startDate.getTextView().setSingleLine(false);
        ScreenSizeUtil.configViewAuto(startWeek,this,new int[]{54,0,50,0},null,28, R.color.color_808080);
        startWeek.setText(MyDateUtil.getShowWeekAndHour(startTime,"yyyy-MM-dd HH:mm"));
        ScreenSizeUtil.setLetterSpacingNull(startWeek);
        ScreenSizeUtil.configViewAuto(takeCarType,this,new int[]{30,54,50,30},null,34, R.color.text_color_4D4D4D);
        ScreenSizeUtil.textBold(takeCarType);
        takeCarType.setText("到店取车");
        ScreenSizeUtil.setLetterSpacingNull(takeCarType);
        ScreenSizeUtil.configViewAuto(takeCarShop,this,new int[]{30,0,50,0},null,28, R.color.color_808080);
        takeCarShop.setText(scooterCarBean.getShopName());
        ScreenSizeUtil.setLetterSpacingNull(takeCarShop);
        ScreenSizeUtil.configViewAuto(endDate,this,new int[]{30,54,50,30},null);
        endDate.setView(HavePicTextView.PicType.Left,14,14,32, R.color.text_color_4D4D4D);
        endDate.setImageResource(R.drawable.blue_dot_icon);
        endDate.setText(MyDateUtil.getShowDay(endTime,"yyyy-MM-dd HH:mm"));
        ScreenSizeUtil.textBold(endDate.getTextView());
        endDate.getTextView().setSingleLine(false);
        ScreenSizeUtil.configViewAuto(endWeek,this,new int[]{54,0,50,54},null,28, R.color.color_808080);
        endWeek.setText(MyDateUtil.getShowWeekAndHour(endTime,"yyyy-MM-dd HH:mm"));
        ScreenSizeUtil.setLetterSpacingNull(endWeek);
        ScreenSizeUtil.configViewAuto(sendCarType,this,new int[]{30,54,50,30},null,34, R.color.text_color_4D4D4D);
        ScreenSizeUtil.textBold(sendCarType);
        sendCarType.setText("到店还车");
        ScreenSizeUtil.setLetterSpacingNull(sendCarType);
        ScreenSizeUtil.configViewAuto(sendCarShop,this,new int[]{30,0,50,54},null,28, R.color.color_808080);
        sendCarShop.setText(scooterCarBean.getShopName());
        ScreenSizeUtil.setLetterSpacingNull(sendCarShop);
        ScreenSizeUtil.configViewAuto(sendCarShopPic,this,15,30,new int[]{0,0,30,0},null,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
        sendCarShopPic.setImageResource(R.mipmap.icon_right_gray);
        sendCarShopPic.setScaleType(ImageView.ScaleType.FIT_XY);
        sendCarShopPic.setVisibility(View.GONE);



        ViewInitUtil.initScooterCarTitleView(this,defaultPriceTitle);
        defaultPriceTitle.setText("基本费用");
        ScreenSizeUtil.configView(defaultPriceLayout,this,null,new int[]{30,30,30,0});
        defaultPriceLayout.setBackgroundColor(getResources().getColor(R.color.text_color_ffffff));
        ViewInitUtil.initScooterCarItemTitleView(this,priceTitle,getString(R.string.scooter_basic_price_name));
        ViewInitUtil.initScooterCarItemContentView(this,price);
        String carPrice = MyStringUtil.getScooterCarShowPrice(scooterCarBean.getPrice(), day, MyToolsUtil.ddmul(scooterCarBean.getPrice(), day).doubleValue());
        // Colours the part before the "¥" sign gray, from index 0 up to the sign's position.
        price.setText(MyStringUtil.changeColorInDifferentPos(carPrice, R.color.color_808080, new int[]{0}, new int[]{carPrice.indexOf("¥")}));

        ScreenSizeUtil.configViewAuto(insurancePriceTitle,this,new int[]{10,30,0,30},null);
        insurancePriceTitle.setView(HavePicTextView.PicType.Right,30,30,30, R.color.text_color_4D4D4D);
        insurancePriceTitle.setImageResource(R.drawable.help_icon);
        insurancePriceTitle.setText(getString(R.string.scooter_insurance_price_name));//保险费用
        ViewInitUtil.initScooterCarItemContentView(this,insurancePrice);
        String carInsurancePrice = MyStringUtil.getScooterCarShowPrice(scooterCarBean.getInsurancePrice(), day, MyToolsUtil.ddmul(scooterCarBean.getInsurancePrice(), day).doubleValue());
        insurancePrice.setText(MyStringUtil.changeColorInDifferentPos(carInsurancePrice, R.color.color_808080, new int[]{0}, new int[]{carInsurancePrice.indexOf("¥")}));

        ScreenSizeUtil.configViewAuto(servicePriceTitle,this,new int[]{10,30,0,30},null);
        servicePriceTitle.setView(HavePicTextView.PicType.Right,30,30,30, R.color.text_color_4D4D4D);
        servicePriceTitle.setImageResource(R.drawable.help_icon);
        servicePriceTitle.setText(getString(R.string.scooter_basic_service_name));
        ViewInitUtil.initScooterCarItemContentView(this,servicePrice);
        String carServicePrice = MyStringUtil.getScooterCarShowPrice(scooterCarBean.getServicePrice(), day, MyToolsUtil.ddmul(scooterCarBean.getServicePrice(), day).doubleValue());
        servicePrice.setText(MyStringUtil.changeColorInDifferentPos(carServicePrice, R.color.color_808080, new int[]{0}, new int[]{carServicePrice.indexOf("¥")}));

        ScreenSizeUtil.configViewAuto(otherPriceTitle,this,new int[]{10,30,0,30},null);
        otherPriceTitle.setView(HavePicTextView.PicType.Right,30,30,30, R.color.text_color_4D4D4D);
        otherPriceTitle.setImageResource(R.drawable.help_icon);
        otherPriceTitle.setText(getString(R.string.scooter_tidy_price_name));
        ViewInitUtil.initScooterCarItemContentView(this,otherPrice);
        // The preparation fee is shown once, without the day factor, in line with setPriceView.
        otherPrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarBean.getPreparationPrice()));

        ViewInitUtil.initScooterCarItemTitleView(this,couponTitle,getString(R.string.scooter_coupon_name));
        ScreenSizeUtil.configView(couponChoose,this,new int[]{0,30,0,30},null);
        couponChoose.setView(HavePicTextView.PicType.Right,30,30,30, R.color.text_color_4D4D4D);
        couponChoose.setImageResource(R.mipmap.icon_right_gray);
        couponChoose.getTextView().setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        // The hint shows whenever setPriceView writes an empty text, meaning no coupon is applied.
        couponChoose.getTextView().setHint("请选择"+getString(R.string.scooter_coupon_name));
        couponChoose.setGravity(Gravity.RIGHT);
        ScreenSizeUtil.textBold(couponChoose.getTextView());

        ViewInitUtil.initScooterCarItemTitleView(this,cardTitle,getString(R.string.scooter_card_name));
        ScreenSizeUtil.configView(cardChoose,this,new int[]{0,30,0,30},null);
        cardChoose.setView(HavePicTextView.PicType.Right,30,30,30, R.color.text_color_4D4D4D);
        cardChoose.setImageResource(R.mipmap.icon_right_gray);
        cardChoose.getTextView().setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        cardChoose.getTextView().setHint("请选择"+getString(R.string.scooter_card_name));
        cardChoose.setGravity(Gravity.RIGHT);
        ScreenSizeUtil.textBold(cardChoose.getTextView());

        ViewInitUtil.initScooterCarTitleView(this,otherServiceTitle);
        otherServiceTitle.setText(getString(R.string.scooter_service_name));
        ScreenSizeUtil.configViewAuto(serviceRecyclerView,this,null,new int[]{40,0,30,0},new int[]{RelativeLayout.CENTER_IN_PARENT});
        serviceRecyclerView.setBackgroundColor(getResources().getColor(R.color.text_color_ffffff));

        ViewInitUtil.initScooterCarTitleView(this,amountTitle);
        amountTitle.setText("基本费用合计");
        ScreenSizeUtil.configView(amountLayout,this,null,new int[]{30,30,30,30});
        amountLayout.setBackgroundColor(getResources().getColor(R.color.text_color_ffffff));
        ViewInitUtil.initScooterCarItemTitleView(this,totalTitle,"基本费用合计");
        // Fixed base total: rent, service and insurance times day, plus preparation; unlike
        // totalPrice it leaves out extra services and is computed only once.
        total.setText(MyStringUtil.getScooterCarShowPrice(MyToolsUtil.ddadd(MyToolsUtil.ddadd(MyToolsUtil.ddmul(scooterCarBean.getPrice(),day),MyToolsUtil.ddmul(scooterCarBean.getServicePrice(),day)),MyToolsUtil.ddadd(MyToolsUtil.ddmul(scooterCarBean.getInsurancePrice(),day),scooterCarBean.getPreparationPrice()))));
        ViewInitUtil.initScooterCarItemContentView(this,total);
        total.setTextColor(getResources().getColor(R.color.default_theme_color));
        total.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeUtil.getUiScale(this)*44);

        ScreenSizeUtil.configViewAuto(couponMoneyTitle,this,new int[]{10,30,0,10},null,24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(couponMoneyTitle);
        couponMoneyTitle.setText(getString(R.string.scooter_coupon_name)+"金额");
        ScreenSizeUtil.configView(couponMoney,this,new int[]{10,30,0,10},null,24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(couponMoney);
        couponMoney.setGravity(Gravity.RIGHT);
        ScreenSizeUtil.configViewAuto(cardMoneyTitle,this,new int[]{10,10,0,10},null,24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(cardMoneyTitle);
        cardMoneyTitle.setText(getString(R.string.scooter_card_name)+"金额");
        ScreenSizeUtil.configView(cardMoney,this,new int[]{10,10,0,10},null,24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(cardMoney);
        cardMoney.setGravity(Gravity.RIGHT);
        ScreenSizeUtil.configViewAuto(serviceMoneyTitle,this,new int[]{10,10,0,30},null,24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(serviceMoneyTitle);
        serviceMoneyTitle.setText(getString(R.string.scooter_service_name)+"金额");
        ScreenSizeUtil.configView(serviceMoney,this,new int[]{10,10,0,30},null,24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(serviceMoney);
        serviceMoney.setGravity(Gravity.RIGHT);

        ViewInitUtil.initScooterCarItemTitleView(this,invoiceTitle,"开具发票");
        ViewInitUtil.initScooterCarItemContentView(this,invoice);
        invoice.setText("还车后可开具发票");
        invoice.setTextColor(getResources().getColor(R.color.text_color_888888));

        ScreenSizeUtil.configView(promptTitle,this,null,new int[]{40,44,0,0},26, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(promptTitle);
        ScreenSizeUtil.textBold(promptTitle);
        promptTitle.setGravity(Gravity.LEFT);
        // Kept hidden until processLogic's reply fills it.
        promptTitle.setVisibility(View.GONE);
        promptTitle.setBackgroundColor(getResources().getColor(R.color.bg_color_FFFFFF));
        ScreenSizeUtil.configView(promptView,this,null,new int[]{40,24,0,10},26, R.color.color_808080);
        ScreenSizeUtil.setLetterSpacingNull(promptView);
        promptView.setSingleLine(false);
        promptView.setGravity(Gravity.LEFT);
        promptView.setBackgroundColor(getResources().getColor(R.color.bg_color_FFFFFF));
        promptView.setVisibility(View.GONE);

        ScreenSizeUtil.configViewAuto(agreeBtn,this,null,new int[]{30,20,0,20});
        agreeBtn.setView(HavePicTextView.PicType.Left,38,38,26, R.color.color_808080);
        agreeBtn.setText("已仔细阅读并同意");
        // Starts unchecked; only the contract popup's confirm button switches it to the checked
        // icon.
        agreeBtn.setImageResource(R.drawable.uncheck_gray);
        ScreenSizeUtil.configViewAuto(agreement,this,null,new int[]{0,20,0,20},26, R.color.default_theme_color);
        agreement.setText("<售后代步车服务细则>");

        // Pay text sits at the left, vertically centred, to the left of the submit button, so it
        // cannot run under the button.
        ScreenSizeUtil.configViewAuto(payMoney,this,new int[]{30,0,0,0},null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.CENTER_VERTICAL,RelativeLayout.LEFT_OF},new int[]{RelativeLayout.TRUE,RelativeLayout.TRUE, R.id.submit_btn},32, R.color.color_ed2100);
        payMoney.setGravity(Gravity.LEFT|Gravity.CENTER);
        ScreenSizeUtil.setLetterSpacingNull(payMoney);
        ScreenSizeUtil.configViewAuto(submitBtn,this,null,new int[]{50,30,50,30},new int[]{RelativeLayout.ALIGN_PARENT_RIGHT},new int[]{RelativeLayout.TRUE},32, R.color.text_color_ffffff);
        submitBtn.setBackgroundColor(getResources().getColor(R.color.default_button_color));
        submitBtn.setText("确认下单");
    }
}
