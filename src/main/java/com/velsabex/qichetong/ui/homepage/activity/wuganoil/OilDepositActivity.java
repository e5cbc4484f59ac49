/*
 * Runs the fuel top-up screen, which shows today's fuel prices, a banner carousel, a scrolling
 * feed of recent messages, a card-and-amount recharge panel and an enrollment panel that shows
 * either a sign-up form or membership text. When processLogic runs, it sends requests through the
 * presenter for prices and banners, the deposit amount list, the user's oil cards and the
 * enrollment status. The onGet…Success callbacks parse each JSON reply into views and into the
 * fields below. The selected card (mUidOilNumber, mCardID, mOilCardType) and the selected amount
 * (mGoodsNoID) are shared state, and the recharge button reads both before it opens the order
 * screen. Child screens started for a result report back through onActivityResult by the
 * request/result pairs 102/103, 100/101, 104/105 and 106/107.
 */
package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.news.NewsActionBean;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.model.homepage.wuganoil.OilDepositPrcieBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.wuganoil.OilDepositPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.wuganoil.OilDepositPriceAdapter;
import com.velsabex.qichetong.ui.mine.view.userinfo.MembershipCardView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.NewsActionScrollView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.wuganoil.OilDepositView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OilDepositView so the presenter built in createPresenter can hand each reply or error
 * back to one of the callbacks at the bottom of this class.
 */
public class OilDepositActivity extends BaseMvpActivity<OilDepositPresenter> implements OilDepositView {

    /**
     * 热门
     */
    public LinearLayout mLlHot;
    /**
     * 热门
     */
    public TextView mTvHot;
    /**
     * 92
     */
    public LinearLayout mLl92;
    /**
     * 92
     */
    public TextView mTv92;
    /**
     * 95
     */
    public LinearLayout mLl95;
    /**
     * 95
     */
    public TextView mTv95;
    /**
     * 0
     */
    public LinearLayout mLl0;
    /**
     * 0
     */
    public TextView mTv0;
    /**
     * 轮播图
     */
    public ConvenientBanner mConvenientBanner;
    /**
     * 寻找与油站
     */
    public LinearLayout mLlAddress;
    /**
     * 寻找与油站
     */
    public ImageView mIvAddress;
    /**
     * 寻找与油站
     */
    public TextView mTvAddress;
    /**
     * 加油卡
     */
    public LinearLayout mLlOrder;
    /**
     * 加油卡
     */
    public ImageView mIvOrder;
    /**
     * 加油卡
     */
    public TextView mTvOrder;
    /**
     * 帮助中心
     */
    public LinearLayout mLlHelp;
    /**
     * 帮助中心
     */
    public ImageView mIvHelp;
    /**
     * 帮助中心
     */
    public TextView mTvHelp;
    /**
     * 报名资料
     */
    public LinearLayout mLlXinXi;
    /**
     * 姓名icon
     */
    public ImageView mIvName;
    /**
     * 姓名
     */
    public LinearLayout mLlName;
    /**
     * 姓名
     */
    public EditText mEtName;
    /**
     * 电话icon
     */
    public ImageView mIvPhone;
    /**
     * 电话
     */
    public LinearLayout mLlPhone;
    /**
     * 电话
     */
    public EditText mEtPhone;
    /**
     * 提交信息
     */
    public TextView mTvTiJiao;
    /**
     * 同意协议
     */
    public CheckBox mCbXieYiBaoMing;
    /**
     * 报名协议
     */
    public TextView mTvXieYiBaoMing;
    /**
     * 消息icon
     */
    public ImageView mIvNews;
    /**
     * 消息滚动
     */
    public NewsActionScrollView mNsv;
    /**
     * 消息滚动区域
     */
    public LinearLayout mLlNews;
    /**
     * 界面主要内容区域
     */
    public LinearLayout mLlCard;
    /**
     * 支付区域
     */
    public LinearLayout mLlPay;
    /**
     * 会员卡
     */
    public LinearLayout mLlVip;
    /**
     * 会员卡icon
     */
    public ImageView mIvVip;
    /**
     * 会员卡文字
     */
    public TextView mTvVip;
    /**
     * 添加
     */
    public RelativeLayout mRlAdd;
    /**
     * 添加
     */
    public LinearLayout mLlAdd;
    /**
     * 添加卡号
     */
    public TextView mTvAddName;
    /**
     * 添加icon
     */
    public ImageView mIvAdd;
    /**
     * 切换
     */
    public TextView mTvAddQieHuan;
    /**
     * 实付款
     */
    public TextView mTvShiFu;
    /**
     * 实付价格
     */
    public TextView mTvPrice;
    /**
     * 充值
     */
    public LinearLayout mLlChongZhi;
    /**
     * 充值
     */
    public TextView mTvChongZhi;
    /**
     * 充值金额列表
     */
    public MyGridView mMgv;
    /**
     * 协同意
     */
    public CheckBox mCbXieYi;
    /**
     * 协议
     */
    public TextView mTvXieYi;
    /**
     * 刷新区域
     */
    public SpringView mSpringView;
    /**
     * Banner entries parsed from the "fuelScroll" array. The list is cleared and refilled on each
     * today-oil reply, and a banner click uses the same index to pick its entry, so this list and
     * the carousel pages must stay in step.
     */
    private List<NewsBannerBean> mBannerBeanList;
    /**
     * Scrolling-feed entries built from "successFuelInfo". newsScrollConfig only starts or stops
     * the scroll view while this list has at least one entry.
     */
    private List<NewsActionBean> mNewsActionBeanList;
    /**
     * Raw card number of the selected oil card, without the display spaces. While it is empty, the
     * recharge button only shows a toast asking for a card.
     */
    private String mUidOilNumber = "";
    /**
     * goodsId of the selected deposit amount. Each price reply sets it to the first entry, and a
     * grid tap sets it to the tapped entry. While it is empty, no order screen is opened.
     */
    private String mGoodsNoID = "";
    /**
     * cardId of the selected card, passed to the order screen as the "cardId" extra.
     */
    private String mCardID = "";
    /**
     * Card mode for the add area: 1 means no card has been chosen yet, so a tap opens the add-card
     * screen. 2 is set once a card comes from the card list or the card reply, and a tap then
     * opens the card list instead.
     */
    private int mOilCardType = 1;
    /**
     * Backing list for the amount grid. Each price reply replaces it with a new list. Its size
     * decides whether the agreement and pay rows appear when the recharge panel is opened.
     */
    private List<OilDepositPrcieBean> mPriceList;
    /**
     * Adapter for the amount grid, created in bindViews over the first empty list. It later
     * receives each new list through updateListView.
     */
    private OilDepositPriceAdapter mOilDepositPriceAdapter;
    /**
     * True while tapping the recharge tab will switch panels. It is always flipped together with
     * baoMing, so a repeated tap on the tab that is already shown does nothing.
     */
    private boolean oilChongZhi = true;
    /**
     * True while tapping the enrollment tab will switch panels. Starts false, so the enrollment
     * panel is taken to be the one shown first.
     */
    private boolean baoMing = false;
    /**
     * Enrollment status taken from the integer "data" of the sign reply. 0 shows the form and 1
     * shows the membership text. It holds the default 0 until the first reply arrives.
     */
    private int mBaoMingType;
    /**
     * HTML body of the enrollment agreement, handed to the agreement screen as the "Html" extra.
     */
    private String mBaoMingXieYi;
    /**
     * HTML body of the recharge agreement, filled from "agreement.content" in the today-oil reply.
     */
    private String mContentXieYi;
    /**
     * 同意充值协议
     */
    public LinearLayout mLlXieYi;

