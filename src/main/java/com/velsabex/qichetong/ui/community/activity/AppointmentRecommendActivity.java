/*
 * Shows one car's maintenance page in two lists, purchased services that can be picked for a
 * booking and recommended goods that must be paid for first. Both load in a chain:
 * getAppointmentServiceList asks the presenter for purchased services, and its success or error
 * callback always goes on to request the goods for the mileage shown. Ticking goods runs
 * setPayMoney, which keeps the count, the total and the cost popup that the pay bar uses. Paying
 * builds an order from getJsonParams, and a local "ORDER_PAY_SUCCESS" broadcast or a return from
 * the licence upload page reloads both lists. Confirming picked services returns them to the
 * caller with result code 124.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.AppointmentReplaceBrandBean;
import com.velsabex.qichetong.model.community.AppointmentServiceBean;
import com.velsabex.qichetong.model.mine.order.MaintenanceBrandBean;
import com.velsabex.qichetong.model.mine.order.MaintenanceGoodsBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.community.AppointmentRecommendPresenter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentServiceGoodsAdapter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentShopServiceAdapter;
import com.velsabex.qichetong.ui.community.view.AppointmentBrandReplacePop;
import com.velsabex.qichetong.ui.community.view.EditNumQueRenPop;
import com.velsabex.qichetong.ui.community.view.PolicyRuleDetailPop;
import com.velsabex.qichetong.ui.community.view.ServiceDetailPopup;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.UpDataCarInfoActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.AppointmentRecommendView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//预约推荐
public class AppointmentRecommendActivity extends BaseMvpActivity<AppointmentRecommendPresenter> implements View.OnClickListener, AppointmentRecommendView {

    private LinearLayout mLlLeft, mLlMileageBg, mLlRight, mLlPay, mLlRenZheng, mLlWeiRenZheng;
    private TextView mTvCarNum, mTvCarModel, mTvMileageTitle, mTvMileage, mTvBt, mTvPay, mTvAllPrice, mTvWeiRenZhengBt;
    private ImageView mIvEdit;
    private RecyclerView mRvUsable, mRvService;
    private View mViewMileage;
    private HavePicTextView mHptvShopTitle, mHptvServiceTitle, mHptvServiceExplain, mHptvMingXi, mHptvWeiRenZheng;
    private AppointmentShopServiceAdapter mAppointmentShopServiceAdapter;
    //已购买服务列表
    private List<AppointmentServiceBean> mUsableList = new ArrayList<>();
    private AppointmentServiceGoodsAdapter mAppointmentServiceGoodsAdapter;
    //推荐服务列表
    private List<MaintenanceGoodsBean> mMaintenanceGoodsList = new ArrayList<>();
    //预约界面选中的服务
    private List<AppointmentServiceBean> mAppointmentServiceSelectList;
    /**
     * Every purchased service whose isPanduan flag is set. It is rebuilt on each tick and on each
     * reload, and whether it is empty decides if the confirm button shows while no goods are
     * ticked.
     */
    private List<AppointmentServiceBean> mXuanZhongAllList = new ArrayList<>();
    //车辆信息
    private MemberCarBean mMemberCar;
    /**
     * mCisWash comes from the intent and picks the goodsItem filter of the service request.
     * mShopErpkey is read from the recommended goods reply and later sent as the order's
     * shopErpkey.
     */
    private String mCisWash, mShopErpkey;
    /**
     * mActivityType 1 sends serviceSupportType "1" and any other value sends "2". mPaySize counts
     * the ticked recommended goods, and setPayMoney recounts it from the list each time.
     */
    private int mActivityType, mPaySize = 0;
    /**
     * Sum of the cPrice of every ticked recommended good, rebuilt from zero by setPayMoney.
     */
    private double mAmount;
    //费用明细弹窗
    private ServiceDetailPopup mServiceDetailPopup;
    //替换配件品牌的车固件列表
    private List<AppointmentReplaceBrandBean> mAppointmentReplaceBrandList = new ArrayList<>();
    //当前替换配件品牌的商品下标
    private int mBrandCheckPosition = -1;
    /**
     * Rows of the cost-detail popup: a total row first, then one row per ticked good. It is
     * cleared and refilled on each setPayMoney call.
     */
    private List<ServiceDetailPopup.SpannedTextBean> mMingXiTextList = new ArrayList<>();
    /**
     * Name and price of each good written into the last order built. The pay click tests this
     * array for emptiness, so getJsonParams must run before that check.
     */
    private JSONArray mShowGoodsArray;
    /**
     * Kept in a field so that onDestroy can unregister the same instance it registered.
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected AppointmentRecommendPresenter createPresenter() {
        return new AppointmentRecommendPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_appointment_recommend);
    }

    @Override
    protected void bindViews() {
        initTitleBarLeft();
        // The "title" extra is stored in the inherited field, but the visible title is always set
        // to the fixed text on the next line.
        title = getIntent().getStringExtra("title");
        commonTitle.setText("保养推荐");
        mActivityType = getIntent().getIntExtra("activityType", 0);
        mCisWash = getIntent().getStringExtra("cisWash");
        mMemberCar = (MemberCarBean) getIntent().getSerializableExtra("memberCar");
        // Services already chosen on the calling page. After each reload of purchased services
        // they are matched by id and shown as ticked again.
        mAppointmentServiceSelectList = (List<AppointmentServiceBean>) getIntent().getSerializableExtra("appointmentServiceSelectList");

        mLlLeft = (LinearLayout) get(R.id.ll_appointment_recommend_left);
        mTvCarNum = (TextView) get(R.id.tv_appointment_recommend_car_num);
        mTvCarModel = (TextView) get(R.id.tv_appointment_recommend_car_model);

        mLlRight = (LinearLayout) get(R.id.ll_appointment_recommend_right);
        mTvMileageTitle = (TextView) get(R.id.tv_appointment_recommend_mileage_title);
        mLlMileageBg = (LinearLayout) get(R.id.ll_tv_appointment_recommend_mileage_bg);
        mTvMileage = (TextView) get(R.id.tv_tv_appointment_recommend_mileage);
        mViewMileage = get(R.id.view_appointment_recommend_mileage);
        mIvEdit = (ImageView) get(R.id.iv_appointment_recommend_mileage_edit);

        mHptvShopTitle = (HavePicTextView) get(R.id.hptv_appointment_recommend_shop_title);
        mRvUsable = (RecyclerView) get(R.id.rv_appointment_recommend_usable);

        mHptvServiceTitle = (HavePicTextView) get(R.id.hptv_appointment_recommend_service_title);
        mHptvServiceExplain = (HavePicTextView) get(R.id.hptv_appointment_recommend_service_explain);
        mRvService = (RecyclerView) get(R.id.rv_appointment_recommend_service);

        mTvBt = (TextView) get(R.id.tv_appointment_shop_service_bt);
        mLlPay = (LinearLayout) get(R.id.ll_appointment_shop_service_pay);
        mTvAllPrice = (TextView) get(R.id.tv_appointment_shop_service_all_price);
        mTvPay = (TextView) get(R.id.tv_appointment_shop_service_pay);
        mHptvMingXi = (HavePicTextView) get(R.id.hptv_appointment_shop_service_mingxi);

        mLlRenZheng = (LinearLayout) get(R.id.ll_appointment_renzheng);
        mLlWeiRenZheng = (LinearLayout) get(R.id.ll_appointment_weirenzheng);
        mHptvWeiRenZheng = (HavePicTextView) get(R.id.hptv_appointment_weirenzheng);
        mTvWeiRenZhengBt = (TextView) get(R.id.tv_appointment_weirenzheng_bt);

        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The receiver is registered before the first request, so a payment success broadcast that
        // arrives during loading still triggers a reload.
        registerReceiver();

        // The car fields are filled only when the extra is present. The requests that follow read
        // mMemberCar's carErpkey without this check.
        if (mMemberCar != null) {
            mTvCarNum.setText(mMemberCar.getNumber());
            mTvCarModel.setText(mMemberCar.getModel());
            mTvMileage.setText(mMemberCar.getMileageNum());
        }

        // Starts the load chain. The recommended goods request is sent only from this request's
        // callbacks, never directly from here.
        getAppointmentServiceList();
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mLlLeft, 0, 144, 1.0F, new int[]{30, 24, 1, 24}, null);
        mLlLeft.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mTvCarNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 30, 10}, null, 36, R.color.text_color_ffffff);
        TextUtils.textBold(mTvCarNum);
        ViewSizeUtil.configViewInLinearLayout(mTvCarModel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 30, 0}, null, 24, R.color.text_color_ffffff);
        ViewSizeUtil.configViewInLinearLayout(mLlRight, 0, 144, 1.0F, new int[]{0, 24, 30, 24}, null);
        mLlRight.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mTvMileageTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{58, 0, 10, 4}, null, 36, R.color.text_color_ffffff);
        TextUtils.textBold(mTvMileageTitle);
        mTvMileageTitle.setText("当前里程 (km)");
        ViewSizeUtil.configViewInLinearLayout(mLlMileageBg, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{58, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvMileage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 32, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mViewMileage, ViewGroup.LayoutParams.MATCH_PARENT, 2, new int[]{0, 1, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvEdit, 40, 40, new int[]{14, 0, 50, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvShopTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 0}, null);
        mHptvShopTitle.setMarginSize(8);
        mHptvShopTitle.setView(HavePicTextView.PicType.Left, 6, 26, 28, R.color.color_181818);
        mHptvShopTitle.setImageResource(R.drawable.tab_ef6346_2dp_all);
        mHptvShopTitle.setText("已购买服务");
        mRvUsable.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvUsable.setNestedScrollingEnabled(false);
        mAppointmentShopServiceAdapter = new AppointmentShopServiceAdapter(mUsableList);
        mRvUsable.setAdapter(mAppointmentShopServiceAdapter);

        ViewSizeUtil.configViewInLinearLayout(mHptvServiceTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{30, 0, 20, 0}, null);
        mHptvServiceTitle.setMarginSize(8);
        mHptvServiceTitle.setView(HavePicTextView.PicType.Left, 6, 26, 28, R.color.color_181818);
        mHptvServiceTitle.setImageResource(R.drawable.tab_ef6346_2dp_all);
        mHptvServiceTitle.setText("推荐服务");
        mHptvServiceTitle.setGravity(Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(mHptvServiceExplain, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null);
        mHptvServiceExplain.setMarginSize(4);
        mHptvServiceExplain.setView(HavePicTextView.PicType.Left, 30, 30, 24, R.color.color_FE663A);
        mHptvServiceExplain.setImageResource(R.drawable.icon_orange_tanhao);
        mHptvServiceExplain.setText("选择下列商品，需先支付才可以预订");

        mRvService.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvService.setNestedScrollingEnabled(false);
        mAppointmentServiceGoodsAdapter = new AppointmentServiceGoodsAdapter(mMaintenanceGoodsList);
        mRvService.setAdapter(mAppointmentServiceGoodsAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 82, new int[]{30, 20, 30, 20}, null, 28, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvAllPrice, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{40, 0, 0, 0}, null, 44, R.color.color_FD6436);
        ViewSizeUtil.configViewInLinearLayout(mTvPay, 220, 80, new int[]{20, 20, 30, 20}, null, 28, R.color.color_FFFFFF);
        mTvPay.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mHptvMingXi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null);
        mHptvMingXi.setMarginSize(10);
        mHptvMingXi.setView(HavePicTextView.PicType.Right, 20, 20, 26, R.color.color_3E3A39);
        mHptvMingXi.setImageResource(R.drawable.icon_black_sanjiao);
        mHptvMingXi.setText("明细");

        ViewSizeUtil.configViewInLinearLayout(mHptvWeiRenZheng, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 200, 0, 24}, null);
        mHptvWeiRenZheng.setMarginSize(10);
        mHptvWeiRenZheng.setView(HavePicTextView.PicType.Top, 400, 300, 26, R.color.color_ff333333);
        mHptvWeiRenZheng.setImageResource(R.drawable.icon_appointment_weirenzheng);
        // registerType 1 gets the "no recommendation" text. Any other value gets the text asking
        // the user to upload the driving licence, which matches the upload button shown in the
        // empty state.
        if (mMemberCar.getRegisterType() == 1) {
            mHptvWeiRenZheng.setText("当前车辆暂无相关推荐服务");
        } else {
            mHptvWeiRenZheng.setText("当前车辆未上传行驶证，上传后显示服务项目");
        }

        ViewSizeUtil.configViewInLinearLayout(mTvWeiRenZhengBt, ViewGroup.LayoutParams.MATCH_PARENT, 82, new int[]{30, 20, 30, 20}, null, 28, R.color.color_FFFFFF);
        mTvWeiRenZhengBt.setGravity(Gravity.CENTER);
    }

    private void registerReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Hands the broadcast to the Sensors Data SDK for its automatic push tracking
                // before the action is handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                // Only "ORDER_PAY_SUCCESS" is registered in the filter below, so this is the only
                // case that can be reached. It reloads purchased services and, through the chain,
                // the recommended goods as well.
                switch (action) {
                    case "ORDER_PAY_SUCCESS":
                        //支付成功刷新数据
                        getAppointmentServiceList();
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("ORDER_PAY_SUCCESS");
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
        // reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver cannot reload lists on a destroyed
        // page. The null check covers a page destroyed before processLogic ran.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        mLlMileageBg.setOnClickListener(this);
        mIvEdit.setOnClickListener(this);
        mTvBt.setOnClickListener(this);
        mTvPay.setOnClickListener(this);
        mHptvMingXi.setOnClickListener(this);
        mTvWeiRenZhengBt.setOnClickListener(this);

        mAppointmentShopServiceAdapter.setListener(new AppointmentShopServiceAdapter.OnAppointmentShopServiceItemClickListener() {
            @Override
            public void onCheckedChanged(int position) {
                // Flips the tapped service first, then checks the new state against the other
                // ticked services. On a conflict it flips the service back off.
                if (mUsableList.get(position).isPanduan()) {
                    mUsableList.get(position).setPanduan(false);
                } else {
                    mUsableList.get(position).setPanduan(true);
                }

                // Rebuilds the full selection. `list` keeps only the other ticked items so that
                // the tapped item is never compared with itself.
                mXuanZhongAllList.clear();
                List<AppointmentServiceBean> list = new ArrayList<>();
                list.clear();
                for (int i = 0; i < mUsableList.size(); i++) {
                    AppointmentServiceBean appointmentServiceBean = mUsableList.get(i);
                    if (appointmentServiceBean.isPanduan()) {
                        if (i != position) {
                            list.add(appointmentServiceBean);
                        }
                        mXuanZhongAllList.add(appointmentServiceBean);
                    }
                }

                // Each other ticked item is checked. With the same cType and the same goodsId the
                // tap is refused as a duplicate, and with a different cType it is refused because
                // cards and coupons cannot be mixed. For example, with a card for goods 5 ticked,
                // tapping another card for goods 5 or any coupon unticks the tapped row. A refused
                // item stays in mXuanZhongAllList for this pass.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getcType().equals(mUsableList.get(position).getcType())) {
                        if (list.get(i).getGoodsId().equals(mUsableList.get(position).getGoodsId())) {
                            MyToast.showToastSHORT("不能预约相同的项目!");
                            mUsableList.get(position).setPanduan(false);
                        }
                    } else {
                        MyToast.showToastSHORT("不能同时勾选卡和卷,只能选一个类型的!");
                        mUsableList.get(position).setPanduan(false);
                    }
                }

                // Ticked goods take priority: the pay bar replaces the confirm button. With no
                // goods ticked, the confirm button shows only when at least one service is ticked.
                if (mPaySize > 0) {
                    mLlPay.setVisibility(View.VISIBLE);
                    mTvBt.setVisibility(View.GONE);
                } else {
                    mLlPay.setVisibility(View.GONE);
                    if (mXuanZhongAllList.size() > 0) {
                        mTvBt.setVisibility(View.VISIBLE);
                    } else {
                        mTvBt.setVisibility(View.GONE);
                    }
                }
                mAppointmentShopServiceAdapter.notifyDataSetChanged();
            }
        });

        mAppointmentServiceGoodsAdapter.setListener(new AppointmentServiceGoodsAdapter.OnAppointmentServiceGoodsClickListener() {
            @Override
            public void onCheckBtnClick() {
                // Recomputes the count, total, bar visibility and detail popup after the adapter
                // changes a good's checked flag.
                setPayMoney();

                mAppointmentServiceGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onGoodsBrandCheckBtnClick(int position) {
                // Remembers which good's parts are being replaced. The category reply's popup
                // callback writes its choice back into the good at this index.
                mBrandCheckPosition = position;
                getAppointmentCategoryInfo(mMaintenanceGoodsList.get(position).getcItemId());
            }

            @Override
            public void onRefundRuleClick(int position) {
                // Skips the request when taps come too fast, so repeated taps do not open several
                // rule popups.
                if (ViewInitUtil.isFastClick()) {
                    getPolicyRuleDetails(mMaintenanceGoodsList.get(position).getRefundRuleId());
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 获取会员已购买服务项目
     */
    private void getAppointmentServiceList() {
        // Request body for purchased services. The user id comes from preferences and the car key
        // from the intent's car.
        JSONObject object = new JSONObject();
        try {
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            object.put("carErpkey", mMemberCar.getCarErpkey());

            // Only "0" and "1" set goodsItem, to "1" and "2". Any other value sends the request
            // without that key.
            switch (mCisWash) {
                case "0":
                    object.put("goodsItem", "1");
                    break;
                case "1":
                    object.put("goodsItem", "2");
                    break;
            }

            if (mActivityType == 1) {
                //服务
                object.put("serviceSupportType", "1");
            } else {
                //商品
                object.put("serviceSupportType", "2");
            }

            // The loading dialog opened here is closed in both getAppointmentServiceList
            // callbacks. The success path then opens a new one for the goods request.
            LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getAppointmentServiceList(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据里程获得保养推荐商品列表
     */
    private void getAppointmentServiceRecommendGoodsList() {
        JSONObject object = new JSONObject();
        try {
            object.put("carErpkey", mMemberCar.getCarErpkey());
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            // The mileage is read from the text view, not from mMemberCar. A value entered in the
            // mileage popup is sent as soon as it is set, and the initial value is the car's
            // getMileageNum.
            object.put("mile", mTvMileage.getText().toString());
            if (mActivityType == 1) {
                //1为服务，2为商品
                object.put("serviceSupportType", "1");
            } else {
                //1为服务，2为商品
                object.put("serviceSupportType", "2");
            }
            LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getAppointmentServiceRecommendGoodsList(object.toString());
            // Logs the full request body, including the user id and car key.
            Log.i("保养项目参数", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得推荐配件明细
     */
    private void getAppointmentCategoryInfo(String cItemId) {
        // Asks for the replaceable part categories of one recommended good, identified by its
        // cItemId and this car. The reply opens the brand replacement popup.
        JSONObject object = new JSONObject();
        try {
            object.put("cItemId", cItemId);
            object.put("carErpkey", mMemberCar.getCarErpkey());

            LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getAppointmentCategoryInfo(object.toString());
            Log.i("配件明细参数", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets mPaySize and mAmount and sums over the whole goods list. Calling it again with the
     * same ticks therefore gives the same total instead of adding to it.
     */
    private void setPayMoney() {
        mPaySize = 0;
        mAmount = 0;

        for (int i = 0; i < mMaintenanceGoodsList.size(); i++) {
            if (mMaintenanceGoodsList.get(i).isChecked()) {
                mPaySize++;
                // Each ticked good adds its cPrice through MyToolsUtil.ddadd. For example, goods
                // at 120 and 35.5 give mAmount 155.5, shown as "155.50".
                mAmount = MyToolsUtil.ddadd(mAmount, mMaintenanceGoodsList.get(i).getcPrice());
            }
        }

        String s = "" + MyStringUtil.getPoint(mAmount, "0.00");
        String all = "总计:  ¥" + s;
        mTvAllPrice.setText(
                MyStringUtil.getDifferentSizeAndColorString(all, new int[]{26},
                        new int[]{0}, new int[]{6},
                        new int[]{R.color.color_3E3A39}, new int[]{0}, new int[]{5}));

        // Uses the same rules as the service-tick listener. Both places must stay in step, because
        // whichever ran last sets the bottom bar.
        if (mPaySize > 0) {
            mLlPay.setVisibility(View.VISIBLE);
            mTvBt.setVisibility(View.GONE);
        } else {
            mLlPay.setVisibility(View.GONE);
            if (mXuanZhongAllList.size() > 0) {
                mTvBt.setVisibility(View.VISIBLE);
            } else {
                mTvBt.setVisibility(View.GONE);
            }
        }

        // Header row with the formatted total, followed by one row per ticked good in list order.
        mMingXiTextList.clear();
        mMingXiTextList.add(new ServiceDetailPopup.SpannedTextBean("商品合计",
                R.color.color_666666, 28, "￥" + MyStringUtil.getPoint(Double.valueOf(mAmount), "0.00")
                , R.color.color_FF6600, 32, true));
        for (int i = 0; i < mMaintenanceGoodsList.size(); i++) {
            if (mMaintenanceGoodsList.get(i).isChecked()) {
                mMingXiTextList.add(new ServiceDetailPopup.SpannedTextBean(mMaintenanceGoodsList.get(i).getGoodsName(),
                        R.color.color_666666, 28, "￥" + MyToolsUtil.getTwoPointString(Double.valueOf(mMaintenanceGoodsList.get(i).getcPrice()), 2)
                        , R.color.color_ff333333, 28, false));
            }
        }

        // A new popup is built on every recompute, so it always shows the latest rows. The old
        // instance is simply replaced.
        mServiceDetailPopup = new ServiceDetailPopup(this, mMingXiTextList);
        // The arrow turned to 180 when the popup opens is turned back here, however the popup is
        // closed.
        mServiceDetailPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mHptvMingXi.getImageView().animate().rotation(0);
            }
        });
    }

    //下单请求参数
    private String getJsonParams() {
        // Builds a one-element array holding a single order object. Each ticked good becomes one
        // detail with quantity "1" and its current cPrice.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            object.put("orderType", "0");
            object.put("shopErpkey", mShopErpkey);
            object.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey());
            object.put("carErpkey", mMemberCar.getCarErpkey());

            JSONArray details = new JSONArray();
            // Reset on every call so that it lists only the goods of this order. The pay click
            // relies on this to find an empty selection.
            mShowGoodsArray = new JSONArray();
            for (int i = 0; i < mMaintenanceGoodsList.size(); i++) {
                if (mMaintenanceGoodsList.get(i).isChecked()) {
                    JSONObject goodsObject = new JSONObject();
                    goodsObject.put("goodsType", "0");
                    goodsObject.put("specId", "");
                    goodsObject.put("promoteId", "");
                    goodsObject.put("price", mMaintenanceGoodsList.get(i).getcPrice());
                    goodsObject.put("quantity", "1");
                    goodsObject.put("goodsId", mMaintenanceGoodsList.get(i).getGoodsId());
                    goodsObject.put("goodsDesc", mMaintenanceGoodsList.get(i).getGoodsDesc());

                    goodsObject.put("carErpkey", mMemberCar.getCarErpkey());
                    goodsObject.put("goodsParams", mMaintenanceGoodsList.get(i).getGoodsParams());
                    // Parts are attached only when the good has a non-empty brandList. They carry
                    // any replacement chosen earlier through the brand popup.
                    List<MaintenanceBrandBean> brandList = mMaintenanceGoodsList.get(i).getBrandList();
                    if (brandList != null && brandList.size() > 0) {
                        JSONArray bandList = new JSONArray();
                        for (int j = 0; j < brandList.size(); j++) {
                            JSONObject brandObject = new JSONObject();
                            brandObject.put("cProductUuId", brandList.get(j).getcProductUuId());
                            brandObject.put("cProductBrandName", brandList.get(j).getcProductBrandName());
                            brandObject.put("cProductNo", brandList.get(j).getcProductNo());
                            brandObject.put("cCategoryid", brandList.get(j).getcCategoryid());
                            brandObject.put("cBrandid", brandList.get(j).getcBrandid());
                            brandObject.put("type", brandList.get(j).getType());
                            brandObject.put("qty", brandList.get(j).getQty());
                            brandObject.put("unit", brandList.get(j).getUnit());
                            brandObject.put("costPrice", brandList.get(j).getCostPrice());
                            brandObject.put("cost", brandList.get(j).getCost());
                            bandList.put(brandObject);
                        }
                        goodsObject.put("brandList", bandList);
                    }
                    details.put(goodsObject);

                    // A short name-and-price record of the same good, kept for the empty-selection
                    // check.
                    JSONObject object1 = new JSONObject();
                    object1.put("cPrice", mMaintenanceGoodsList.get(i).getcPrice());
                    object1.put("goodsName", mMaintenanceGoodsList.get(i).getGoodsName());
                    mShowGoodsArray.put(object1);
                }
            }
            object.put("details", details);
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The string is returned from finally even when a put throws. Because the order object
            // is added to the array only at the end, a failure returns "[]".
            return array.toString();
        }
    }

    /**
     * 获取规则明细
     */
    private void getPolicyRuleDetails(String ruleId) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", ruleId);

            // No loading dialog is opened here, so neither rule-detail callback closes one.
            mvpPresenter.getPolicyRuleDetails(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appointment_recommend_mileage_edit:
            case R.id.ll_tv_appointment_recommend_mileage_bg:
                // The popup is constructed without being kept. The listener runs only when the
                // user confirms an input.
                EditNumQueRenPop editNumQueRenPop = new EditNumQueRenPop(this, "请输入里程",
                        new EditNumQueRenPop.OnEditNumQueRenPopListener() {
                            @Override
                            public void onQueDing(String s) {
                                // Empty input keeps the old mileage and only shows a prompt. Any
                                // other input replaces the shown mileage and reloads the
                                // recommended goods for it.
                                if (MyStringUtil.isEmpty(s)) {
                                    MyToast.showToastSHORT("请输入里程");
                                } else {
                                    mTvMileage.setText(s);
                                    getAppointmentServiceRecommendGoodsList();
                                }
                            }
                        });
                break;
            case R.id.tv_appointment_shop_service_bt:
                // Collects the ticked services in list order, one line each: the title, with ",  "
                // and the work hours added when those are present. For example, two ticked
                // services give "Wash,  1h\nOil".
                List<AppointmentServiceBean> beanList = new ArrayList<>();
                String content = "";
                for (int i = 0; i < mUsableList.size(); i++) {
                    AppointmentServiceBean appointmentServiceBean = mUsableList.get(i);
                    if (appointmentServiceBean.isPanduan()) {
                        String s;
                        if (MyStringUtil.isEmpty(content)) {
                            if (MyStringUtil.isEmpty(appointmentServiceBean.getWorkHours())) {
                                content = appointmentServiceBean.getTitle();
                            } else {
                                s = appointmentServiceBean.getWorkHours();
                                content = appointmentServiceBean.getTitle() + ",  " + s;
                            }
                        } else {
                            if (MyStringUtil.isEmpty(appointmentServiceBean.getWorkHours())) {
                                content += "\n" + appointmentServiceBean.getTitle();
                            } else {
                                s = appointmentServiceBean.getWorkHours();
                                content += "\n" + appointmentServiceBean.getTitle() + ",  " + s;
                            }
                        }
                        beanList.add(appointmentServiceBean);
                    }
                }
                // Empty text means no service was ticked, so the page stays open with a prompt.
                if (MyStringUtil.isEmpty(content)) {
                    MyToast.showToastSHORT("请选择服务项目");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("appointmentService", "成功");
                    intent.putExtra("appointmentServiceContent", content);
                    intent.putExtra("appointmentServiceList", (Serializable) beanList);
                    // Result code 124 carries the text and the list back to the caller and closes
                    // this page.
                    setResult(124, intent);
                    finish();
                }
                break;
            case R.id.tv_appointment_shop_service_pay:
                // getJsonParams must run first, because it refills mShowGoodsArray, which is
                // tested next.
                String jsonParams = getJsonParams();
                if (mShowGoodsArray == null || mShowGoodsArray.length() == 0) {
                    MyToast.showToastSHORT("请选择商品");
                } else {
                    LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
                    Log.i("保养推荐页面下单请求参数", jsonParams);
                    mvpPresenter.createGoodsOrder(jsonParams);
                }
                break;
            case R.id.tv_appointment_weirenzheng_bt:
                //上传车辆行驶证，提交认证
                Intent intent1 = new Intent(this, UpDataCarInfoActivity.class);
                intent1.putExtra("carBean", mMemberCar);
                // Request code 12 matches the check in onActivityResult, which reloads when the
                // upload page returns result 12.
                startActivityForResult(intent1, 12);
                break;
            case R.id.hptv_appointment_shop_service_mingxi:
                // The popup exists only after setPayMoney has run at least once, so taps before
                // the first goods load do nothing.
                if (mServiceDetailPopup != null) {
                    mHptvMingXi.getImageView().animate().rotation(180);
                    mServiceDetailPopup.show(mLlPay);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //车辆信息页面返回后刷新
        if (requestCode == 12) {
            // Reloads only when both the request code and the result code are 12. Any other
            // return, such as the user backing out, leaves the lists as they are.
            if (resultCode == 12) {
                getAppointmentServiceList();
            }
        }
    }

    @Override
    public void getAppointmentServiceListSuccess(String jsonObject) {
        LoadDialogUtils.closeDialog();
        mUsableList.clear();
        mXuanZhongAllList.clear();
        mAppointmentShopServiceAdapter.notifyDataSetChanged();
        try {
            JSONObject object = new JSONObject(jsonObject);
            if (object.optInt("status") == 200) {
                JSONArray list = object.getJSONArray("data");
                mUsableList.addAll(MyJsonUtils.getAppointmentServiceList(list));

                // Puts back the caller's earlier selection by matching ids. goodsSize counts
                // matches, and a duplicate id in either list adds the same item more than once.
                if (mAppointmentServiceSelectList != null && mAppointmentServiceSelectList.size() > 0) {
                    mXuanZhongAllList.clear();
                    int goodsSize = 0;
                    for (int i = 0; i < mAppointmentServiceSelectList.size(); i++) {
                        for (int j = 0; j < mUsableList.size(); j++) {
                            if (mUsableList.get(j).getId().equals(mAppointmentServiceSelectList.get(i).getId())) {
                                goodsSize += 1;
                                mUsableList.get(j).setPanduan(true);
                                mXuanZhongAllList.add(mUsableList.get(j));
                            }
                        }
                    }

                    // mPaySize still holds the count from the last setPayMoney (0 on first load).
                    // With no goods ticked and no matches, the visibility set earlier is left as
                    // it is.
                    if (mPaySize > 0) {
                        mLlPay.setVisibility(View.VISIBLE);
                        mTvBt.setVisibility(View.GONE);
                    } else {
                        if (goodsSize > 0) {
                            mLlPay.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.VISIBLE);
                        }
                    }
                }

                mAppointmentShopServiceAdapter.notifyDataSetChanged();
                // Shows the purchased section header and list only when the list has items.
                if (mUsableList.size() > 0) {
                    mHptvShopTitle.setVisibility(View.VISIBLE);
                    mRvUsable.setVisibility(View.VISIBLE);
                } else {
                    mHptvShopTitle.setVisibility(View.GONE);
                    mRvUsable.setVisibility(View.GONE);
                }
            } else {
                MyToast.showToastSHORT("" + object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the try block, so the goods request is sent after a non-200 status or a parse
        // error too. The empty-state check it leads to reads mUsableList as set above.
        getAppointmentServiceRecommendGoodsList();
    }

    @Override
    public void getAppointmentServiceListError() {
        LoadDialogUtils.closeDialog();
        // Keeps the chain going when the service request fails, so recommended goods still load.
        getAppointmentServiceRecommendGoodsList();
    }

    @Override
    public void onGetAppointmentServiceRecommendGoodsListSuccess(String result) {
        // Clears and refreshes before parsing, so the old goods disappear even if the new reply
        // fails.
        mMaintenanceGoodsList.clear();
        mAppointmentServiceGoodsAdapter.notifyDataSetChanged();
        LoadDialogUtils.closeDialog();
        try {
            JSONObject object = new JSONObject(result);
            if (object.optInt("status") == 200) {
                JSONObject data = object.getJSONObject("data");
                // Saved for the order request. A missing key gives optString's empty default.
                mShopErpkey = data.optString("shopErpkey");
                JSONArray array = data.getJSONArray("careList");
                mMaintenanceGoodsList.addAll(MyJsonUtils.getAppointmentRecommendServiceList(array));
                mAppointmentServiceGoodsAdapter.notifyDataSetChanged();
                if (mMaintenanceGoodsList.size() > 0) {
                    mRvService.setVisibility(View.VISIBLE);
                    mHptvServiceTitle.setVisibility(View.VISIBLE);
                    mHptvServiceExplain.setVisibility(View.VISIBLE);
                } else {
                    mRvService.setVisibility(View.GONE);
                    mHptvServiceTitle.setVisibility(View.GONE);
                    mHptvServiceExplain.setVisibility(View.GONE);
                }
                // Recounts the totals for the new list, which drops the counts of goods that were
                // ticked in the previous list.
                setPayMoney();

                // The empty panel shows only when both lists are empty. Its upload button appears
                // only for cars whose registerType is not 1, matching the text set in setViews.
                if (mMaintenanceGoodsList.size() <= 0 && mUsableList.size() <= 0) {
                    //数据都为0
                    mLlWeiRenZheng.setVisibility(View.VISIBLE);
                    mLlRenZheng.setVisibility(View.GONE);
                    if (mMemberCar.getRegisterType() == 1) {
                        //已上传行驶证，暂无推荐服务
                        mTvWeiRenZhengBt.setVisibility(View.GONE);
                    } else {
                        //未上传行驶证
                        mTvWeiRenZhengBt.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLlWeiRenZheng.setVisibility(View.GONE);
                    mTvWeiRenZhengBt.setVisibility(View.GONE);
                    mLlRenZheng.setVisibility(View.VISIBLE);
                }
            } else {
                MyToast.showToastSHORT(object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentServiceRecommendGoodsListError() {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetAppointmentCategoryInfoSuccess(String result) {
        LoadDialogUtils.closeDialog();
        // Cleared before parsing, so the popup never shows categories from an earlier good.
        mAppointmentReplaceBrandList.clear();
        try {
            JSONObject object = new JSONObject(result);
            if (object.optInt("status") == 200) {
                JSONArray entryList = object.getJSONArray("data");
                for (int i = 0; i < entryList.length(); i++) {
                    JSONObject object2 = entryList.getJSONObject(i);
                    AppointmentReplaceBrandBean appointmentReplaceBrandBean = new AppointmentReplaceBrandBean();
                    appointmentReplaceBrandBean.setcCategoryId(object2.optString("cCategoryId"));
                    appointmentReplaceBrandBean.setcType(object2.optString("cType"));
                    appointmentReplaceBrandBean.setcCategoryName(object2.optString("cCategoryName"));
                    appointmentReplaceBrandBean.setcBrandid(object2.optString("cBrandid"));
                    appointmentReplaceBrandBean.setcSupplierid(object2.optString("cSupplierid"));
                    appointmentReplaceBrandBean.setcKeepItemId(object2.optString("cKeepItemId"));

                    // getJSONArray throws if a category has no "entryList". That skips the rest of
                    // the parse and the popup, since the exception lands in the outer catch.
                    JSONArray jsonArray = object2.getJSONArray("entryList");
                    List<AppointmentReplaceBrandBean.EntryListBean> list = new ArrayList<>();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object1 = jsonArray.getJSONObject(j);
                        AppointmentReplaceBrandBean.EntryListBean entryListBean = new AppointmentReplaceBrandBean.EntryListBean();
                        entryListBean.setcBrandid(object1.optString("cBrandid"));
                        entryListBean.setcImg(object1.optString("cImg"));
                        entryListBean.setcRemark(object1.optString("cRemark"));
                        entryListBean.setcInfo(object1.optString("cInfo"));
                        entryListBean.setcProductBrandName(object1.optString("cProductBrandName"));
                        // Missing prices default to 0, so a missing price adds nothing to the
                        // totals computed after replacement.
                        entryListBean.setCostPrice(object1.optDouble("costPrice",0.00));
                        entryListBean.setCost(object1.optDouble("cost",0.00));
                        entryListBean.setType(object1.optString("type"));
                        entryListBean.setcProductUuId(object1.optString("cProductUuId"));
                        entryListBean.setcProductNo(object1.optString("cProductNo"));
                        entryListBean.setcCategoryid(object1.optString("cCategoryid"));
                        entryListBean.setQty(object1.optString("qty"));
                        entryListBean.setUnit(object1.optString("unit"));
                        entryListBean.setcMainImg(object1.optString("cMainImg"));
                        entryListBean.setcCategoryName(object1.optString("cCategoryName"));
                        list.add(entryListBean);
                    }
                    appointmentReplaceBrandBean.setEntryList(list);
                    mAppointmentReplaceBrandList.add(appointmentReplaceBrandBean);
                }

                AppointmentBrandReplacePop appointmentBrandReplacePop = new AppointmentBrandReplacePop(this, mAppointmentReplaceBrandList,
                        new AppointmentBrandReplacePop.OnAppointmentBrandReplacePopListener() {
                            @Override
                            public void onQueDing(List<AppointmentReplaceBrandBean.EntryListBean> list) {
                                // Stays -1 until a brand button is tapped, so a confirm without a
                                // stored index changes nothing.
                                if (mBrandCheckPosition >= 0) {
                                    List<MaintenanceBrandBean> brandList = mMaintenanceGoodsList.get(mBrandCheckPosition).getBrandList();
                                    for (int i = 0; i < brandList.size(); i++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            // Each existing part is matched to a chosen entry by
                                            // cCategoryid. When several entries share a category,
                                            // the last match wins, and parts with no match keep
                                            // their old values.
                                            if (brandList.get(i).getcCategoryid().equals(list.get(j).getcCategoryid())) {
                                                brandList.get(i).setcProductUuId(list.get(j).getcProductUuId());
                                                brandList.get(i).setcProductBrandName(list.get(j).getcProductBrandName());
                                                brandList.get(i).setcProductNo(list.get(j).getcProductNo());
                                                brandList.get(i).setcBrandid(list.get(j).getcBrandid());
                                                brandList.get(i).setType(list.get(j).getType());
                                                brandList.get(i).setQty(list.get(j).getQty());
                                                brandList.get(i).setUnit(list.get(j).getUnit());
                                                brandList.get(i).setCostPrice(list.get(j).getCostPrice());
                                                brandList.get(i).setCost(list.get(j).getCost());
                                            }
                                        }
                                    }

                                    try {
                                        JSONArray bandList = new JSONArray();
                                        double cost = 0;
                                        double costPrice = 0;
                                        // Sums cost and costPrice over all parts, whether replaced
                                        // or not, and rebuilds the part array for the good's
                                        // params.
                                        for (int k = 0; k < brandList.size(); k++) {
                                            double cost1 = brandList.get(k).getCost();
                                            double costPrice1 = brandList.get(k).getCostPrice();
                                            cost = MyToolsUtil.ddadd(cost, cost1);
                                            costPrice = MyToolsUtil.ddadd(costPrice, costPrice1);
                                            JSONObject object = new JSONObject();
                                            object.put("unit", brandList.get(k).getUnit());
                                            object.put("cost", brandList.get(k).getCost());
                                            object.put("cProductUuId", brandList.get(k).getcProductUuId());
                                            object.put("unitName", brandList.get(k).getUnitName());
                                            object.put("cCategoryid", brandList.get(k).getcCategoryid());
                                            object.put("qty", brandList.get(k).getQty());
                                            object.put("cCategoryName", brandList.get(k).getcCategoryName());
                                            object.put("costPrice", brandList.get(k).getCostPrice());
                                            object.put("cProductBrandName", brandList.get(k).getcProductBrandName());
                                            object.put("cProductNo", brandList.get(k).getcProductNo());
                                            object.put("type", brandList.get(k).getType());
                                            object.put("cBrandid", brandList.get(k).getcBrandid());
                                            bandList.put(object);
                                        }

                                        // The new price is the parts' costPrice plus the good's
                                        // workHouseCost, which counts as 0 when empty. For
                                        // example, parts at 30 and 50 with a labour cost of "20"
                                        // give a price of 100.
                                        double price = MyToolsUtil.ddadd(costPrice, !MyStringUtil.isEmpty(mMaintenanceGoodsList.get(mBrandCheckPosition).getWorkHouseCost()) ? Double.parseDouble(mMaintenanceGoodsList.get(mBrandCheckPosition).getWorkHouseCost()) : 0.00);

                                        // Writes the new totals and parts (under the key
                                        // "bandList") into the good's existing goodsParams JSON.
                                        // If that string does not parse, the catch skips every
                                        // update below.
                                        JSONObject object2 = new JSONObject(mMaintenanceGoodsList.get(mBrandCheckPosition).getGoodsParams());
                                        object2.put("cost", cost);
                                        object2.put("price", price);
                                        object2.put("costPrice", costPrice);
                                        object2.put("bandList", bandList);
                                        mMaintenanceGoodsList.get(mBrandCheckPosition).setGoodsParams(object2.toString());
                                        mMaintenanceGoodsList.get(mBrandCheckPosition).setcPrice(price);
                                        mMaintenanceGoodsList.get(mBrandCheckPosition).setCostPrice(costPrice);
                                        mMaintenanceGoodsList.get(mBrandCheckPosition).setBrandList(brandList);

                                        // The discount is the standard total minus the new price.
                                        // For example, a stdTotalPrice of "120" with a price of
                                        // 100 stores a discount of 20.
                                        double stdTotalPrice = Double.parseDouble(mMaintenanceGoodsList.get(mBrandCheckPosition).getStdTotalPrice());
                                        mMaintenanceGoodsList.get(mBrandCheckPosition).setDiscountAmount(""+MyToolsUtil.ddsub(stdTotalPrice,price));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    mAppointmentServiceGoodsAdapter.notifyDataSetChanged();
                                    // Refreshes the list first, then recomputes, so a ticked
                                    // good's new price goes into the total and the detail popup.
                                    setPayMoney();
                                }
                            }
                        });
            } else {
                MyToast.showToastSHORT(object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentCategoryInfoError() {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onCreateGoodsOrderSuccess(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject object = new JSONObject(result);
            // 200 reports the order change and opens its detail page. 101 asks for real-name
            // verification. Any other status shows the server message.
            switch (object.optInt("status")) {
                case 200:
                    Intent intent = new Intent();
                    intent.setAction("order_change_success");
                    // Local broadcast telling other listening pages that an order changed. This
                    // page itself reloads only on "ORDER_PAY_SUCCESS".
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                    JSONObject data = object.getJSONObject("data");
                    Intent intent1 = new Intent(this, MallOrderDetailActivity.class);
                    intent1.putExtra("orderId", data.optString("orderId"));
                    intent1.putExtra("orderType", data.optString("orderType"));
                    intent1.putExtra("communityType", true);
                    // This page stays open under the order detail page, and its receiver reloads
                    // the lists once a payment success broadcast arrives.
                    startActivity(intent1);
                    break;
                case 101:
                    //未实名认证
                    ViewInitUtil.showRealNameApproveDialog(this, object.optString("mes"));
                    break;
                default:
                    MyToast.showToastSHORT(object.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateGoodsOrderError(Throwable e) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetPolicyRuleDetailsSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.optInt("status") == 200) {
                // A rule popup is built only when the rule has non-empty notes. A 200 reply
                // without notes does nothing.
                JSONObject resultObject = object.optJSONObject("resultObject");
                if (!MyStringUtil.isEmpty(resultObject.optString("notes"))) {
                    PolicyRuleDetailPop policyRuleDetailPop = new PolicyRuleDetailPop(this, resultObject.optString("name"), resultObject.optString("notes"));
                }
            } else {
                MyToast.showToastSHORT(object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: a failed rule request shows nothing, and no dialog needs closing because none
     * was opened.
     */
    @Override
    public void onGetPolicyRuleDetailsError(Throwable e) {

    }
}
