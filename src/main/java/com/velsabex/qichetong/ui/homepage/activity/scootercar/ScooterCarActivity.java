/*
 * Drives the scooter car application screen through ScooterCarPresenter, whose replies come back
 * in the ScooterCarView callbacks below. processLogic requests the member's latest application
 * plus the rule and prompt texts, and starts a usage record that onStop ends. Application replies
 * fill the car card and choose between the status text and the get-order button. A car picked in
 * MemberCarListActivity is stored in carBean, and its application is reloaded in onResume. A
 * successful order fetch shows the order and the apply button, which, like the status text, opens
 * a follow-up activity using keys kept in the fields.
 */
package com.velsabex.qichetong.ui.homepage.activity.scootercar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.scootercar.ScooterCarPresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.scootercar.ScooterCarView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代步车申请
 */
public class ScooterCarActivity extends BaseMvpActivity<ScooterCarPresenter> implements ScooterCarView {

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.car_root_view)
    RelativeLayout carRootView;
    @BindView(R.id.car_pic)
    ImageView carPic;
    @BindView(R.id.car_info)
    TextView carInfo;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.car_mileage)
    TextView carMileage;
    @BindView(R.id.more_car)
    ImageView moreCar;
    @BindView(R.id.rule_title)
    TextView ruleTitle;
    @BindView(R.id.rule_content)
    TextView ruleContent;
    @BindView(R.id.prompt_content)
    TextView promptContent;
    @BindView(R.id.txtOrderShop)
    TextView txtOrderShop;
    @BindView(R.id.txtOrderNum)
    TextView txtOrderNum;
    @BindView(R.id.txtOrderStart)
    TextView txtOrderStart;
    @BindView(R.id.txtOrderEnd)
    TextView txtOrderEnd;
    @BindView(R.id.no_order)
    TextView noOrder;
    @BindView(R.id.scooter_car_info)
    TextView scooterCarInfo;
    @BindView(R.id.apply_car)
    TextView applyCar;
    @BindView(R.id.get_order)
    TextView getOrder;
    @BindView(R.id.order_info_layout)
    LinearLayout orderInfoLayout;

    private String title;

    /**
     * The car shown on the card, taken from the carInfo of the member reply or from the car
     * picker. While it is null, the get-order tap does nothing and onResume sends no request.
     */
    private MemberCarBean carBean;

    /**
     * Read with optInt, so a reply without flag counts as 0, which shows the get-order button; any
     * other value shows the status text instead.
     */
    private int flag;

    private String statusName;
    /**
     * Key of the current application, forwarded to ScooterCarStatusActivity when the status text
     * is tapped.
     */
    private String applyErpkey;

    /**
     * Both are set only by a status-200 order reply and forwarded to ApplyScooterCarActivity. The
     * apply button that sends them is visible only after such a reply.
     */
    private String orderShopErpkey;
    private String orderNum;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.scooter_car_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The three requests update separate views in separate callbacks, so the order in which
        // their replies arrive does not matter.
        selectMemberInfo();

        mvpPresenter.getRule(this, MyJsonUtils.getContentParams("40", "1"));

        mvpPresenter.getPrompt(this, MyJsonUtils.getContentParams("41", "1"));

        usedLogTag = this.getClass().getSimpleName();
        UsedRecordHandler usedRecordHandler = new UsedRecordHandler(this, usedLogTag);
        usedRecordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String tag) {
                // Only a reply carrying this screen's tag sets usedLogId. Until it arrives, onStop
                // has no id and skips stopping the record.
                if (usedLogTag.equals(tag)){
                    usedLogId = logId;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(!MyStringUtil.isEmpty(usedLogId)){
            UsedRecordHandler usedRecordHandler = new UsedRecordHandler(this, usedLogTag);
            usedRecordHandler.stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        // commonTitle must already be bound by loadViewLayout. The same title is later forwarded
        // to ScooterCarStatusActivity.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);

        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume once carBean holds a car key. Android delivers onActivityResult
        // before onResume, so returning from the picker with a choice reloads that car's
        // application status.
        if (carBean != null && !MyStringUtil.isEmpty(carBean.getCarErpkey())){
            selectCarInfo();
        }
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @OnClick({R.id.common_back, R.id.car_root_view, R.id.get_order, R.id.apply_car, R.id.scooter_car_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.car_root_view:
                Intent carIntent = new Intent(this, MemberCarListActivity.class);
                // Request code 1 must match the check in onActivityResult. The isResule extra is
                // passed as it stands.
                carIntent.putExtra("isResule", true);
                startActivityForResult(carIntent, 1);
                break;
            case R.id.get_order:
                // Without a selected car the tap is ignored. The reply comes back in
                // onOrderSuccess.
                if (carBean != null) {
                    mvpPresenter.getOrder(this, carBean.getCarErpkey());
                }
                break;
            case R.id.scooter_car_info:
                Intent applyIntent = new Intent(this, ScooterCarStatusActivity.class);
                applyIntent.putExtra("applyErpkey", applyErpkey);
                applyIntent.putExtra("title", title);
                startActivity(applyIntent);
                break;
            case R.id.apply_car:
                Intent applyCarIntent = new Intent(this, ApplyScooterCarActivity.class);
                applyCarIntent.putExtra("orderNum", orderNum);
                applyCarIntent.putExtra("orderShopErpkey", orderShopErpkey);
                // The new screen's title is the apply button's current label.
                applyCarIntent.putExtra("title", applyCar.getText().toString());
                startActivity(applyCarIntent);
                break;
        }
    }

    @Override
    protected ScooterCarPresenter createPresenter() {
        return new ScooterCarPresenter(this);
    }

    /**
     * Does nothing when carBean is null. carInfo shows brand and model joined by one space, e.g.
     * brand A and model B give "A B".
     */
    private void setCarInfo(){
        if (carBean != null){
            carMileage.setText(carBean.getMileage());
            carNumber.setText(carBean.getNumber());
            carInfo.setText(carBean.getBrand() + " " + carBean.getModel());
            ImageLoaderUtils.displayImage(carBean.getBrandUrl(), carPic);
        }
    }

    private void selectMemberInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The member key and login id come from CommonUtil and are sent as the JSON body of
            // the latest-application request.
            jsonObject.put("memberErpkey", CommonUtil.CheckMember(this));
            jsonObject.put("user_logicid", CommonUtil.CheckLogin(this));
            // A presenter whose view reference is null is replaced by a fresh one bound to this
            // activity, so the reply still reaches these callbacks.
            if (mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getNewApply(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void selectCarInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("carErpkey", carBean.getCarErpkey());
            if (mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getSelectCarApply(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1. Any other result, such as backing
        // out of the picker, leaves the screen unchanged.
        if (requestCode == 1 && resultCode == 1) {
            // Order details and the apply button belong to the previous car, so they are hidden
            // before the new car is shown.
            orderInfoLayout.setVisibility(View.GONE);
            applyCar.setVisibility(View.GONE);
            noOrder.setVisibility(View.GONE);
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            // Restores the fetch wording of the order button, which onOrderSuccess changes to the
            // update wording.
            getOrder.setText("获取维修工单");
            setCarInfo();
        }
    }

    /**
     * Handles the reply to the member request. The car card is shown only when the reply has
     * carInfo; otherwise the card is hidden and carBean keeps its value. Any exception, including
     * a reply that is not a JSONObject, is only logged and stops the remaining view updates.
     */
    @Override
    public void onNewApplySuccess(Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject.has("carInfo")){
                carBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("carInfo"));
                setCarInfo();
                carRootView.setVisibility(View.VISIBLE);
            }else {
                carRootView.setVisibility(View.GONE);
            }
            flag = jsonObject.optInt("flag");
            statusName = jsonObject.optString("statusName");
            applyErpkey = jsonObject.optString("applyErpkey");
            scooterCarInfo.setText(statusName);

            // Order details, the no-order text and the apply button are always hidden here, so a
            // new application status also clears an earlier order display.
            orderInfoLayout.setVisibility(View.GONE);
            noOrder.setVisibility(View.GONE);
            applyCar.setVisibility(View.GONE);
            // For example, flag 0 hides the status text and shows the get-order button, while flag
            // 1 shows statusName and hides that button.
            if (flag == 0){
                scooterCarInfo.setVisibility(View.GONE);
                getOrder.setVisibility(View.VISIBLE);
            }else {
                scooterCarInfo.setVisibility(View.VISIBLE);
                getOrder.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNewApplyError(Throwable e) {

    }

    /**
     * Same status handling as onNewApplySuccess, minus the car card, because the car was already
     * chosen on this screen.
     */
    @Override
    public void onSelectCarApplySuccess(Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            flag = jsonObject.optInt("flag");
            statusName = jsonObject.optString("statusName");
            applyErpkey = jsonObject.optString("applyErpkey");
            scooterCarInfo.setText(statusName);

            orderInfoLayout.setVisibility(View.GONE);
            noOrder.setVisibility(View.GONE);
            applyCar.setVisibility(View.GONE);
            if (flag == 0){
                scooterCarInfo.setVisibility(View.GONE);
                getOrder.setVisibility(View.VISIBLE);
            }else {
                scooterCarInfo.setVisibility(View.VISIBLE);
                getOrder.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectCarApplyError(Throwable e) {

    }

    @Override
    public void onOrderSuccess(String response) {
        // A null or blank reply is ignored before any view changes.
        if (response == null || response.trim().length() == 0){
            return;
        }
        // The label switches before parsing, so even a reply that fails to parse leaves the update
        // wording.
        getOrder.setText("更新维修工单");
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing status counts as 0 and falls into the default branch.
            int getOrderCode = jsonObject.optInt("status", 0);

            switch (getOrderCode){
                case 200:
                    JSONObject orderObj = jsonObject.optJSONObject("orderinfo");
                    String startTime = orderObj.optString("order_start");
                    String endTime = orderObj.optString("order_estimated");
                    // Start and end times are saved through SPUtil under the start_time and
                    // end_time keys as well as being shown.
                    SPUtil.putAndApply(this, "0","start_time", startTime);
                    SPUtil.putAndApply(this, "0","end_time", endTime);

                    txtOrderShop.setText(orderObj.optString("order_shop"));
                    // The shop key and order number kept here are what the apply button later
                    // sends.
                    orderShopErpkey = orderObj.optString("order_shop_erpkey");
                    txtOrderNum.setText(orderObj.optString("order_num"));
                    orderNum = orderObj.optString("order_num");
                    txtOrderStart.setText(startTime);
                    txtOrderEnd.setText(endTime);
                    orderInfoLayout.setVisibility(View.VISIBLE);
                    noOrder.setVisibility(View.GONE);
                    applyCar.setVisibility(View.VISIBLE);
                    getOrder.setVisibility(View.VISIBLE);

                    scooterCarInfo.setVisibility(View.GONE);
                    break;
                default:
                    // Any status other than 200 hides the order details and the apply button,
                    // shows the no-order text and toasts the reply's mes field. It does not clear
                    // orderNum or orderShopErpkey.
                    orderInfoLayout.setVisibility(View.GONE);
                    noOrder.setVisibility(View.VISIBLE);
                    getOrder.setVisibility(View.VISIBLE);

                    applyCar.setVisibility(View.GONE);
                    scooterCarInfo.setVisibility(View.GONE);
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onOrderError(Throwable e) {

    }

    @Override
    public void onRuleSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        ruleTitle.setText(jsonObject.optString("title"));
        ruleContent.setText(jsonObject.optString("content"));
    }

    @Override
    public void onRuleError(Throwable e) {

    }

    @Override
    public void onPromptSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        promptContent.setText(jsonObject.optString("content"));
    }

    @Override
    public void onPromptError(Throwable e) {

    }

    private void setView(){
        ViewInitUtil.setCarInfoView(this, carRootView, carPic, carInfo, carNumber, carMileage, moreCar);
        // Set after the shared card setup, so whatever image that setup gives moreCar is replaced
        // by this icon.
        moreCar.setImageResource(R.mipmap.icon_right_gray);
    }
}
