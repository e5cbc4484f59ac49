/*
 * Shows the detail screen of a mall order and starts its payment. Extras from the launching intent
 * drive a detail request on every resume. The response fills an `OrderDetailBean`, styles each
 * section, fills optional car info, builds a goods adapter and sums prices. Adapter callbacks can
 * fetch refund-rule text or an appointment web page. The pay button asks the presenter to check
 * the order; a 200 status opens the payment screen and closes this one. `orderDetailBean` is set
 * only by a successful detail response and is read later by the map button, the styling code and
 * the pay step.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.OrderDetailBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.mine.order.MallOrderDetailPresenter;
import com.velsabex.qichetong.ui.community.view.PolicyRuleDetailPop;
import com.velsabex.qichetong.ui.mine.adapter.order.OrderDetailsShopQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptIconView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MapUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.MallOrderDetailView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, so every network result comes back through the `on...Success` and
 * `on...Error` methods below, and as the click listener for the pay and map buttons.
 */
public class MallOrderDetailActivity extends BaseMvpActivity<MallOrderDetailPresenter> implements MallOrderDetailView, View.OnClickListener {
    /**
     * Read from intent extras in `bindViews`. `orderId` and `orderType` go into each detail
     * request; `goodKey` is used only for the browse update and is passed on to the payment
     * screen.
     */
    private String orderId, goodKey, orderType;
    private HavePicTextView mHptvOrderInfoTitle, mHptvCarInfoTitle, mHptvGoodsListTitle;
    private TextView mTvOrderNumberTitle, orderNumber, mTvOrderDateTitle, orderDate, mTvOrderStatusTitle, orderStatus, mTvPayTypeTitle, mTvPayType,
            goodsCount, payBtn, mTvGoShop;
    private TextView mTvCarNumberTitle, mTvCarNumber, mTvCarModelTitle, mTvCarModel, mTvGoodsPriceTitle, mTvGoodsPrice,
            mTvYouHuiTitle, mTvYouHui, mTvLiChengBiTitle, mTvLiChengBi;
    private LinearLayout defaultOrderDetailLayout, mLlInfo, mLlCarInfo, mLlGoods, mLlPrice, mLlGoodsPrice, mLlYouHui, mLlLiChengBi, mLlBottom;
    private RecyclerView goodsRecyclerView;
    /**
     * Null until a detail response containing `orderInfo` arrives, and replaced by each later
     * reload. The map click checks it for null; `setOtherView` and the pay-success path read it
     * directly.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Parsed only when the response carries `carInfo`; otherwise the car section is hidden and
     * this keeps its previous value.
     */
    private MemberCarBean carBean;
    /**
     * Set in the appointment prompt's right-button handler before the H5 request is sent, then
     * read by `onGetAppointmentH5Success` to title the web screen. The request and its callback
     * therefore share these two fields.
     */
    private String mWebTitle = "";
    private int mTitleColor = 0;

    private boolean mCommunityType;

    @Override
    protected MallOrderDetailPresenter createPresenter() {
        return new MallOrderDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.mall_order_detail_layout);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // A missing string extra yields null. `org.json`'s `put` with a null value removes the
        // key, so that field is then left out of the request JSON.
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");
        goodKey = getIntent().getStringExtra("goodKey");
        mCommunityType = getIntent().getBooleanExtra("communityType", false);

        initTitleBarLeft();
        commonTitle.setText("订单详情");
        // Outer container that `onGetOrderDetailSuccess` makes visible only after a detail with
        // `orderInfo` has been handled.
        defaultOrderDetailLayout = (LinearLayout) get(R.id.default_order_detail_layout);

        mHptvOrderInfoTitle = (HavePicTextView) get(R.id.hptv_order_info_title);
        mLlInfo = (LinearLayout) get(R.id.ll_mall_order_detail_info);
        mTvOrderNumberTitle = (TextView) get(R.id.tv_order_number_title);
        orderNumber = (TextView) get(R.id.order_number);
        mTvOrderDateTitle = (TextView) get(R.id.tv_order_date_title);
        orderDate = (TextView) get(R.id.order_date);
        mTvOrderStatusTitle = (TextView) get(R.id.tv_order_status_title);
        orderStatus = (TextView) get(R.id.order_status);
        mTvPayTypeTitle = (TextView) get(R.id.tv_order_details_pay_type_title);
        mTvPayType = (TextView) get(R.id.tv_order_details_pay_type);