    /**
     * Builds a presenter bound to this view. Each request helper also calls this again when the
     * current presenter's view reference is null, so requests always go through a presenter that
     * can reach this activity.
     */
    @Override
    protected OilDepositPresenter createPresenter() {
        return new OilDepositPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_oildeposit);
    }

    /**
     * Sets up the title bar, finds every view, applies sizes through initViews, and finally
     * creates the amount list and its adapter. The title falls back to the default label when the
     * inherited title is empty, and the right button opens the popup menu.
     */
    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        mBannerBeanList = new ArrayList<>();
        mNewsActionBeanList = new ArrayList<>();
        commonTitle.setText(MyStringUtil.isEmpty(title) ? "加油服务" : title);
        rightBtn.setText("我的");


        /**
         * 弹出菜单
         */
        rightBtn.setOnClickListener((View v) -> {
            // The popup is built anew on every tap; none is kept between taps.
            creatPop(OilDepositActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewInitUtil.getFocus(commonTitle);
        mLlHot = get(R.id.ll_oil_deposit_hot);
        mLl92 = get(R.id.ll_oil_deposit_92);
        mLl95 = get(R.id.ll_oil_deposit_95);
        mLl0 = get(R.id.ll_oil_deposit_0);
        mTvHot = get(R.id.tv_oil_deposit_hot);
        mTv92 = get(R.id.tv_oil_deposit_92);
        mTv95 = get(R.id.tv_oil_deposit_95);
        mTv0 = get(R.id.tv_oil_deposit_0);
        mConvenientBanner = get(R.id.commen_banner);
        mLlAddress = get(R.id.ll_oil_deposit_address);
        mLlOrder = get(R.id.ll_oil_deposit_order);
        mLlHelp = get(R.id.ll_oil_deposit_help);
        mTvAddress = get(R.id.tv_oil_deposit_address);
        mTvOrder = get(R.id.tv_oil_deposit_order);
        mTvHelp = get(R.id.tv_oil_deposit_help);
        mIvAddress = get(R.id.iv_oil_deposit_address);
        mIvOrder = get(R.id.iv_oil_deposit_order);
        mIvHelp = get(R.id.iv_oil_deposit_help);
        mLlXinXi = get(R.id.ll_oil_xinxi);
        mLlName = get(R.id.ll_oil_deposit_name);
        mIvName = get(R.id.iv_oil_deposit_name);
        mEtName = get(R.id.et_oil_name);
        mLlPhone = get(R.id.ll_oil_phone);
        mIvPhone = get(R.id.iv_oil_phone);
        mEtPhone = get(R.id.et_oil_phone);
        mTvTiJiao = get(R.id.tv_oil_deposit_tijiao);
        mCbXieYiBaoMing = get(R.id.cb_oil_deposit_xieyi_baoming);
        mTvXieYiBaoMing = get(R.id.tv_oil_deposit_xieyi_baoming);
        mIvNews = get(R.id.iv_news_oil_deposit);
        mNsv = get(R.id.nsv_oil_deposit);
        mLlNews = get(R.id.ll_oil_deposit_news);
        mLlVip = get(R.id.ll_oil_vip);
        mIvVip = get(R.id.iv_oil_vip);
        mTvVip = get(R.id.tv_oil_vip);
        mLlCard = get(R.id.ll_oil_deposit_card);
        mLlPay = get(R.id.ll_oil_pay);
        mRlAdd = get(R.id.rl_oil_deposit_add);
        mLlAdd = get(R.id.ll_oil_deposit_add);
        mTvAddName = get(R.id.tv_oil_deposit_add_name);
        mIvAdd = get(R.id.iv_oil_deposit_add);
        mTvAddQieHuan = get(R.id.tv_oil_deposit_add_qiehuan);
        mTvShiFu = get(R.id.tv_oil_deposit_shifu);
        mTvPrice = get(R.id.tv_oil_deposit_price);
        mLlChongZhi = get(R.id.ll_oil_deposit_chongzhi);
        mTvChongZhi = get(R.id.tv_oil_deposit_chongzhi);
        mMgv = get(R.id.mgv_oil_deposit);
        mCbXieYi = get(R.id.cb_oil_deposit_xieyi);
        mTvXieYi = get(R.id.tv_oil_deposit_xieyi);
        mSpringView = get(R.id.sv_oil);
        mLlXieYi = get(R.id.ll_oil_xieyi);
        // Must run after all the get calls above, because it configures the fields they fill.
        initViews();
        /**
         * 充值列表
         */
        mPriceList = new ArrayList<>();
        mOilDepositPriceAdapter = new OilDepositPriceAdapter(OilDepositActivity.this, mPriceList);
    }

    /**
     * Applies layout size, spacing, text size and text color to each view through ViewSizeUtil.
     * The numbers are passed to that helper exactly as written, so a change in look belongs in
     * these calls rather than only in the layout file.
     */
    private void initViews() {
        /**
         * 轮播图
         */
        ViewSizeUtil.configViewInLinearLayout(mConvenientBanner, ViewGroup.LayoutParams.MATCH_PARENT, 360);
        /**
         * 油价热门
         */
        ViewSizeUtil.configViewInLinearLayout(mTvHot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 25, 0, 25}, null, 36, R.color.title_bar_color);
        /**
         * 油价92
         */
        ViewSizeUtil.configViewInLinearLayout(mTv92, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 25, 0, 25}, null, 30, R.color.color4);
        /**
         * 油价95
         */
        ViewSizeUtil.configViewInLinearLayout(mTv95, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 25, 0, 25}, null, 30, R.color.color4);
        /**
         * 油价0
         */
        ViewSizeUtil.configViewInLinearLayout(mTv0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 25, 0, 25}, null, 30, R.color.color4);
        /**
         * 寻找与油站
         */
        ViewSizeUtil.configViewInLinearLayout(mLlAddress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, null, new int[]{0, 26, 0, 26});
        /**
         * 加油卡
         */
        ViewSizeUtil.configViewInLinearLayout(mLlOrder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, null, new int[]{0, 26, 0, 26});
        /**
         * 帮助中心
         */
        ViewSizeUtil.configViewInLinearLayout(mLlHelp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, null, new int[]{0, 26, 0, 26});
        /**
         * 寻找与油站
         */
        ViewSizeUtil.configViewInLinearLayout(mTvAddress, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 0, 0, 0}, null, 26, R.color.color_ff333333);
        /**
         * 加油卡
         */
        ViewSizeUtil.configViewInLinearLayout(mTvOrder, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 0, 0, 0}, null, 26, R.color.color_ff333333);
        /**
         * 帮助中心
         */
        ViewSizeUtil.configViewInLinearLayout(mTvHelp, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 0, 0, 0}, null, 26, R.color.color_ff333333);
        /**
         * 寻找与油站ICON
         */
        ViewSizeUtil.configViewInLinearLayout(mIvAddress, 34, 36);
        /**
         * 加油卡ICON
         */
        ViewSizeUtil.configViewInLinearLayout(mIvOrder, 38, 34);
        /**
         * 帮助中心ICON
         */
        ViewSizeUtil.configViewInLinearLayout(mIvHelp, 28, 30);
        /**
         * 姓名区域
         */
        ViewSizeUtil.configViewInLinearLayout(mLlName, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{30, 30, 30, 25}, null);
        /**
         * 姓名Icon
         */
        ViewSizeUtil.configViewInLinearLayout(mIvName, 36, 42, new int[]{35, 30, 0, 30}, null);
        /**
         * 姓名
         */
        ViewSizeUtil.configViewInLinearLayout(mEtName, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{30, 0, 30, 0}, null, 30, R.color.color_ff333333);
        /**
         * 电话区域
         */
        ViewSizeUtil.configViewInLinearLayout(mLlPhone, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{30, 0, 30, 25}, null);
        /**
         * 电话Icon
         */
        ViewSizeUtil.configViewInLinearLayout(mIvPhone, 36, 42, new int[]{35, 30, 0, 30}, null);
        /**
         * 电话
         */
        ViewSizeUtil.configViewInLinearLayout(mEtPhone, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{30, 0, 30, 0}, null, 30, R.color.color_ff333333);
        /**
         * 会员卡
         */
        ViewSizeUtil.configViewInLinearLayout(mLlVip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 0}, null);
        /**
         * 会员卡Icon
         */
        ViewSizeUtil.configViewInLinearLayout(mIvVip, 270, 270);
        /**
         * 会员卡文字
         */
        ViewSizeUtil.configViewInLinearLayout(mTvVip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 0}, null, 26, R.color.color4);
        // Lets the membership text wrap onto several lines, since it comes from the server and can
        // be long.
        mTvVip.setSingleLine(false);
        /**
         * 提交
         */
        ViewSizeUtil.configViewInLinearLayout(mTvTiJiao, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{30, 50, 30, 40}, null, 40, R.color.white);
        // Centers the submit label, which is sized to full width.
        mTvTiJiao.setGravity(Gravity.CENTER);
        /**
         * 充值协议勾选
         */
        ViewSizeUtil.configViewInLinearLayout(mCbXieYi, 35, 35, new int[]{30, 25, 15, 25}, null);
        /**
         * 充值协议
         */
        ViewSizeUtil.configViewInLinearLayout(mTvXieYi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 25, 30, 25}, null, 30, R.color.color4);
        /**
         * 消息icon
         */
        ViewSizeUtil.configViewInLinearLayout(mIvNews, 70, 70, new int[]{60, 10, 10, 10}, null);
        /**
         * 消息滚动
         */
        ViewSizeUtil.configViewInLinearLayout(mNsv, ViewGroup.LayoutParams.MATCH_PARENT, 70, new int[]{0, 10, 30, 10}, null);
        /**
         * 添加加油卡
         */
        ViewSizeUtil.configViewInLinearLayout(mRlAdd, ViewGroup.LayoutParams.MATCH_PARENT, 200, new int[]{30, 40, 30, 0}, null);
        /**
         * 添加加油卡
         */
        ViewSizeUtil.configViewInRelativeLayout(mLlAdd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{60, 0, 60, 0}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});
        ViewSizeUtil.configViewInLinearLayout(mTvAddName, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, 40, R.color.white);
        TextUtils.textBold(mTvAddName);
        ViewSizeUtil.configViewInLinearLayout(mIvAdd, 40, 40);
        ViewSizeUtil.configViewInRelativeLayout(mTvAddQieHuan, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 0, 30, 20}, 30, R.color.white, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM});
        /**
         * 实付款
         */
        ViewSizeUtil.configViewInLinearLayout(mTvShiFu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 15, 0}, null, 30, R.color.color_ff333333);
        /**
         * 价格
         */
        ViewSizeUtil.configViewInLinearLayout(mTvPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, 30, R.color.status_bar_color_red);
        /**
         * 报名协议勾选
         */
        ViewSizeUtil.configViewInLinearLayout(mCbXieYiBaoMing, 35, 35, new int[]{30, 25, 15, 25}, null);
        /**
         * 报名协议
         */
        ViewSizeUtil.configViewInLinearLayout(mTvXieYiBaoMing, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 25, 30, 25}, null, 30, R.color.color4);
        /**
         * 充值
         */
        ViewSizeUtil.configViewInLinearLayout(mLlChongZhi, 224, 100);
        /**
         * 充值
         */
        ViewSizeUtil.configViewInLinearLayout(mTvChongZhi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 30, R.color.white);
        /**
         * 充值金额列表
         */
        ViewSizeUtil.configViewInLinearLayout(mMgv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 30}, null);
        /**
         * 刷新
         */
        mSpringView.setHeader(new MyDefaultHeader(OilDepositActivity.this));
        // Called once at setup after the header is attached, the same call the refresh listener
        // makes when a refresh ends.
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The requests are sent before the adapter is attached. The adapter already exists from
        // bindViews, so a fast response still has a target.
        getTodayOilData();
        getOilCardData();
        // Enrollment status is requested here and again after a successful save, but not on
        // pull-to-refresh.
        getOilIsSign();
        mMgv.setAdapter(mOilDepositPriceAdapter);
    }

    /**
     * 今日油价及充值列表
     */
    private void getTodayOilData() {
        // The coordinates come from the saved default city, not from a live location fix.
        CityBean city = SharedPreferencesUtil.getDefaulCity();
        try {
            JSONObject jsonObject = null;
            // This guard, repeated in every request helper, swaps in a fresh presenter when the
            // current one has lost its view, so replies still reach this activity.
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            jsonObject = new JSONObject();
            // JSONObject.put throws JSONException for a NaN or infinite double. In that case the
            // exception is logged and neither request below is sent.
            jsonObject.put("lng", city.getLatLng().longitude);
            jsonObject.put("lat", city.getLatLng().latitude);
            // Two requests go out together: today's oil (prices, banners, agreement, feed) with
            // the location, and the deposit amount list with no body.
            mvpPresenter.getTodayOil(this, jsonObject.toString());
            mvpPresenter.getOilCardDepositList(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取是否已报名
     */
    private void getOilIsSign() {
        // Sends the stored user logic id. The reply sets mBaoMingType and the enrollment panel in
        // onGetOilIsSignSuccess.
        try {
            JSONObject jsonObject = null;
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            jsonObject = new JSONObject();
            jsonObject.put("logicid", SharedPreferencesUtil.getUserLogicId(this));
            mvpPresenter.getOilIsSign(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存信息
     */
    private void saveOilRecord() {
        // Sends the logic id with the trimmed name and phone. It is only reached from the confirm
        // dialog, after the name is non-empty and the phone has passed the check.
        try {
            JSONObject jsonObject = null;
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            jsonObject = new JSONObject();
            jsonObject.put("logicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("name", mEtName.getText().toString().trim());
            jsonObject.put("mobile", mEtPhone.getText().toString().trim());
            mvpPresenter.saveOilRecord(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析轮播图数据
     */
    public NewsBannerBean getNewsBanner(JSONObject jsonObject) {
        NewsBannerBean newsActionBean = new NewsBannerBean();
        newsActionBean.setLogicid(jsonObject.optString("id"));
        newsActionBean.setTitle(jsonObject.optString("title"));
        newsActionBean.setContent(jsonObject.optString("content"));
        newsActionBean.setUrl(jsonObject.optString("url"));
        newsActionBean.setType(jsonObject.optString("type"));
        newsActionBean.setVideoimg(jsonObject.optString("videoimg"));
        newsActionBean.setVideo(jsonObject.optString("video"));
        newsActionBean.setImg(jsonObject.optString("img"));
        newsActionBean.setPosition(jsonObject.optString("position"));
        newsActionBean.setCreatetime(jsonObject.optString("createtime"));
        newsActionBean.setDeleted((jsonObject.optString("deleted")));
        newsActionBean.setScrollType(jsonObject.optString("scrollType"));
        newsActionBean.setParams(jsonObject.optString("params"));
        newsActionBean.setIsJump(jsonObject.optString("isJump", "1"));
        return newsActionBean;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void setListener() {

        // A banner click opens the web page for the entry at the clicked index, but only when
        // ViewInitUtil.isFastClick(false) returns true.
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (ViewInitUtil.isFastClick(false)) {
                    MyToolsUtil.goToCommonWebActivity(OilDepositActivity.this, mBannerBeanList.get(position));
                }
            }
        });
        /**
         * 寻找油站
         */
        mLlAddress.setOnClickListener((View v) -> {
            if (!AndPermission.hasPermission(OilDepositActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder dialogPermission = new AlertDialog.Builder(OilDepositActivity.this);
                dialogPermission.setTitle("是否开始申请定位权限");
                dialogPermission.setMessage("权限用于地图使用功能");
                dialogPermission.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The single permission is collected in a list and turned into the array
                        // that requestPermissions expects.
                        List<String> permissionsLis = new ArrayList<>();
                        permissionsLis.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        String[] permissions = permissionsLis.toArray(new String[permissionsLis.size()]);//权限数组
                        // The system result arrives in onRequestPermissionsResult under code 1003.
                        ActivityCompat.requestPermissions(OilDepositActivity.this, permissions, 1003);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                dialogPermission.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(OilDepositActivity.this, NearbyGasStationActivity.class));
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                dialogPermission.show();
            } else {
                startActivity(new Intent(OilDepositActivity.this, NearbyGasStationActivity.class));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Switches to the recharge panel by hiding the form, the membership block and the submit
        // button and showing the card area. The agreement and pay rows appear only when at least
        // one amount was loaded, so with an empty list the user sees the card area alone.
        mLlOrder.setOnClickListener((View v) -> {
            if (oilChongZhi) {
                mLlXinXi.setVisibility(View.GONE);
                mLlVip.setVisibility(View.GONE);
                mTvTiJiao.setVisibility(View.GONE);
                mLlCard.setVisibility(View.VISIBLE);
                if (mPriceList.size() > 0) {
                    mLlXieYi.setVisibility(View.VISIBLE);
                    mLlPay.setVisibility(View.VISIBLE);
                } else {
                    mLlXieYi.setVisibility(View.GONE);
                    mLlPay.setVisibility(View.GONE);
                }

                // Flipping both flags makes this tab inert and the enrollment tab active until the
                // user switches back.
                oilChongZhi = false;
                baoMing = true;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Switches to the enrollment panel, showing the form for status 0 or the membership block
        // for status 1. Any other status leaves both as they were, but the submit button is still
        // shown.
        mLlHelp.setOnClickListener((View v) -> {
            if (baoMing) {
                if (mBaoMingType == 0) {
                    mLlXinXi.setVisibility(View.VISIBLE);
                    mLlVip.setVisibility(View.GONE);
                } else if (mBaoMingType == 1) {
                    mLlXinXi.setVisibility(View.GONE);
                    mLlVip.setVisibility(View.VISIBLE);
                }

                mTvTiJiao.setVisibility(View.VISIBLE);
                mLlCard.setVisibility(View.GONE);
                mLlPay.setVisibility(View.GONE);
                oilChongZhi = true;
                baoMing = false;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        /**
         * 跳转油卡创建
         */
        mRlAdd.setOnClickListener((View v) -> {
            if (mOilCardType == 1) {
                if (ViewInitUtil.checkVerification(OilDepositActivity.this, 2)) {
                    Intent intent = new Intent(this, AddOilCardActivity.class);
                    intent.putExtra("activityType", 1);
                    startActivityForResult(intent, 100);
                }
            } else if (mOilCardType == 2) {
                Intent intent = new Intent(this, MyOilCardActivity.class);
                startActivityForResult(intent, 102);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        /**
         * 跳转油卡切换
         */
        mTvAddQieHuan.setOnClickListener((View v) -> {
            Intent intent = new Intent(this, MyOilCardActivity.class);
            startActivityForResult(intent, 102);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        /**
         * 创建订单
         */
        mLlChongZhi.setOnClickListener((View v) -> {
            if (android.text.TextUtils.isEmpty(mUidOilNumber)) {
                MyToast.showToastSHORT("请您先添加油卡");
            } else if (android.text.TextUtils.isEmpty(mGoodsNoID)) {
                MyToast.showToastSHORT("请您先选择充值金额");
            } else {
                Intent intent = new Intent(OilDepositActivity.this, OilOrderDetailsActivity.class);
                intent.putExtra("cardId", mCardID);
                intent.putExtra("goodId", mGoodsNoID);
                intent.putExtra("activityType", 1);
                intent.putExtra("orderId", "");
                startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        /**
         * 不可点击，拦截点击事件
         */
        mLlChongZhi.setClickable(false);
        /**
         * 选择充值金额
         */
        mMgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mPriceList.size(); i++) {
                    if (i == position) {
                        mPriceList.get(i).setDianji(true);
                        mGoodsNoID = mPriceList.get(i).getGoodsNoId();
                        mTvPrice.setText("¥" + (mPriceList.get(i).getPayPrce()));
                    } else {
                        mPriceList.get(i).setDianji(false);
                    }
                }
                mOilDepositPriceAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

        });

        /**
         * 报名协议勾选
         */
        mCbXieYiBaoMing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvTiJiao.setClickable(true);
                    mTvTiJiao.setBackground(getResources().getDrawable(R.drawable.tab_red_all_car_details));
                } else {
                    mTvTiJiao.setClickable(false);
                    mTvTiJiao.setBackground(getResources().getDrawable(R.drawable.tab_gray_all_30dp));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        /**
         * 报名协议
         */
        mTvXieYiBaoMing.setOnClickListener((View v) -> {
            Intent intent = new Intent(OilDepositActivity.this, OilXieYiDetailsActivity.class);
            intent.putExtra("Html", mBaoMingXieYi);
            intent.putExtra("title", mTvXieYiBaoMing.getText().toString().trim());
            intent.putExtra("type", 2);
            startActivityForResult(intent, 106);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        /**
         * 提交信息
         */
        mTvTiJiao.setOnClickListener((View v) -> {
            switch (mBaoMingType) {
                case 0:
                    if (MyStringUtil.isEmpty(mEtName.getText().toString().trim())) {
                        MyToast.showToastSHORT("请输入您的名字");
                        // The early return skips the tracking call at the end of this listener, so
                        // the click is recorded here first.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (MyToolsUtil.checkPhone(mEtPhone.getText().toString().trim(), true)) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(OilDepositActivity.this);
                        dialog.setTitle("是否参与活动报名");
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveOilRecord();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                        dialog.show();
                    }
                    break;
                case 1:
                    MembershipCardView cardView = new MembershipCardView(OilDepositActivity.this);
                    break;
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same as for the recharge button: the listener just made submit clickable, so this
        // disables it until the enrollment box is checked or status 1 arrives.
        mTvTiJiao.setClickable(false);
        /**
         * 协议勾选框勾选状态
         */
        mCbXieYi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLlChongZhi.setClickable(true);
                    mLlChongZhi.setBackgroundColor(getResources().getColor(R.color.status_bar_color_red));
                } else {
                    mLlChongZhi.setClickable(false);
                    mLlChongZhi.setBackgroundColor(getResources().getColor(R.color.color_ff999999));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        /**
         * 点击协议跳转协议详情
         */
        mTvXieYi.setOnClickListener((View v) -> {
            Intent intent = new Intent(OilDepositActivity.this, OilXieYiDetailsActivity.class);
            intent.putExtra("Html", mContentXieYi);
            intent.putExtra("type", 1);
            intent.putExtra("title", mTvXieYi.getText().toString().trim());
            startActivityForResult(intent, 104);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Pull-to-refresh reloads prices, banners, amounts and cards, but not enrollment status.
        // It ends the refresh animation right away instead of waiting for the replies.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getTodayOilData();
                getOilCardData();
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                mSpringView.onFinishFreshAndLoad();
            }
        });


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes feed scrolling whenever the screen returns to the foreground. The call does
        // nothing until a feed has been loaded.
        newsScrollConfig(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses feed scrolling while the screen is not visible.
        newsScrollConfig(false);
    }

    @Override
    protected void onDestroy() {
        // The scroll view's timer is cleared before the base teardown runs.
        mNsv.clearTimer();
        super.onDestroy();
    }

    /**
     * 消息滚动条配置
     */
    private void newsScrollConfig(boolean play) {
        // Without feed entries there is nothing to scroll, so no play state is sent. The null
        // check covers calls made before the view has been found.
        if (mNewsActionBeanList.size() > 0 && null != mNsv) {
            mNsv.setPlay(play);
        }
    }

    /**
     * Requests the user's oil cards. This body uses the key "userLogicid", unlike the "logicid"
     * key of the enrollment requests.
     */
    private void getOilCardData() {
        String userLogicId = SharedPreferencesUtil.getUserLogicId(this);
        try {
            JSONObject jsonObject = null;
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            jsonObject = new JSONObject();
            jsonObject.put("userLogicid", userLogicId);
            mvpPresenter.getOilCardList(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a full-screen popup menu with four entries. It is neither focusable nor touchable
     * outside, so it closes only through its own buttons, each of which dismisses it.
     */
    private void creatPop(Context activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_oil_deposit, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        TextView mMyOil = view.findViewById(R.id.tv_pop_my_oil);//我的油卡
        TextView mShare = view.findViewById(R.id.tv_pop_share);//分享
        TextView mMyOilOrder = view.findViewById(R.id.tv_pop_my_oil_order);//我的油卡订单
        TextView mDelete = view.findViewById(R.id.tv_pop_delete);//取消
        ViewSizeUtil.configViewInLinearLayout(mMyOil, ViewGroup.LayoutParams.MATCH_PARENT, 100, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mShare, ViewGroup.LayoutParams.MATCH_PARENT, 100, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mDelete, ViewGroup.LayoutParams.MATCH_PARENT, 100, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mMyOilOrder, ViewGroup.LayoutParams.MATCH_PARENT, 100, 30, R.color.color_ff333333);
        mMyOil.setGravity(Gravity.CENTER);
        mShare.setGravity(Gravity.CENTER);
        mDelete.setGravity(Gravity.CENTER);
        mMyOilOrder.setGravity(Gravity.CENTER);
        // Opens the card list under request 102, so a card chosen there updates this screen just
        // like the switch link does.
        mMyOil.setOnClickListener((View v) -> {
            Intent intent = new Intent(activity, MyOilCardActivity.class);
            startActivityForResult(intent, 102);
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mMyOilOrder.setOnClickListener((View v) -> {
            startActivity(new Intent(OilDepositActivity.this, OilOrderDepositActivity.class));
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Requests share content with type "58", and the share sheet is opened later in
        // onGetOilShareSuccess. The popup is dismissed at once, without waiting for the reply.
        mShare.setOnClickListener((View v) -> {

            try {
                JSONObject jsonObject = null;
                if (null == mvpPresenter.mvpView) {
                    mvpPresenter = createPresenter();
                }
                jsonObject = new JSONObject();
                jsonObject.put("type", "58");
                mvpPresenter.getOilShate(activity, jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mDelete.setOnClickListener((View v) -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (!popupWindow.isShowing()) {
            // showAtLocation only uses mTvTiJiao to reach its window. With NO_GRAVITY at 0,0 the
            // popup covers the window from the top left corner.
            popupWindow.showAtLocation(mTvTiJiao, Gravity.NO_GRAVITY, 0, 0);
        }


    }

    /**
     * Called by AndPermission for code 1003 once the request is granted. It takes no action, since
     * the user taps the station entry again to open the map.
     */
    @PermissionYes(1003)
    private void getSucceed(List<String> grantedPermissions) {
        // 申请权限成功
    }

    /**
     * Called by AndPermission for code 1003 on denial. A settings dialog is shown only when the
     * denial is permanent, and an ordinary denial shows nothing.
     */
    @PermissionNo(1003)
    private void getDefeated(List<String> deniedPermissions) {// 权限被永久拒绝时，弹出跳转设置的对话框
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1003).show();
        }
    }

    @Override
    public void onGetTodayOilSuccess(Object result) {
        // The result is cast straight to JSONObject. The "data" object must exist, or
        // getJSONObject throws and the rest of the parsing is skipped.
        JSONObject jsonObject = (JSONObject) result;
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            if (data.has("tFuelTodayoil")) {
                JSONObject tFuelTodayoil = data.getJSONObject("tFuelTodayoil");
                // The third label is fed from "p98", so the view called mTv0 shows the 98 price.
                mTv92.setText("92#¥" + tFuelTodayoil.optString("p92"));
                mTv95.setText("95#¥" + tFuelTodayoil.optString("p95"));
                mTv0.setText("98#¥" + tFuelTodayoil.optString("p98"));
            }
            // Cleared outside the has() check, so a reply without "fuelScroll" leaves the carousel
            // empty.
            mBannerBeanList.clear();
            if (data.has("fuelScroll")) {
                JSONArray fuelScroll = data.getJSONArray("fuelScroll");
                for (int i = 0; i < fuelScroll.length(); i++) {
                    mBannerBeanList.add(getNewsBanner(fuelScroll.getJSONObject(i)));
                }
            }
            if (data.has("agreement")) {
                JSONObject agreement = data.getJSONObject("agreement");
                // Stores the agreement body for the detail screen, then styles the fixed label by
                // passing one red color with the offsets 8 and 12 to TextStyleUtil.
                mContentXieYi = agreement.optString("content");
                TextStyleUtil textStyleUtil = new TextStyleUtil("需同意车管家相关隐私条例才能进行充值服务");
                textStyleUtil.changeTextColor(new int[]{R.color.status_bar_color_red}, new int[]{8}, new int[]{12});
                mTvXieYi.setText(textStyleUtil.getBuilder());
            }
            if (data.has("successFuelInfo")) {
                // The old entries and the running timer are cleared before rebuilding, so feeds
                // from repeated refreshes do not pile up.
                mNewsActionBeanList.clear();
                mNsv.clearTimer();
                JSONArray successFuelInfo = data.getJSONArray("successFuelInfo");
                // The feed row is only ever made visible here, never hidden, so an empty reply
                // leaves it showing after an earlier non-empty one.
                if (successFuelInfo.length() > 0) {
                    mLlNews.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < successFuelInfo.length(); i++) {
                    NewsActionBean newsActionBean = new NewsActionBean();
                    newsActionBean.setContent(successFuelInfo.getJSONObject(i).optString("content"));
                    // Both content and typeName are set from the same "content" value.
                    newsActionBean.setTypeName(successFuelInfo.getJSONObject(i).optString("content"));
                    mNewsActionBeanList.add(newsActionBean);
                }
                if (mNewsActionBeanList.size() > 0) {
                    mNsv.setTextColor(R.color.color_000000);
                    mNsv.configView(mNewsActionBeanList, 10, -1, 82, 4000);
                    // Starts scrolling right away, since the onResume call ran before any entries
                    // existed.
                    newsScrollConfig(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /**
         *轮播图
         */
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new NewsBannerHlderView();
            }
        }, mBannerBeanList);
        //循环播放
        mConvenientBanner.setCanLoop(true);
        // 开始自动翻页
        mConvenientBanner.startTurning(4000);
        //隐藏指示器
        mConvenientBanner.setPointViewVisible(false);
    }

    @Override
    public void onGetTodayOilError(Throwable error) {

    }

    /**
     * Replaces the amount list and preselects entry 0. For example, [{faceValue:100, price:98,
     * goodsId:"A"}, …] shows "¥98" and stores "A". An empty array leaves mGoodsNoID and the price
     * label as they were.
     */
    @Override
    public void onGetOilDepositPriceSuccess(Object result) {
        //清空列表
        mPriceList = new ArrayList<>();
        JSONArray jsonArray = (JSONArray) result;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                /**
                 * 解析并赋值给实体类
                 */
                OilDepositPrcieBean studentInfo = new OilDepositPrcieBean();
                // getString throws when a key is missing. The loop then stops and updateListView
                // is skipped, so the grid keeps its previous data while mPriceList already holds
                // the partial list.
                studentInfo.setPrice(jsonObject.getString("faceValue"));
                studentInfo.setPayPrce(jsonObject.getString("price"));
                studentInfo.setGoodsNoId(jsonObject.getString("goodsId"));
                if (i == 0) {
                    studentInfo.setDianji(true);
                    mTvPrice.setText("¥" + jsonObject.getString("price"));
                    mGoodsNoID = jsonObject.getString("goodsId");
                } else {
                    studentInfo.setDianji(false);
                }
                mPriceList.add(studentInfo);
            }
            mOilDepositPriceAdapter.updateListView(mPriceList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOilDepositPriceError(Throwable error) {
        MyToast.showToastSHORT(this, "获取优惠油卡列表连接失败");
    }

    /**
     * Looks for entries with selectStatus 1 and applies each one in turn, so when several match,
     * the last one wins. With no match, or an empty array, the current selection stays.
     */
    @Override
    public void onGetOilCardListSuccess(Object result) {
        JSONArray jsonArray = (JSONArray) result;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getInt("selectStatus") == 1) {
                    jsonObject.getInt("cardType");
                    // Groups the number in fours by adding a space after every four digits that
                    // are not at the end. For example "1234567890123456789" becomes "1234 5678
                    // 9012 3456 789", while mUidOilNumber keeps the raw number.
                    mTvAddName.setText(jsonObject.getString("cardNo").replaceAll("\\d{4}(?!$)", "$0 "));
                    mIvAdd.setVisibility(View.GONE);
                    mTvAddQieHuan.setVisibility(View.VISIBLE);
                    // Switches the add area to mode 2, so a tap opens the card list instead of the
                    // add-card screen.
                    mOilCardType = 2;
                    mUidOilNumber = jsonObject.getString("cardNo");
                    mCardID = jsonObject.getString("cardId");

                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOilCardListError(Throwable error) {

    }

    @Override
    public void onGetOilShareSuccess(Object result) {
        JSONObject jsonObject = (JSONObject) result;
        Log.i("jsonObject", jsonObject.toString());
        try {
            JSONObject fuelShare = jsonObject.getJSONObject("fuelShare");
            Log.i("fuelShare", fuelShare.toString());
            Log.i("weburl", jsonObject.getString("weburl"));
            Log.i("title", fuelShare.getString("title"));
            Log.i("content", fuelShare.getString("content"));
            Log.i("img", jsonObject.getString("img"));
            // The link and image come from the top level of the reply, and the title and text come
            // from "fuelShare". An empty image falls back to the app logo resource.
            new ShareUtils(this, jsonObject.getString("weburl"), fuelShare.getString("title"), fuelShare.getString("content"),
                    MyStringUtil.isEmpty(jsonObject.getString("img")) ? R.drawable.icon_app_logo : jsonObject.getString("img"), new ShareUtils.OnShareCallBackListen() {
                @Override
                public void onStart() {
                    Log.i("onStart", "onStart");
                }

                @Override
                public void onResult() {
                    Log.i("onResult", "onResult");
                }

                @Override
                public void onError() {
                    Log.i("onError", "onError");
                }

                @Override
                public void onCancel() {
                    Log.i("onCancel", "onCancel");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOilShareError(Throwable error) {

    }

    @Override
    public void onSaveOilRecordSuccess(Object result) {
        // Does nothing unless the reply has "mes". When it does, the message is shown, and only
        // status 200 reloads the enrollment status so the panel can switch to the membership view.
        JSONObject jsonObject = (JSONObject) result;
        if (jsonObject.has("mes")) {
            MyToast.showToastSHORT(jsonObject.optString("mes"));
            if (jsonObject.optInt("status") == 200) {
                getOilIsSign();
            }
        }
    }

    @Override
    public void onSaveOilRecordError(Throwable error) {

    }

    @Override
    public void onGetOilIsSignSuccess(Object result) {
        JSONObject jsonObject = (JSONObject) result;
        try {
            if (jsonObject.has("data")) {
                // optInt yields 0 when "data" is not an integer, which selects the not-enrolled
                // branch.
                mBaoMingType = jsonObject.optInt("data");
                if (mBaoMingType == 0) {
                    //未报名
                    mLlXinXi.setVisibility(View.VISIBLE);
                    mLlVip.setVisibility(View.GONE);
                    mTvTiJiao.setText("提交信息");
                    // Unchecking fires the box listener when it was checked, which disables submit
                    // again until the user agrees.
                    mCbXieYiBaoMing.setChecked(false);
                } else if (mBaoMingType == 1) {
                    //已报名
                    mLlXinXi.setVisibility(View.GONE);
                    mLlVip.setVisibility(View.VISIBLE);
                    jsonObject.optString("userScanCode");
                    jsonObject.optString("userMemberCardCode");
                    mTvTiJiao.setText("出示会员卡");
                    // Status 1 enables submit directly, without the agreement box, because the
                    // button now shows the membership card.
                    mTvTiJiao.setClickable(true);
                    mTvTiJiao.setBackground(getResources().getDrawable(R.drawable.tab_red_all_car_details));
                    JSONObject introduceText = jsonObject.getJSONObject("introduceText");
                    mTvVip.setText(introduceText.optString("content"));
                }
                // Read for both statuses. If "introduce" is absent, getJSONObject throws, and the
                // agreement text and title are left unset.
                JSONObject introduce = jsonObject.getJSONObject("introduce");
                mBaoMingXieYi = introduce.optString("content");
                mTvXieYiBaoMing.setText(introduce.optString("title"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOilIsSignError(Throwable error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card picked in the card list arrives as result 103 with its number and id. The number
        // is shown grouped in fours, and the add area switches to mode 2.
        if (requestCode == 102 && resultCode == 103) {
            data.getIntExtra("OilCardType", -1);
            mTvAddName.setText(data.getStringExtra("OilCardNumber").replaceAll("\\d{4}(?!$)", "$0 "));
            mIvAdd.setVisibility(View.GONE);
            mTvAddQieHuan.setVisibility(View.VISIBLE);
            mUidOilNumber = data.getStringExtra("OilCardNumber");
            mCardID = data.getStringExtra("OilCardId");
            mOilCardType = 2;
        } else if (requestCode == 100 && resultCode == 101) {
            // Reloads the card list only when the add-card screen reports the success text. The
            // reload then picks the selected card through selectStatus.
            if (data.getStringExtra("addOilCardResult").equals("成功")) {
                getOilCardData();
            }
        } else if (requestCode == 104 && resultCode == 105) {
            // Checking the box triggers its listener, which enables the recharge button as if the
            // user had ticked it.
            mCbXieYi.setChecked(true);
        } else if (requestCode == 106 && resultCode == 107) {
            // Likewise enables submit through the enrollment box listener.
            mCbXieYiBaoMing.setChecked(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so AndPermission can call the methods annotated with code
        // 1003.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
