/*
 * Shows the maintenance items for the member car passed in the intent, lets the user tick goods,
 * totals the ticked prices and submits them as one goods order. bindViews reads the car and wires
 * the adapter to the shared mMaintenanceProjectList. processLogic then asks the presenter for
 * goods using the car key, user id and shown mileage. The goods callback refills that list, stores
 * shopErpkey and refreshes both the list and the total. Tick callbacks from the adapter recompute
 * the total. Editing the mileage fetches again. Submit builds the order JSON from the ticked
 * goods, and a successful order opens the order detail page and closes this one.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.MaintenanceProjectBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.mall.MaintenanceProjectListPresenter;
import com.velsabex.qichetong.ui.community.view.EditNumQueRenPop;
import com.velsabex.qichetong.ui.homepage.adapter.mall.MaintenanceProjectListAdapter;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.MaintenanceProjectListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：保养项目列表
 */
public class MaintenanceProjectListActivity extends BaseMvpActivity<MaintenanceProjectListPresenter> implements MaintenanceProjectListView, View.OnClickListener {

    private MaintenanceProjectListAdapter mMaintenanceProjectListAdapter;
    /**
     * The same list instance is given to the adapter in bindViews, so callbacks clear and addAll
     * into it instead of assigning a new list; otherwise the adapter would keep showing stale
     * data.
     */
    private List<MaintenanceProjectBean> mMaintenanceProjectList = new ArrayList<>();

    private TextView carInfo;//车辆信息
    private LinearLayout mLlMileageBg;
    private LinearLayout mileageLayout;//里程layout
    private TextView mileageTitle;//里程title
    private TextView mTvMileage;
    private ImageView mIvEdit;
    private TextView payMoney;//支付金额
    private TextView submitBtn;//提交按钮
    private MemberCarBean carBean;//车辆信息
    /**
     * Reset to zero and summed again on every setPayMoney call, so it always reflects only the
     * goods ticked at that moment.
     */
    private double amount;//商品总价
    /**
     * Rebuilt from the current ticks by each getJsonParams call; submit uses its length to tell
     * whether anything was ticked.
     */
    private JSONArray showGoodsArray;//要展示的商品参数
    /**
     * Empty until a goods response arrives; optString stores "" when the key is absent, and the
     * value is sent unchanged in the order request.
     */
    private String shopErpkey;

    @Override
    protected MaintenanceProjectListPresenter createPresenter() {
        return new MaintenanceProjectListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_maintenance_project_list);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText(MyStringUtil.isEmpty(title) ? "保养推荐" : title);

        // When the extra is missing this stays null, and processLogic then only shows a toast
        // without fetching goods.
        carBean = (MemberCarBean) getIntent().getSerializableExtra("memberCar");

        recyclerView = get(R.id.recycler_view);
        carInfo = get(R.id.car_info);
        mLlMileageBg = get(R.id.ll_mileage_bg);
        mileageLayout = get(R.id.mileage_layout);
        mileageTitle = get(R.id.mileage_title);
        mTvMileage = get(R.id.tv_maintenance_project_mileage);
        mIvEdit = get(R.id.iv_mileage_edit);
        payMoney = get(R.id.pay_money);
        submitBtn = get(R.id.submit_btn);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        //禁用滑动死角
        recyclerView.setNestedScrollingEnabled(false);
        mMaintenanceProjectListAdapter = new MaintenanceProjectListAdapter(mMaintenanceProjectList);
        recyclerView.setAdapter(mMaintenanceProjectListAdapter);

        //当前里程
        if (carBean != null) {
            // This text is what getGoodsInfoByProject later sends as "mile", so the first request
            // uses the car's stored mileage.
            mTvMileage.setText(carBean.getMileageNum());
        }
        // The list is still empty here, so the bar reads zero items and 0.00 until goods load.
        setPayMoney();//设置支付金额

        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (carBean != null) {
            String carNumber = carBean.getNumber() + "　";
            TextStyleUtil tsu = new TextStyleUtil(carNumber + "\n" + carBean.getModel());
            // Enlarges only characters 0 to carNumber.length(), which is the plate plus its
            // full-width space; the model on the second line keeps the default size.
            tsu.changeTextSize(new int[]{30}, new int[]{0}, new int[]{carNumber.length()});
            carInfo.setText(tsu.getBuilder());

            getGoodsInfoByProject();//获取保养项目商品信息
        } else {
            MyToast.showToastSHORT("获取车辆信息失败，请退出重新进入页面");
        }
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(carInfo, 0, 108, 1.6f, new int[]{0, 10, 8, 0}, new int[]{40, 12, 40, 12}, 24, R.color.color_FFFFFF);
        carInfo.setSingleLine(false);
        carInfo.setGravity(Gravity.CENTER_VERTICAL);
        carInfo.setLineSpacing(10, 1.0f);

