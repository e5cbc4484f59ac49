/*
 * Builds the used-car landing screen with a banner, a search bar, a four-entry menu grid, an
 * activity-type grid, a list of recommended cars and a car-brand list grouped by first pinyin
 * letter. bindViews finds the views, and initViews attaches adapters to empty lists. processLogic
 * then calls getDataList, which sends four presenter requests. The presenter answers through the
 * UsedCarBSView callbacks, which parse the raw JSON text into UsedCarBean or banner beans, refill
 * the shared lists and notify the matching adapter. Pull-to-refresh reruns getDataList, and a
 * loading dialog opened there is closed only by the brand-list callbacks.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedCarBSPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.travelservice.TravelServiceMenuAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.SortAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedCarActivitiesClassRvAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedCarTodayRecommendRvAdapter;
import com.velsabex.qichetong.ui.homepage.view.usedcar.MarginDecoration;
import com.velsabex.qichetong.ui.homepage.view.usedcar.PinyinComparator;
import com.velsabex.qichetong.ui.homepage.view.usedcar.PinyinUtils;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedCarBSView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each success callback gets the response as JSON text and refills one of the lists below in
 * place. Click handlers read those lists by adapter position, so each list's order must match what
 * its adapter shows.
 */
public class UsedCarBSActivity extends BaseMvpActivity<UsedCarBSPresenter> implements UsedCarBSView {

    private ConvenientBanner mBanner;

    /**
     * Created in bindViews and refilled by onGetBannerSuccess; a banner click at position p opens
     * entry p, so its order must match the pages given to mBanner.
     */
    private List<NewsBannerBean> mBannerBeanList;

    private LinearLayout mLlSearchBg;

    private ImageView mIvSearch;

    private EditText mEtSearch;

    private RecyclerView mRvMenu;

    private TravelServiceMenuAdapter mTravelServiceMenuAdapter;

    /**
     * Filled once in initViews; the string ids "1" to "4" select the target screen in the menu
     * click switch, and the fourth constructor value is the level passed to checkVerification.
     */
    private List<HomeMeunBtnBean> mMeunList = new ArrayList<>();

    private RecyclerView mRvActivitiesClass;

    private TextView mTvTuiJian;

    private RecyclerView mRvTodayRecommend;

    private TextView mTvMake;

    private RecyclerView mRvMake;

    private SpringView mSv;

    private String title;

    /**
     * Holds only titles from the activity-type dictionary; a click forwards the item's position,
     * not any id, as tabType.
     */
    private List<UsedCarBean> mTypeList;

    private UsedCarActivitiesClassRvAdapter mUsedCarActivitiesClassRvAdapter;

    /**
     * Filled from the recommended-car response; item clicks read carId, brand id and image URL
     * from it by position.
     */
    private List<UsedCarBean> mRecommendList;

    private UsedCarTodayRecommendRvAdapter mUsedCarTodayRecommendRvAdapter;

    /**
     * Brands after sorting with mPinyinComparator; the sorted order is the order SortAdapter shows
     * and the order item clicks index.
     */
    private List<UsedCarBean> mMakeList;
    private SortAdapter mSortAdapter;
    private PinyinComparator mPinyinComparator;

