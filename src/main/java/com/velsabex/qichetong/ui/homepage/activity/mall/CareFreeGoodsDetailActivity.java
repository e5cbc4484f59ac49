/*
 * Shows a maintenance package product and runs a quote-then-buy flow for the member's car. The
 * flow starts in processLogic: getGoodsInfo asks the presenter for the detail.
 * onGetGoodsDetailSuccess parses the goods, the car register data and the promotions, then calls
 * servicePriceTrail. onServicePriceTrailSuccess stores the product class, builds mShopArray and
 * hands the same response to setCareFreeResultData. That method fills the item list, the price
 * line and the mileage prompt, and on the first pass requests the range options that build the
 * seek bars and labels. Each change to those controls re-runs the quote. Submitting needs a car
 * with registerType 1, a successful last quote and an accepted contract before createOrder opens
 * the pre-order page.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.CareFreeTrialItemBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import com.velsabex.qichetong.model.marketing.CollageBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.share.GoodsShareBean;
import com.velsabex.qichetong.presenter.homepage.mall.CareFreeGoodsDetailPresenter;
import com.velsabex.qichetong.ui.community.view.EditNumQueRenPop;
import com.velsabex.qichetong.ui.community.view.PolicyRuleDetailPop;
import com.velsabex.qichetong.ui.homepage.adapter.mall.PacketTrialResultAdapter;
import com.velsabex.qichetong.ui.mine.activity.order.MallPreOrderDetailActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.UpDataCarInfoActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptIconView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.CareFreeGoodsDetailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无忧保养商品详情
 */

public class CareFreeGoodsDetailActivity extends BaseMvpActivity<CareFreeGoodsDetailPresenter> implements CareFreeGoodsDetailView, View.OnClickListener {
    /**
     * Created in registerReceiver and unregistered in onDestroy; the null check there covers a
     * destroy that happens before registration.
     */
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Goods id taken from the launching intent and sent with the detail, browse-record and
     * slot-page requests and the order details.
     */
    private String goodsId;
    /**
     * Shop key first taken from the goods detail response and then replaced by the shop picker
     * result (request code 2). It is sent with every quote and with the order.
     */
    private String shopErpkey;
    /**
     * Read from the goods object with a default of 1 when the key is absent.
     */
    private int isNeedMile;
    private TextView goodsName;
    private TextView goodsDesc;
    private LinearLayout shopLayout;
    private HavePicTextView shopChoose;
    private HavePicTextView contractView;
    /**
     * Order type from the intent, sent with the detail request and the order, and used to label
     * combo goods when it equals "3".
     */
    private String orderType;
    private HavePicTextView goodsInfoTitle;
    private WebView goodsDescView;
    /**
     * Starts as an empty bean so its getters can be called before the detail arrives;
     * onGetGoodsDetailSuccess replaces it with the parsed goods.
     */
    private GoodsBean goodsBean = new GoodsBean();
    /**
     * Purchase quantity, which stays 1 in this class; it goes into both the order details and the
     * shop summary.
     */
    private int quantity = 1;
    /**
     * Share data built from the detail response's "news" object when that key is present.
     */
    private GoodsShareBean goodsShareBean;
    //优惠活动
    private String mCollageFlag = "";
    /**
     * Set when the first promotion entry has type "7"; mCollageFlag and mOrderid are filled in the
     * same branch.
     */
    private boolean mCollageType;
    private String mOrderid;
    /**
     * Start and end of the time range from the quote's order object, each defaulting to 1. In time
     * mode the start value is the only option key kept in onGetServiceCycleSuccess.
     */
    private int mTimeRangeStart;
    private int mTimeRangeEnd;
    /**
     * Mileage range currently chosen. Each quote result reseeds it, the seek bar or option labels
     * replace it, and it is sent as mileageRange in the next quote.
     */
    private String mileageRangeChoose;
    /**
     * Parallel to mileageTextArray: index i holds the numeric option key whose display label is
     * mileageTextArray[i]. The keys must parse as floats because the seek bar bounds are read from
     * them.
     */
    private String[] mileageKeyArray;
    private String[] mileageTextArray;
    /**
     * Plate number from carRegisterInfo, passed on to the car update page when the car still needs
     * its licence uploaded.
     */
    private String number;
    private String vin;
    private String numberDate;
    private String modelErpkey;
    /**
     * Car key from the intent. onActivityResult replaces it when a different car is chosen, and it
     * is sent with the detail, order and service-cycle requests.
     */
    private String carErpkey;
    private String guidePrice;
    /**
     * Contract version from the goods detail, sent as versionNumber in the quote and as
     * contractNumber in the service-cycle request.
     */
    private String contractNumber;
    private String mVehicleId;
    /**
     * Purchase is allowed only when this equals 1. It comes from the member car first and is
     * overwritten by carRegisterInfo when the detail response carries it.
     */
    private int registerType;
    private JSONArray mTPromoteInfoArray;
    /**
     * Car from the intent, or the account's default car fetched in setViews. While it is null,
     * submitting shows the approval dialog instead of buying.
     */
    private MemberCarBean mMemberCarBean;
    private boolean mToastCar;
    /**
     * Sent as wyType in the slot page request; the intent value replaces the empty default.
     */
    private String mWyType = "";
    /**
     * Entries read from the SLOTS_SWITCH dictionary. Only the first entry's text is checked, to
     * decide whether mTvQieHuanBt is shown.
     */
    private List<OnlyHaveTextBean> mLaoHuJiList;
    /**
     * Goods bean from the intent, forwarded only to the web page opened by onGetTigerH5Success; it
     * is separate from goodsBean.
     */
    private GoodsBean mGoodsBean;
    /**
     * Bound to mCareFreeTrialItemList itself, so that list is cleared and refilled in place and
     * never reassigned, followed by notifyDataSetChanged.
     */
    private PacketTrialResultAdapter mPacketTrialResultAdapter;
    /**
     * Contract HTML from the last quote, shown by showContract.
     */
    private String contractHtml;
    private RelativeLayout mRlTop;
    private ImageView mIvTopBg;
    private LinearLayout mLlCarInfo;
    private TextView mTvCarNumber;
    private HavePicTextView mHptvModel;
    private TextView mTvMileageTitle;
    private TextView mTvMileage;
    private ImageView mIvMileage;
    private LinearLayout mLlMileageEdit;
    private ImageView mIvBottomPic2;
    private ImageView mIvMileageTiShi;
    private ImageView mIvMileageSee;
    private HorizontalScrollView mHsc;
    private RecyclerView mRvGoods;
    private TextView payMoney;
    private TextView submitBtn;
    /**
     * Sale price from the last quote, defaulting to "0.00". It is the order amount and overrides
     * goodsPrice in the shop summary.
     */
    private String cSalePrice;
    private String productId;
    private TextView mTvRight;
    private TextView mTvLeft;
    private TextView mTvGouMaiMileage;
    private TextView mTvQieHuanBt;
    private IndicatorStayLayout mSeekBarLayout;
    /**
     * Becomes true only when the contract popup's agree button is pressed. setCareFreeResultData
     * resets it to false, so every new quote needs a fresh agreement before submitting.
     */
    private boolean isShowAgreement;
    private ImageView mIvYinDao;
    private ImageView mIvTuiGuang;
    /**
     * Browse-record key returned by the server. It stays null until the first save answers, and
     * only then do the quote's type "5" record and updateBrowseProducts run.
     */
    private String goodKey;
    private HavePicTextView mHptvRefundRuleName;
    private LinearLayout mLlClick;
    private LinearLayout mLlGoodsName;

