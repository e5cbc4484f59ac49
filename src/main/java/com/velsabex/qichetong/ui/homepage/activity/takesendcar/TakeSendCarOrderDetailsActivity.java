/*
 * Shows a pickup or delivery order before payment: it reads price, discount, address, time and
 * route endpoints from the launching intent, draws the driving route on a Baidu map, and lets the
 * user apply one coupon and one card. Coupons arrive through the presenter and cards through
 * SendDataHandler, and each arrival or selection reruns setMoneyView, which recomputes payMoney
 * and every amount label. The pay button opens OrderPayActivity while an amount is due; at zero it
 * submits the order through the presenter, whose callbacks open payment, broadcast a status change
 * or show the server message, then close the loading dialog.
 */
package com.velsabex.qichetong.ui.homepage.activity.takesendcar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.model.publicmodule.card.CardInfoBean;
import com.velsabex.qichetong.presenter.homepage.takesendcar.TakeSendCarOrderDetailsPresenter;
import com.velsabex.qichetong.ui.homepage.view.takesendcar.TakeSendCarCouponChooseView;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectedCardView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarOrderDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: TakeSendCarOrderDetailsActivity
 * @Package com.velsabex.qichetong.ui.homepage.activity.takesendcar
 * @Description: 取送车订单详情页面
 */
public class TakeSendCarOrderDetailsActivity extends BaseMvpActivity<TakeSendCarOrderDetailsPresenter> implements TakeSendCarOrderDetailsView, View.OnClickListener {
    private MapView mapView;//百度地图
    private LinearLayout orderInfoLayout;//订单详情布局
    private TextView distanceTitle;//行驶距离标题
    private TextView distance;//行驶距离
    private TextView locationTitle;//送车或者取车位置标题
    private TextView location;//送车或者取车位置
    private TextView timeTitle;//预约到达时间标题
    private TextView time;//预约到达时间
    private TextView couponTitle;//优惠券标题
    private HavePicTextView couponMoney;//优惠券金额
    private TextView cardTitle;//代金卡标题
    private HavePicTextView cardMoney;//代金卡金额
    private TextView promptText;//提示文字
    private TextView cancelBtn;//取消订单按钮
    private TextView payBtn;//立即支付按钮
    private TextView totalMoney;//总计金额文字
    /**
     * Raw distance text from the intent, shown with a km suffix and never parsed.
     */
    private String distanceNumber;
    private String address;
    private String timeString;

    /**
     * Loading dialog shown while a zero-amount order is submitted; the pay-info callbacks close it
     * through handler.
     */
    private Dialog loadDialogUtils;
    private int id;
    private int type;//0取车，1送车
    private String subject;//商品标题，必填
    private String body;//商品描述，选填
    /**
     * setMoneyView sets this to an empty string whenever no coupon discount applies, so after
     * bindViews it is empty rather than null when nothing is chosen.
     */
    private String couponId;//优惠券码，非必填
    private double couponPrice;//优惠券金额数
    private double priceMoney;//代驾费用
    private double favFee;//优惠费用
    /**
     * Recomputed by setMoneyView and never below zero; onClick uses it to choose between goToPay
     * and a direct order submission.
     */
    private double payMoney;//实际支付
    private String carErpKey;
    /**
     * Created in onCreate before initMap needs it and released in onDestroy.
     */
    private RoutePlanSearch mSearch = null;    //路线规划
    private List<CouponBean> couponBeanList;
    private BaiduMap baiduMap;
    /**
     * 代金卡相关
     **/
    private double cardPrice;
    /**
     * Card number sent as cardNo; setMoneyView empties it, and resets cardPrice to 0, whenever the
     * card deducts nothing.
     */
    private String cardId;
    /**
     * Replaced by the list the card callback returns, not refilled, unlike couponBeanList.
     */
    private List<CardInfoBean> cardBeanList;
    /**
     * Route endpoints from the intent; if either is missing, no route is searched and the map
     * shows no route.
     */
    private LatLng startLL;
    private LatLng endLL;//路线终点坐标
    /**
     * Kept so that a later route result can remove the previous drawing before adding its own.
     */
    private DrivingRouteOverlay drivingRouteOverlay;

