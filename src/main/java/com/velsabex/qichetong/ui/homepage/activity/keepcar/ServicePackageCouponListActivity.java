/*
 * Shows the coupons or cards of one service package in a vertical list, loads them once from the
 * server and opens a detail screen when a row is tapped. The launch extras read in bindViews
 * decide three things: the fields of the request, the parsing mode for the response, and which
 * detail screen a tap opens. processLogic builds the JSON request, shows a loading dialog and
 * hands the request to the presenter. The presenter answers through the success or the error
 * callback, and both close that dialog. On success the parsed items are appended to the list the
 * adapter was built with, and the adapter is then notified.
 */
package com.velsabex.qichetong.ui.homepage.activity.keepcar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponBean;
import com.velsabex.qichetong.presenter.homepage.keepcar.ServicePackageCouponListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.keepcar.ServicePackageCouponQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.keepcar.ServicePackageCouponListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicePackageCouponListActivity extends BaseMvpActivity<ServicePackageCouponListPresenter>
        implements ServicePackageCouponListView, View.OnClickListener {
    private LinearLayout backBtn;
    private TextView commonTitle;
    private RecyclerView recyclerView;
    private ServicePackageCouponQuickAdapter adapter;
    private List<ServicePackageCouponBean> list;
    /**
     * Holds the string extras from the launching intent; any extra the caller did not pass is
     * null.
     */
    private String title, itemId, orderId, packageName, usedCar, infoHeadStr, number, limitMileage;
    private Dialog loadingDialog;
    /**
     * Holds the int extras; type and isCard default to 0 and serviceYear defaults to 1 when
     * absent.
     */
    private int type, isCard, serviceYear;
    private HavePicTextView emptyView;

    @Override
    protected ServicePackageCouponListPresenter createPresenter() {
        return new ServicePackageCouponListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_service_package_coupon_list);
    }

    @Override
    protected void bindViews() {

        // The extras must be read before the adapter is built, because packageName, infoHeadStr,
        // usedCar and number are passed to its constructor.
        title = getIntent().getStringExtra("title");
        itemId = getIntent().getStringExtra("itemId");
        orderId = getIntent().getStringExtra("orderId");
        packageName = getIntent().getStringExtra("packageName");
        usedCar = getIntent().getStringExtra("usedCar");
        type = getIntent().getIntExtra("type", 0);
        isCard = getIntent().getIntExtra("isCard", 0);
        serviceYear = getIntent().getIntExtra("serviceYear", 1);
        infoHeadStr = getIntent().getStringExtra("infoHeadStr");
        number = getIntent().getStringExtra("number");
        limitMileage = getIntent().getStringExtra("limitMileage");

        commonTitle = get(R.id.common_title);
        commonTitle.setText(title);
        backBtn = get(R.id.common_back);
        backBtn.setOnClickListener(this);

        recyclerView = get(R.id.recycler_view);

        emptyView = get(R.id.empty_view);
        ViewInitUtil.initCardPackageEmptyView(emptyView, "暂无卡券相关信息～");

        list = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created while list is still empty, so no rows show until the success
        // callback fills list and calls notifyDataSetChanged.
        adapter = new ServicePackageCouponQuickAdapter(list, packageName, infoHeadStr, usedCar, number);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Builds a new presenter when none exists or its view reference is null, so the request
        // below always has a presenter to go through.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The result of CheckLogin is sent as the user id field.
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("orderId", orderId);
            jsonObject.put("itemId", itemId);
            jsonObject.put("type", type);
            // serviceYear is sent only for type 2; for example, type 2 with serviceYear 3 adds
            // "serviceYear":3, while type 0 leaves the key out.
            if (type == 2) {
                jsonObject.put("serviceYear", serviceYear);
            }
            // The dialog is created just before the request so both callbacks can close it; if a
            // put throws first, no dialog is shown and no request is made.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getServicePackageCouponList(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Item clicks are handled only when isFastClick returns true; any other click is
                // ignored.
                if (ViewInitUtil.isFastClick()) {
                    // With type 2, routing goes by each item's keepCardType and isCard is not
                    // checked, even though isCard 1 chose the parsing mode.
                    if (type == 2) {
                        switch (list.get(i).getKeepCardType()) {
                            // Items with keepCardType "0" or "1" open the card detail screen;
                            // every other value falls through to the insurance detail screen.
                            case "0":
                            case "1":
                                Intent intent1 = new Intent(ServicePackageCouponListActivity.this, ServicePackageCardInfoActivity.class);
                                intent1.putExtra("infoData", list.get(i).getInsuranceListData());
                                intent1.putExtra("desc", list.get(i).getInsuranceContent());
                                // Both dates are converted from yyyy-MM-dd to the Chinese
                                // year-month-day form and joined into one validity line.
                                intent1.putExtra("date", "有效期：" + MyDateUtil.dateFormat(list.get(i).getStarttime(), "yyyy-MM-dd", "yyyy年MM月dd日") + "至" + MyDateUtil.dateFormat(list.get(i).getEndtime(), "yyyy-MM-dd", "yyyy年MM月dd日"));
                                intent1.putExtra("keepCardType", list.get(i).getKeepCardType());
                                intent1.putExtra("cardNo", list.get(i).getScanCode());
                                intent1.putExtra("cardServiceType", list.get(i).getCardServiceType());
                                intent1.putExtra("moduleTitle", list.get(i).getModuleTitle());
                                intent1.putExtra("title", list.get(i).getCouponName());
                                startActivity(intent1);
                                break;
                            default:
                                Intent intent2 = new Intent(ServicePackageCouponListActivity.this, ServicePackageInsuranceInfoActivity.class);
                                intent2.putExtra("infoData", list.get(i).getInsuranceListData());
                                intent2.putExtra("infoContent", list.get(i).getInsuranceContent());
                                intent2.putExtra("date", "有效期：" + MyDateUtil.dateFormat(list.get(i).getStarttime(), "yyyy-MM-dd", "yyyy年MM月dd日") + "至" + MyDateUtil.dateFormat(list.get(i).getEndtime(), "yyyy-MM-dd", "yyyy年MM月dd日"));
                                startActivity(intent2);
                                break;
                        }
                    } else {
                        // For other types, isCard 1 opens the card detail screen and also passes
                        // the limitMileage extra this screen was launched with.
                        if (isCard == 1) {
                            Intent intent = new Intent(ServicePackageCouponListActivity.this, ServicePackageCardInfoActivity.class);
                            intent.putExtra("desc", list.get(i).getCouponDesc());
                            intent.putExtra("cardNo", list.get(i).getScanCode());
                            intent.putExtra("cardServiceType", list.get(i).getCardServiceType());
                            intent.putExtra("date", "有效期：" + MyDateUtil.dateFormat(list.get(i).getStarttime(), "yyyy-MM-dd", "yyyy年MM月dd日") + "至" + MyDateUtil.dateFormat(list.get(i).getEndtime(), "yyyy-MM-dd", "yyyy年MM月dd日"));
                            intent.putExtra("limitMileage", limitMileage);
                            intent.putExtra("moduleTitle", list.get(i).getModuleTitle());
                            intent.putExtra("title", list.get(i).getCouponName());
                            startActivity(intent);
                        } else {
                            // The plain coupon screen gets the scan code and item number instead
                            // of the validity dates.
                            Intent intent2 = new Intent(ServicePackageCouponListActivity.this, ServicePackageCouponInfoActivity.class);
                            intent2.putExtra("title", list.get(i).getCouponName());
                            intent2.putExtra("desc", list.get(i).getCouponDesc());
                            intent2.putExtra("scanCode", list.get(i).getScanCode());
                            intent2.putExtra("itemNo", list.get(i).getItemNo());
                            startActivity(intent2);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, and the dark status-bar style is then applied on top of it.
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
        }
        // The tracking call comes after the switch, so every click passed to this method is
        // reported, including the one that finishes the screen.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onGetServicePackageCouponListSuccess(Object data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Assumes the presenter delivers a JSONArray; the cast fails for any other type.
        JSONArray jsonArray = (JSONArray) data;
        // Picks the parsing mode: isCard 1 uses mode 2 whatever the type; otherwise type 2 uses
        // mode 1 and all other types use mode 0. For example, isCard 0 with type 2 gives mode 1.
        if (isCard == 1) {
            // addAll appends rather than replaces; list starts empty and is requested once per
            // processLogic call.
            list.addAll(MyJsonUtils.getServicePackageCouponList(jsonArray, 2));
        } else {
            if (type == 2) {
                list.addAll(MyJsonUtils.getServicePackageCouponList(jsonArray, 1));
            } else {
                list.addAll(MyJsonUtils.getServicePackageCouponList(jsonArray, 0));
            }
        }

        // The empty view is shown only when the parsed result added no items.
        if (list.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetServicePackageCouponListError(Throwable error) {
        // A failed request only closes the dialog, leaving the list and the empty view's
        // visibility as they were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
