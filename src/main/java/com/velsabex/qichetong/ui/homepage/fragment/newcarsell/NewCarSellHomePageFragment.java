/*
 * Builds a new-car sales home page as an MVP fragment: a header with logo, order button and search
 * bar, two banners, several car sections, brand/price/type pickers, a shop list and a paged news
 * feed inside a pull-to-refresh SpringView. bindViews looks up every view, pairs each RecyclerView
 * with an adapter over an empty list owned by the fragment, and then styles the views through
 * initView. processLogic and pull-to-refresh call getData, and the presenter answers through
 * onGetNewCarHomePageSuccess. That callback refills the lists in place, stores the type strings
 * from the response and only then calls getNewsData, so each news request uses the news type from
 * the latest home page response. News paging is tracked by page and canLoadMore, which
 * onGetNewsListSuccess advances or stops and a refresh resets.
 */
package com.velsabex.qichetong.ui.homepage.fragment.newcarsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.newcarsell.BrandBannerBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.model.publicmodule.MenuBtnBean;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.NewCarSellHomePagePresenter;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.CarSellGoodsInfoActivity;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.CarSellIntentionOrderListActivity;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.SelectCarListActivity;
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
 * Acts as the presenter's view callback target and as the single click listener for the order
 * button, the search bar and the "more" buttons, with onClick choosing the action by view id.
 */
public class NewCarSellHomePageFragment extends BaseMvpFragment<NewCarSellHomePagePresenter> implements NewCarSellHomePageView, View.OnClickListener{
    private SpringView springView;

    private LinearLayout mLlLogoTop;
    private HavePicTextView mHptvLogo,mHptvMyOrder;
    private ImageView ivTopBigPic;

    private LinearLayout mllNewCarTop,mLlSearchBg;
    private ImageView mIvSearch;
    private TextView mTvSearch;

    private XBanner newsBanner;
    private List<BannerBean> bannerList;

    private XBanner brandBanner;
    private List<BrandBannerBean> brandList;

    /**
     * Read from the "topGone" argument in bindViews. When true, initView hides the logo bar at the
     * top.
     */
    private boolean mTopGone;

    private RecyclerView menuRecyclerView;
    private List<MenuBtnBean> menuList;
    private NewCarSellMenuAdapter menuAdapter;

    private RelativeLayout specialLayout;
    private HavePicTextView specialCarTitle;
    private HavePicTextView specialCarMore;
    private RecyclerView specialCarRecyclerView;
    private SpecialCarAdapter specialCarAdapter;
    /**
     * Each section's list is created once in bindViews and never replaced. Responses clear and
     * refill it in place and then notify its adapter, and the click handlers read items from it by
     * position.
     */
    private List<NewCarGoodsBean> specialCarList;
    
    private RelativeLayout flashSaleLayout;
    private HavePicTextView flashSaleTitle;
    private HavePicTextView flashSaleMore;
    private RecyclerView flashSaleRecyclerView;
    private FlashSaleCarAdapter flashSaleCarAdapter;
    private List<NewCarGoodsBean> flashSaleList;


    private RelativeLayout groupBuyLayout;
    private HavePicTextView groupBuyTitle;
    private HavePicTextView groupBuyMore;
    private RecyclerView groupBuyRecyclerView;
    private GroupBuyCarAdapter groupBuyCarAdapter;
    private List<NewCarGoodsBean> groupBuyList;

    private LinearLayout hotCarLayout;
    private HavePicTextView hotCarTitle;
    private HavePicTextView hotCarMore;
    private RecyclerView hotCarRecyclerView;
    private HotCarAdapter hotCarAdapter;
    private List<NewCarGoodsBean> hotCarList;
    
    private RelativeLayout likeLayout;
    private HavePicTextView likeTitle;
    private HavePicTextView likeMore;
    private RecyclerView likeRecyclerView;
    private LikeCarAdapter likeCarAdapter;
    private List<NewCarGoodsBean> favouriteCarList;

    /**
     * Holds the brands from the last home page response. It feeds both the brand grid adapter and
     * the single page of the brand banner.
     */
    private List<NewBrandBean> brandBeanList;
    private RecyclerView carBrandRecyclerView;
    private CarBrandChooseAdapter carBrandChooseAdapter;

