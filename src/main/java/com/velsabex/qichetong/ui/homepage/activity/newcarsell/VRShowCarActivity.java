/*
 * Full-screen screen that shows a car in a WebView, starting with the exterior page and switching
 * between the exterior and interior pages with a floating button. Both page addresses arrive as
 * intent extras. bindViews reads them, builds the loading dialog, styles the button and starts the
 * first load. onClick swaps the page and the button label in step. The loading dialog is shown on
 * each switch and is closed only by the onLoadFinish callback registered in bindViews.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class VRShowCarActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout leftBtn;
    private HavePicTextView chooseBtn;
    private WebView webView;
    /**
     * Read with getStringExtra, so each is null when the starting intent lacks that extra.
     */
    private String appearanceUrl,interiorUrl;

    @Override
    protected void loadViewLayout() {
        // requestWindowFeature has to run before setContentView, which is why both window calls
        // come first; Android rejects the feature request once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vr_show_car);
    }

    @Override
    protected void bindViews() {
        leftBtn = (LinearLayout) get(R.id.left_btn);
        title = getIntent().getStringExtra("title");
        interiorUrl = getIntent().getStringExtra("interiorUrl");
        appearanceUrl = getIntent().getStringExtra("appearanceUrl");
        LogUtil.i("xyz=====vr看车", "appearanceUrl" + appearanceUrl + "\n" + "interiorUrl" + interiorUrl);
        webView = (WebView) get(R.id.web_view);
        chooseBtn = (HavePicTextView) get(R.id.choose_btn);

        // Created before any page load so the onLoadFinish callback below and the switch in
        // onClick share one dialog instance.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));

        setView();

        ViewInitUtil.setWebView(this, webView, new ViewInitUtil.OnWebViewListener() {
            @Override
            public void onLoadFinish() {
                LoadDialogUtils.closeDialog(loadingDialog);
            }
        });
        // The first page is always the exterior one, which is why setView gives the button the
        // interior label "内饰".
        JSHookAop.loadUrl(webView, appearanceUrl);
        webView.loadUrl(appearanceUrl);
    }

    @Override
    protected void setListener() {
        leftBtn.setOnClickListener(this);
        chooseBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button label names the view it switches to, not the one showing: with label "内饰"
            // a tap loads interiorUrl and relabels to "外观"; the next tap loads appearanceUrl and
            // restores "内饰". The dialog shown here depends on onLoadFinish to close it.
            case R.id.choose_btn://内饰外观切换
                loadingDialog.show();
                if ("内饰".equals(chooseBtn.getTextView().getText().toString())) {
                    JSHookAop.loadUrl(webView, interiorUrl);
                    webView.loadUrl(interiorUrl);
                    chooseBtn.setText("外观");
                } else {
                    JSHookAop.loadUrl(webView, appearanceUrl);
                    webView.loadUrl(appearanceUrl);
                    chooseBtn.setText("内饰");
                }
                break;

            case R.id.left_btn:
                finish();
                break;
        }
        // Runs after the switch for both buttons, including the back button that has just called
        // finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置View的位置大小及属性
     */
    private void setView() {
        // Sizes the button to 150 by 150 with a right margin of 50, pinned to the parent's right
        // edge and centred vertically; ViewSizeUtil decides how these numbers map to pixels.
        ViewSizeUtil.configViewInRelativeLayout(chooseBtn, 150, 150, new int[]{0, 0, 50, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        chooseBtn.setView(HavePicTextView.PicType.Top, 50, 50, 28, R.color.color_FFFFFF);
        // onClick compares against this exact text, so the starting label must match the string
        // checked there.
        chooseBtn.setText("内饰");
        chooseBtn.setImageResource(R.drawable.change_icon);
    }
}