    @Override
    protected UsedCarBSPresenter createPresenter() {
        return new UsedCarBSPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_usedcar_bs);
    }

    @Override
    protected void bindViews() {
        initTitleBar();

        mBannerBeanList = new ArrayList<>();

        // The screen title comes from the launching Intent's "title" extra.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        ViewInitUtil.getFocus(commonTitle);

        // Puts the right title button at the right edge, vertically centred, as the entry to the
        // order list.
        ViewSizeUtil.configViewInRelativeLayout(rightBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_ff333333, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        rightBtn.setText("我的订单");
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UsedCarBSActivity.this, UsedCarOrderListActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mSv = (SpringView) get(R.id.sv_used_car_bs);

        mBanner = (ConvenientBanner) get(R.id.banner_usedcar_bs);
        mLlSearchBg = (LinearLayout) get(R.id.ll_usedcar_bs_search);
        mIvSearch = (ImageView) get(R.id.iv_usedcar_bs_search);
        mEtSearch = (EditText) get(R.id.et_usedcar_bs_search);
        mRvMenu = (RecyclerView) get(R.id.rv_usedcar_bs_menu);
        // These RecyclerViews sit inside the SpringView page, so nested scrolling is turned off
        // and they move with the outer scroll instead of scrolling on their own.
        mRvMenu.setNestedScrollingEnabled(false);

        mRvActivitiesClass = (RecyclerView) get(R.id.rv_used_car_activities_class);
        mRvActivitiesClass.setNestedScrollingEnabled(false);

        mTvTuiJian = (TextView) get(R.id.tv_used_car_tuijian);
        mRvTodayRecommend = (RecyclerView) get(R.id.rv_used_car_today_recommend);
        mRvTodayRecommend.setNestedScrollingEnabled(false);

        mTvMake = (TextView) get(R.id.tv_used_car_make);
        mRvMake = (RecyclerView) get(R.id.rv_usedcar_make);
        mRvMake.setNestedScrollingEnabled(false);

        // One comparator instance is reused for every brand-list sort.
        mPinyinComparator = new PinyinComparator();

        initViews();
    }

    /**
     * Gives every section its layout manager and adapter before any data arrives. The callbacks
     * later clear and refill these same list objects rather than replacing them, then call
     * notifyDataSetChanged. setListener uses mSortAdapter and mTravelServiceMenuAdapter, so this
     * must run first.
     */
    private void initViews() {
        mSv.setHeader(new MyDefaultHeader(this));

        mBanner.setPageIndicator(new int[]{R.drawable.shape_banner_gray, R.drawable.shape_banner_red});
        mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        mSv.onFinishFreshAndLoad();

        ViewSizeUtil.configViewInRelativeLayout(mBanner, RelativeLayout.LayoutParams.MATCH_PARENT, 360, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mLlSearchBg, RelativeLayout.LayoutParams.MATCH_PARENT, 60, new int[]{40, 15, 40, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(mIvSearch, 28, 30, new int[]{26, 0, 30, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mEtSearch, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 30, 0}, null, 30, R.color.color_000000);

        // The first entry passes 2 as its verification level and the other three pass 1;
        // checkVerification receives this value on click.
        mMeunList.add(new HomeMeunBtnBean("1", R.drawable.uesd_buycar, "我要买车", 2));
        mMeunList.add(new HomeMeunBtnBean("2", R.drawable.used_sale_car, "我要卖车", 1));
        mMeunList.add(new HomeMeunBtnBean("3", R.drawable.used_new_car, "准新车", 1));
        mMeunList.add(new HomeMeunBtnBean("4", R.drawable.used_free_assessment, "免费评估", 1));
        mTravelServiceMenuAdapter = new TravelServiceMenuAdapter(mMeunList);
        // Four columns, so the four menu entries fill one row.
        mRvMenu.setLayoutManager(new GridLayoutManager(this, 4));
        mRvMenu.setAdapter(mTravelServiceMenuAdapter);

        ViewSizeUtil.configViewInLinearLayout(mRvActivitiesClass, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 20}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvTuiJian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 28, 0, 10}, null, 34, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvMake, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 28, 0, 28}, null, 34, R.color.color_000000);

        //二手车活动类型适配
        mTypeList = new ArrayList<>();
        // Activity types are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvActivitiesClass.setLayoutManager(gridLayoutManager);
        mRvActivitiesClass.setHasFixedSize(true);
        mUsedCarActivitiesClassRvAdapter = new UsedCarActivitiesClassRvAdapter(mTypeList);
        mRvActivitiesClass.addItemDecoration(new MarginDecoration(this));//设置分割线
        mRvActivitiesClass.setAdapter(mUsedCarActivitiesClassRvAdapter);
        //点击监听
        mUsedCarActivitiesClassRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(UsedCarBSActivity.this, UsedBuyCarActivity.class);
                // tabType is the clicked position, so the second activity type sends 1. The "3"
                // menu entry opens the same screen with a fixed 3.
                intent.putExtra("tabType", pos);
                startActivity(intent);
            }
        });

        //今日推荐
        mRecommendList = new ArrayList<>();
        mRvTodayRecommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvTodayRecommend.setItemAnimator(new DefaultItemAnimator());
        mUsedCarTodayRecommendRvAdapter = new UsedCarTodayRecommendRvAdapter(mRecommendList);
        mRvTodayRecommend.setAdapter(mUsedCarTodayRecommendRvAdapter);
        mUsedCarTodayRecommendRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(UsedCarBSActivity.this, UsedCarDetailsActivity.class);
                // carId and makeId come from the "cId" and "brandId" fields parsed in
                // onGetUsedCarListSuccess.
                intent.putExtra("carId", mRecommendList.get(pos).getCarId());
                intent.putExtra("makeId", mRecommendList.get(pos).getBlandId());
                //传递图片链接
                intent.putExtra("picUrl", mRecommendList.get(pos).getImgUrl());
                startActivity(intent);
            }
        });

        //首字母排序盛装集合
        mMakeList = new ArrayList<>();
        //车辆品牌
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMake.setLayoutManager(linearLayoutManager);
        mSortAdapter = new SortAdapter(this, mMakeList);
        mRvMake.setAdapter(mSortAdapter);
    }

    /**
     * 获取数据
     */
    private void getDataList() {
        // A new presenter is made when none exists or its view reference is gone, so a refresh can
        // still send requests.
        if (mvpPresenter == null || mvpPresenter.mvpView == null)
            mvpPresenter = createPresenter();

        //获取轮播图图片
        mvpPresenter.getBannerList(this);

        //获取车辆品牌
        mvpPresenter.getCarMakeList(this);

        // The dialog is created after the banner and brand requests are sent; only
        // onGetCarMakeListSuccess and onGetCarMakeListError close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");

        //获取推荐车源数据
        try {
            JSONObject usedCarleftEntity = new JSONObject();
            // Asks for the first page ("0") of at most six cars with isRecommend "1"; all values
            // are sent as strings.
            usedCarleftEntity.put("page", "0");
            usedCarleftEntity.put("pageSize", "6");
            usedCarleftEntity.put("isRecommend", "1");
            mvpPresenter.getUsedCarList(this, usedCarleftEntity.toString());
            //获取活动类型
            JSONObject object = new JSONObject();
            object.put("dictType", "SECOND_CAR_ACTIVITY_TYPE");
            // Asks for the dictionary entries of type SECOND_CAR_ACTIVITY_TYPE, which fill the
            // activity-type grid.
            mvpPresenter.getStringList(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getDataList();
    }

    @Override
    protected void setListener() {
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The handler opens anything only when ViewInitUtil.isFastClick(false) returns
                // true; the page opened is built from the banner bean at the clicked position.
                if (ViewInitUtil.isFastClick(false)) {
                    MyToolsUtil.goToCommonWebActivity(UsedCarBSActivity.this, mBannerBeanList.get(position));
                }
            }
        });

        // Refresh sends all four requests again and ends the pull animation at once, without
        // waiting for the responses.
        mSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getDataList();
                mSv.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // There is no paging on this screen, so a load-more pull only ends the animation.
                mSv.onFinishFreshAndLoad();
            }
        });

        mSortAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(UsedCarBSActivity.this, UsedBuyCarActivity.class);
                // Opens the buy-car list filtered by the clicked brand's id and name, taken from
                // the sorted list.
                intent.putExtra("makeId", mMakeList.get(pos).getBlandId());
                intent.putExtra("makeName", mMakeList.get(pos).getTitle());
                startActivity(intent);
            }
        });

        mTravelServiceMenuAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Both checks must pass, with the entry's verification level passed to
                // checkVerification; otherwise the click does nothing.
                if(ViewInitUtil.isFastClick() && ViewInitUtil.checkVerification(UsedCarBSActivity.this, mMeunList.get(pos).getVerification())){
                    // Any id outside "1" to "4" falls through the switch without opening a screen.
                    switch (mMeunList.get(pos).getId()){
                        case "1":
                            //我要买车
                            startActivity(new Intent(UsedCarBSActivity.this, UsedBuyCarActivity.class));
                            break;
                        case "2":
                            //我要卖车
                            startActivity(new Intent(UsedCarBSActivity.this, UsedSaleCarActivity.class));
                            break;
                        case "3":
                            // The near-new-car entry reuses the buy-car screen, preselecting tab
                            // 3.
                            Intent intent = new Intent(UsedCarBSActivity.this, UsedBuyCarActivity.class);
                            intent.putExtra("tabType", 3);
                            startActivity(intent);
                            break;
                        case "4":
                            //免费评估
                            startActivity(new Intent(UsedCarBSActivity.this, UsedAssessCarActivity.class));
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup so the dark status-bar style is applied on top of it.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetBannerSuccess(Object resultInfo) {
        // Cleared first, so a failed parse leaves an empty banner rather than stale pages.
        mBannerBeanList.clear();
        try {
            JSONObject jsonObject = new JSONObject((String) resultInfo);
            // Expects the banners under the "bannerlist" array of the response object.
            mBannerBeanList.addAll(MyJsonUtils.getNewsBannerList(jsonObject.getJSONArray("bannerlist")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Pages are set even when the list is empty, since this runs after the catch.
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new NewsBannerHlderView();
            }
        }, mBannerBeanList);
        // Whether the banner loops is decided from the final entry count.
        ViewInitUtil.isCanLoop(mBanner, mBannerBeanList.size());
    }

    @Override
    public void onGetBannerError(Throwable t) {

    }

    @Override
    public void onGetStringSuccess(Object resultInfo) {
        // The list is cleared before parsing. If item i fails to parse, items 0 to i-1 stay and
        // are still shown by the notify in the catch.
        mTypeList.clear();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject((String) resultInfo);
            // A response without "data" leaves the grid empty but still notifies the adapter.
            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    UsedCarBean bean = new UsedCarBean();
                    // Only "dictValue" is kept; each bean carries just a title.
                    bean.setTitle(object.getString("dictValue"));
                    mTypeList.add(bean);
                }
            }
            mUsedCarActivitiesClassRvAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            mUsedCarActivitiesClassRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetStringError(Throwable t) {

    }

    @Override
    public void onGetUsedCarListSuccess(String resultInfo) {
        // Same clear-then-refill pattern as the activity types; if the third car fails to parse,
        // the first two stay listed.
        mRecommendList.clear();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(resultInfo);
            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    UsedCarBean bean = new UsedCarBean();
                    bean.setTitle(object.getString("modelName"));
                    // Price and mileage are read as doubles and turned into strings, so a price of
                    // 85000 becomes "85000.0".
                    bean.setPrice("" + object.getDouble("setPrice"));
                    bean.setDate(object.getString("regdate"));
                    bean.setImgUrl(object.getString("picUrl"));
                    bean.setDistance("" + object.getDouble("mileage"));
                    bean.setBlandId(object.getString("brandId"));
                    // Deposit and ids are read with getString, so a missing key throws and stops
                    // the loop.
                    bean.setDingJin(object.getString("deposit"));
                    bean.setCarId(object.getString("cId"));
                    mRecommendList.add(bean);
                }

                // The "recommended" heading is hidden for an empty result. This check runs only
                // when "data" is present, so a response without it leaves the heading unchanged.
                if (mRecommendList.size() == 0) {
                    mTvTuiJian.setVisibility(View.GONE);
                } else {
                    mTvTuiJian.setVisibility(View.VISIBLE);
                }
            }
            mUsedCarTodayRecommendRvAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            mUsedCarTodayRecommendRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetUsedCarListError(Throwable t) {
    }

    @Override
    public void onGetCarMakeListSuccess(String resultInfo) {
        mMakeList.clear();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(resultInfo);
            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    UsedCarBean bean = new UsedCarBean();
                    bean.setTitle(object.getString("brandName"));
                    bean.setBlandId(object.getString("brandId"));
                    bean.setImgUrl(object.getString("logo"));

                    // The first letter of the brand name's pinyin becomes its group. A pinyin
                    // starting with "b" gives "B", while a digit or other non-letter start gives
                    // "#".
                    String pinyin = PinyinUtils.getPingYin(object.getString("brandName"));
                    //取出标签首字母
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        bean.setLetters(sortString.toUpperCase());
                    } else {
                        bean.setLetters("#");
                    }
                    mMakeList.add(bean);
                }
                //根据a-z进行排序源数据
                Collections.sort(mMakeList, mPinyinComparator);

                // The brand heading follows the same empty-list rule as the recommended heading,
                // and is likewise checked only when "data" exists.
                if (mMakeList.size() == 0) {
                    mTvMake.setVisibility(View.GONE);
                } else {
                    mTvMake.setVisibility(View.VISIBLE);
                }
            }
            mSortAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the brands read so far are still sorted, so the positions shown and
            // the positions clicked stay in step.
            Collections.sort(mMakeList, mPinyinComparator);
            mSortAdapter.notifyDataSetChanged();
        }

        // Closes the dialog whether or not parsing succeeded; the other three callbacks never
        // close it.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetCarMakeListError(Throwable t) {
        // A failed brand request also closes the dialog, so it does not stay open after an error.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