    private List<SelectViewBean> priceBeanList;
    private RecyclerView carPriceRecyclerView;
    private CarPriceChooseAdapter carPriceChooseAdapter;
    private List<SelectViewBean> typeBeanList;
    private RecyclerView carTypeRecyclerView;
    private CarTypeChooseAdapter carTypeChooseAdapter;

    private TextView shopTitle;
    private List<ShopBean> shopBeanList;
    private RecyclerView shopRecyclerView;
    private HotShopAdapter hotShopAdapter;

    private HavePicTextView newsTitle;
    private List<News> newsList;
    private RecyclerView newsRecyclerView;
    private NewsQuickAdapter newsAdapter;

    /**
     * These values are filled from the home page response with optString. hotCarMoreType and
     * specialCarMoreType are sent as the "type" extra by the matching "more" buttons, and type is
     * the news category sent with every news request.
     */
    private String hotCarMoreType,specialCarMoreType,type;

    /**
     * page is the next news page to request and starts at 1. canLoadMore turns false once all news
     * has been loaded, and only a refresh sets it back to true.
     */
    private int page;
    private boolean canLoadMore;

    /**
     * Keeps a public no-argument constructor, which the framework needs to recreate the fragment.
     * Options are passed through newInstance's arguments instead of constructor parameters, and
     * paging starts at page 1.
     */
    public NewCarSellHomePageFragment(){
        page = 1;
        canLoadMore = true;
    }

    @Override
    protected NewCarSellHomePagePresenter createPresenter() {
        return new NewCarSellHomePagePresenter(this);
    }

    /**
     * Stores topGone in the arguments Bundle so the value survives when the fragment is recreated.
     * bindViews reads it back and defaults to false when there are no arguments.
     */
    public static NewCarSellHomePageFragment newInstance(boolean topGone){
        NewCarSellHomePageFragment fragment = new NewCarSellHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("topGone",topGone);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run before initView and setListener use the fields it assigns. Every list and adapter
     * is built here with empty data, and the first content only arrives later through the
     * presenter callbacks.
     */
    @Override
    protected void bindViews(View view) {
        Bundle bundle = getArguments();
        if(bundle != null){
            mTopGone = bundle.getBoolean("topGone",false);
        }
        mLlLogoTop = get(R.id.ll_new_car_logo_top);
        mHptvLogo = get(R.id.hptv_new_car_logo);
        mHptvMyOrder = get(R.id.hptv_new_car_my_order);
        ivTopBigPic = get(R.id.top_bg_pic);
        springView = get(R.id.spring_view);
        springView.setHeader(new MyDefaultHeader(mContext));
        springView.setFooter(new MyDefaultFooter(mContext));
        mllNewCarTop = get(R.id.ll_new_car_top);
        mLlSearchBg = get(R.id.ll_new_car_search_bg);
        mIvSearch = get(R.id.iv_new_car_search);
        mTvSearch = get(R.id.tv_new_car_search);
        newsBanner = get(R.id.news_banner);
        bannerList = new ArrayList<>();
        // The banner click reads bannerList by position. It therefore matches the banner pages
        // only because setBannerData is always given this same list.
        newsBanner.loadImage(new BannerAdapter(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                MyToolsUtil.goToCommonWebActivity(mContext, bannerList.get(position));
            }
        }));
        brandBanner = get(R.id.brand_banner);
        brandList = new ArrayList<>();
        brandBanner.loadImage(new BrandBannerAdapter(mContext));
        menuRecyclerView = get(R.id.menu_recycler_view);
        // Every inner RecyclerView has nested scrolling turned off, so it does not take scroll
        // gestures for itself and the enclosing scroll parent scrolls the page as one.
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        menuList = new ArrayList<>();
        menuAdapter = new NewCarSellMenuAdapter(menuList);
        menuRecyclerView.setAdapter(menuAdapter);
        menuRecyclerView.setNestedScrollingEnabled(false);

