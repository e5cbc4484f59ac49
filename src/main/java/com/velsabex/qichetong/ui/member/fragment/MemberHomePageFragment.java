/*
 * Fragment behind the member center screen: it loads the user's default car when a user id is
 * stored, then asks the presenter for the member introduction, whose "type" decides what is shown.
 * For types other than "2", it shows the HTML content with either a mileage entry and maintenance
 * button ("1") or a purchase button. Type "2" triggers a second request for gifted coupon
 * packages, which fill the recycler list. The car, package id, version number and coupon list are
 * shared fields that the click handlers read later. Local broadcasts for login change, default car
 * change and payment success rerun the whole load.
 */
package com.velsabex.qichetong.ui.member.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponTypeBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.members.MemberHomePagePresenter;
import com.velsabex.qichetong.ui.homepage.activity.keepcar.ServicePackageCouponListActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsListActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.MaintenanceProjectListActivity;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.OilDepositActivity;
import com.velsabex.qichetong.ui.member.adapter.MemberWelfareAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.members.MemberHomePageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every load chain ends by closing loadingDialog, on success, on error or on a JSON failure, so
 * each new terminal path must close it too.
 */
public class MemberHomePageFragment extends BaseMvpFragment<MemberHomePagePresenter> implements MemberHomePageView, View.OnClickListener {

    private TextView commonTitle;//标题
    private HavePicTextView carInfoView;//车辆信息
    private BroadcastReceiver broadcastReceiver;//广播接收者
    private LinearLayout webLayout;
    private WebView webView;//网页
    private RelativeLayout btnLayout;
    private TextView mileageTitle;//里程标题
    private EditText mileageEt;//里程
    private TextView mileageUnit;//里程单位
    private TextView memberBtnView;//购买按钮
    private TextView buyGoodsView;
    /**
     * Last "type" from the introduction response; empty until the first response arrives.
     */
    private String type = "";
    private ScrollView listLayout;
    private RecyclerView recyclerView;//赠送服务
    /**
     * Same instance that is handed to the adapter in setView, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<ServicePackageCouponTypeBean> list;
    /**
     * Taken from the introduction's "goodsProject" field; sent as goodsProjectId to the goods list
     * and as orderId to the maintenance list.
     */
    private String goodsProjectId;//套餐id
    /**
     * Null when no user id is stored or the response has no default car; otherwise the default car
     * or the car picked from the car list.
     */
    private MemberCarBean carBean;
    /**
     * Saved from the coupon package response and forwarded as "packageName" when a coupon item is
     * opened.
     */
    private String versionNumber;//接口返回的versionNumber

