/*
 * Shows rentable scooters near the saved default city, with a horizontal strip of car types and a
 * filter popup for shop, brand and price. bindViews reads the rental times and keys from the
 * Intent and wires both adapters to lists that later responses refill in place. getFreeCarList
 * builds a JSON query from the city coordinates and the current filter fields; the presenter
 * answers through onGetFreeRentalCarListSuccess, which also rebuilds the filter options. Tapping a
 * car runs a chain: check for an existing rental order, then fetch the car's details, then open
 * ScooterCarDetailActivity.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarTypeBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.servicescooter.ScooterCarListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.servicescooter.ScooterCarListQuickAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.servicescooter.ScooterTypeListQuickAdapter;
import com.velsabex.qichetong.ui.homepage.view.servicescooter.ScooterCarFiltrateView;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.servicescooter.ScooterCarListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电动车列表
 */
public class ScooterCarListActivity extends BaseMvpActivity<ScooterCarListPresenter> implements ScooterCarListView,View.OnClickListener {

    private RelativeLayout headerLayout;

    private SpringView springView;//刷新控件

    private RecyclerView carTypeRecyclerView;//车型

    private HavePicTextView filtrateView;

    private RecyclerView recyclerView;

    private HavePicTextView emptyView;

    /**
     * Source of the cLat/cLng sent with every list query; read in bindViews before the first query
     * runs.
     */
    private CityBean cityBean;

    private String startTime;

    private String endTime;

    /**
     * Received from the Intent and only forwarded to the detail screen; it is not sent with the
     * list query.
     */
    private String carErpKey;

    /**
     * Sent as the cartype filter; the empty default goes out as an empty string, not omitted.
     */
    private String typeErpKey = "";

    /**
     * Index of the tapped type, handed to the type-list parser on each successful load alongside
     * the parsed types.
     */
    private int carTypePos;

    /**
     * Shop, brand and price keys form the screen object of the query; the popup writes them and
     * submit clears them.
     */
    private String shopErpKey = "";

    private String brandErpKey = "";

    private String priceErpKey = "";

    private ScooterCarListQuickAdapter carAdapter;

    private ScooterTypeListQuickAdapter typeAdapter;

    private List<ScooterCarBean> carBeanList;

    private List<ScooterCarTypeBean> typeBeanList;

    private List<ScooterCarTypeBean> shopList;

    private List<ScooterCarTypeBean> brandList;

    private List<ScooterCarTypeBean> priceList;

    /**
     * Filter options parsed from the response's screen object and given to each new filter popup;
     * null until a load reaches that parse.
     */
    private Map<String, List<ScooterCarTypeBean>> map;

    /**
     * Car picked in the list, held here because the order check answers asynchronously before
     * getCarDetailInfo reads it.
     */
    private String scooterCarErpKey;

