/*
 * Shows a service package's benefit groups in a list built from a JSON array passed in the
 * launching intent, and routes taps on child items by their item type. Type 4 items open a
 * description screen, types 1, 2, 3 and 5 open a coupon list screen with ids passed as extras, and
 * type 7 instead asks the presenter for the coupon list and shows it in a popup. The tap handler
 * stores couponName, itemId, orderId, type, isCard and the rule in fields, which the later request
 * and its success callback read back. Choosing a pay code in that popup caches its validity text
 * and description, then fetches a scan code whose result opens a pay-code popup.
 */
package com.velsabex.qichetong.ui.homepage.activity.keepcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageInfoBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageInfoItemBean;
import com.velsabex.qichetong.presenter.homepage.keepcar.ServicePackageInfoPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.keepcar.ServicePackageInfoAdapter;
import com.velsabex.qichetong.ui.homepage.view.keepcar.ServicePackageDetailsPop;
import com.velsabex.qichetong.ui.homepage.view.keepcar.ServicePackagePayCodePop;
import com.velsabex.qichetong.ui.mine.activity.storedvalue.StoredValueUsedHistoryActivity;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.keepcar.ServicePackageInfoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务包 权益信息
 */
public class ServicePackageInfoActivity extends BaseMvpActivity<ServicePackageInfoPresenter> implements ServicePackageInfoView {

    /**
     * Groups parsed from infoData and handed to the adapter; group and child indexes from adapter
     * clicks index into this list, and its open flags are changed in place before
     * notifyDataSetChanged.
     */
    private List<ServicePackageInfoBean> mServicePackageInfoList = new ArrayList<>();
    /**
     * Cleared and refilled on each successful coupon list response; the details popup callbacks
     * index into it by position.
     */
    private List<ServicePackageCouponBean> mServicePackageCouponList = new ArrayList<>();

    private ServicePackageInfoAdapter adapter;

    private String infoData;
    private String packageName;
    private String usedCar;
    private String couponName;
    private String orderId;
    private String itemId;
    /**
     * Set to 0 for ordinary coupons and 2 for gift services (case 3); it is sent with the list
     * request and helps choose the parse mode for the response.
     */
    private int type;
    /**
     * 1 for type 7 items or travel coupons whose isCard is "1", otherwise 0; when it is 1, parse
     * mode 2 is used whatever type holds.
     */
    private int isCard;
    private String number;
    private String limitMileage;
    private int mServiceYear;
    /**
     * Set only by type 7 taps and passed to the details popup with the coupon name.
     */
    private String mRule = "";
    /**
     * Filled in onPayCode before the scan code request and read back in the asynchronous success
     * callback that opens the pay-code popup.
     */
    private String mPayCodeDate = "";
    private String mPayCodeCouponDesc = "";

    private LinearLayout mLlBg;

