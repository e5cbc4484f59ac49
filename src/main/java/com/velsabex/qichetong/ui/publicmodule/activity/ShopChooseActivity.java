/*
 * Shows a paged, pull-to-refresh list of shops and returns the tapped shop to the launching screen
 * as an activity result. bindViews reads the query type, the type-dependent keys and the
 * coordinates from the launching intent once. getShopList turns these fields and the current page
 * into a JSON request for the presenter. The presenter answers through onShopInfoSuccess or
 * onShopInfoError, which append rows, advance the page or switch off load-more, and in every case
 * end the SpringView animation. page, canLoadmore and shopBeanList are shared between the refresh
 * listener and these callbacks.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.publicmodule.ShopChoosePresenter;
import com.velsabex.qichetong.ui.publicmodule.adapter.ShopBaseQuickAdapter;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.publicmodule.ShopChooseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des： 门店选择页面
 *
 */

public class ShopChooseActivity extends BaseMvpActivity<ShopChoosePresenter> implements ShopChooseView {
    // 返回
    private LinearLayout mLlBack;
    // 标题
    private TextView title;
    /**
     * Wraps the list with a pull-down refresh header and a pull-up load footer; the footer is
     * swapped for NoMoretFooter once every shop is loaded.
     */
    private SpringView springView;
    private RecyclerView shopRecyclerView;
    /**
     * Backed by shopBeanList itself, so the list is changed directly and then notifyDataSetChanged
     * redraws it.
     */
    private ShopBaseQuickAdapter adapter;
    // 空
    private TextView emptyView;
    // 门店列表
    private List<ShopBean> shopBeanList;
    // 页码
    private int page = 1;
    // 每页记录数
    private int pageSize = 10;
    // 是否可以加载更多
    private boolean canLoadmore;
    // 门店查询类型
    private String type;
    // 汽车erpkey
    private String carErpkey;
    // 纬度
    private double cLat;
    // 经度
    private double cLng;
    // 品牌erpkey
    private String brandErpkey;
    // 商品ID
    private String goodsId;
    // 当前城市
    private CityBean cityBean;
    // 城市
    private String city;

