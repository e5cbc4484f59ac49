/*
 * Lists the member's service packages and lets them book a maintenance appointment that opens as a
 * web page. processLogic looks up the default car, keeping its key in mCarErpkey, and asks the
 * presenter for the coupon packages; onGetMemberCouponPackageSuccess fills the list and swaps the
 * empty view for the booking button. The booking button opens a popup of three appointment types,
 * and each choice sets mWebTitle, checks location permission and posts a JSON request through the
 * presenter. onGetAppointmentH5Success turns the reply into a WebContentActivity launch, reading
 * the mWebTitle set at click time.
 */
package com.velsabex.qichetong.ui.mine.fragment.coupon;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageAppointmentTypeBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.keepcar.ServicePackagePresenter;
import com.velsabex.qichetong.ui.homepage.activity.keepcar.ServicePackageInfoActivity;
import com.velsabex.qichetong.ui.homepage.adapter.keepcar.ServicePackageAdapter;
import com.velsabex.qichetong.ui.homepage.view.keepcar.ServicePackageAppointmentTypePop;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.keepcar.ServicePackageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的卡券 - 服务包
 */
public class ServicePackageFragment extends BaseMvpFragment<ServicePackagePresenter>
        implements ServicePackageView, View.OnClickListener {

    protected SpringView springView;
    protected RecyclerView recyclerView;
    protected HavePicTextView mHptvEmpty;
    private TextView mTvBt;

    /**
     * The adapter wraps this same list instance, so items appended here are what the adapter
     * shows, and the item click indexes it by adapter position.
     */
    private List<ServicePackageBean> mServicePackageList = new ArrayList<>();
    private ServicePackageAdapter mServicePackageAdapter;
    private MemberCarBean mMemberCarBean;
    /**
     * Set in the popup callback before the request is sent and read in onGetAppointmentH5Success,
     * whose switch labels it must match exactly to pick a title color.
     */
    private String mWebTitle = "";//跳转H5时标题
    /**
     * Stays empty until the default-car lookup succeeds with a defaultCar entry;
     * getAppointmentH5Url sends "-1" while it is empty.
     */
    private String mCarErpkey = "";

    @Override
    protected ServicePackagePresenter createPresenter() {
        // processLogic builds the presenter again through this method when it is null or its view
        // reference has been cleared.
        return new ServicePackagePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_service_package, null);
    }

    @Override
    protected void bindViews(View contentView) {
        springView = (SpringView) get(R.id.spring_view);
        recyclerView = (RecyclerView) get(R.id.recycler_view);
        mHptvEmpty = (HavePicTextView) get(R.id.empty_view);
        mTvBt = (TextView) get(R.id.tv_service_package_bt);
        // Sets the placeholder text the empty view shows when the package list has no items.
        ViewInitUtil.initCardPackageEmptyView(mHptvEmpty, "暂无服务包相关信息~");
    }

    @Override
    protected void processLogic() {
        // The default-car lookup fills mMemberCarBean and mCarErpkey; if the result has no
        // defaultCar key, both keep their initial null and "" values.
        new SendDataHandler(getContext(), new SendDataHandler.GetDefaultCarInfoListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    if (resultObject.has("defaultCar")) {
                        mMemberCarBean = MyJsonUtils.getMemberCar(resultObject.getJSONObject("defaultCar"));
                        mCarErpkey = mMemberCarBean.getCarErpkey();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
            }
        });
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Kept in the loadingDialog field so both coupon-package callbacks can close this exact
        // dialog.
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(),
                getString(R.string.loadding));
        mvpPresenter.getMemberCouponPackage(getContext());
    }

    @Override
    protected void setViews() {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Because the adapter shares mServicePackageList, updating it means mutating that list and
        // calling notifyDataSetChanged, not assigning a new list.
        mServicePackageAdapter = new ServicePackageAdapter(mServicePackageList);
        recyclerView.setAdapter(mServicePackageAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 82, new int[]{30, 20, 30, 20},
                null, 28, R.color.color_FFFFFF);
        // The button is sized to full width with fixed height, margins and text size, then its
        // text is centered.
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void setListener() {
        mServicePackageAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position maps straight into mServicePackageList, valid because the adapter
                // displays that same list.
                ServicePackageBean bean = mServicePackageList.get(position);
                Intent intent = new Intent(getContext(), ServicePackageInfoActivity.class);
                intent.putExtra("title", "卡包");
                intent.putExtra("infoData", bean.getInfoData().toString());
                intent.putExtra("secondHeadStr", bean.getSecondHeadStr());
                // Concatenating with "" turns the version number into a String extra.
                intent.putExtra("packageName", bean.getVersionNumber() + "");
                intent.putExtra("usedCar", "VIN：" + bean.getVin());
                // For plate "A123" this gives "适用于：A123"; an empty plate gives an empty string
                // instead of a bare prefix.
                intent.putExtra("number", MyStringUtil.isEmpty(bean.getPlateNum()) ? "" : "适用于：" + bean.getPlateNum());
                // A limit mileage of 5000 becomes the text "5000公里".
                intent.putExtra("limitMileage", bean.getLimitMileage() + "公里");
                startActivity(intent);
            }
        });
        mTvBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service_package_bt:
                // The list is rebuilt on every click; the ids 1, 2 and 3 come back as the type
                // argument of onClickType.
                List<ServicePackageAppointmentTypeBean> dataList = new ArrayList<>();
                dataList.add(new ServicePackageAppointmentTypeBean(1, R.drawable.icon_pop_move_car, "移动养车", "居家养车，一键即达"));
                dataList.add(new ServicePackageAppointmentTypeBean(2, R.drawable.icon_pop_business_car, "商服养车", "休闲商务，养车爱车"));
                dataList.add(new ServicePackageAppointmentTypeBean(3, R.drawable.icon_pop_4s_car, "4S店养车", "品牌标准，品质专享"));
                new ServicePackageAppointmentTypePop(getContext(),
                        dataList, new ServicePackageAppointmentTypePop.OnServicePackageAppointmentTypePopListener() {
                    @Override
                    public void onClickType(PopupWindow popupWindow, int type) {
                        switch (type) {
                            // Type 1 passes 2 to checkVerification and sends service type "1";
                            // type 2 passes 1 and sends "0"; type 3 skips verification and sends
                            // "2". All three also need isFastClick to return true.
                            case 1://移动养车
                                if (ViewInitUtil.isFastClick()) {
                                    if (ViewInitUtil.checkVerification(getContext(), 2)) {
                                        mWebTitle = "移动养车";
                                        getAppointmentH5("1", "/pagesHome/sendcar/process");
                                    }
                                }
                                break;
                            case 2://商服养车
                                if (ViewInitUtil.isFastClick()) {
                                    if (ViewInitUtil.checkVerification(getContext(), 1)) {
                                        mWebTitle = "商服养车";
                                        getAppointmentH5("0", "/pagesHome/storeList/map/storeMarker");
                                    }
                                }
                                break;
                            case 3://4S店养车
                                if (ViewInitUtil.isFastClick()) {
                                    mWebTitle = "4S店养车";
                                    getAppointmentH5("2", "/pagesHome/fourSHome/fourSHomeindex");
                                }
                                break;
                        }

                        // The popup closes for every type, including when the click or
                        // verification check blocks the request.
                        popupWindow.dismiss();
                    }
                });

                break;
        }
        // The click is tracked after the switch, so any view routed here is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 获取预约type和小程序跳转路径
     */
    private void getAppointmentH5(String appointType, String appointPage) {
        //判断是否开启定位权限
        if (AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // With fine location already granted, the appointment request goes out at once.
            getAppointmentH5Url(appointType, appointPage);
        } else {
            // Without the permission, a dialog offers to request it; neither button sends the
            // appointment request, so the user picks the type again after granting.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("是否开始申请定位权限");
            builder.setMessage("权限用于地图使用功能");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    String[] requestPer = permissions.toArray(new String[permissions.size()]);
                    // Request code 1004 is what a permission result callback would receive for
                    // this request.
                    ActivityCompat.requestPermissions(getActivity(), requestPer, 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Closing only records the dialog click; nothing else happens.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.show();
        }
    }

    /**
     * 获取预约H5
     */
    private void getAppointmentH5Url(String appointType, String appointPage) {
        // Request body for the presenter, combining session values, the chosen service type, the
        // target page path and the default city's name and coordinates.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("platform", "2");
            // "-1" stands in for the car key when no default car was found.
            jsonObject.put("carErpkey", MyStringUtil.isEmpty(mCarErpkey) ? "-1" : mCarErpkey);
            jsonObject.put("cServiceType", appointType);
            jsonObject.put("page", appointPage);
            jsonObject.put("env", "1");
            // "市" is removed from the city name, so "杭州市" is sent as "杭州".
            jsonObject.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This dialog is not kept in loadingDialog; both appointment callbacks close it with the
        // no-argument closeDialog.
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }

    /**
     * 有定位权限时直接跳转，否则先询问是否申请权限
     */
    private void goRequestLocationPermissionsActivity(Class<?> className, String title, String searchType) {
        //判断是否开启定位权限
        if (AndPermission.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // With permission granted, the target activity starts at once, carrying the title,
            // mCarErpkey and the search type.
            Intent intent1 = new Intent(getContext(), className);
            intent1.putExtra("title", title);
            intent1.putExtra("carErpkey", mCarErpkey);
            intent1.putExtra("searchType", searchType);
            startActivity(intent1);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("是否开始申请定位权限");
            builder.setMessage("权限用于地图使用功能");
            //点击确定跳转到权限申请
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    String[] requestPer = permissions.toArray(new String[permissions.size()]);
                    // Confirming only requests the permission under code 1004 and does not start
                    // the target activity.
                    ActivityCompat.requestPermissions(getActivity(), requestPer, 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            //点击关闭直接跳转
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Closing still opens the target, but its car key is read from mMemberCarBean,
                    // giving "" when no default car was loaded.
                    Intent intent = new Intent(getContext(), className);
                    intent.putExtra("title", title);
                    intent.putExtra("carErpkey", mMemberCarBean == null ? "" : mMemberCarBean.getCarErpkey());
                    intent.putExtra("searchType", searchType);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.show();
        }
    }


    @Override
    public void onGetMemberCouponPackageSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // The presenter hands back the package array as an untyped Object, so this cast relies on
        // it being a JSONArray.
        JSONArray jsonArray = (JSONArray) result;
        // Results are appended without clearing, so each success adds to what the list already
        // holds.
        mServicePackageList.addAll(MyJsonUtils.getServicePackageList(jsonArray, 1));
        mServicePackageAdapter.notifyDataSetChanged();
        // The booking button is shown only while at least one package is listed; otherwise the
        // empty view replaces it.
        if (mServicePackageList.size() > 0) {
            mHptvEmpty.setVisibility(View.GONE);
            mTvBt.setVisibility(View.VISIBLE);
        } else {
            mHptvEmpty.setVisibility(View.VISIBLE);
            mTvBt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMemberCouponPackageError(Throwable e) {
        // On failure only the dialog closes; the views keep the visibility they had.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetAppointmentH5Success(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject resultObject = new JSONObject(result);
            // Any status other than 200 shows the server's "mes" text and stops before opening a
            // page.
            if (resultObject.optInt("status") != 200) {
                ToastUtils.showToast(resultObject.optString("mes"));
                return;
            }
            //跳转H5页面
            String url = resultObject.optString("url");
            Intent intent = new Intent(getContext(), WebContentActivity.class);
            intent.putExtra("title", mWebTitle);
            intent.putExtra("url", url);
            intent.putExtra("titleGone", true);
            // 移动养车 and 4S店养车 add titleColor 1; 商服养车 and any other title add no color extra.
            switch (mWebTitle) {
                case "移动养车":
                case "4S店养车":
                    intent.putExtra("titleColor", 1);
                    break;
                case "商服养车":
                default:
                    break;
            }
            startActivity(intent);
        } catch (JSONException e) {
            // A malformed reply is only logged, and no page opens.
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable e) {
        // Closes the dialog opened in getAppointmentH5Url; no message is shown on error.
        LoadDialogUtils.closeDialog();
    }
}
