/*
 * Shows web content in a WebView, with an optional video player above it, and can add an activity
 * button at the bottom. The intent extras are read in loadViewLayout and the views are looked up
 * in bindViews. processLogic loads the page from "htmlUrl" if that extra is set, otherwise from
 * the inline "content" HTML, and otherwise from "url". When an "activeKey" extra is present, the
 * presenter is asked for that activity's details. onGetActivityInfoByActiveKeySuccess then builds
 * activeUrl and sets isBind. A later tap on the activity button uses both: it opens
 * ActiveWebViewActivity or shows a bind prompt. bindViews must run before processLogic, because
 * videoPlayer and newsWebView are assigned there.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.publicmodule.BannerWebDetailsPresenter;
import com.velsabex.qichetong.ui.unusedorold.activity.LovecarEvaluateActivity;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.publicmodule.BannerWebDetailsView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用的HTML处理跳转的页面
 * @mHtmlUrl 优先级最高
 * @html 次优先级
 * @url 最后优先级
 */

public class CommonWebActivity extends BaseMvpActivity<BannerWebDetailsPresenter> implements BannerWebDetailsView, View.OnClickListener, ScreenAutoTracker {
    /**
     * Fallback page address, used only when both mHtmlUrl and html are empty; it is also the share
     * link when mHtmlUrl is empty.
     */
    private String url ="";
    private String title ="";
    /**
     * Inline HTML from the "content" extra, loaded with a null base URL when mHtmlUrl is empty.
     */
    private String html = "";
    /**
     * Video address; when it is empty, the video area is hidden in bindViews.
     */
    private String mvedio = "";
    private JCVideoPlayerStandard videoPlayer;
    private JCVideoPlayer.JCAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    private String mvedioimg = "";
    private LinearLayout videoLayout;
    private String logicid;
    private String activeKey;
    private TextView activeBtn;
    /**
     * Full activity page address with user and activity query parameters; it is set only by a
     * valid activity-info response that has a non-empty url.
     */
    private String activeUrl;
    private String activeName;
    /**
     * Highest-priority page address; when it is set, back navigation closes the screen instead of
     * walking WebView history.
     */
    private String mHtmlUrl;
    private WebView newsWebView;
    /**
     * Stays 0 until an activity-info response sets it, so the activity button shows the bind
     * dialog by default.
     */
    private int isBind;//是否已绑定 1-是 0-否

