/*
 * Shows a valuation result page in a WebView, loaded from the url extra, and lets the user share
 * that page or submit a sale order. A loading dialog opened in processLogic is closed by the
 * WebView's load-finish callback. The sell button opens a submitting dialog and passes the
 * sellCarParams extra to the presenter, and the presenter's success or error callback closes that
 * dialog. On success, the reply's JSON status decides between showing its mes text as a toast and
 * moving to the submit success screen while this one finishes.
 */
package com.velsabex.qichetong.ui.homepage.activity.carvaluation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.carvaluation.ValuationResultPresenter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.carvaluation.ValuationResultView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 估值结果
 */
public class ValuationResultActivity extends BaseMvpActivity<ValuationResultPresenter> implements ValuationResultView, View.OnClickListener {


    private WebView webView;

    private TextView sellCarBtn;

    /**
     * Used both as the page to load and as the link that is shared.
     */
    private String url;
    /**
     * Passed unchanged to the presenter when a sale order is submitted; it is never parsed here.
     */
    private String params;


    @Override
    protected ValuationResultPresenter createPresenter() {

        return new ValuationResultPresenter(this);
    }

    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_valuation_result);

        // getStringExtra yields null for either value if the starting intent did not include it.
        url = getIntent().getStringExtra("url");
        params = getIntent().getStringExtra("sellCarParams");
    }

    @Override
    protected void bindViews() {

        initTitleBar();
        commonTitle.setText("估值结果");

        webView = get(R.id.web_view);
        sellCarBtn = get(R.id.sell_car_btn);

        initView();

        //设置webView
        ViewInitUtil.setWebView(this, webView, new ViewInitUtil.OnWebViewListener() {
            @Override
            public void onLoadFinish() {

                LoadDialogUtils.closeDialog(loadingDialog);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // This dialog stays open until the onLoadFinish callback registered on the WebView closes
        // it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));

        // The analytics SDK hook receives the same url right before the real load.
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
    }

    @Override
    protected void setListener() {

        sellCarBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void initView(){

        ViewSizeUtil.configViewInRelativeLayout(sellCarBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 20, 0, 20}, 32, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        sellCarBtn.setGravity(Gravity.CENTER);

        // Places a 42 by 42 share icon on the left side of the title bar's right button.
        rightBtn.setCompoundDrawables(ViewUtils.getDrawable(R.drawable.icon_share_black, 42, 42), null, null, null);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.right_btn: //分享

                // All four share callbacks are empty, so the outcome of sharing is ignored.
                new ShareUtils(this, url, "【示例二手车】卖车先估价",    "二手车免费评估，让您卖车更靠谱", R.drawable.icon_app_logo, new ShareUtils.OnShareCallBackListen() {
                    @Override
                    public void onResult() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }
                });

                break;

            case R.id.sell_car_btn:

                // Builds a new presenter if none exists or its view is detached, so the request's
                // callbacks reach this screen.
                if(mvpPresenter == null || mvpPresenter.mvpView == null){
                    mvpPresenter = createPresenter();
                }

                // Opened before the request; both onSaveSaleCarOrderInfoSuccess and
                // onSaveSaleCarOrderInfoError close it.
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
                mvpPresenter.saveSaleCarOrderInfo(this, params);

                break;

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @PermissionYes(1003)
    private void getSucceed(List<String> grantedPermissions) {

    }

    /**
     * Only permissions denied for good lead to the settings dialog for request code 1003; a plain
     * denial does nothing.
     */
    @PermissionNo(1003)
    private void getDefeated(List<String> deniedPermissions) {

        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {

            AndPermission.defaultSettingDialog(this, 1003).show();
        }

    }

    @Override
    public void onSaveSaleCarOrderInfoSuccess(String data) {

        LoadDialogUtils.closeDialog(loadingDialog);

        try {

            JSONObject jsonObject = new JSONObject(data);

            // optInt returns 0 when status is missing, so a reply without it is handled as a
            // failure, and its mes text is shown as a toast.
            if(jsonObject.optInt("status") != 200){
                ToastUtils.showToast(jsonObject.optString("mes"));
            }else {

                //跳转提交成功界面
                MyToolsUtil.goToActivity(this, SellCarSubmitSuccessActivity.class);

                // Finishing here means going back from the success screen does not return to this
                // page.
                finish();
            }

        } catch (JSONException e) {
            // Malformed JSON is only logged, so the dialog is closed and the user stays here
            // without any message.
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveSaleCarOrderInfoError() {

        // Only the dialog is closed; no message is shown here.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
