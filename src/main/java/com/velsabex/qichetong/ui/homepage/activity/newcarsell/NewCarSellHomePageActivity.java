/*
 * Builds a new-car sales home screen from stacked sections: a banner, a brand grid, price and type
 * pickers, special, hot and related car lists, stores and a paged news feed. Taps route to car
 * detail, car list, news detail and order screens. bindViews creates each RecyclerView with its
 * own list and adapter, setListener wires the taps, and processLogic sends the first request
 * through the presenter. The presenter answers through the view callbacks: a successful home page
 * load refills the car sections, stores the category strings it returns and then requests the
 * first news page. Pull-to-refresh repeats that whole chain from page one, while pull-up only asks
 * for the next news page, guided by the shared page and canLoadMore fields.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.BrandBannerBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.model.publicmodule.MenuBtnBean;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.NewCarSellHomePagePresenter;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarBrandChooseAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarPriceChooseAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarTypeChooseAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.FlashSaleCarAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.GroupBuyCarAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.HotCarAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.HotShopAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.LikeCarAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.NewCarSellMenuAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.SpecialCarAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.news.NewsQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.adapter.BannerAdapter;
import com.velsabex.qichetong.ui.publicmodule.adapter.BrandBannerAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.NewCarSellHomePageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the MVP view the presenter reports to and as the single click listener for the
 * search bar, the title bar's right button and the more links of the special, flash sale, group
 * buy, hot and related sections.
 */
public class NewCarSellHomePageActivity extends BaseMvpActivity<NewCarSellHomePagePresenter> implements NewCarSellHomePageView, View.OnClickListener {
    private View barFix;
    private SpringView springView;

    private LinearLayout mLlNewCarTop;
    private LinearLayout mLlSearchBg;
    private ImageView mIvSearch;
    private TextView mTvSearch;

    /**
     * newsBanner shows the entries of the scroll list, while brandBanner shows pages built from
     * the brand list.
     */
    private XBanner newsBanner, brandBanner;
    private RecyclerView menuRecyclerView;
    private NewCarSellMenuAdapter menuAdapter;
    private RelativeLayout specialLayout, flashSaleLayout, groupBuyLayout, hotCarLayout, likeLayout;
    private HavePicTextView specialCarTitle, flashSaleTitle, groupBuyTitle, hotCarTitle, likeTitle, specialCarMore, flashSaleMore, groupBuyMore, hotCarMore, likeMore;
    private RecyclerView specialCarRecyclerView, carBrandRecyclerView, carPriceRecyclerView, carTypeRecyclerView, hotCarRecyclerView, likeRecyclerView, flashSaleRecyclerView, groupBuyRecyclerView;
    private SpecialCarAdapter specialCarAdapter;
    private FlashSaleCarAdapter flashSaleCarAdapter;
    private GroupBuyCarAdapter groupBuyCarAdapter;
    private HotCarAdapter hotCarAdapter;
    private LikeCarAdapter likeCarAdapter;
    /**
     * Each list is created once in bindViews and passed to its adapter. After that it is only
     * cleared and refilled, never reassigned, so the item click handlers can index it by the
     * position they receive.
     */
    private List<MenuBtnBean> menuList;
    private List<NewCarGoodsBean> specialCarList, flashSaleList, groupBuyList, hotCarList, favouriteCarList;
    private List<NewBrandBean> brandBeanList;
    private List<SelectViewBean> priceBeanList,typeBeanList;
    private CarBrandChooseAdapter carBrandChooseAdapter;
    private CarPriceChooseAdapter carPriceChooseAdapter;
    private CarTypeChooseAdapter carTypeChooseAdapter;
    private List<BrandBannerBean> brandList;
    private List<BannerBean>  bannerList;
    private TextView shopTitle;
    private RecyclerView shopRecyclerView;
    private List<ShopBean> shopBeanList;
    private HotShopAdapter hotShopAdapter;
    private RecyclerView newsRecyclerView;
    private NewsQuickAdapter newsAdapter;
    private List<News> newsList;
    private HavePicTextView newsTitle;
    /**
     * One-based number of the next news page to request. It is reset to 1 on refresh and raised
     * after each page that leaves the feed below the server's total.
     */
    private int page = 1;
    /**
     * Turns false once the loaded news reaches the count from the server. Pull-up then only ends
     * the loading animation.
     */
    private boolean canLoadMore = true;
    /**
     * Category strings copied from the home page response: type goes into every news request, and
     * the other two go into the hot and special more links. All three stay null until the first
     * home page success.
     */
    private String type,hotCarMoreType,specialCarMoreType;

