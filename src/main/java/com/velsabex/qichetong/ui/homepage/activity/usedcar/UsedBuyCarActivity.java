/*
 * Shows a filterable, paged list of used cars for sale, with four activity tabs, a sort popup, a
 * brand picker and a price popup. bindViews reads the starting tab and brand from the intent, and
 * initView styles the views and calls setTab, which sends the first list request. processLogic
 * asks the presenter for three dictionaries: tab labels, sort rows (mPopList) and price ranges
 * (mPricePopList). The two popups are built from those lists on demand. Every filter change writes
 * a shared field such as mActivityType, mSortType, mBrandId or the price bounds, then resets mPage
 * to 0 and calls getCarList, which sends all filters as one JSON request. onGetUsedCarListSuccess
 * replaces the list on page 0 and appends on later pages, then either advances mPage or marks the
 * end using the reply's total.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedBuyCarPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedBuyCarPopPaiXuRvAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedBuyCarPopPriceRvAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedBuyCarResultRvAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedCarTodayRecommendRvAdapter;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.CarSellFilterView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedBuyCarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function: 买二手车筛选界面
 */
public class UsedBuyCarActivity extends BaseMvpActivity<UsedBuyCarPresenter> implements UsedBuyCarView {
    public LinearLayout mLlSearchBg;
    public ImageView mIvSearch;
    public EditText mEtSearch;
    public HavePicTextView mHptvZhiNeng;
    public HavePicTextView mHptvMake;
    public HavePicTextView mHptvprice;
    public HavePicTextView mHptvShaiXuan;
    public TextView mTvTab0;
    public TextView mTvTab1;
    public TextView mTvTab2;
    public TextView mTvTab3;
    public RecyclerView mRvResult;
    public SpringView mSpring;
    public RecyclerView mRv;
    public HavePicTextView mEmptyView;
    public LinearLayout mLlFreeAssessment;
    public LinearLayout mLlSaleCar;
    public ImageView mIvFreeAssessment;
    public ImageView mIvSaleCar;
    public LinearLayout mLlNewCar;
    public ImageView mIvNewCar;
    public LinearLayout mLlChongZhi;
    public ImageView mIvChongZhi;
    public TextView mTvChongZhi;
    private CarSellFilterView mCarSellFilterView;

    /**
     * mTabType0 to mTabType3 are true while their tab is not the selected one. setTab restyles the
     * chips and changes mActivityType only when the tapped tab's flag is true. It then clears that
     * flag and sets the other three, so at most one flag is false at a time.
     */
    private boolean mTabType0 = true;
    private boolean mTabType1 = true;
    private boolean mTabType2 = true;
    private boolean mTabType3 = true;
    private UsedCarTodayRecommendRvAdapter mUsedCarTodayRecommendRvAdapter;
    /**
     * Index of the next page that getCarList requests. Filter changes and pull-to-refresh set it
     * to 0. A successful load advances it only while fewer cars are held than the reply's total.
     */
    private int mPage = 0;
    /**
     * Cleared once the list holds the whole total; onLoadmore then only stops the spinner. A
     * refresh, or a page-0 request made while it is false, sets it back and restores the normal
     * footer.
     */
    private boolean mCanLoadMore = true;
    /**
     * Backing list of mUsedCarTodayRecommendRvAdapter, created in processLogic. Page-0 replies
     * clear it and later pages append to it.
     */
    private List<UsedCarBean> mCarList;
    /**
     * Sent as activityType: "" until a tab is chosen, then "1" to "4" for tabs 0 to 3.
     */
    private String mActivityType = "";
    private PopupWindow mPopupWindowPaiXu;
    /**
     * Sort rows filled by onGetStringPaiXuSuccess. The sort popup reads this list, so it stays
     * null until that reply has been handled.
     */
    private List<UsedCarBean> mPopList;
    private PopupWindow mPopupWindowprice;
    /**
     * Price rows filled by onGetStringPriceSuccess. Each row's dictKey holds a start and an end
     * separated by a comma.
     */
    private List<UsedCarBean> mPricePopList;
    /**
     * Starting tab from the intent, or -1 when the extra is absent. setTab(-1) falls through to
     * default, so no chip is highlighted and activityType stays "".
     */
    private int mTabType;
    /**
     * 1-based index of the chosen sort row. The default of 1 matches the first row, which
     * onGetStringPaiXuSuccess marks as selected.
     */
    private int mSortType = 1;
    /**
     * Brand and price filters sent with every list request. The brand id and name come from the
     * intent and are null when those extras are missing; empty price strings leave that bound
     * open.
     */
    private String mBrandId = "";
    private String mBrandName = "";
    private String mStartSetPrice = "";
    private String mEndSetPrice = "";
    /**
     * Brand rows handed to CarSellFilterView. They are cleared and rebuilt on each brand fetch.
     */
    private List<SelectViewBean> mBrandList = new ArrayList<>();


