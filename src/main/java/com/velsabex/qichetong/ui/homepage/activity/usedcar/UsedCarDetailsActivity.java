/*
 * Shows one used car's details. bindViews reads carId, makeId and picUrl from the launching Intent
 * and finds the views, initView sizes them, processLogic sends the details request through the
 * presenter, and setListener wires the buttons to other screens. The details reply arrives in
 * onGetCarDetailsSuccess, which fills the banner, labels, archive grid, price, description and
 * shop block and stores shop and model keys in fields. Only then does it ask the presenter for a
 * recommended car list, which onGetUsedCarListSuccess parses. Click handlers read those stored
 * fields, so they send defaults until the details reply has been parsed, and tapping a service
 * entry opens a popup built by creatPop.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedCarDetailsPresenter;
import com.velsabex.qichetong.ui.homepage.activity.loancalculator.LoanCalculatorActivity;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.CarArchivesGvAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedCarDetailsServiceRvAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedCarTodayRecommendRvAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedCarDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View side of UsedCarDetailsPresenter: the presenter is created here and reports back through the
 * two success and two error callbacks of UsedCarDetailsView.
 */
public class UsedCarDetailsActivity extends BaseMvpActivity<UsedCarDetailsPresenter> implements UsedCarDetailsView {

    /**
     * Car key sent as cId in the details request and forwarded to the order, appointment and
     * configuration screens; bindViews replaces the empty default with the Intent extra, which is
     * null when the extra is absent.
     */
    private String mCarId = "";
    /**
     * Brand key from the Intent, reused as brandId in the recommendation request and as berpkey
     * for the loan calculator; no code here takes it from the details reply.
     */
    private String mMakeId;
    /**
     * Image URL from the Intent, used only as the single banner page when the reply yields no
     * banner images.
     */
    private String mPicUrl;

    /**
     * Banner pages, cleared at the start of each details reply and handed to mBanner.setPages.
     */
    private List<NewsBannerBean> mBannerBeanList;
    /**
     * Label texts, created in processLogic before the details request is sent, because the reply
     * handler clears this list first.
     */
    private ArrayList<String> mLabelList;
    private String mCarDescribe = "";
    /**
     * Raw deposit string from the reply; whether it is empty decides if the deposit button shows,
     * and it is forwarded as payPrice to the order screen.
     */
    private String mDeposit;//订金
    /**
     * Shop key from the reply, empty until then, and sent to the order, appointment and price
     * enquiry screens.
     */
    private String mShopErpkey = "";

    private String mSeriesId = "";
    /**
     * Listed price as an int, 0 until the reply sets it; shown with the 元 suffix and sent to the
     * loan calculator as text, e.g. 85000 becomes "85000".
     */
    private int mSetPrice;
    private String mShopName;
    private String mShopLogo;
    private String mShopAddress;
    /**
     * Shop coordinates kept as strings; they stay null until the reply sets them, which is what
     * the navigation dialog checks before parsing.
     */
    private String mShopLat;
    private String mShopLng;
    /**
     * Rows for the archive grid, one per titles entry, rebuilt by getListBean on each reply.
     */
    private List<UsedCarBean> mCarArchivesList = new ArrayList<>();
    /**
     * Row labels for the archive grid; getListBean pairs index i of this array with a fixed reply
     * field, so reordering it changes which value each label shows.
     */
    public static String[] titles = {"上牌时间", "表显里程", "变速箱", "排量", "过户次数", "车辆类型"};
    /**
     * Service entries backing mUsedCarDetailsServiceRvAdapter and read by position in creatPop;
     * the details reply adds to it.
     */
    private List<UsedCarBean> mServiceList = new ArrayList<>();
    /**
     * Recommended cars backing mUsedCarTodayRecommendRvAdapter; the list is cleared and refilled
     * in place rather than replaced, and read by position in the item click listener.
     */
    private List<UsedCarBean> mCarList;
    private UsedCarDetailsServiceRvAdapter mUsedCarDetailsServiceRvAdapter;
    private String mMakeName = "";
    private String mCheXiName = "";
    /**
     * Model key from the reply, sent as modelId to the price enquiry screen.
     */
    private String mModelId = "";
    /**
     * Vehicle name from the reply, the same text shown in mTvPayName, sent as carModelName.
     */
    private String mCarTypeName = "";
    /**
     * Optional in the reply: optString gives an empty string when the key is absent, unlike the
     * getString calls around it, which throw.
     */
    private String mAssceeAdvisorName;//购车顾问名称
    private UsedCarTodayRecommendRvAdapter mUsedCarTodayRecommendRvAdapter;