        specialLayout = get(R.id.special_layout);
        specialCarTitle = get(R.id.special_car_title);
        specialCarMore = get(R.id.special_car_more);
        specialCarRecyclerView = get(R.id.special_car_recycler_view);
        specialCarRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        specialCarList = new ArrayList<>();
        specialCarAdapter = new SpecialCarAdapter(specialCarList);
        specialCarRecyclerView.setAdapter(specialCarAdapter);
        specialCarRecyclerView.setNestedScrollingEnabled(false);

        flashSaleLayout = get(R.id.flash_sale_layout);
        flashSaleTitle = get(R.id.flash_sale_title);
        flashSaleMore = get(R.id.flash_sale_more);
        flashSaleRecyclerView = get(R.id.flash_sale_recycler_view);
        flashSaleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        flashSaleList = new ArrayList<>();
        flashSaleCarAdapter = new FlashSaleCarAdapter(flashSaleList);
        flashSaleRecyclerView.setAdapter(flashSaleCarAdapter);
        flashSaleRecyclerView.setNestedScrollingEnabled(false);

        groupBuyLayout = get(R.id.group_buy_layout);
        groupBuyTitle = get(R.id.group_buy_title);
        groupBuyMore = get(R.id.group_buy_more);
        groupBuyRecyclerView = get(R.id.group_buy_recycler_view);
        groupBuyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        groupBuyList = new ArrayList<>();
        groupBuyCarAdapter = new GroupBuyCarAdapter(groupBuyList);
        groupBuyRecyclerView.setAdapter(groupBuyCarAdapter);
        groupBuyRecyclerView.setNestedScrollingEnabled(false);

