/*
 * Looks up car models for a vehicle and lets the user pick one before moving on to insurance
 * details. Identifiers come in from the launching Intent and are sent to the presenter as a JSON
 * string. The reply arrives in onCheckVehicleTypeSuccess, which refills the list shared with the
 * adapter, or in onCheckVehicleTypeError; both close the loading dialog. Tapping a row opens a
 * confirm prompt. Confirming forwards the incoming identifiers, the chosen row's name, number and
 * purchase price, and today's date for both expiry fields to ChooseInsuranceDetailsActivity.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insurance.BiHuCarModleBean;
import com.velsabex.qichetong.presenter.homepage.insurance.CarModleChooseListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insurance.BiHuCarModleListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.insurance.CarModleChooseListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择车型
 */
public class CarModleChooseListActivity extends BaseMvpActivity<CarModleChooseListPresenter> implements CarModleChooseListView {

    private SpringView springView;
    private RecyclerView recyclerView;
    private HavePicTextView emptyView;
    /**
     * The adapter is built on this same list reference. It is refilled in place by
     * onCheckVehicleTypeSuccess and read by position in the item click handler, so the field must
     * not be reassigned to a new list.
     */
    private List<BiHuCarModleBean> list;
    private BiHuCarModleListAdapter adapter;

    /**
     * Each of these comes from the Intent and may be null if the caller left the extra out.
     * registerDate is only forwarded on confirm; it is never sent in the lookup request.
     */
    private String carVin;
    private String cityCode;
    private String engineNO;
    private String licenseNo;
    private String registerDate;

    @Override
    protected CarModleChooseListPresenter createPresenter() {
        return new CarModleChooseListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_modle_choose_list);
    }

    @Override
    protected void bindViews() {
        // Extra keys do not match field names: "number" fills licenseNo and "engineNo" fills
        // engineNO. Senders must use the keys shown here.
        carVin = getIntent().getStringExtra("vin");
        cityCode = getIntent().getStringExtra("cityCode");
        engineNO = getIntent().getStringExtra("engineNo");
        licenseNo = getIntent().getStringExtra("number");
        registerDate = getIntent().getStringExtra("registerDate");

        initTitleBar();
        commonTitle.setText("选择车型");
        springView = get(R.id.spring_view);
        recyclerView = get(R.id.recycler_view);
        emptyView = get(R.id.empty_view);
        ViewInitUtil.initEmptyView(emptyView, "暂无车型");
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BiHuCarModleListAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The lookup starts as soon as the screen's logic runs, so the list stays empty until the
        // reply arrives.
        checkVehicleType();
    }

    @Override
    protected void setListener() {
        // setListener uses adapter, so it depends on bindViews having already created it. Position
        // i is used to read list again when the dialog's confirm button is pressed, not when the
        // row is tapped.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                new PromptView(CarModleChooseListActivity.this,
                        "当前选择车型：" + list.get(i).getVehicleName(),
                        "取消",
                        "确定",
                        new PromptView.OnClickListener() {
                            // The left button does nothing here, so the user stays on the list and
                            // can pick another model.
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                Intent intent = new Intent(CarModleChooseListActivity.this, ChooseInsuranceDetailsActivity.class);
                                intent.putExtra("number", licenseNo);
                                intent.putExtra("model", list.get(i).getVehicleName());
                                intent.putExtra("engineNo", engineNO);
                                intent.putExtra("vin", carVin);
                                intent.putExtra("autoMoldCode", list.get(i).getVehicleNo());
                                intent.putExtra("purchasePrice", list.get(i).getPurchasePrice());
                                intent.putExtra("cityCode", cityCode);
                                intent.putExtra("registerDate", registerDate);
                                // Both expiry extras are always today's local date in
                                // MyDateUtil.YMD format. GetLastInsuranceInfoActivity may instead
                                // forward the policy's own dates.
                                intent.putExtra("BusinessExpireDate", MyDateUtil.getLocalTime(MyDateUtil.YMD));
                                intent.putExtra("ForceExpireDate", MyDateUtil.getLocalTime(MyDateUtil.YMD));

                                startActivity(intent);
                            }
                        });
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 获取车辆信息
     */
    private void checkVehicleType() {
        // The request carries four keys; the engine key is spelled "engineNO". If put throws,
        // neither the dialog nor the request is started.
        JSONObject jobParameter = new JSONObject();

        try {
            jobParameter.put("carVin", carVin);
            jobParameter.put("cityCode", cityCode);
            jobParameter.put("engineNO", engineNO);
            jobParameter.put("licenseNo", licenseNo);

            // The dialog is kept in the inherited loadingDialog field so that either callback can
            // close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.checkVehicleType(jobParameter.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckVehicleTypeSuccess(Object o) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject result = (JSONObject) o;
            // optInt yields 0 when BusinessStatus is missing. A missing or non-1 status therefore
            // takes the else branch, for example status 0 shows the toast.
            if (1 == result.optInt("BusinessStatus")) {
                // Clearing first makes a repeated reply replace the rows instead of appending to
                // them.
                list.clear();
                list.addAll(MyJsonUtils.getBiHuCarModleList(result.getJSONArray("items")));
                adapter.notifyDataSetChanged();
            } else {
                // optString gives an empty string when StatusMessage is absent. The current list
                // is left unchanged.
                ToastUtils.showToast(result.optString("StatusMessage"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckVehicleTypeError() {
        // On error only the dialog is closed; the list keeps whatever it showed before.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

}
