/*
 * Shows a paged list of goods matched to the member's car. On start, SendDataHandler asks for the
 * default car. If one is found, setCarInfo shows it and requests page 1; otherwise getGoodsInfo
 * requests without a car. getGoodsInfo sends the request through the presenter, which answers
 * through onGetGoodsListSuccess or onGetGoodsListError. Three things are shared by
 * pull-to-refresh, load-more and car changes: goodsBeanList (the adapter's backing list), page and
 * canLoadmore. Each path that starts over resets all three, along with the footer, before it sends
 * a request. Tapping the car header opens the car list for a result, and tapping a goods row opens
 * one of two detail screens, chosen by the goods type.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.mall.CareFreeGoodsListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.CarInfoNewView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.mall.CareFreeGoodsListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无忧商品列表
 */
public class CareFreeGoodsListActivity extends BaseMvpActivity<CareFreeGoodsListPresenter> implements CareFreeGoodsListView, View.OnClickListener {
    /**
     * Header that shows the chosen car. It is hidden when carBean is null, and a click on it opens
     * car selection.
     */
    private CarInfoNewView carInfoView;

    private SpringView springView;
    private RecyclerView recyclerView;
    private HavePicTextView emptyView;

    private GoodsBaseQuickAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and then
     * notified; assigning a new list would leave the adapter showing the old one.
     */
    private List<GoodsBean> goodsBeanList;

    /**
     * One-based number of the next page to request. It only advances after a successful response
     * in which fewer items are loaded than infoCount.
     */
    private int page = 1;
    /**
     * Becomes false once the loaded count reaches infoCount. After that, load-more only stops the
     * spring animation.
     */
    private boolean canLoadmore;
    /**
     * The selected car. When it is null, every car field in the request is sent as an empty
     * string.
     */
    private MemberCarBean carBean;

    @Override
    protected CareFreeGoodsListPresenter createPresenter() {
        return new CareFreeGoodsListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_care_free_goods_list);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();

        title = getIntent().getStringExtra("title");
        commonTitle.setText(title+"");

        carInfoView = get(R.id.car_info_view);

        springView = get(R.id.spring_view);
        recyclerView = get(R.id.recycler_view);
        emptyView = get(R.id.empty_view);
        // The empty view is only configured here; onGetGoodsListSuccess decides when it replaces
        // the list.
        ViewInitUtil.initEmptyView(emptyView,"暂无商品");
        goodsBeanList = new ArrayList<>();
        adapter = new GoodsBaseQuickAdapter(this, goodsBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));

        canLoadmore = true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The goods list is first requested for the default car. Without one, or on error, it is
        // requested without a car.
        new SendDataHandler(this, new SendDataHandler.GetDefaultCarInfoListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if(jsonObject.has("defaultCar")){
                        carBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                        // setCarInfo both shows the car and sends the first-page request, so this
                        // branch needs no separate getGoodsInfo call.
                        setCarInfo();
                    }else {
                        getGoodsInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                getGoodsInfo();
            }
        });
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The footer is replaced as well, because the last page may have swapped in
                // NoMoretFooter; without this, a refreshed list would still show "no more".
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(CareFreeGoodsListActivity.this));
                getGoodsInfo();
            }

            @Override
            public void onLoadmore() {
                if (canLoadmore) {
                    getGoodsInfo();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        carInfoView.setOnClickListener(this);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent();
                // Type "1" must pass ViewInitUtil.checkVerification before
                // CareFreeGoodsDetailActivity opens; if the check fails, nothing is started. Every
                // other type goes to GoodsDetailActivity.
                switch (goodsBeanList.get(i).getType()){
                    case "1":
                        if(!ViewInitUtil.checkVerification(CareFreeGoodsListActivity.this,2)){
                            return;
                        }
                        intent.setClass(CareFreeGoodsListActivity.this, CareFreeGoodsDetailActivity.class);
                        break;
                    default:
                        intent.setClass(CareFreeGoodsListActivity.this, GoodsDetailActivity.class);
                        break;
                }
                // Both detail screens get the same extras. Without a car, carErpkey is an empty
                // string and memberCar is null.
                intent.putExtra("carErpkey", carBean == null ? "" : carBean.getCarErpkey());//车辆信息
                intent.putExtra("goodsId", goodsBeanList.get(i).getGoodsId());//商品信息id
                intent.putExtra("orderType", goodsBeanList.get(i).getType());//商品类型
                intent.putExtra("memberCar", carBean);//车辆信息
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in onClick, and only result code
        // 1 is handled. carBean is overwritten even when the returned extra is null.
        if (requestCode == 1 && resultCode == 1) {
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            if (carBean != null) {
                goodsBeanList.clear();
            }
            setCarInfo();
        }
    }

    /**
     * With a car, this shows the header, resets the list, page, flag and footer, and requests page
     * 1. Without a car, it only hides the header, and the list and paging stay as they were.
     */
    public void setCarInfo() {
        if (carBean != null) {
            carInfoView.setVisibility(View.VISIBLE);
            carInfoView.setCarInfo(carBean);
            goodsBeanList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            canLoadmore = true;
            springView.setFooter(new MyDefaultFooter(this));
            getGoodsInfo();
        } else {
            carInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request from the car's keys and the stored user ids, with a page size of 10. When
     * the presenter's mvpView is null, a fresh presenter bound to this activity is created before
     * the request is sent.
     */
    private void getGoodsInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("carErpkey", carBean == null ? "" : carBean.getCarErpkey());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            jsonObject.put("modelErpkey", carBean == null ? "" : carBean.getModelErpkey());
            jsonObject.put("khlb", carBean == null ? "" : carBean.getKhlb());
            jsonObject.put("page", page);
            jsonObject.put("classId", "1802001");
            jsonObject.put("pageSize", 10);
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getGoodsInfo(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends each page to the list. Example with infoCount 25: page 1 leaves size 10 < 25, so
     * page becomes 2; page 2 gives 20, so page becomes 3; page 3 gives 25, which is not < 25, so
     * NoMoretFooter is set and load-more stops.
     */
    @Override
    public void onGetGoodsListSuccess(Object object) {
        try {
            JSONObject jsonObject = (JSONObject) object;
            if (jsonObject.has("goodsInfoList")) {
                goodsBeanList.addAll(MyJsonUtils.getGoodsList(jsonObject.getJSONArray("goodsInfoList")));
                adapter.notifyDataSetChanged();
            }
            // An empty list hides the whole SpringView, so the empty view replaces both the list
            // and its pull controls.
            if (goodsBeanList.size() == 0) {
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                if (jsonObject.has("infoCount")) {
                    if (goodsBeanList.size() < jsonObject.getInt("infoCount")) {
                        page++;
                    } else {
                        springView.setFooter(new NoMoretFooter(CareFreeGoodsListActivity.this));
                        canLoadmore = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            // This runs in the finally block, so the dialog closes and the refresh animation stops
            // even when parsing throws.
            LoadDialogUtils.closeDialog(loadingDialog);
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetGoodsListError(Throwable throwable) {
        // The list and page are left unchanged, so the next load-more requests the same page
        // again.
        springView.onFinishFreshAndLoad();
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.car_info_view:
                //更换车辆
                intent = new Intent(CareFreeGoodsListActivity.this, MemberCarListActivity.class);
                intent.putExtra("isResule", true);
                // The result comes back through onActivityResult with request code 1.
                startActivityForResult(intent, 1);
                break;
        }
        // The click is reported to the Sensors Data tracker after the switch, for every view
        // routed here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