    /**
     * Also called from getShopList to rebuild the presenter when its view reference is null.
     */
    @Override
    protected ShopChoosePresenter createPresenter() {
        return new ShopChoosePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.shop_recyclerview_layout);
    }

    @Override
    protected void bindViews() {
        this.mLlBack = get(R.id.common_back);
        this.title = get(R.id.common_title);
        this.springView = get(R.id.spring_view);
        this.shopRecyclerView = get(R.id.recyclerview);
        this.emptyView = (TextView) get(R.id.empty_view_tv);

        // The type decides which extras are read here; getShopList branches on the same values to
        // decide which keys it sends, so the two branchings must stay in step.
        type = getIntent().getStringExtra("type");
        cityBean = SharedPreferencesUtil.getDefaulCity();
        goodsId = getIntent().getStringExtra("goodsId");
        if ("5".equals(type)) {
            brandErpkey = getIntent().getStringExtra("brandErpkey");
        } else if ("6".equals(type)) {
            brandErpkey = getIntent().getStringExtra("brandErpkey");
            // A missing city becomes an empty string, and every "市" in a present value is removed
            // before it is sent.
            city = getIntent().getStringExtra("city") != null ? getIntent().getStringExtra("city").replaceAll("市", "") : "";
        } else if ("1".equals(type)) {
            carErpkey = getIntent().getStringExtra("carErpkey");
        }

        // Without cLat/cLng extras, the location of the saved default city is used instead.
        cLat = getIntent().getDoubleExtra("cLat", cityBean.getLatLng().latitude);
        cLng = getIntent().getDoubleExtra("cLng", cityBean.getLatLng().longitude);

        title.setText("门店选择");
        emptyView.setText("暂无门店");
        emptyView.setVisibility(View.GONE);

        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));

        shopBeanList = new ArrayList<>();
        // The cast holds because the list is created as an ArrayList on the line above.
        adapter = new ShopBaseQuickAdapter(this, (ArrayList<ShopBean>) shopBeanList);
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(ShopChooseActivity.this, LinearLayoutManager.VERTICAL, false));
        shopRecyclerView.setNestedScrollingEnabled(false);
        shopRecyclerView.setAdapter(adapter);

        canLoadmore = true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Requests page 1 when the screen opens.
        getShopList();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    protected void setListener() {
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared first because onShopInfoSuccess appends; without this a
                // refresh would show every shop twice.
                shopBeanList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                canLoadmore = true;
                // Restores the normal footer, since an earlier last page may have swapped in
                // NoMoretFooter.
                springView.setFooter(new MyDefaultFooter(ShopChooseActivity.this));
                getShopList();
            }


            @Override
            public void onLoadmore() {
                if (canLoadmore) {
                    getShopList();
                } else {
                    // With nothing left to load, only the loading animation is ended so the footer
                    // does not keep spinning.
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                shopBeanList.get(position).setChoose(true);
                adapter.notifyDataSetChanged();
                // Reuses the launching intent as the result, so the extras the caller sent come
                // back along with the chosen shop's fields.
                Intent intent = getIntent();
                //将选择的门店标识返回给主界面
                intent.putExtra("shopErpkey", shopBeanList.get(position).getShopErpkey());
                intent.putExtra("shopName", shopBeanList.get(position).getShopName());
                intent.putExtra("lat", shopBeanList.get(position).getShopLat());
                intent.putExtra("lng", shopBeanList.get(position).getShopLng());
                intent.putExtra("address", shopBeanList.get(position).getShopAddress());
                // The whole bean also goes back so the caller can read fields beyond the five
                // single extras.
                intent.putExtra("shopBean", (Serializable) shopBeanList.get(position));
                //设置返回码和返回携带的数据
                setResult(2, intent);
                // The caller receives result code 2 together with this intent.
                finish();
            }
        });


    }

    /**
     * Builds the request from the fields set in bindViews plus the current page; a JSONException
     * skips the request.
     */
    private void getShopList() {
        try {
            // Recreates the presenter when its view has been detached, so the callbacks reach this
            // activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("goodsId", goodsId);
            if ("5".equals(type)) {
                jsonObject.put("brandErpkey", brandErpkey);
            } else if ("6".equals(type))
            {
                jsonObject.put("city", city);
                jsonObject.put("brandErpkey", brandErpkey);
            } else if ("1".equals(type)) {
               jsonObject.put("carErpkey", carErpkey);
            }
            // Page numbers start at 1 and only onShopInfoSuccess advances them.
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("cLat", cLat);
            jsonObject.put("cLng", cLng);
            mvpPresenter.getShopInfo(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onShopInfoSuccess(Object data) {
        try {
            // The presenter is expected to pass a JSONObject here.
            JSONObject jsonObject = (JSONObject) data;
            // A reply without "shop" appends nothing, but the empty-view check below still runs.
            if (jsonObject.has("shop")) {
                List<ShopBean> shopBean = MyJsonUtils.getShopList(jsonObject.getJSONArray("shop"));
                shopBeanList.addAll(shopBean);
                adapter.notifyDataSetChanged();
            }
            // With no rows at all, the list area is hidden and "暂无门店" is shown instead.
            if (shopBeanList.size() == 0) {
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else{
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                if(jsonObject.has("total")){
                    // With total 23 and pageSize 10: after page 1, 10 < 23 and page becomes 2;
                    // after page 2, 20 < 23 and page becomes 3; after page 3, 23 is not below 23,
                    // so load-more is turned off. If "total" is absent, neither branch runs and
                    // the next load asks for the same page.
                    if(shopBeanList.size() < jsonObject.getInt("total")){
                        page ++;
                    }else{
                        springView.setFooter(new NoMoretFooter(this));
                        canLoadmore = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so the animation stops even when parsing fails.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onShopInfoError(Throwable throwable) {
        // The list and page stay as they were, so the next pull asks for the same page again.
        springView.onFinishFreshAndLoad();
    }
}