    @Override
    protected ScooterCarListPresenter createPresenter() {
        return new ScooterCarListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_scooter_car_list);
    }

    @Override
    protected void bindViews() {
        headerLayout = (RelativeLayout) get(R.id.base_header_rel);
        springView = (SpringView) get(R.id.spring_view);
        carTypeRecyclerView = (RecyclerView) get(R.id.car_type_recycler_view);
        filtrateView = (HavePicTextView) get(R.id.filtrate_view);
        recyclerView = (RecyclerView) get(R.id.recycler_view);
        emptyView = (HavePicTextView) get(R.id.empty_view);
        initTitleBar();
        cityBean = SharedPreferencesUtil.getDefaulCity();
        commonTitle.setText("选择车型");
        startTime = getIntent().getStringExtra("starttime");
        endTime = getIntent().getStringExtra("endtime");
        carErpKey = getIntent().getStringExtra("carErpKey");
        // A shop chosen on the apply screen filters the first load.
        if (getIntent().hasExtra("shopErpkey")) shopErpKey = getIntent().getStringExtra("shopErpkey");
        // Runs after the lookups above, because it sizes and styles filtrateView,
        // carTypeRecyclerView and emptyView.
        setView();
        // The adapters keep these exact list instances, and the success callback clears and
        // refills them, so they must not be reassigned later.
        carBeanList = new ArrayList<>();
        typeBeanList = new ArrayList<>();
        shopList = new ArrayList<>();
        brandList = new ArrayList<>();
        priceList = new ArrayList<>();
        carTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        typeAdapter = new ScooterTypeListQuickAdapter(typeBeanList);
        carTypeRecyclerView.setAdapter(typeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        carAdapter = new ScooterCarListQuickAdapter(carBeanList);
        recyclerView.setAdapter(carAdapter);
        springView.setHeader(new MyDefaultHeader(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getFreeCarList();
    }

    @Override
    protected void setListener() {
        filtrateView.setOnClickListener(this);
        // Pull-down reruns the query with whatever filter fields are current; load-more is empty,
        // so the list has no paging.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getFreeCarList();
            }

            @Override
            public void onLoadmore() {

            }
        });
        typeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(ViewInitUtil.isFastClick()) {
                    // The type key narrows the next query, and the position is passed to the
                    // parser when that query's response arrives.
                    typeErpKey = typeBeanList.get(position).getDictKey();
                    carTypePos = position;
                    getFreeCarList();
                }
            }
        });
        carAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Two gates, the click guard and verification level 1; if either returns false the
                // tap is dropped and no request is made.
                if(!ViewInitUtil.isFastClick(false)) {
                    return;
                }
                if(!ViewInitUtil.checkVerification(ScooterCarListActivity.this,1)) {
                    return;
                }
                scooterCarErpKey = carBeanList.get(position).getCarErpkey();
                isExistRentalCarOrder();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filtrate_view:
                // A new popup is built on every tap, receiving the current map; its callbacks
                // write straight into this activity's filter fields.
                new ScooterCarFiltrateView(this,headerLayout, map, new ScooterCarFiltrateView.OnRecyclerViewClickListener() {
                    @Override
                    public void onShopClick(String shopErpKey) {
                        ScooterCarListActivity.this.shopErpKey = shopErpKey;
                    }

                    @Override
                    public void onBrandClick(String brandErpKey) {
                        ScooterCarListActivity.this.brandErpKey = brandErpKey;
                    }

                    @Override
                    public void onPriceClick(String priceErpKey) {
                        ScooterCarListActivity.this.priceErpKey = priceErpKey;
                    }

                    @Override
                    public void onClearClick() {
                        shopErpKey = "";
                        brandErpKey = "";
                        priceErpKey = "";
                    }

                    @Override
                    public void onSubmitClick() {
                        // The query string is built inside getFreeCarList before the keys are
                        // cleared, so the chosen filters apply to this one request only. Example:
                        // brand B submitted sends brand B; a later pull-to-refresh sends brand "".
                        // A shop passed in the Intent is cleared the same way.
                        getFreeCarList();
                        shopErpKey = "";
                        brandErpKey = "";
                        priceErpKey = "";
                    }
                });
                break;
        }
        // Reached for every click, after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 检查是否已存在租车订单
     */
    private void isExistRentalCarOrder() {
        // Recreates the presenter when it is null or no longer holds its view, as the other
        // request methods also do.
        if(mvpPresenter ==null || mvpPresenter.mvpView == null)
            mvpPresenter = createPresenter();
        // This dialog is closed in both order-check callbacks, success and error.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this ,getResources().getString(R.string.loadding));
        mvpPresenter.isExistRentalCarOrder(this);
    }

    /**
     * 车辆详情
     */
    private void getCarDetailInfo() {
        if(mvpPresenter ==null || mvpPresenter.mvpView == null)
            mvpPresenter = createPresenter();
        JSONObject object = new JSONObject();
        try {
            // Request body has two keys: the value from CommonUtil.CheckLogin and the selected
            // car's carErpkey.
            object.put("logicid",CommonUtil.CheckLogin(this));
            object.put("carErpkey",scooterCarErpKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getCarDetailInfo(this, object.toString());
    }

    /**
     * 获取电动车列表
     */
    private void getFreeCarList() {
        if(mvpPresenter ==null || mvpPresenter.mvpView == null)
            mvpPresenter = createPresenter();
        // Resulting shape: {cLat, cLng, filter:{cartype, screen:{brand, priceType, shopErpkey}}}.
        // A JSONException is only printed, so the request still goes out with the keys put before
        // it.
        JSONObject object = new JSONObject();
        JSONObject filter = new JSONObject();
        JSONObject screen = new JSONObject();
        try {
            object.put("cLat",cityBean.getLatLng().latitude);
            object.put("cLng",cityBean.getLatLng().longitude);
            filter.put("cartype",typeErpKey);
            screen.put("brand",brandErpKey);
            screen.put("priceType",priceErpKey);
            screen.put("shopErpkey",shopErpKey);
            filter.put("screen",screen);
            object.put("filter",filter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getFreeCarList(this, object.toString());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void setView() {
        ScreenSizeUtil.configViewAuto(filtrateView,this,new int[]{0,30,0,20},
                new int[]{28,0,30,0},new int[]{RelativeLayout.ALIGN_PARENT_RIGHT},new int[]{RelativeLayout.TRUE});
        filtrateView.setView(HavePicTextView.PicType.Right,34,34,26, R.color.default_theme_color);
        filtrateView.setText("筛选");
        filtrateView.setImageResource(R.drawable.filtrate_icon);

        // Anchors the type strip to the parent's left edge and to the left of filtrateView, so the
        // strip never runs under the filter button.
        ScreenSizeUtil.configViewAuto(carTypeRecyclerView,this,new int[]{20,0,16,0},
                null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.LEFT_OF},new int[]{RelativeLayout.TRUE,R.id.filtrate_view});

        ScreenSizeUtil.configViewAuto(emptyView,this,new int[]{0,180,0,0},
                null);
        emptyView.setView(HavePicTextView.PicType.Top,340,340,30, R.color.text_color_4D4D4D);
        emptyView.setText("抱歉，暂时没有此类车型");
        emptyView.setImageResource(R.drawable.scooter_car_empty_icon);
        // Hidden until a response shows an empty car list.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onGetFreeRentalCarListSuccess(Object object) {
        JSONObject data = (JSONObject) object;
        // An empty response only ends the refresh animation; the lists and map keep their previous
        // contents.
        if(data.length() !=0) {
            // Both lists are cleared before parsing, so a parse failure midway can leave them
            // partly filled; map is replaced only if the screen parse is reached.
            carBeanList.clear();
            typeBeanList.clear();
            try {
                typeBeanList.addAll(MyJsonUtils.getScooterCarTypeList(data.getJSONArray("cartypeList"),carTypePos));
                carBeanList.addAll(MyJsonUtils.getScooterCarList(data.getJSONArray("rentalcarList")));
                map = MyJsonUtils.getTypeScreen(data.getJSONObject("screen"));
            } catch (JSONException e) {
                e.printStackTrace();
                // Whatever this branch sets, the finally block below sets the same visibility
                // again from the car count.
                if(carBeanList.size() != 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }finally {
                // Runs on success and on parse failure: empty view follows the car count, both
                // adapters redraw, and the refresh spinner stops.
                if(carBeanList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                typeAdapter.notifyDataSetChanged();
                carAdapter.notifyDataSetChanged();
                springView.onFinishFreshAndLoad();
            }
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetFreeRentalCarListError(Throwable e) {
        // On failure only the spinner stops; the previously shown list stays.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetCarDetailInfoSuccess(Object object) {
        JSONObject data = (JSONObject) object;
        // An empty detail object opens nothing.
        if(data.length() != 0) {
            Intent intent = new Intent(this, ScooterCarDetailActivity.class);
            intent.putExtra("starttime", startTime);
            intent.putExtra("endtime", endTime);
            intent.putExtra("data", data.toString());
            // Forwards the key that arrived in this screen's Intent; the chosen car reaches the
            // detail screen through data.
            intent.putExtra("carErpKey", carErpKey);
            startActivity(intent);
        }
    }

    @Override
    public void onGetCarDetailInfoError(Throwable e) {

    }

    @Override
    public void isExistRentalCarOrderSuccess(String s) {
        // The dialog is closed before parsing, so it disappears whatever the reply contains.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(s);
            // Only status 200 continues to the detail request; any other status, including a
            // missing one that optInt reads as 0, shows the server's mes text.
            if(object.optInt("status") != 200) {
                ToastUtils.showToast(object.optString("mes"));
            } else {
                getCarDetailInfo();
            }
        } catch (JSONException e) {
            // An unparseable reply is only printed, so the user sees neither a message nor the
            // detail screen.
            e.printStackTrace();
        }
    }

    @Override
    public void isExistRentalCarOrderError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