    /**
     * The presenter is bound to this view. Several methods recreate it when mvpPresenter or its
     * view is null, so each request goes through a presenter attached to this activity.
     */
    @Override
    protected UsedBuyCarPresenter createPresenter() {
        return new UsedBuyCarPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_buy_car);
    }

    /**
     * The extras are read first because initView, called at the end, uses mBrandName for the brand
     * button label and mTabType for the first setTab call. That setTab call already sends the
     * first list request.
     */
    @Override
    protected void bindViews() {
        mTabType = getIntent().getIntExtra("tabType", -1);
        mBrandId = getIntent().getStringExtra("makeId");
        mBrandName = getIntent().getStringExtra("makeName");
        initTitleBarLeftRed();
        commonTitle.setText("条件筛选");
        ViewInitUtil.getFocus(commonTitle);
        mLlSearchBg = (LinearLayout) get(R.id.ll_used_buy_car_search);
        mIvSearch = (ImageView) get(R.id.iv_used_buy_car_search);
        mEtSearch = (EditText) get(R.id.et_used_buy_cars_search);
        mHptvZhiNeng = (HavePicTextView) get(R.id.hptv_buy_car_zhineng);
        mHptvMake = (HavePicTextView) get(R.id.hptv_buy_car_make);
        mHptvprice = (HavePicTextView) get(R.id.hptv_buy_car_prive);
        mHptvShaiXuan = (HavePicTextView) get(R.id.hptv_buy_car_shaixuan);
        mTvTab0 = (TextView) get(R.id.tv_buy_car_0);
        mTvTab1 = (TextView) get(R.id.tv_buy_car_1);
        mTvTab2 = (TextView) get(R.id.tv_buy_car_2);
        mTvTab3 = (TextView) get(R.id.tv_buy_car_3);
        mRvResult = (RecyclerView) get(R.id.rv_used_buy_car_result);
        mSpring = (SpringView) get(R.id.spring_view);
        mRv = (RecyclerView) get(R.id.recycler_view);
        mEmptyView = (HavePicTextView) get(R.id.empty_view);
        mLlChongZhi = (LinearLayout) get(R.id.ll_used_bug_car_chongzhi);
        mIvChongZhi = (ImageView) get(R.id.iv_used_buy_car_zhongzhi);
        mTvChongZhi = (TextView) get(R.id.tv_used_buy_car_zhongzhi);
        initView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FC573C);
    }

    /**
     * Sizes and styles the search bar, the four filter buttons, the four tab chips and the reset
     * control through ViewSizeUtil. It then applies the starting tab and sets up the vertical
     * result list with its refresh header and footer, the empty view and the horizontal chip row.
     */
    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(mLlSearchBg, ViewGroup.LayoutParams.MATCH_PARENT, 60, new int[]{40, 15, 40, 15}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvSearch, 28, 30, new int[]{26, 0, 30, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mEtSearch, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 30, 0}, null,
                30, R.color.color_000000);
        initSelectView(mHptvZhiNeng, "智能排序");
        // The brand button shows the brand name passed in the intent when one is present,
        // otherwise the generic label.
        if (MyStringUtil.isEmpty(mBrandName)) {
            initSelectView(mHptvMake, "品牌");
        } else {
            initSelectView(mHptvMake, mBrandName);
        }
        initSelectView(mHptvprice, "价格");
        initSelectView(mHptvShaiXuan, "筛选");

        ViewSizeUtil.configViewInLinearLayout(mTvTab0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{30, 20, 24, 20}, new int[]{20, 10, 20, 10},
                24, R.color.color_FF6600);
        ViewSizeUtil.configViewInLinearLayout(mTvTab1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 20, 24, 20}, new int[]{20, 10, 20, 10},
                24, R.color.color_FF6600);
        ViewSizeUtil.configViewInLinearLayout(mTvTab2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 20, 24, 20}, new int[]{20, 10, 20, 10},
                24, R.color.color_FF6600);
        ViewSizeUtil.configViewInLinearLayout(mTvTab3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 20, 30, 20}, new int[]{20, 10, 20, 10},
                24, R.color.color_FF6600);
        ViewSizeUtil.configViewInLinearLayout(mLlChongZhi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvChongZhi, 28, 28);
        ViewSizeUtil.configViewInLinearLayout(mTvChongZhi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 30, 0}, null,
                22, R.color.color4);
        mTvTab0.setGravity(Gravity.CENTER);
        mTvTab1.setGravity(Gravity.CENTER);
        mTvTab2.setGravity(Gravity.CENTER);
        mTvTab3.setGravity(Gravity.CENTER);
        // Highlights the tab from the intent, if any, and sends the first page-0 request with the
        // current filters.
        setTab(mTabType);
        mSpring.setHeader(new MyDefaultHeader(UsedBuyCarActivity.this));
        mSpring.setFooter(new MyDefaultFooter(UsedBuyCarActivity.this));
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ViewInitUtil.initEmptyView(mEmptyView, "暂无数据");
        mRvResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Requests the three dictionaries, then creates mCarList and the list adapter. setListener
     * registers the item click on this adapter, so the adapter must exist before setListener runs.
     */
    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {
        getDataList();
        mCarList = new ArrayList<>();
        mUsedCarTodayRecommendRvAdapter = new UsedCarTodayRecommendRvAdapter(mCarList);
        mRv.setAdapter(mUsedCarTodayRecommendRvAdapter);
        List<UsedCarBean> newList = new ArrayList<>();
        for (int z = 0; z < 9; z++) {
            UsedCarBean bean = new UsedCarBean();
            bean.setTitle("奥迪啊啊" + z);
            newList.add(bean);
        }
        //结果
        UsedBuyCarResultRvAdapter usedBuyCarResultRvAdapter = new UsedBuyCarResultRvAdapter(newList, new UsedBuyCarResultRvAdapter.OnUsedCarMakeClassListener() {
            @Override
            public void onDeleteClick(int position) {
                MyToast.showToastSHORT("" + position);
            }
        });
        mRvResult.setAdapter(usedBuyCarResultRvAdapter);
    }

    /**
     * Sends three dictionary requests, each a JSON object holding only a dictType. Their replies
     * come back through onGetStringSuccess (tab labels), onGetStringPaiXuSuccess (sort rows) and
     * onGetStringPriceSuccess (price rows). A JSONException here skips the requests that follow it
     * in the try block.
     */
    private void getDataList() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject json = new JSONObject();
            json.put("dictType", "SECOND_CAR_ACTIVITY_TYPE");
            mvpPresenter.getStringList(this, json.toString());
            JSONObject json2 = new JSONObject();
            json2.put("dictType", "SECOND_CAR_SORT_TYPE");
            mvpPresenter.getStringPaiXuList(this, json2.toString());
            JSONObject json3 = new JSONObject();
            json3.put("dictType", "SECOND_CAR_PRICE_RANGE");
            mvpPresenter.getStringPriceList(this, json3.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取车辆列表
     */
    private void getCarList() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Restores load-more for a fresh page-0 request after the end was reached. Filter changes
        // call this method directly without going through onRefresh, so it must reset the flag and
        // footer itself.
        if (mPage == 0 && !mCanLoadMore) {
            mCanLoadMore = true;
            mSpring.setFooter(new MyDefaultFooter(UsedBuyCarActivity.this));
        }
        try {
            // Every value is sent as a string and pageSize is fixed at 10. JSONObject.put with a
            // null value removes the key, so a null brand id from the intent is left out of the
            // request.
            JSONObject json = new JSONObject();
            json.put("page", "" + mPage);
            json.put("pageSize", "10");
            json.put("activityType", mActivityType);
            json.put("sortType", "" + mSortType);
            json.put("brandId", mBrandId);
            json.put("startSetPrice", mStartSetPrice);
            json.put("endSetPrice", mEndSetPrice);
            Log.i("mPage", "" + mPage);
            Log.i("activityType", mActivityType + "!");
            Log.i("sortType", mSortType + "!");
            Log.i("brandId", mBrandId + "!");
            Log.i("startSetPrice", mStartSetPrice + "!");
            Log.i("endSetPrice", mEndSetPrice + "!");
            mvpPresenter.getUsedCarList(this, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the filter buttons, tabs, refresh callbacks and list item clicks. It uses
     * mUsedCarTodayRecommendRvAdapter, which processLogic creates.
     */
    @Override
    protected void setListener() {
        mHptvZhiNeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the sort button while its popup is showing closes it. Otherwise a new
                // popup is built from the current mPopList.
                if (mPopupWindowPaiXu != null && mPopupWindowPaiXu.isShowing()) {
                    mPopupWindowPaiXu.dismiss();
                } else {
                    creatZhiNengPop(UsedBuyCarActivity.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mHptvMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow is turned up before the brand list is fetched. It returns to the down
                // state only through the CarSellFilterView callbacks, after the list has arrived.
                setSelectUpView(mHptvMake);
                if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
               mvpPresenter.getCarMakeList(UsedBuyCarActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mHptvprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindowprice != null && mPopupWindowprice.isShowing()) {
                    mPopupWindowprice.dismiss();
                } else {
                    creatPricePop(UsedBuyCarActivity.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mHptvShaiXuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened with startActivity, so the advanced filter screen returns no result to
                // this screen.
                startActivity(new Intent(UsedBuyCarActivity.this, UsedAdvancedFilterActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mTvTab0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setTab resets to page 0 and requests again even when this tab is already
                // selected; only the restyling is skipped.
                setTab(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mTvTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mTvTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mTvTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(3);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 0;
                mCanLoadMore = true;
                mSpring.setFooter(new MyDefaultFooter(UsedBuyCarActivity.this));
                getCarList();
            }

            @Override
            public void onLoadmore() {
                // Once the total has been reached, a pull-up only ends the footer animation and
                // sends no request.
                if (mCanLoadMore) {
                    getCarList();
                } else {
                    mSpring.onFinishFreshAndLoad();
                }
            }
        });
        mLlChongZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyToast.showToastSHORT("重置");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The position indexes mCarList, which the adapter displays. The details screen receives
        // the car id, the brand id and the image URL.
        mUsedCarTodayRecommendRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(UsedBuyCarActivity.this, UsedCarDetailsActivity.class);
                intent.putExtra("carId", mCarList.get(position).getCarId());
                intent.putExtra("makeId", mCarList.get(position).getBlandId());
                intent.putExtra("picUrl", mCarList.get(position).getImgUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Example: from tab 0, setTab(2) finds mTabType2 true. Tab 2 gets the orange background with
     * white text, and the others get the light background with orange text. Flags 0, 1 and 3
     * become true, flag 2 becomes false, and mActivityType becomes "3". The method then reloads
     * page 0.
     */
    public void setTab(int num) {
        switch (num) {
            case 0:
                if (mTabType0) {
                    mTvTab0.setBackground(getResources().getDrawable(R.drawable.bg_ff6600_4dp));
                    mTvTab0.setTextColor(getResources().getColor(R.color.white));
                    mTvTab1.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab1.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTvTab2.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab2.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTvTab3.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab3.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTabType0 = false;
                    mTabType1 = true;
                    mTabType2 = true;
                    mTabType3 = true;
                    mActivityType = "1";
                }
                break;
            case 1:
                if (mTabType1) {
                    mTvTab0.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab0.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTvTab1.setBackground(getResources().getDrawable(R.drawable.bg_ff6600_4dp));
                    mTvTab1.setTextColor(getResources().getColor(R.color.white));
                    mTvTab2.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab2.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTvTab3.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab3.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTabType0 = true;
                    mTabType1 = false;
                    mTabType2 = true;
                    mTabType3 = true;
                    mActivityType = "2";
                }
                break;
            case 2:
                if (mTabType2) {
                    mTvTab0.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab0.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTvTab1.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab1.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTvTab2.setBackground(getResources().getDrawable(R.drawable.bg_ff6600_4dp));
                    mTvTab2.setTextColor(getResources().getColor(R.color.white));
                    mTvTab3.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab3.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTabType0 = true;
                    mTabType1 = true;
                    mTabType2 = false;
                    mTabType3 = true;
                    mActivityType = "3";
                }
                break;
            case 3:
                if (mTabType3) {
                    mTvTab0.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab0.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTvTab1.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab1.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTvTab2.setBackground(getResources().getDrawable(R.drawable.bg_fff5ee_4dp));
                    mTvTab2.setTextColor(getResources().getColor(R.color.color_FF6600));
                    mTvTab3.setBackground(getResources().getDrawable(R.drawable.bg_ff6600_4dp));
                    mTvTab3.setTextColor(getResources().getColor(R.color.white));
                    mTabType0 = true;
                    mTabType1 = true;
                    mTabType2 = true;
                    mTabType3 = false;
                    mActivityType = "4";
                }
                break;
            default:
                break;
        }
        // Runs for every num, including the selected tab and values outside 0 to 3, so each call
        // sends a page-0 request.
        mPage = 0;
        getCarList();
    }

    /**
     * Gives a filter button its padding, a picture to the right of the text, the label and the
     * gray down arrow used as the resting state.
     */
    private void initSelectView(HavePicTextView hptv, String title) {
        ViewSizeUtil.configViewInLinearLayout(hptv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{34, 26, 10, 26});
        hptv.setMarginSize(18);
        hptv.setView(HavePicTextView.PicType.Right, 12, 8, 26, R.color.color_666666);
        hptv.setText("" + title);
        hptv.setImageResource(R.mipmap.icon_gray_select_down);
    }

    /**
     * Closed state after a popup or picker goes away: black down arrow and black text. This
     * differs from the gray arrow that initSelectView sets at start.
     */
    private void setSelectDownView(HavePicTextView hptv) {
        hptv.setImageResource(R.drawable.black_select_down);
        hptv.getTextView().setTextColor(getResources().getColor(R.color.color_000000));
    }

    /**
     * Open state while a popup or picker belongs to this button: red up arrow and red text.
     */
    private void setSelectUpView(HavePicTextView hptv) {
        hptv.setImageResource(R.drawable.arrow_up_red);
        hptv.getTextView().setTextColor(getResources().getColor(R.color.red_d0393c));
    }

    /**
     * Builds a new sort popup, full width (-1) and wrap-content height (-2), shown under the sort
     * button. It does not take focus, and touches outside it dismiss it.
     */
    private void creatZhiNengPop(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_used_buy_car_paixun, null);
        mPopupWindowPaiXu = new PopupWindow(inflate, -1, -2);
        mPopupWindowPaiXu.setFocusable(false);
        mPopupWindowPaiXu.setOutsideTouchable(true);
        RecyclerView rv = inflate.findViewById(R.id.rv_pop_used_buy_car_paixun);
        View delete = inflate.findViewById(R.id.view_pop_paixu_delete);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        UsedBuyCarPopPaiXuRvAdapter usedBuyCarRvAdapter = new UsedBuyCarPopPaiXuRvAdapter(context, mPopList);
        rv.setAdapter(usedBuyCarRvAdapter);
        usedBuyCarRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks only the tapped row as selected. The row objects in mPopList persist, so
                // the next popup built from them shows the same choice.
                for (int z = 0; z < mPopList.size(); z++) {
                    if (z == position) {
                        mPopList.get(z).setPaixuType(true);
                    } else {
                        mPopList.get(z).setPaixuType(false);
                    }
                }
                mHptvZhiNeng.setText(mPopList.get(position).getTitle());
                // Converts the 0-based row to the 1-based sortType, so tapping the third row sends
                // "3".
                mSortType = position + 1;
                mPage = 0;
                getCarList();
                mPopupWindowPaiXu.dismiss();
            }
        });
        // The popup was created just above and is not yet showing, so this block runs on every
        // call.
        if (mPopupWindowPaiXu != null && !mPopupWindowPaiXu.isShowing()) {
            setSelectUpView(mHptvZhiNeng);
            mPopupWindowPaiXu.showAsDropDown(mHptvZhiNeng);
        }
        // Restores the down arrow whichever way the popup closes: a row pick, the delete view, an
        // outside touch or a second tap on the button.
        mPopupWindowPaiXu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelectDownView(mHptvZhiNeng);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindowPaiXu.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Builds the price popup, which offers two ways to choose. A tap on a grid of dictionary
     * ranges applies at once. A seek-bar choice applies when the confirm image is tapped.
     */
    private void creatPricePop(Context context) {
        // One-element arrays let the anonymous listeners share values, since captured locals must
        // be effectively final. The seek bar writes them and the confirm image reads them. They
        // start empty, so confirming an untouched bar clears both bounds.
        String[] start = {""};
        String[] end = {""};
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_used_buy_car_price, null);
        mPopupWindowprice = new PopupWindow(inflate, -1, -2);
        mPopupWindowprice.setFocusable(false);
        mPopupWindowprice.setOutsideTouchable(true);
        RecyclerView rv = inflate.findViewById(R.id.rv_pop_used_buy_car_price);
        TextView tvPrrice = inflate.findViewById(R.id.tv_pop_buy_car_price);
        ImageView tvQueDing = inflate.findViewById(R.id.iv_pop_buy_car_price_queding);
        SeekBar seekBar = inflate.findViewById(R.id.seekbar_pop_price);
        LinearLayout llBottom = inflate.findViewById(R.id.ll_pop_buy_car_price_bottom);
        TextView p0 = inflate.findViewById(R.id.tv_pop_buy_car_price_0);
        TextView p1 = inflate.findViewById(R.id.tv_pop_buy_car_price_1);
        TextView p2 = inflate.findViewById(R.id.tv_pop_buy_car_price_2);
        TextView p3 = inflate.findViewById(R.id.tv_pop_buy_car_price_3);
        TextView p4 = inflate.findViewById(R.id.tv_pop_buy_car_price_4);
        TextView p5 = inflate.findViewById(R.id.tv_pop_buy_car_price_buxian);
        View delete = inflate.findViewById(R.id.view_pop_price_delete);
        ViewSizeUtil.configViewInLinearLayout(tvPrrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{40, 0, 0, 0}, null,
                24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(tvQueDing, 90, 40, new int[]{0, 0, 40, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(seekBar, ViewGroup.LayoutParams.MATCH_PARENT, 60, new int[]{0, 40, 0, 20}, new int[]{40, 0, 40, 0});
        ViewSizeUtil.configViewInLinearLayout(llBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(p0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(p1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0F, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(p2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(p3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0F, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(p4, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(p5, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 24, R.color.color_ff999999);
        p1.setGravity(Gravity.CENTER);
        p2.setGravity(Gravity.CENTER);
        p3.setGravity(Gravity.CENTER);
        p4.setGravity(Gravity.CENTER);
        p0.setGravity(Gravity.CENTER);
        p5.setGravity(Gravity.RIGHT);
        // Range rows are laid out in three columns.
        rv.setLayoutManager(new GridLayoutManager(UsedBuyCarActivity.this, 3, LinearLayoutManager.VERTICAL, false));
        UsedBuyCarPopPriceRvAdapter usedBuyCarRvAdapter = new UsedBuyCarPopPriceRvAdapter(context, mPricePopList);
        rv.setAdapter(usedBuyCarRvAdapter);
        usedBuyCarRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < mPricePopList.size(); i++) {
                    if (i == position) {
                        mPricePopList.get(i).setPaixuType(true);
                    } else {
                        mPricePopList.get(i).setPaixuType(false);
                    }
                }
                mHptvprice.setText(mPricePopList.get(position).getTitle());
                // Splits dictKey at its first comma. "5,10" gives start "5" and end "10", and
                // "20,max" gives "20" and an open end "". A key without a comma makes indexOf
                // return -1, and substring(0, -1) throws StringIndexOutOfBoundsException.
                String startPrice = mPricePopList.get(position).getDictKey().substring(0, mPricePopList.get(position).getDictKey().indexOf(","));
                String endPrice = mPricePopList.get(position).getDictKey().substring(mPricePopList.get(position).getDictKey().indexOf(",") + 1);
                if (endPrice.equals("max")) {
                    endPrice = "";
                }
                mStartSetPrice = startPrice;
                mEndSetPrice = endPrice;
                mPage = 0;
                getCarList();
                mPopupWindowprice.dismiss();
            }
        });
        tvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the bounds set by the seek bar. The button label was already updated
                // while dragging.
                mStartSetPrice = start[0];
                mEndSetPrice = end[0];
                mPage = 0;
                getCarList();
                mPopupWindowprice.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindowprice.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //seekbar
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 greys out the confirm image and makes it unclickable. Any other value
                // enables it and shows the red image.
                if (progress != 0) {
                    tvQueDing.setClickable(true);
                    tvQueDing.setImageResource(R.drawable.red_queding);
                    // Progress 1 to 4 sets the range 0 to that value; 3 gives start "0", end "3"
                    // and the label "0-3万". Progress 5 clears both bounds for no limit. Any other
                    // value keeps the previous bounds and label.
                    switch (progress) {
                        case 1:
                            start[0] = "0";
                            end[0] = "1";
                            mHptvprice.setText("0-1万");
                            break;
                        case 2:
                            start[0] = "0";
                            end[0] = "2";
                            mHptvprice.setText("0-2万");
                            break;
                        case 3:
                            start[0] = "0";
                            end[0] = "3";
                            mHptvprice.setText("0-3万");
                            break;
                        case 4:
                            start[0] = "0";
                            end[0] = "4";
                            mHptvprice.setText("0-4万");
                            break;
                        case 5:
                            start[0] = "";
                            end[0] = "";
                            mHptvprice.setText("不限");
                            break;
                    }

                } else {
                    tvQueDing.setClickable(false);
                    tvQueDing.setImageResource(R.drawable.gray_queding);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        if (mPopupWindowprice != null && !mPopupWindowprice.isShowing()) {
            setSelectUpView(mHptvprice);
            mPopupWindowprice.showAsDropDown(mHptvprice);
        }
        mPopupWindowprice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelectDownView(mHptvprice);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Copies the dictValue of the first four entries into the tab labels. With fewer than four
     * entries, getJSONObject throws a JSONException that is caught, so earlier tabs get new labels
     * and the rest keep their layout text.
     */
    @Override
    public void onGetStringSuccess(Object o) {
        String s = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                mTvTab0.setText(jsonArray.getJSONObject(0).getString("dictValue"));
                mTvTab1.setText(jsonArray.getJSONObject(1).getString("dictValue"));
                mTvTab2.setText(jsonArray.getJSONObject(2).getString("dictValue"));
                mTvTab3.setText(jsonArray.getJSONObject(3).getString("dictValue"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetStringError(Throwable throwable) {

    }

    @Override
    public void onGetStringPaiXuSuccess(Object o) {
        // The list is cleared rather than replaced, so a repeated reply replaces the rows instead
        // of adding to them.
        if (mPopList == null) {
            mPopList = new ArrayList<>();
        } else {
            mPopList.clear();
        }
        String s = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int z = 0; z < jsonArray.length(); z++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(z);
                    UsedCarBean bean = new UsedCarBean();
                    bean.setTitle(jsonObject1.getString("dictValue"));
                    // The first row starts selected, matching the default mSortType of 1.
                    if (z == 0) {
                        bean.setPaixuType(true);
                    } else {
                        bean.setPaixuType(false);
                    }
                    mPopList.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetStringPaiXuError(Throwable throwable) {

    }

    /**
     * Rebuilds the price rows with nothing selected. Each row keeps its dictKey for the comma
     * split in creatPricePop.
     */
    @Override
    public void onGetStringPriceSuccess(Object o) {
        if (mPricePopList == null) {
            mPricePopList = new ArrayList<>();
        } else {
            mPricePopList.clear();
        }
        String s = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int z = 0; z < jsonArray.length(); z++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(z);
                    UsedCarBean bean = new UsedCarBean();
                    bean.setTitle(jsonObject1.getString("dictValue"));
                    bean.setDictKey(jsonObject1.getString("dictKey"));
                    bean.setPaixuType(false);
                    mPricePopList.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetStringPriceError(Throwable throwable) {

    }

    /**
     * Stops the refresh spinner, clears the list when this reply is for page 0, appends the parsed
     * cars and switches between the list and the empty view. It then updates paging. With a total
     * of 25 and pages of 10, the held count goes 10, 20, 25 while mPage goes 1, 2. The third reply
     * installs NoMoretFooter and clears mCanLoadMore.
     */
    @Override
    public void onGetUsedCarListSuccess(Object o) {
        mSpring.onFinishFreshAndLoad();
        if (mPage == 0) {
            mCarList.clear();
        }
        try {
            String s = (String) o;
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<UsedCarBean> newList = new ArrayList<>();
                for (int z = 0; z < jsonArray.length(); z++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(z);
                    UsedCarBean bean = new UsedCarBean();
                    bean.setTitle(jsonObject1.optString("modelName"));
                    // optDouble returns NaN when the key is missing, and string concatenation
                    // gives "NaN". A value of 12.5 becomes "12.5" and 3 becomes "3.0"; mileage is
                    // handled the same way.
                    bean.setPrice("" + jsonObject1.optDouble("setPrice"));
                    Log.i("setPrice", "" + jsonObject1.optDouble("setPrice"));
                    bean.setDate(jsonObject1.optString("regdate"));
                    bean.setImgUrl(jsonObject1.optString("picUrl"));
                    bean.setDistance("" + jsonObject1.optDouble("mileage"));
                    bean.setDingJin(jsonObject1.optString("deposit"));
                    bean.setCarId(jsonObject1.optString("cId"));
                    bean.setBlandId(jsonObject1.optString("brandId"));
                    newList.add(bean);
                }
                mCarList.addAll(newList);
                mUsedCarTodayRecommendRvAdapter.notifyDataSetChanged();
                Log.i("newList", "" + newList.size());
                Log.i("mCarList", "" + mCarList.size());
            }
            // The empty view depends on the whole list, so a later page that returns nothing
            // leaves the earlier cars on screen.
            if (mCarList.size() == 0) {
                mSpring.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mSpring.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // Without a total key mPage stays where it is, so the next pull-up asks for the
                // same page again.
                if (jsonObject.has("total")) {
                    if (mCarList.size() < jsonObject.getInt("total")) {
                        mPage++;
                    } else {
                        mSpring.setFooter(new NoMoretFooter(UsedBuyCarActivity.this));
                        mCanLoadMore = false;
                    }
                }
                Log.i("mPagemPage", "" + mPage);
            }
        } catch (JSONException e) {
            // On a parse failure the adapter is still notified, so a page-0 clear made above is
            // shown.
            e.printStackTrace();
            mUsedCarTodayRecommendRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stops the refresh animation; the list, mPage and mCanLoadMore keep their values.
     */
    @Override
    public void onGetUsedCarListError(Throwable throwable) {
        mSpring.onFinishFreshAndLoad();
    }

    /**
     * Rebuilds mBrandList from the reply and shows a new CarSellFilterView under the title, first
     * dismissing a previous one that is still showing. A reply without data leaves the brand list
     * empty and shows nothing.
     */
    @Override
    public void onGetCarMakeListSuccess(Object o) {
        mBrandList.clear();
        String s = (String)o;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("data")){
                if (mCarSellFilterView != null && mCarSellFilterView.isShowing()){
                    mCarSellFilterView.dismiss();
                }
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int z = 0;z<jsonArray.length();z++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(z);
                    SelectViewBean bean = new SelectViewBean();
                    bean.setName(jsonObject1.getString("brandName"));
                    bean.setErpkey(jsonObject1.getString("brandId"));
                    mBrandList.add(bean);
                }
                //筛选品牌
                mCarSellFilterView = new CarSellFilterView(UsedBuyCarActivity.this, mBrandList, new CarSellFilterView.OnItemListener() {
                    @Override
                    public void onItemClick(SelectViewBean bean) {
                        // The erpkey field carries the brandId from the reply. Picking a brand
                        // updates the label, restores the arrow and reloads page 0.
                        mBrandId = bean.getErpkey();
                        mHptvMake.setText(bean.getName());
                        setSelectDownView(mHptvMake);
                        mPage = 0;
                        getCarList();
                        mCarSellFilterView.dismiss();
                    }

                    @Override
                    public void closeClick(SelectViewBean bean) {
                        setSelectDownView(mHptvMake);
                    }
                });
                mCarSellFilterView.showAsDropDown(commonTitle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCarMakeListError(Throwable throwable) {

    }
}