    @Override
    protected ServicePackageInfoPresenter createPresenter() {
        return new ServicePackageInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_service_package_info);
    }

    @Override
    protected void bindViews() {
        // Any missing extra leaves its field null; title is inherited from the base activity.
        title = getIntent().getStringExtra("title");
        infoData = getIntent().getStringExtra("infoData");
        packageName = getIntent().getStringExtra("packageName");
        usedCar = getIntent().getStringExtra("usedCar");
        number = getIntent().getStringExtra("number");
        limitMileage = getIntent().getStringExtra("limitMileage");

        initTitleBarLeft();
        initRecyclerViewNew();
        mLlBg = (LinearLayout) get(R.id.ll_service_package_info_bg);

        commonTitle.setText("服务权益");

        ViewInitUtil.getFocus(recyclerView);
    }

    @Override
    protected void setViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        try {
            // A missing or empty infoData leaves the list empty; a malformed string throws in the
            // JSONArray constructor before anything is added, so only the stack trace is printed
            // and no groups are shown.
            if (!MyStringUtil.isEmpty(infoData)) {
                JSONArray infoArrays = new JSONArray(infoData);
                mServicePackageInfoList.addAll(MyJsonUtils.getServicePackageInfoList(infoArrays));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        adapter = new ServicePackageInfoAdapter(mServicePackageInfoList);
        recyclerView.setAdapter(adapter);

        // Posting defers the scroll to the top until after the current pass, once the adapter has
        // been attached.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Relies on the adapter already created in setViews.
        adapter.setListener(new ServicePackageInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupIndex, int childIndex) {
                // From the first tap on, descendants of the background layout can no longer take
                // focus; nothing in this class turns it back.
                mLlBg.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                ServicePackageInfoItemBean itemBean = mServicePackageInfoList.get(groupIndex).getServicePackageInfoItemBeanList().get(childIndex);
                // Type 4 items open the description screen only when their itemId is non-empty,
                // passing the item name and remark.
                if (itemBean.getItemType() == 4) {
                    if (!MyStringUtil.isEmpty(itemBean.getIntegratedServiceBean().getItemId())) {
                        Intent intent = new Intent(ServicePackageInfoActivity.this, ServicePackageCouponInfoActivity.class);
                        intent.putExtra("title", itemBean.getIntegratedServiceBean().getItemName());
                        intent.putExtra("desc", itemBean.getIntegratedServiceBean().getRemark());
                        startActivity(intent);
                    }
                } else {
                    //权益卡
                    Intent intent = new Intent(ServicePackageInfoActivity.this, ServicePackageCouponListActivity.class);
                    // type and isCard are reset on every tap so values from an earlier tap do not
                    // carry over; couponName, itemId, orderId and mRule keep earlier values unless
                    // the chosen case sets them.
                    type = 0;
                    isCard = 0;
                    // Example: a travel coupon with isCard "1" ends with type 0 and isCard 1, a
                    // gift service ends with type 2 and serviceYear on the intent, and any type
                    // outside 1, 2, 3, 5 and 7 returns here with nothing opened.
                    switch (itemBean.getItemType()) {
                        case 1:
                            couponName = itemBean.getCareCouponBean().getCouponName();
                            itemId = itemBean.getCareCouponBean().getItemId();
                            orderId = itemBean.getCareCouponBean().getOrderId();
                            break;
                        case 2:
                            couponName = itemBean.getTravelCouponBean().getCouponName();
                            itemId = itemBean.getTravelCouponBean().getItemId();
                            orderId = itemBean.getTravelCouponBean().getOrderId();
                            type = 0;
                            if ("1".equals(itemBean.getTravelCouponBean().getIsCard())) {
                                isCard = 1;
                            }
                            break;
                        case 3:
                            couponName = "赠送服务";
                            itemId = itemBean.getCareFreeServiceCouponBean().getItemId();
                            orderId = itemBean.getCareFreeServiceCouponBean().getOrderId();
                            mServiceYear = itemBean.getCareFreeServiceCouponBean().getServiceYear();
                            type = 2;
                            intent.putExtra("serviceYear", mServiceYear);
                            break;
                        case 5:
                            couponName = itemBean.getSubstitutionCouponBean().getCouponName();
                            itemId = itemBean.getSubstitutionCouponBean().getItemId();
                            orderId = itemBean.getSubstitutionCouponBean().getOrderId();
                            type = 0;
                            break;
                        case 7:
                            couponName = itemBean.getCareCouponBean().getCouponName();
                            itemId = itemBean.getCareCouponBean().getItemId();
                            orderId = itemBean.getCareCouponBean().getOrderId();
                            intent.putExtra("limitMileage", limitMileage);
                            type = 0;
                            isCard = 1;
                            mRule = itemBean.getCareCouponBean().getRule();
                            break;
                        default:
                            return;
                    }
                    // Type 7 does not start the coupon list screen; it requests the coupons and
                    // shows them in a popup from the success callback.
                    if (itemBean.getItemType() == 7) {
                        getServicePackageCouponList();
                    } else {
                        // An empty itemId means no screen opens.
                        if (!MyStringUtil.isEmpty(itemId)) {
                            intent.putExtra("title", couponName);
                            intent.putExtra("itemId", itemId);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("packageName", packageName);
                            intent.putExtra("usedCar", usedCar);
                            intent.putExtra("type", type);
                            intent.putExtra("isCard", isCard);
                            intent.putExtra("infoHeadStr", mServicePackageInfoList.get(groupIndex).getInfoHeadStr());
                            intent.putExtra("number", number);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onOpenPicClick(int position) {
                ServicePackageInfoBean infoBean = mServicePackageInfoList.get(position);
                infoBean.setOpen(!infoBean.isOpen());
                adapter.notifyDataSetChanged();

                recyclerView.smoothScrollToPosition(position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 获取服务包卡券列表
     */
    private void getServicePackageCouponList() {
        // Recreates the presenter when it is missing or no longer holds a view.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        // The body carries the user id from shared preferences plus the orderId, itemId and type
        // saved by the last tap.
        JSONObject param = new JSONObject();
        try {
            param.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            param.put("orderId", orderId);
            param.put("itemId", itemId);
            param.put("type", type);
            if (type == 2) {
                param.put("serviceYear", mServiceYear);
            }

            // The loading dialog is kept in the inherited field and closed by whichever of the
            // success or error callbacks runs.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getServicePackageCouponList(this, param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取卡券Code码信息
     */
    private void getScanCode(String cardNo) {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        JSONObject param = new JSONObject();
        try {
            param.put("cardNo", cardNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reassigns the same loading dialog field, closed by the scan code success or error
        // callback.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getScanCode(this, param.toString());
    }

    @Override
    public void onGetServicePackageCouponListSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);

        // Parse mode: isCard 1 gives 2, else type 2 gives 1, else 0; a type 7 tap sets isCard to
        // 1, so its response is parsed with mode 2.
        JSONArray infoArrays = (JSONArray) result;
        mServicePackageCouponList.clear();
        if (isCard != 1) {
            if (type == 2) {
                mServicePackageCouponList.addAll(MyJsonUtils.getServicePackageCouponList(infoArrays, 1));
            } else {
                mServicePackageCouponList.addAll(MyJsonUtils.getServicePackageCouponList(infoArrays, 0));
            }
        } else {
            mServicePackageCouponList.addAll(MyJsonUtils.getServicePackageCouponList(infoArrays, 2));
        }

        // An empty result shows a toast instead of the popup.
        if (mServicePackageCouponList.size() > 0) {
            new ServicePackageDetailsPop(ServicePackageInfoActivity.this, couponName, mRule, mServicePackageCouponList, new ServicePackageDetailsPop.OnServicePackageDetailsPopListener() {
                @Override
                public void onUseRecord(PopupWindow popupWindow, int position) {
                    Intent intent = new Intent(ServicePackageInfoActivity.this, StoredValueUsedHistoryActivity.class);
                    // The coupon's scan code is passed as cardNo to the usage history screen.
                    intent.putExtra("cardNo", mServicePackageCouponList.get(position).getScanCode());
                    startActivity(intent);

                    popupWindow.dismiss();
                }

                @Override
                public void onPayCode(PopupWindow popupWindow, int position) {
                    // Both dates are converted from yyyy-MM-dd to the year, month and day text
                    // pattern and kept in fields, because the pay-code popup is only built later
                    // in onGetStoredValueCardScanCodeSuccess.
                    mPayCodeDate = "有效期:  " + MyDateUtil.dateFormat(mServicePackageCouponList.get(position).getStarttime(), "yyyy-MM-dd", "yyyy年MM月dd日") + "至" + MyDateUtil.dateFormat(mServicePackageCouponList.get(position).getEndtime(), "yyyy-MM-dd", "yyyy年MM月dd日");
                    mPayCodeCouponDesc = mServicePackageCouponList.get(position).getCouponDesc();
                    getScanCode(mServicePackageCouponList.get(position).getScanCode());

                    popupWindow.dismiss();
                }
            });
        } else {
            MyToast.showToastSHORT("暂无卡券相关信息～");
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetServicePackageCouponListError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetStoredValueCardScanCodeSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);

        // optString yields an empty string when scanCode is absent, so the popup still opens,
        // along with the cached validity text, mileage limit and description.
        JSONObject jsonObject = (JSONObject) result;
        String scanCode = jsonObject.optString("scanCode");
        new ServicePackagePayCodePop(this, scanCode, mPayCodeDate, limitMileage, mPayCodeCouponDesc);
    }

    @Override
    public void onGetStoredValueCardScanCodeError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
