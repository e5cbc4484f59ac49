/*
 * Shows the sign-in rules as HTML in a WebView. bindViews sets the title and configures the
 * WebView through ViewInitUtil. processLogic asks SendDataHandler for content with the parameters
 * "82" and "2", and its success callback loads the returned "content" field into the WebView.
 * onDestroy releases the WebView before the activity's own teardown.
 */
package com.velsabex.qichetong.ui.vip.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.vip.SignInRulePresenter;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.vip.SignInRuleView;

import org.json.JSONObject;

public class SignInRuleActivity extends BaseMvpActivity<SignInRulePresenter> implements SignInRuleView {

    private WebView mWebSign;

    @Override
    protected SignInRulePresenter createPresenter() {
        return new SignInRulePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sign_in_rule);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("签到规则");
        mWebSign = get(R.id.wb_vip_signrule);

        ViewInitUtil.setWebView(this, mWebSign);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        new SendDataHandler(SignInRuleActivity.this, MyJsonUtils.getContentParams("82", "2"),
                new SendDataHandler.GetContentListener() {
                    @Override
                    public void onSuccess(Object object) {
                        // The callback's object is cast to JSONObject, so the handler must deliver
                        // one. A missing "content" field gives an empty string and a blank page.
                        JSONObject jsonObject = (JSONObject) object;
                        String content = jsonObject.optString("content");
                        JSHookAop.loadDataWithBaseURL(mWebSign, null, content, "text/html", "UTF-8", null);
                        mWebSign.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        ViewInitUtil.destroyWebView(mWebSign);
        super.onDestroy();
    }
}
