/*
 * Shows the checkout screen for one mall purchase (plain, bargain, combo, cart or group-buy), lets
 * the user pick a payment channel, coupon, points deduction and delivery address, then creates the
 * order and pays for it. bindViews reads the intent extras into two JSON strings: mParams is the
 * order request and mShopParams is the goods list to display. getData sums that list into the
 * shown total. The total then moves through mBasePrice, mZuiChuPrice and mNewAmount as the coupon
 * and points change, and mMileCoin and mCoinMoney are written into the request on submit.
 * Submitting chains presenter callbacks: order created, order detail fetched, client IP resolved,
 * pay info fetched, then WeChat or CCB payment, and finally the success screen.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.ccb.ccbnetpay.util.IPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.icbc.ndf.jft.contants.PayResultVO;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.jpayutil.service.IPayLogic;
import com.velsabex.qichetong.listener.OnPayListener;
import com.velsabex.qichetong.model.OrderDetailBean;
import com.velsabex.qichetong.model.OrderDetailShopBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.homepage.mall.PromoteGiftBean;
import com.velsabex.qichetong.model.homepage.mall.address.ShippingAddressBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.model.mine.order.PayChannelBean;
import com.velsabex.qichetong.model.mine.order.YouHuiQuanBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.vip.MallProLiChengBiPopBean;
import com.velsabex.qichetong.presenter.mine.order.MallPreOrderDetailPresenter;
import com.velsabex.qichetong.ui.community.view.PolicyRuleDetailPop;
import com.velsabex.qichetong.ui.homepage.view.mall.MallProLiChengBiPop;
import com.velsabex.qichetong.ui.marketing.adapter.MallPreOrderGiftAdapter;
import com.velsabex.qichetong.ui.mine.adapter.order.OrderDetailsShopQuickAdapter;
import com.velsabex.qichetong.ui.mine.adapter.order.PayChannelQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.OrderPaySuccessActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.vip.view.VipTitleContentPop;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.MallPreOrderDetailView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城预下单页面
 */
public class MallPreOrderDetailActivity extends BaseMvpActivity<MallPreOrderDetailPresenter> implements MallPreOrderDetailView, View.OnClickListener {

    private LinearLayout mLlInfo;
    private TextView mTvCarNum, mTvBrand, mTvModel;
    private View mView1, mView2;
    private RelativeLayout addressLayout;
    private TextView addressName;
    private TextView addressPhone;
    private TextView address;
    private TextView orderAddressTitle;
    private TextView addressHintView;
    private ImageView chooseAddressBtn;
    private RecyclerView goodsRecyclerView;

    private OrderDetailsShopQuickAdapter adapter;
    /**
     * Shops, each with its goods, that getData parses out of mShopParams; the goods list adapter
     * is built on this same list, so it shows what getData appended.
     */
    private List<OrderDetailShopBean> mOrderDetailShopList = new ArrayList<>();
    private TextView createOrderBtn;
    private TextView goodsCount;
    private HavePicTextView mHptvPayTitle;
    private RecyclerView mRvPay;
    private LinearLayout mLlBottom, mLlZengPin, mLlLiCheng, mLlHuoDong, mLlPrice, mLlLiChengBi, mLlPay;
    private TextView mTvDangQianTitle, mTvDangQian;
    private TextView mTvZhouQiTitle, mTvZhouQi;
    private TextView mTvHuoDongNameTitle, mTvHuoDongName;
    private TextView mTvHuoDongGuiZeTitle, mTvHuoDongGuiZe;
    private TextView mTvYuanJiaTitle, mTvYuanJia;
    private TextView mTvGoodsPriceTitle, mTvGoodsPrice;
    private TextView mTvYouHuiQuanTitle, mTvYouHuiQuan;
    /**
     * Key of the shipping address chosen in the address screen. It stays empty until one is
     * picked, and submit refuses logistics goods while it is empty. Only the cart path sends it,
     * as expressAddress.
     */
    private String addressId = "";
    private RecyclerView mRvZengPin;
    /**
     * Gift rows for the gift list, filled once by setView from mGoodsPromoteBean.
     */
    private List<PromoteGiftBean> mPromoteGiftList = new ArrayList<>();
    /**
     * Promotion attached to the goods, or null when the caller passed none. Bargain orders never
     * read it from the intent. It drives the discount in getData and the activity and gift rows in
     * setView.
     */
    private GoodsPromoteBean mGoodsPromoteBean;
    private MallPreOrderGiftAdapter mMallPreOrderGiftAdapter;
    /**
     * Scan code of the chosen coupon, set from the coupon picker result. When it is non-empty,
     * createOrder adds it to the request as deductCouponCode.
     */
    private String mScanCode = "";

    private PayChannelQuickAdapter mPayChannelQuickAdapter;
    private List<PayChannelBean> mChannelBeanList = new ArrayList<>();
    /**
     * Id of the selected payment channel. Only a tap on a channel row sets it, and submit is
     * blocked while it is empty. The values WX_APP and CCB_H5 choose the payment path after pay
     * info arrives.
     */
    private String mChannelId;

    /**
     * Two-decimal formatter created in getData. The coupon and points handlers also use it, so
     * getData has to run before any of them.
     */
    private DecimalFormat mDf;