    @Override
    protected TakeSendCarOrderDetailsPresenter createPresenter() {
        return new TakeSendCarOrderDetailsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initMap reads mapView, startLL and endLL, so it depends on bindViews and loadViewLayout
        // having already run, and on mSearch created just above.
        mSearch = RoutePlanSearch.newInstance();
        initMap();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_take_send_car_order_details);
        // Missing extras fall back to 0 for the prices and id and to null for the strings; setView
        // then shows a null string as the text null.
        priceMoney = getIntent().getDoubleExtra("priceMoney",0.0);
        favFee = getIntent().getDoubleExtra("favFee",0.0);
        distanceNumber = getIntent().getStringExtra("distanceNumber");
        timeString = getIntent().getStringExtra("time");
        address = getIntent().getStringExtra("address");
        id = getIntent().getIntExtra("id",0);
        // The default is the field's initial 0, so a missing or unknown orderType is treated as
        // pickup wherever type is compared with 1.
        type = getIntent().getIntExtra("orderType",type);

        startLL = getIntent().getParcelableExtra("startLL");
        endLL = getIntent().getParcelableExtra("endLL");

        carErpKey = getIntent().getStringExtra("carErpKey");
        // subject is fixed and body follows type; both are sent by getPayInfo and by goToPay.
        subject = "取送车订单";
        if (type == 1){
            body = "送车";
        } else {
            body = "取车";
        }
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("订单详情");

        // Both lists must exist before setView, because setMoneyView reads their sizes before any
        // data has loaded.
        couponBeanList = new ArrayList<>();

        cardBeanList = new ArrayList<>();

        mapView = get(R.id.map_view);
        orderInfoLayout = get(R.id.order_info_layout);
        distanceTitle = get(R.id.distance_title);
        distance = get(R.id.distance);
        locationTitle = get(R.id.location_title);
        location = get(R.id.location);
        timeTitle = get(R.id.time_title);
        time = get(R.id.time);
        couponTitle = get(R.id.coupon_title);
        couponMoney = get(R.id.coupon_money);
        cardTitle = (TextView) get(R.id.card_title);
        cardMoney = (HavePicTextView) get(R.id.card_money);
        promptText = get(R.id.prompt_text);
        cancelBtn = get(R.id.cancel_btn);
        payBtn = get(R.id.pay_btn);
        totalMoney = get(R.id.total_money);

        setView();//设置界面样式
        // setView already calls setMoneyView but then resets payBtn to the pay label; this second
        // call restores the place-order label when payMoney is 0.
        setMoneyView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The two requests are independent; whichever returns first refreshes the amounts, and the
        // later one recomputes them from the same fields.
        getCouponList();
        getCardList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView. onPause (),实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        mapView = null;
        // Releases the route search created in onCreate, after the map itself is destroyed.
        mSearch.destroy();

