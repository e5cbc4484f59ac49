/*
 * Shows insurance expiry dates and coverage for one member car. The car comes from the "carBean"
 * intent extra or, if that is absent, from a default-car lookup. Tapping the car card opens
 * MemberCarListActivity to pick another car. Each car choice goes through setCarDate, which shows
 * the car and asks the presenter for its insurance data. getVehicle turns that response into two
 * row lists: expiry dates and per-coverage status labels produced by getTorBT. An empty response
 * shows the empty view instead of the insurance section.
 */
package com.velsabex.qichetong.ui.mine.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.insurance.InsuranceInfoItemBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.mine.insurance.MineInsurancePresenter;
import com.velsabex.qichetong.ui.mine.adapter.insurance.InsuranceInfoAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.CarInfoView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.insurance.MineInsuranceView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineInsuranceActivity extends BaseMvpActivity<MineInsurancePresenter> implements MineInsuranceView, View.OnClickListener {


    /**
     * Car currently displayed; setCarDate requires it to be non-null.
     */
    private CarInfoView carInfoView;
    private MemberCarBean carBean;
    private HavePicTextView emptyView;
    private RelativeLayout insuranceLayout;
    private TextView insuranceStatusTitle;
    private RecyclerView statusRecyclerView;
    /**
     * Backs the two expiry-date rows. Like infoList, the adapter holds this instance, so it is
     * cleared and refilled in place and then notified.
     */
    private List<InsuranceInfoItemBean> statusList;
    private InsuranceInfoAdapter statusAdapter;

    private TextView insuranceInfoTitle;
    private HavePicTextView insuranceTypeTitle;
    private HavePicTextView insuranceLimitTitle;
    private RecyclerView infoRecyclerView;
    /**
     * Backs the eleven coverage rows.
     */
    private List<InsuranceInfoItemBean> infoList;
    private InsuranceInfoAdapter infoAdapter;

    @Override
    protected MineInsurancePresenter createPresenter() {
        return new MineInsurancePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_insurance);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // title is not declared here, so it comes from the base activity. When the extra is
        // missing, "" + title shows the text "null".
        title = getIntent().getStringExtra("title");
        commonTitle.setText("" + title);
        carInfoView = (CarInfoView) get(R.id.car_info_view);
        emptyView = (HavePicTextView) get(R.id.empty_view);
        insuranceLayout = (RelativeLayout) get(R.id.insurance_layout);
        insuranceStatusTitle = (TextView) get(R.id.insurance_status_title);
        statusRecyclerView = (RecyclerView) get(R.id.status_recycler_view);
        statusRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        statusList = new ArrayList<>();
        statusAdapter = new InsuranceInfoAdapter(statusList);
        statusRecyclerView.setAdapter(statusAdapter);
        insuranceInfoTitle = (TextView) get(R.id.insurance_info_title);
        insuranceTypeTitle = (HavePicTextView) get(R.id.insurance_type_title);
        insuranceLimitTitle = (HavePicTextView) get(R.id.insurance_limit_title);
        infoRecyclerView = (RecyclerView) get(R.id.info_recycler_view);
        infoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        infoList = new ArrayList<>();
        infoAdapter = new InsuranceInfoAdapter(infoList);
        infoRecyclerView.setAdapter(infoAdapter);


        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Without a passed car, the default car is fetched first, and its insurance query starts
        // only after that lookup succeeds.
        if (getIntent().getSerializableExtra("carBean") == null) {
            new SendDataHandler(this, new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // If "defaultCar" is present, that car is loaded. Otherwise the car card
                        // is hidden and the response's "mes" text is shown as a toast. onError
                        // does nothing, so the insurance section stays hidden.
                        if (object.has("defaultCar")) {
                            carBean = MyJsonUtils.getMemberCar(object.getJSONObject("defaultCar"));
                            setCarDate();
                        } else {
                            carInfoView.setVisibility(View.GONE);
                            ToastUtils.showToast(object.optString("mes"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {
            carBean = (MemberCarBean) getIntent().getSerializableExtra("carBean");
            setCarDate();
        }

    }

    /**
     * Every car change passes through here: it updates the card, opens loadingDialog and requests
     * data by plate number. Both presenter callbacks close that dialog.
     */
    private void setCarDate() {
        carInfoView.setCarInfo(carBean);
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getVehicle(this, carBean.getNumber(), "37", CommonUtil.CheckMember(this));
    }

    @Override
    protected void setListener() {
        // The car card is the only clickable view; its click opens the car picker.
        carInfoView.setOnClickListener(this);
    }

    /**
     * The insurance section starts hidden and appears only after getVehicle receives a non-empty
     * response. The layout rules stack the status title, the status list, the info title and then
     * the type and limit headers, with the limit header right-aligned. The info list goes below
     * the type header.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(insuranceLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{30, 40, 30, 20}, null);
        insuranceLayout.setVisibility(View.GONE);
        ViewInitUtil.initInsuranceEmptyView(emptyView, "该车暂无投保信息~");

        ViewSizeUtil.configViewInRelativeLayout(insuranceStatusTitle, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 36,
                R.color.color_ff333333, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        TextUtils.textBold(insuranceStatusTitle);
        insuranceStatusTitle.setText("保险状态");

        ViewSizeUtil.configViewInRelativeLayout(statusRecyclerView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.BELOW}, new int[]{R.id.insurance_status_title});

        ViewSizeUtil.configViewInRelativeLayout(insuranceInfoTitle, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 60, 0, 30}, null, 36, R.color.color_ff333333,
                new int[]{RelativeLayout.BELOW}, new int[]{R.id.status_recycler_view});
        TextUtils.textBold(insuranceInfoTitle);
        insuranceInfoTitle.setText("保险信息");

        ViewSizeUtil.configViewInRelativeLayout(insuranceTypeTitle, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.BELOW}, new int[]{R.id.insurance_info_title});
        insuranceTypeTitle.setMarginSize(2);
        insuranceTypeTitle.setView(HavePicTextView.PicType.Right, 24, 24, 28, R.color.color_ff333333);
        insuranceTypeTitle.setText("(险种)");
        insuranceTypeTitle.setImageResource(R.drawable.black_down_arrow_icon);

        ViewSizeUtil.configViewInRelativeLayout(insuranceLimitTitle, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.BELOW, RelativeLayout.ALIGN_PARENT_RIGHT}, new int[]{R.id.insurance_info_title, RelativeLayout.TRUE});
        insuranceLimitTitle.setMarginSize(2);
        insuranceLimitTitle.setView(HavePicTextView.PicType.Right, 24, 24, 28, R.color.color_ff333333);
        insuranceLimitTitle.setText("(保险/责任限额)");
        insuranceLimitTitle.setImageResource(R.drawable.black_down_arrow_icon);

        ViewSizeUtil.configViewInRelativeLayout(infoRecyclerView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.BELOW}, new int[]{R.id.insurance_type_title});

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker launched from onClick. The picked car comes back as
        // "memberCarBean" with result code 1.
        if (requestCode == 1 && resultCode == 1) {
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarDate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_info_view:
                Intent intent = new Intent(this, MemberCarListActivity.class);
                intent.putExtra("isResule", true);
                startActivityForResult(intent, 1);
                break;
        }
        // The analytics helper records every click, including ones that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void getVehicle(Object obj) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject object = (JSONObject) obj;
        statusList.clear();
        infoList.clear();
        if (object.length() > 0) {
            statusList.add(new InsuranceInfoItemBean("商业险截止时间", object.optString("BusinessExpireDate")));
            statusList.add(new InsuranceInfoItemBean("交强险截止时间", object.optString("ForceExpireDate")));
            statusAdapter.notifyDataSetChanged();
            infoList.add(new InsuranceInfoItemBean(getString(R.string.chesun), getTorBT(object.optInt("CheSun"))));
            infoList.add(new InsuranceInfoItemBean(getString(R.string.sanzhe), getTorBT(object.optInt("SanZhe"))));
            infoList.add(new InsuranceInfoItemBean(getString(R.string.daoqiang), getTorBT(object.optInt("DaoQiang"))));
            infoList.add(new InsuranceInfoItemBean(getString(R.string.boli), getTorBT(object.optInt("BoLi"))));
            infoList.add(new InsuranceInfoItemBean(getString(R.string.huahen), getTorBT(object.optInt("HuaHen"))));
            infoList.add(new InsuranceInfoItemBean(getString(R.string.sheshui), getTorBT(object.optInt("SheShui"))));
            infoList.add(new InsuranceInfoItemBean(getString(R.string.bujimianchesun), getTorBT(object.optInt("BuJiMianCheSun"))));
            infoList.add(new InsuranceInfoItemBean(getString(R.string.bujimiansanzhe), getTorBT(object.optInt("BuJiMianSanZhe"))));
            infoList.add(new InsuranceInfoItemBean(getString(R.string.bujimiandaoqiang), getTorBT(object.optInt("BuJiMianDaoQiang"))));
            infoList.add(new InsuranceInfoItemBean(getString(R.string.bujimianhuahen), getTorBT(object.optInt("BuJiMianHuaHen"))));
            infoList.add(new InsuranceInfoItemBean(getString(R.string.bujimiansheshui), getTorBT(object.optInt("BuJiMianSheShui"))));
            infoAdapter.notifyDataSetChanged();

            insuranceLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            insuranceLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getVehicleError() {
        // On error, only the dialog is closed; the previous rows and visibility stay as they were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Turns a coverage code into its label: 2 gives 进口, 1 gives 投保 and 0 gives 未投保. Any other
     * number is returned as its decimal text, so 5 becomes "5".
     */
    public String getTorBT (int i){
        String str = String.valueOf(i);
        if (i == 2){
            str = "进口";
        }else if (i == 1){
            str = "投保";
        }else if (i == 0){
            str = "未投保";
        }
        return str;
    }
}