    @Override
    protected CareFreeGoodsDetailPresenter createPresenter() {
        // The base class keeps this in mvpPresenter; several request methods call this again when
        // the presenter's view has been cleared.
        return new CareFreeGoodsDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_care_free_goods_detail);
    }

    @Override
    protected void bindViews() {
        // Intent extras must be read before processLogic, because getGoodsInfo sends goodsId,
        // orderType and carErpkey straight away.
        goodsId = getIntent().getStringExtra("goodsId");
        carErpkey = getIntent().getStringExtra("carErpkey");
        orderType = getIntent().getStringExtra("orderType");
        mMemberCarBean = (MemberCarBean) getIntent().getSerializableExtra("memberCar");
        mToastCar = getIntent().getBooleanExtra("toastCar", false);
        mWyType = getIntent().getStringExtra("wyType");

        // Different from goodsBean: this copy comes from the caller and is never replaced by the
        // detail response.
        mGoodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsBean");
        initTitleBarLeftRed();
        ViewInitUtil.getFocus(commonTitle);

        mRlTop = (RelativeLayout) get(R.id.rl_care_free_goods_details_top);
        mIvTopBg = (ImageView) get(R.id.iv_care_free_goods_details_top_pic_bg);
        mLlCarInfo = (LinearLayout) get(R.id.ll_care_free_goods_details_car_info);
        mTvCarNumber = (TextView) get(R.id.tv_care_free_goods_details_car_num);
        mHptvModel = (HavePicTextView) get(R.id.hptv_care_free_goods_details_model);
        mTvMileageTitle = (TextView) get(R.id.tv_care_free_goods_details_mileage_title);
        mTvMileage = (TextView) get(R.id.tv_care_free_goods_details_mileage);
        mIvMileage = (ImageView) get(R.id.iv_care_free_goods_details_mileage);
        mLlMileageEdit = (LinearLayout) get(R.id.ll_care_free_goods_details_mileage_edit);
        mIvBottomPic2 = (ImageView) get(R.id.iv_bg_bottom_pic2);
        mHsc = (HorizontalScrollView) get(R.id.hsv_care_free_details);
        mSeekBarLayout = (IndicatorStayLayout) get(R.id.seek_bar_layout);
        // The seek-bar and label-strip fields assigned here are declared further down; they are
        // configured only after onGetServiceCycleSuccess supplies option keys.
        mSeekBar = (IndicatorSeekBar) get(R.id.seek_bar);
        mTopSeekBar = (IndicatorSeekBar) get(R.id.top_seek_bar);
        mLlSeekBarBt = (LinearLayout) get(R.id.ll_care_free_goods_details_seek_bar_bt);
        mTvLeft = (TextView) get(R.id.tv_care_free_goods_details_left_text);
        mTvRight = (TextView) get(R.id.tv_care_free_goods_details_right_text);
        mIvMileageTiShi = (ImageView) get(R.id.iv_care_free_goods_details_mileage_tishi);
        mIvMileageSee = (ImageView) get(R.id.iv_seek_bar_mileage_see);
        mRvGoods = (RecyclerView) get(R.id.rv_care_free_goods_details);
        payMoney = (TextView) get(R.id.pay_money);
        submitBtn = (TextView) get(R.id.submit_btn);
        mLlClick = (LinearLayout) get(R.id.ll_care_free_goods_details_mileage_click);
        contractView = (HavePicTextView) get(R.id.contract_view);
        mLlGoodsName = (LinearLayout) get(R.id.ll_care_free_goods_name);
        goodsName = (TextView) get(R.id.goods_name);
        mTvGouMaiMileage = (TextView) get(R.id.tv_care_free_goods_goumai_mileage);
        mTvQieHuanBt = (TextView) get(R.id.tv_care_free_goods_qiehuan_bt);
        goodsDesc = (TextView) get(R.id.goods_desc);
        shopLayout = (LinearLayout) get(R.id.shop_layout);
        shopTitle = (TextView) get(R.id.shop_title);
        shopChoose = (HavePicTextView) get(R.id.shop_choose);
        goodsInfoTitle = (HavePicTextView) get(R.id.goods_info_title);
        goodsDescView = (WebView) get(R.id.goods_desc_view);
        mIvYinDao = (ImageView) get(R.id.iv_care_free_goods_details_yindao);
        mIvTuiGuang = (ImageView) get(R.id.iv_care_free_details_tuiguang);
        mHptvRefundRuleName = (HavePicTextView) get(R.id.hptv_care_free_goods_details_refundrule_name);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the request chain that leads to the quote; the loading dialog it opens is closed
        // in either detail callback.
        getGoodsInfo();
        // A browse record of type "0" is saved only for a logged-in user, meaning one whose stored
        // logic id is not empty.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(CareFreeGoodsDetailActivity.this))) {
            saveBrowseProducts("0");
        }
        //注册广播
        registerReceiver();
        //获取老虎机开关
        new SendDataHandler(this, MyJsonUtils.getDictType("SLOTS_SWITCH"), new SendDataHandler.GetSysDictListListener() {
            @Override
            public void onGetSysDictListSuccess(JSONArray array) {
                // The button shows only when at least one entry exists and the first entry's text
                // is "1"; an empty or null list hides it.
                mLaoHuJiList = MyJsonUtils.getOnlyHaveTextList(array, "value", "key");
                if (mLaoHuJiList != null && mLaoHuJiList.size() > 0) {
                    if (mLaoHuJiList.get(0).getText().equals("1")) {
                        mTvQieHuanBt.setVisibility(View.VISIBLE);
                    } else {
                        mTvQieHuanBt.setVisibility(View.GONE);
                    }
                } else {
                    mTvQieHuanBt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onGetSysDictListError() {

            }
        });
    }

    @Override
    protected void setViews() {
        // Top area height starts at 344; setCareFreeResultData later sets 344 for time mode ("1")
        // or 400 for mileage mode ("2").
        ViewSizeUtil.configViewInLinearLayout(mRlTop, ViewGroup.LayoutParams.MATCH_PARENT, 344);
        ViewSizeUtil.configViewInRelativeLayout(mIvTopBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mLlCarInfo, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{30, 20, 30, 0}, new int[]{8, 8, 8, 8}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(mTvCarNumber, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 2}, null, 24, R.color.color_181B22);
        TextUtils.textBold(mTvCarNumber);
        ViewSizeUtil.configViewInLinearLayout(mHptvModel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 0}, null);
        mHptvModel.setMarginSize(4);
        mHptvModel.setView(HavePicTextView.PicType.Left, 22, 22, 20, R.color.color_181B22);
        // The model line shows text only; its icon stays hidden.
        mHptvModel.getImageView().setVisibility(View.GONE);

        ViewSizeUtil.configViewInLinearLayout(mTvMileageTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 5, 2}, null, 24, R.color.color_FFFFFF);
        mTvMileageTitle.setText("行驶里程（KM）");
        ViewSizeUtil.configViewInLinearLayout(mLlMileageEdit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 60, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvMileage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{5, 0, 5, 0}, 24, R.color.color_FFB151);
        // Placeholder until a quote result writes the stored mileage into this view.
        mTvMileage.setText("0");
        ViewSizeUtil.configViewInLinearLayout(mIvMileage, 26, 26, new int[]{12, 0, 0, 0}, null);
        ViewSizeUtil.configViewInRelativeLayout(mIvBottomPic2, ViewGroup.LayoutParams.MATCH_PARENT, 96, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});

        ViewSizeUtil.configViewInRelativeLayout(mHsc, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{108, 216, 108, 0}, new int[]{0, 0, 0, 0}, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        ViewSizeUtil.configViewInRelativeLayout(mSeekBarLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{0, 0, 0, 0}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mTvLeft, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 20}, null, 24, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        mTvLeft.setSingleLine(false);
        ViewSizeUtil.configViewInRelativeLayout(mTvRight, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 20}, null, 24, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT});
        mTvRight.setSingleLine(false);
        // The tip image sits below the car info block, aligned to the parent's right, with a
        // negative top margin of 20 so it overlaps that block.
        ViewSizeUtil.configViewInRelativeLayout(mIvMileageTiShi, 156, 130, new int[]{0, -20, 12, 0}, null, new int[]{RelativeLayout.BELOW, RelativeLayout.ALIGN_PARENT_RIGHT}, new int[]{R.id.ll_care_free_goods_details_car_info, RelativeLayout.TRUE});
        ViewSizeUtil.configViewInRelativeLayout(mIvMileageSee, 472, 34, new int[]{0, 0, 30, 16}, null, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL});

        ViewSizeUtil.configViewInLinearLayout(mLlGoodsName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 24, 40, 12}, null);
        mLlGoodsName.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(goodsName, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 0, 0}, null, 40, R.color.color_ff333333);
        TextUtils.textBold(goodsName);
        ViewSizeUtil.configViewInLinearLayout(mTvGouMaiMileage, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{12, 0, 0, 0}, new int[]{14, 6, 14, 6}, 24, R.color.color_FD6436);
        TextUtils.textBold(mTvGouMaiMileage);
        ViewSizeUtil.configViewInLinearLayout(mTvQieHuanBt, 132, 48, new int[]{20, 0, 0, 0}, null, 26, R.color.color_FFFFFF);
        mTvQieHuanBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(goodsDesc, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 32}, null, 28, R.color.color_666666);
        goodsDesc.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(shopTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{30, 20, 0, 20}, 28, R.color.color_8a8989);
        ViewSizeUtil.configViewInLinearLayout(shopChoose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 20, 20}, null);
        shopChoose.setView(HavePicTextView.PicType.Right, 55, 40, 28, R.color.color_000000);
        shopChoose.setImageResource(R.drawable.promote_right_icon);
        // Weight 1 lets the shop name take the remaining width, leaving room for the arrow image
        // on the right.
        ViewSizeUtil.configViewInLinearLayout(shopChoose.getTextView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        shopChoose.getTextView().setHint(BaseApplication.getInstance().getResources().getString(R.string.please_choose_shop));
        ViewSizeUtil.configViewInLinearLayout(goodsInfoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 20, 0, 20}, null);
        goodsInfoTitle.setMarginSize(17);
        goodsInfoTitle.setView(HavePicTextView.PicType.Left, 6, 28, 40, R.color.color_000000);
        goodsInfoTitle.setText("商品详情");
        goodsInfoTitle.setImageResource(R.drawable.bg_gradient_fff22424_to_ffffb2a9_270_round);
        // The WebView is configured here, before onGetGoodsDetailSuccess loads the goods HTML into
        // it.
        ViewInitUtil.setWebView(this, goodsDescView);

        mRvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds the activity's own list, so later in-place updates only need
        // notifyDataSetChanged.
        mPacketTrialResultAdapter = new PacketTrialResultAdapter(mCareFreeTrialItemList);
        mRvGoods.setAdapter(mPacketTrialResultAdapter);
        // Nested scrolling is turned off so the list scrolls together with the surrounding page
        // rather than on its own.
        mRvGoods.setNestedScrollingEnabled(false);

        ViewSizeUtil.configViewInLinearLayout(contractView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 16, 0, 4}, null);
        contractView.setMarginSize(4);
        contractView.setView(HavePicTextView.PicType.Left, 24, 24, 22, R.color.color_666666);
        ViewSizeUtil.configViewInLinearLayout(payMoney, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 16}, null, 26, R.color.color_FD6436);

        ViewSizeUtil.configViewInLinearLayout(submitBtn, 220, 80, new int[]{20, 0, 30, 0}, null, 28, R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);
        submitBtn.setSingleLine(false);

        // A car passed in by the caller is used directly; otherwise the default car is fetched. If
        // that response lacks "defaultCar" or fails, mMemberCarBean stays null.
        if (mMemberCarBean != null) {
            mTvCarNumber.setText(mMemberCarBean.getNumber() + "");
            mHptvModel.setText(mMemberCarBean.getModel() + "");
            registerType = mMemberCarBean.getRegisterType();
            mVehicleId = mMemberCarBean.getVehicleId();
        } else {
            new SendDataHandler(this, new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("defaultCar")) {
                            // Besides filling the car line, this sets registerType and mVehicleId,
                            // which the submit check and the quote read.
                            mMemberCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                            mTvCarNumber.setText(mMemberCarBean.getNumber() + "");
                            mHptvModel.setText(mMemberCarBean.getModel() + "");
                            registerType = mMemberCarBean.getRegisterType();
                            mVehicleId=mMemberCarBean.getVehicleId();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        }

        ViewSizeUtil.configViewInRelativeLayout(mIvTuiGuang, 234, 170, new int[]{0, 20, 0, 150}, null, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT});
        ViewSizeUtil.configViewInLinearLayout(mHptvRefundRuleName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{40, 20, 40, 20});
        mHptvRefundRuleName.setMarginSize(10);
        mHptvRefundRuleName.setView(HavePicTextView.PicType.Right, 24, 24, 24, R.color.color_FE5E33);
        ViewSizeUtil.configViewInLinearLayout(mHptvRefundRuleName.getTextView(), 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, 24, R.color.color_FE5E33);
        mHptvRefundRuleName.setImageResource(R.drawable.icon_orange_oval_right);
        // The arrow stays hidden until the detail response shows that a refund rule name exists.
        mHptvRefundRuleName.getImageView().setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        // All listed views share this activity's onClick, which dispatches on the view id.
        mIvYinDao.setOnClickListener(this);
        mIvTuiGuang.setOnClickListener(this);
        shopChoose.setOnClickListener(this);
        contractView.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        mLlMileageEdit.setOnClickListener(this);
        mHptvRefundRuleName.setOnClickListener(this);
        mTvQieHuanBt.setOnClickListener(this);

        // The adapter reports a row position; every displayed field for the detail page is read
        // from the same row of mCareFreeTrialItemList.
        mPacketTrialResultAdapter.setListener(new PacketTrialResultAdapter.OnPacketTrialResultListener() {
            @Override
            public void onSeeDetails(int pos) {
                // Money type "4" shows the server's display text; other types format cPrice with
                // "0.00", so a cPrice of 120.5 becomes "¥120.50".
                String price = "¥" + ("4".equals(mCareFreeTrialItemList.get(pos).getCMoneyType()) ? mCareFreeTrialItemList.get(pos).getInfinityMoneyDisplay() : MyStringUtil.getPoint(mCareFreeTrialItemList.get(pos).getCPrice(), "0.00"));
                // The label and count are separated by two spaces, matching the other count labels
                // in this page.
                String num = "数量:  " + mCareFreeTrialItemList.get(pos).getCQuantityTotal();
                Intent intent = new Intent(CareFreeGoodsDetailActivity.this, CareFreeGoodsMingXiActivity.class);
                intent.putExtra("title", mCareFreeTrialItemList.get(pos).getCItemName());
                intent.putExtra("price", price);
                intent.putExtra("num", num);
                intent.putExtra("content", mCareFreeTrialItemList.get(pos).getContent());
                intent.putExtra("scrollImg", mCareFreeTrialItemList.get(pos).getScrollImg());
                startActivity(intent);
            }
        });
    }

    private void registerReceiver() {
        // Finishes the page when car certification changes; only that action is added to the
        // filter.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Analytics hook that records the broadcast before it is handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                switch (action) {
                    case "vehicle_certification_change":
                        finish();
                        break;
                    default:
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("vehicle_certification_change");
        // Registered with the app-local broadcast manager, so only broadcasts sent through
        // LocalBroadcastManager in this app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            // Unregistering here stops a finished activity from receiving further certification
            // broadcasts.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
    }

    private void showContract() {
        // Pressing the button sets isShowAgreement, switches the checkbox icon to checked and
        // dismisses the popup. Closing the popup any other way leaves the flag false.
        new MyContractPopupWindow(CareFreeGoodsDetailActivity.this, goodsBean.getGoodsName() + "", contractHtml, "同意", new MyContractPopupWindow.OnButClickListen() {
            @Override
            public void onSubmitClick(PopupWindow pop) {
                isShowAgreement = true;
                contractView.setImageResource(R.drawable.icon_cb_orange_new);
                pop.dismiss();
            }
        });
    }

    /**
     * 上传浏览足迹
     */
    private void saveBrowseProducts(String type) {
        // Type "0" is saved when the page opens and "5" after each quote once a key exists.
        // goodKey is null on the first call, and the key the server returns is kept for later
        // calls.
        JSONObject json = new JSONObject();
        try {
            json.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            json.put("goodId", goodsId);
            json.put("type", type);
            json.put("goodKey", goodKey);
            new SendDataHandler(json.toString(), new SendDataHandler.SaveBrowseProductsListener() {
                @Override
                public void onSuccess(String goodKey) {
                    // The server's key replaces the stored one, linking later records and the
                    // order to this browse entry.
                    CareFreeGoodsDetailActivity.this.goodKey = goodKey;
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取商品详情
     */
    private void getGoodsInfo() {
        try {
            // The loading dialog is stored in loadingDialog and closed by onGetGoodsDetailSuccess
            // or onGetGoodsDetailError.
            JSONObject params = new JSONObject();
            params.put("goodsId", goodsId);
            params.put("orderType", orderType);
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            params.put("carErpkey", carErpkey);
            // A presenter whose view has been detached is replaced before the request, so the
            // callback still reaches this activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getGoodsDetail(params.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 无忧价格计算
     */
    private void servicePriceTrail() {
        // Called after the detail loads, after a seek bar is released, after an option label is
        // tapped and after the mileage is saved. Vehicle data comes from carRegisterInfo, the
        // plate from the displayed text.
        JSONObject params = new JSONObject();
        try {
            // Mileage is always sent as "0" here; the real mileage reaches the server through
            // editCarInfo, whose success triggers a new quote.
            params.put("mileage", "0");
            params.put("vin", vin);
            params.put("numberDate", numberDate);
            params.put("modelErpkey", modelErpkey);
            params.put("guidePrice", guidePrice);
            params.put("shopErpkey", shopErpkey);
            params.put("versionNumber", contractNumber);
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            params.put("serviceType", goodsBean.getServiceType());
            // Before the first quote result both range choices are null, and org.json's put drops
            // a key whose value is null, so the first request carries neither range.
            params.put("mileageRange", mileageRangeChoose);
            params.put("timeRange", mYearRangeChoose);
            params.put("number", mTvCarNumber.getText().toString().trim());
            params.put("vehicleId", mVehicleId);
            mvpPresenter.servicePriceTrail(params.toString());
            Log.i("servicePriceTrailParams", params.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, "产品报价中，请稍候");
            // Only runs once saveBrowseProducts has returned a key; until then quotes add no
            // browse record.
            if (!MyStringUtil.isEmpty(goodKey)) {
                saveBrowseProducts("5");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取退款规则描述
     *
     * @param id
     */
    private void getPolicyRuleDetails(String id) {
        // The rule id is the one attached to the goods; onGetPolicyRuleDetailsSuccess shows the
        // returned notes.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            mvpPresenter.getPolicyRuleDetails(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取里程、月份选项
     */
    private void getServiceCycle() {
        // Asks for the option list of the current product class. Class "1" (time mode) maps to
        // request type "2" and class "2" (mileage mode) to type "1"; other classes send no type.
        JSONObject json = new JSONObject();
        try {
            // A string switch throws on null, so this must run only after
            // onServicePriceTrailSuccess has set mCProductClass, which setCareFreeResultData
            // guarantees.
            switch (mCProductClass) {
                case "1":
                    json.put("type", "2");
                    break;
                case "2":
                    json.put("type", "1");
                    break;
            }
            json.put("carErpkey", carErpkey);
            json.put("contractNumber", contractNumber);
            mvpPresenter.getServiceCycle(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the red status-bar style after the base setup.
        ViewInitUtil.initImmersionRedNewsBar(mImmersionBar);
    }

    private String getJsonParams() {
        // Builds the base order JSON with a single detail line for this goods. createOrder parses
        // it back and adds the quote-specific service fields.
        JSONObject json = new JSONObject();
        try {
            json.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            json.put("orderType", orderType);
            json.put("shopErpkey", shopErpkey);
            json.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            json.put("carErpkey", carErpkey);
            json.put("shipping", goodsBean.getDistribution());
            json.put("isReturn", goodsBean.getIsReturn());
            JSONArray arrayGuiGe = new JSONArray();
            JSONObject jsonGuiGe = new JSONObject();
            // Uses the first spec's id, or "" when the goods has no specs.
            jsonGuiGe.put("specId", goodsBean.getSpecBeanList() != null && goodsBean.getSpecBeanList().size() > 0 ? goodsBean.getSpecBeanList().get(0).getSpecId() : "");
            jsonGuiGe.put("quantity", quantity);
            jsonGuiGe.put("goodsId", goodsId);
            jsonGuiGe.put("goodsDesc", "");
            // The promotion id is taken only when the goods reports a promotion and the list has
            // an entry; otherwise "".
            jsonGuiGe.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > 0 ? goodsBean.getGoodsPromoteBeanList().get(0).getPromoteId() : "");
            jsonGuiGe.put("carErpkey", carErpkey);
            jsonGuiGe.put("isReturn", goodsBean.getIsReturn());
            json.put("shipping", goodsBean.getDistribution());
            arrayGuiGe.put(jsonGuiGe);
            json.put("details", arrayGuiGe);
            JSONObject serviceObj = new JSONObject();
            serviceObj.put("numberDate", numberDate);
            serviceObj.put("guidePrice", guidePrice);
            // Empty mileage text falls back to "10000"; text "35000" is sent unchanged.
            serviceObj.put("mileage", MyStringUtil.isEmpty(mTvMileage.getText().toString()) ? "10000" : mTvMileage.getText().toString());
            serviceObj.put("serviceType", goodsBean.getServiceType());
            json.put("serviceParams", serviceObj);
            json.put("carErpkey", carErpkey);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Returning from finally means a JSONException is printed and the keys filled before
            // it are still returned.
            return json.toString();
        }
    }

    /**
     * 进入创建订单页面
     */
    private void createOrder() {
        // Adds productId, amount and one range to serviceParams. Time mode sends the chosen year
        // range; mileage mode sends mMileageRange, the base range from the quote's tKeepOrder.
        try {
            JSONArray params = new JSONArray();
            JSONObject object = new JSONObject(getJsonParams());
            object.getJSONObject("serviceParams").put("productId", productId);
            object.getJSONObject("serviceParams").put("amount", cSalePrice);
            switch (mCProductClass) {
                case "1":
                    object.getJSONObject("serviceParams").put("timeRange", mYearRangeChoose);
                    break;
                case "2":
                    object.getJSONObject("serviceParams").put("mileageRange", mMileageRange);
                    break;
            }
            object.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            params.put(object);

            Intent intent = new Intent(this, MallPreOrderDetailActivity.class);
            // mShopArray is built in onServicePriceTrailSuccess before mPayClick turns true, and
            // submit reaches here only when mPayClick is true.
            if (!MyStringUtil.isEmpty(mShopArray.toString())) {
                // The first shop's first goods line gets the quoted sale price, so the pre-order
                // page shows the quote rather than a list price.
                mShopArray.getJSONObject(0).getJSONArray("list").getJSONObject(0).put("goodsPrice", cSalePrice);
                intent.putExtra("shopParams", mShopArray.toString());
                Log.i("shopParams", mShopArray.toString());
            }
            intent.putExtra("params", params.toString());
            intent.putExtra("type", orderType);
            intent.putExtra("goodKey", goodKey);
            intent.putExtra("memberCar", mMemberCarBean);
            // promoteSelected defaults to 0; the size check keeps the lookup inside the list.
            if (goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > getPromoteSelected()) {
                intent.putExtra("GoodsPromoteBean", (Serializable) goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()));
            }
            intent.putExtra("promoteId", mId);
            intent.putExtra("carErpkey", carErpkey);
            // An empty rule name is sent as "不支持退款", matching the label shown on this page.
            intent.putExtra("refundRuleName", MyStringUtil.isEmpty(goodsBean.getRefundRuleName()) ? "不支持退款" : goodsBean.getRefundRuleName());
            intent.putExtra("refundRuleId", goodsBean.getRefundRuleId());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择经销商
     */
    public void chooseShop() {
        // Request code 2 pairs with the result code 2 branch in onActivityResult, which stores the
        // chosen shop key and name.
        Intent intent = new Intent(this, ShopChooseActivity.class);
        intent.putExtra("goodsId", goodsBean.getGoodsId());
        intent.putExtra("type", "2");
        startActivityForResult(intent, 2);
    }

    /**
     * 设置TextView 文字颜色
     *
     * @param view
     * @param textString
     * @param startIndex
     */
    private void setTextString(TextView view, String textString, int startIndex) {
        // Colours the text from startIndex to the end in black; for "Shop: ABC" with startIndex 6
        // only "ABC" changes.
        TextStyleUtil textStyleUtil = new TextStyleUtil(textString);
        textStyleUtil.changeTextColor(new int[]{R.color.color_000000}, new int[]{startIndex}, new int[]{textString.length()});
        view.setText(textStyleUtil.getBuilder());
    }

    private void editCarInfo(String mileage) {
        // Reads plate, buy date and insurance date from mMemberCarBean, so a member car must
        // already be set. onEditCarSuccess then re-quotes with the new mileage.
        try {
            JSONObject json = new JSONObject();
            json.put("number", mMemberCarBean.getNumber());
            json.put("mileage", mileage);
            json.put("numberDate", mMemberCarBean.getBuyDate());
            json.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey());
            json.put("user_logicid", SharedPreferencesUtil.getUserLogicId());
            json.put("bxDate", mMemberCarBean.getBxDate());
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.editCarInfo(CareFreeGoodsDetailActivity.this, json.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getYeJiH5() {
        // Requests the URL of the performance page. The city comes from the saved default city
        // with "市" removed, plus its latitude and longitude.
        JSONObject json = new JSONObject();
        try {
            json.put("platform", "2");
            json.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            json.put("token", SharedPreferencesUtil.getUserToken());
            json.put("page", "/pagesMy/pages/performance/distributor");
            json.put("env", "1");
            json.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            json.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            json.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This dialog isn't stored, so the callbacks close it with the no-argument closeDialog.
        LoadDialogUtils.createLoadingDialog(this);
        mvpPresenter.getAppointmentH5(json.toString());
    }

    @Override
    public void onClick(View v) {
        // Only ids registered in setListener reach these cases; each click is reported to
        // analytics after the switch.
        switch (v.getId()) {
            case R.id.contract_view:
                showContract();
                break;
            case R.id.shop_choose:
                chooseShop();
                break;
            case R.id.submit_btn:
                // Purchase checks run in order: verification level 2, a member car, registerType
                // 1, a successful last quote, then an accepted contract. Only after all of them
                // does the confirm dialog appear.
                if (ViewInitUtil.checkVerification(this, 2)) {
                    if (mMemberCarBean != null) {
                        if (registerType != 1) {
                            // A car without an uploaded licence is sent to the update page with
                            // request code 12; a result code of 12 reloads the goods detail.
                            new PromptView(this, "您的爱车未上传行驶证, 请上传后再购买", "再想想", "前往更新", new PromptView.OnClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    Intent intent1 = new Intent(CareFreeGoodsDetailActivity.this, UpDataCarInfoActivity.class);
                                    intent1.putExtra("carBean", mMemberCarBean);
                                    intent1.putExtra("carNumber", number);
                                    startActivityForResult(intent1, 12);
                                }
                            });
                        } else {
                            // mPayClick is false after a failed quote, and the stored server
                            // message is shown again instead.
                            if (mPayClick) {
                                if (isShowAgreement) {
                                    String content = "";
                                    // In time mode with mileage 12000 the message reads
                                    // "请确认您的爱车起始里程为\n12000KM". Mileage mode shows both the chosen
                                    // range and the current mileage.
                                    switch (mCProductClass) {
                                        case "1":
                                            content = "请确认您的爱车起始里程为\n" + mTvMileage.getText().toString() + "KM";
                                            break;
                                        case "2":
                                            content = "请确定您购买的里程为" + mileageRangeChoose + "KM\n当前车辆行驶里程为" + mTvMileage.getText().toString() + "KM";
                                            break;
                                    }
                                    new SuperDialog.Builder(this).setRadius(45)
                                            .setMessage(content, getResources().getColor(R.color.color_000000))
                                            .setPositiveButton("立即购买", getResources().getColor(R.color.color_FF6600), new SuperDialog.OnClickPositiveListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The browse record is updated before the order page
                                                    // opens, and only if a goodKey exists.
                                                    updateBrowseProducts();
                                                    createOrder();
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            }).setNegativeButton("再想想", getResources()
                                            .getColor(R.color.color_000000), null).build();

                                } else {
                                    showContract();
                                }
                            } else {
                                ToastUtils.showToast(mBaoJiaMes);
                            }
                        }
                    } else {
                        ViewInitUtil.showApproveDialog(this);
                    }
                }
                break;
            case R.id.ll_care_free_goods_details_mileage_edit:
            case R.id.ll_care_free_goods_details_mileage_click:
                // The popup returns the typed mileage. Empty input only shows a toast; otherwise
                // the text is shown and saved, and the save success re-quotes.
                new EditNumQueRenPop(this, "请输入行驶里程", new EditNumQueRenPop.OnEditNumQueRenPopListener() {
                    @Override
                    public void onQueDing(String mileage) {
                        if (MyStringUtil.isEmpty(mileage)) {
                            MyToast.showToastSHORT("请输入行驶里程");
                        } else {
                            mTvMileage.setText(mileage);
                            editCarInfo(mileage);
                        }
                    }
                });
                break;
            case R.id.iv_care_free_goods_details_yindao:
                // Saving the flag and hiding the guide image happen together.
                SharedPreferencesUtil.saveHidePacketHelpPicTag("1");
                mIvYinDao.setVisibility(View.GONE);
                break;
            case R.id.tv_care_free_goods_qiehuan_bt:
                getTigerH5();
                break;
            case R.id.iv_care_free_details_tuiguang:
                checkIsDistributor();
                break;
            case R.id.hptv_care_free_goods_details_refundrule_name:
                // The rule request is sent only when a rule name exists and the click isn't a
                // rapid repeat.
                if (goodsBean != null) {
                    if (!MyStringUtil.isEmpty(goodsBean.getRefundRuleName()) && ViewInitUtil.isFastClick()) {
                        getPolicyRuleDetails(goodsBean.getRefundRuleId());
                    }
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 判断是否是分销员
     */
    private void checkIsDistributor() {
        // Replaces a presenter whose view was detached; onCheckIsDistributorSuccess decides which
        // page to open from the returned status.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject params = new JSONObject();
            params.put("logicid", SharedPreferencesUtil.getUserLogicId(this));
            params.put("mobile", SharedPreferencesUtil.getUserPhone(this));
            mvpPresenter.checkIsDistributor(this, params.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新浏览记录
     */
    private void updateBrowseProducts() {
        // Nothing is sent until saveBrowseProducts has returned a key. The record is marked type
        // 1, and code 30 selects the sender's operation.
        if (!MyStringUtil.isEmpty(goodKey)) {
            JSONObject json = new JSONObject();
            try {
                json.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
                json.put("goodKey", goodKey);
                json.put("type", 1);
                new SendDataHandler(this, json.toString(), 30);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @PermissionYes(1003)
    private void getSucceed(@NonNull List<String> grantedPermissions) {

    }

    @PermissionNo(1003)
    private void getDefeated(@NonNull List<String> deniedPermissions) {
        // The settings dialog appears only when a denied permission was marked as never to be
        // asked again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1003).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 12 with result 12 (licence updated) and request 103 with result 104 both reload
        // the detail. Request 2 with result 2 reads the chosen shop, and request 1 with result 1
        // switches car.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == 12) {
            getGoodsInfo();
        } else if (requestCode == 2) {
            if (resultCode == 2) {
                // Reads the returned intent without a null check, so the shop picker must return
                // data with result code 2.
                shopErpkey = data.getStringExtra("shopErpkey");
                shopChoose.setText(data.getStringExtra("shopName"));
            }
        } else if (requestCode == 103 && resultCode == 104) {
            getGoodsInfo();
        } else if (requestCode == 1 && resultCode == 1) {
            /*
             * 车辆选择
             */
            mMemberCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            // A new car updates carErpkey before the reload, so the detail and later quotes use
            // the chosen car; a null car changes nothing.
            if (mMemberCarBean != null) {
                carErpkey = mMemberCarBean.getCarErpkey();
                loadingDialog = LoadDialogUtils.createLoadingDialog(CareFreeGoodsDetailActivity.this, getString(R.string.loadding));
                //获取商品信息
                getGoodsInfo();
                mToastCar = false;
            }
        }
    }

    @Override
    public void onGetGoodsDetailSuccess(Object result) {
        // Fills the page from the goods detail, reads car and promotion data, and ends by
        // requesting a quote, so later steps see this handler's state.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = (JSONObject) result;
            if (!MyStringUtil.isEmpty(jsonObject.toString())) {
                JSONObject goods = jsonObject.getJSONObject("goods");
                // Defaults to 1 when the goods object has no isNeedMile key.
                isNeedMile = goods.optInt("isNeedMile", 1);
                goodsBean = MyJsonUtils.getGoodsBean(goods);
                goodsName.setText(goodsBean.getGoodsName() + "");
                commonTitle.setText(goodsBean.getGoodsName() + "");
                goodsDesc.setText(goodsBean.getGoodsDes() + "");
                JSONArray guiGe = jsonObject.getJSONArray("goodsSpec");//商品规格
                // The parsed spec list is attached to goodsBean; the order and shop summary use
                // its first entry when it exists.
                List<GoodsSpecBean> specBeans = MyJsonUtils.getGoodsSpecList(guiGe);
                goodsBean.setSpecBeanList(specBeans);
                if (specBeans.size() > 0) {
                }
                // carRegisterInfo overrides registerType and supplies the plate, VIN, model key,
                // guide price and date that the quote sends.
                if (jsonObject.has("carRegisterInfo")) {
                    JSONObject object = jsonObject.getJSONObject("carRegisterInfo");
                    number = object.optString("plateNum");
                    vin = object.optString("vin");
                    modelErpkey = object.optString("modelErpkey");
                    registerType = object.optInt("registerType");
                    guidePrice = object.optString("guidePrice");
                    // A missing or empty numberDate is stored as "", so the quote always sends a
                    // string.
                    numberDate = MyStringUtil.isEmpty(object.optString("numberDate")) ? "" : object.optString("numberDate");
                }

                // Each detail load resets the shop key from the goods data, replacing a previously
                // picked shop.
                shopErpkey = goods.optString("shopErpkey");
                contractNumber = goods.optString("contractNumber");
                //商品详情web渲染
                WebView webView = goodsDescView;
                String html = goodsBean.getGoodsInfo();
                JSHookAop.loadDataWithBaseURL(webView, null, html, "text/html", "UTF-8", null);
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                if (goodsBean.isHiddenShop()) {
                    shopLayout.setVisibility(View.GONE);
                } else {
                    shopLayout.setVisibility(View.GONE);
                }
                // The promotion image is shown only when the distribute flag is exactly "1".
                if (goodsBean.getDistribute().equals("1")) {
                    mIvTuiGuang.setVisibility(View.VISIBLE);
                } else {
                    mIvTuiGuang.setVisibility(View.GONE);
                }
                mHptvRefundRuleName.setText(MyStringUtil.isEmpty(goodsBean.getRefundRuleName()) ? "不支持退款" : goodsBean.getRefundRuleName());
                // The arrow appears only with a real rule name; the "不支持退款" fallback text has no
                // arrow.
                mHptvRefundRuleName.getImageView().setVisibility(!MyStringUtil.isEmpty(goodsBean.getRefundRuleName()) ? View.VISIBLE : View.GONE);
                //分享资料
                if (jsonObject.has("news")) {
                    JSONObject news = jsonObject.getJSONObject("news");
                    goodsShareBean = new GoodsShareBean();
                    goodsShareBean.setShareTitle(news.optString("title"));
                    goodsShareBean.setShareUrl(news.optString("weburl"));
                    goodsShareBean.setShareImg(news.optString("showPic"));
                    goodsShareBean.setShareContent(news.optString("desc"));
                }
                //优惠活动
                if (jsonObject.has("tPromoteInfo")) {
                    mTPromoteInfoArray = jsonObject.getJSONArray("tPromoteInfo");
                    // Only the first promotion entry is read: type "6" fills the bargain fields
                    // and type "7" the group-buy fields; other types are ignored.
                    if (mTPromoteInfoArray.length() > 0) {
                        JSONObject object = mTPromoteInfoArray.getJSONObject(0);
                        if (object.optString("type").equals("6")) {
                            mBargainType = true;
                            mBargainFlag = object.optString("flag");
                            mBargainState = object.optInt("state");
                            mId = object.optString("id");
                            mPrice = object.optString("price");
                            mBargainMileageRange = object.optString("mileageRange");
                            mPromoteType = object.optString("type");
                            // Both prices come from the first entry of the goods promotion list,
                            // which must therefore exist for this branch.
                            double activePrice = Double.parseDouble(goodsBean.getGoodsPromoteBeanList().get(0).getActivityPrice());
                            double bargainPrice = Double.parseDouble(goodsBean.getGoodsPromoteBeanList().get(0).getBargainPrice());
                            // The saving is never negative. Activity 100 with bargain 80 gives 20,
                            // while bargain 120 gives 0.
                            if (bargainPrice >= activePrice) {
                                mYouHui = 0;
                            } else {
                                mYouHui = activePrice - bargainPrice;
                            }
                            goodsBean.setActivityPrice("" + goodsBean.getGoodsPromoteBeanList().get(0).getActivityPrice());
                        } else if (object.optString("type").equals("7")) {
                            mCollageType = true;
                            mCollageFlag = object.optString("flag");
                            mOrderid = object.optString("orderid");
                            mPriceType = object.optString("priceType");
                            mPromoteType = object.optString("type");
                            mPrice = object.optString("price");
                            mBargainMileageRange = object.optString("mileage");
                            //计算拼团价
                            if (mPriceType.equals("1")) {
                                mCollogePirce = Double.parseDouble(mPrice);
                            } else {
                                double discount = Double.parseDouble(mPrice) / 100;
                                double activePrice = Double.parseDouble(goodsBean.getGoodsPromoteBeanList().get(0).getActivityPrice());
                                mCollogePirce = activePrice * discount;
                            }
                            goodsBean.setActivityPrice("" + goodsBean.getGoodsPromoteBeanList().get(0).getActivityPrice());
                            if (object.has("list")) {
                                // The list is cleared before refilling, so repeated detail loads
                                // don't stack participants.
                                mCollageList.clear();
                                JSONArray jsonArray = object.getJSONArray("list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object1 = jsonArray.getJSONObject(i);
                                    CollageBean collageBean = new CollageBean();
                                    collageBean.setCountNum(object1.optString("countNum"));
                                    collageBean.setUserName(object1.optString("userName"));
                                    collageBean.setPhotoImage(object1.optString("photoImage"));
                                    mCollageList.add(collageBean);
                                }
                            }
                        }
                    }
                }
                // Recomputed after the promotion parsing, so it replaces any id set in the bargain
                // branch. It is the first promotion id when one exists, otherwise "".
                mId = goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > 0 ? goodsBean.getGoodsPromoteBeanList().get(0).getPromoteId() : "";
                // The quote depends on the car data, shop key and contract number read above, so
                // it must come last.
                servicePriceTrail();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("jdoe", e.toString() + "");
        }
    }

    @Override
    public void onGetGoodsDetailError(Throwable e) {
        // On failure only the dialog closes; no quote is requested, so submitting stays blocked.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Width shared by both seek bars and the label strip so their ticks line up; set in
     * onGetServiceCycleSuccess.
     */
    private int seekBarW;
    private IndicatorSeekBar mSeekBar;
    private LinearLayout mLlSeekBarBt;
    private String mPromoteType;
    /**
     * Bargain saving: the activity price minus the bargain price, floored at 0.
     */
    private double mYouHui;//省
    /**
     * Index into the goods promotion list, 0 unless the setter changes it.
     */
    private int promoteSelected;
    private IndicatorSeekBar mTopSeekBar;
    /**
     * Chosen time range. Each quote result resets it to timeRangeStart, and the seek bar or labels
     * replace it in time mode.
     */
    private String mYearRangeChoose;
    private List<CollageBean> mCollageList = new ArrayList<>();
    private double mCollogePirce;
    private int mBargainState;//砍价状态
    private String mId;
    private String mPriceType;//1固定金额。2按比例
    private String mPrice;//金额
    /**
     * True only after a quote with status 200; a failed quote sets it false and stores the server
     * message in mBaoJiaMes.
     */
    private boolean mPayClick;
    private TextView shopTitle;
    /**
     * Shared with the adapter. Care items come first, then gift items, and the list is refilled in
     * place on each quote.
     */
    private List<CareFreeTrialItemBean> mCareFreeTrialItemList = new ArrayList<>();
    private String mBaoJiaMes = "";
    private String mNewMileage;
    private String mMileage;
    /**
     * Starts true and becomes false after the first mileage prompt, so that prompt appears at most
     * once per page instance.
     */
    private boolean mMileflagPop = true;
    /**
     * Shop summary rebuilt on each successful quote and passed to the pre-order page as
     * shopParams.
     */
    private JSONArray mShopArray;

    private void setCareFreeResultData(String data) {
        // The list is cleared up front, so a parse failure leaves it empty rather than showing the
        // previous quote's items.
        mCareFreeTrialItemList.clear();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("careList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject careObject = jsonArray.getJSONObject(i);
                CareFreeTrialItemBean careBean = getCareFreeTrialItemBean(careObject);
                mCareFreeTrialItemList.add(careBean);
            }
            JSONArray giftArray = jsonObject.getJSONArray("giftList");
            for (int i = 0; i < giftArray.length(); i++) {
                JSONObject giftObject = giftArray.getJSONObject(i);
                CareFreeTrialItemBean giftBean = getCareFreeTrialItemBean(giftObject);
                mCareFreeTrialItemList.add(giftBean);
            }
            // Notified before the order fields are parsed, so the items appear even if a later
            // step throws.
            mPacketTrialResultAdapter.notifyDataSetChanged();
            JSONObject orderObject = jsonObject.getJSONObject("order");
            JSONObject tKeepOrderObject = orderObject.getJSONObject("tKeepOrder");
            contractHtml = jsonObject.optString("contractHtml");
            // The contract checkbox returns to unchecked on every quote, matching the
            // isShowAgreement reset further down.
            contractView.setImageResource(R.drawable.icon_cb_kong_oval_orange);
            contractView.setText("同意《" + orderObject.optString("cProductName") + "》");
            // Base mileage range from tKeepOrder, defaulting to 10000. The chosen range falls back
            // to it when the order object has none.
            mMileageRange = tKeepOrderObject.optInt("mileageRange", 10000) + "";
            mileageRangeChoose = orderObject.optString("mileageRange", mMileageRange);
            mYearRangeChoose = orderObject.optString("timeRangeStart", "1");
            mTimeRangeStart = orderObject.optInt("timeRangeStart", 1);
            mTimeRangeEnd = orderObject.optInt("timeRangeEnd", 1);
            mMileage = orderObject.optString("mileage");
            mNewMileage = jsonObject.optString("newMileage");
            // mileflag asks for a mileage confirmation. The prompt appears only when it is true
            // and hasn't been shown yet on this page.
            mMileflag = jsonObject.optBoolean("mileflag");
            mTvMileage.setText(mMileage + "");
            if (mMileflag && mMileflagPop) {
                // With newMileage 15000 the text is "系统测算您当前的行驶里程为\n【15000】KM 请确认是否更新". The colour
                // runs from the "【" index up to the first "K", the one in "KM".
                String meAdd = "【" + mNewMileage + "】";
                String mesg = "系统测算您当前的行驶里程为\n" + meAdd + "KM 请确认是否更新";
                int firstIndex = mesg.indexOf("【");
                int lastIndex = mesg.indexOf("K");

                SpannableString spanText = new SpannableString(MyStringUtil.changeColorInDifferentPos(mesg, R.color.color_FF6600, new int[]{firstIndex}, new int[]{lastIndex}));

                // Either button saves a mileage, old or new, through editCarInfo, which triggers
                // another quote; the flag below keeps the prompt from reopening.
                new PromptIconView(this, spanText, R.drawable.icon_orange_tanhao, "不更新", "确定", new PromptIconView.OnClickListener() {
                    @Override
                    public void onLeftClick() {
                        mTvMileage.setText(mMileage + "");
                        editCarInfo(mMileage);
                    }

                    @Override
                    public void onRightClick() {
                        mTvMileage.setText(mNewMileage + "");
                        editCarInfo(mNewMileage);
                    }
                });
                mMileflagPop = false;
            }

            isShowAgreement = false;
            mTvCarNumber.setText(tKeepOrderObject.optString("cNumber") + "");
            mHptvModel.setText(tKeepOrderObject.optString("cModelName") + "");
            // The product id and sale price from tKeepOrder are what createOrder sends as
            // productId and amount.
            productId = tKeepOrderObject.optString("cProductId");
            cSalePrice = tKeepOrderObject.optString("cSalePrice", "0.00");
            String cStandardPrice = tKeepOrderObject.optString("cStandardPrice", "0.00");
            // Both prices go through Double.parseDouble and "0.00" formatting, so a sale price of
            // "1234.5" shows as "1234.50".
            String p1 = MyStringUtil.getPoint(Double.parseDouble(cSalePrice), "0.00");
            String p2 = MyStringUtil.getPoint(Double.parseDouble(cStandardPrice), "0.00");
            String s1 = "优惠价 ¥" + p1;
            String s2 = " 指导价 ¥" + p2;
            String s = s1 + s2;
            TextStyleUtil sp = new TextStyleUtil(s);
            // The text is "优惠价 ¥" plus p1 plus " 指导价 ¥" plus p2. The first colour covers indices 0
            // to 3, "优惠价". With a seven-character p1 the grey starts at 13, the "指", and runs to
            // the end.
            sp.changeTextColor(new int[]{R.color.color_ff333333, R.color.color_D1D1D1}, new int[]{0, p1.length() + 6}, new int[]{3, p1.length() + 11 + p2.length()});
            // The large size runs from index 5 to the index of p1's dot plus 5, so "1234.50"
            // enlarges "1234". With p1 and p2 both seven characters, the small size starts at 25 −
            // 12 = 13.
            sp.changeTextSize(new int[]{36, 22}, new int[]{5, s.length() - s1.length()}, new int[]{p1.indexOf(".") + 5, s.length()});
            // The guide price part carries the same range as the grey colour and is struck
            // through.
            sp.addCenterLine(p1.length() + 6, p1.length() + 11 + p2.length());
            payMoney.setText(sp.getBuilder());
            // Time mode ("1") hides the mileage strip, labels and bottom image and uses a 344-high
            // top. Mileage mode ("2") shows them and uses 400.
            switch (mCProductClass) {
                case "1":
                    mTextParams = "KEEP_CAR_TIME_RANGE";
                    mTvLeft.setText(R.string.year_packet_trial_left_text);
                    mTvRight.setText(R.string.year_packet_trial_right_text);
                    mIvMileageSee.setVisibility(View.GONE);
                    ViewSizeUtil.configViewInLinearLayout(mRlTop, ViewGroup.LayoutParams.MATCH_PARENT, 344);
                    mIvTopBg.setImageResource(R.drawable.icon_packet_year_top_pic_bg);
                    mIvBottomPic2.setVisibility(View.GONE);
                    mHsc.setVisibility(View.GONE);
                    mTvLeft.setVisibility(View.GONE);
                    mTvRight.setVisibility(View.GONE);
                    mTvGouMaiMileage.setVisibility(View.GONE);
                    break;
                case "2":
                    mTextParams = "KEEP_CAR_MILEAGE_RANGE";
                    mTvLeft.setText(R.string.packet_trial_left_text);
                    mTvRight.setText(R.string.packet_trial_right_text);
                    mIvMileageSee.setVisibility(View.VISIBLE);
                    ViewSizeUtil.configViewInLinearLayout(mRlTop, ViewGroup.LayoutParams.MATCH_PARENT, 400);
                    mIvTopBg.setImageResource(R.drawable.icon_packet_top_pic_bg);
                    mIvBottomPic2.setVisibility(View.VISIBLE);
                    mHsc.setVisibility(View.VISIBLE);
                    mTvLeft.setVisibility(View.VISIBLE);
                    mTvRight.setVisibility(View.VISIBLE);
                    mTvGouMaiMileage.setVisibility(View.VISIBLE);
                    break;
            }
            // Options are requested only once; onGetServiceCycleError sets mFirstView back to true
            // so the next quote asks again.
            if (mFirstView) {
                //获取里程、月份选项
                getServiceCycle();
                mFirstView = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mPacketTrialResultAdapter.notifyDataSetChanged();
        }
    }

    private boolean mFirstView = true;
    private String mCProductClass;
    private String mMileageRange;
    private String mTextParams;

    /**
     * Missing numeric fields come back from optDouble as NaN, and missing strings as "".
     */
    private CareFreeTrialItemBean getCareFreeTrialItemBean(JSONObject jsonObject) {
        CareFreeTrialItemBean bean = new CareFreeTrialItemBean();
        bean.setCItemName(jsonObject.optString("cItemName"));
        bean.setCRule(jsonObject.optString("cRule"));
        bean.setCTotalAmount(jsonObject.optDouble("cTotalAmount"));
        bean.setInfinityMoneyDisplay(jsonObject.optString("infinityMoneyDisplay"));
        bean.setCMoneyType(jsonObject.optString("cMoneyType"));
        bean.setCPrice(jsonObject.optDouble("cPrice"));
        bean.setPowerType(jsonObject.optString("powerType"));
        bean.setItemNo(jsonObject.optString("cItemNo"));
        bean.setCQuantityTotal(jsonObject.optString("cQuantityTotal"));
        bean.setMainImg(jsonObject.optString("mainImg"));
        bean.setContent(jsonObject.optString("content"));
        bean.setScrollImg(jsonObject.optString("scrollImg"));
        return bean;
    }

    private void setSeekBar() {
        // Width seekBarW matches the label strip below. The minimum and maximum are the first and
        // last option keys, with one tick per key.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(seekBarW, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSeekBar.setLayoutParams(params);
        mSeekBar.setPadding(ViewSizeUtil.uiWidthCalculate(120), 0, ViewSizeUtil.uiWidthCalculate(120), 0);
        mSeekBar.customTickTexts(mileageKeyArray);
        mSeekBar.setMax(Float.parseFloat(mileageKeyArray[mileageKeyArray.length - 1]));
        mSeekBar.setMin(Float.parseFloat(mileageKeyArray[0]));
        mSeekBar.setTickCount(mileageKeyArray.length);
        // With a single option no listener is attached, so the bar can't change the choice or
        // trigger a quote.
        if (mileageKeyArray.length > 1) {
            mSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {

                @Override
                public void onSeeking(SeekParams seekParams) {
                    //里程
                    switch (mCProductClass) {
                        case "1":
                            // The bar's progress becomes the year choice in time mode or the
                            // mileage choice in mileage mode. The quote is sent only on release,
                            // not while dragging.
                            mYearRangeChoose = seekParams.progress + "";
                            break;
                        case "2":
                            mileageRangeChoose = seekParams.progress + "";
                            break;
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    servicePriceTrail();
                }
            });
        }
    }

    private void setTopSeekBar() {
        // Same width, bounds and ticks as mSeekBar. This bar sets no choice field itself; it
        // forwards its value to mSeekBar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(seekBarW, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTopSeekBar.setLayoutParams(params);
        mTopSeekBar.setPadding(ViewSizeUtil.uiWidthCalculate(120), 0, ViewSizeUtil.uiWidthCalculate(120), 0);
        mTopSeekBar.customTickTexts(mileageKeyArray);
        mTopSeekBar.setMax(Float.parseFloat(mileageKeyArray[mileageKeyArray.length - 1]));
        mTopSeekBar.setMin(Float.parseFloat(mileageKeyArray[0]));
        mTopSeekBar.setTickCount(mileageKeyArray.length);
        if (mileageKeyArray.length > 1) {
            mTopSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {

                @Override
                public void onSeeking(SeekParams seekParams) {
                    //里程
                    switch (mCProductClass) {
                        case "1":
                            // Time mode rounds to a whole number, so 2.6 moves mSeekBar to 3.
                            mSeekBar.setProgress(Math.round(seekParams.progressFloat));
                            break;
                        case "2":
                            // Mileage mode rounds to the nearest 10000: progress 23400 gives
                            // round(2.34) = 2, so mSeekBar moves to 20000 and the label shows
                            // "2万".
                            mSeekBar.setProgress(Math.round(seekParams.progressFloat / 10000) * 10000);
                            mTvGouMaiMileage.setText("购买里程:  " + Math.round(seekParams.progressFloat / 10000) + "万");
                            break;
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    // Releasing re-quotes with whichever choice mSeekBar's listener has recorded.
                    servicePriceTrail();
                }
            });
        }
    }

    private void initBtnLayout() {
        // Uses seekBarW so each label sits under its tick. One label is appended per option text,
        // keeping the index that getBtnView uses.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(seekBarW, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLlSeekBarBt.setLayoutParams(params);
        mLlSeekBarBt.setPadding(ViewSizeUtil.uiWidthCalculate(60), 0, ViewSizeUtil.uiWidthCalculate(60), 0);
        for (int i = 0; i < mileageTextArray.length; i++) {
            mLlSeekBarBt.addView(getBtnView(i));
        }
    }

    private TextView getBtnView(final int pos) {
        TextView tv = new TextView(this);
        // Weight 1 with MATCH_PARENT width splits the strip evenly between all option labels.
        ViewSizeUtil.configViewInLinearLayout(tv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, new int[]{0, 0, 0, 52}, 20, R.color.color_FFB151);
        // A tap takes the key at the label's own index as the choice, moves mSeekBar to it and
        // re-quotes at once.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mCProductClass) {
                    case "1":
                        mYearRangeChoose = mileageKeyArray[pos];
                        mSeekBar.setProgress(Float.valueOf(mYearRangeChoose));
                        break;
                    case "2":
                        mileageRangeChoose = mileageKeyArray[pos];
                        mSeekBar.setProgress(Float.valueOf(mileageRangeChoose));
                        // Mileage mode also shows the label text, keeping the purchase line in
                        // step with the chosen option.
                        mTvGouMaiMileage.setText("购买里程:  " + mileageTextArray[pos]);
                        break;
                }
                servicePriceTrail();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv.setText(mileageTextArray[pos] + "");
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        return tv;
    }

    /**
     * 获取老虎H5
     */
    private void getTigerH5() {
        // This title is the marker onGetTigerH5Success checks to add the colour flag and goods
        // bean and to finish this page.
        mWebTitle = "老虎机";
        JSONObject params = new JSONObject();
        try {
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("platform", "2");
            params.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey());
            params.put("goodsId", goodsId);
            params.put("wyType", mWyType);
            params.put("mobile", SharedPreferencesUtil.getUserPhone());
            params.put("logicid", SharedPreferencesUtil.getUserLogicId());
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog isn't stored; the callbacks close it with the no-argument closeDialog.
        LoadDialogUtils.createLoadingDialog(this);
        mvpPresenter.getTigerH5(params.toString());
    }

    @Override
    public void onServicePriceTrailError() {
        // Closing the dialog is all that happens; mPayClick keeps its value from the previous
        // quote.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onServicePriceTrailSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Status 200 sets the product class, rebuilds the shop summary, fills the page and
            // enables buying. Any other status keeps the message for the submit toast.
            if (jsonObject.optInt("status") == 200) {
                // Must be set before setCareFreeResultData, whose mode switch and getServiceCycle
                // read it.
                mCProductClass = jsonObject.getJSONObject("order").optString("cProductClass");
                mShopArray = new JSONArray();
                try {
                    JSONObject shopObject = new JSONObject();
                    shopObject.put("shopName", shopChoose.getTextView().getText().toString());
                    shopObject.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
                    JSONArray listArray = new JSONArray();
                    JSONObject listObject = new JSONObject();
                    listObject.put("goodsImageUrl", goodsBean.getGoodsImageUrl());
                    listObject.put("goodsName", goodsBean.getGoodsName());
                    listObject.put("goodsId", goodsBean.getGoodsId());
                    // The spec list was attached by the detail handler before this quote was sent;
                    // an empty list gives an empty spec name.
                    int size = goodsBean.getSpecBeanList().size();
                    listObject.put("goodsSpecName", size > 0 ? goodsBean.getSpecBeanList().get(0).getSpecName() : "");
                    listObject.put("goodsType", orderType);
                    listObject.put("goodsNum", quantity);
                    listObject.put("goodsClassName", "3".equals(orderType) ? " 组合套餐" : "");
                    // Uses the promotion at promoteSelected, the same index createOrder uses, and
                    // "" when there is no promotion.
                    listObject.put("goodsTypeName", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > promoteSelected ? goodsBean.getGoodsPromoteBeanList().get(promoteSelected).getPromoteTypeName() : "");
                    listArray.put(listObject);
                    shopObject.put("list", listArray);
                    mShopArray.put(shopObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The same response is parsed again for the item list, prices and ranges.
                setCareFreeResultData(result);
                mPayClick = true;
            } else {
                mBaoJiaMes = jsonObject.optString("mes");
                ToastUtils.showToast(jsonObject.optString("mes"));
                mPayClick = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckIsDistributorError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCheckIsDistributorSuccess(String results) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(results);
            Intent intent = new Intent();
            // Statuses 200, 202 and 203 open the performance page; 201 opens the promotion page
            // with this goods and its quoted price; anything else shows the server message.
            switch (jsonObject.optInt("status")) {
                case 200:
                    // Set before the request so onGetAppointmentH5Success can title the page and
                    // add its colour flag.
                    mWebTitle = "我的业绩";
                    getYeJiH5();
                    break;
                case 201:
                    intent.setClass(CareFreeGoodsDetailActivity.this, GoodsPopularizeActivity.class);
                    intent.putExtra("number", jsonObject.optString("number"));
                    intent.putExtra("goodsBean", goodsBean);
                    intent.putExtra("name", jsonObject.optString("name"));
                    intent.putExtra("goodsPrice", cSalePrice);
                    intent.putExtra("activityPrice", "");
                    intent.putExtra("orderType", MyStringUtil.isEmpty(orderType) ? "0" : orderType);
                    startActivity(intent);
                    break;
                case 202:
                    mWebTitle = "我的业绩";
                    getYeJiH5();
                    break;
                case 203:
                    mWebTitle = "我的业绩";
                    getYeJiH5();
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPolicyRuleDetailsError(Throwable e) {

    }

    @Override
    public void onGetPolicyRuleDetailsSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The rule popup opens only when the server returns non-empty notes; a non-200 status
            // shows the message instead.
            if (jsonObject.optInt("status") == 200) {
                JSONObject resultObject = jsonObject.optJSONObject("resultObject");
                if (!MyStringUtil.isEmpty(resultObject.optString("notes"))) {
                    new PolicyRuleDetailPop(this, resultObject.optString("name"), resultObject.optString("notes"));
                }
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEditCarSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // A successful mileage save re-quotes, so prices and ranges reflect the new mileage.
        servicePriceTrail();
    }

    @Override
    public void onEditCarError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetServiceCycleSuccess(String results) {
        try {
            JSONObject jsonObject = new JSONObject(results);
            // Keeps only usable options. Time mode keeps the key equal to mTimeRangeStart. Mileage
            // mode keeps keys at or above mMileageRange, so a base of 20000 with keys 10000, 20000
            // and 30000 keeps 20000 and 30000.
            if (jsonObject.optInt("status") == 200) {
                JSONArray mileageRangeArray = jsonObject.optJSONArray("data");
                JSONArray dataArray = new JSONArray();
                for (int i = 0; i < mileageRangeArray.length(); i++) {
                    JSONObject object = mileageRangeArray.getJSONObject(i);
                    switch (mCProductClass) {
                        case "1":
                            if (object.optInt("dictKey") == mTimeRangeStart) {
                                dataArray.put(object);
                            }
                            break;
                        case "2":
                            if (object.optInt("dictKey") >= Integer.parseInt(mMileageRange)) {
                                dataArray.put(object);
                            }
                            break;
                    }
                }
                // Keys and labels are filled at the same index so they stay paired; the first
                // label also becomes the initial purchase text.
                mileageTextArray = new String[dataArray.length()];
                mileageKeyArray = new String[dataArray.length()];
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    mileageKeyArray[i] = object.optString("dictKey");
                    mileageTextArray[i] = object.optString("dictValue");
                    if (i == 0) {
                        mTvGouMaiMileage.setText("购买里程:  " + mileageTextArray[i]);
                    }
                }
                // One width unit of 120 per option plus one more: two options give 120 × 3.
                seekBarW = ViewSizeUtil.uiWidthCalculate(120) * (mileageKeyArray.length + 1);
                // Arrays and width must be ready before these three calls, which read them to
                // build both bars and the label strip.
                setSeekBar();
                setTopSeekBar();
                initBtnLayout();
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetServiceCycleError(Throwable e) {
        // Resetting the flag lets the next successful quote request the options again.
        mFirstView = true;
    }

    @Override
    public void onGetTigerH5Error(Throwable e) {
        LoadDialogUtils.closeDialog();
    }

    private String mWebTitle = "";

    @Override
    public void onGetTigerH5Success(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") == 200) {
                // A status of 200 opens the URL in the web page. The slot title adds a colour flag
                // and the caller's goods bean, then finishes this page after starting the new one.
                String url = jsonObject.optString("url");
                Intent intent = new Intent(this, WebContentActivity.class);
                intent.putExtra("title", mWebTitle);
                intent.putExtra("url", url);
                intent.putExtra("titleGone", true);
                switch (mWebTitle) {
                    case "老虎机":
                        intent.putExtra("titleColor", 1);
                        intent.putExtra("goodsBean", mGoodsBean);
                        break;
                }
                startActivity(intent);
                switch (mWebTitle) {
                    case "老虎机":
                        finish();
                        break;
                }
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable e) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetAppointmentH5Success(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") == 200) {
                // Opens the returned URL with the title set by onCheckIsDistributorSuccess; the
                // performance title adds colour flag 1.
                String url = jsonObject.optString("url");
                Intent intent = new Intent(this, WebContentActivity.class);
                intent.putExtra("title", mWebTitle);
                intent.putExtra("url", url);
                intent.putExtra("titleGone", true);
                switch (mWebTitle) {
                    case "我的业绩":
                        intent.putExtra("titleColor", 1);
                        break;
                }
                startActivity(intent);
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getPromoteSelected() {
        // Index into the goods promotion list used by createOrder and the shop summary; 0 by
        // default.
        return promoteSelected;
    }

    public void setPromoteSelected(int promoteSelected) {
        this.promoteSelected = promoteSelected;
    }

    /**
     * Server flag from the last quote asking for a mileage confirmation.
     */
    private boolean mMileflag;
    private String mBargainFlag = "";
    private boolean mBargainType;
    /**
     * Mileage range from the first promotion entry: "mileageRange" for type "6", "mileage" for
     * type "7".
     */
    private String mBargainMileageRange;
}