    private boolean mCommunityType;//是否使用社区接口
    private MemberCarBean mMemberCarBean;//车辆信息
    private HavePicTextView mHptvLiChengBiTitle;
    /**
     * Rule lines from the last points response, joined by newlines and shown when the points title
     * is tapped.
     */
    private String mRulesTxt = "";
    /**
     * mParams is the order request JSON: an array of orders for most types, but a single object
     * for combo type 3. mShopParams is the shop and goods list that getData renders and
     * getVipLiChengBiGuiZe reads.
     */
    private String mParams, mShopParams;
    /**
     * The two choices offered in the points popup, using all points or none; rebuilt on each
     * points response.
     */
    private List<MallProLiChengBiPopBean> mMallProLiChengBiPopList = new ArrayList<>();
    /**
     * Payable total after both the coupon and the points deduction, as shown in the bottom bar.
     */
    private String mNewAmount = "";
    private String mMileCoin = "0";//抵扣积分
    private String mCoinMoney = "0";//抵扣金额
    private TextView mTvLiChengBi;
    /**
     * Deduction mode from the points response. Only 1 lets the points row open the choice popup.
     */
    private int mDeductionType;
    /**
     * Points and money the server allows to deduct, kept as strings. They are copied into
     * mMileCoin and mCoinMoney whenever points are used.
     */
    private String mCanDeductionCoinTotal;
    private String mCanDeductionAmountTotal;
    private int mNum;//数量
    private String mZuiChuPrice;//最初的价格
    private String mBasePrice;//the total before any coupon
    private int mActivityType;//活动类型 1：砍价 2:拼团
    private String mType;//0、1:普通下单;2:购物车下单;3:组合套餐下单;10:拼团下单
    private String mTPromoteInfoObject;
    private String mGoodDeailObject;
    private JSONObject mTPromoteInfo;
    private JSONObject mGoodDeail;
    /**
     * Fixed prices passed in the intent. They replace the computed total for bargain (activity
     * type 1) and group buy (activity type 2).
     */
    private String mBargainPrice, mCollogePirce;
    private String distribution;//是否是物流商品
    private String goodKey;//商品的Key
    /**
     * When true, setView hides the activity row at its end, whatever the promotion is.
     */
    private boolean mCreateCollage;
    /**
     * Coupons loaded from the server. The coupon picker opens only when this list is non-empty.
     */
    private List<YouHuiQuanBean> mYouHuiQuanList = new ArrayList<>();
    private String mRefundRuleName = "";//退货规则名称
    private String mRefundRuleId = "";//退货规则Id
    /**
     * Merchant id and merchant order number, copied from every pay info response whatever its
     * status.
     */
    private String mchId, mchOrderNo;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mall_pre_order_detail);
    }

    @Override
    protected void bindViews() {
        // Reads every extra before any view work, because getData parses mShopParams and setView
        // reads the promotion and car data taken here.
        mCommunityType = getIntent().getBooleanExtra("communityType", false);
        // The car bean is read by setView only for orders that are not bargains, so bargain
        // callers may leave it out.
        mMemberCarBean = (MemberCarBean) getIntent().getSerializableExtra("memberCar");
        mActivityType = getIntent().getIntExtra("activityType", 0);
        mType = getIntent().getStringExtra("type");
        goodKey = getIntent().getStringExtra("goodKey");
        distribution = getIntent().getStringExtra("distribution");
        mTPromoteInfoObject = getIntent().getStringExtra("tPromoteInfoObject");
        mGoodDeailObject = getIntent().getStringExtra("goodDeailObject");
        mRefundRuleName = getIntent().getStringExtra("refundRuleName");
        mRefundRuleId = getIntent().getStringExtra("refundRuleId");
        // For bargain orders both request strings are built from the goodDeailObject and
        // tPromoteInfoObject JSON. All other activity types take params and shopParams as passed.
        // A JSON parse error in the bargain branch leaves mParams and mShopParams null.
        if (mActivityType == 1) {
            mBargainPrice = getIntent().getStringExtra("bargainPrice");
            try {
                mGoodDeail = new JSONObject(mGoodDeailObject);
                mTPromoteInfo = new JSONObject(mTPromoteInfoObject);
                mParams = getBargainParams();
                mShopParams = getShopParams();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mActivityType == 2) {
            mCollogePirce = getIntent().getStringExtra("collogePirce");
            mParams = getIntent().getStringExtra("params");
            mShopParams = getIntent().getStringExtra("shopParams");
            mGoodsPromoteBean = (GoodsPromoteBean) getIntent().getSerializableExtra("GoodsPromoteBean");
        } else {
            mParams = getIntent().getStringExtra("params");
            mShopParams = getIntent().getStringExtra("shopParams");
            mGoodsPromoteBean = (GoodsPromoteBean) getIntent().getSerializableExtra("GoodsPromoteBean");
        }
        mCreateCollage = getIntent().getBooleanExtra("createCollage", false);

        initNewAllTitleBar();
        commonTitle.setText("支付订单");

        mLlInfo = get(R.id.ll_mall_pre_orde_info);
        mTvCarNum = get(R.id.tv_mall_pre_order_carnum);
        mView1 = get(R.id.view_pre_order_1);
        mTvBrand = get(R.id.tv_mall_pre_order_brand);
        mView2 = get(R.id.view_pre_order_2);
        mTvModel = get(R.id.tv_mall_pre_order_model);
        addressLayout = get(R.id.address_layout);
        orderAddressTitle = get(R.id.order_address_title);
        addressName = get(R.id.name);
        addressPhone = get(R.id.phone);
        address = get(R.id.address);
        addressHintView = get(R.id.address_hint_view);
        chooseAddressBtn = get(R.id.choose_address_btn);
        goodsRecyclerView = get(R.id.goods_recycler_view);
        mLlBottom = get(R.id.ll_mall_pre_order_bottom);
        goodsCount = get(R.id.goods_count);
        createOrderBtn = get(R.id.create_order_btn);
        mLlLiCheng = get(R.id.ll_mall_pre_order_detail_licheng);
        mTvDangQianTitle = get(R.id.tv_mall_pre_order_detail_dangqian_title);
        mTvDangQian = get(R.id.tv_mall_pre_order_detail_dangqian);
        mTvZhouQiTitle = get(R.id.tv_mall_pre_order_detail_zhouqi_title);
        mTvZhouQi = get(R.id.tv_mall_pre_order_detail_zhouqi);
        mLlHuoDong = get(R.id.ll_mall_pre_order_detail_huodong);
        mTvHuoDongNameTitle = get(R.id.tv_mall_pre_order_detail_huodong_name_title);
        mTvHuoDongName = get(R.id.tv_mall_pre_order_detail_huodong_name);
        mTvHuoDongGuiZeTitle = get(R.id.tv_mall_pre_order_detail_huodong_guize_title);
        mTvHuoDongGuiZe = get(R.id.tv_mall_pre_order_detail_huodong_guize);
        mTvYuanJiaTitle = get(R.id.tv_mall_pre_order_detail_yuanjia_title);
        mTvYuanJia = get(R.id.tv_mall_pre_order_detail_yuanjia);
        mLlPrice = get(R.id.ll_mall_pre_order_detail_price);
        mTvGoodsPriceTitle = get(R.id.tv_mall_pre_order_detail_goods_price_title);
        mTvGoodsPrice = get(R.id.tv_mall_pre_order_detail_goods_price);
        mTvYouHuiQuanTitle = get(R.id.tv_mall_pre_order_detail_youhuiquan_title);
        mTvYouHuiQuan = get(R.id.tv_mall_pre_order_detail_youhuiquan);
        mLlLiChengBi = get(R.id.ll_mall_pre_order_detail_lichengbi);
        mHptvLiChengBiTitle = get(R.id.hptv_mall_pre_order_detail_lichengbi_title);
        mTvLiChengBi = get(R.id.tv_mall_pre_order_detail_lichengbi);
        mLlPay = get(R.id.ll_mall_pre_order_detail_pay);
        mHptvPayTitle = get(R.id.hptv_mall_pre_order_detail_pay_title);
        mRvPay = get(R.id.rv_mall_pre_order_detail_pay);
        // Fills mOrderDetailShopList and the totals with no coupon applied yet. The goods adapter
        // is created just after, on the list that is already filled.
        getData(0);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderDetailsShopQuickAdapter(mOrderDetailShopList);
        goodsRecyclerView.setAdapter(adapter);
        goodsRecyclerView.setNestedScrollingEnabled(false);
        // Only logistics goods ("1") show the address block; submit later requires an address for
        // exactly these goods.
        if ("1".equals(distribution)) {
            addressLayout.setVisibility(View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.GONE);
        }
        mLlZengPin = get(R.id.ll_mall_pre_order_detail_zengpin);
        mRvZengPin = get(R.id.rv_mall_pre_order_detail_zengpin);
        mRvZengPin.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMallPreOrderGiftAdapter = new MallPreOrderGiftAdapter(mPromoteGiftList);
        mRvZengPin.setAdapter(mMallPreOrderGiftAdapter);

        // setView also creates mPayChannelQuickAdapter, which setListener attaches to, so it must
        // run before setListener.
        setView();
    }

    /***
     * @Describe 砍价活动  支付参数
     */
    private String getBargainParams() {
        // Builds a one-element array holding a single order with one detail line. The quantity
        // comes from cQuantity in the goods JSON and the promoteId from the promotion. No points
        // fields are set here; getJsonParams adds them at submit time. array.put is the last step
        // in the try, so a JSONException returns [].
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("userLogicid", CommonUtil.CheckLogin(this));
            object.put("orderType", mGoodDeail.optString("orderType"));
            object.put("shopErpkey", mGoodDeail.optString("shopErpkey"));
            object.put("memberErpkey", CommonUtil.CheckMember(this));
            object.put("carErpkey", mGoodDeail.optString("carErpkey"));
            object.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            JSONArray details = new JSONArray();
            JSONObject mDetilObject = new JSONObject();
            mDetilObject.put("specId", mGoodDeail.optString("specId"));
            mDetilObject.put("quantity", mGoodDeail.optString("cQuantity"));
            mDetilObject.put("goodsId", mGoodDeail.optString("goodsId"));
            mDetilObject.put("goodsDesc", mGoodDeail.optString("goodsDesc"));
            mDetilObject.put("promoteId", mTPromoteInfo.optString("promoteId"));
            mDetilObject.put("carErpkey", mGoodDeail.optString("carErpkey"));
            details.put(mDetilObject);
            object.put("details", details);
            JSONObject serviceObject = new JSONObject();
            serviceObject.put("buyType", "0");
            serviceObject.put("activeType", "2");
            object.put("serviceParams", serviceObject);
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /**
     * @Describe 参数
     */
    private String getJsonParams() {
        // Rebuilds the bargain order request at submit time, so the current mMileCoin and
        // mCoinMoney go into the detail line. serviceParams carries the promotion's date, guide
        // price, mileage and range, with goodPrice sent as amount. The return inside finally
        // yields whatever array was built, even after a JSONException.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            object.put("orderType", mGoodDeail.optString("orderType"));
            object.put("shopErpkey", mGoodDeail.optString("shopErpkey"));
            object.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            object.put("carErpkey", mGoodDeail.optString("carErpkey"));
            JSONArray details = new JSONArray();
            JSONObject mDetilObject = new JSONObject();
            mDetilObject.put("specId", mGoodDeail.optString("specId"));
            mDetilObject.put("quantity", mGoodDeail.optString("cQuantity"));
            mDetilObject.put("goodsId", mGoodDeail.optString("goodsId"));
            mDetilObject.put("goodsDesc", mGoodDeail.optString("goodsDesc"));
            mDetilObject.put("promoteId", mTPromoteInfo.optString("promoteId"));
            mDetilObject.put("carErpkey", mGoodDeail.optString("carErpkey"));
            mDetilObject.put("mileCoin", mMileCoin);
            mDetilObject.put("coinMoney", mCoinMoney);
            details.put(mDetilObject);
            object.put("details", details);
            JSONObject serviceObject = new JSONObject();
            serviceObject.put("numberDate", mTPromoteInfo.optString("numberDate"));
            serviceObject.put("guidePrice", mTPromoteInfo.optString("guidePrice"));
            serviceObject.put("mileage", mTPromoteInfo.optString("mileage"));
            serviceObject.put("productId", mTPromoteInfo.optString("productId"));
            serviceObject.put("amount", mTPromoteInfo.optString("goodPrice"));
            serviceObject.put("mileageRange", mTPromoteInfo.optString("mileageRange"));
            serviceObject.put("activeType", "2");
            object.put("serviceParams", serviceObject);
            object.put("carErpkey", mGoodDeail.optString("carErpkey"));
            object.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            return array.toString();
        }
    }

    /**
     * @Describe 砍价活动  更新参数
     */
    private String getShopParams() {
        // Builds the display list in the shape that getData and getVipLiChengBiGuiZe read: one
        // shop whose list holds one goods entry. goodsClassName becomes the combo label only when
        // orderType is "3"; otherwise it is empty.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("shopName", mGoodDeail.optString("shopName"));
            object.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            JSONArray details = new JSONArray();
            JSONObject mDetilObject = new JSONObject();
            mDetilObject.put("goodsId", mGoodDeail.optString("goodsId"));
            mDetilObject.put("goodsImageUrl", mGoodDeail.optString("goodsImg"));
            mDetilObject.put("goodsName", mGoodDeail.optString("goodsName"));
            mDetilObject.put("goodsSpecName", mTPromoteInfo.optString("specName"));
            mDetilObject.put("goodsType", mGoodDeail.optString("orderType"));
            mDetilObject.put("goodsNum", mGoodDeail.optString("cQuantity"));
            mDetilObject.put("goodsPrice", mGoodDeail.optString("goodPrice"));
            mDetilObject.put("goodsClassName", "3".equals(mGoodDeail.optString("orderType")) ? " 组合套餐" : "");
            mDetilObject.put("goodsTypeName", mTPromoteInfo.optString("promoteName"));
            details.put(mDetilObject);
            object.put("list", details);
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Sets result 106 with bargain=刷新 at once, so the caller gets it however this screen
        // closes. It then starts two loads: payment channels, whose callback goes on to load
        // points rules, and coupons.
        Intent mIntent = new Intent();
        mIntent.putExtra("bargain", "刷新");
        setResult(106, mIntent);
        setPayChannel();
        getYouHuiQuanList();
    }

    @Override
    protected void setListener() {
        // Attaches to adapter and mPayChannelQuickAdapter, which are created in bindViews and
        // setView, so it only works after them.
        addressLayout.setOnClickListener(this);
        createOrderBtn.setOnClickListener(this);
        mTvYouHuiQuan.setOnClickListener(this);
        mHptvLiChengBiTitle.setOnClickListener(this);
        mTvLiChengBi.setOnClickListener(this);

        mPayChannelQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: clears every row, marks the tapped one and keeps its channel id
                // for submit.
                for (int i = 0; i < mChannelBeanList.size(); i++) {
                    mChannelBeanList.get(i).setSelect(false);
                }
                mChannelBeanList.get(position).setSelect(true);
                mChannelId = mChannelBeanList.get(position).getChannelId();
                mPayChannelQuickAdapter.notifyDataSetChanged();
            }
        });

        adapter.setListener(new OrderDetailsShopQuickAdapter.OnOrderDetailShopListener() {
            @Override
            public void onItemClick(OrderGoodsBean goods_bean) {

            }

            @Override
            public void onItemAfterSaleClickClick(OrderGoodsBean goods_bean) {

            }

            @Override
            public void onItemRefundRuleClick(OrderGoodsBean goods_bean) {
                // Refund rule details are requested only when ViewInitUtil.isFastClick() lets this
                // tap through.
                if (ViewInitUtil.isFastClick()) {
                    getPolicyRuleDetails(goods_bean.getRefundRuleId());
                }
            }
        });
    }

    /**
     * @Describe 加载数据
     */
    private void getData(double mYouHuiQuan) {
        // Sums goods price times goodsNum over every goods of every shop, applies the promotion,
        // then replaces the result with the bargain or group price when one applies. After that it
        // subtracts the coupon amount passed in and formats the total. mNum is reset and counts
        // all units. mOrderDetailShopList is appended to, and the only call here is the one from
        // bindViews with 0.
        mNum = 0;
        try {
            JSONArray mShopArray = new JSONArray(mShopParams);
            double mPrice = 0;
            for (int i = 0; i < mShopArray.length(); i++) {
                JSONObject mShopObject = mShopArray.getJSONObject(i);
                OrderDetailShopBean mOrderDetailShopBean = new OrderDetailShopBean();
                mOrderDetailShopBean.setShopName(mShopObject.optString("shopName"));
                List<OrderGoodsBean> mOrderGoodsBeanList = new ArrayList<>();
                JSONArray mGoodArray = mShopObject.getJSONArray("list");
                for (int j = 0; j < mGoodArray.length(); j++) {
                    JSONObject jGood_object = mGoodArray.getJSONObject(j);
                    OrderGoodsBean goods_bean = new OrderGoodsBean();
                    goods_bean.setGoodsImageUrl(jGood_object.optString("goodsImageUrl"));
                    goods_bean.setGoodsName(jGood_object.optString("goodsName"));
                    goods_bean.setGoodsSpecName(jGood_object.optString("goodsSpecName"));
                    goods_bean.setGoodsType(jGood_object.optString("goodsType"));
                    // goodsNum defaults to 1 when the entry has none, so such goods still count as
                    // one unit.
                    goods_bean.setGoodsNum(jGood_object.optInt("goodsNum", 1));
                    goods_bean.setGoodsPrice(jGood_object.optString("goodsPrice"));
                    goods_bean.setGoodsPriceYuan(jGood_object.optString("goodsPriceYuan"));
                    goods_bean.setGoodsClassName(jGood_object.optString("goodsClassName"));
                    goods_bean.setGoodsTypeName(jGood_object.optString("goodsTypeName"));
                    goods_bean.setRefundRuleName(mRefundRuleName);
                    goods_bean.setRefundRuleId(mRefundRuleId + "");
                    mOrderGoodsBeanList.add(goods_bean);
                    // Goods with an empty price add nothing to the total but still count toward
                    // mNum.
                    if (!MyStringUtil.isEmpty(goods_bean.getGoodsPrice()) && !Double.isNaN(Double.parseDouble(goods_bean.getGoodsPrice()))) {
                        mPrice = MyToolsUtil.ddadd(mPrice, MyToolsUtil.ddmul(goods_bean.getGoodsNum(), Double.parseDouble(goods_bean.getGoodsPrice())));
                    }
                    mNum += goods_bean.getGoodsNum();
                }
                mOrderDetailShopBean.setOrderGoodsBeanList(mOrderGoodsBeanList);
                mOrderDetailShopList.add(mOrderDetailShopBean);
            }
            // Promotion type 3 takes the discount once when the total reaches sale. Type 4 takes
            // it once for each whole multiple of sale. Example with total 250, sale 100 and
            // discount 20: type 3 gives 230, and type 4 gives 250 - 2*20 = 210.
            if (mGoodsPromoteBean != null) {
                switch (mGoodsPromoteBean.getPromoteType()) {
                    case "3"://满减
                        if (mPrice >= mGoodsPromoteBean.getSale()) {
                            mPrice -= mGoodsPromoteBean.getDiscount();
                        }
                        break;
                    case "4"://每满减
                        mPrice -= (((int) (mPrice / mGoodsPromoteBean.getSale())) * mGoodsPromoteBean.getDiscount());
                        break;
                }
            }
            // Bargain and group-buy orders ignore the summed total and any promotion and use the
            // price passed in the intent.
            if (mActivityType == 1) {
                mPrice = Double.parseDouble(mBargainPrice);
            } else if (mActivityType == 2) {
                mPrice = Double.parseDouble(mCollogePirce);
            }
            mDf = new DecimalFormat("0.00");
            // A result of zero or below is raised to 1. Example: price 3.00 with a 5 coupon gives
            // -2, which is shown as 1.00.
            mPrice = mPrice - mYouHuiQuan;
            if (mPrice <= 0) {
                mPrice = 1;
            }
            mZuiChuPrice = mDf.format(mPrice);
            mNewAmount = mDf.format(mPrice);
            // mBasePrice keeps this pre-coupon total, so the coupon handler subtracts from it and
            // never from a value that is already reduced.
            mBasePrice = mZuiChuPrice;
            String mZiFuChuan = "共" + mNum + "件，合计：" + "¥" + mZuiChuPrice;
            // The span start is the string length minus the amount length minus 1, which lands on
            // the ¥ sign. Example: 共3件，合计：¥45.00 has 13 characters, so 13 - 5 - 1 = 7 is the ¥.
            // Both the size-42 span and the color span run from 7 to 13.
            SpannableStringBuilder spannable = MyStringUtil.getDifferentSizeAndColorString(mZiFuChuan, new int[]{42}, new int[]{mZiFuChuan.length() - ("" + mZuiChuPrice).length() - 1}, new int[]{mZiFuChuan.length()}
                    , new int[]{R.color.color_FD694F}, new int[]{mZiFuChuan.length() - ("" + mZuiChuPrice).length() - 1}, new int[]{mZiFuChuan.length()});
            goodsCount.setText(spannable);
            // Only the first goods of the first shop decides the original price row; an empty
            // goodsPriceYuan hides it.
            if (MyStringUtil.isEmpty(mOrderDetailShopList.get(0).getOrderGoodsBeanList().get(0).getGoodsPriceYuan())) {
                mTvYuanJiaTitle.setVisibility(View.GONE);
                mTvYuanJia.setVisibility(View.GONE);
            } else {
                mTvYuanJiaTitle.setVisibility(View.VISIBLE);
                mTvYuanJia.setVisibility(View.VISIBLE);
                mTvYuanJia.setText("¥" + mOrderDetailShopList.get(0).getOrderGoodsBeanList().get(0).getGoodsPriceYuan());
            }
            // The goods price row shows mZuiChuPrice, so it keeps the promotion and bargain price
            // but does not change later with the coupon or points.
            mTvGoodsPrice.setText(MyStringUtil.getDifferentSizeString("¥ " + mZuiChuPrice, 16, 0, 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * @Describe 根据ID查询订单
     */
    private void getOrderInfo(String id, String type) {
        // First broadcasts order_change_success locally so listeners learn that an order was
        // created. It then fetches that order's detail, whose callback continues to payment.
        // mCommunityType picks which presenter call is used.
        Intent mIntent = new Intent();
        mIntent.setAction("order_change_success");
        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
        try {
            JSONObject object = new JSONObject();
            object.put("orderId", id);
            object.put("orderType", type);
            // Recreates the presenter if it no longer holds a view, before the request is sent.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            if (mCommunityType) {
                mvpPresenter.getOrderInfoCommunity(object.toString());
            } else {
                mvpPresenter.getOrderDetail(object.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Describe 获取支付方式
     */
    private void setPayChannel() {
        // Requests the channels with type 1. The result fills the pay list and then starts the
        // points rules load for VIP users.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject object = new JSONObject();
        try {
            object.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, "获取支付方式列表中……");
        mvpPresenter.getPayChannel(this, object.toString());
    }

    /**
     * @Describe 获取规则详情
     */
    private void getPolicyRuleDetails(String id) {
        // Fetches one refund rule by id. The response opens a popup only when the rule has notes.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            mvpPresenter.getPolicyRuleDetails(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 14 with result 14 comes from the address picker. The key is kept for submit and
        // the hint is hidden; a null bean keeps the earlier address.
        if (requestCode == 14 && resultCode == 14) {
            ShippingAddressBean bean = (ShippingAddressBean) data.getSerializableExtra("shippingBean");
            if (bean != null) {
                addressName.setText("" + bean.getName());
                addressPhone.setText("" + bean.getMobile());
                address.setText("地址:" + bean.getAddress());
                addressName.setCompoundDrawables(MyToolsUtil.getDrawable(R.drawable.location_red_icon, 30, 30), null, null, null);
                addressHintView.setVisibility(View.GONE);
                addressId = bean.getKey();
            }
        } else if (requestCode == 109 && resultCode == 110) {
            String isChange = data.getStringExtra("youhuiquan");
            if (isChange.equals("刷新")) {
                mScanCode = data.getStringExtra("scanCode");
                String mPrice = data.getStringExtra("price");
                mTvYouHuiQuan.setText("减" + MyStringUtil.getDifferentSizeString("¥ " + mPrice, 16, 0, 1));
                // The coupon amount is taken off the total before any coupon and stored in
                // mZuiChuPrice, so a later points choice starts from the total after the coupon.
                // mNewAmount then also takes off the points deduction currently chosen. Example:
                // a total of 45.00 and a 5 coupon give 40.00 for mZuiChuPrice.
                mZuiChuPrice = mDf.format(Double.parseDouble(mBasePrice) - Double.parseDouble(mPrice));
                mNewAmount = MyStringUtil.isEmpty(mCoinMoney) ? mZuiChuPrice : mDf.format(Double.parseDouble(mZuiChuPrice) - Double.parseDouble(mCoinMoney));
                // Redraws the bottom total with the same span rule as getData, now using
                // mNewAmount.
                String mZiFuChuan = "共" + mNum + "件，合计：" + "¥" + mNewAmount;
                SpannableStringBuilder spannable = MyStringUtil.getDifferentSizeAndColorString(mZiFuChuan, new int[]{42}, new int[]{mZiFuChuan.length() - ("" + mNewAmount).length() - 1}, new int[]{mZiFuChuan.length()}
                        , new int[]{R.color.color_FD694F}, new int[]{mZiFuChuan.length() - ("" + mNewAmount).length() - 1}, new int[]{mZiFuChuan.length()});
                goodsCount.setText(spannable);
            }
        }
    }

    /**
     * @Describe 无其他功能的下单
     */
    private void createOrder() {
        // Bargain orders rebuild their request through getJsonParams so the current points are
        // included. Other types send mParams, which the submit handler has already patched with
        // points. With a coupon, deductCouponCode goes into the first detail of the first order of
        // a parsed copy, so mParams itself is left unchanged. The coupon is only added on the path
        // that is not a bargain.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
        if (mActivityType == 1) {//砍价
            if (mCommunityType) {
                mvpPresenter.createGoodsOrderCommunity(getJsonParams());
            } else {
                mvpPresenter.createGoodsOrder(getJsonParams());
            }
        } else {
            if (MyStringUtil.isEmpty(mScanCode)) {
                if (mCommunityType) {
                    mvpPresenter.createGoodsOrderCommunity(mParams);
                } else {
                    mvpPresenter.createGoodsOrder(mParams);
                }
            } else {
                try {
                    JSONArray array = new JSONArray(mParams);
                    JSONObject object = array.getJSONObject(0);
                    JSONArray mDetail = object.getJSONArray("details");
                    JSONObject object1 = mDetail.getJSONObject(0);
                    object1.put("deductCouponCode", mScanCode);
                    Log.i("youhuiquan", array.toString());
                    if (mCommunityType) {
                        mvpPresenter.createGoodsOrderCommunity(array.toString());
                    } else {
                        mvpPresenter.createGoodsOrder(array.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @Describe 组合套餐
     */
    private void createGroupOrder() {
        // Sends mParams as the submit handler patched it with points; the reply arrives in
        // onCreateGroupGoodsOrderSuccess.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
        mvpPresenter.createGroupGoodsOrder(this, mParams);
    }

    /**
     * 购物车下单接口
     */
    private void createShoppingCarOrder() {
        // Sends {expressAddress, array}, with the parsed mParams array under array. Unlike the
        // other paths, no points fields are added.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
        try {
            JSONObject object = new JSONObject();
            object.put("expressAddress", addressId);
            JSONArray array = new JSONArray(mParams);
            object.put("array", array);
            mvpPresenter.createShoppingCarOrder(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setView() {
        // Sizes and styles every section and creates the payment adapter before filling the car,
        // activity, mileage and gift rows.
        ViewSizeUtil.configViewInLinearLayout(mLlInfo, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 30, 20, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(addressLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 28, 0}, new int[]{0, 20, 0, 20});
        ViewSizeUtil.configViewInRelativeLayout(orderAddressTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 38}, null, 34, R.color.color_ff333333, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        orderAddressTitle.setText("地址信息");
        TextUtils.textBold(orderAddressTitle);
        ViewSizeUtil.configViewInRelativeLayout(addressName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 28, R.color.color_000000, new int[]{RelativeLayout.BELOW}, new int[]{R.id.order_address_title});
        ViewSizeUtil.configViewInRelativeLayout(addressPhone, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 0}, null, 28, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.name, R.id.order_address_title});
        ViewSizeUtil.configViewInRelativeLayout(address, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 30, 0}, null, 24, R.color.color_ff999999, new int[]{RelativeLayout.BELOW, RelativeLayout.LEFT_OF}, new int[]{R.id.name, R.id.choose_address_btn});
        address.setSingleLine(false);
        ViewSizeUtil.configViewInRelativeLayout(chooseAddressBtn, 80, 80, null, new int[]{20, 20, 20, 20}, new int[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT});
        ViewSizeUtil.configViewInRelativeLayout(addressHintView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 32, R.color.color_ff999999, new int[]{RelativeLayout.CENTER_IN_PARENT});
        ViewSizeUtil.configViewInRelativeLayout(goodsRecyclerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mRvZengPin, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(mLlBottom, LinearLayout.LayoutParams.MATCH_PARENT, 110);
        ViewSizeUtil.configViewInLinearLayout(goodsCount, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{32, 0, 22, 0}, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(createOrderBtn, 240, 78, new int[]{0, 20, 30, 20}, null, 36, R.color.text_color_ffffff);
        createOrderBtn.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_20dp);
        createOrderBtn.setGravity(Gravity.CENTER);
        createOrderBtn.setText("提交订单");
        ViewSizeUtil.configViewInLinearLayout(mTvCarNum, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{34, 40, 34, 40}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvCarNum);
        ViewSizeUtil.configViewInLinearLayout(mView1, LinearLayout.LayoutParams.MATCH_PARENT, 1, new int[]{34, 0, 34, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvBrand, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 40}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvBrand);
        ViewSizeUtil.configViewInLinearLayout(mView2, LinearLayout.LayoutParams.MATCH_PARENT, 1, new int[]{34, 0, 34, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvModel, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 40}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvModel);
        ViewSizeUtil.configViewInLinearLayout(mLlLiCheng, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDangQianTitle, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{30, 30, 30, 30}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvDangQian, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 30, 30}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvZhouQiTitle, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{30, 0, 30, 30}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvZhouQi, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 30}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mLlHuoDong, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, new int[]{0, 0, 0, 30});
        ViewSizeUtil.configViewInLinearLayout(mTvHuoDongNameTitle, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{30, 30, 30, 30}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvHuoDongName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 30, 30}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvHuoDongGuiZeTitle, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{30, 0, 30, 0}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvHuoDongGuiZe, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvYuanJiaTitle, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{30, 30, 30, 0}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvYuanJia, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 30, 0}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mLlPrice, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, new int[]{34, 18, 34, 18});
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsPriceTitle, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 18, 20, 18}, null, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsPrice, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvYouHuiQuanTitle, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 18, 30, 18}, null, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvYouHuiQuan, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_FFFD6151);
        ViewSizeUtil.configViewInLinearLayout(mHptvLiChengBiTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 18, 0, 18}, null);
        mHptvLiChengBiTitle.setMarginSize(5);
        mHptvLiChengBiTitle.setView(HavePicTextView.PicType.Right, 24, 24, 28, R.color.color_ff484848);
        mHptvLiChengBiTitle.setImageResource(R.drawable.icon_gray_tanhao_oval);
        mHptvLiChengBiTitle.setText("积分");
        mHptvLiChengBiTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        ViewSizeUtil.configViewInLinearLayout(mTvLiChengBi, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 24, R.color.color_9d9d9f);
        mTvLiChengBi.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mLlPay, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvPayTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{34, 40, 0, 30}, null);
        mHptvPayTitle.setMarginSize(10);
        mHptvPayTitle.setView(HavePicTextView.PicType.Left, 9, 9, 28, R.color.color_ff3e3a39);
        mHptvPayTitle.setImageResource(R.drawable.tab_1d4059_oval_all);
        mHptvPayTitle.setText("支付类型");
        TextUtils.textBold(mHptvPayTitle.getTextView());
        ViewSizeUtil.configViewInRelativeLayout(mRvPay, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{54, 0, 54, 30}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        mRvPay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPayChannelQuickAdapter = new PayChannelQuickAdapter(mChannelBeanList);
        mRvPay.setAdapter(mPayChannelQuickAdapter);
        // Bargain orders take the car, activity and bargain amounts from the promotion JSON. Other
        // orders take the car from mMemberCarBean and the activity from mGoodsPromoteBean.
        if (mActivityType == 1) {
            mTvCarNum.setText("车牌号:  " + mTPromoteInfo.optString("carNum"));
            mTvBrand.setText("品牌　:  " + mTPromoteInfo.optString("brand"));
            mTvModel.setText("车型　:  " + mTPromoteInfo.optString("model"));
            mTvHuoDongName.setText(mTPromoteInfo.optString("promoteName"));
            // The amount already cut is shown after the amount that can be cut, and only when
            // sumPrice is non-empty.
            if (MyStringUtil.isEmpty(mTPromoteInfo.optString("sumPrice"))) {
                mTvHuoDongGuiZe.setText("可砍金额¥" + mTPromoteInfo.optString("bargainPrice"));
            } else {
                mTvHuoDongGuiZe.setText("可砍金额¥" + mTPromoteInfo.optString("bargainPrice") + "已砍金额¥" + mTPromoteInfo.optString("sumPrice"));
            }
            mLlZengPin.setVisibility(View.GONE);
            // The mileage row appears only when the promotion has a mileage; the current and range
            // values get a KM suffix.
            if (MyStringUtil.isEmpty(mTPromoteInfo.optString("mileage"))) {
                mLlLiCheng.setVisibility(View.GONE);
            } else {
                mTvDangQian.setText(mTPromoteInfo.optString("mileage") + "KM");
                mTvZhouQi.setText(mTPromoteInfo.optString("mileageRange") + "KM");
                mLlLiCheng.setVisibility(View.VISIBLE);
            }
        } else {
            mTvCarNum.setText("车牌号:  " + mMemberCarBean.getNumber());
            mTvBrand.setText("品牌　:  " + mMemberCarBean.getBrand());
            mTvModel.setText("车型　:  " + mMemberCarBean.getModel());
            // Without a promotion both the activity row and the gift row are hidden. Promotion
            // types other than 2 to 7 leave the rule text as the layout set it.
            if (mGoodsPromoteBean != null) {
                mTvHuoDongName.setText(mGoodsPromoteBean.getPromoteName());
                if (mGoodsPromoteBean != null) {
                    //2:满赠 3:满减 4:每满减 5:限购 6:砍价 7:拼团
                    switch (mGoodsPromoteBean.getPromoteType()) {
                        case "2":
                            mTvHuoDongGuiZe.setText(mGoodsPromoteBean.getSale() + "赠" + mGoodsPromoteBean.getDiscount());
                            break;
                        case "3":
                            mTvHuoDongGuiZe.setText(mGoodsPromoteBean.getSale() + "减" + mGoodsPromoteBean.getDiscount());
                            break;
                        case "4":
                            mTvHuoDongGuiZe.setText("每满" + mGoodsPromoteBean.getSale() + "减" + mGoodsPromoteBean.getDiscount());
                            break;
                        case "5":
                            mTvHuoDongGuiZe.setText("限购" + mGoodsPromoteBean.getRestrictedCnt() + "件");
                            break;
                        case "6":
                            if (MyStringUtil.isEmpty(mGoodsPromoteBean.getSumPrice())) {
                                mTvHuoDongGuiZe.setText("可砍金额¥" + mGoodsPromoteBean.getBargainPrice());
                            } else {
                                mTvHuoDongGuiZe.setText("可砍金额¥" + mGoodsPromoteBean.getBargainPrice() + "已砍金额¥" + mGoodsPromoteBean.getSumPrice());
                            }
                            break;
                        case "7":
                            mTvHuoDongGuiZe.setText("团购人数" + mGoodsPromoteBean.getGroupNumber() + "人");
                            break;
                    }
                } else {
                    mLlHuoDong.setVisibility(View.GONE);
                }
                // Gift rows: type 2 gives every gift a quantity of mNum / sale by integer division
                // and puts a first row for the goods itself with the same count. Other types add
                // that goods row with quantity equal to discount, and only when discount is above
                // 0. The gift block is shown only when the promotion has at least one gift.
                if (mGoodsPromoteBean.getPromoteGiftBeanList() != null) {
                    if (mGoodsPromoteBean.getPromoteGiftBeanList().size() > 0) {
                        int mDiscount = mGoodsPromoteBean.getDiscount();
                        if (mGoodsPromoteBean.getPromoteType().equals("2")) {
                            for (int i = 0; i < mGoodsPromoteBean.getPromoteGiftBeanList().size(); i++) {
                                // A sale of 0 or below is raised to 1 first, so the division
                                // cannot be by zero. Example: mNum 5 with sale 2 gives 2 of each
                                // gift.
                                if (mGoodsPromoteBean.getSale() <= 0) {
                                    mGoodsPromoteBean.setSale(1);
                                }
                                int giftQuantity = mNum / mGoodsPromoteBean.getSale();
                                mGoodsPromoteBean.getPromoteGiftBeanList().get(i).setQuantity("" + giftQuantity);
                                Integer.parseInt(mGoodsPromoteBean.getPromoteGiftBeanList().get(i).getQuantity());
                            }
                            PromoteGiftBean giftBean = new PromoteGiftBean();
                            giftBean.setGoodsName(mOrderDetailShopList.get(0).getOrderGoodsBeanList().get(0).getGoodsName());
                            giftBean.setSpecName(mGoodsPromoteBean.getPromoteName());
                            giftBean.setQuantity("" + (mNum / mGoodsPromoteBean.getSale()));
                            mPromoteGiftList.add(giftBean);
                            mPromoteGiftList.addAll(mGoodsPromoteBean.getPromoteGiftBeanList());
                        } else {
                            if (mDiscount > 0) {
                                PromoteGiftBean giftBean = new PromoteGiftBean();
                                giftBean.setGoodsName(mOrderDetailShopList.get(0).getOrderGoodsBeanList().get(0).getGoodsName());
                                giftBean.setSpecName(mGoodsPromoteBean.getPromoteName());
                                giftBean.setQuantity("" + (mDiscount - 0));
                                mPromoteGiftList.add(giftBean);
                                mPromoteGiftList.addAll(mGoodsPromoteBean.getPromoteGiftBeanList());
                            } else {
                                mPromoteGiftList.addAll(mGoodsPromoteBean.getPromoteGiftBeanList());
                            }
                        }
                        mMallPreOrderGiftAdapter.notifyDataSetChanged();
                        mLlZengPin.setVisibility(View.VISIBLE);
                    } else {
                        mLlZengPin.setVisibility(View.GONE);
                    }
                } else {
                    mLlZengPin.setVisibility(View.GONE);
                }
            } else {
                mLlHuoDong.setVisibility(View.GONE);
                mLlZengPin.setVisibility(View.GONE);
            }
        }
        // Starting a new group hides the activity row after everything above has set it.
        if (mCreateCollage) {
            mLlHuoDong.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The points title shows mRulesTxt, the rule lines from the last points response.
            case R.id.hptv_mall_pre_order_detail_lichengbi_title:
                new VipTitleContentPop(this, "积分汇率说明", mRulesTxt, "确定");
                break;
            // The coupon picker opens for result 109 only when coupons were loaded. It receives
            // the same promoteId and carErpkey used to load them, plus the list itself.
            case R.id.tv_mall_pre_order_detail_youhuiquan:
                if (mYouHuiQuanList.size() > 0) {
                    Intent mIntent = new Intent(this, SelectYouHuiQuanActivity.class);
                    mIntent.putExtra("promoteId", getIntent().getStringExtra("promoteId"));
                    mIntent.putExtra("carErpkey", getIntent().getStringExtra("carErpkey"));
                    mIntent.putExtra("youHuiQuanList", (Serializable) mYouHuiQuanList);
                    startActivityForResult(mIntent, 109);
                }
                break;
            case R.id.tv_mall_pre_order_detail_lichengbi:
                // The points choice needs a VIP user and deduction type 1; in every other case the
                // tap does nothing.
                if (SharedPreferencesUtil.getVipType()) {
                    if (mDeductionType == 1) {
                        new MallProLiChengBiPop(this, mMallProLiChengBiPopList, new MallProLiChengBiPop.OnMallProLiChengBiListener() {
                            @Override
                            public void onQueRenClick(int positon) {
                                String mZiFuChuan;
                                SpannableStringBuilder spannable;
                                // An empty price is the don't-use option. The total falls back to
                                // mZuiChuPrice, and both deduction amounts are reset to 0 so the
                                // request carries no points.
                                String mPrice = mMallProLiChengBiPopList.get(positon).getPrice();
                                if (MyStringUtil.isEmpty(mPrice)) {
                                    mTvLiChengBi.setText("不使用");
                                    mZiFuChuan = "共" + mNum + "件，合计：" + "¥" + mZuiChuPrice;
                                    spannable = MyStringUtil.getDifferentSizeAndColorString(mZiFuChuan, new int[]{42}, new int[]{mZiFuChuan.length() - ("" + mZuiChuPrice).length() - 1}, new int[]{mZiFuChuan.length()}
                                            , new int[]{R.color.color_FD694F}, new int[]{mZiFuChuan.length() - ("" + mZuiChuPrice).length() - 1}, new int[]{mZiFuChuan.length()});
                                    goodsCount.setText(spannable);
                                    mMileCoin = "0";//抵扣积分
                                    mCoinMoney = "0";//抵扣金额
                                } else {
                                    // Using points subtracts the option price from mZuiChuPrice,
                                    // which already has the coupon taken off. Example: 40.00 minus
                                    // 3.50 gives 36.50. The server's full deduction totals are
                                    // then sent on submit.
                                    mTvLiChengBi.setText("减" + MyStringUtil.getDifferentSizeString("¥ " + mPrice, 16, 0, 1));
                                    if (!MyStringUtil.isEmpty(mPrice)) {
                                        mNewAmount = mDf.format(Double.parseDouble(mZuiChuPrice) - Double.parseDouble(mPrice));
                                    }
                                    mZiFuChuan = "共" + mNum + "件，合计：" + "¥" + mNewAmount;
                                    spannable = MyStringUtil.getDifferentSizeAndColorString(mZiFuChuan, new int[]{42}, new int[]{mZiFuChuan.length() - ("" + mNewAmount).length() - 1}, new int[]{mZiFuChuan.length()}
                                            , new int[]{R.color.color_FD694F}, new int[]{mZiFuChuan.length() - ("" + mNewAmount).length() - 1}, new int[]{mZiFuChuan.length()});
                                    goodsCount.setText(spannable);
                                    mMileCoin = mCanDeductionCoinTotal;//抵扣积分
                                    mCoinMoney = mCanDeductionAmountTotal;//抵扣金额
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.create_order_btn:
                //设置支付方式
                if (MyStringUtil.isEmpty(mChannelId)) {
                    ToastUtils.showToast("请选择支付方式");
                } else {
                    if (ViewInitUtil.isFastClick()) {
                        if ("1".equals(distribution)) {//物流商品需要选择地址
                            if (MyStringUtil.isEmpty(addressId)) {
                                ToastUtils.showToast("请先选择收货地址");
                                // This break leaves the outer switch, so the click is still
                                // tracked after the switch.
                                break;
                            }
                        }
                        // mType chooses the request path. Types 0 and 1 write the points into the
                        // first detail of the first order in mParams and keep the result, so a
                        // later submit overwrites the same keys.
                        switch (mType) {
                            case "1":
                            case "0":
                                try {
                                    JSONArray array = new JSONArray(mParams);
                                    JSONObject object = array.getJSONObject(0);
                                    JSONArray mDetail = object.getJSONArray("details");
                                    JSONObject object1 = mDetail.getJSONObject(0);
                                    object1.put("mileCoin", mMileCoin);
                                    object1.put("coinMoney", mCoinMoney);
                                    mParams = array.toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i("TongYongParams", mParams);
                                createOrder();
                                break;
                            case "2"://购物车
                                createShoppingCarOrder();
                                break;
                            case "3"://组合套餐
                                try {
                                    // Combo requests are a single JSON object, so the points go on
                                    // its top level.
                                    JSONObject object = new JSONObject(mParams);
                                    object.put("mileCoin", mMileCoin);
                                    object.put("coinMoney", mCoinMoney);
                                    mParams = object.toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i("ZuHeParams", mParams);
                                createGroupOrder();
                                break;
                            case "10"://拼团提交
                                // Group buy posts the collageParams extra and not mParams.
                                createCollage();
                                break;
                        }
                    }
                }
                break;
        }
        // Each click on this listener is reported to the analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    protected MallPreOrderDetailPresenter createPresenter() {
        return new MallPreOrderDetailPresenter(this);
    }

    /**
     * Reads collageParams from the intent on each call and puts the current points into its first
     * detail line. The local JSONArray named mParams hides the field of the same name.
     */
    private void createCollage() {
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
        try {
            JSONArray mParams = new JSONArray(getIntent().getStringExtra("collageParams"));
            JSONObject object = mParams.getJSONObject(0);
            JSONArray mDetail = object.getJSONArray("details");
            JSONObject object1 = mDetail.getJSONObject(0);
            object1.put("mileCoin", mMileCoin);
            object1.put("coinMoney", mCoinMoney);
            mvpPresenter.createCollage(this, mParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Describe 获取VIP里程币规则
     */
    private void getVipLiChengBiGuiZe() {
        // Sends every goods of every shop as {goodsId, price} together with the user id. Example:
        // two shops holding one and two goods give a goods array of three entries.
        try {
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject object = new JSONObject();
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            JSONArray array = new JSONArray();
            Log.i("mShopParams", mShopParams);
            JSONArray mShopArray = new JSONArray(mShopParams);
            for (int i = 0; i < mShopArray.length(); i++) {
                JSONArray mGoodArray = mShopArray.getJSONObject(i).getJSONArray("list");
                for (int j = 0; j < mGoodArray.length(); j++) {
                    JSONObject mShopObject = new JSONObject();
                    JSONObject jGood_object = mGoodArray.getJSONObject(j);
                    mShopObject.put("goodsId", jGood_object.optString("goodsId"));
                    mShopObject.put("price", jGood_object.optString("goodsPrice"));
                    array.put(mShopObject);
                }
            }
            object.put("goods", array);
            Log.i("GuiZe", object.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getVipLiChengBiGuiZe(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Describe 获取IP
     */
    private void getIP() {
        // CCB_H5 looks up the phone's IP asynchronously and continues only on success, closing the
        // dialog on failure. Every other channel uses the local address at once.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, "获取支付信息中……");
        switch (mChannelId) {
            case "CCB_H5":
                IPUtil.getIPAddress(new IPUtil.GetPhoneIPListener() {
                    @Override
                    public void success(String ip) {
                        LogUtil.i("PayTag", "获取ip成功" + ip);
                        getPayInfo(ip);
                    }

                    @Override
                    public void failed(String msg) {
                        LogUtil.i("PayTag", "获取ip失败" + msg);
                        ToastUtils.showToast("获取ip失败" + msg);
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                });
                break;
            default:
                String localIpAddress = MyToolsUtil.getLocalIpAddress();
                getPayInfo(localIpAddress);
                break;
        }
    }

    /**
     * @Describe 获取支付信息
     */
    private void getPayInfo(String localIpAddress) {
        // Needs mOrderDetailBean from onGetOrderDetailSuccess. Subject and body are the first two
        // entries that MyStringUtil.getPayInfo returns for it, and device and payType are both 1.
        // A JSONException closes the loading dialog so it does not stay open.
        try {
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject object = new JSONObject();
            object.put("subject", MyStringUtil.getPayInfo(mOrderDetailBean)[0]);
            object.put("body", MyStringUtil.getPayInfo(mOrderDetailBean)[1]);
            object.put("device", "1");
            object.put("channelId", mChannelId);
            object.put("clientIp", localIpAddress);
            object.put("payType", "1");
            object.put("orderId", mOrderDetailBean.getId());
            Log.i("getPayInfo", object.toString());
            mvpPresenter.getPayInfo(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    /**
     * @Describe 订单支付成功
     */
    private void paySuccess() {
        // Runs after any successful payment. It records the purchase, broadcasts the pay-success
        // action, and opens the success screen with the order id, type, date and total. It then
        // closes this screen.
        updateBrowseProducts();// 购买成功更新浏览记录
        sendBroadcast();
        Intent intent = new Intent(this, OrderPaySuccessActivity.class);
        intent.putExtra("orderId", mOrderDetailBean.getId());
        intent.putExtra("orderType", mOrderDetailBean.getOrderType());
        intent.putExtra("orderDate", mOrderDetailBean.getDate());
        intent.putExtra("orderPrice", mOrderDetailBean.getTotalAmount());
        intent.putExtra("orderFromType", "1");
        intent.putExtra("activityType", mActivityType);//活动类型 1：砍价 2:拼团
        startActivity(intent);
        finish();
    }

    /**
     * @Describe 更新浏览记录
     */
    private void updateBrowseProducts() {
        // Skipped when no goods key was passed; otherwise the user id, the goods key and type 3
        // are handed to SendDataHandler.
        if (!MyStringUtil.isEmpty(goodKey)) {
            JSONObject parmenters = new JSONObject();
            try {
                parmenters.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
                parmenters.put("goodKey", goodKey);
                parmenters.put("type", 3);
                SendDataHandler mDataHandler = new SendDataHandler(this, parmenters.toString(), 30);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendBroadcast() {
        // The action string comes from the order_pay_success resource, and the broadcast is sent
        // locally only.
        Intent intent = new Intent(getResources().getString(R.string.order_pay_success));
        if (intent != null) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * @Describe 微信支付
     */
    private void wxPay(JSONObject object) {
        // Starts WeChat payment with appid, partnerid, prepayid, noncestr, timestamp and sign from
        // the pay data. Success goes to paySuccess, while cancel or error only log and close the
        // screen. The ICBC callbacks do nothing here.
        IPayLogic.getIntance(this, new OnPayListener() {
            @Override
            public void onPaySuccess() {
                paySuccess();
            }

            @Override
            public void onPayCancel() {
                LogUtil.i("PayTag", "支付取消");
                finish();
            }

            @Override
            public void onPayError(int errorCode, String message) {
                LogUtil.e("PayTag", "支付失败" + errorCode + message);
                finish();
            }

            @Override
            public void onICBCPaySuccess(PayResultVO payResultVO) {

            }

            @Override
            public void onPayICBCError(PayResultVO vo) {

            }
        }).startWXPay(object.optString("appid"),
                object.optString("partnerid"),
                object.optString("prepayid"),
                object.optString("noncestr"),
                object.optString("timestamp"),
                object.optString("sign"));
    }

    private void ccbPay(JSONObject object) {
        // Runs CCB H5 payment with parameters built from the pay data. Only a result map whose
        // SUCCESS is Y counts as paid. Any other result shows ERRORMSG if present and closes the
        // screen, and so does a failed request.
        CcbPayPlatform ccbPayPlatform = new CcbPayPlatform.Builder()
                .setActivity(this)
                .setListener(new CcbPayResultListener() {

                    @Override
                    public void onSuccess(Map<String, String> speedyPayMap) {
                        LogUtil.d("PayTag", "建行支付成功" + speedyPayMap.toString());
                        if (speedyPayMap.containsKey("SUCCESS") && "Y".equals(speedyPayMap.get("SUCCESS"))) {
                            paySuccess();
                        } else {
                            if (speedyPayMap.containsKey("ERRORMSG")) {
                                ToastUtils.showToast(speedyPayMap.get("ERRORMSG") + "");
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtils.showToast(msg + "");
                        LogUtil.d("PayTag", "建行支付接口请求失败 --" + msg);
                        finish();
                    }
                }).setParams(MyJsonUtils.getCCBParams(object)).setPayStyle(Platform.PayStyle.H5_PAY).build();
        ccbPayPlatform.pay();
    }

    /**
     * @Describe 获取优惠券
     */
    private void getYouHuiQuanList() {
        // Loads coupons for the user and the promoteId and carErpkey intent extras; the response
        // also sets the coupon row text.
        try {
            JSONObject object = new JSONObject();
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            object.put("promoteId", getIntent().getStringExtra("promoteId"));
            object.put("carErpkey", getIntent().getStringExtra("carErpkey"));
            mvpPresenter.getYouHuiQuanList(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateGoodsOrderSuccess(String json) {
        // The dialog is closed before parsing, so every outcome below leaves it closed.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            // Status 200 continues to the order detail with the new orderId and orderType. 101
            // shows the real-name approval dialog with the server message, and any other status
            // just shows that message.
            int mStatus = object.optInt("status");
            switch (mStatus) {
                case 200:
                    JSONObject data = object.getJSONObject("data");
                    getOrderInfo(data.optString("orderId"), data.optString("orderType"));
                    break;
                case 101:
                    ViewInitUtil.showRealNameApproveDialog(this, object.optString("mes"));
                    break;
                default:
                    ToastUtils.showToast(object.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateGoodsOrderError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCreateGroupGoodsOrderSuccess(Object json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // The presenter passes an already unwrapped order object. An empty object means no order,
        // and nothing more happens.
        JSONObject object = (JSONObject) json;
        if (object.length() > 0) {
            getOrderInfo(object.optString("orderId"), object.optString("orderType"));
        }
    }

    @Override
    public void onCreateGroupGoodsOrderError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCreateShoppingCarOrderSuccess(Object json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Same handling as the combo reply: a non-empty object goes on to the order detail.
        JSONObject object = (JSONObject) json;
        if (object.length() > 0) {
            getOrderInfo(object.optString("orderId"), object.optString("orderType"));
        }
    }

    @Override
    public void onCreateShoppingCarOrderError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCreateCollageSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            // Same as plain orders except that there is no 101 case, so every non-200 status only
            // shows the message.
            int mStatus = object.optInt("status");
            switch (mStatus) {
                case 200:
                    JSONObject data = object.getJSONObject("data");
                    getOrderInfo(data.optString("orderId"), data.optString("orderType"));
                    break;
                default:
                    ToastUtils.showToast(object.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateCollageError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetPayChannelSuccess(Object json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Replaces the channel list. VIP users then load the points rules, and all others see 会员可用
        // on the points row. mChannelId is set only by a tap, so submit still waits for a choice.
        mChannelBeanList.clear();
        mChannelBeanList.addAll(MyJsonUtils.getPayChannelList((JSONArray) json));
        mPayChannelQuickAdapter.notifyDataSetChanged();
        if (SharedPreferencesUtil.getVipType()) {
            getVipLiChengBiGuiZe();
        } else {
            mTvLiChengBi.setText("会员可用");
        }
    }

    @Override
    public void onGetPayChannelError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Order fetched after creation. getPayInfo and paySuccess both read it, so they can only
     * follow onGetOrderDetailSuccess.
     */
    private OrderDetailBean mOrderDetailBean;

    @Override
    public void onGetOrderDetailSuccess(Object json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = (JSONObject) json;
            // Without orderInfo, nothing happens beyond closing the dialog.
            if (object.has("orderInfo")) {
                JSONObject mOrderInfo = object.getJSONObject("orderInfo");
                mOrderDetailBean = MyJsonUtils.getOrderDetail(mOrderInfo);
                getIP();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOrderDetailError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetPayInfoSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            mchId = object.optString("mchId");
            mchOrderNo = object.optString("mchOrderNo");
            // Status 200 with data goes by channel: WX_APP to WeChat, CCB_H5 to CCB, any other
            // channel to nothing. Status 200 without data goes straight to paySuccess. Every other
            // status shows the message.
            int mStatus = object.optInt("status");
            switch (mStatus) {
                case 200:
                    if (object.has("data")) {
                        JSONObject mData = object.getJSONObject("data");
                        switch (mChannelId) {
                            case "WX_APP":
                                wxPay(mData);
                                break;
                            case "CCB_H5":
                                ccbPay(mData);
                                break;
                        }
                    } else {
                        paySuccess();
                    }
                    break;
                default:
                    ToastUtils.showToast(object.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPayInfoError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * @Describe 获取VIP里程币规则
     */
    @Override
    public void onGetVipLiChengBiGuiZeSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // The options are rebuilt from scratch on each response, so repeated loads do not pile up
        // entries.
        mMallProLiChengBiPopList.clear();
        try {
            JSONObject object = new JSONObject(json);
            int mStatus = object.optInt("status");
            switch (mStatus) {
                case 200:
                    // A response without deductionType hides the points row. Type 1 shows the
                    // deductible amount, recomputes mNewAmount from mZuiChuPrice and uses points
                    // by default. Other types show the server title and deduct nothing.
                    if (object.has("deductionType")) {
                        mLlLiChengBi.setVisibility(View.VISIBLE);
                        mDeductionType = object.optInt("deductionType");
                        switch (mDeductionType) {
                            case 1:
                                mTvLiChengBi.setTextColor(getResources().getColor(R.color.color_FD6450));
                                mCanDeductionCoinTotal = object.optString("canDeductionCoinTotal");
                                mCanDeductionAmountTotal = object.optString("canDeductionAmountTotal");
                                mTvLiChengBi.setText("减" + MyStringUtil.getDifferentSizeString("¥ " + mCanDeductionAmountTotal, 16, 0, 1));
                                if (!MyStringUtil.isEmpty(mCanDeductionAmountTotal)) {
                                    // Example: mZuiChuPrice 40.00 with canDeductionAmountTotal
                                    // 3.50 gives mNewAmount 36.50.
                                    mNewAmount = mDf.format(Double.parseDouble(mZuiChuPrice) - Double.parseDouble(mCanDeductionAmountTotal));
                                }
                                String mZiFuChuan = "共" + mNum + "件，合计：" + "¥" + mNewAmount;
                                SpannableStringBuilder spannable = MyStringUtil.getDifferentSizeAndColorString(mZiFuChuan, new int[]{42}, new int[]{mZiFuChuan.length() - ("" + mNewAmount).length() - 1}, new int[]{mZiFuChuan.length()}
                                        , new int[]{R.color.color_FD694F}, new int[]{mZiFuChuan.length() - ("" + mNewAmount).length() - 1}, new int[]{mZiFuChuan.length()});
                                goodsCount.setText(spannable);
                                // The first option carries the full deduction as its price. The
                                // second has an empty price, which onQueRenClick treats as don't
                                // use.
                                MallProLiChengBiPopBean bean = new MallProLiChengBiPopBean();
                                bean.setTitle("积分");
                                bean.setContent("账户余额" + object.optString("integralBalance") + ", 本次可使用" + mCanDeductionCoinTotal + ", 抵扣￥" + mCanDeductionAmountTotal);
                                bean.setPriceText("- ¥ " + mCanDeductionAmountTotal);
                                bean.setPrice(mCanDeductionAmountTotal);
                                bean.setType(true);
                                mMallProLiChengBiPopList.add(bean);
                                MallProLiChengBiPopBean bean1 = new MallProLiChengBiPopBean();
                                bean1.setTitle("不使用");
                                bean1.setContent("");
                                bean1.setPriceText("");
                                bean1.setPrice("");
                                bean1.setType(false);
                                mMallProLiChengBiPopList.add(bean1);
                                mMileCoin = mCanDeductionCoinTotal;//抵扣积分
                                mCoinMoney = mCanDeductionAmountTotal;//抵扣金额
                                break;
                            default:
                                mTvLiChengBi.setTextColor(getResources().getColor(R.color.color_9d9d9f));
                                mTvLiChengBi.setText(object.optString("title"));
                                mMileCoin = "0";//抵扣积分
                                mCoinMoney = "0";//抵扣金额
                                break;
                        }
                    } else {
                        mLlLiChengBi.setVisibility(View.GONE);
                    }
                    // Rule lines are joined with newlines, so two rules a and b become a, a
                    // newline, then b.
                    JSONArray array = object.optJSONArray("rules");
                    for (int i = 0; i < array.length(); i++) {
                        if (i == 0) {
                            mRulesTxt = array.getString(i);
                        } else {
                            mRulesTxt = mRulesTxt + "\n" + array.getString(i);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetVipLiChengBiGuiZeError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetYouHuiQuanListSuccess(String json) {
        // The list is cleared before parsing so a reload does not duplicate coupons. The row text
        // then invites a choice when there are coupons and says none are available when there are
        // none.
        mYouHuiQuanList.clear();
        try {
            JSONObject object = new JSONObject(json);
            int status = object.optInt("status");
            switch (status) {
                case 200:
                    JSONArray array = object.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        YouHuiQuanBean bean = new YouHuiQuanBean();
                        bean.setXuanze(false);
                        bean.setName(jsonObject.optString("couponName"));
                        bean.setDate("有效期限: " + jsonObject.optString("starttime") + "-" + jsonObject.optString("endtime"));
                        bean.setPrice(jsonObject.optString("money"));
                        // Each coupon keeps money as its price and also its scanCode;
                        // onActivityResult reads extras under these names from the picker result.
                        bean.setScanCode(jsonObject.optString("scanCode"));
                        mYouHuiQuanList.add(bean);
                    }
                    break;
                default:
                    ToastUtils.showToast(object.optString("mes"));
                    break;
            }
            if (mYouHuiQuanList.size() > 0) {
                mTvYouHuiQuan.setText("请选择优惠券");
                mTvYouHuiQuan.setTextColor(getResources().getColor(R.color.color_FFFD6151));
            } else {
                mTvYouHuiQuan.setText("暂无可用优惠券");
                mTvYouHuiQuan.setTextColor(getResources().getColor(R.color.color_ff999999));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetYouHuiQuanListError(Throwable ex) {

    }

    @Override
    public void onGetPolicyRuleDetailsSuccess(String json) {
        try {
            JSONObject object = new JSONObject(json);
            int status = object.optInt("status");
            switch (status) {
                case 200:
                    JSONObject object1 = object.optJSONObject("resultObject");
                    // The popup is created only when the rule has non-empty notes; its title is
                    // the rule name.
                    if (!MyStringUtil.isEmpty(object1.optString("notes"))) {
                        PolicyRuleDetailPop detailPop = new PolicyRuleDetailPop(this, object1.optString("name"), object1.optString("notes"));
                    }
                    break;
                default:
                    MyToast.showToastSHORT(object.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPolicyRuleDetailsError(Throwable ex) {

    }
}
