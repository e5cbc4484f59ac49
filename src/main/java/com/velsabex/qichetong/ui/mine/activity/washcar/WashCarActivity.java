/*
 * Lists wash and beauty goods for the user's car, 10 per page, with pull-to-refresh, load-more and
 * a car switcher. processLogic decides when the first page is requested. With a stored member key
 * it first asks SendDataHandler for the default car and requests the list from both its success
 * and error callbacks. Without a key it hides the car view and requests at once. getWashCarList
 * builds the request from mCarBean and stored user keys and passes it to WashCarPresenter, which
 * answers through onGetWashCarListSuccess or onGetWashCarListError. Refreshing and choosing a car
 * both reset mGoodsBeanList, mPage and mCanLoadmore before page one is requested again.
 */
package com.velsabex.qichetong.ui.mine.activity.washcar;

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
import com.velsabex.qichetong.presenter.mine.washcar.WashCarPresenter;
import com.velsabex.qichetong.ui.community.activity.AppointmentGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.CarInfoNewView2;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.washcar.WashCarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 洗车美容
 */
public class WashCarActivity extends BaseMvpActivity<WashCarPresenter> implements WashCarView ,View.OnClickListener {
    /**
     * The next page number to request. It starts at 1, rises only in onGetWashCarListSuccess when
     * more items remain, and returns to 1 on refresh or a car change.
     */
    private int mPage = 1;
    //是否可以继续加载
    private boolean mCanLoadmore;
    //列表
    private GoodsBaseQuickAdapter mGoodsBaseQuickAdapter;
    //列表数据
    private List<GoodsBean> mGoodsBeanList = new ArrayList<>();
    //车辆信息
    private CarInfoNewView2 mCarInfoNewView2;

    //用户车辆信息
    private MemberCarBean mCarBean;

    @Override
    protected WashCarPresenter createPresenter() {
        return new WashCarPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_wash_car);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        initRecyclerViewNew();
        // Uses the inherited title field, which this class never assigns, and shows the default
        // heading when it is empty.
        commonTitle.setText(""+(MyStringUtil.isEmpty(title)?"洗车美容":title));
        ViewInitUtil.getFocus(commonTitle);
        ViewInitUtil.initEmptyView(mHptvEmpty,"暂无商品");

        mCarInfoNewView2 = (CarInfoNewView2)get(R.id.car_info_view_wash);
        mCarInfoNewView2.setRightIcon(R.drawable.icon_right_black);
        mCarInfoNewView2.setLlBg(-1, 210, new int[]{20, 20, 20, 10}, new int[]{30, 0, 30, 0}, R.drawable.tab_25000000);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // mCarBean is set only by the default-car callback or by onActivityResult. When a car is
        // already held, the list is requested straight away with it.
        if(mCarBean == null){
            if(!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey())){
                // With a member key, the list request waits for the default-car callback. The list
                // is requested whether or not a default car is found.
                new SendDataHandler(WashCarActivity.this, new SendDataHandler.GetDefaultCarInfoListener() {
                    @Override
                    public void onSuccess(String carInfo) {
                        // If carInfo is not valid JSON or has no "defaultCar", mCarBean stays null
                        // and the list is requested with empty car fields.
                        try {
                            JSONObject object = new JSONObject(carInfo);
                            if (object.has("defaultCar")) {
                                mCarBean = MyJsonUtils.getMemberCar(object.getJSONObject("defaultCar"));
                                mCarInfoNewView2.setCarInfo(MyJsonUtils.getMemberCar(object.getJSONObject("defaultCar")));
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        getWashCarList();
                    }

                    @Override
                    public void onError() {
                        getWashCarList();
                    }
                });
                // The car view is made visible at once, before the asynchronous default-car result
                // has filled it.
                mCarInfoNewView2.setVisibility(View.VISIBLE);
            }else {
                mCarInfoNewView2.setVisibility(View.GONE);
                getWashCarList();
            }
        }else {
            getWashCarList();
        }
    }

    @Override
    protected void setViews() {
        springView.setHeader(new MyDefaultHeader(WashCarActivity.this));
        springView.setFooter(new MyDefaultFooter(WashCarActivity.this));
        // Load-more starts enabled and stays so until a success response shows the accumulated
        // list has reached "infoCount".
        mCanLoadmore = true;
        mGoodsBaseQuickAdapter = new GoodsBaseQuickAdapter(WashCarActivity.this,mGoodsBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(WashCarActivity.this, RecyclerView.VERTICAL, false));//布局管理器
        recyclerView.setAdapter(mGoodsBaseQuickAdapter);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh discards the loaded items and swaps a NoMoretFooter back to the normal
                // footer, so paging restarts from page one.
                mGoodsBeanList.clear();
                mPage = 1;
                mCanLoadmore = true;
                springView.setFooter(new MyDefaultFooter(WashCarActivity.this));
                getWashCarList();
            }