        ViewSizeUtil.configViewInLinearLayout(mileageLayout, 0, 108, 1.0f, new int[]{0, 10, 0, 0}, new int[]{24, 5, 24, 5});

        ViewSizeUtil.configViewInLinearLayout(mileageTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 5, 10}, null, 28, R.color.color_FFFFFF);
        mileageTitle.setText("当前里程 ( km )");
        ViewSizeUtil.configViewInLinearLayout(mLlMileageBg, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{12, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvMileage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mIvEdit, 32, 32, new int[]{36, 0, 10, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(payMoney, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{40, 0, 20, 0}, null, 26, R.color.color_3E3A39);
        ViewSizeUtil.configViewInLinearLayout(submitBtn, ViewGroup.LayoutParams.WRAP_CONTENT, 80, new int[]{0, 32, 32, 32}, new int[]{60, 0, 60, 0}, 24, R.color.color_FFFFFF);
        TextUtils.textBold(submitBtn);
    }

    @Override
    protected void setListener() {
        submitBtn.setOnClickListener(this);
        mLlMileageBg.setOnClickListener(this);
        // A main tick also redraws the whole list, presumably because it can change other rows,
        // while a brand tick only recomputes the total.
        mMaintenanceProjectListAdapter.setListener(new MaintenanceProjectListAdapter.OnChildClickListener() {
            @Override
            public void onCheckBtnClick() {
                setPayMoney();//设置费用
                mMaintenanceProjectListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onBrandCheckBtnClick() {
                setPayMoney();//设置费用
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mileage_bg:
                // Input that is not empty replaces the shown mileage and triggers a new fetch,
                // whose response clears the list and so drops any earlier ticks.
                new EditNumQueRenPop(this, "请输入里程", new EditNumQueRenPop.OnEditNumQueRenPopListener() {
                    @Override
                    public void onQueDing(String inputText) {
                        if (MyStringUtil.isEmpty(inputText)) {
                            MyToast.showToastSHORT("请输入里程");
                            return;
                        }
                        mTvMileage.setText(inputText);
                        getGoodsInfoByProject();
                    }
                });
                break;
            case R.id.submit_btn:
                // Must run before the check below, because it is the call that rebuilds
                // showGoodsArray from the current ticks; checking first would test the array left
                // by the previous submit.
                String jsonParams = getJsonParams();
                if(showGoodsArray == null || showGoodsArray.length() == 0){
                    MyToast.showToastSHORT("请选择商品");
                }else{
                    // Closed again in onCreateGoodsOrderSuccess or onCreateGoodsOrderError.
                    LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting)).show();
                    Log.i("保养推荐页面下单请求参数", jsonParams);
                    mvpPresenter.createGoodsOrder(jsonParams);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * 获取子订单提交的json参数
     */
    private String getJsonParams() {
        // The request body is an array holding one order object; if a put throws, the finally
        // still returns whatever was added, which is "[]" when the order object never reached the
        // array.
        JSONArray result = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            obj.put("orderType", "0");
            obj.put("shopErpkey", shopErpkey);
            obj.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey());
            obj.put("carErpkey", carBean.getCarErpkey());

            JSONObject childObj;
            JSONArray detailsArray = new JSONArray();//子订单详情
            showGoodsArray = new JSONArray();//要展示的商品
            // Each ticked goods item becomes one detail with quantity "1" and its cPrice, plus a
            // matching entry holding only price and name in showGoodsArray.
            for (int i = 0; i < mMaintenanceProjectList.size(); i++) {
                for (int j = 0; j < mMaintenanceProjectList.get(i).getGoodsList().size(); j++) {
                    if (mMaintenanceProjectList.get(i).getGoodsList().get(j).isChecked()) {
                        childObj = new JSONObject();
                        childObj.put("goodsType", "0");
                        childObj.put("specId", "");
                        childObj.put("promoteId", "");
                        childObj.put("price", mMaintenanceProjectList.get(i).getGoodsList().get(j).getcPrice());
                        childObj.put("quantity", "1");
                        childObj.put("goodsId", mMaintenanceProjectList.get(i).getGoodsList().get(j).getGoodsId());
                        childObj.put("goodsDesc", mMaintenanceProjectList.get(i).getGoodsList().get(j).getGoodsDesc());
                        childObj.put("carErpkey", carBean.getCarErpkey());
                        childObj.put("goodsParams", mMaintenanceProjectList.get(i).getGoodsList().get(j).getGoodsParams());
                        detailsArray.put(childObj);

                        //要展示的商品参数
                        childObj = new JSONObject();
                        childObj.put("cPrice", mMaintenanceProjectList.get(i).getGoodsList().get(j).getcPrice());
                        childObj.put("goodsName", mMaintenanceProjectList.get(i).getGoodsList().get(j).getGoodsName());
                        showGoodsArray.put(childObj);
                    }
                }
            }
            obj.put("details", detailsArray);
            obj.put("carErpkey", carBean.getCarErpkey());
            result.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            return result.toString();
        }
    }



    /**
     * 设置实际支付费用
     */
    private void setPayMoney() {
        // Worked case: ticked goods priced 12.5 and 30 give num 2 and amount 42.5, so the text
        // becomes "合计  (共2件)  :  ¥" followed by the amount formatted with the 0.00 pattern.
        amount = 0;
        int num = 0;
        for (int i = 0; i < mMaintenanceProjectList.size(); i++) {
            for (int j = 0; j < mMaintenanceProjectList.get(i).getGoodsList().size(); j++) {
                if (mMaintenanceProjectList.get(i).getGoodsList().get(j).isChecked()) {
                    num += 1;
                    amount = MyToolsUtil.ddadd(amount, mMaintenanceProjectList.get(i).getGoodsList().get(j).getcPrice());
                }
            }
        }

        String p1 = "合计  (共" + num + "件)  :  ¥";
        String p2Str = "" + MyStringUtil.getPoint(amount, "0.00");
        String allStr = p1 + p2Str;
        TextStyleUtil tsu = new TextStyleUtil(allStr);
        // The red span starts at p1.length() - 1 so it includes the "¥"; the larger size starts at
        // the first digit and stops two characters before the end, leaving the last two digits at
        // normal size.
        tsu.changeTextColor(new int[]{R.color.color_FD6051}, new int[]{p1.length() - 1}, new int[]{allStr.length()});
        tsu.changeTextSize(new int[]{40}, new int[]{p1.length()}, new int[]{allStr.length() - 2});
        payMoney.setText(tsu.getBuilder());
    }

    /**
     * 根据车辆和当前里程获取保养项目商品信息
     */
    private void getGoodsInfoByProject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("carErpkey", carBean.getCarErpkey());
            obj.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            // The mileage is sent as the displayed text, exactly as entered in the popup, with no
            // numeric parsing.
            obj.put("mile", mTvMileage.getText().toString());

            // Closed in onGetGoodsInfoByProjectSuccess or onGetGoodsInfoByProjectError.
            LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding)).show();
            mvpPresenter.getGoodsInfoByProject(obj.toString());
            Log.i("保养项目参数", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGoodsInfoByProjectSuccess(String retBody) {
        // The list is cleared before parsing. A non-200 status or a JSON error therefore leaves it
        // empty, and the notify and total after the try still run, showing no items and 0.00.
        mMaintenanceProjectList.clear();
        LoadDialogUtils.closeDialog();
        try {
            JSONObject obj = new JSONObject(retBody);
            int status = obj.optInt("status");
            switch (status) {
                case 200:
                    JSONObject dataObj = obj.getJSONObject("data");
                    mMaintenanceProjectList.addAll(MyJsonUtils.getMaintenanceProjectListNew(dataObj.getJSONArray("careList")));
                    shopErpkey = dataObj.optString("shopErpkey");//设置门店shopErpkey
                    if(mMaintenanceProjectList.size() > 0){
                        // The list is hidden when the server returns no items, and shown again on
                        // a later non-empty response.
                        recyclerView.setVisibility(View.VISIBLE);
                    }else{
                        recyclerView.setVisibility(View.GONE);
                    }

                    break;
                default:
                    MyToast.showToastSHORT(obj.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mMaintenanceProjectListAdapter.notifyDataSetChanged();
        setPayMoney();//设置支付金额
    }

    @Override
    public void onGetGoodsInfoByProjectError() {
        // Only the dialog is closed, so the list and total keep their previous contents.
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onCreateGoodsOrderSuccess(String retBody) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject obj = new JSONObject(retBody);
            int status = obj.optInt("status");
            switch (status) {
                case 200:
                    // orderId and orderType come from the response data, and finish closes this
                    // page so Back does not return to it after ordering.
                    JSONObject dataObj = obj.getJSONObject("data");
                    Intent intent = new Intent(this, MallOrderDetailActivity.class);
                    intent.putExtra("orderId", dataObj.optString("orderId"));
                    intent.putExtra("orderType", dataObj.optString("orderType"));
                    intent.putExtra("communityType", true);
                    startActivity(intent);
                    this.finish();
                    break;
                // Status 101 shows the real-name dialog with the server message and leaves this
                // page open with the ticks kept.
                case 101:
                    //需要实名认证
                    ViewInitUtil.showRealNameApproveDialog(this, obj.optString("mes"));
                    break;
                default:
                    MyToast.showToastSHORT(obj.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateGoodsOrderError(Throwable t) {
        LoadDialogUtils.closeDialog();
    }
}