        mLlBottom = (LinearLayout) get(R.id.ll_mall_order_details_bottom);
        goodsCount = (TextView) get(R.id.goods_count);
        payBtn = (TextView) get(R.id.pay_btn);

        mLlGoods = (LinearLayout) get(R.id.ll_mall_order_detail_goods);
        mHptvGoodsListTitle = (HavePicTextView) get(R.id.hptv_goods_list_title);
        goodsRecyclerView = (RecyclerView) get(R.id.goods_recycler_view);

        mLlPrice = (LinearLayout) get(R.id.ll_mall_order_detail_price);
        mLlGoodsPrice = (LinearLayout) get(R.id.ll_mall_order_detail_goods_price);
        mTvGoodsPriceTitle = (TextView) get(R.id.tv_mall_order_detail_goods_price_title);
        mTvGoodsPrice = (TextView) get(R.id.tv_mall_order_detail_goods_price);
        mLlYouHui = (LinearLayout) get(R.id.ll_mall_order_detail_youhui);
        mTvYouHuiTitle = (TextView) get(R.id.tv_mall_order_detail_youhui_title);
        mTvYouHui = (TextView) get(R.id.tv_mall_order_detail_youhui);
        mLlLiChengBi = (LinearLayout) get(R.id.ll_mall_order_detail_lichengbi);
        mTvLiChengBiTitle = (TextView) get(R.id.tv_mall_order_detail_lichengbi_title);
        mTvLiChengBi = (TextView) get(R.id.tv_mall_order_detail_lichengbi);

