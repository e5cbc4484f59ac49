/*
 * Shows the member's car and the service and gift coupons tied to it, and lets the user switch
 * cars or open a coupon. After the views are set up, processLogic asks SendDataHandler for the
 * default car. When the reply has a defaultCar, it is parsed into carBean, and setCarInfo renders
 * it and asks the presenter for that car's coupon packages. The presenter answers through
 * onGetCouponPackageWithCarMember, which refills the shared list and switches between the list and
 * the empty view. Tapping the car opens the car list for a result, and a returned car goes through
 * setCarInfo again, which reloads the coupons.
 */
package com.velsabex.qichetong.ui.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponTypeBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.members.MemberHomePagePresenter;
import com.velsabex.qichetong.ui.homepage.activity.keepcar.ServicePackageCouponListActivity;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.OilDepositActivity;
import com.velsabex.qichetong.ui.member.adapter.MemberWelfareAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.members.MemberHomePageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMemberActivity extends BaseMvpActivity<MemberHomePagePresenter> implements MemberHomePageView, View.OnClickListener {
    private HavePicTextView carInfoView;
    private ScrollView listLayout;
    private RecyclerView recyclerView;
    private HavePicTextView emptyView;

    /**
     * Same instance handed to the adapter in bindViews; the coupon response clears and refills it,
     * then calls notifyDataSetChanged.
     */
    private List<ServicePackageCouponTypeBean> list;
    private MemberWelfareAdapter adapter;

    /**
     * Car whose coupons are shown; set from the default-car reply or from the car list result, and
     * read again when a coupon row opens its detail page.
     */
    private MemberCarBean carBean;

    /**
     * Taken from the coupon response and passed on as the packageName extra when a non-oil coupon
     * is opened.
     */
    private String versionNumber;

    @Override
    protected MemberHomePagePresenter createPresenter() {
        return new MemberHomePagePresenter(this);
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_member);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title + "");
        carInfoView = get(R.id.car_info_view);
        listLayout = get(R.id.list_layout);
        recyclerView = get(R.id.recycler_view);
        emptyView = get(R.id.empty_view);

        setView();

        list = new ArrayList<ServicePackageCouponTypeBean>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MemberWelfareAdapter(list);
        recyclerView.setAdapter(adapter);
        // The list sits inside the ScrollView, so nested scrolling is turned off and the outer
        // view does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getData();
    }

    private void getData() {

        new SendDataHandler(this, new SendDataHandler.GetDefaultCarInfoListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Without a defaultCar, carBean stays null and setCarInfo is never reached, so
                    // no coupon request is made.
                    if (jsonObject.has("defaultCar")) {
                        carBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                        setCarInfo();
                        carInfoView.setVisibility(View.VISIBLE);
                    } else {
                        carInfoView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void setListener() {
        carInfoView.setOnClickListener(this);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The constant is compared first, so a null item number falls to the else branch
                // instead of throwing.
                if ("FW015".equals(list.get(position).getcItemNo())) {
                    Intent oilDeposit = new Intent(MyMemberActivity.this, OilDepositActivity.class);
                    startActivity(oilDeposit);
                } else {
                    Intent intent = new Intent(MyMemberActivity.this, ServicePackageCouponListActivity.class);
                    intent.putExtra("title", list.get(position).getCouponName());
                    intent.putExtra("itemId", list.get(position).getItemId());
                    intent.putExtra("orderId", list.get(position).getOrderId());
                    intent.putExtra("packageName", versionNumber);
                    // The extras describe the chosen coupon and the current car; type and isCard
                    // are fixed at "0" and infoHeadStr is empty for this entry point.
                    intent.putExtra("usedCar", "VIN：" + carBean.getVin());
                    intent.putExtra("type", "0");
                    intent.putExtra("isCard", "0");
                    intent.putExtra("infoHeadStr", "");
                    intent.putExtra("number", carBean.getNumber());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void setCarInfo() {
        if (carBean != null) {
            // Brand and model share the first line, and the number follows after a newline.
            TextStyleUtil textStyleUtil = new TextStyleUtil(carBean.getBrand() + " " + carBean.getModel() + "\n" + carBean.getNumber());
            // Enlarges only the first line: the span runs from 0 to brand length + model length +
            // 1 for the space, stopping before the newline; brand "ABCD" and model "X5" give end
            // 7, covering "ABCD X5".
            textStyleUtil.changeTextSize(new int[]{32}, new int[]{0}, new int[]{carBean.getBrand().length() + carBean.getModel().length() + 1});
            carInfoView.setText(textStyleUtil.getBuilder());
            // The loading dialog opened here is closed by either presenter callback.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            // Every call reloads the coupons for the given car key, so switching cars replaces the
            // list.
            mvpPresenter.getCouponPackageWithCarMember(carBean.getCarErpkey());

        }

    }

    private void setView() {
        ViewInitUtil.initEmptyView(emptyView, "暂无服务项目");
        ViewSizeUtil.configViewInLinearLayout(carInfoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 20, 20, 20}, new int[]{30, 40, 30, 40});
        carInfoView.setView(HavePicTextView.PicType.Right, 106, 106, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(carInfoView.getTextView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        TextUtils.textBold(carInfoView.getTextView());
        carInfoView.setImageResource(R.drawable.change_car_icon);
        carInfoView.getTextView().setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(listLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{20, 0, 20, 20}, null);

        ViewSizeUtil.configViewInRelativeLayout(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 15, 15, 40}, new int[]{0, 30, 0, 30}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_info_view:
                Intent carList = new Intent(this, MemberCarListActivity.class);
                carList.putExtra("isResule", true);
                // Request code 1 is what onActivityResult checks to pick up the chosen car.
                startActivityForResult(carList, 1);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 1 is handled, and the chosen car is expected under the
        // memberCarBean extra.
        if (requestCode == 1 && resultCode == 1) {
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarInfo();
        }
    }

    @Override
    public void onGetMemberIntroduceSuccess(String str) {

    }

    @Override
    public void onGetMemberIntroduceError() {

    }

    @Override
    public void onGetCouponPackageWithCarMember(String str) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // The old rows are cleared before parsing, so coupons of a previously shown car never stay
        // visible, even when the new response reports an error status.
        list.clear();
        adapter.notifyDataSetChanged();
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Any status other than 200 shows the server message and leaves the list empty, which
            // then selects the empty view below.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                JSONObject data = jsonObject.getJSONObject("data");
                // Care items are appended before gift items, and either array may be absent.
                if(data.has("care")){
                    JSONArray care = data.getJSONArray("care");
                    for (int i = 0; i < care.length(); i++) {
                        ServicePackageCouponTypeBean couponPackage = MyJsonUtils.getServicePackageCoupon(care.getJSONObject(i));
                        list.add(couponPackage);
                    }
                }
                if(data.has("gift")){
                    JSONArray gift = data.getJSONArray("gift");
                    for (int i = 0; i < gift.length(); i++) {
                        ServicePackageCouponTypeBean couponPackage = MyJsonUtils.getServicePackageCoupon(gift.getJSONObject(i));
                        list.add(couponPackage);
                    }
                }
                versionNumber = data.optString("versionNumber");
                adapter.notifyDataSetChanged();
            }
            // The empty view shows the response's mes text, which optString turns into an empty
            // string when the key is missing.
            if (list.size() > 0) {
                listLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setText(""+jsonObject.optString("mes"));
                listLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // On a parse error the visibility switch above is skipped, so the views keep their
            // previous state while the list has already been cleared.
            e.printStackTrace();
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    @Override
    public void onGetCouponPackageWithCarMemberError() {
        // Only the dialog is closed; the list and views are left as they were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
