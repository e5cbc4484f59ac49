/*
 * Holds the user on an order-processing screen after payment while a ring progress bar runs. When
 * the ring finishes, it asks the presenter for the payment result using the merchant id and
 * merchant order number from the Intent; the skip button sends the same query at once. A reply
 * with status 200 forwards the order details to OrderPaySuccessActivity and closes this screen.
 * Any other status swaps the waiting layout for a failure layout and shows the server's message,
 * and the failure button closes the screen.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.publicmodule.PaySuccessWaitingPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.progressbar.RingProgressBar;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.publicmodule.PaySuccessWaitingView;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessWaitingActivity extends BaseMvpActivity<PaySuccessWaitingPresenter> implements PaySuccessWaitingView
        ,View.OnClickListener {
    private RelativeLayout waitingLayout;
    private RingProgressBar ringProgressBar;
    private TextView hintView,btnView;
    private RelativeLayout failureLayout;
    private TextView failureTitle, failureHintView, failureBtnView;



    /**
     * All are read once from the launching Intent in bindViews. mchId and mchOrderNo identify the
     * payment to query; the rest are passed on unchanged to the success screen, with the
     * orderPrice extra stored as orderAmount.
     */
    private String mchId, mchOrderNo, orderId, orderType, orderAmount, orderDate, orderFromType;

    @Override
    protected PaySuccessWaitingPresenter createPresenter() {
        // The presenter is given this view, and pay-result answers come back through
        // onGetPayResultSuccess and onGetPayResultError.
        return new PaySuccessWaitingPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pay_success_waiting);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        btnView.setOnClickListener(this);
        failureBtnView.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        mchId = getIntent().getStringExtra("mchId");
        mchOrderNo = getIntent().getStringExtra("mchOrderNo");
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");
        orderDate = getIntent().getStringExtra("orderDate");
        orderAmount = getIntent().getStringExtra("orderPrice");
        orderFromType = getIntent().getStringExtra("orderFromType");

        commonTitle.setText("订单处理");

        waitingLayout = (RelativeLayout) get(R.id.waiting_layout);
        ringProgressBar = (RingProgressBar) get(R.id.progress_bar);
        hintView = (TextView) get(R.id.hint_view);
        btnView = (TextView) get(R.id.btn_view);

        failureLayout = (RelativeLayout) get(R.id.failure_layout);
        failureTitle = (TextView) get(R.id.failure_title);
        failureHintView = (TextView) get(R.id.failure_hint_view);
        failureBtnView = (TextView) get(R.id.failure_btn_view);

        // Runs after every view above is looked up, because configView sizes and styles each of
        // them.
        configView();

        // Grey track, green progress and an ascending time display; when the ring finishes it
        // triggers the pay-result query automatically.
        ringProgressBar.setBuilder(new RingProgressBar.Builder().setProgressRingBgColors(getResources().getColor(R.color.color_d8d8d8))
                .setProgressRingColors(getResources().getColor(R.color.color_4edda7)).setShowType(RingProgressBar.ShowType
                        .TIME_TYPE_ASC).setTextSize(120).setListener(new RingProgressBar.OnViewListener() {
                    @Override
                    public void onFinish() {
                        getPayResult();
                    }

                    @Override
                    public void onLoading(int progress) {
                    }
                }));
        // Starting here, inside bindViews, means the countdown begins as soon as the views exist.
        ringProgressBar.start();
    }

    private void configView(){
        ViewSizeUtil.configViewInRelativeLayout(ringProgressBar,287,287,new int[]{0, 226, 0, 66},null,new int[]{RelativeLayout
                .CENTER_HORIZONTAL});

        ViewSizeUtil.configViewInRelativeLayout(hintView,RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams
                .WRAP_CONTENT,28,
                R.color.color_ff999999,new int[]{RelativeLayout.BELOW},new int[]{R.id.progress_bar});
        hintView.setSingleLine(false);
        hintView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        // The ranges 0 to 5 cover exactly the five characters of "订单处理中", so only that first line
        // is enlarged to 48, darkened and bolded. The second line keeps the size 28 and grey
        // colour set above.
        TextStyleUtil textStyleUtil = new TextStyleUtil("订单处理中\n点击跳过查看订单信息");
        textStyleUtil.changeTextSize(new int[]{48},new int[]{0},new int[]{5});
        textStyleUtil.changeTextColor(new int[]{R.color.color_ff333333},new int[]{0},new int[]{5});
        textStyleUtil.changeTextBold(0,5);
        hintView.setText(textStyleUtil.getBuilder());
        TextUtils.setViewLineSpacing(hintView,10,1);
        TextUtils.setViewLetterSpacing(hintView,0.2f);

        ViewSizeUtil.configViewInRelativeLayout(btnView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams
                .WRAP_CONTENT, new int[]{26, 0, 26, 116}, new int[]{0,20,0,20}, 32, R.color.color_FFFFFF,
                new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        btnView.setGravity(Gravity.CENTER);



        ViewSizeUtil.configViewInRelativeLayout(failureTitle,RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT,new int[]{30,226,30,50},null,48,
                R.color.color_ff333333,new int[]{RelativeLayout.CENTER_HORIZONTAL});

        // Puts a 287 by 287 busy icon above the title text, the same size as the ring in the
        // waiting layout.
        failureTitle.setCompoundDrawables(null, MyToolsUtil.getDrawable(R.drawable.icon_busy,287,287),null,null);
        failureTitle.setCompoundDrawablePadding(ViewSizeUtil.uiWidthCalculate(66));
        failureTitle.setText("努力处理中");
        failureTitle.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInRelativeLayout(failureHintView,RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams
                .WRAP_CONTENT,new int[]{40,0,40,0},null,28,
                R.color.color_ff999999,new int[]{RelativeLayout.BELOW},new int[]{R.id.failure_title});
        failureHintView.setText("提示：请稍后进入订单详情页查看支付结果，"+
                " 如已扣款请不要重复支付,有疑问请拨打400-000-0000咨询!");
        failureHintView.setSingleLine(false);

        ViewSizeUtil.configViewInRelativeLayout(failureBtnView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams
                .WRAP_CONTENT, new int[]{26, 0, 26, 116}, new int[]{0,20,0,20},  32, R.color.color_FFFFFF,
                new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        failureBtnView.setGravity(Gravity.CENTER);
    }

    private void getPayResult() {
        // Only the merchant order number and merchant id are sent. If either extra was missing,
        // JSONObject.put with a null value leaves that key out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mchOrderNo", mchOrderNo);
            jsonObject.put("mchId", mchId);
            mvpPresenter.getPayResult(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void paySuccess() {
        // Forwards the order extras this screen received, under the same keys, so
        // OrderPaySuccessActivity reads them as if launched directly. activityType is not passed,
        // so it defaults to 0 there.
        Intent intent = new Intent(PaySuccessWaitingActivity.this, OrderPaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderDate", orderDate);
        intent.putExtra("orderPrice",orderAmount);
        intent.putExtra("orderFromType", orderFromType);
        startActivity(intent);
        // Finished so that going back from the success screen doesn't return here.
        this.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_view:
                getPayResult();
                break;
            case R.id.failure_btn_view:
                this.finish();
                break;
        }
        // Every click is reported to Sensors Data analytics after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onGetPayResultSuccess(String dataResult) {
        try {
            JSONObject jsonObject = new JSONObject(dataResult);
            // Any status other than 200 counts as failure, including a missing status, which
            // optInt reads as 0. The failure layout replaces the waiting one and the server's
            // "mes" text is shown as a toast.
            if (jsonObject.optInt("status") != 200) {
                waitingLayout.setVisibility(View.GONE);
                failureLayout.setVisibility(View.VISIBLE);
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                paySuccess();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPayResultError() {

    }
}