    @Override
    protected MemberHomePagePresenter createPresenter() {
        return new MemberHomePagePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_member_home_page, null);
    }

    @Override
    protected void bindViews(View view) {
        commonTitle = get(R.id.common_title);
        commonTitle.setText("会员中心");
        carInfoView = get(R.id.car_info_view);
        webLayout = get(R.id.web_layout);
        webView = get(R.id.web_view);
        btnLayout = get(R.id.btn_layout);
        mileageTitle = get(R.id.mileage_title);
        mileageEt = get(R.id.mileage_et);
        mileageUnit = get(R.id.mileage_unit);
        memberBtnView = get(R.id.member_btn_view);
        buyGoodsView = get(R.id.buy_goods_view);
        listLayout = get(R.id.list_layout);
        recyclerView = get(R.id.recycler_view);
        // setView must run here because it creates the adapter that setListener attaches its item
        // click listener to.
        setView();
        ViewInitUtil.getFocus(commonTitle);
        // The receiver is registered on each view creation and unregistered in onDestroyView, so
        // the two must stay paired.
        registerDynamicReceiver();
    }

    @Override
    protected void processLogic() {
        // Created before getDate so every close call in the load callbacks has a dialog to close.
        loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
        getDate();
    }

    @Override
    protected void setListener() {
        memberBtnView.setOnClickListener(this);
        buyGoodsView.setOnClickListener(this);
        carInfoView.setOnClickListener(this);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items with number "FW015" open the oil deposit screen; all others open the
                // coupon list for that item, passing the car's VIN with a "VIN：" prefix and its
                // plate number from carBean.
                if ("FW015".equals(list.get(position).getcItemNo())) {
                    Intent intent = new Intent(getActivity(), OilDepositActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent(getActivity(), ServicePackageCouponListActivity.class);
                    intent2.putExtra("title", list.get(position).getCouponName());
                    intent2.putExtra("itemId", list.get(position).getItemId());
                    intent2.putExtra("orderId", list.get(position).getOrderId());
                    intent2.putExtra("packageName", versionNumber);
                    intent2.putExtra("usedCar", "VIN：" + carBean.getVin());
                    intent2.putExtra("type", "0");
                    intent2.putExtra("isCard", "0");
                    intent2.putExtra("infoHeadStr", "");
                    intent2.putExtra("number", carBean.getNumber());
                    startActivity(intent2);
                }
            }
        });
    }

    //动态注册广播接收者
    private void registerDynamicReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reports the broadcast to the analytics SDK before doing the reload.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Any of the three actions reloads the default car and the introduction, so login,
                // car switch or payment elsewhere refreshes this screen.
                getDate();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getResources().getString(R.string.login_status_changed));
        intentFilter.addAction("default_car_change");
        intentFilter.addAction(getResources().getString(R.string.order_pay_success));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a view destroyed before bindViews registered the receiver; unregistering
        // stops broadcasts from reloading into a view that no longer exists.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        // A usage record is stopped only once onVisible's callback has stored an id for it.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(getActivity(), usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The tag is the class's simple name, and the callback below stores the returned id only
        // when its tag matches, so a result for a different tag is ignored.
        usedLogTag = getClass().getSimpleName();
        new UsedRecordHandler(getActivity(), usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String usedLogTag) {
                if (MemberHomePageFragment.this.usedLogTag.equals(usedLogTag)) {
                    MemberHomePageFragment.this.usedLogId = usedLogId;
                }
            }
        });
    }

    private void getDate() {
        // With no stored user id the car is cleared and its view hidden, and the introduction is
        // requested with an empty car key.
        if (MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getActivity()))) {
            carBean = null;
            getMemberIntroduce();
            carInfoView.setVisibility(View.GONE);
        } else {
            new SendDataHandler(getActivity(), new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A response without "defaultCar" clears the car instead of keeping the
                        // previous one; either way the introduction is requested next, so the
                        // order car-then-introduction holds.
                        if (jsonObject.has("defaultCar")) {
                            carBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                            setCarInfo();
                            carInfoView.setVisibility(View.VISIBLE);
                        } else {
                            carBean = null;
                            carInfoView.setVisibility(View.GONE);
                        }
                        getMemberIntroduce();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parsing failure ends the chain here, so the dialog is closed instead of
                        // waiting for the introduction.
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                }

                @Override
                public void onError() {
                    LoadDialogUtils.closeDialog(loadingDialog);
                }
            });
        }
    }

    private void setCarInfo() {
        if (carBean != null) {
            // Text is "brand model" on the first line and the plate number on the second.
            TextStyleUtil styleUtil = new TextStyleUtil(carBean.getBrand() + " " + carBean.getModel() + "\n" + carBean.getNumber());
            // The size-32 span runs from 0 to brand length plus model length plus 1, covering the
            // space between them; for "Audi" and "A4" that is 0 to 7, exactly "Audi A4", leaving
            // the plate line unchanged.
            styleUtil.changeTextSize(new int[]{32}, new int[]{0}, new int[]{carBean.getBrand().length() + carBean.getModel().length() + 1});
            carInfoView.setText(styleUtil.getBuilder());
        }
    }


    //获取会员介绍
    private void getMemberIntroduce() {
        // Rebuilds the presenter when it is missing or its view has been detached, since the
        // response callbacks below need a live view.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(getActivity()));
            // The car key is sent as an empty string when no car is known, so logged-out users
            // still get an introduction.
            jsonObject.put("carErpkey", carBean == null ? "" : carBean.getCarErpkey());
            mvpPresenter.getMemberIntroduce(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in setView, which bindViews calls before setListener uses it.
     */
    private MemberWelfareAdapter adapter;

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(carInfoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 20, 20, 20}, new int[]{30, 40, 30, 40});
        carInfoView.setView(HavePicTextView.PicType.Right, 106, 106, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(carInfoView.getTextView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        TextUtils.textBold(carInfoView.getTextView());
        carInfoView.setImageResource(R.drawable.change_car_icon);
        carInfoView.getTextView().setSingleLine(false);
        //网页
        ViewInitUtil.setWebView(getActivity(), webView);
        //购买按钮
        ViewSizeUtil.configViewInLinearLayout(memberBtnView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 10, 30, 10}, new int[]{0, 20, 0, 20}, 32, R.color.color_FFFFFF);
        memberBtnView.setText("会员购买");
        memberBtnView.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(btnLayout, ViewGroup.LayoutParams.MATCH_PARENT, 110);
        //里程
        ViewSizeUtil.configViewInRelativeLayout(mileageTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{27, 0, 10, 0}, null, 32, R.color.color_ffde5153, new int[]{RelativeLayout.CENTER_VERTICAL});
        ViewSizeUtil.configViewInRelativeLayout(mileageEt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 10, 0, 10}, 32, R.color.color_ff333333, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.LEFT_OF, RelativeLayout.CENTER_VERTICAL},
                new int[]{R.id.mileage_title, R.id.mileage_unit, RelativeLayout.TRUE});
        ViewSizeUtil.configViewInRelativeLayout(mileageUnit, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 2, 0}, null, 32, R.color.color_000000, new int[]{RelativeLayout.LEFT_OF, RelativeLayout.CENTER_VERTICAL},
                new int[]{R.id.buy_goods_view, RelativeLayout.TRUE});
        //去保养按钮
        ViewSizeUtil.configViewInRelativeLayout(buyGoodsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 0, 30, 0}, new int[]{36, 12, 36, 12}, 32, R.color.color_FFFFFF,
                new int[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT});
        buyGoodsView.setText("去保养");
        buyGoodsView.setGravity(Gravity.CENTER);
        //列表
        ViewSizeUtil.configViewInLinearLayout(listLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{20, 0, 20, 20}, null);
        ViewSizeUtil.configViewInRelativeLayout(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{15, 15, 15, 40}, new int[]{0, 30, 0, 30}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        // The list starts empty and the adapter keeps this reference;
        // onGetCouponPackageWithCarMember mutates it and calls notifyDataSetChanged.
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MemberWelfareAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The recycler's own nested scrolling is turned off.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_info_view:
                Intent intent0 = new Intent(getActivity(), MemberCarListActivity.class);
                intent0.putExtra("isResule", true);
                // Request code 1 pairs with the check in onActivityResult; the "isResule" extra is
                // passed under that exact key.
                startActivityForResult(intent0, 1);
                break;
            case R.id.member_btn_view:
                // The purchase screen opens only when ViewInitUtil.checkVerification passes for
                // mode 1; it receives the current title text as the project name.
                if (ViewInitUtil.checkVerification(getActivity(), 1)) {
                    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("goodsProjectId", goodsProjectId);
                    intent.putExtra("goodsProjectName", commonTitle.getText().toString());
                    intent.putExtra("memberCar", carBean);
                    startActivity(intent);
                }
                break;
            case R.id.buy_goods_view:
                // An empty mileage field stops navigation with a toast; the text is passed through
                // as entered, without being parsed.
                if (MyStringUtil.isEmpty(mileageEt.getText().toString())) {
                    ToastUtils.showToast("请输入行驶里程");
                } else {
                    Intent intent1 = new Intent(getActivity(), MaintenanceProjectListActivity.class);
                    intent1.putExtra("memberCar", carBean);
                    intent1.putExtra("mileage", mileageEt.getText().toString());
                    intent1.putExtra("orderId", goodsProjectId);
                    startActivity(intent1);
                }
                break;
        }
        // Runs after the switch, so every click is tracked, including blocked ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from the car list is handled; any other result leaves the
        // current car unchanged.
        if (requestCode == 1) {
            if (resultCode == 1) {
                // The chosen car replaces carBean, its label is redrawn and the introduction is
                // reloaded for that car.
                carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
                setCarInfo();
                getMemberIntroduce();
            }
        }
    }


    //会员介绍成功
    @Override
    public void onGetMemberIntroduceSuccess(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A status other than 200 shows the server's "mes" text and ends the chain.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
                LoadDialogUtils.closeDialog(loadingDialog);
            } else {

                // The analytics hook gets the same HTML, MIME type and encoding before the WebView
                // itself loads the content with a null base URL.
                JSHookAop.loadDataWithBaseURL(webView, null, jsonObject.optString("content"), "text/html", "utf-8", null);
                webView.loadDataWithBaseURL(null, jsonObject.optString("content"), "text/html", "utf-8", null);

                // optString yields an empty string when "type" is absent, which falls to the
                // purchase-button branch below.
                type = jsonObject.optString("type");
                goodsProjectId = jsonObject.optString("goodsProject");
                if ("2".equals(type)) {//赠送类型
                    // For the gift type the dialog stays open; onGetCouponPackageWithCarMember
                    // closes it when the coupon request returns.
                    mvpPresenter.getCouponPackageWithCarMember(carBean.getCarErpkey());
                } else {
                    // The web content is shown and the coupon list hidden for both "1" and every
                    // other non-"2" type.
                    webLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                    if ("1".equals(type)) {//显示里程和去保养
                        btnLayout.setVisibility(View.VISIBLE);
                        memberBtnView.setVisibility(View.GONE);
                    } else {//显示购买按钮
                        btnLayout.setVisibility(View.GONE);
                        memberBtnView.setVisibility(View.VISIBLE);
                    }
                    LoadDialogUtils.closeDialog(loadingDialog);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    @Override
    public void onGetMemberIntroduceError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    //获取会员券包
    @Override
    public void onGetCouponPackageWithCarMember(String str) {
        // Closed first, so every later path leaves the dialog shut.
        LoadDialogUtils.closeDialog(loadingDialog);
        // Cleared before parsing so a failed or non-200 response shows an empty list rather than
        // stale coupons.
        list.clear();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // Entries under "care" are added before those under "gift", which sets the
                // on-screen order; either key may be missing.
                if (dataObject.has("care")) {
                    JSONArray couponPackageArray = dataObject.getJSONArray("care");
                    for (int i = 0; i < couponPackageArray.length(); i++) {
                        JSONObject object = couponPackageArray.getJSONObject(i);
                        list.add(MyJsonUtils.getServicePackageCoupon(object));
                    }
                }
                if (dataObject.has("gift")) {
                    JSONArray couponPackageArray = dataObject.getJSONArray("gift");
                    for (int i = 0; i < couponPackageArray.length(); i++) {
                        JSONObject object = couponPackageArray.getJSONObject(i);
                        list.add(MyJsonUtils.getServicePackageCoupon(object));
                    }
                }
                versionNumber = dataObject.optString("versionNumber");
                // The web content is hidden even when no coupons came back; the list is shown only
                // when at least one entry was parsed, so an empty result hides both.
                webLayout.setVisibility(View.GONE);
                if (list.size() > 0) {
                    listLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadDialogUtils.closeDialog(loadingDialog);
        }
        // Runs on every path, including JSON errors, so the adapter always reflects the cleared or
        // refilled list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCouponPackageWithCarMemberError() {
        // A failed coupon request only closes the dialog, leaving the list and layouts as they
        // were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
