/*
 * Shows one scooter rental order and offers the actions its status allows. bindViews reads the
 * order id from the launching intent, looks up the card-discount views that ButterKnife does not
 * bind, and applies the static styling. Every onResume then asks the presenter for the order
 * again. The presenter answers through onGetRentalCarOrderInfoSuccess, which parses the JSON into
 * scooterCarOrderBean, fills the car, shop and date views, builds the price block, and adds the
 * delay, overdue and refund blocks when present. Button handlers read that cached bean, and the
 * cancel and return-car replies close the page when the server reports status 200.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarDelayBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarOrderBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarOverdueBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.servicescooter.ScooterCarOrderInfoPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.servicescooter.ScooterCarServiceQuickAdapter;
import com.velsabex.qichetong.ui.homepage.view.servicescooter.DelayShopChooseDialog;
import com.velsabex.qichetong.ui.homepage.view.servicescooter.ScooterCarDateView;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.view.homepage.servicescooter.ScooterCarOrderInfoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP view for the order detail page. The presenter makes the network calls and reports back
 * through the ScooterCarOrderInfoView callbacks at the bottom of the class. Each request passes
 * this activity as the context and a JSON string as the body.
 */
public class ScooterCarOrderInfoActivity extends BaseMvpActivity<ScooterCarOrderInfoPresenter> implements ScooterCarOrderInfoView {

    // region 普通变量

    private String orderId; // 订单編號
    /**
     * Hour-precision pattern used only to turn the order's start and end times into strings, which
     * MyDateUtil then parses back into day and week-hour labels. Minutes are dropped along the
     * way.
     */
    private final String timePattern = "yyyy-MM-dd HH";
    /**
     * Return shop key sent as returnShopErpkey by returnCar. Every order load resets it from the
     * order's stored return shop. The shop-choice dialog in getShopList overwrites it when the
     * user picks a shop.
     */
    private String returnShopErpKey;
    private String selectCarErpKey;
    /**
     * Stays null until the first successful load. The click handlers, showBtn and returnCar all
     * dereference it, so they depend on onGetRentalCarOrderInfoSuccess having run.
     */
    private ScooterCarOrderBean scooterCarOrderBean;

    // endregion