    @Override
    protected UsedCarDetailsPresenter createPresenter() {
        // Also called from getDataList and onGetCarDetailsSuccess to rebuild the presenter when it
        // or its view reference is null.
        return new UsedCarDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_car_details);
    }

    @Override
    protected void bindViews() {
        // All three extras may be null; mCarId then loses its empty default, and a null picUrl
        // reaches the fallback banner page.
        mCarId = getIntent().getStringExtra("carId");
        mMakeId = getIntent().getStringExtra("makeId");
        mPicUrl = getIntent().getStringExtra("picUrl");
        // Created here, before any reply can clear it.
        mBannerBeanList = new ArrayList<>();
        initTitleBar();
        commonTitle.setText("二手车");
        ViewInitUtil.getFocus(commonTitle);
        mBanner = (ConvenientBanner) get(R.id.banner_car_details);

        mTvPayType = (TextView) get(R.id.tv_car_details_pay_type);
        mTvPayPrice = (TextView) get(R.id.tv_car_details_pay_prive);
        mTvPayName = (TextView) get(R.id.tv_car_details_name);
        mLabels = (LabelsView) get(R.id.labels_car_details);
        mLlService = (LinearLayout) get(R.id.ll_car_details_service);
        mTvService = (TextView) get(R.id.tv_car_details_service);
        mRvService = (RecyclerView) get(R.id.rv_car_details_service);
        mTvArchives = (TextView) get(R.id.tv_car_details_archives);
        mLlArchivesDetails = (LinearLayout) get(R.id.ll_car_details_archives_details);
        mTvArchivesDetails = (TextView) get(R.id.tv_car_details_archives_details);
        mIvArchivesDetails = (ImageView) get(R.id.iv_car_details_archives_details);
        mLlArchives = (LinearLayout) get(R.id.ll_car_details_archives);
        mTvKongJian = (TextView) get(R.id.tv_car_details_archives_kongjian);
        mTvOil = (TextView) get(R.id.tv_car_details_archives_oil);
        mTvPeiZhi = (TextView) get(R.id.tv_car_details_archives_peizhi);
        mLlAllPeiZhi = (LinearLayout) get(R.id.ll_car_details_all_peizhi);
        mTvShangHua = (TextView) get(R.id.tv_car_details_shanghua);
        mIvShangHua = (ImageView) get(R.id.iv_car_details_shanghua);
        mLlDingJin = (LinearLayout) get(R.id.ll_car_details_dingjin);
        mTvDingJin = (TextView) get(R.id.tv_car_details_dingjin);
        mLlYuYue = (LinearLayout) get(R.id.ll_car_details_yuyue);
        mTvYuYue = (TextView) get(R.id.tv_car_details_yuyue);
        mMyGridView = (MyGridView) get(R.id.gv_used_car_details);

        mTvDingJinTitle = (TextView) get(R.id.tv_car_details_dingjin_title);
        mTvDingJinPrice = (TextView) get(R.id.tv_car_details_dingjin_price);
        mHptvDiJia = (HavePicTextView) get(R.id.hptv_car_details_dijia);
        mHptvDaiKuan = (HavePicTextView) get(R.id.hptv_car_details_daikuan);

        mTvConditionTitle = (TextView) get(R.id.tv_car_condition_title);
        mTvConditionContent = (TextView) get(R.id.tv_car_condition_content);
        mTvLiangDianTitle = (TextView) get(R.id.tv_car_liangdian_title);
        mTvLiangDianContent = (TextView) get(R.id.tv_car_liangdian_content);
        mTvShopTitle = (TextView) get(R.id.tv_car_shop_title);
        mIvShopIcon = (ImageView) get(R.id.iv_car_condition_shop_icon);
        mTvShopName = (TextView) get(R.id.tv_car_condition_shop_name);
        mTvShopAddress = (TextView) get(R.id.tv_car_condition_shop_address);
        mTvGoCar = (TextView) get(R.id.tv_car_condition_go_car);
        mTvRecommendTitle = (TextView) get(R.id.tv_car_recommend_title);
        mRvRecommend = (RecyclerView) get(R.id.rv_car_recommend);
        // initView uses every view found above, so this call must stay last.
        initView();
    }

    /**
     * Applies fixed sizes, margins, text sizes and colours through ViewSizeUtil and attaches the
     * two RecyclerView layout managers; the numbers are passed to ViewSizeUtil as they stand.
     */
    private void initView() {
        mBanner.setPageIndicator(new int[]{R.drawable.shape_banner_gray, R.drawable.shape_banner_red});
        mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        ViewSizeUtil.configViewInLinearLayout(mBanner, ViewGroup.LayoutParams.MATCH_PARENT, 520, new int[]{0, 0, 0, 30}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvPayType, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 0, 0}, null, 20, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvPayPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 0, 0}, null, 40, R.color.red_d0393c);
        ViewSizeUtil.configViewInLinearLayout(mTvDingJinTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 0}, null, 20, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvDingJinPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 0, 0}, null, 24, R.color.color4);

        ViewSizeUtil.configViewInLinearLayout(mTvPayName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 10}, null, 28, R.color.color_ff333333);
        // setSingleLine(false) lets a long vehicle name wrap over several lines.
        mTvPayName.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mLabels, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 15, 40, 15}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvService, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 24, 30, 24}, null, 24, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvArchives, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{40, 30, 0, 30}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvArchivesDetails, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mIvArchivesDetails, 12, 20, new int[]{5, 0, 40, 0}, null);
        mTvArchivesDetails.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mLlArchives, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{40, 10, 40, 80}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvKongJian, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, null, null, 26, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvOil, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, null, null, 26, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvPeiZhi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, null, null, 26, R.color.color_ff333333);
        mTvKongJian.setGravity(Gravity.CENTER);
        mTvOil.setGravity(Gravity.CENTER);
        mTvPeiZhi.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvShangHua, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 15, 5, 15}, null, 26, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvShangHua, 12, 20, new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mLlDingJin, 170, 60, new int[]{0, 20, 40, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDingJin, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.white);
        ViewSizeUtil.configViewInLinearLayout(mLlYuYue, 170, 60, new int[]{40, 20, 40, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvYuYue, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.white);

        ViewSizeUtil.configViewInLinearLayout(mRvService, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 10}, null);
        // Services scroll horizontally; the adapter wraps mServiceList, which stays empty until
        // the details reply arrives.
        mRvService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mUsedCarDetailsServiceRvAdapter = new UsedCarDetailsServiceRvAdapter(mServiceList);
        mRvService.setAdapter(mUsedCarDetailsServiceRvAdapter);


        ViewSizeUtil.configViewInLinearLayout(mHptvDiJia, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 0}, null);
        mHptvDiJia.setMarginSize(8);
        mHptvDiJia.setView(HavePicTextView.PicType.Top, 30, 30, 20, R.color.color_ff999999);
        mHptvDiJia.setImageResource(R.drawable.used_car_dijia);
        mHptvDiJia.setText("询底价");

        ViewSizeUtil.configViewInLinearLayout(mHptvDaiKuan, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 0}, null);
        mHptvDaiKuan.setMarginSize(8);
        mHptvDaiKuan.setView(HavePicTextView.PicType.Top, 30, 30, 20, R.color.color_ff999999);
        mHptvDaiKuan.setImageResource(R.drawable.used_car_daikuan);
        mHptvDaiKuan.setText("贷款");
        ViewSizeUtil.configViewInLinearLayout(mTvConditionTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 40, 0, 0}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvConditionContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 30, 40, 30}, null, 26, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvLiangDianTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 40, 0, 0}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvLiangDianContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 30, 0, 0}, null, 26, R.color.color_000000);
        mTvConditionContent.setSingleLine(false);
        mTvLiangDianContent.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvShopTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 40, 0, 0}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mIvShopIcon, 80, 80, new int[]{40, 15, 15, 15}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvShopName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 26, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvShopAddress, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 0}, null, 24, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mTvGoCar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 40, 0}, new int[]{10, 5, 10, 5}, 26, R.color.red_d0393c);
        ViewSizeUtil.configViewInLinearLayout(mTvRecommendTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 30, 0, 20}, null, 30, R.color.color_000000);
        // Only the layout manager is set here; the recommendation adapter is attached in
        // processLogic, where mCarList is created.
        mRvRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mLabelList = new ArrayList<>();
        getDataList();
        // Text size, padding and margins of the labels all go through the same uiWidthCalculate
        // scaling.
        mLabels.setLabelTextSize(ViewSizeUtil.uiWidthCalculate(22));
        mLabels.setLabelTextPadding(ViewSizeUtil.uiWidthCalculate(15), ViewSizeUtil.uiWidthCalculate(5),
                ViewSizeUtil.uiWidthCalculate(15), ViewSizeUtil.uiWidthCalculate(5)
        );
        mLabels.setLineMargin(ViewSizeUtil.uiWidthCalculate(15));
        mLabels.setWordMargin(ViewSizeUtil.uiWidthCalculate(15));
        mCarList = new ArrayList<>();
        mUsedCarTodayRecommendRvAdapter = new UsedCarTodayRecommendRvAdapter(mCarList);
        mRvRecommend.setAdapter(mUsedCarTodayRecommendRvAdapter);
    }


    @Override
    protected void setListener() {
        mLlDingJin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deposit order: sends the shop key, car key, raw deposit as payPrice, shop name
                // and advisor name; the button is hidden when the deposit is empty.
                Intent intent = new Intent(UsedCarDetailsActivity.this, UsedCarOrderDetailsActivity.class);
                intent.putExtra("shopErpkey", mShopErpkey);
                intent.putExtra("carId", mCarId);
                intent.putExtra("payPrice", mDeposit);
                intent.putExtra("shopName", mShopName);
                intent.putExtra("assceeAdvisorName", mAssceeAdvisorName);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLlYuYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The appointment screen takes the car key under cId, not carId.
                Intent intent = new Intent(UsedCarDetailsActivity.this, UsedShopAppointmentActivity.class);
                intent.putExtra("cId", mCarId);
                intent.putExtra("shopErpkey", mShopErpkey);
                intent.putExtra("shopName", mShopName);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLlArchivesDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mHptvDiJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UsedCarDetailsActivity.this, UsedEnquiryPriceActivity.class);
                intent.putExtra("modelId", mModelId);
                intent.putExtra("shopErpkey", mShopErpkey);
                intent.putExtra("shopName", mShopName);
                intent.putExtra("carModelName", mCarTypeName);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mHptvDaiKuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loan calculator gets a fixed title and type "2" plus brand and series names
                // and keys; money is mSetPrice as text, "0" before the details reply.
                Intent intent = new Intent(UsedCarDetailsActivity.this, LoanCalculatorActivity.class);
                intent.putExtra("title", "车辆贷款");
                intent.putExtra("type", "2");
                intent.putExtra("brand", mMakeName);
                intent.putExtra("series", mCheXiName);
                intent.putExtra("serpkey", mSeriesId);
                intent.putExtra("berpkey", mMakeId);
                intent.putExtra("money", mSetPrice+"");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLlAllPeiZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UsedCarDetailsActivity.this, UsedCarAllPeiZhiActivity.class);
                intent.putExtra("carId", mCarId);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvGoCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before navigating; the dialog itself checks for shop coordinates.
                showDialogs();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mUsedCarTodayRecommendRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens another instance of this same screen for the tapped car, passing its cId
                // and brand key but no picUrl, so that screen's fallback banner page gets a null
                // picUrl.
                Intent intent = new Intent(UsedCarDetailsActivity.this, UsedCarDetailsActivity.class);
                intent.putExtra("carId", mCarList.get(position).getCarId());
                intent.putExtra("makeId", mCarList.get(position).getBlandId());
                startActivity(intent);
            }
        });

        mUsedCarDetailsServiceRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mServiceList, the list this adapter displays.
                creatPop(UsedCarDetailsActivity.this, position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Builds a two-button AlertDialog: the positive button opens Baidu Map at the shop, and the
     * negative button only records the click.
     */
    private void showDialogs() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("是否导航到此商家");

        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Navigation only runs once the details response has set shopLat and shopLng.
                // Double.parseDouble throws for non-numeric values.
                if (mShopLat != null && mShopLng != null) {
                    // Latitude comes first in LatLng; e.g. shopLat "31.2" and shopLng "121.5" give
                    // LatLng(31.2, 121.5).
                    LatLng latLng = new LatLng(Double.parseDouble(mShopLat), Double.parseDouble(mShopLng));
                    BaiDuMapUtil.openBaiDuMap(UsedCarDetailsActivity.this, latLng);
                }
                // The click is tracked whether or not coordinates were present.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
//本页无动作，关闭按钮在弹窗实例已默认添加关闭响应，故无需处理
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.show();
    }

    /**
     * View references assigned in bindViews from activity_used_car_details; they are null before
     * bindViews runs.
     */
    public ConvenientBanner mBanner;
    public TextView mTvPayType;
    public TextView mTvPayPrice;
    public TextView mTvPayName;
    public LabelsView mLabels;
    public LinearLayout mLlService;
    public TextView mTvService;
    public RecyclerView mRvService;
    public TextView mTvArchives;
    public LinearLayout mLlArchivesDetails;
    public TextView mTvArchivesDetails;
    public ImageView mIvArchivesDetails;
    public LinearLayout mLlArchives;
    public TextView mTvKongJian;
    public TextView mTvOil;
    public TextView mTvPeiZhi;
    public LinearLayout mLlAllPeiZhi;
    public TextView mTvShangHua;
    public ImageView mIvShangHua;
    public LinearLayout mLlDingJin;
    public TextView mTvDingJin;
    public LinearLayout mLlYuYue;
    public TextView mTvYuYue;
    public MyGridView mMyGridView;

    /**
     * Icon-over-text buttons for price enquiry and loan, set up in initView.
     */
    public HavePicTextView mHptvDiJia;
    public HavePicTextView mHptvDaiKuan;
    public TextView mTvConditionTitle;
    public TextView mTvConditionContent;
    public TextView mTvLiangDianTitle;
    public TextView mTvLiangDianContent;
    public TextView mTvShopTitle;
    public ImageView mIvShopIcon;
    public TextView mTvShopName;
    public TextView mTvShopAddress;
    public TextView mTvGoCar;
    public TextView mTvRecommendTitle;
    public RecyclerView mRvRecommend;

    /**
     * Deposit title and amount; the title is hidden when the deposit is empty.
     */
    public TextView mTvDingJinTitle;
    public TextView mTvDingJinPrice;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Parses the details reply in three optional sections: service, banner and data. The banner,
     * label and archive lists are cleared first and rebuilt, while service entries are added to
     * mServiceList. Any JSONException, such as a missing required key in data, ends parsing at
     * that point with a stack trace; views and fields updated before it keep their new values, and
     * the recommendation request is not sent.
     */
    @Override
    public void onGetCarDetailsSuccess(Object result) {
        mBannerBeanList.clear();
        mLabelList.clear();
        mCarArchivesList.clear();
        try {
            // The result is cast to String, so the presenter must deliver the raw response text.
            JSONObject jsonObject = new JSONObject((String) result);
            if (jsonObject.has("service")) {
                JSONArray service = jsonObject.getJSONArray("service");
                // An empty service array hides the whole service block; when the key is missing,
                // the block's visibility is left as it was.
                if (service.length() > 0) {
                    mLlService.setVisibility(View.VISIBLE);
                    for (int i = 0; i < service.length(); i++) {
                        JSONObject jSONObject = service.getJSONObject(i);
                        UsedCarBean bean = new UsedCarBean();
                        bean.setTitle(jSONObject.optString("title"));
                        bean.setContent(jSONObject.optString("content"));
                        mServiceList.add(bean);
                    }
                    mUsedCarDetailsServiceRvAdapter.notifyDataSetChanged();
                } else {
                    mLlService.setVisibility(View.GONE);
                }
            }

            // Each banner entry contributes only its cScrollImg URL.
            if (jsonObject.has("banner")) {
                JSONArray banner = jsonObject.getJSONArray("banner");
                for (int i = 0; i < banner.length(); i++) {
                    JSONObject jSONObject = banner.getJSONObject(i);
                    NewsBannerBean bean = new NewsBannerBean();
                    bean.setImg(jSONObject.optString("cScrollImg"));
                    mBannerBeanList.add(bean);
                }
                mBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NewsBannerHlderView();
                    }
                }, mBannerBeanList);
                ViewInitUtil.isCanLoop(mBanner, mBannerBeanList.size());
            }
            // Fallback when there is no banner key or it held zero entries: the banner shows one
            // page built from the Intent's picUrl. An empty banner array first sets zero pages,
            // then this block sets one.
            if (mBannerBeanList.size() == 0) {
                NewsBannerBean bean = new NewsBannerBean();
                bean.setImg(mPicUrl);
                mBannerBeanList.add(bean);
                mBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NewsBannerHlderView();
                    }
                }, mBannerBeanList);
                ViewInitUtil.isCanLoop(mBanner, mBannerBeanList.size());
            }
            if (jsonObject.has("data")) {
                JSONObject data = jsonObject.getJSONObject("data");
                // getString throws if any of these keys is absent, which skips the rest of the
                // data section.
                mShopErpkey = data.getString("shopErpkey");
                mShopName = data.getString("shopName");
                mShopLogo = data.getString("shopLogo");
                mShopAddress = data.getString("shopAddress");
                mShopLat = data.getString("shopLat");
                mShopLng = data.getString("shopLng");
                mSeriesId = data.getString("seriesId");
                mModelId = data.getString("modelId");
                mAssceeAdvisorName = data.optString("assceeAdvisorName");

                // An empty deposit hides the title and leaves the price text unchanged; a
                // non-empty one such as "500" shows "500元".
                if (MyStringUtil.isEmpty(data.getString("deposit"))) {
                    mTvDingJinTitle.setVisibility(View.GONE);
                } else {
                    mTvDingJinTitle.setVisibility(View.VISIBLE);
                    mTvDingJinPrice.setText(data.getString("deposit") + "元");
                }

                // Each element is converted with toString; setLabels is called with the growing
                // list after each addition, so the last call shows all of them.
                JSONArray labelName = data.getJSONArray("labelName");
                for (int i = 0; i < labelName.length(); i++) {
                    mLabelList.add(labelName.get(i).toString());
                    mLabels.setLabels(mLabelList);
                }

                // Appends six rows, one per titles entry, in titles order.
                getListBean(data, titles.length, mCarArchivesList);
                CarArchivesGvAdapter adapter = new CarArchivesGvAdapter(UsedCarDetailsActivity.this, mCarArchivesList);
                mMyGridView.setAdapter(adapter);
                // getInt throws if setPrice is absent or not numeric, which stops the parse before
                // the name, description and shop views are filled.
                mSetPrice = data.getInt("setPrice");
                mTvPayPrice.setText(mSetPrice + "元");
                // Vehicle, brand and family names come from nested objects; the vehicle name is
                // both shown and kept as mCarTypeName.
                mTvPayName.setText(data.getJSONObject("tEasyepcVehicle").getString("vehicleName"));
                mMakeName= data.getJSONObject("tEasyepcBrand").getString("brandName");
                mCheXiName = data.getJSONObject("tEasyepcFamily").getString("familyName");
                mCarTypeName = data.getJSONObject("tEasyepcVehicle").getString("vehicleName");

                mCarDescribe = data.getString("carDescribe");
                mDeposit = data.getString("deposit");
                // The same emptiness test as for the title above, here controlling the deposit
                // button.
                if (MyStringUtil.isEmpty(mDeposit)) {
                    mLlDingJin.setVisibility(View.GONE);
                } else {
                    mLlDingJin.setVisibility(View.VISIBLE);
                }
                mTvConditionContent.setText(mCarDescribe + "");
                ImageLoaderUtils.displayImage(mShopLogo, mIvShopIcon);
                mTvShopName.setText(mShopName);
                mTvShopAddress.setText(mShopAddress);

                // Recreates the presenter if it or its view reference was cleared, before the
                // second request is sent.
                if (null == mvpPresenter || null == mvpPresenter.mvpView) {
                    mvpPresenter = createPresenter();
                }
                // Recommendation query: page "0" with 10 cars for the Intent's brand key and the
                // series key just read from the reply; all values are strings.
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("page", "0");
                jsonObject1.put("pageSize", "10");
                jsonObject1.put("brandId", mMakeId);
                jsonObject1.put("seriesId", mSeriesId);
                mvpPresenter.getUsedCarList(UsedCarDetailsActivity.this, jsonObject1.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetUsedCarListSuccess(Object result) {
        mCarList.clear();
        try {
            JSONObject jsonObject = new JSONObject((String) result);
            if (jsonObject.has("data")) {
                JSONArray data = jsonObject.getJSONArray("data");
                List<UsedCarBean> list = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jSONObject = data.getJSONObject(i);
                    UsedCarBean bean = new UsedCarBean();
                    bean.setTitle(jSONObject.getString("modelName"));
                    // Numbers become text through double concatenation, e.g. setPrice 85000 gives
                    // "85000.0" and mileage 3.5 gives "3.5".
                    bean.setPrice(jSONObject.getDouble("setPrice") + "");
                    bean.setDate(jSONObject.getString("regdate"));
                    bean.setImgUrl(jSONObject.getString("picUrl"));
                    bean.setDistance(jSONObject.getDouble("mileage") + "");
                    // brandId is stored through setBlandId and read back as the makeId extra when
                    // the item is tapped.
                    bean.setBlandId(jSONObject.getString("brandId"));
                    bean.setDingJin(jSONObject.getString("deposit"));
                    bean.setCarId(jSONObject.getString("cId"));
                    list.add(bean);
                }
                mCarList.addAll(list);
                mUsedCarTodayRecommendRvAdapter.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCarDetailsError(Throwable e) {

    }

    @Override
    public void onGetUsedCarListError(Throwable e) {

    }

    /**
     * Sends the details request with the car key as cId, first rebuilding the presenter if needed;
     * the reply comes back through onGetCarDetailsSuccess. JSONObject.put with a null mCarId
     * leaves cId out of the request.
     */
    private void getDataList() {
        if (null == mvpPresenter || null == mvpPresenter.mvpView) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cId", mCarId);
            mvpPresenter.getCarDetail(UsedCarDetailsActivity.this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds arrayLength rows, where row i takes titles[i] as its name and a fixed data field as
     * its value: 0 regdate, 1 mileage with 万公里, 2 the speedBox code mapped to a text, 3
     * displacement with L, 4 transferNum with 次过户, 5 carTypeId as it is. arrayLength must not
     * exceed titles.length, or titles[i] throws.
     */
    private void getListBean(JSONObject data, int arrayLength, List<UsedCarBean> list) throws JSONException {
        for (int i = 0; i < arrayLength; i++) {
            UsedCarBean bean = new UsedCarBean();
            bean.setKeyName(titles[i]);
            switch (i) {
                case 0:
                    bean.setKeyValue(data.getString("regdate"));
                    break;
                case 1:
                    // e.g. mileage 3.5 gives "3.5万公里"; getDouble accepts numbers and numeric
                    // strings.
                    bean.setKeyValue(data.getDouble("mileage") + "万公里");
                    break;
                case 2:
                    String speedBox = data.getString("speedBox");
                    // Only codes "1" to "4" map to a text; any other code leaves this row's value
                    // unset.
                    switch (speedBox) {
                        case "1":
                            bean.setKeyValue("手动");
                            break;
                        case "2":
                            bean.setKeyValue("手自一体");
                            break;
                        case "3":
                            bean.setKeyValue("无级变速");
                            break;
                        case "4":
                            bean.setKeyValue("双离合");
                            break;
                    }
                    break;
                case 3:
                    bean.setKeyValue(data.getString("displacement") + "L");
                    break;
                case 4:
                    // e.g. transferNum 1 gives "1次过户".
                    bean.setKeyValue(data.getInt("transferNum") + "次过户");
                    break;
                case 5:
                    bean.setKeyValue(data.getString("carTypeId"));
                    break;
            }
            list.add(bean);
        }
    }

    /**
     * Shows a full-screen popup with the title and content of service entry position, over
     * mRvService's window; it is closed through the delete icon's dismiss call.
     */
    private void creatPop(Context context, final int position) {
        // Inflated with a null parent, so the popup's own width and height decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_used_car_service_detail, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // Consumes ACTION_OUTSIDE events by returning true; every other touch returns false and
        // goes to the popup content as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        TextView tvTitle = view.findViewById(R.id.tv_pop_used_car_service_title);
        ViewSizeUtil.configViewInRelativeLayout(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null, 35, R.color.color_000000, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        ImageView ivDelete = view.findViewById(R.id.iv_pop_used_car_service_delete);
        ViewSizeUtil.configViewInRelativeLayout(ivDelete, 28, 28, new int[]{0, 0, 40, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL}, null);
        TextView tvContent = view.findViewById(R.id.tv_pop_used_car_service_content);
        ViewSizeUtil.configViewInLinearLayout(tvContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 30}, null, 26, R.color.color_ff999999);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // position must be a valid index into mServiceList, or get throws.
        tvTitle.setText(mServiceList.get(position).getTitle());
        tvContent.setText(mServiceList.get(position).getContent());
        popupWindow.showAtLocation(mRvService, Gravity.CENTER, 0, 0);

    }
}
