/*
 * Shows one brand's new-car goods as a paged list, with a banner of shops above it, in a scrolling
 * page that takes its title and brand key from intent extras. bindViews reads the extras and finds
 * the views, and initView sets up the banner, the adapter and the pull-to-refresh headers.
 * processLogic makes the loading dialog and requests the first page. The presenter answers through
 * onGetNewCarSeriesLisSuccess or onGetNewCarSeriesLisError. The refresh and load-more listeners
 * and the success callback all share page, canLoadMore and list, and the adapter displays list
 * directly.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.stx.xhb.xbanner.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.homepage.keepcar.NewCarSellBrandListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarGoodsBaseQuickAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.ShopBannerAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.BaseScrollView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.NewCarSellBrandListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCarSellBrandListActivity extends BaseMvpActivity<NewCarSellBrandListPresenter> implements NewCarSellBrandListView, View.OnClickListener {
    /**
     * brandErpKey is sent under the JSON key "brandErpkey", with a lower-case k, in every request.
     */
    private String title, brandErpKey;
    private TextView commonTitle;
    private LinearLayout backBtn;
    private ImageView commonBackPic;
    private HavePicTextView emptyView;
    private RecyclerView recyclerView;
    private SpringView springView;
    /**
     * This same instance is handed to the adapter and used for item-click lookups, so it is only
     * cleared and appended in place, never reassigned.
     */
    private List<NewCarGoodsBean> list;
    private List<ShopBean> shopBeanList;
    private CarGoodsBaseQuickAdapter adapter;
    /**
     * Holds the next page to request; it rises only after a successful response that still has
     * more items, and refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Cleared when ViewInitUtil.listHasMore returns false, checked before each load-more, and set
     * again on refresh.
     */
    private boolean canLoadMore = true;
    private Dialog loadingDialog;
    private RelativeLayout baseHeaderLayout;
    private BaseScrollView scrollView;
    private XBanner shopBanner;

    @Override
    protected NewCarSellBrandListPresenter createPresenter() {
        return new NewCarSellBrandListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_new_car_sell_brand_list);
    }

    @Override
    protected void bindViews() {
        list=new ArrayList<>();
        shopBeanList=new ArrayList<>();
        title=getIntent().getStringExtra("title");
        brandErpKey=getIntent().getStringExtra("brandErpKey");
        baseHeaderLayout = get(R.id.base_header_rel);
        scrollView = get(R.id.scroll_view);
        commonTitle = get(R.id.common_title);
        shopBanner=get(R.id.shop_banner);
        commonTitle.setText(title);
        backBtn = get(R.id.common_back);
        commonBackPic = get(R.id.common_back_pic);
        emptyView = get(R.id.empty_view);
        recyclerView = get(R.id.recycler_view);
        springView = get(R.id.spring_view);
        initView();
    }

    private void initView() {
        // The cast requires the header's parent to be a RelativeLayout; the margin is changed on
        // the existing params object, so it applies when the header is next laid out.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseHeaderLayout.getLayoutParams();
        layoutParams.setMargins(0, PhoneInfoUtil.getIdentifierHeight(), 0, 0);
        ViewInitUtil.initEmptyView(emptyView, getString(R.string.no_car_text));
        ViewSizeUtil.configViewInLinearLayout(shopBanner,ViewGroup.LayoutParams.MATCH_PARENT,335);
        shopBanner.loadImage(new ShopBannerAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CarGoodsBaseQuickAdapter(R.layout.car_goods_item, list);
        recyclerView.setAdapter(adapter);
        springView.setHeader(new MyDefaultHeader(this, R.color.text_color_ffffff));
        springView.setFooter(new MyDefaultFooter(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both callbacks close this dialog, whichever way the first request ends.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        getCarGoodsList();
    }

    @Override
    protected void setListener() {
        backBtn.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging and installs a new footer, so a list that had reached
                // its end can load more again.
                page = 1;
                canLoadMore = true;
                springView.setFooter(new MyDefaultFooter(NewCarSellBrandListActivity.this));
                getCarGoodsList();
            }

            @Override
            public void onLoadmore() {
                if (canLoadMore) {
                    getCarGoodsList();
                } else {
                    // Even with nothing to load, the spring view must be told the load finished,
                    // or its footer stays in the loading state.
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent=new Intent(NewCarSellBrandListActivity.this, CarSellGoodsInfoActivity.class);
                // Adapter position i indexes list directly, because the adapter renders exactly
                // that list.
                intent.putExtra("cId",list.get(i).getcId());
                startActivity(intent);
            }
        });
        // Transparent header over the banner at the top, solid header once scrolled
        scrollView.setScrollViewListener(new BaseScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                LogUtil.i("zqr", "y==========" + y);
                // At the top (y of 0 or less) the header is transparent with white title and back
                // icon over the banner. Any downward scroll switches it to a white background with
                // black text and icon.
                if (y <= 0) {
                    ViewInitUtil.hintImmersionBar(mImmersionBar, false);
                    commonTitle.setTextColor(getResources().getColor(R.color.text_color_ffffff));
                    commonBackPic.setImageResource(R.drawable.left_white_icon);
                    baseHeaderLayout.setBackgroundResource(R.color.color_null);
                    baseHeaderLayout.setAlpha(1);
                } else {
                    ViewInitUtil.hintImmersionBar(mImmersionBar, true);
                    commonTitle.setTextColor(getResources().getColor(R.color.bg_color_000000));
                    commonBackPic.setImageResource(R.drawable.left_black_icon);
                    baseHeaderLayout.setBackgroundResource(R.color.bg_color_FFFFFF);
                    baseHeaderLayout.setAlpha(1);
                }
            }
        });
    }

    private void getCarGoodsList() {
        // A presenter that is missing or has lost its view is rebuilt, so every request has a live
        // callback target.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject object = new JSONObject();
        try {
            // For the second page the body is {"brandErpkey": key, "page": 2, "pageSize": 10}.
            object.put("brandErpkey", brandErpKey);
            object.put("page", page);
            object.put("pageSize", 10);
            mvpPresenter.getNewCarSeriesList(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetNewCarSeriesLisSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = (JSONObject) object;
        // Page 1 covers both the first load and a refresh, so old goods and shops are cleared and
        // the response replaces them instead of being appended. The banner is only updated here.
        if (page == 1) {
            list.clear();
            shopBeanList.clear();
            try {
                shopBeanList.addAll(MyJsonUtils.getShopList(jsonObject.getJSONArray("tNewCarShopList")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            shopBanner.setBannerData(R.layout.holder_view_shop_banner,shopBeanList);
        }
        try {
            list.addAll(MyJsonUtils.getNewCarGoodsList(jsonObject.getJSONArray("tNewCarInfoList")));
            adapter.notifyDataSetChanged();
            // ViewInitUtil.listHasMore decides from the loaded size and tNewCarInfoCount, and it
            // also gets springView and emptyView. For example, with a count of 25 and a page size
            // of 10, the third response brings list.size() to 25.
            if (ViewInitUtil.listHasMore(this, list.size(), jsonObject.getInt("tNewCarInfoCount"), springView, emptyView)) {
                page++;
            } else {
                canLoadMore = false;
            }
        } catch (JSONException e) {
            // The adapter is still notified because on page 1 the list may already have been
            // cleared. page and canLoadMore stay as they were, so the next load-more asks for the
            // same page.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        } finally {
            // Runs on every path, so the refresh or load animation always stops.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetNewCarSeriesLisError(Throwable throwable) {
        // On failure the list, page and canLoadMore are left as they were, so pulling again
        // retries the same page.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }
}