    // region 控件变量

    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.car_info_view)
    LinearLayout carInfoView;
    @BindView(R.id.car_pic)
    ImageView carPic;
    @BindView(R.id.car_info)
    TextView carInfo;
    @BindView(R.id.car_desc)
    TextView carDesc;
    @BindView(R.id.date_view)
    ScooterCarDateView dateView;
    // 取车门店
    @BindView(R.id.take_car_shop_title)
    HavePicTextView takeCarShopTitle;
    @BindView(R.id.take_car_shop)
    TextView takeCarShop;
    @BindView(R.id.take_car_shop_address)
    TextView takeCarShopAddress;
    // 还车门店
    @BindView(R.id.send_car_shop_title)
    HavePicTextView sendCarShopTitle;
    @BindView(R.id.send_car_shop)
    TextView sendCarShop;
    @BindView(R.id.send_car_shop_address)
    TextView sendCarShopAddress;
    // 订单价格
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.basic_price_title)
    HavePicTextView basicPriceTitle;
    @BindView(R.id.rent_price_title)
    TextView rentPriceTitle;
    @BindView(R.id.rent_price)
    TextView rentPrice;
    @BindView(R.id.insurance_price_title)
    TextView insurancePriceTitle;
    @BindView(R.id.insurance_price)
    TextView insurancePrice;
    @BindView(R.id.service_price_title)
    TextView servicePriceTitle;
    @BindView(R.id.service_price)
    TextView servicePrice;
    @BindView(R.id.tidy_price_title)
    TextView tidyPriceTitle;
    @BindView(R.id.tidy_price)
    TextView tidyPrice;
    @BindView(R.id.others_price_title)
    TextView othersPriceTitle;
    @BindView(R.id.others_price)
    TextView othersPrice;
    @BindView(R.id.service_recycler_view)
    RecyclerView serviceRecyclerView;
    @BindView(R.id.discounts_layout)
    LinearLayout discountsLayout;
    @BindView(R.id.coupon_price_title)
    HavePicTextView couponPriceTitle;
    @BindView(R.id.coupon_price)
    TextView couponPrice;
    private LinearLayout cardDiscountsLayout;
    private HavePicTextView cardPriceTitle;
    private TextView cardPrice;
    @BindView(R.id.count_title)
    TextView countTitle;
    @BindView(R.id.count_price)
    TextView countPrice;
    // 逾期明细
    @BindView(R.id.overdue_layout)
    LinearLayout overdueLayout;
    @BindView(R.id.overdue_title)
    HavePicTextView overdueTitle;
    @BindView(R.id.overdue_days_title)
    TextView overdueDaysTitle;
    @BindView(R.id.overdue_days)
    TextView overdueDays;
    @BindView(R.id.overdue_rent_price_title)
    TextView overdueRentPriceTitle;
    @BindView(R.id.overdue_rent_price)
    TextView overdueRentPrice;
    @BindView(R.id.overdue_insurance_price_title)
    TextView overdueInsurancePriceTitle;
    @BindView(R.id.overdue_insurance_price)
    TextView overdueInsurancePrice;
    @BindView(R.id.overdue_service_price_title)
    TextView overdueServicePriceTitle;
    @BindView(R.id.overdue_service_price)
    TextView overdueServicePrice;
    @BindView(R.id.overdue_count_title)
    TextView overdueCountTitle;
    @BindView(R.id.overdue_count_price)
    TextView overdueCountPrice;
    // 延期明细
    @BindView(R.id.delay_layout)
    LinearLayout delayLayout;
    @BindView(R.id.delay_title)
    HavePicTextView delayTitle;
    @BindView(R.id.delay_days_title)
    TextView delayDaysTitle;
    @BindView(R.id.delay_days)
    TextView delayDays;
    @BindView(R.id.delay_rent_price_title)
    TextView delayRentPriceTitle;
    @BindView(R.id.delay_rent_price)
    TextView delayRentPrice;
    @BindView(R.id.delay_insurance_price_title)
    TextView delayInsurancePriceTitle;
    @BindView(R.id.delay_insurance_price)
    TextView delayInsurancePrice;
    @BindView(R.id.delay_service_price_title)
    TextView delayServicePriceTitle;
    @BindView(R.id.delay_service_price)
    TextView delayServicePrice;
    @BindView(R.id.delay_others_price_title)
    TextView delayOthersPriceTitle;
    @BindView(R.id.delay_service_recycler_view)
    RecyclerView delayServiceRecyclerView;
    @BindView(R.id.delay_discounts_layout)
    LinearLayout delayDiscountsLayout;
    @BindView(R.id.delay_coupon_price_title)
    HavePicTextView delayCouponPriceTitle;
    @BindView(R.id.delay_coupon_price)
    TextView delayCouponPrice;
    /**
     * Assigned by hand in bindViews, like the card-discount views of the base price block.
     * setDelayView needs them to be non-null.
     */
    private LinearLayout delayCardDiscountsLayout;
    private HavePicTextView delayCardPriceTitle;
    private TextView delayCardPrice;
    @BindView(R.id.delay_count_title)
    TextView delayCountTitle;
    @BindView(R.id.delay_count_price)
    TextView delayCountPrice;
    // 提前还车明细
    @BindView(R.id.advance_layout)
    LinearLayout advanceLayout;
    @BindView(R.id.advance_title)
    HavePicTextView advanceTitle;
    @BindView(R.id.advance_days_title)
    TextView advanceDaysTitle;
    @BindView(R.id.advance_days)
    TextView advanceDays;
    @BindView(R.id.advance_rent_price_title)
    TextView advanceRentPriceTitle;
    @BindView(R.id.advance_rent_price)
    TextView advanceRentPrice;
    // 底部按钮
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.delay_btn)
    TextView delayBtn;
    @BindView(R.id.return_car_btn)
    TextView returnCarBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;

    // endregion

    @Override
    protected ScooterCarOrderInfoPresenter createPresenter() {
        // Passes this activity as the presenter's view. getOrderInfo, the cancel dialog and
        // returnCar call this again whenever the presenter or its view reference is null.
        return new ScooterCarOrderInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Binding must follow setContentView, because ButterKnife resolves the @BindView fields
        // from the inflated layout.
        setContentView(R.layout.activity_scooter_order_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        // initTitleBar must run before commonTitle is used, because the title view comes from the
        // base class setup.
        initTitleBar();
        commonTitle.setText("订单详情");
        // The id is null if the launching intent did not supply "orderId". It is sent unchanged as
        // orderErpkey in every load request.
        orderId = getIntent().getStringExtra("orderId");

        // These lookups rely on the layout already being set by loadViewLayout.
        cardDiscountsLayout = (LinearLayout) get(R.id.card_discounts_layout);
        cardPriceTitle = (HavePicTextView) get(R.id.card_price_title);
        cardPrice = (TextView) get(R.id.card_price);
        delayCardDiscountsLayout = (LinearLayout) get(R.id.delay_card_discounts_layout);
        delayCardPriceTitle = (HavePicTextView) get(R.id.delay_card_price_title);
        delayCardPrice = (TextView) get(R.id.delay_card_price);

        // Applies only data-independent styling. Order data is filled in later, when the load
        // callback arrives.
        setView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the page reflects changes made on the payment or delay
        // screens. Each reload runs the full population in onGetRentalCarOrderInfoSuccess again.
        getOrderInfo();
    }

    private void getOrderInfo() {
        // Recreates the presenter if it, or its link back to this view, was cleared. The same
        // guard appears before every presenter call in this class.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderErpkey", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends {"orderErpkey": orderId}. The reply arrives at onGetRentalCarOrderInfoSuccess or
        // at onGetRentalCarOrderInfoError.
        mvpPresenter.getOrderInfo(this, jsonObject.toString());
    }

    @OnClick({R.id.cancel_btn, R.id.finish_btn, R.id.pay_btn, R.id.return_car_btn,R.id.delay_btn})
    public void onClick(View view) {
        // Actions run only when ViewInitUtil.isFastClick returns true. The analytics call after
        // the switch runs for every click either way.
        if (ViewInitUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.pay_btn: // 立即支付
                    Intent payIntent = new Intent(this, OrderPayActivity.class);
                    // Uses the order key from the loaded bean rather than the intent's orderId.
                    payIntent.putExtra("orderId", scooterCarOrderBean.getErpKey());
                    // Status "6" is the overdue state, and it pays the overdue charge:
                    // orderFromType "5", with date and amount taken from the overdue bean, which
                    // must be present in this status. Every other status pays the base order with
                    // type "3". The overdue cost is turned into text by concatenation. The order's
                    // own cost is passed as is, because it is already a String, which
                    // setBasicPriceView parses with Double.parseDouble.
                    switch (scooterCarOrderBean.getStatus()) {
                        case "6":
                            payIntent.putExtra("orderFromType", "5");
                            payIntent.putExtra("subject", "代步车-逾期下单");
                            payIntent.putExtra("body", "代步车-逾期费用");
                            payIntent.putExtra("orderDate", MyDateUtil.dateToString(scooterCarOrderBean.getScooterCarOverdueBean().getCreatetime(), "yyyy-MM-dd HH:mm"));
                            payIntent.putExtra("orderPrice", "" + scooterCarOrderBean.getScooterCarOverdueBean().getCost());
                            break;
                        default:
                            payIntent.putExtra("orderFromType", "3");
                            payIntent.putExtra("subject", "代步车下单");
                            payIntent.putExtra("body", "代步车费用");
                            payIntent.putExtra("orderDate", MyDateUtil.dateToString(scooterCarOrderBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
                            payIntent.putExtra("orderPrice", scooterCarOrderBean.getCost());
                            break;
                    }
                    startActivity(payIntent);
                    break;
                case R.id.cancel_btn: // 取消订单
                    // Only the confirm button sends a request. It posts {"erpkey": order key} to
                    // cancelRentalCarOrder, and onCancelRentalCarOrderSuccess handles the reply.
                    ViewUtils.showDialog(this, "取消订单", "确认", "取消", "你确定要取消订单？", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                                mvpPresenter = createPresenter();
                            }
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("erpkey", scooterCarOrderBean.getErpKey());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mvpPresenter.cancelRentalCarOrder(ScooterCarOrderInfoActivity.this, jsonObject.toString());
                            // The dialog is dismissed first, then the analytics helper records
                            // which button closed it.
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    break;
                case R.id.delay_btn: // 申请延期
                    // endTime is a string of epoch seconds, converted to milliseconds before
                    // MyDateUtil.isLater is called. For example, "3600" becomes 3600000. A
                    // non-numeric value throws NumberFormatException here. showBtn uses the same
                    // check to decide whether the delay button is visible at all.
                    if (MyDateUtil.isLater(Long.parseLong(scooterCarOrderBean.getEndTime()) * 1000L)) {
                        // DelayActivity receives the current end time, the order key, the car bean
                        // and the car key, so it can price an extension of this same order.
                        Intent intent = new Intent(this, DelayActivity.class);
                        intent.putExtra("endTime", scooterCarOrderBean.getEndTime());
                        intent.putExtra("orderId", scooterCarOrderBean.getErpKey());
                        intent.putExtra("scooterCarBean", scooterCarOrderBean.getScooterCarBean());
                        intent.putExtra("carErpKey", scooterCarOrderBean.getSelectCarErpKey());
                        startActivity(intent);
                    } else {
                        // Shown when the end time is no longer in the future, meaning the delay
                        // can no longer be requested.
                        ToastUtils.showToast("订单已逾期不能延时还车");
                    }
                    break;
                case R.id.return_car_btn: // 立即還車
                    // Confirming submits the return with whatever returnShopErpKey holds. That is
                    // the order's stored return shop, unless the shop-choice dialog changed it.
                    ViewUtils.showDialog(this, "立即还车", "确认还车", "取消", "确认车辆已经交接完成？", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            returnCar();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
        // Records every click in analytics, including clicks that isFastClick filtered out.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 显示可以还车的门店
     */
    private void getShopList() {
        // Lists shops near the stored default city's coordinates. It fetches a single page of at
        // most 100 shops with type 8, then shows a dialog for picking the return shop. Choosing a
        // shop stores its key in returnShopErpKey, the right button submits returnCar, and both
        // the left button and a lookup error do nothing.
        CityBean cityBean = SharedPreferencesUtil.getDefaulCity();
        JSONObject jsonObject = new JSONObject();
        // Declared final so the anonymous callback can append to it. It starts empty on each call.
        final List shopBeanList = new ArrayList<>();
        try {
            jsonObject.put("type", 8);
            jsonObject.put("page", 1);
            jsonObject.put("pageSize", 100);
            jsonObject.put("cLat", cityBean.getLatLng().latitude);
            jsonObject.put("cLng", cityBean.getLatLng().longitude);
            new SendDataHandler(this, jsonObject.toString(), new SendDataHandler.ShopChooseListener() {
                @Override
                public void onShopInfoSuccess(Object shopObj) {
                    final JSONObject jsonObject = (JSONObject) shopObj;
                    // A reply without a "shop" array leaves the list empty, and the dialog is
                    // still shown.
                    if (jsonObject.has("shop")) {
                        shopBeanList.addAll(MyJsonUtils.getShopList(jsonObject.optJSONArray("shop")));
                    }
                    List shopList = shopBeanList;
                    String title = "立即还车";
                    String content = "请确认还车门店";
                    String defaultCheckErpKey = scooterCarOrderBean.getReturnShopName();
                    final DelayShopChooseDialog.OnClickListener listener = new DelayShopChooseDialog.OnClickListener() {

                        @Override
                        public void onShopChoose(String erpKey) {
                            // The pick is only stored here. Nothing is sent until onRightBtn calls
                            // returnCar.
                            returnShopErpKey = erpKey;
                        }

                        @Override
                        public void onRightBtn() {
                            returnCar();
                        }

                        @Override
                        public void onLeftBtn() {

                        }
                    };
                    // The dialog shows itself from its constructor, so no reference is kept.
                    new DelayShopChooseDialog(ScooterCarOrderInfoActivity.this, shopList, title, content, defaultCheckErpKey, listener);
                }

                @Override
                public void onShopInfoError(Throwable obj) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"erpkey": order key, "returnShopErpkey": returnShopErpKey} and submits the return.
     * With org.json, putting a null value removes the key, so if returnShopErpKey is null the
     * field is left out of the request.
     */
    private void returnCar() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("erpkey", scooterCarOrderBean.getErpKey());
            jsonObject.put("returnShopErpkey", returnShopErpKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is handled in commitReturnCarOrderSuccess, which on status 200 moves to the
        // success page.
        mvpPresenter.commitReturnOrder(this, jsonObject.toString());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the dark status-bar style on top of the base class setup.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Hides the whole button bar and every button, then reveals only what the status allows. "0"
     * shows cancel. "1" shows pay and cancel. "3" shows return car, plus delay while the end time
     * is still ahead. "6" shows pay. Any other status leaves the bar hidden. finishBtn is never
     * made visible here. The detail-block methods run after this and may hide return or delay
     * again, so this method must be called before them.
     */
    private void showBtn(String status) {
        btnLayout.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
        payBtn.setVisibility(View.GONE);
        delayBtn.setVisibility(View.GONE);
        returnCarBtn.setVisibility(View.GONE);
        finishBtn.setVisibility(View.GONE);
        // Switching on a null status string throws NullPointerException.
        switch (status) {
            case "0":
                btnLayout.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case "1":
                btnLayout.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case "3":
                btnLayout.setVisibility(View.VISIBLE);
                // Same end-time check as the delay click handler: seconds are converted to
                // milliseconds and compared with now.
                if (MyDateUtil.isLater(Long.parseLong(scooterCarOrderBean.getEndTime()) * 1000L)) {
                    delayBtn.setVisibility(View.VISIBLE);
                } else {
                    delayBtn.setVisibility(View.GONE);
                }
                returnCarBtn.setVisibility(View.VISIBLE);
                break;
            case "6": // 逾期
                btnLayout.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Data-independent styling, run once from bindViews. The int arrays and sizes are passed
     * straight to ScreenSizeUtil and ViewInitUtil, which interpret them.
     */
    private void setView() {
        // region 订单号状态的样式
        ScreenSizeUtil.configView(orderLayout, mContext, null, new int[]{30, 30, 30, 30});
        // The rule arrays pair up by index: ALIGN_PARENT_LEFT and CENTER_VERTICAL take TRUE, and
        // LEFT_OF takes the order_status id. This keeps the order number to the left of the status
        // text in the same row.
        ScreenSizeUtil.configViewAuto(orderNumber, mContext, null, new int[]{0, 0, 0, 20}, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL, RelativeLayout.LEFT_OF}, new int[]{RelativeLayout.TRUE, RelativeLayout.TRUE, R.id.order_status}, 30, R.color.text_color_4D4D4D);
        orderNumber.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        ScreenSizeUtil.setLetterSpacingNull(orderNumber);

        ScreenSizeUtil.configViewAuto(orderStatus, mContext, null, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT}, 30, R.color.text_color_888888);
        // endregion

        // region 车信息view样式

        ScreenSizeUtil.configView(carInfoView, this, null, new int[]{10, 56, 10, 26});
        // onGetRentalCarOrderInfoSuccess applies this same car-info styling again after each load.
        carInfoView.setBackgroundColor(getResources().getColor(R.color.text_color_ffffff));
        ViewInitUtil.initScooterCarInfoView(this, carPic, carInfo, carDesc);

        // endregion

        // region 租借时间view样式

        ScreenSizeUtil.configView(dateView, this, new int[]{30, 0, 30, 0}, new int[]{20, 44, 20, 46});
        // endregion

        // region 取/还门店view样式

        ViewInitUtil.initScooterCarShopView(this, takeCarShopTitle, R.id.take_car_shop_title, takeCarShop, takeCarShopAddress, "取车门店", R.drawable.take_car_shop_icon);
        // Take-car and return-car shop rows share one initializer and differ only in title text
        // and icon.
        ViewInitUtil.initScooterCarShopView(this, sendCarShopTitle, R.id.send_car_shop_title, sendCarShop, sendCarShopAddress, "还车门店", R.drawable.return_car_shop_icon);
        // endregion

        // region 底部按钮
        getBtnView(delayBtn, "申请延期");
        getBtnView(payBtn, "立即支付");
        getBtnView(cancelBtn, "取消订单");
        cancelBtn.setBackground(getResources().getDrawable(R.drawable.bg_color_ffffff_line_default_secondary_button_round));
        cancelBtn.setTextColor(getResources().getColor(R.color.default_secondary_button_color));
        getBtnView(returnCarBtn, "立即还车");
        getBtnView(finishBtn, "确认还车");

        // endregion


    }

    /**
     * Fills the base price block from the order. Rent, insurance and service fee rows each show
     * unit price, day count and total through MyStringUtil.getScooterCarShowPrice. The unit prices
     * are Strings parsed with Double.parseDouble, which throws if one is missing or not numeric.
     * Ends by calling showBtn with the order status.
     */
    private void setBasicPriceView(ScooterCarOrderBean scooterCarOrderBean) {
        // 基本的布局样式
        ScreenSizeUtil.configView(priceLayout, this, null, new int[]{30, 0, 30, 0});
        ViewInitUtil.initScooterCarTitleView(this, basicPriceTitle);
        basicPriceTitle.setText("订单明细");

        // 租金
        ViewInitUtil.initScooterCarItemTitleView(this, rentPriceTitle, getString(R.string.scooter_basic_price_name));
        ViewInitUtil.initScooterCarItemContentView(this, rentPrice);
        rentPrice.setText(MyStringUtil.getScooterCarShowPrice(Double.parseDouble(scooterCarOrderBean.getRentalPrice()), scooterCarOrderBean.getDays(), scooterCarOrderBean.getRentalCost()));

        // 保险
        ViewInitUtil.initScooterCarItemTitleView(this, insurancePriceTitle, getString(R.string.scooter_insurance_price_name));
        ViewInitUtil.initScooterCarItemContentView(this, insurancePrice);
        insurancePrice.setText(MyStringUtil.getScooterCarShowPrice(Double.parseDouble(scooterCarOrderBean.getPremiumPrice()), scooterCarOrderBean.getDays(), scooterCarOrderBean.getPremiumCost()));

        // 服务费
        ViewInitUtil.initScooterCarItemTitleView(this, servicePriceTitle, getString(R.string.scooter_basic_service_name));
        ViewInitUtil.initScooterCarItemContentView(this, servicePrice);
        servicePrice.setText(MyStringUtil.getScooterCarShowPrice(Double.parseDouble(scooterCarOrderBean.getBasicServicePrice()), scooterCarOrderBean.getDays(), scooterCarOrderBean.getBasicServiceCost()));

        // 整备费
        ViewInitUtil.initScooterCarItemTitleView(this, tidyPriceTitle, getString(R.string.scooter_tidy_price_name));
        ViewInitUtil.initScooterCarItemContentView(this, tidyPrice);
        // The preparation fee has no per-day part, so the single-amount overload is used.
        tidyPrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarOrderBean.getPreparationCost()));

        // 其他费用
        ViewInitUtil.initScooterCarItemTitleView(this, othersPriceTitle, "其他费用");
        ViewInitUtil.initScooterCarItemContentView(this, othersPrice);
        // The value column of the "other fees" row stays hidden. Only its title and the service
        // list below it can show.
        othersPrice.setVisibility(View.GONE);

        // 有增值服务或折扣时才显示其他费用标题
        if (scooterCarOrderBean.getEnjoyServiceList().size() > 0 || scooterCarOrderBean.getDiscount() > 0) {
            othersPriceTitle.setVisibility(View.VISIBLE);
        } else {
            othersPriceTitle.setVisibility(View.GONE);
        }
        serviceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the order's service list together with its day count.
        ScooterCarServiceQuickAdapter adapter = new ScooterCarServiceQuickAdapter(scooterCarOrderBean.getEnjoyServiceList(), scooterCarOrderBean.getDays());
        serviceRecyclerView.setAdapter(adapter);

        // 优惠券
        if (scooterCarOrderBean.getDiscount() > 0) {
            discountsLayout.setVisibility(View.VISIBLE);
            ScreenSizeUtil.configViewAuto(couponPriceTitle, mContext, new int[]{10, 0, 0, 15}, null);
            couponPriceTitle.setView(HavePicTextView.PicType.Left, 5, 5, 24, R.color.text_color_888888);
            couponPriceTitle.setText(getString(R.string.scooter_coupon_name) + "金额");
            couponPriceTitle.setImageResource(R.drawable.color_888888_point_bg);
            couponPriceTitle.getImageView().setVisibility(View.VISIBLE);
            ScreenSizeUtil.configView(couponPrice, this, new int[]{10, 0, 0, 15}, null, 24, R.color.text_color_888888);
            ScreenSizeUtil.setLetterSpacingNull(couponPrice);
            couponPrice.setGravity(Gravity.RIGHT);
            // The "- " prefix marks the amount as a deduction from the total.
            couponPrice.setText("- " + MyStringUtil.getScooterCarShowPrice(scooterCarOrderBean.getCouponCost()));
        } else {
            discountsLayout.setVisibility(View.GONE);
        }
        // 会员卡折扣
        if (scooterCarOrderBean.getDiscount() > 0) {
            cardDiscountsLayout.setVisibility(View.VISIBLE);
            ScreenSizeUtil.configViewAuto(cardPriceTitle, mContext, new int[]{10, 0, 0, 15}, null);
            cardPriceTitle.setView(HavePicTextView.PicType.Left, 5, 5, 24, R.color.text_color_888888);
            cardPriceTitle.setText(getString(R.string.scooter_card_name) + "金额");
            cardPriceTitle.setImageResource(R.drawable.color_888888_point_bg);
            cardPriceTitle.getImageView().setVisibility(View.VISIBLE);
            ScreenSizeUtil.configView(cardPrice, this, new int[]{10, 0, 0, 15}, null, 24, R.color.text_color_888888);
            ScreenSizeUtil.setLetterSpacingNull(cardPrice);
            cardPrice.setGravity(Gravity.RIGHT);
            cardPrice.setText("- " + MyStringUtil.getScooterCarShowPrice(scooterCarOrderBean.getCardCost()));
        } else {
            cardDiscountsLayout.setVisibility(View.GONE);
        }

        // 合计
        ViewInitUtil.initScooterCarItemTitleView(this, countTitle, "租金合计");
        ViewInitUtil.initScooterCarItemContentView(this, countPrice);
        // The total is parsed from the order's cost String, in the same way as the unit prices
        // above.
        countPrice.setText(MyStringUtil.getScooterCarShowPrice(Double.parseDouble(scooterCarOrderBean.getCost())));

        // Runs last in this block so the status decides the buttons first. The delay, overdue and
        // refund blocks that follow may then hide some of them again.
        showBtn(scooterCarOrderBean.getStatus());
    }


    /**
     * Called only when the order carries a delay bean. It shows the delay block and hides the
     * delay button. Its rows mirror the base block but use the delay bean's prices, with the delay
     * day count as the multiplier.
     */
    private void setDelayView(ScooterCarDelayBean scooterCarDelayBean) {
        delayLayout.setVisibility(View.VISIBLE);
        delayBtn.setVisibility(View.GONE);
        // 基本的布局样式
        ScreenSizeUtil.configView(delayLayout, this, null, new int[]{30, 0, 30, 0});
        ViewInitUtil.initScooterCarTitleView(this, delayTitle);
        delayTitle.setText("延期明细");
        delayTitle.setVisibility(View.VISIBLE);

        //  延期时间
        ViewInitUtil.initScooterCarItemTitleView(this, delayDaysTitle, "延期时间");
        ViewInitUtil.initScooterCarItemContentView(this, delayDays);
        // Reads as "至" plus the new end time plus the day count in brackets. The day count is
        // converted to Double and formatted by MyStringUtil.getPoint with the pattern "0".
        delayDays.setText("至" + MyDateUtil.dateToString(scooterCarDelayBean.getEndtime(), "yyyy-MM-dd HH:mm") + "(" + MyStringUtil.getPoint(Double.valueOf(scooterCarDelayBean.getDelayDays()), "0") + "天)");
        // 基础租金
        ViewInitUtil.initScooterCarItemTitleView(this, delayRentPriceTitle, getString(R.string.scooter_basic_price_name));
        ViewInitUtil.initScooterCarItemContentView(this, delayRentPrice);
        delayRentPrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarDelayBean.getRentalPrice(), scooterCarDelayBean.getDelayDays(), scooterCarDelayBean.getRentalCost()));

        // 保险
        ViewInitUtil.initScooterCarItemTitleView(this, delayInsurancePriceTitle, getString(R.string.scooter_insurance_price_name));
        ViewInitUtil.initScooterCarItemContentView(this, delayInsurancePrice);
        delayInsurancePrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarDelayBean.getPremiumPrice(), scooterCarDelayBean.getDelayDays(), scooterCarDelayBean.getPremiumCost()));

        // 服务费
        ViewInitUtil.initScooterCarItemTitleView(this, delayServicePriceTitle, getString(R.string.scooter_basic_service_name));
        ViewInitUtil.initScooterCarItemContentView(this, delayServicePrice);
        delayServicePrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarDelayBean.getBasicServicePrice(), scooterCarDelayBean.getDelayDays(), scooterCarDelayBean.getBasicServiceCost()));

        // 其他费用
        ViewInitUtil.initScooterCarItemTitleView(this, delayOthersPriceTitle, "其他费用");
        // 有增值服务或折扣时才显示其他费用标题
        if (scooterCarDelayBean.getEnjoyServiceList() != null && scooterCarDelayBean.getEnjoyServiceList().size() > 0 || scooterCarDelayBean.getDiscount() > 0) {
            delayOthersPriceTitle.setVisibility(View.VISIBLE);
        } else {
            delayOthersPriceTitle.setVisibility(View.GONE);
        }
        delayServiceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Uses the delay day count, not the order's days, for the extra services.
        ScooterCarServiceQuickAdapter adapter = new ScooterCarServiceQuickAdapter(scooterCarDelayBean.getEnjoyServiceList(), scooterCarDelayBean.getDelayDays());
        delayServiceRecyclerView.setAdapter(adapter);

        // 优惠券
        if (scooterCarDelayBean.getDiscount() > 0) {
            // Coupon and card rows again share the single getDiscount() > 0 test, here read from
            // the delay bean.
            delayDiscountsLayout.setVisibility(View.VISIBLE);
            ScreenSizeUtil.configViewAuto(delayCouponPriceTitle, mContext, new int[]{10, 0, 0, 15}, null);
            delayCouponPriceTitle.setView(HavePicTextView.PicType.Left, 5, 5, 24, R.color.text_color_888888);
            delayCouponPriceTitle.setText(getString(R.string.scooter_coupon_name) + "金额");
            delayCouponPriceTitle.setImageResource(R.drawable.color_888888_point_bg);
            delayCouponPriceTitle.getImageView().setVisibility(View.VISIBLE);
            ScreenSizeUtil.configView(delayCouponPrice, this, new int[]{10, 0, 0, 15}, null, 24, R.color.text_color_888888);
            ScreenSizeUtil.setLetterSpacingNull(delayCouponPrice);
            delayCouponPrice.setGravity(Gravity.RIGHT);
            delayCouponPrice.setText("- " + MyStringUtil.getScooterCarShowPrice(scooterCarDelayBean.getCouponCost()));
        } else {
            delayDiscountsLayout.setVisibility(View.GONE);
        }

        // 会员卡折扣
        if (scooterCarDelayBean.getDiscount() > 0) {
            delayCardDiscountsLayout.setVisibility(View.VISIBLE);
            ScreenSizeUtil.configViewAuto(delayCardPriceTitle, mContext, new int[]{10, 0, 0, 15}, null);
            delayCardPriceTitle.setView(HavePicTextView.PicType.Left, 5, 5, 24, R.color.text_color_888888);
            delayCardPriceTitle.setText(getString(R.string.scooter_card_name) + "金额");
            delayCardPriceTitle.setImageResource(R.drawable.color_888888_point_bg);
            delayCardPriceTitle.getImageView().setVisibility(View.VISIBLE);
            ScreenSizeUtil.configView(delayCardPrice, this, new int[]{10, 0, 0, 15}, null, 24, R.color.text_color_888888);
            ScreenSizeUtil.setLetterSpacingNull(delayCardPrice);
            delayCardPrice.setGravity(Gravity.RIGHT);
            delayCardPrice.setText("- " + MyStringUtil.getScooterCarShowPrice(scooterCarDelayBean.getCardCost()));
        } else {
            delayCardDiscountsLayout.setVisibility(View.GONE);
        }

        // 合计
        ViewInitUtil.initScooterCarItemTitleView(this, delayCountTitle, "租金合计");
        ViewInitUtil.initScooterCarItemContentView(this, delayCountPrice);
        // The delay total uses the single-amount overload with the delay bean's cost.
        delayCountPrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarDelayBean.getCost()));
    }


    /**
     * Called when the order has refund days above zero. It shows the refund block and hides the
     * return-car and delay buttons. Both parts of the return-time row are hidden, although its
     * text is still filled, so only the rent refund row shows.
     */
    private void setAdvanceView(ScooterCarOrderBean scooterCarOrderBean) {
        advanceLayout.setVisibility(View.VISIBLE);
        returnCarBtn.setVisibility(View.GONE);
        delayBtn.setVisibility(View.GONE);
        // 基本的布局样式
        ScreenSizeUtil.configView(advanceLayout, this, null, new int[]{30, 0, 30, 0});
        ViewInitUtil.initScooterCarTitleView(this, advanceTitle);
        advanceTitle.setText("退款明细");
        advanceTitle.setVisibility(View.VISIBLE);

        //  还车时间
        ViewInitUtil.initScooterCarItemTitleView(this, advanceDaysTitle, "还车时间");
        advanceDaysTitle.setVisibility(View.GONE);
        ViewInitUtil.initScooterCarItemContentView(this, advanceDays);
        advanceDays.setVisibility(View.GONE);
        // Formats the end time as date and minute, followed by the refund day count in brackets.
        advanceDays.setText(MyDateUtil.dateToString(scooterCarOrderBean.getEndTime(), "yyyy-MM-dd HH:mm") + "(" + scooterCarOrderBean.getRefundDays() + "天)");
        // 基础租金
        ViewInitUtil.initScooterCarItemTitleView(this, advanceRentPriceTitle, getString(R.string.scooter_basic_price_name));
        ViewInitUtil.initScooterCarItemContentView(this, advanceRentPrice);
        // Refund unit price, refund days and refund total, in the same three-part format as the
        // other rent rows.
        advanceRentPrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarOrderBean.getRefundPrice(), scooterCarOrderBean.getRefundDays(), scooterCarOrderBean.getRefundCost()));

    }


    /**
     * Called when the order carries an overdue bean. It shows the overdue block and hides the
     * delay button. The rows use the overdue bean's prices, with the overdue day count as the
     * multiplier, and there is no discount or extra-service section.
     */
    private void setOverdueView(ScooterCarOverdueBean scooterCarOverdueBean) {
        overdueLayout.setVisibility(View.VISIBLE);
        delayBtn.setVisibility(View.GONE);
        // 基本的布局样式
        ScreenSizeUtil.configView(overdueLayout, this, null, new int[]{30, 0, 30, 0});
        ViewInitUtil.initScooterCarTitleView(this, overdueTitle);
        overdueTitle.setText("逾期明细");
        overdueTitle.setVisibility(View.VISIBLE);

        //  逾期时间
        ViewInitUtil.initScooterCarItemTitleView(this, overdueDaysTitle, "逾期时间");
        ViewInitUtil.initScooterCarItemContentView(this, overdueDays);
        // Same "至" end time plus bracketed day count layout as the delay block, with the day count
        // passed through MyStringUtil.getPoint with the pattern "0".
        overdueDays.setText("至" + MyDateUtil.dateToString(scooterCarOverdueBean.getEndtime(), "yyyy-MM-dd HH:mm") + "(" + MyStringUtil.getPoint(Double.valueOf(scooterCarOverdueBean.getOverdueDays()), "0") + "天)");
        // 基础租金
        ViewInitUtil.initScooterCarItemTitleView(this, overdueRentPriceTitle, getString(R.string.scooter_basic_price_name));
        ViewInitUtil.initScooterCarItemContentView(this, overdueRentPrice);
        overdueRentPrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarOverdueBean.getRentalPrice(), scooterCarOverdueBean.getOverdueDays(), scooterCarOverdueBean.getRentalCost()));

        // 保险
        ViewInitUtil.initScooterCarItemTitleView(this, overdueInsurancePriceTitle, getString(R.string.scooter_insurance_price_name));
        ViewInitUtil.initScooterCarItemContentView(this, overdueInsurancePrice);
        overdueInsurancePrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarOverdueBean.getPremiumPrice(), scooterCarOverdueBean.getOverdueDays(), scooterCarOverdueBean.getPremiumCost()));

        // 服务费
        ViewInitUtil.initScooterCarItemTitleView(this, overdueServicePriceTitle, getString(R.string.scooter_basic_service_name));
        ViewInitUtil.initScooterCarItemContentView(this, overdueServicePrice);
        overdueServicePrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarOverdueBean.getBasicServicePrice(), scooterCarOverdueBean.getOverdueDays(), scooterCarOverdueBean.getBasicServiceCost()));

        // 合计
        ViewInitUtil.initScooterCarItemTitleView(this, overdueCountTitle, "租金合计");
        ViewInitUtil.initScooterCarItemContentView(this, overdueCountPrice);
        // The overdue total shown here is the same cost that the pay button sends as orderPrice
        // when the status is "6".
        overdueCountPrice.setText(MyStringUtil.getScooterCarShowPrice(scooterCarOverdueBean.getCost()));

    }


    /**
     * 配置btnview样式
     *
     * @param view
     */
    private void getBtnView(TextView view, String content) {
        // Applies the shared button sizing, the color resource bg_color_FFFFFF for the text, and
        // the rounded theme background. Callers that want a different look must restyle the button
        // after this call.
        ScreenSizeUtil.configView(view, this, false, 1f, new int[]{10, 20, 10, 20}, new int[]{0, 30, 0, 30}, 32, R.color.bg_color_FFFFFF);
        view.setText(content);
        view.setBackground(getResources().getDrawable(R.drawable.bg_default_theme_color_round));
    }

    /**
     * Runs after each load. The result is cast to JSONObject and parsed by MyJsonUtils into the
     * cached bean, which all later clicks read. The header, car, shop and date views are filled,
     * then the blocks are built in a fixed order: base price with buttons, delay, overdue, refund.
     * This order lets the later blocks hide buttons that showBtn revealed.
     */
    @Override
    public void onGetRentalCarOrderInfoSuccess(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        scooterCarOrderBean = MyJsonUtils.getScooterCarOrder(jsonObject);
        // Resets the return shop to the order's stored one on every load, discarding any earlier
        // choice from the shop dialog.
        returnShopErpKey = scooterCarOrderBean.getReturnShopErpKey();
        orderNumber.setText("订单号：" + scooterCarOrderBean.getErpKey());
        orderStatus.setText(scooterCarOrderBean.getStatusName());
        carDesc.setText(scooterCarOrderBean.getScooterCarBean().getCarDescription());
        // The car title joins brand and series with no separator.
        carInfo.setText(scooterCarOrderBean.getScooterCarBean().getBrand() + scooterCarOrderBean.getScooterCarBean().getSeries());
        ImageLoaderUtils.displayImage(scooterCarOrderBean.getScooterCarBean().getCarImg(), carPic);
        // 车信息样式
        ScreenSizeUtil.configView(carInfoView, this, null, new int[]{10, 56, 10, 26});
        carInfoView.setBackgroundColor(getResources().getColor(R.color.text_color_ffffff));
        takeCarShop.setText(scooterCarOrderBean.getShopName());
        takeCarShopAddress.setText(scooterCarOrderBean.getShopAddress());
        sendCarShop.setText(scooterCarOrderBean.getReturnShopName());
        sendCarShopAddress.setText(scooterCarOrderBean.getReturnShopAddress());
        // The rental day count is passed to the date view as text.
        dateView.setUseDayNum(scooterCarOrderBean.getDays() + "");
        // Each time goes to an hour-precision string via timePattern and is parsed back by
        // MyDateUtil into a day label and a week-plus-hour label.
        dateView.getStartDate().setText(MyDateUtil.getShowDay(MyDateUtil.dateToString(scooterCarOrderBean.getStartTime(), timePattern), timePattern));
        dateView.getStartTime().setText(MyDateUtil.getShowWeekAndHour(MyDateUtil.dateToString(scooterCarOrderBean.getStartTime(), timePattern), timePattern));
        dateView.getEndDate().setText(MyDateUtil.getShowDay(MyDateUtil.dateToString(scooterCarOrderBean.getEndTime(), timePattern), timePattern));
        dateView.getEndTime().setText(MyDateUtil.getShowWeekAndHour(MyDateUtil.dateToString(scooterCarOrderBean.getEndTime(), timePattern), timePattern));
        // 价格
        setBasicPriceView(scooterCarOrderBean);
        // 延期明细
        if (scooterCarOrderBean.getScooterCarDelayBean() != null) {
            setDelayView(scooterCarOrderBean.getScooterCarDelayBean());
        }
        // 逾期明细
        if (scooterCarOrderBean.getScooterCarOverdueBean() != null) {
            setOverdueView(scooterCarOrderBean.getScooterCarOverdueBean());
        }
        // 提前还车明细
        if (scooterCarOrderBean.getRefundDays() > 0) {
            setAdvanceView(scooterCarOrderBean);
        }
    }


    @Override
    public void onCancelRentalCarOrderSuccess(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            ToastUtils.showToast(jsonObject.optString("mes"));
            if (jsonObject.optInt("status") == 200) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelRentalCarOrderError(Throwable obj) {

    }

    @Override
    public void onFinishRentalCarOrderSuccess(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            ToastUtils.showToast(jsonObject.optString("mes"));
            if (jsonObject.optInt("status") == 200) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinishRentalCarOrderError(Throwable obj) {

    }


    @Override
    public void commitReturnCarOrderSuccess(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            if (jsonObject.optInt("status") == 200) {
                Intent intent = new Intent(this, CreateOrderSuccessActivity.class);
                intent.putExtra("orderId", scooterCarOrderBean.getErpKey());
                intent.putExtra("content", jsonObject.optString("mes"));
                intent.putExtra("title", "还车申请成功");
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commitReturnCarOrderError(Throwable obj) {

    }

    @Override
    public void onGetRentalCarOrderInfoError(Throwable thr) {

    }
}