        mLlCarInfo = (LinearLayout) get(R.id.ll_mall_order_detail_car_info);
        mHptvCarInfoTitle = (HavePicTextView) get(R.id.hptv_order_car_info_title);
        mTvCarNumberTitle = (TextView) get(R.id.tv_order_car_number_title);
        mTvCarNumber = (TextView) get(R.id.tv_order_car_number);
        mTvCarModelTitle = (TextView) get(R.id.tv_order_car_model_title);
        mTvCarModel = (TextView) get(R.id.tv_order_car_model);
        mTvGoShop = (TextView) get(R.id.tv_order_details_go_shop);

        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The detail is requested here rather than in `processLogic`. It is therefore fetched on
        // first show and again each time the activity returns to the foreground, for example after
        // the after-sales or web screens.
        getOrderInfo();
    }

    /**
     * Sends the user id, `goodKey` and `type` 2 to `SendDataHandler` with code 30, only when
     * `goodKey` is non-empty. It is called only once the pay check has returned status 200.
     */
    private void updateBrowseProducts() {
        if (!MyStringUtil.isEmpty(goodKey)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
                jsonObject.put("goodKey", goodKey);
                jsonObject.put("type", 2);
                new SendDataHandler(this, jsonObject.toString(), 30);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds `{orderId, orderType}` and asks the presenter for the detail. The dialog is stored in
     * `loadingDialog` so the success or error callback can close that same instance.
     */
    private void getOrderInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            jsonObject.put("orderType", orderType);
            // A presenter whose view reference is null is replaced by a new one bound to this
            // activity, so the result callback can reach this screen.
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            // Overwrites any earlier `loadingDialog` reference; each callback closes only the
            // dialog stored here.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getOrderDetail(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_btn:
                queryOrderPay();
                break;
            // Ignored until a detail has loaded, since the map list needs the bean's latitude,
            // longitude and shop address.
            case R.id.tv_order_details_go_shop://查看地图
                if (orderDetailBean != null) {
                    MapUtil.showMapList(this, orderDetailBean.getLat(), orderDetailBean.getLng(), orderDetailBean.getShopAddress());
                }
                break;
        }
        // Runs after the switch, so every click through this listener is tracked, including ids
        // the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void setListener() {
        // Only these two views use this listener; adapter item clicks reach the activity through
        // the adapter's own callback.
        payBtn.setOnClickListener(this);
        mTvGoShop.setOnClickListener(this);
    }

    /**
     * Sends only `orderId` and shows the "submitting" dialog. `onQueryOrderPaySuccess` decides
     * whether to move on to payment.
     */
    private void queryOrderPay() {
        try {
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
            mvpPresenter.queryOrderPay(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles every section with `ViewSizeUtil` and sets pay-button and map-button visibility from
     * the bean. It dereferences `orderDetailBean`, so it must run only after the bean is assigned,
     * which `setView` in the detail callback ensures.
     */
    private void setOtherView() {
        //订单信息
        ViewSizeUtil.configViewInLinearLayout(mLlInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 30, 20, 20}, null);
        setTitleView(mHptvOrderInfoTitle, "订单信息");
        setViewInfo(mTvOrderNumberTitle, "订单编号", orderNumber, 20);
        setViewInfo(mTvOrderDateTitle, "订单时间", orderDate, 20);
        setViewInfo(mTvOrderStatusTitle, "订单状态", orderStatus, 20);
        // The last row of each section is given 30 instead of 20 for its trailing margin entry.
        setViewInfo(mTvPayTypeTitle, "支付方式", mTvPayType, 30);
        //车辆信息
        ViewSizeUtil.configViewInLinearLayout(mLlCarInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, null);
        setTitleView(mHptvCarInfoTitle, "车辆信息");
        setViewInfo(mTvCarNumberTitle, "车牌号码", mTvCarNumber, 20);
        setViewInfo(mTvCarModelTitle, "车型", mTvCarModel, 30);

        //购买商品
        ViewSizeUtil.configViewInLinearLayout(mLlGoods, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, null);
        setTitleView(mHptvGoodsListTitle, "购买商品");
        // Set on every reload because this method runs on each detail response; the adapter is
        // also replaced each time.
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        //布局 底部
        ViewSizeUtil.configViewInLinearLayout(mLlBottom, ViewGroup.LayoutParams.MATCH_PARENT, 110);
        ViewSizeUtil.configViewInLinearLayout(goodsCount, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{32, 0, 22, 0}, null, 24, R.color.color_3E3A39);
        ViewSizeUtil.configViewInLinearLayout(payBtn, 224, 80, new int[]{32, 0, 32, 0}, null, 32,
                R.color.text_color_ffffff);
        payBtn.setGravity(Gravity.CENTER);
        // Status 0 shows the "去支付" pay button and hides the pay-type row. Any other status hides
        // the button and shows the row. The detail callback then hides the row again when
        // `channelId` is empty, so that later check decides the final state.
        if (orderDetailBean.getStatus() != 0) {
            payBtn.setVisibility(View.GONE);
            mTvPayTypeTitle.setVisibility(View.VISIBLE);
            mTvPayType.setVisibility(View.VISIBLE);
        } else {
            payBtn.setVisibility(View.VISIBLE);
            payBtn.setText("去支付");
            mTvPayTypeTitle.setVisibility(View.GONE);
            mTvPayType.setVisibility(View.GONE);
        }
        ViewSizeUtil.configViewInLinearLayout(mTvGoShop, 200, 60, new int[]{32, 0, 32, 0}, null, 24,
                R.color.text_color_ffffff);
        mTvGoShop.setGravity(Gravity.CENTER);
        //是否显示查看地图按钮
        if (orderDetailBean.getIsShowGo().equals("1")) {
            mTvGoShop.setVisibility(View.VISIBLE);
        } else {
            mTvGoShop.setVisibility(View.GONE);
        }
        //价格
        ViewSizeUtil.configViewInLinearLayout(mLlPrice, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, new int[]{36, 36, 36, 36});
        ViewSizeUtil.configViewInLinearLayout(mLlGoodsPrice, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsPriceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsPrice, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, 26, R.color.color_ff484848);
        mTvGoodsPrice.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mLlYouHui, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 36, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvYouHuiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvYouHui, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, 26, R.color.color_FD6450);
        mTvYouHui.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mLlLiChengBi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 36, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvLiChengBiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null,
                28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvLiChengBi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, 26, R.color.color_FD6450);
        mTvLiChengBi.setGravity(Gravity.RIGHT);
    }

    /**
     * Styles one label and value row. The label wraps its text in grey at size 26. The value takes
     * the remaining width through weight 1.0 and is right-aligned. `i` becomes the last entry of
     * both margin arrays: callers pass 30 for a section's final row and 20 otherwise.
     */
    private void setViewInfo(TextView mTvTitle, String title, TextView mTvInfo, int i) {
        ViewSizeUtil.configViewInLinearLayout(mTvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, i}, null, 26, R.color.color_666666);
        mTvTitle.setText(title);

        ViewSizeUtil.configViewInLinearLayout(mTvInfo, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 30, i}, null, 26, R.color.color_000000);
        mTvInfo.setGravity(Gravity.RIGHT);
    }

    /**
     * Configures a section heading with a left picture of size 8 by 8 and text size 32. It sets
     * the oval drawable and bolds the text, then hides the image view, so only the bold title
     * shows.
     */
    private void setTitleView(HavePicTextView mHptvTitle, String title) {
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 24}, null);
        mHptvTitle.setMarginSize(10);
        mHptvTitle.setView(HavePicTextView.PicType.Left, 8, 8, 32, R.color.color_000000);
        mHptvTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvTitle.setText(title);
        TextUtils.textBold(mHptvTitle.getTextView());
        mHptvTitle.getImageView().setVisibility(View.GONE);
    }

    /**
     * Delegates to `setOtherView`; the detail callback calls this right after assigning the bean.
     */
    private void setView() {
        setOtherView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * 获取退款规则详情
     *
     * @param refundRuleId
     */
    private void getPolicyRuleDetails(String refundRuleId) {
        // Sends `{"id": refundRuleId}` without a loading dialog, so
        // `onGetPolicyRuleDetailsSuccess` has none to close. It is called only from the adapter's
        // refund-rule click, after the `isFastClick` check passes.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", refundRuleId);
            mvpPresenter.getPolicyRuleDetails(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 预约H5
     *
     * @param page 跳转界面
     * @param cId  预约详情id
     */
    private void getAppointmentH5(String page, String cId) {
        // If a JSONException interrupts building the object, the request is still sent with
        // whatever fields were added before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "2");
            // 跳转界面
            jsonObject.put("page", page);
            // 预约详情id
            jsonObject.put("cId", cId);
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            // `replaceAll` removes every "市" in the default city name, so for example "上海市" is
            // sent as "上海".
            jsonObject.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            jsonObject.put("env", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This dialog is not stored in `loadingDialog`. The H5 callbacks close it with the
        // no-argument `closeDialog()` instead.
        LoadDialogUtils.createLoadingDialog(this);
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }

    /**
     * Does nothing beyond closing the dialog when the response lacks `orderInfo`, and the content
     * layout then stays hidden. Otherwise the order of work is: parse the bean, style the views,
     * fill car and order fields, install the goods adapter, compute the totals, then reveal the
     * layout.
     */
    @Override
    public void onGetOrderDetailSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = (JSONObject) result;
            if (jsonObject.has("orderInfo")) {
                orderDetailBean = MyJsonUtils.getOrderDetail(jsonObject.getJSONObject("orderInfo"));

                // Must come after the bean assignment, because `setOtherView` reads the status and
                // `isShowGo`. It must also come before the `channelId` check below, which may
                // re-hide the pay-type row that `setOtherView` just showed.
                setView();
                if (jsonObject.has("carInfo")) {
                    carBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("carInfo"));

                    mLlCarInfo.setVisibility(View.VISIBLE);
                    mTvCarNumber.setText(carBean.getNumber());
                    // Brand and model are joined with two spaces.
                    mTvCarModel.setText(carBean.getBrand() + "  " + carBean.getModel());
                } else {
                    mLlCarInfo.setVisibility(View.GONE);
                }
                orderNumber.setText(orderDetailBean.getId());
                String s1 = orderDetailBean.getStatusName();


                // The color range runs from 0 to the full length, so the whole status name is
                // colored; an empty name gives the range 0 to 0.
                orderStatus.setText(MyStringUtil.changeColorInDifferentPos(s1, R.color.color_fff24724, new int[]{0}, new int[]{s1.length()}));
                orderDate.setText(orderDetailBean.getDate());
                // The pay-type row shows `channelId` as-is; an empty value hides both the label
                // and the value.
                if (MyStringUtil.isEmpty(orderDetailBean.getChannelId())) {
                    mTvPayTypeTitle.setVisibility(View.GONE);
                    mTvPayType.setVisibility(View.GONE);
                } else {
                    mTvPayType.setText(orderDetailBean.getChannelId());
                }

                // The adapter receives the shop list and the order status, and reports item
                // actions through the listener below.
                OrderDetailsShopQuickAdapter orderDetailsShopQuickAdapter = new OrderDetailsShopQuickAdapter(orderDetailBean.getOrderDetailShopBeanList(),
                        orderDetailBean.getStatus(), new OrderDetailsShopQuickAdapter.OnOrderDetailShopListener() {
                    @Override
                    public void onItemRefundRuleClick(OrderGoodsBean bean) {
                        // The rule details are requested only when `isFastClick` returns true.
                        if (ViewInitUtil.isFastClick()) {
                            getPolicyRuleDetails(bean.getRefundRuleId());
                        }
                    }

                    @Override
                    public void onItemAfterSaleClickClick(OrderGoodsBean bean) {
                        // A good that allows refund opens the after-sales screen with the bean as
                        // an extra. Otherwise a prompt offers "返回", which does nothing, and
                        // "查看预约单", which loads the appointment page.
                        if (bean.isAgreeRefund()) {/*申请售后*/
                            Intent mIntent = new Intent(mContext, ApplyAfterSalesActivity.class);
                            mIntent.putExtra("orderGoodsBean", bean);
                            mContext.startActivity(mIntent);
                        } else {
                            new PromptIconView(MallOrderDetailActivity.this, "商品正在服务中，请取消预约后再申请退款", R.drawable.icon_orange_tanhao, "返回",
                                    "查看预约单", new PromptIconView.OnClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    // The title is set before the request because
                                    // `onGetAppointmentH5Success` reads it when the response
                                    // arrives.
                                    mWebTitle = "预约详情";
                                    mTitleColor = 0;
                                    int type = -1;
                                    // Maps `cServiceType` to a page path. "0" gives type 1, the
                                    // shangFu page. "1" gives type 0, the sheQu page. "2" gives
                                    // type 2, the fourShop page. Any other value leaves type -1,
                                    // matches no case, and sends no request.
                                    switch (bean.getcServiceType()) {
                                        case "0":
                                            type = 1;
                                            break;
                                        case "1":
                                            type = 0;
                                            break;
                                        case "2":
                                            type = 2;
                                            break;
                                    }
                                    switch (type) {
                                        case 0:
                                            getAppointmentH5("/pagesHome/appointsService/sheQuAppointDetail", bean.getCareResOrder());
                                            break;
                                        case 1:
                                            getAppointmentH5("/pagesHome/appointsService/shangFuAppointDetail", bean.getCareResOrder());
                                            break;
                                        case 2:
                                            getAppointmentH5("/pagesHome/appointsService/fourShopAppointDetail", bean.getCareResOrder());
                                            break;
                                    }

                                }
                            });
                        }
                    }

                    @Override
                    public void onItemClick(OrderGoodsBean bean) {

                    }
                });
                goodsRecyclerView.setAdapter(orderDetailsShopQuickAdapter);
                goodsRecyclerView.setNestedScrollingEnabled(false);

                // Sums over every good in every shop. Each good adds its parsed price, with an
                // empty price counted as "0", plus its coin money to the total, and its coin money
                // alone to `liChengBi`. For example, goods ("12.50", coin 3) and ("", coin 2) give
                // a total of 12.5+3+0+2=17.5 and `liChengBi` 5.
                double totalPirce = 0;
                int liChengBi = 0;
                for (int i = 0; i < orderDetailBean.getOrderDetailShopBeanList().size(); i++) {
                    List<OrderGoodsBean> orderGoodsBeanList = orderDetailBean.getOrderDetailShopBeanList().get(i).getOrderGoodsBeanList();
                    for (int j = 0; j < orderGoodsBeanList.size(); j++) {
                        OrderGoodsBean orderGoodsBean = orderGoodsBeanList.get(j);
                        // Both branches do the same work, so a shop's first good is summed like
                        // the rest.
                        if (j == 0) {
                            String str = "0";
                            if (!MyStringUtil.isEmpty(orderGoodsBean.getGoodsPrice())) {
                                str = orderGoodsBean.getGoodsPrice();
                            }
                            // `parseDouble` throws NumberFormatException for a non-numeric price,
                            // and the JSONException handler below does not catch it.
                            totalPirce += Double.parseDouble(str) + orderGoodsBean.getCoinMoney();
                            liChengBi += orderGoodsBean.getCoinMoney();
                        } else {
                            String str = "0";
                            if (!MyStringUtil.isEmpty(orderGoodsBean.getGoodsPrice())) {
                                str = orderGoodsBean.getGoodsPrice();
                            }
                            totalPirce += Double.parseDouble(str) + orderGoodsBean.getCoinMoney();
                            liChengBi += orderGoodsBean.getCoinMoney();
                        }

                    }

                }
                // The total is formatted by `getTwoPointString` with 2 and prefixed "¥". Both
                // ranges passed are 0 to 1, which covers only the "¥".
                mTvGoodsPrice.setText(MyStringUtil.getDifferentSizeAndColorString("¥" + MyToolsUtil.getTwoPointString(totalPirce, 2),
                        new int[]{14}, new int[]{0}, new int[]{1}, new int[]{R.color.color_ff484848}, new int[]{0}, new int[]{1}));
                // The discount row always gets the fixed text "减¥0.0" and is hidden on the next
                // line.
                mTvYouHui.setText(MyStringUtil.getDifferentSizeAndColorString("减¥0.0",
                        new int[]{14}, new int[]{0}, new int[]{2}, new int[]{R.color.color_FD6450}, new int[]{0}, new int[]{2}));
                mLlYouHui.setVisibility(View.GONE);
                // The ranges 0 to 2 cover "减¥", and the coin sum follows as a whole number.
                mTvLiChengBi.setText(MyStringUtil.getDifferentSizeAndColorString("减¥" + liChengBi,
                        new int[]{14}, new int[]{0}, new int[]{2}, new int[]{R.color.color_FD6450}, new int[]{0}, new int[]{2}));
                // The bottom summary uses the server's `totalAmount`, not the `totalPirce`
                // computed above. The styled range starts at length minus amount length minus 1,
                // which is the "¥". For example, count 2 and amount "35.00" give a 15-character
                // string with the range running from 9 to 15.
                String str = "共" + orderDetailBean.getCount() + "件，商品合计：¥" + orderDetailBean.getTotalAmount();
                SpannableStringBuilder mssb = MyStringUtil.getDifferentSizeAndColorString(str,
                        new int[]{42}, new int[]{str.length() - orderDetailBean.getTotalAmount().length() - 1},
                        new int[]{str.length()},
                        new int[]{R.color.color_FD694F}, new int[]{str.length() - orderDetailBean.getTotalAmount().length() - 1},
                        new int[]{str.length()});
                goodsCount.setText(mssb);
                // The only place the content layout is revealed.
                defaultOrderDetailLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOrderDetailError(Throwable throwable) {
        // Only closes the dialog; the content stays hidden and no message is shown.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onQueryOrderPaySuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status");
            if (status != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                // The browse update is sent before the payment screen opens.
                updateBrowseProducts();//更新浏览商品
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("orderFromType", "1");
                intent.putExtra("orderId", orderDetailBean.getId());
                intent.putExtra("orderType", orderDetailBean.getOrderType());
                intent.putExtra("orderDate", orderDetailBean.getDate());
                intent.putExtra("orderPrice", orderDetailBean.getTotalAmount());
                // `getPayInfo` returns an array whose entries 0 and 1 become the subject and body
                // extras.
                String subject_body[] = MyStringUtil.getPayInfo(orderDetailBean);
                intent.putExtra("subject", subject_body[0]);
                intent.putExtra("body", subject_body[1]);
                intent.putExtra("goodKey", goodKey);
                // `activityType` is forwarded from this activity's own intent, defaulting to 0.
                intent.putExtra("activityType", getIntent().getIntExtra("activityType", 0));
                startActivity(intent);
                // Finishing removes this screen from the back stack, so returning from payment
                // does not land here.
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQueryOrderPayError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetPolicyRuleDetailsSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status");
            if (status != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                JSONObject object = jsonObject.optJSONObject("resultObject");
                // The popup is created with the rule's name and notes only when the notes are
                // non-empty; a 200 status with empty notes shows nothing.
                if (!MyStringUtil.isEmpty(object.optString("notes"))) {
                    new PolicyRuleDetailPop(this, object.optString("name"), object.optString("notes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Success(String result) {
        // Closes the dialog opened without a stored reference in `getAppointmentH5`.
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status");
            if (status != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                String url = jsonObject.optString("url");
                Intent mIntent = new Intent(this, WebContentActivity.class);
                mIntent.putExtra("title", mWebTitle);
                mIntent.putExtra("titleColor", mTitleColor);
                mIntent.putExtra("url", url);
                mIntent.putExtra("titleGone", true);
                // Opens the returned url with the title and color prepared in the prompt handler
                // and `titleGone` set to true, started for result with request code 131.
                startActivityForResult(mIntent, 131);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable throwable) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetPolicyRuleDetailsError(Throwable throwable) {

    }
}