            @Override
            public void onLoadmore() {
                // Once every item is loaded, a pull-up only ends the spring animation and sends no
                // request.
                if(mCanLoadmore){
                    getWashCarList();
                }else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });

        mGoodsBaseQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Type "1" opens CareFreeGoodsDetailActivity; every other type value opens
                // AppointmentGoodsDetailActivity.
                switch (mGoodsBeanList.get(position).getType()){
                    case "1":
                        intent.setClass(WashCarActivity.this, CareFreeGoodsDetailActivity.class);
                        break;
                    default:
                        intent.setClass(WashCarActivity.this, AppointmentGoodsDetailActivity.class);
                        break;
                }
                // Without a chosen car, "carErpkey" is sent as an empty string and "memberCar"
                // carries a null bean.
                intent.putExtra("carErpkey",mCarBean == null?"": mCarBean.getCarErpkey());
                intent.putExtra("goodsId",mGoodsBeanList.get(position).getGoodsId());
                intent.putExtra("orderType",mGoodsBeanList.get(position).getType());
                intent.putExtra("memberCar",mCarBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListener() {
        mCarInfoNewView2.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }


    /**
     * 获取洗车美容列表
     */
    private void getWashCarList(){
        try {
            JSONObject object = new JSONObject();
            // Each car field is sent as an empty string when no car is held. The server pages by
            // "page" and "pageSize", while the end of the list is detected from "infoCount".
            object.put("carErpkey",mCarBean== null ? "":mCarBean.getCarErpkey());
            object.put("userLogicid",SharedPreferencesUtil.getUserLogicId());
            object.put("memberErpkey",SharedPreferencesUtil.getMemberErpKey());
            object.put("modelErpkey",mCarBean==null?"":mCarBean.getModelErpkey());
            object.put("khlb",mCarBean==null?"":mCarBean.getKhlb());
            object.put("page",mPage);
            object.put("isNew","1");
            object.put("pageSize",10);
            // If the presenter's view reference has been cleared, a new presenter bound to this
            // activity is created before the call.
            if(mvpPresenter.mvpView==null){
                mvpPresenter = createPresenter();
            }
            // The loading dialog opened here is closed in both the success and the error callback.
            // A JSONException skips both the dialog and the request.
            LoadDialogUtils.createLoadingDialog(WashCarActivity.this);
            mvpPresenter.getWashCarList(object.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the car picker started in onClick, and only result code 1 is
        // handled. A null car returns early, leaving the previous car and list unchanged.
        if(requestCode == 1){
            if(resultCode==1){
                mCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
                if(mCarBean == null){
                    return;
                }
                mGoodsBeanList.clear();
                mPage = 1;
                mCanLoadmore = true;
                springView.setFooter(new MyDefaultFooter(WashCarActivity.this));
                //选择车辆回来
                mCarInfoNewView2.setCarInfo((MemberCarBean) data.getSerializableExtra("memberCarBean"));
                getWashCarList();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.car_info_view_wash://车辆信息
                intent.setClass(WashCarActivity.this, MemberCarListActivity.class);
                // The picker is opened for a result with request code 1 and the "isResule" flag
                // set, and its answer comes back in onActivityResult.
                intent.putExtra("isResule",true);
                startActivityForResult(intent,1);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGetWashCarListSuccess(Object data) {
        // The dialog and the refresh or load animation are stopped first, so they end even if
        // parsing then throws.
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
        try {
            JSONObject object = (JSONObject) data;
            if(object.has("goodsInfoList")){
                mGoodsBeanList.addAll(MyJsonUtils.getGoodsList(object.getJSONArray("goodsInfoList")));
                mGoodsBaseQuickAdapter.notifyDataSetChanged();
            }

            // An empty list, including when "goodsInfoList" is missing on page one, hides the list
            // and shows the empty view. mPage is not advanced in that case.
            if(mGoodsBeanList.size() == 0){
                springView.setVisibility(View.GONE);
                mHptvEmpty.setVisibility(View.VISIBLE);
            }else {
                springView.setVisibility(View.VISIBLE);
                mHptvEmpty.setVisibility(View.GONE);
                if(object.has("infoCount")){
                    // Example with infoCount 25: page 1 brings the list to 10 and page 2 to 20,
                    // each below 25, so mPage rises to 2 and then 3. Page 3 brings it to 25, which
                    // swaps in NoMoretFooter and disables load-more.
                    if(mGoodsBeanList.size()<object.getInt("infoCount")){
                        mPage++;
                    }else {
                        springView.setFooter(new NoMoretFooter(WashCarActivity.this));
                        mCanLoadmore = false;
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGetWashCarListError(Throwable e) {
        // On error the list and mPage are left unchanged, so the next pull-up requests the same
        // page again.
        LoadDialogUtils.closeDialog();
        springView.onFinishFreshAndLoad();
    }
}