    /**
     * Gives the presenter this activity as its view. getData and getNewsData call this again
     * whenever the presenter or its view reference is null.
     */
    @Override
    protected NewCarSellHomePagePresenter createPresenter() {
        return new NewCarSellHomePagePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_new_car_sell_home_page);
    }

    @Override
    protected void bindViews() {
        initNewTitleBar();
        title = getIntent().getStringExtra("title");
        // Concatenating with an empty string turns a missing title extra into the text null
        // instead of passing null to setText.
        commonTitle.setText(""+title);
        barFix = get(R.id.bar_fix);
        springView = get(R.id.spring_view);
        // The SpringView header and footer drive pull-to-refresh and pull-up loading. The footer
        // is swapped for NoMoretFooter once the news runs out, and the default footer is restored
        // on refresh.
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));

        mLlNewCarTop = get(R.id.ll_new_car_top);
        mLlSearchBg = get(R.id.ll_new_car_search_bg);
        mIvSearch = get(R.id.iv_new_car_search);
        mTvSearch = get(R.id.tv_new_car_search);


        newsBanner = get(R.id.news_banner);
        bannerList=new ArrayList<>();
        // The click reads bannerList at tap time, so it always opens the web page for the entry
        // currently shown at that position.
        newsBanner.loadImage(new BannerAdapter(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                MyToolsUtil.goToCommonWebActivity(NewCarSellHomePageActivity.this, bannerList.get(pos));
            }
        }));

        brandBanner = get(R.id.brand_banner);
        brandList=new ArrayList<>();
        brandBanner.loadImage(new BrandBannerAdapter(this));

        menuRecyclerView = get(R.id.menu_recycler_view);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        menuList = new ArrayList<>();
        menuAdapter = new NewCarSellMenuAdapter(menuList);
        menuRecyclerView.setAdapter(menuAdapter);
        // Nested scrolling is turned off for each embedded list so that the outer SpringView
        // scrolls the whole page as one.
        menuRecyclerView.setNestedScrollingEnabled(false);

        specialLayout = get(R.id.special_layout);
        specialCarTitle = get(R.id.special_car_title);
        specialCarMore = get(R.id.special_car_more);
        specialCarRecyclerView = get(R.id.special_car_recycler_view);
        specialCarRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        specialCarList = new ArrayList<>();
        specialCarAdapter = new SpecialCarAdapter(specialCarList);
        specialCarRecyclerView.setAdapter(specialCarAdapter);
        specialCarRecyclerView.setNestedScrollingEnabled(false);

        flashSaleLayout = get(R.id.flash_sale_layout);
        flashSaleTitle = get(R.id.flash_sale_title);
        flashSaleMore = get(R.id.flash_sale_more);
        flashSaleRecyclerView = get(R.id.flash_sale_recycler_view);
        flashSaleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        flashSaleList = new ArrayList<>();
        flashSaleCarAdapter = new FlashSaleCarAdapter(flashSaleList);
        flashSaleRecyclerView.setAdapter(flashSaleCarAdapter);
        flashSaleRecyclerView.setNestedScrollingEnabled(false);

        groupBuyLayout = get(R.id.group_buy_layout);
        groupBuyTitle = get(R.id.group_buy_title);
        groupBuyMore = get(R.id.group_buy_more);
        groupBuyRecyclerView = get(R.id.group_buy_recycler_view);
        groupBuyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        groupBuyList = new ArrayList<>();
        groupBuyCarAdapter = new GroupBuyCarAdapter(groupBuyList);
        groupBuyRecyclerView.setAdapter(groupBuyCarAdapter);
        groupBuyRecyclerView.setNestedScrollingEnabled(false);

        hotCarLayout = get(R.id.hot_car_layout);
        hotCarTitle = get(R.id.hot_car_title);
        hotCarMore = get(R.id.hot_car_more);
        hotCarRecyclerView = get(R.id.hot_car_recycler_view);
        // Two spans with horizontal orientation give two rows that scroll sideways, with items
        // filling column by column.
        hotCarRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        hotCarList = new ArrayList<>();
        hotCarAdapter = new HotCarAdapter(hotCarList);
        hotCarRecyclerView.setAdapter(hotCarAdapter);
        hotCarRecyclerView.setNestedScrollingEnabled(false);


        likeLayout = get(R.id.like_layout);
        likeTitle = get(R.id.like_title);
        likeMore = get(R.id.like_more);
        likeRecyclerView = get(R.id.like_recycler_view);
        likeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        favouriteCarList = new ArrayList<>();
        likeCarAdapter = new LikeCarAdapter(favouriteCarList);
        likeRecyclerView.setAdapter(likeCarAdapter);
        likeRecyclerView.setNestedScrollingEnabled(false);


        brandBeanList=new ArrayList<>();
        carBrandRecyclerView = get(R.id.car_brand_recycler_view);
        // Six spans with vertical orientation wrap the brands into rows of six.
        carBrandRecyclerView.setLayoutManager(new GridLayoutManager(this,6,GridLayoutManager.VERTICAL,false));
        carBrandChooseAdapter=new CarBrandChooseAdapter(brandBeanList);
        carBrandRecyclerView.setAdapter(carBrandChooseAdapter);
        carBrandRecyclerView.setNestedScrollingEnabled(false);

        priceBeanList=new ArrayList<>();
        carPriceRecyclerView = get(R.id.car_price_recycler_view);
        carPriceRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        carPriceChooseAdapter = new CarPriceChooseAdapter(priceBeanList);
        carPriceRecyclerView.setAdapter(carPriceChooseAdapter);
        carPriceRecyclerView.setNestedScrollingEnabled(false);

        typeBeanList = new ArrayList<>();
        carTypeRecyclerView = get(R.id.car_type_recycler_view);
        carTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        carTypeChooseAdapter = new CarTypeChooseAdapter(typeBeanList);
        carTypeRecyclerView.setAdapter(carTypeChooseAdapter);
        carTypeRecyclerView.setNestedScrollingEnabled(false);


        shopTitle = get(R.id.shop_title);
        shopBeanList = new ArrayList<>();
        shopRecyclerView = get(R.id.shop_recycler_view);
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        hotShopAdapter = new HotShopAdapter(shopBeanList);
        shopRecyclerView.setAdapter(hotShopAdapter);
        shopRecyclerView.setNestedScrollingEnabled(false);


        newsTitle = get(R.id.news_title);
        newsRecyclerView = get(R.id.news_recycler_view);
        newsList = new ArrayList<>();
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        newsAdapter = new NewsQuickAdapter(newsList);
        newsRecyclerView.setAdapter(newsAdapter);
        newsRecyclerView.setNestedScrollingEnabled(false);

        // initView sizes and labels the views fetched above, so it has to run after all the get
        // calls.
        initView();


        ViewInitUtil.getFocus(commonTitle);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The dialog is created before the first request so the success and error callbacks have
        // one to close.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        getData();
    }

    @Override
    protected void setListener() {
        // Relies on every adapter and view set in bindViews. Each item handler uses its int
        // argument as an index into the list that was passed to that adapter.
        rightBtn.setOnClickListener(this);

        mLlSearchBg.setOnClickListener(this);

        carBrandChooseAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // Opens the car list filtered by the tapped brand, passing its brand name and its
                // getBrandErpkey value.
                Intent intent = new Intent(NewCarSellHomePageActivity.this,SelectCarListActivity.class);
                intent.putExtra("brandName",brandBeanList.get(viewType).getBrandName());
                intent.putExtra("brandErpKey",brandBeanList.get(viewType).getBrandErpkey());
                startActivity(intent);

            }
        });

        specialCarAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                goToNewCarInfoActivity(specialCarList.get(viewType));
            }
        });

        specialCarMore.setOnClickListener(this);

        flashSaleCarAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                goToNewCarInfoActivity(flashSaleList.get(viewType));
            }
        });
        flashSaleMore.setOnClickListener(this);
        groupBuyCarAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                goToNewCarInfoActivity(groupBuyList.get(viewType));
            }
        });
        groupBuyMore.setOnClickListener(this);
        hotCarAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                goToNewCarInfoActivity(hotCarList.get(viewType));
            }
        });
        hotCarMore.setOnClickListener(this);
        likeCarAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                goToNewCarInfoActivity(favouriteCarList.get(viewType));
            }
        });
        likeMore.setOnClickListener(this);

        hotShopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // Store items open the car detail of the NewCarGoodsBean each store carries.
                goToNewCarInfoActivity(shopBeanList.get(viewType).getNewCarGoodsBean());
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // Refresh starts over: page and canLoadMore are reset and the default footer
                // replaces any NoMoretFooter. getData then reloads every section, which in turn
                // requests news page 1 and so replaces the old feed.
                page = 1;
                canLoadMore = true;
                springView.setFooter(new MyDefaultFooter(NewCarSellHomePageActivity.this));
                getData();


            }

            @Override
            public void onLoadmore() {
                // With no more news, the animation still has to be ended here, because no request
                // is sent whose callback would end it.
                if (canLoadMore) {
                    getNewsData();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        newsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                goToNewsDetailActivity(newsList.get(viewType));
            }
        });
        // A tap on a row's pictures leads to the same news detail as a tap on the row itself.
        newsAdapter.setListener(new NewsQuickAdapter.OnChildClickListener() {
            @Override
            public void onChildPicsClick(News News) {
                goToNewsDetailActivity(News);
            }
        });

    }

    private void goToNewCarInfoActivity(NewCarGoodsBean bean){
        Intent intent = new Intent(NewCarSellHomePageActivity.this,CarSellGoodsInfoActivity.class);
        // Only the cId of the car is passed on to the detail screen.
        intent.putExtra("cId",bean.getcId());
        startActivity(intent);
    }

    /**
     * Sends one page request with pageSize 10 for the category held in type, together with the
     * stored user tags. For example, page 3 asks for the third block of ten. The answer arrives in
     * onGetNewsListSuccess or onGetNewsListError.
     */
    public void getNewsData() {
        try {
            // The presenter is rebuilt if it, or its view reference, has been cleared, so the
            // request is never sent on a null presenter.
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("tags", SharedPreferencesUtil.getUserTag(this));
            mvpPresenter.getNewsList(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void goToNewsDetailActivity(News News) {
        // Navigation goes ahead only when ViewInitUtil.isFastClick returns true.
        if (ViewInitUtil.isFastClick()) {
            Intent intent = new Intent(NewCarSellHomePageActivity.this, NewsDetailsActivity.class);
            intent.putExtra("logicid", News.getLogicid());
            startActivity(intent);
        }
    }

    /**
     * Requests the whole home page. onGetNewCarHomePageSuccess then chains on to the news request.
     */
    private void getData() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getNewCarHomePage(this);
    }
    private void initView() {

        // ViewSizeUtil sets the width, height, a four-value margin array and further layout
        // options on each view, as it is called.
        ViewSizeUtil.configViewInLinearLayout(mLlNewCarTop, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{12, 0, 12, 0},null);
        ViewSizeUtil.configViewInLinearLayout(mLlSearchBg, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20, 30, 20, 0},null);
        ViewSizeUtil.configViewInLinearLayout(mIvSearch,30,30,new int[]{20,15,44,15},null );
        ViewSizeUtil.configViewInLinearLayout(mTvSearch,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,14,20,14},null,24,R.color.color_ff999999);

        mTvSearch.setText("请输入您想搜索的车型");
        rightBtn.setText("我的订单");
        // The banner heights are computed as 752/2 = 376 and 482/2 = 241, in whatever units
        // ViewSizeUtil takes.
        ViewSizeUtil.configViewInLinearLayout(newsBanner,ViewGroup.LayoutParams.MATCH_PARENT,752/2);
        ViewSizeUtil.configViewInLinearLayout(brandBanner,ViewGroup.LayoutParams.MATCH_PARENT,482/2,new int[]{20,60,20,80},null);

        configTitleLayout(specialCarTitle,"特价车",specialCarMore);
        // Each section list is anchored BELOW its own title id, which places it under the heading
        // that configTitleLayout pins to the top of the RelativeLayout.
        ViewSizeUtil.configViewInRelativeLayout(specialCarRecyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{29,0,29,0},null,new int[]{RelativeLayout.BELOW},new int[]{R.id.special_car_title});

        configTitleLayout(flashSaleTitle,"限时抢购",flashSaleMore);
        ViewSizeUtil.configViewInRelativeLayout(flashSaleRecyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{29,0,0,0},null,new int[]{RelativeLayout.BELOW},new int[]{R.id.flash_sale_title});

        configTitleLayout(groupBuyTitle,"新车团购",groupBuyMore);
        ViewSizeUtil.configViewInRelativeLayout(groupBuyRecyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{29,0,29,0},null,new int[]{RelativeLayout.BELOW},new int[]{R.id.group_buy_title});

        configTitleLayout(hotCarTitle,"热销车型",hotCarMore);
        ViewSizeUtil.configViewInLinearLayout(hotCarLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,0,20,0},new int[]{0,0,0,20});
        ViewSizeUtil.configViewInRelativeLayout(hotCarRecyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{RelativeLayout.BELOW},new int[]{R.id.hot_car_title});

        configTitleLayout(likeTitle,"相关车型",likeMore);
        ViewSizeUtil.configViewInRelativeLayout(likeRecyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{29,0,29,0},null,new int[]{RelativeLayout.BELOW},new int[]{R.id.like_title});

        ViewSizeUtil.configViewInRelativeLayout(carBrandRecyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{29,0,29,0},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        ViewSizeUtil.configViewInRelativeLayout(carPriceRecyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        ViewSizeUtil.configViewInRelativeLayout(carTypeRecyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,30},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        // The store heading is styled here directly, not through configTitleLayout, because it is
        // a plain TextView with no more link.
        ViewSizeUtil.configViewInRelativeLayout(shopTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,30,0,0},null,28,R.color.color_ff333333,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        shopTitle.setText("门店展示");
        TextUtils.textBold(shopTitle);
        ViewSizeUtil.configViewInRelativeLayout(shopRecyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,70},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        // The news heading repeats the title styling of configTitleLayout but sits in a
        // LinearLayout, so it is configured separately.
        ViewSizeUtil.configViewInLinearLayout(newsTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{50,38,0,20},null);
        newsTitle.setMarginSize(6);
        newsTitle.setView(HavePicTextView.PicType.Left,11,28,32,R.color.color_000000);
        newsTitle.setImageResource(R.drawable.bg_gradient_ffee0979_to_ffff6a00_270_round);
        newsTitle.setText("新闻资讯");
        TextUtils.textBold(newsTitle.getTextView());

    }
    /**
     * Gives a section heading its shared look. The title is pinned top-left with a gradient marker
     * image to its left and bold text. The more link is pinned to the right with a right arrow
     * after its text. It is used for the special, flash sale, group buy, hot and related car
     * sections.
     */
    private void configTitleLayout(HavePicTextView lay, String title, HavePicTextView more){
        ViewSizeUtil.configViewInRelativeLayout(lay,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{32,36,0,30},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        lay.setMarginSize(6);
        lay.setView(HavePicTextView.PicType.Left,11,28,32,R.color.color_000000);
        lay.setImageResource(R.drawable.bg_gradient_ffee0979_to_ffff6a00_270_round);
        lay.setText(""+title);
        TextUtils.textBold(lay.getTextView());
        ViewSizeUtil.configViewInRelativeLayout(more,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,38,40,0},null,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});

        more.setMarginSize(6);
        more.setView(HavePicTextView.PicType.Right,32,32,28,R.color.color_ff484848);
        more.setText("更多");
        more.setImageResource(R.drawable.right_black_icon);

    }

    @Override
    public void onGetNewCarHomePageSuccess(Object obj) {
        // The result arrives as an Object and is cast to JSONObject without a check.
        JSONObject jsonObject = (JSONObject) obj;
        try {
            // Each section follows the same pattern. Its list is cleared first, so an absent key
            // empties the section. It is then refilled from the key when that key is present, and
            // its adapter is notified.
            bannerList.clear();
            if (jsonObject.has("scrollList")) {
                bannerList.addAll(MyJsonUtils.getBannerList(jsonObject.getJSONArray("scrollList")));
            }
            // Banner data is set even when the list is empty, so stale images from an earlier load
            // are replaced.
            newsBanner.setBannerData(R.layout.item_banner, bannerList);

            brandList.clear();
            brandBeanList.clear();
            if (jsonObject.has("brandList")){
                // brandBeanList feeds the brand choose grid directly and the brand banner wrapped
                // in a single BrandBannerBean. brandList therefore holds at most one entry: 30
                // brands still give one banner entry.
                brandBeanList.addAll(MyJsonUtils.getBrandList(jsonObject.getJSONArray("brandList")));
                brandList.add(new BrandBannerBean().setBrandList(brandBeanList));
            }
            brandBanner.setBannerData(R.layout.item_brand_banner,brandList);
            carBrandChooseAdapter.notifyDataSetChanged();

            specialCarList.clear();
            if (jsonObject.has("tNewCarSpecialList")){
                specialCarList.addAll(MyJsonUtils.getNewCarSpecialList(jsonObject.getJSONArray("tNewCarSpecialList")));
                // A layout is only switched to VISIBLE, and only when its list ends up non-empty.
                // An empty or missing list leaves that layout's visibility as it was.
                if (specialCarList.size()>0){
                    specialLayout.setVisibility(View.VISIBLE);
                }
            }
            specialCarAdapter.notifyDataSetChanged();

            hotCarList.clear();
            if (jsonObject.has("hotNewCarList")){
                hotCarList.addAll(MyJsonUtils.getNewCarGoodsList(jsonObject.getJSONArray("hotNewCarList")));
                if (hotCarList.size()>0){
                    hotCarLayout.setVisibility(View.VISIBLE);
                }
            }
            hotCarAdapter.notifyDataSetChanged();


            favouriteCarList.clear();
            if (jsonObject.has("userFavouriteCarList")){
                favouriteCarList.addAll(MyJsonUtils.getNewCarGoodsList(jsonObject.getJSONArray("userFavouriteCarList")));
                if (favouriteCarList.size()>0){
                    likeLayout.setVisibility(View.VISIBLE);
                }
            }
            likeCarAdapter.notifyDataSetChanged();

            // optString yields an empty string for an absent key, so these three fields are
            // non-null after the first success.
            type=jsonObject.optString("carNewsType");
            hotCarMoreType = jsonObject.optString("hotNewCarType");
            specialCarMoreType = jsonObject.optString("tNewCarSpecialType");

            // Only getData leads here, and its callers leave page at 1. This call therefore
            // fetches the first news page, and the page==1 branch in onGetNewsListSuccess clears
            // the old news.
            getNewsData();

        } catch (JSONException e) {
            e.printStackTrace();
            LoadDialogUtils.closeDialog(loadingDialog);
        }finally {
            // The finally block ends the refresh animation whether or not parsing succeeded. The
            // news callback ends it again later.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetNewCarHomePageError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Same cleanup as the news error path, because no news request follows a failed home page
        // load.
        springView.onFinishFreshAndLoad();

    }

    @Override
    public void onGetNewsListSuccess(Object obj) {
        // The loading dialog is closed here and in the two error callbacks, and in
        // onGetNewCarHomePageSuccess only when parsing fails. A successful home page load always
        // goes on to a news request, which finishes the sequence.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
        try {
            JSONObject jsonObject = (JSONObject) obj;
            // Page one replaces the feed, and later pages are appended to it.
            if (page==1){
                newsList.clear();
            }
            // getJSONArray throws when newsList is absent. The catch then only re-notifies the
            // adapter, leaving page, canLoadMore and the heading visibility unchanged.
            newsList.addAll(MyJsonUtils.getNewsList(jsonObject.getJSONArray("newsList")));
            newsAdapter.notifyDataSetChanged();

            // With newsListCount 25: page 1 gives 10 items, and 10 < 25, so page becomes 2. Page 2
            // gives 20, so page becomes 3. Page 3 gives 25, which is not less, so NoMoretFooter is
            // shown and canLoadMore turns false. Without newsListCount, page and canLoadMore stay
            // as they were.
            if (jsonObject.has("newsListCount")){
                if (newsList.size()<jsonObject.getInt("newsListCount")){
                    page++;
                }else {
                    springView.setFooter(new NoMoretFooter(this));
                    canLoadMore=false;
                }
            }

            // The news heading is hidden whenever the feed is empty.
            newsTitle.setVisibility(newsList.size()<=0? View.GONE:View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetNewsListError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Ends both the dialog and the animation, since a failed page leaves page and canLoadMore
        // unchanged.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onClick(View view) {
        // The flash sale, group buy and related more links open the plain car list. The hot and
        // special links pass their category type and use their heading text as the new screen's
        // title. The search bar opens the list with searchType set to true.
        switch (view.getId()){
            case R.id.flash_sale_more:
            case R.id.group_buy_more:
            case R.id.like_more:
                MyToolsUtil.goToActivity(this,SelectCarListActivity.class);
                break;
            case R.id.hot_car_more:
                Intent intent = new Intent(this,SelectCarListActivity.class);
                intent.putExtra("type",hotCarMoreType);
                intent.putExtra("title",""+hotCarTitle.getTextView().getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_new_car_search_bg:
                Intent intent1 = new Intent(this,SelectCarListActivity.class);
                intent1.putExtra("searchType",true);
                startActivity(intent1);
                break;
            case R.id.right_btn:
                // The order list opens only when ViewInitUtil.checkVerification returns true for
                // this activity with the argument 0x1. The break runs either way.
                if (ViewInitUtil.checkVerification(this, 0x1))
                MyToolsUtil.goToActivity(this, CarSellIntentionOrderListActivity.class);
                break;
                // The special link mirrors the hot link, using specialCarMoreType and the special
                // heading text.
                case R.id.special_car_more:
                    Intent intent2 = new Intent(this,SelectCarListActivity.class);
                    intent2.putExtra("type",specialCarMoreType);
                    intent2.putExtra("title",""+specialCarTitle.getTextView().getText().toString());
                    startActivity(intent2);
                    break;
        }
        // Reports the click to the Sensors Data auto-track helper after every case, including
        // views the switch does not match.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
