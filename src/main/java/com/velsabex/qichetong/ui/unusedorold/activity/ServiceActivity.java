/*
 * Shows a service-instructions page, fetched through ServicePresenter, as HTML in a WebView.
 * processLogic opens a loading dialog and asks the presenter for the page. The presenter answers
 * through onServiceSuccess or onServiceError, and each of these closes the dialog if it is still
 * showing. The success path parses the JSON reply: on status 200 it loads the nested
 * "introduce.content" HTML, on any other status it toasts the status number, and on a parse
 * failure it shows a generic failure toast.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.ServicePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.ServiceView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceActivity extends BaseMvpActivity<ServicePresenter> implements ServiceView {

    private static final String TAG = "ServiceActivity";
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.service_webview)
    WebView webView;
    /**
     * Created in processLogic before the request goes out; both presenter callbacks close it only
     * when it is still showing.
     */
    private Dialog loadDialogUtils;
    @BindView(R.id.common_title)
    TextView commonTitle;
    /**
     * Spacer under the status bar; initImmersionBar finds it by the same id and colours it.
     */
    @BindView(R.id.bywy_bar_fix)
    View myuyueBarFix;

    @Override
    protected ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("服务使用说明");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        /*弹框*/
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");

        // A presenter whose mvpView is null is replaced with a new one bound to this activity, so
        // the reply reaches onServiceSuccess or onServiceError here.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getWeb(this, 22);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onServiceSuccess(String object) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.e(TAG, "onServiceSuccess: " + object);
        try {
            // Expected shape is {"status":200,"introduce":{"content":"<html>"}}. A missing key or
            // a wrong type makes getInt, getJSONObject or getString throw JSONException, which
            // ends in the catch below.
            JSONObject object1 = new JSONObject(object);
            int status = object1.getInt("status");
            if (status == 200) {
                JSONObject object2 = object1.getJSONObject("introduce");
                String newContent = object2.getString("content");
                WebSettings webSettings = webView.getSettings();
                // Wide viewport with overview mode makes the loaded page fit the WebView width.
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                // The content is loaded as an inline HTML string with no base URL, so it has no
                // base for resolving relative links.
                webView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
            }else{
                // Any status other than 200 is shown as the bare number, for example 500 shows
                // "500".
                ToastUtils.showToast(status+"");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("获取失败");
        }
    }

    @Override
    public void onServiceError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("获取失败");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar and its spacer take the primary colour.
        mImmersionBar.statusBarView(R.id.bywy_bar_fix).statusBarColor(R.color.colorPrimary).init();
    }
}