        hotCarLayout = get(R.id.hot_car_layout);
        hotCarTitle = get(R.id.hot_car_title);
        hotCarMore = get(R.id.hot_car_more);
        hotCarRecyclerView = get(R.id.hot_car_recycler_view);
        // A horizontal grid with 2 spans lays the hot cars out in two rows and fills them column
        // by column. For example, 5 cars take 3 columns: the first two columns hold two cars each
        // and the last holds one.
        hotCarRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL,false));
        hotCarList = new ArrayList<>();
        hotCarAdapter = new HotCarAdapter(hotCarList);
        hotCarRecyclerView.setAdapter(hotCarAdapter);
        hotCarRecyclerView.setNestedScrollingEnabled(false);

        likeLayout = get(R.id.like_layout);
        likeTitle = get(R.id.like_title);
        likeMore = get(R.id.like_more);
        likeRecyclerView = get(R.id.like_recycler_view);
        likeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        favouriteCarList = new ArrayList<>();
        likeCarAdapter = new LikeCarAdapter(favouriteCarList);
        likeRecyclerView.setAdapter(likeCarAdapter);
        likeRecyclerView.setNestedScrollingEnabled(false);

        brandBeanList = new ArrayList<>();
        carBrandRecyclerView = get(R.id.car_brand_recycler_view);
        // A vertical grid with 6 columns. For example, 14 brands take 3 rows holding 6, 6 and 2
        // brands.
        carBrandRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        carBrandChooseAdapter = new CarBrandChooseAdapter(brandBeanList);
        carBrandRecyclerView.setAdapter(carBrandChooseAdapter);
        carBrandRecyclerView.setNestedScrollingEnabled(false);
        
        priceBeanList = new ArrayList<>();
        carPriceRecyclerView = get(R.id.car_price_recycler_view);
        carPriceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        carPriceChooseAdapter = new CarPriceChooseAdapter(priceBeanList);
        carPriceRecyclerView.setAdapter(carPriceChooseAdapter);
        carPriceRecyclerView.setNestedScrollingEnabled(false);
        
        typeBeanList = new ArrayList<>();
        carTypeRecyclerView = get(R.id.car_type_recycler_view);
        carTypeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        carTypeChooseAdapter = new CarTypeChooseAdapter(typeBeanList);
        carTypeRecyclerView.setAdapter(carTypeChooseAdapter);
        carTypeRecyclerView.setNestedScrollingEnabled(false);

        shopTitle = get(R.id.shop_title);
        shopBeanList = new ArrayList<>();
        shopRecyclerView = get(R.id.shop_recycler_view);
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        hotShopAdapter = new HotShopAdapter(shopBeanList);
        shopRecyclerView.setAdapter(hotShopAdapter);
        shopRecyclerView.setNestedScrollingEnabled(false);
        newsTitle = get(R.id.news_title);
        newsRecyclerView = get(R.id.news_recycler_view);
        newsList = new ArrayList<>();
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        newsAdapter = new NewsQuickAdapter(newsList);
        newsRecyclerView.setAdapter(newsAdapter);
        newsRecyclerView.setNestedScrollingEnabled(false);

        // initView is called after every lookup above, because it styles those views and reads
        // mTopGone, which is set at the top of this method.
        initView();
        ViewInitUtil.getFocus(mHptvLogo);
    }
    @Override
    protected void processLogic() {
        getData();
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.fragment_new_car_sell_home_page,null);
    }

    @Override
    protected void setListener() {
        mHptvMyOrder.setOnClickListener(this);
        mLlSearchBg.setOnClickListener(this);
        // A brand click opens the car list filtered by that brand and passes both its display name
        // and its ERP key from the same list item.
        carBrandChooseAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, SelectCarListActivity.class);
                intent.putExtra("brandName",brandBeanList.get(position).getBrandName());
                intent.putExtra("brandErpKey",brandBeanList.get(position).getBrandErpkey());
                startActivity(intent);
            }
        });
        specialCarAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goToNewCarInfoActivity(specialCarList.get(position));
            }
        });
        specialCarMore.setOnClickListener(this);
        flashSaleCarAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goToNewCarInfoActivity(flashSaleList.get(position));
            }
        });
        flashSaleMore.setOnClickListener(this);
        groupBuyCarAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goToNewCarInfoActivity(groupBuyList.get(position));
            }
        });
        groupBuyMore.setOnClickListener(this);
        hotCarAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goToNewCarInfoActivity(hotCarList.get(position));
            }
        });
        hotCarMore.setOnClickListener(this);
        likeCarAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goToNewCarInfoActivity(favouriteCarList.get(position));
            }
        });
        likeMore.setOnClickListener(this);
        hotShopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A shop row opens the goods detail page for the car goods bean that the shop item
                // carries, not a page for the shop itself.
                goToNewCarInfoActivity(shopBeanList.get(position).getNewCarGoodsBean());
            }
        });
        // On refresh, paging is reset and the normal footer is put back in place of any "no more"
        // footer before the whole page reloads. The reloaded home response then asks for news page
        // 1 again.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                canLoadMore = true;
                springView.setFooter(new MyDefaultFooter(mContext));
                getData();
            }

            @Override
            public void onLoadmore() {
                // When there is no more news, the load is finished at once. This stops the
                // footer's loading state without sending a request.
                if(canLoadMore){
                    getNewsData();
                }else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        newsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goToNewsDetailActivity(newsList.get(position));
            }
        });
        newsAdapter.setListener(new NewsQuickAdapter.OnChildClickListener() {
            @Override
            public void onChildPicsClick(News news) {
                goToNewsDetailActivity(news);
            }
        });
    }

    /**
     * Only the goods id travels to the detail activity, as the "cId" extra, so the detail screen
     * reloads everything else itself.
     */
    private void goToNewCarInfoActivity(NewCarGoodsBean newCarGoodsBean){
        Intent intent = new Intent(mContext, CarSellGoodsInfoActivity.class);
        intent.putExtra("cId", newCarGoodsBean.getcId());
        startActivity(intent);
    }
    /**
     * Asks for one news page of 10 items. It sends the news type saved from the last home
     * response, the current page and the stored user tags. The presenter is recreated when it is
     * missing or its view has been detached, so the request still has a target after the fragment
     * is reattached.
     */
    public void getNewsData(){
        try {
            if(mvpPresenter == null || mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            // If building this JSON throws, the error is only printed and no request goes out.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",type);
            jsonObject.put("page",page);
            jsonObject.put("pageSize",10);
            jsonObject.put("tags", SharedPreferencesUtil.getUserTag(mContext));
            mvpPresenter.getNewsList(mContext,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the news detail page with the item's logicid. It does so only when
     * ViewInitUtil.isFastClick() returns true, and is shared by row clicks and picture clicks.
     */
    private void goToNewsDetailActivity(News news){
        if(ViewInitUtil.isFastClick()) {
            Intent intent = new Intent(mContext, NewsDetailsActivity.class);
            intent.putExtra("logicid", news.getLogicid());
            startActivity(intent);
        }
    }

    /**
     * Uses the same presenter guard as getNewsData and asks for the whole home page. Its success
     * callback then chains the news request.
     */
    private void getData() {
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getNewCarHomePage(mContext);
    }

    /**
     * Sets sizes, margins, text and icons in code through ViewSizeUtil and HavePicTextView. This
     * code therefore decides the final layout, not just the XML.
     */
    private void initView(){
        // The logo bar's visibility depends only on the topGone argument.
        mLlLogoTop.setVisibility(mTopGone ? View.GONE : View.VISIBLE);
        ViewSizeUtil.configViewInLinearLayout(mHptvLogo,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,new int[]{36,24,30,24},null);
        mHptvLogo.setMarginSize(12);
        mHptvLogo.setView(HavePicTextView.PicType.Left,40,40,28,R.color.color_FFFFFF);
        mHptvLogo.setText(getResources().getString(R.string.app_name));
        mHptvLogo.setImageResource(R.drawable.icon_home_logo);
        TextUtils.textBold(mHptvLogo.getTextView());
        mHptvLogo.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        ViewSizeUtil.configViewInLinearLayout(mHptvMyOrder,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,28,0},null);
        mHptvMyOrder.setView(HavePicTextView.PicType.Left,32,32,28,R.color.color_FFFFFF);
        ViewSizeUtil.configViewInRelativeLayout(ivTopBigPic,ViewGroup.LayoutParams.MATCH_PARENT,600,new int[0]);
        ViewSizeUtil.configViewInLinearLayout(mllNewCarTop,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{22,0,22,0},null);
        ViewSizeUtil.configViewInLinearLayout(mLlSearchBg,ViewGroup.LayoutParams.MATCH_PARENT,72,new int[]{38,34,38,0},null);
        ViewSizeUtil.configViewInLinearLayout(mIvSearch,30, 30,new int[]{40,0,18,0},null);
        ViewSizeUtil.configViewInLinearLayout(mTvSearch,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,20,0},null,24,R.color.color_ff999999);
        mTvSearch.setText("请输入您想搜索的车型");
        mHptvMyOrder.setText("我的订单");
        ViewSizeUtil.configViewInLinearLayout(newsBanner,ViewGroup.LayoutParams.MATCH_PARENT,376);
        ViewSizeUtil.configViewInLinearLayout(brandBanner,ViewGroup.LayoutParams.MATCH_PARENT,241,new int[]{28,30,28,52},null);
        // Each car section uses configTitleLayout for its title and "more" button. The text set
        // here is also what onClick later reads back and sends as the list screen's "title".
        configTitleLayout(specialCarTitle,"特价车",specialCarMore);
        // The rule and anchor arrays place the list below its section title in the RelativeLayout,
        // so the title view must carry the id given here.
        ViewSizeUtil.configViewInRelativeLayout(specialCarRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{29,0,29,0},null,new int[]{RelativeLayout.BELOW},new int[]{R.id.special_car_title});
        configTitleLayout(flashSaleTitle,"限时抢购",flashSaleMore);
        ViewSizeUtil.configViewInRelativeLayout(flashSaleRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{29,0,0,0},null,new int[]{RelativeLayout.BELOW},new int[]{R.id.flash_sale_title});
        configTitleLayout(groupBuyTitle,"新车团购",groupBuyMore);
        ViewSizeUtil.configViewInRelativeLayout(groupBuyRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{29,0,29,0},null,new int[]{RelativeLayout.BELOW},new int[]{R.id.group_buy_title});
        configTitleLayout(hotCarTitle,"热销车型",hotCarMore);
        // The hot car section sits in a LinearLayout rather than a RelativeLayout, so its list is
        // placed with the LinearLayout helper and not anchored below the title.
        ViewSizeUtil.configViewInLinearLayout(hotCarLayout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},null);
        ViewSizeUtil.configViewInLinearLayout(hotCarRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},new int[]{0,0,30,30});
        configTitleLayout(likeTitle,"相关车型",likeMore);
        ViewSizeUtil.configViewInRelativeLayout(likeRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{29,0,29,0},null,new int[]{RelativeLayout.BELOW},new int[]{R.id.like_title});
        ViewSizeUtil.configViewInRelativeLayout(carBrandRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{29,0,29,0},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(carPriceRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(carTypeRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,30},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(shopTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,30,0,0},null,28,R.color.color_ff333333,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        shopTitle.setText("门店展示");
        TextUtils.textBold(shopTitle);
        ViewSizeUtil.configViewInRelativeLayout(shopRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,70},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(newsTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,28,0,30},null);
        newsTitle.setMarginSize(16);
        newsTitle.setView(HavePicTextView.PicType.Left,50,50,36,R.color.color_FF4C2A);
        newsTitle.setImageResource(R.mipmap.icon_new_car_news);
        newsTitle.setText("新车资讯");
        TextUtils.textBold(newsTitle.getTextView());
        ViewSizeUtil.configViewInRelativeLayout(newsRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,70},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
    }

    /**
     * Styles a section header with the title pinned top-left with no icon, and the "more" button
     * pinned to the parent's right with an icon on its right side. Both views must share one
     * RelativeLayout parent for these alignment rules to apply.
     */
    private void configTitleLayout(HavePicTextView smallTitle,String title,HavePicTextView more){
        ViewSizeUtil.configViewInRelativeLayout(smallTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{32,36,0,30},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        smallTitle.setMarginSize(0);
        smallTitle.setView(HavePicTextView.PicType.Left,0,0,26,R.color.color_000000);
        smallTitle.setText(""+title);
        TextUtils.textBold(smallTitle.getTextView());
        ViewSizeUtil.configViewInRelativeLayout(more,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,38,40,0},null,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        more.setMarginSize(10);
        more.setView(HavePicTextView.PicType.Right,10,16,24,R.color.color_FF4C2A);
        more.setText("更多");
        more.setImageResource(R.mipmap.icon_right_orange);
    }

    /**
     * Casts the presenter result to JSONObject before the try, so any other type fails here,
     * outside the catch.
     */
    @Override
    public void onGetNewCarHomePageSuccess(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        try{
            // Each section is cleared before it is refilled, so a refresh replaces the old data
            // instead of adding to it. When a key is missing from the response, that section is
            // left empty.
            bannerList.clear();
            if(jsonObject.has("scrollList")){
                bannerList.addAll(MyJsonUtils.getBannerList(jsonObject.getJSONArray("scrollList")));
            }
            // The banner is given the same bannerList that its click handler reads, keeping the
            // pages and click positions matched.
            newsBanner.setBannerData(R.layout.item_banner,bannerList);
            brandList.clear();
            brandBeanList.clear();
            if(jsonObject.has("brandList")){
                // All brands are wrapped into one BrandBannerBean. The brand banner therefore has
                // exactly one page when "brandList" is present and none when it is absent, and the
                // same brandBeanList also drives the brand grid.
                brandBeanList.addAll(MyJsonUtils.getBrandList(jsonObject.getJSONArray("brandList")));
                brandList.add(new BrandBannerBean().setBrandList(brandBeanList));
            }
            brandBanner.setBannerData(R.layout.item_brand_banner,brandList);
            carBrandChooseAdapter.notifyDataSetChanged();
            specialCarList.clear();
            if(jsonObject.has("tNewCarSpecialList")){
                specialCarList.addAll(MyJsonUtils.getNewCarSpecialList(jsonObject.getJSONArray("tNewCarSpecialList")));
                // Sections are only ever made visible here, when their list holds at least one
                // item. Their starting visibility comes from the layout.
                if(specialCarList.size() > 0){
                    specialLayout.setVisibility(View.VISIBLE);
                }
            }
            specialCarAdapter.notifyDataSetChanged();
            hotCarList.clear();
            if(jsonObject.has("hotNewCarList")){
                hotCarList.addAll(MyJsonUtils.getNewCarGoodsList(jsonObject.getJSONArray("hotNewCarList")));
                if(hotCarList.size() > 0){
                    hotCarLayout.setVisibility(View.VISIBLE);
                }
            }
            hotCarAdapter.notifyDataSetChanged();
            favouriteCarList.clear();
            if(jsonObject.has("userFavouriteCarList")){
                favouriteCarList.addAll(MyJsonUtils.getNewCarGoodsList(jsonObject.getJSONArray("userFavouriteCarList")));
                if(favouriteCarList.size() > 0){
                    likeLayout.setVisibility(View.VISIBLE);
                }
            }
            likeCarAdapter.notifyDataSetChanged();
            // optString does not throw when a key is missing, so a missing type key still lets the
            // news request go out.
            type = jsonObject.optString("carNewsType");
            hotCarMoreType = jsonObject.optString("hotNewCarType");
            specialCarMoreType = jsonObject.optString("tNewCarSpecialType");
            // The news request is sent only after type has been updated, and only when no
            // JSONException was thrown earlier in this block.
            getNewsData();
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            // The refresh or load animation is finished whether parsing succeeds or fails.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetNewCarHomePageError(Throwable e) {
        // On failure the loading dialog is closed and the pull state ended, and the lists keep
        // whatever they held before.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetNewsListSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
        try {
            JSONObject jsonObject = (JSONObject) object;
            // Page 1 means a fresh load, so old news is dropped first. Later pages are appended to
            // the existing list.
            if(page == 1){
                newsList.clear();
            }
            newsList.addAll(MyJsonUtils.getNewsList(jsonObject.getJSONArray("newsList")));
            newsAdapter.notifyDataSetChanged();
        // The page number advances or paging stops only when the response includes
        // "newsListCount". For example, with a count of 25 and 10 items per page, pages 1 and 2
        // leave 10 and 20 items, both below 25, so page becomes 2 and then 3. After page 3 there
        // are 25 items, which is not below 25, so the "no more" footer is shown and canLoadMore
        // becomes false.
        if(jsonObject.has("newsListCount")){
            if(newsList.size() < jsonObject.getInt("newsListCount")){
                page++;
            }else{
                springView.setFooter(new NoMoretFooter(mContext));
                canLoadMore = false;
            }
        }
        // The news header is shown only while at least one news item is loaded.
        newsTitle.setVisibility(newsList.size() > 0 ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            // The adapter is still notified here, because the list may already have been cleared
            // before parsing failed.
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetNewsListError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.hptv_new_car_my_order:
                // Opens the order list only when ViewInitUtil.checkVerification(mContext, 1)
                // allows it.
                if(ViewInitUtil.checkVerification(mContext,1)) {
                    MyToolsUtil.goToActivity(mContext, CarSellIntentionOrderListActivity.class);
                }
                break;
            // The search bar opens the car list screen with searchType set to true.
            case R.id.ll_new_car_search_bg:
                Intent intent = new Intent(mContext, SelectCarListActivity.class);
                intent.putExtra("searchType",true);
                startActivity(intent);
                break;
            // The special-car and hot-car "more" buttons send the type string saved from the last
            // home response, together with their section's title text. Before the first response
            // arrives, the type is still null.
            case R.id.special_car_more:
                intent = new Intent(mContext, SelectCarListActivity.class);
                intent.putExtra("type",specialCarMoreType);
                intent.putExtra("title",""+specialCarTitle.getTextView().getText().toString());
                startActivity(intent);
                break;
            case R.id.hot_car_more:
                intent = new Intent(mContext, SelectCarListActivity.class);
                intent.putExtra("type",hotCarMoreType);
                intent.putExtra("title",""+hotCarTitle.getTextView().getText().toString());
                startActivity(intent);
                break;
            // These three "more" buttons open the car list screen without any extras.
            case R.id.flash_sale_more:
            case R.id.like_more:
            case R.id.group_buy_more:
                MyToolsUtil.goToActivity(mContext, SelectCarListActivity.class);
                break;
        }
        // The click is passed to the Sensors Data auto-track helper after the switch, so every
        // click is recorded, including clicks whose id matches no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