    @Override
    protected BannerWebDetailsPresenter createPresenter() {
        return new BannerWebDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_webview);
        html = getIntent().getStringExtra("content");
        mvedioimg = getIntent().getStringExtra("vedioimg");
        mvedio = getIntent().getStringExtra("vedio");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        logicid = getIntent().getStringExtra("logicid");
        activeKey = getIntent().getStringExtra("activeKey");
        mHtmlUrl = getIntent().getStringExtra("htmlUrl");
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText(title);
        rightBtn.setText("分享");
        rightBtn.setVisibility(View.INVISIBLE);
        videoPlayer = (JCVideoPlayerStandard) get(R.id.news_details_videoplayer);
        newsWebView = get(R.id.wv_loading);
        videoLayout = (LinearLayout) get(R.id.news_vedio_linear);
        // The sensor manager and the auto-fullscreen listener are created only when this flag is
        // true, and onResume and onPause check the same flag before using them.
        if (SharedPreferencesUtil.isReadUserAgreementPrompt()) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensorEventListener = new JCVideoPlayer.JCAutoFullscreenListener();
        }
        // Only the visibility depends on mvedio; processLogic still calls setUp on the player with
        // the checked address.
        if (TextUtils.isEmpty(mvedio)) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
        }
        activeBtn = get(R.id.active_btn);
        ViewSizeUtil.configViewInRelativeLayout(activeBtn, 472, 82, new int[]{0, 0, 0, 82}, null, 48, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL});
        activeBtn.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        videoPlayer.setUp(MyStringUtil.checkUrl(mvedio), 1, "");
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mvedioimg), videoPlayer.thumbImageView);
        ViewInitUtil.setWebView(this, newsWebView);
        LogUtil.i("url==========", url + "");
        LogUtil.i("htmlUrl==========", mHtmlUrl + "");

            // Chooses the source in priority order: mHtmlUrl, then html, then url.
            if (MyStringUtil.isEmpty(mHtmlUrl)) {
                if (MyStringUtil.isEmpty(html)) {
                    JSHookAop.loadUrl(newsWebView, url);
                    newsWebView.loadUrl(url);
                } else {
                    JSHookAop.loadDataWithBaseURL(newsWebView, null, html, "text/html", "utf-8", null);
                    newsWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
            } else {
                JSHookAop.loadUrl(newsWebView, mHtmlUrl);
                newsWebView.loadUrl(mHtmlUrl);
            }

        // The activity lookup starts only when the screen was opened with an activeKey, so
        // activeBtn keeps its layout visibility otherwise.
        if (!MyStringUtil.isEmpty(activeKey)) {
            getActiveInfo();
        }
    }

    @Override
    protected void setListener() {
        rightBtn.setOnClickListener(this);
        leftView.setOnClickListener(this);
        activeBtn.setOnClickListener(this);
    }

    /**
     * 查询活动信息接口
     */
    private void getActiveInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body carries the stored user logic id plus the activeKey from the
            // intent.
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("activeKey", activeKey);
            // The presenter is rebuilt if it is missing or its view reference is cleared, so the
            // request has a live view to report back to.
            if (null == mvpPresenter || null == mvpPresenter.mvpView) mvpPresenter = createPresenter();
            mvpPresenter.getActivityInfoByActiveKey(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Pages opened through mHtmlUrl close at once; other pages first step back through WebView
        // history and only leave the screen when there is none.
        if (MyStringUtil.isEmpty(mHtmlUrl)) {
            if (newsWebView.canGoBack()) {
                newsWebView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SharedPreferencesUtil.isReadUserAgreementPrompt()) {
            // Registers the accelerometer listener each time the screen resumes, and onPause
            // removes it; the pair keeps the sensor active only while the screen is visible.
            Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (SharedPreferencesUtil.isReadUserAgreementPrompt()) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Every video is stopped and released on each pause, not just when the screen is
        // destroyed.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before super.onDestroy runs the base-class cleanup.
        ViewInitUtil.destroyWebView(newsWebView);
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetActivityInfoByActiveKeySuccess(Object data) {
        JSONObject jsonObject = (JSONObject) data;
        // Only the string "1" counts as valid, and any other value hides the activity button.
        if ("1".equals(jsonObject.optString("isValid"))) {
            try {
                JSONObject params = jsonObject.getJSONObject("params");
                params.optString("img");
                // These locals shadow the fields url and activeKey, so the fields keep the intent
                // values while the link uses the server's values.
                String url = params.optString("url");
                activeName = params.optString("activeName");
                String activeKey = params.optString("activeKey");
                String isLimit = params.optString("isLimit");
                String leftCnt = params.optString("leftCnt");
                String isAuth = params.optString("isAuth");
                String backgroundImg = params.optString("backgroundImg");
                String rewardImg = params.optString("rewardImg");
                // Uses the server's userCode if it has one, and falls back to the stored user code
                // otherwise.
                String userCode = MyStringUtil.isEmpty(params.optString("userCode")) ? SharedPreferencesUtil.getUserCode
                        (this) : params.optString("userCode");
                if (!MyStringUtil.isEmpty(url)) {
                    // Each text value is URI-encoded. isLimit and isAuth are sent as "true" or
                    // "false", depending on whether the server returned "1". For example, isLimit
                    // "1" and isAuth "0" give isLimit=true and isAuth=false.
                    activeUrl = url + "?userCode=" + Uri.encode(userCode) + "&userToken=" + Uri.encode(SharedPreferencesUtil.getUserToken()) + "&name=" + Uri.encode(SharedPreferencesUtil.getTrueName(this)) + "&phone=" + Uri.encode(SharedPreferencesUtil.getUserPhone(this)) + "&active=" + Uri.encode(activeKey) + "&isLimit=" + ("1".equals(isLimit)) + "&leftCnt=" + Uri.encode(leftCnt) + "&activeName=" + Uri.encode(activeName) + "&isAuth=" + ("1".equals(isAuth)) + "&backgroundImg=" + Uri.encode(backgroundImg) + "&rewardImg=" + Uri.encode(rewardImg);
                    // Access is granted when no authorization is needed (isAuth "0") or when the
                    // response's integer isBind is 1. For example, isAuth "1" with isBind 0 gives
                    // 0, so a tap shows the bind dialog.
                    isBind = "0".equals(isAuth) || 1 == jsonObject.optInt("isBind") ? 1 : 0;
                    // The button is shown only when the server sent a url, so tapping it always
                    // has an activeUrl to open.
                    activeBtn.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activeBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetActivityInfoByActiveKeyError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                // Works like onBackPressed, except that it ends with finish() rather than the
                // default back handling.
                if (MyStringUtil.isEmpty(mHtmlUrl)) {
                    if (newsWebView.canGoBack()) {
                        newsWebView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.right_btn:
                // The shared link is mHtmlUrl when it is set and the url field otherwise; this.url
                // is needed because the local variable shadows it.
                String url = (!MyStringUtil.isEmpty(mHtmlUrl)) ? mHtmlUrl : this.url;
                new ShareUtils(CommonWebActivity.this, url, title, "点击查看详情", R.drawable.icon_app_logo, new ShareUtils.OnShareCallBackListen() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResult() {
                        // After a share completes, share info tied to logicid is sent through
                        // SendDataHandler with type code 13.
                        new SendDataHandler(CommonWebActivity.this, MyJsonUtils.getShareTypeInfo(CommonWebActivity.this, 0, logicid), 13);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.active_btn:
                // isBind is set only by onGetActivityInfoByActiveKeySuccess, and the button is
                // visible only after that callback sets activeUrl.
                if (isBind == 1) {
                    Intent intent = new Intent(this, ActiveWebViewActivity.class);
                    intent.putExtra("title", activeName);
                    intent.putExtra("webUrl", activeUrl);
                    startActivity(intent);
                } else {
                    //未绑定时弹出绑定提示
                    ViewUtils.isShowBandDialog(this, 0);
                }
                break;
            default:
                break;
        }
        // Reports every click to analytics, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A Handler made with the no-argument constructor uses the looper of the thread that creates
     * the activity, so finish() runs there. Message what 1 is the only one handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                finish();
            }
        }
    };

    /**
     * 针对接口返回的处理地址类型，做对应UI界面的跳转<br/>
     * 通过地址类型：型号状态：方法类型：市场状态
     */
    private void nativeProcess(String mark) {
        try {
            // The mark must hold four comma-separated integers. Too few parts, non-numeric text or
            // a null mark throws, and the catch below only prints the error.
            String[] markArry = mark.split(",");
            processUiJump(Integer.valueOf(markArry[0]), Integer.valueOf(markArry[1]), Integer.valueOf(markArry[2]), Integer.valueOf(markArry[3]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processUiJump(int addressType, int carType, int actType, int marketType) {
        // The only route handled is "0,6,2,0", which opens LovecarEvaluateActivity; any other
        // combination does nothing.
        if (addressType == 0 && carType == 6 && actType == 2 && marketType == 0) {
            //跳转到爱车评估
            startActivity(new Intent(this, LovecarEvaluateActivity.class));
        }
    }

    @PermissionYes(1003)
    private void getSucceed(List<String> grantedPermissions) {

    }

    /**
     * Runs when the permission request with code 1003 is denied. If the user chose never to be
     * asked again, a settings dialog is opened with the same request code.
     */
    @PermissionNo(1003)
    private void getDefeated(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(CommonWebActivity.this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(CommonWebActivity.this, 1003).show();
        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$platform", "2");
        // The value comes straight from the intent. When the extra is missing it is null, and
        // JSONObject.put with null removes the key instead of storing it.
        jsonObject.put("$activeKey", getIntent().getStringExtra("activeKey"));
        jsonObject.put("$module","活动WebView");
        jsonObject.put("$module_biz","活动WebView");
        return jsonObject;
    }

    @Override
    public String getScreenUrl() {
        // A fixed screen name for analytics, independent of which page is loaded.
        return "CommonWebActivity";
    }

    /**
     * 让web调用android
     */
    class ForJavascriptCall {
        /**
         * 结束
         */
        @JavascriptInterface
        public void finish() {
            // JavascriptInterface methods are called on a WebView background thread, so closing
            // the screen is handed to mHandler as message 1.
            mHandler.sendEmptyMessage(1);
        }

        /**
         * 新增跳转交互标识
         *
         * @param param 跳转对应标识集合
         */
        @JavascriptInterface
        public void clientProcess(final String param) {
            // Posting the parsed jump to mHandler starts the next activity on the handler's thread
            // instead of the JavaScript bridge thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    nativeProcess(param);
                }
            });
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded inside this same WebView, and returning true stops the default
            // handling.
            JSHookAop.loadUrl(view, url);
            view.loadUrl(url);
            return true;
        }

        private void processJump(String href) {
            // Opens href in whatever external app handles ACTION_VIEW for that URI.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(href));
            startActivity(intent);
        }
    }
}
