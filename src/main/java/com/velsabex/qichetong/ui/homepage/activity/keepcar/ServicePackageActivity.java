/*
 * Shows the current user's service packages in a vertical list, with a button that offers three
 * appointment types in a popup. processLogic fetches the default car asynchronously, keeping its
 * bean and erp key, and asks the presenter for the packages. The package callback fills the shared
 * list and switches between the empty view and the button. A chosen type either opens a
 * location-based screen directly or asks the presenter for an H5 appointment URL, which the
 * success callback opens in a web screen titled by mWebTitle.
 */
package com.velsabex.qichetong.ui.homepage.activity.keepcar;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageAppointmentTypeBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.keepcar.ServicePackagePresenter;
import com.velsabex.qichetong.ui.community.activity.MoveCarActivity;
import com.velsabex.qichetong.ui.homepage.adapter.keepcar.ServicePackageAdapter;
import com.velsabex.qichetong.ui.homepage.view.keepcar.ServicePackageAppointmentTypePop;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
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
 * @Description:养车卡包页面
 */
public class ServicePackageActivity extends BaseMvpActivity<ServicePackagePresenter> implements ServicePackageView, View.OnClickListener {

    /**
     * Built in setViews over mServicePackageList, so the list must be changed in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private ServicePackageAdapter adapter;
    private List<ServicePackageBean> mServicePackageList = new ArrayList<>();

    /**
     * Appointment button, made visible only when at least one package has loaded.
     */
    private TextView mTvBt;

    /**
     * Both car fields are set from the asynchronous default-car callback, so a tap that comes
     * before it finishes sees null here and an empty key below.
     */
    private MemberCarBean mMemberCarBean;
    /**
     * Written just before getAppointmentH5 and read in onGetAppointmentH5Success, so the web
     * screen gets the title of the latest choice.
     */
    private String mWebTitle = "";
    private String mCarErpkey = "";