        super.onDestroy();
    }

    private void initMap() {
        baiduMap = mapView.getMap();
        //规划路线
        if (startLL != null && endLL != null)
        BaiDuMapUtil.initRoutePlanSearch(mSearch, startLL, endLL, new BaiDuMapUtil.OnBaiDuMapRoutePlanListener() {
            @Override
            public void onDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // Results without route lines are ignored, leaving any earlier overlay in place.
                if (drivingRouteResult.getRouteLines() != null) {
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new DrivingRouteOverlay(baiduMap) {
                        @Override
                        public BitmapDescriptor getStartMarker() {
                            return BitmapDescriptorFactory.fromResource(R.drawable.location_point_orange);
                        }

                        @Override
                        public BitmapDescriptor getTerminalMarker() {
                            return BitmapDescriptorFactory.fromResource(R.drawable.location_red_icon);
                        }
                    };
                    // Only the first route line is drawn; zoomToSpan then fits the map to it.
                    drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        cardMoney.setOnClickListener(this);
        couponMoney.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.card_money://选择代金卡
                // The picker opens only after the card callback has returned cards; otherwise a
                // toast names the card type from the string resource.
                if (cardBeanList.size()>0){
                    new SelectedCardView(TakeSendCarOrderDetailsActivity.this, "选择" + getString(R.string.scooter_card_name), cardBeanList, new SelectedCardView.OnClickListener() {
                        @Override
                        public void onClick(String s, double price, String id) {

                            cardPrice = price;
                            cardId = id;

                            // If the coupon alone already covers the price (price 30, coupon 30
                            // gives 0) and a card with value is picked, the coupon is dropped;
                            // setMoneyView then clears couponId and every coupon's selection.
                            if (MyToolsUtil.ddsub(priceMoney, couponPrice) <= 0 && price > 0){
                                couponPrice = 0;
                            }

                            setMoneyView();
                        }
                    });
                } else {
                    ToastUtils.showToast("暂无可用" + getString(R.string.scooter_card_name));
                }
                break;
            case R.id.coupon_money://选择优惠券
                if (couponBeanList.size() > 0){
                    TakeSendCarCouponChooseView couponChooseView = new TakeSendCarCouponChooseView(TakeSendCarOrderDetailsActivity.this, couponBeanList);
                    couponChooseView.setListener(new TakeSendCarCouponChooseView.OnItemClickListener() {
                        @Override
                        public void onItemClick(String name, double price, String id) {

                            // The card is left as chosen; setMoneyView recomputes how much of it
                            // still applies. Example: price 50, favFee 5, card 40 gives pay 5;
                            // adding a coupon of 10 caps the card at 35 and pay becomes 0.
                            couponId = id;
                            couponPrice = price;

                            setMoneyView();

                            couponChooseView.dismiss();
                        }
                    });
                } else {
                    ToastUtils.showToast("暂无可用优惠券");
                }
                break;
            case R.id.cancel_btn://取消订单
                // Cancelling only closes the screen; no request is sent.
                finish();
                break;
            case R.id.pay_btn://立即支付
                // payMoney is never negative, so the else branch means exactly zero due; that path
                // creates the order through getPayInfo instead of opening payment.
                if (payMoney > 0){//去支付
                    goToPay();
                } else {
                    //回调会把loadDialogUtils关闭
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(TakeSendCarOrderDetailsActivity.this, "正在提交订单中...");
                    getPayInfo();
                }
                break;
        }
        // Runs after every branch, including cancel, since finish does not stop this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击获取优惠券列表
     */
    private void getCouponList(){
        JSONObject object = new JSONObject();
        try {
            // Sends the login value, the order type and the car key; the result arrives in
            // onCouponListSuccess or onCouponListError.
            object.put("logicid", CommonUtil.CheckLogin(this));
            object.put("type", type);
            object.put("carErpkey", carErpKey);
            // Recreates the presenter when it or its view reference is missing, before each
            // request.
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getCouponList(TakeSendCarOrderDetailsActivity.this,object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取有效的代金卡
     */
    private void getCardList(){
        // An error leaves the empty list from bindViews, so the card row keeps showing 0 cards and
        // the picker refuses to open.
        new SendDataHandler(TakeSendCarOrderDetailsActivity.this, "1", carErpKey, new SendDataHandler.GetCardListListener() {
            @Override
            public void onGetCardListSuccess(List<CardInfoBean> successList) {
                cardBeanList = successList;
                setMoneyView();
            }

            @Override
            public void onGetCardListError() {

            }
        });
    }

    /**
     * 调用微信支付
     */
    private void getPayInfo(){
        try {

            JSONObject odgj = new JSONObject();

            //将选中的优惠券值传入！               优惠所有费用+优惠券+代金卡

            /** 通用字段 **/
            odgj.put("id", id);

            //非必填
            odgj.put("subject", subject);
            odgj.put("body", body);

            /** 通用字段 **/
            String ip = MyToolsUtil.getLocalIpAddress();

            String device = "1";

            /** 通用字段 **/
            String payChannel = "WX_APP";

            // clientIp is the local address from MyToolsUtil; device, channel and payType are
            // fixed values.
            odgj.put("clientIp", ip);
            odgj.put("device", device);
            odgj.put("channelId", payChannel);
            /** 支付方式 */
            odgj.put("payType", "2");

            //非必填
            odgj.put("couponCode", couponId);
            // Empty strings, not null, when nothing is chosen, because setMoneyView resets both
            // ids.
            odgj.put("cardNo", cardId);

            // This method is reached only when payMoney is 0, so cost is sent as 0.0.
            odgj.put("cost", payMoney);

            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // onTakeSendCarPayInfoSuccess or onTakeSendCarPayInfoError handles the reply, and both
            // close the loading dialog.
            mvpPresenter.getTakeSendCarPayInfo(TakeSendCarOrderDetailsActivity.this,odgj.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goToPay(){
        // Passes every value as a string, so an unset card goes as an empty cardNo; finish removes
        // this screen, so going back skips it.
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("orderFromType", "2");
        intent.putExtra("orderId", "" + id);
        intent.putExtra("cardNo", "" + cardId);
        intent.putExtra("couponCode", couponId);
        // Plain double text such as 15.0, not the two-decimal form shown on screen.
        intent.putExtra("orderPrice", "" + payMoney);
        intent.putExtra("subject", subject);
        intent.putExtra("body", body);
        // orderDate is the current local time in the YMDHms pattern.
        intent.putExtra("orderDate", MyDateUtil.getLocalTime(MyDateUtil.YMDHms));
        startActivity(intent);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     *  计算金额设置界面显示的金额
     */
    private void setMoneyView(){


        //代金卡
        double cardUsePrice = getCardUsedPrice(MyToolsUtil.ddsub(MyToolsUtil.ddsub(priceMoney, favFee),couponPrice));
        // The card can only cover what remains after favFee and the coupon, and the discount total
        // adds all three. Example: price 50, favFee 5, coupon 10, card 20: the card sees 35, uses
        // 20, total 35, pay 15.
        double totalFavMoney = MyToolsUtil.ddadd(MyToolsUtil.ddadd(couponPrice, cardUsePrice), favFee);

        // Clamped at zero: with a card of 100 in that example, the card is capped at 35, the total
        // is 50 and pay is 0.
        payMoney = (MyToolsUtil.ddsub(priceMoney, totalFavMoney)).doubleValue() < 0 ? 0.0 : MyToolsUtil.ddsub(priceMoney, totalFavMoney).doubleValue();

        // Without a coupon discount, every coupon is deselected and couponId emptied, so a coupon
        // dropped by the card picker leaves no stale selection; the row shows the coupon count.
        if (couponPrice > 0){
            couponMoney.setText("减" + MyStringUtil.getPoint(couponPrice, "0") + "元");
        } else {
            for (int i = 0; i < couponBeanList.size(); i++) {
                couponBeanList.get(i).setSelected(false);
            }
            couponId = "";
            couponMoney.setText(couponBeanList.size() + "张");
        }

        // A card that deducts nothing is fully cleared, including cardPrice, so later computations
        // start without it.
        if (cardUsePrice > 0){
            cardMoney.setText("减" + MyStringUtil.getPoint(cardUsePrice, "0") + "元");
        } else {
            for (int i = 0; i < cardBeanList.size(); i++) {
                cardBeanList.get(i).setSelected(false);
            }
            cardId = "";
            cardPrice = 0.0;
            cardMoney.setText(cardBeanList.size() + "张");
        }

        String string;

        if (totalFavMoney > 0){
            string = "已优惠" + MyStringUtil.getPoint(totalFavMoney, "0.00") + "元，应支付服务费" + MyStringUtil.getPoint(payMoney, "0.00") + "元";
        } else {
            string = "应支付服务费" + MyStringUtil.getPoint(payMoney, "0.00") + "元";
        }

        if (payMoney > 0){
            // The index arrays span the formatted amount, from the end of the fee text to just
            // before the trailing 元; for 应支付服务费15.00元 (length 12) that is 6 to 11, with size 44
            // and color_020202.
            totalMoney.setText(MyStringUtil.getDifferentSizeAndColorString(string, new int[]{44}, new int[]{string.length() - MyStringUtil.getPoint(payMoney, "0.00").length() - 1}, new int[]{string.length() - 1}, new int[]{R.color.color_020202}, new int[]{string.length() - MyStringUtil.getPoint(payMoney, "0.00").length() - 1}, new int[]{string.length() - 1}));
            payBtn.setText("立即支付");
        } else {
            // At zero due, the text shows the discount total without decimals and the button
            // becomes place-order.
            string = "已优惠" + MyStringUtil.getPoint(totalFavMoney, "0") + "元，可立即下单";
            totalMoney.setText(string);
            payBtn.setText("立即下单");
        }

    }

    /**
     * Returns the smaller of cardPrice and orderPrice: a card of 40 against 35 yields 35, a card
     * of 20 yields 20, and no card (0) against 35 yields 0.
     */
    private double getCardUsedPrice(double orderPrice){

        double cardPriceUsed;

        Double price = MyToolsUtil.ddsub(cardPrice, orderPrice);//代金卡金额减实际支付金额，如果大于0则用实际支付金额支付，小于0则用代金卡金额支付。
        boolean priceScale;//代金卡金额是否大于实际支付金额
        priceScale = (price.doubleValue() > 0.0D);

        if (priceScale){
            cardPriceUsed = orderPrice;
        } else {
            cardPriceUsed = cardPrice;
        }

        return cardPriceUsed;
    }

    private void setView(){
        //地图
        ViewSizeUtil.configViewInRelativeLayout(mapView, ViewGroup.LayoutParams.MATCH_PARENT, 340, new int[]{ RelativeLayout.ALIGN_PARENT_TOP });
        // Shows the scale bar and hides the zoom buttons.
        mapView.showScaleControl(true);
        mapView.showZoomControls(false);
        mapView.removeViewAt(1);

        //订单信息布局
        ViewSizeUtil.configViewInRelativeLayout(orderInfoLayout, 700, 600, new int[]{0,310,0,0}, new int[]{46,34,48,50}, new int[]{RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.CENTER_HORIZONTAL});
        // The layout's top margin of 310 against the map's height of 340 makes the info card
        // overlap the bottom 30 units of the map.
        orderInfoLayout.setBackground(getResources().getDrawable(R.drawable.take_send_car_order_info_bg));

        //距离标题
        ViewSizeUtil.configViewInRelativeLayout(distanceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0,0,0,24}, 28, R.color.color_ff333333, new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.CENTER_VERTICAL});
        // Titles follow type: 1 is delivery and any other value is pickup.
        if (type == 1){
            distanceTitle.setText("送车距离");
        } else {
            distanceTitle.setText("取车距离");
        }

        //具体距离值
        ViewSizeUtil.configViewInRelativeLayout(distance, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0,0,0,24}, 28, R.color.color_ff999999, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
        // A missing distance extra shows as nullkm.
        distance.setText(distanceNumber + "km");

        //位置标题
        ViewSizeUtil.configViewInRelativeLayout(locationTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 24, 0, 24}, 28, R.color.color_ff333333, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL});
        if (type == 1){
            locationTitle.setText("预约送车位置");
        } else {
            locationTitle.setText("预约取车位置");
        }

        //具体位置
        ViewSizeUtil.configViewInRelativeLayout(location, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 28, R.color.color_ff999999, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL}, new int[]{R.id.location_title, R.id.location_title,RelativeLayout.TRUE});
        // Placed right of its title and aligned right, so a long address wraps across several
        // lines between the title and the edge.
        location.setSingleLine(false);
        location.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        // Concatenation turns a null address into the text null rather than failing.
        location.setText("" + address);

        //时间标题
        ViewSizeUtil.configViewInRelativeLayout(timeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 24, 0, 24}, 28, R.color.color_ff333333, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL});
        timeTitle.setText("预约到达时间");

        //具体时间值
        ViewSizeUtil.configViewInRelativeLayout(time, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 28, R.color.color_ff999999, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        time.setText("预计" + timeString);

        //优惠券标题
        ViewSizeUtil.configViewInRelativeLayout(couponTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 24, 0, 24}, 28, R.color.color_ff333333, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL});
        couponTitle.setText("使用代金券");

        //是否有优惠券
        ViewSizeUtil.configViewInRelativeLayout(couponMoney, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,-14,0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});

        couponMoney.setMarginSize(8);

        couponMoney.setView(HavePicTextView.PicType.Left, 44, 44, 28, R.color.color_ff999999);
        couponMoney.setImageResource(R.drawable.take_send_car_order_coupon_icon);
        // Adds the right arrow drawable after the coupon text, sized 44 by 44.
        couponMoney.getTextView().setCompoundDrawables(null,null, ViewUtils.getDrawable(R.drawable.right_gray_icon, 44, 44), null);


        //代金卡标题
        ViewSizeUtil.configViewInRelativeLayout(cardTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0,24,0,24}, 28, R.color.text_title_color,  new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL});
        cardTitle.setText("使用" + getString(R.string.scooter_card_name));

        //代金卡列表
        ViewSizeUtil.configViewInRelativeLayout(cardMoney, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,-14,0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});

        cardMoney.setMarginSize(8);

        cardMoney.setView(HavePicTextView.PicType.Left, 44, 44, 28, R.color.color_ff999999);
        cardMoney.setImageResource(R.drawable.icon_card);
        // Same arrow as the coupon row, so both rows open a picker.
        cardMoney.getTextView().setCompoundDrawables(null,null, ViewUtils.getDrawable(R.drawable.right_gray_icon, 44, 44), null);

        //合计金额显示
        ViewSizeUtil.configViewInLinearLayout(totalMoney, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,28,0,0}, null, 24, R.color.color_ff232323);
        totalMoney.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        // couponMoney, cardMoney and totalMoney are already set up here; the payBtn label this
        // sets is overwritten at the end of this method.
        setMoneyView();

        //提示文字
        ViewSizeUtil.configViewInRelativeLayout(promptText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0,8,0,76}, 24, R.color.color_ffcccccc, new int[]{RelativeLayout.ABOVE, RelativeLayout.CENTER_HORIZONTAL},new int[]{R.id.pay_btn,RelativeLayout.TRUE});
        // Placed above the pay button and allowed two lines; this method gives it no text.
        promptText.setSingleLine(false);
        promptText.setMaxLines(2);

        //取消订单
        ViewSizeUtil.configViewInRelativeLayout(cancelBtn, 360, 88, 32, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.ALIGN_PARENT_BOTTOM});
        cancelBtn.setBackground(getResources().getDrawable(R.drawable.bg_gradient_ffc4c4c4_to_ff999999));
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setText("取消订单");

        //立即支付
        ViewSizeUtil.configViewInRelativeLayout(payBtn, 360, 88, 32, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_BOTTOM});
        payBtn.setBackground(getResources().getDrawable(R.drawable.bg_gradient_fffa6969_to_ffdf2834));
        payBtn.setGravity(Gravity.CENTER);
        payBtn.setText("立即支付");
    }

    @Override
    public void onCouponListSuccess(Object object) {

        JSONObject jsonObject = (JSONObject) object;

        // Cleared first, so a response without couponList leaves no coupons and skips the refresh,
        // with the exception only printed.
        couponBeanList.clear();

        try {
            couponBeanList.addAll(MyJsonUtils.getCouponList(jsonObject.getJSONArray("couponList"),4));
            setMoneyView();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCouponListError(Throwable throwable) {

    }

    /**
     * Closes the loading dialog when message 0 arrives; both pay-info callbacks send it.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
    };

    @Override
    public void onTakeSendCarPayInfoSuccess(String result) {
        try {
            JSONObject data = new JSONObject(result);
            // Status 200 means the order was created: with a data field the order still needs
            // payment and goes to goToPay; without one it is already settled, so a local broadcast
            // with the action from the string resource is sent and the screen closes.
            if (data.optInt("status") == 200) {//订单创建成功
                if (data.has("data")) {//调用接口成功，需要调用支付接口
                    goToPay();
                } else {//无需调用接口，直接支付成功
                    Intent success = new Intent(getResources().getString(R.string.edriver_status_changed));
                    LocalBroadcastManager.getInstance(this).sendBroadcast(success);
                    finish();
                }
            } else {//订单创建失败，显示失败原因

                // Any other status shows the server's mes text and leaves the screen open.
                ToastUtils.showToast(data.optString("mes"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Sent in finally, so the dialog closes on success, failure status and parse errors
            // alike.
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onTakeSendCarPayInfoError(Throwable throwable) {
        // A failed request only closes the dialog; no message is shown and the user can press pay
        // again.
        handler.sendEmptyMessage(0);
    }
}
