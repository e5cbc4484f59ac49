/*
 * Lists the goods of one project in a paged list with pull-to-refresh, optionally matched to a
 * member's car. loadViewLayout reads the project, an optional car and the community flag from the
 * intent. processLogic then does one of three things: it uses the passed car, asks the presenter
 * for a member's default car, or loads goods with no car for a non-member. Goods requests go
 * through getGoodsInfo, which sends the shared page counter and the car fields to one of two
 * presenter endpoints. onGetGoodsListSuccess appends the results and advances page until the
 * server's infoCount is reached. Tapping the car bar opens MemberCarListActivity to pick a car,
 * and its result resets paging and reloads; tapping an item opens a detail screen chosen by item
 * type and the community flag.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.mall.GoodsListPressenter;
import com.velsabex.qichetong.ui.community.activity.AppointmentGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.view.homepage.mall.GoodsListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseMvpActivity<GoodsListPressenter> implements GoodsListView, View.OnClickListener {

    private SpringView springView;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private int page = 1;
    private int pageSize = 10;
    private List<GoodsBean> goodsBeanList;
    private GoodsBaseQuickAdapter adapter;
    private String goodsProjectId;
    private String goodsProjectName;
    private TextView goodsProjectNameView;
    /**
     * Cleared once the list size reaches infoCount; a refresh or a newly picked car sets it back
     * to true.
     */
    private boolean canLoadmore;
    /**
     * Car that the list is matched to. While it is null, goods are requested with empty car
     * fields. It is replaced by the default-car response or by a car chosen in
     * MemberCarListActivity.
     */
    private MemberCarBean carBean;

    private RelativeLayout carRootView;
    private ImageView carPic;
    private TextView carInfo;
    private TextView carNumber;
    private TextView carMileage;
    private ImageView moreCar;

    // 是否是社区, 默认不是
    private boolean mCommunityType;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.goods_list_layout);
        // Extras are read here, before bindViews runs, because bindViews puts goodsProjectName
        // into the header view.
        goodsProjectId = getIntent().getStringExtra("goodsProjectId");
        goodsProjectName = getIntent().getStringExtra("goodsProjectName");
        if (getIntent().getSerializableExtra("memberCar") != null) {
            carBean = (MemberCarBean) getIntent().getSerializableExtra("memberCar");
        }

        mCommunityType = getIntent().getBooleanExtra("communityType",false);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("商品列表");

        carRootView = get(R.id.car_root_view);
        carPic = get(R.id.car_pic);
        carInfo = get(R.id.car_info);
        carNumber = get(R.id.car_number);
        carMileage = get(R.id.car_mileage);
        moreCar = get(R.id.more_car);

        goodsProjectNameView = get(R.id.goods_project_name);
        springView = get(R.id.spring_view);
        recyclerView = get(R.id.goods_list_recyclerview);
        emptyView = get(R.id.empty_view_tv);

        SharedPreferencesUtil.saveHidePacketHelpPicTag("0");

        emptyView.setText("暂无商品");
        emptyView.setVisibility(View.GONE);

        goodsProjectNameView.setText(goodsProjectName);
        goodsBeanList = new ArrayList<>();
        adapter = new GoodsBaseQuickAdapter(this,goodsBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
        canLoadmore = true;
        // Runs after every view is looked up, since it styles the project header and the car bar
        // views.
        setView();
    }

    @Override
    protected GoodsListPressenter createPresenter() {
        return new GoodsListPressenter(this);
    }

    /**
     * 请求服务器获取商品列表数据
     */
    private void getGoodsInfo() {
        try {
            JSONObject params = new JSONObject();
            // Each car field falls back to an empty string when no car is set, so the request
            // always carries these keys.
            params.put("carErpkey",carBean == null ? "" : carBean.getCarErpkey());
            params.put("userLogicid",CommonUtil.CheckLogin(this));
            params.put("memberErpkey",CommonUtil.CheckMember(this));
            params.put("projectId",goodsProjectId);
            params.put("modelErpkey",carBean == null ? "" : carBean.getModelErpkey());
            params.put("khlb",carBean == null ? "" : carBean.getKhlb());
            params.put("page",page);
            params.put("isNew","1");
            params.put("pageSize",pageSize);
            // Builds a new presenter when the current one no longer holds a view, so the list
            // callbacks reach this activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // The community flag chooses the endpoint here, and the same flag chooses the detail
            // screen when an item is tapped.
            if (mCommunityType) {
                mvpPresenter.getCommunityGoodsList(params.toString());
            }else {
                mvpPresenter.getGoodsInfo(params.toString());
            }
            LoadDialogUtils.createLoadingDialog(this).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 未传入车辆时，先尝试获取默认车
        if (carBean == null) {

            // 已是会员则获取默认车
            if (!MyStringUtil.isEmpty(CommonUtil.CheckMember(this))) {
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                // Goods are not requested here; the default-car callbacks start the goods request,
                // so the first page waits for the default car.
                mvpPresenter.getDefaultCarInfo(MyJsonUtils.getDefaultCar());

                // The car bar is shown before the answer arrives, so a car can still be picked if
                // no default car is returned.
                carRootView.setVisibility(View.VISIBLE);
            }else {
                carRootView.setVisibility(View.GONE);
                getGoodsInfo();
            }
        }else {
            // setCarInfo fills the car bar from the passed car and sends the first goods request.
            setCarInfo();
        }
    }

    @Override
    protected void setListener() {
        carRootView.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                canLoadmore = true;
                // Puts the normal footer back in place of a NoMoretFooter left from the previous
                // last page.
                springView.setFooter(new MyDefaultFooter(GoodsListActivity.this));
                getGoodsInfo();
            }

            @Override
            public void onLoadmore() {
                if (canLoadmore) {
                    getGoodsInfo();
                }else {
                    // Nothing more to load, so the pull animation is finished here instead of
                    // waiting for a response.
                    springView.onFinishFreshAndLoad();
                }
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The default branch is written first but runs only for types other than "1"; a
                // string switch matches a case label whatever its position.
                switch (goodsBeanList.get(position).getType()) {
                    default:{
                        if (mCommunityType) {
                            intent.setClass(GoodsListActivity.this,AppointmentGoodsDetailActivity.class);
                        }else {
                            intent.setClass(GoodsListActivity.this,GoodsDetailActivity.class);
                        }
                    }
                    break;
                    case "1":{
                        // If the verification check for type "1" goods fails, the tap is dropped
                        // and no screen opens.
                        if (!ViewInitUtil.checkVerification(GoodsListActivity.this,1)) {
                            return;
                        }

                        intent.setClass(GoodsListActivity.this,CareFreeGoodsDetailActivity.class);
                    }
                    break;
                }
                // These extras go to whichever detail screen was chosen; memberCar and carErpkey
                // reflect the current car, or null and an empty string when there is none.
                intent.putExtra("carErpkey",carBean == null ? "" : carBean.getCarErpkey());
                intent.putExtra("goodsId",goodsBeanList.get(position).getGoodsId());
                intent.putExtra("orderType",goodsBeanList.get(position).getType());
                intent.putExtra("memberCar",carBean);

                startActivity(intent);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    public void setCarInfo() {

        // With no car set, nothing changes and no goods request is sent.
        if (carBean != null) {
            carRootView.setVisibility(View.VISIBLE);
            carMileage.setText(carBean.getMileage());
            carNumber.setText(carBean.getNumber());
            carInfo.setText(carBean.getBrand() + " " + carBean.getModel());
            ImageLoaderUtils.displayImage(carBean.getBrandUrl(),carPic);
            getGoodsInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the car picker started in onClick; the picker must return result
        // code 1 with a memberCarBean extra.
        if (requestCode == 1 && resultCode == 1) {
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            if (carBean != null) {
                // Paging is reset only when a car came back, so the setCarInfo call below reloads
                // the list from page 1 for the new car.
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(this));
            }
            setCarInfo();
        }
    }

    @Override
    public void onGetGoodsListSuccess(Object obj) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject resultObj = (JSONObject) obj;
            if (resultObj.has("goodsInfoList")) {
                goodsBeanList.addAll(MyJsonUtils.getGoodsList(resultObj.getJSONArray("goodsInfoList")));
                adapter.notifyDataSetChanged();
            }

            if (goodsBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                springView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.GONE);
                springView.setVisibility(View.VISIBLE);
                if (resultObj.has("infoCount")) {
                    // With infoCount 15 and 10 per page: the first response leaves 10 < 15, so
                    // page becomes 2; the second leaves 15, which is not below 15, so the no-more
                    // footer is set and load-more stops.
                    if (goodsBeanList.size() < resultObj.getInt("infoCount")) {
                        // 添加页数
                        page ++;
                    }else {
                        springView.setFooter(new NoMoretFooter(this));
                        // 不允许再加载更多
                        canLoadmore = false;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            // Runs even after a JSON error, so the refresh or load animation always ends.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetGoodsListError(Throwable ex) {
        // page is not changed on failure, so the next load-more asks for the same page again.
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onDefaultCarSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // If the response has no "defaultCar" key, carBean stays null and the goods are
            // requested without a car. The car bar stays, so a car can still be picked.
            if (jsonObject.has("defaultCar")) {
                carBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                // setCarInfo sends the goods request with this car, so there is no separate
                // getGoodsInfo call on this branch.
                setCarInfo();
            } else {
                getGoodsInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * If the default car request fails, the goods are requested without a car.
     */
    @Override
    public void onDefaultCarError(Throwable ex) {
        getGoodsInfo();
    }

    private void setView() {
        ScreenSizeUtil.configView(goodsProjectNameView,this,750,80,null,new int[]{40,0,40,0},30, R.color.color_3b3b3b);
        goodsProjectNameView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        TextUtils.textBold(goodsProjectNameView);
        ViewInitUtil.setCarInfoView(this,carRootView,carPic,carInfo,carNumber,carMileage,moreCar);
        moreCar.setImageResource(R.mipmap.icon_right_gray);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 车辆信息选择
            case R.id.car_root_view:{
                Intent intent = new Intent(this, MemberCarListActivity.class);
                // The picker is started for a result with request code 1, which onActivityResult
                // checks.
                intent.putExtra("isResule",true);
                startActivityForResult(intent,1);
            }
        break;

        }
        // Every click handled here, matched above or not, is passed to the analytics auto-track
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGetTigerH5Success(String result) {

    }

    @Override
    public void onGetTigerH5Error(Throwable ex) {

    }
}