    @Override
    protected ServicePackagePresenter createPresenter() {
        return new ServicePackagePresenter(this);
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_service_package);
    }

    @Override
    protected void bindViews() {
        // The intent title is used both as the bar title and inside the empty-view text.
        title = getIntent().getStringExtra("title");
        initTitleBarLeft();
        initRecyclerViewNew();
        commonTitle.setText(title);
        // setViews and setListener dereference mTvBt, so both rely on this lookup having run
        // first.
        mTvBt = (TextView) get(R.id.tv_service_package_bt);

        ViewInitUtil.initCardPackageEmptyView(mHptvEmpty, "暂无" + title + "相关信息~");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // onSuccess fills the car fields only when the response has a defaultCar object;
        // otherwise, and on onError, they keep their initial null and empty values.
        new SendDataHandler(this, new SendDataHandler.GetDefaultCarInfoListener() {
            @Override
            public void onSuccess(String userCarMes) {
                try {
                    JSONObject jsonObjectCar = new JSONObject(userCarMes);
                    if (jsonObjectCar.has("defaultCar")) {
                        JSONObject jsonObject = jsonObjectCar.getJSONObject("defaultCar");
                        mMemberCarBean = MyJsonUtils.getMemberCar(jsonObject);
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

        // Recreates the presenter when it is missing or no longer holds a view, so the request
        // below has a view to report back to.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // This stored dialog is the one that both coupon-package callbacks close by reference.
        loadingDialog = LoadDialogUtils.createLoadingDialog(ServicePackageActivity.this, getString(R.string.loadding));
        mvpPresenter.getMemberCouponPackage(ServicePackageActivity.this);
    }

    @Override
    protected void setViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ServicePackageAdapter(mServicePackageList);
        recyclerView.setAdapter(adapter);

        // The button is sized and styled through ViewSizeUtil inside its LinearLayout parent and
        // then has its text centred.
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 82, new int[]{30, 20, 30, 20}, null, 28, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void setListener() {
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes the same list the adapter renders, so item and row stay in step
                // as long as the list is only changed alongside notifyDataSetChanged.
                ServicePackageBean bean = mServicePackageList.get(position);
                Intent intent = new Intent(ServicePackageActivity.this, ServicePackageInfoActivity.class);
                intent.putExtra("title", "卡包");
                intent.putExtra("infoData", bean.getInfoData().toString());
                intent.putExtra("secondHeadStr", bean.getSecondHeadStr());
                // Appending an empty string turns the version number into text for the packageName
                // extra.
                intent.putExtra("packageName", bean.getVersionNumber() + "");
                intent.putExtra("usedCar", "VIN：" + bean.getVin());
                // A plate of "A123" gives "适用于：A123"; an empty plate sends an empty string, so the
                // detail screen gets no applicable-car line.
                String plateNumber = !MyStringUtil.isEmpty(bean.getPlateNum()) ? "适用于：" + bean.getPlateNum() : "";
                intent.putExtra("number", plateNumber);
                // A limit of 5000 is sent as "5000公里".
                intent.putExtra("limitMileage", bean.getLimitMileage() + "公里");
                startActivity(intent);
            }
        });
        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_service_package_bt:
                // The ids 1, 2 and 3 given to these beans are the values onClickType switches on.
                List<ServicePackageAppointmentTypeBean> beans = new ArrayList<>();
                beans.add(new ServicePackageAppointmentTypeBean(1, R.drawable.icon_pop_move_car, "移动养车", "居家养车，一键即达"));
                beans.add(new ServicePackageAppointmentTypeBean(2, R.drawable.icon_pop_business_car, "商服养车", "休闲商务，养车爱车"));
                beans.add(new ServicePackageAppointmentTypeBean(3, R.drawable.icon_pop_4s_car, "4S店养车", "品牌标准，品质专享"));
                new ServicePackageAppointmentTypePop(this, beans, new ServicePackageAppointmentTypePop.OnServicePackageAppointmentTypePopListener() {
                    @Override
                    public void onClickType(PopupWindow popupWindow, int type) {
                        switch (type) {
                            case 1:
                                // Type 1 passes 2 to checkVerification where the other types pass
                                // 1, and goes through goRequestLocationPermissionsActivity with an
                                // empty search type.
                                if (ViewInitUtil.checkVerification(ServicePackageActivity.this, 2)) {
                                    goRequestLocationPermissionsActivity(MoveCarActivity.class, "移动养车", "");
                                }
                                break;
                            case 2:
                                if (ViewInitUtil.checkVerification(ServicePackageActivity.this, 1)) {
                                    // With location permission the H5 request goes out with
                                    // service type "0"; without it only a prompt appears, and
                                    // confirming it requests the permission without sending the
                                    // request.
                                    if (AndPermission.hasPermission(ServicePackageActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                        //商服养车
                                        mWebTitle = "商服养车";
                                        getAppointmentH5("0");
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(ServicePackageActivity.this);
                                        builder.setTitle("是否开始申请定位权限");
                                        builder.setMessage("权限用于地图使用功能");

                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                List<String> stringList = new ArrayList<>();
                                                stringList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                                String[] permissions = stringList.toArray(new String[stringList.size()]);
                                                // Request code 1004 is shared by all three location
                                                // prompts in this class.
                                                ActivityCompat.requestPermissions(ServicePackageActivity.this, permissions, 1004);

                                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                            }
                                        });
                                        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                            }
                                        });
                                        builder.show();
                                    }
                                }
                                break;
                            case 3:
                                if (ViewInitUtil.checkVerification(ServicePackageActivity.this, 1)) {
                                    // Same flow as type 2, but with the 4S title and service type
                                    // "2".
                                    if (AndPermission.hasPermission(ServicePackageActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                        //4S店养车
                                        mWebTitle = "4S店养车";
                                        getAppointmentH5("2");
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(ServicePackageActivity.this);
                                        builder.setTitle("是否开始申请定位权限");
                                        builder.setMessage("权限用于地图使用功能");

                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                List<String> stringList = new ArrayList<>();
                                                stringList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                                String[] permissions = stringList.toArray(new String[stringList.size()]);
                                                ActivityCompat.requestPermissions(ServicePackageActivity.this, permissions, 1004);

                                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                            }
                                        });
                                        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                            }
                                        });
                                        builder.show();
                                    }
                                }
                                break;
                        }
                        // The popup is dismissed after any type, including when verification fails
                        // or a permission prompt is shown instead.
                        popupWindow.dismiss();
                    }
                });
                break;
        }
        // Analytics tracking runs for every click passed here, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * With permission granted it opens mClass at once. Otherwise confirming the prompt only
     * requests permission and stays here, while closing it opens mClass anyway without the
     * permission.
     */
    private void goRequestLocationPermissionsActivity(Class<?> mClass, String title, String searchType) {
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Intent intent = new Intent(ServicePackageActivity.this, mClass);
            intent.putExtra("title", title);
            // Sends mCarErpkey, which is still empty if the default car has not arrived.
            intent.putExtra("carErpkey", mCarErpkey);
            intent.putExtra("searchType", searchType);
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("是否开始申请定位权限");
            builder.setMessage("权限用于地图使用功能");

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    List<String> stringList = new ArrayList<>();
                    stringList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    String[] permissions = stringList.toArray(new String[stringList.size()]);
                    ActivityCompat.requestPermissions(ServicePackageActivity.this, permissions, 1004);

                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(ServicePackageActivity.this, mClass);
                    intent.putExtra("title", title);
                    // Reads the key from the car bean instead of mCarErpkey; they hold the same
                    // value once the car has loaded, and a null bean gives an empty string.
                    intent.putExtra("carErpkey", mMemberCarBean == null ? "" : mMemberCarBean.getCarErpkey());
                    intent.putExtra("searchType", searchType);
                    startActivity(intent);

                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.show();
        }
    }

    /**
     * cInt is the service-type code the server receives as cServiceType, "0" for 商服 and "2" for
     * 4S.
     */
    private void getAppointmentH5(String cInt) {
        JSONObject jsonObject = new JSONObject();
        try {
            // An unknown car is sent as "-1", not as an empty string.
            jsonObject.put("carErpkey", MyStringUtil.isEmpty(mCarErpkey) ? "-1" : mCarErpkey);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("cServiceType", cInt);
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("platform", "2");
            // replaceAll removes every "市" in the default city's name, so "上海市" is sent as "上海".
            jsonObject.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
        } catch (JSONException e) {
            // A JSONException here skips the keys not yet written, but the request below still
            // sends what was built.
            e.printStackTrace();
        }
        // This dialog is not stored; the H5 callbacks close it through the no-argument
        // closeDialog.
        LoadDialogUtils.createLoadingDialog(this).show();
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }


    @Override
    public void onGetMemberCouponPackageSuccess(Object obj) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONArray jsonArray = (JSONArray) obj;
        // Appends to the existing entries instead of replacing them; the second argument is passed
        // through to the parser unchanged.
        mServicePackageList.addAll(MyJsonUtils.getServicePackageList(jsonArray, 1));
        adapter.notifyDataSetChanged();
        // The button is shown only when there is something to book against; with an empty list the
        // empty view takes its place.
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
        // On failure only the dialog closes; the empty view and button keep whatever visibility
        // the layout gave them.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetAppointmentH5Success(String s) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // optInt gives 0 when status is missing, so a response without it is treated as a
            // failure and its mes text is toasted.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                String url = jsonObject.optString("url");
                Intent intent = new Intent(this, WebContentActivity.class);
                intent.putExtra("title", mWebTitle);
                intent.putExtra("url", url);
                // Passes titleGone as true to WebContentActivity together with the chosen title
                // and URL.
                intent.putExtra("titleGone", true);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable e) {
        // A failed H5 request only closes the dialog, with no message, and the user stays on this
        // list.
        LoadDialogUtils.closeDialog();
    }
}
