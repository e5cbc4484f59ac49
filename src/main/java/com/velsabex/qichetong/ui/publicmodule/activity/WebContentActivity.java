/*
 * Hosts an H5 page in a WebView, loading either the "url" extra or, when that is empty, HTML
 * fetched from the server by the "type" and "contentType" extras. The page drives the app through
 * the bridge object named "Android": it opens native screens, starts payments and shares, and
 * updates shared preferences. Results come back to the page through evaluateJavascript calls, made
 * from bridge callbacks, from local broadcasts caught by the registered receiver, and from
 * onActivityResult. File inputs are answered by bottom sheets, then camera or gallery intents,
 * then onActivityResult, which resolves the pending ValueCallback. The presenter handles the
 * distributor check and the performance-page URL.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.mapapi.model.LatLng;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.icbc.ndf.jft.contants.PayResultVO;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.jpayutil.service.IPayLogic;
import com.velsabex.qichetong.listener.OnPayListener;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.publicmodule.WebContentPresenter;
import com.velsabex.qichetong.ui.community.activity.MoveCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.keepcar.KeepCarCareFreeContractActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsMingXiActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsPopularizeActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsWuYouListActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarOrderDetailsActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.mine.activity.coupon.CouponAllActivity;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.ui.mine.activity.userinfo.BindAccountNumberListActivity;
import com.velsabex.qichetong.ui.order.activity.OrderListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.BottomSelectView;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyDownloadManager;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MapUtil;
import com.velsabex.qichetong.utils.myutils.MyBitmapUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.myutils.WXUtils;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.view.publicmodule.WebContentView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过套壳WebView,加载H5页面
 */
public class WebContentActivity extends BaseMvpActivity<WebContentPresenter>
        implements WebContentView, ScreenAutoTracker  {

    /**
     * Request codes for the chooser intents. REQ_CAMERA, REQ_VIDEO, REQ_PHOTO and SELECT_VIDEO are
     * matched together in onActivityResult, so any new upload source must reuse one of them or be
     * added to that check.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int REQ_CAMERA = 2;
    private static final int REQ_VIDEO = 3;
    private static final int REQ_PHOTO = 4;
    private static final int SELECT_VIDEO = 5;

    private WebView mWebView;
    /**
     * Read from the "h5Type" extra, default 0. Only the value 1 changes behaviour: a
     * "real_name_approve_change" broadcast then calls the page's monitorReturn() instead of
     * closing the activity.
     */
    private int mH5Type;
    private String mUrl;
    private boolean mTitleGone;
    private GoodsBean mGoodsBean;
    /**
     * Pending answer for onShowFileChooser (the Uri[] form). It must be answered exactly once with
     * results, null or an empty array, and is nulled afterwards so a later chooser never reuses
     * it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Pending answer for the legacy openFileChooser callbacks, which take a single Uri. It is kept
     * raw so every overload can store its ValueCallback<Uri> here. It is answered and cleared on
     * the same paths as mUploadCallbackAboveL.
     */
    private ValueCallback mUploadMessage;
    /**
     * Camera output location set by takePhoto. It is needed later because the capture intent
     * writes to EXTRA_OUTPUT and may return no data Intent, so onActivityResultAboveL falls back
     * to this Uri.
     */
    private Uri mImageUri;
    /**
     * Set when the user picks an option in the photo or video sheet, so that the sheet's dismiss
     * listener does not cancel the pending upload. onActivityResult resets both flags once the
     * picker result arrives.
     */
    private boolean mPopPhotoType;
    private boolean mPopViedoType;
    /**
     * Transient flag for whether the requested accept types include video. Each chooser path
     * resets it to false after calling chooseVideo, so the next chooser starts from the picture
     * branch.
     */
    private boolean mVideoFlag = false;
    /**
     * Kept from the latest onShowFileChooser call so that pickPhoto can mirror the page's single
     * or multiple selection mode. It stays null when only the legacy openFileChooser paths have
     * run.
     */
    private WebChromeClient.FileChooserParams mFileChooserParams;
    /**
     * Only setBackClick from the page changes this. While it is false, the hardware back key is
     * swallowed by onKeyDown and does nothing, which lets the page handle back itself.
     */
    private boolean mBackClick = true;//监听返回按钮是否被点击
    /**
     * Written in onCheckIsDistributorSuccess and read in onGetAppointmentH5Success, both as the
     * title of the opened page and to decide whether it gets the red status-bar colour.
     */
    private String mWebTitle = "";//跳转新 H5 页面时使用的标题
    /**
     * Copied from the "titleColor" extra, default -1. Only the value 1 selects the red status-bar
     * colour in initImmersionBar. goWebViewActivity and openNewWebview both pass 1.
     */
    private int mTitleColor;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_web_content);
    }

    @Override
    protected WebContentPresenter createPresenter() {
        return new WebContentPresenter(this);
    }

    /**
     * Reads the launch extras ("title", "url", "titleGone", "h5Type", "goodsBean") into fields and
     * binds the WebView. It must run before processLogic and setViews, which both use mUrl and
     * mWebView.
     */
    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        LogUtil.i("webUrl",mUrl);
        mTitleGone = getIntent().getBooleanExtra("titleGone", false);
        mH5Type =  getIntent().getIntExtra("h5Type", 0);
        commonTitle.setText(title + "");
        mWebView = get(R.id.web_content);
        if(mTitleGone){
            baseHeaderView.setVisibility(View.GONE);
        }else{
            baseHeaderView.setVisibility(View.VISIBLE);
        }
        mGoodsBean =  (GoodsBean)getIntent().getSerializableExtra("goodsBean");

        // The title-bar back arrow walks the WebView history and closes only when the history is
        // exhausted. Unlike the hardware key in onKeyDown, it ignores mBackClick and whether mUrl
        // is empty.
        leftView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();// 返回前一个页面
                }else{
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Turns on hardware acceleration for the window and registers the broadcast receiver before
     * loading content, so that events arriving while the page loads are still delivered.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        registerReceiver();
        // String mode: SendDataHandler posts the type/contentType request, and its success
        // callback receives a JSONObject whose "content" field holds the HTML. A null base URL
        // means relative links in that HTML have no origin to resolve against.
        if(MyStringUtil.isEmpty(mUrl)){ //加载字符串
           new SendDataHandler(this, MyJsonUtils.getContentParams(getIntent().getStringExtra("type"),
                   getIntent().getStringExtra("contentType")), new SendDataHandler.GetContentListener() {
               @Override
               public void onSuccess(Object o) {
                   JSONObject jsonObject = (JSONObject) o;
                   String content = jsonObject.optString("content");
                   // The JSHookAop call is made first so the analytics SDK's JS bridge hook sees
                   // the load, then the WebView performs the actual load with the same arguments.
                   JSHookAop.loadDataWithBaseURL(mWebView, null, content, "text/html", "utf-8", null);
                   mWebView.loadDataWithBaseURL(null, content, "text/html","utf-8", null);
               }
           });
        }else{//加载url
            JSHookAop.loadUrl(mWebView, mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Applies the shared WebView settings first, then installs the JS bridge, the long-press image
     * saver and the WebViewClient that keeps same-host navigation inside the view.
     */
    @Override
    protected void setViews() {
        ViewInitUtil.setWebView(this, mWebView);
        // Exposes WebAppInterFace to page scripts as window.Android. Every public
        // @JavascriptInterface method below is callable from the loaded page, for example
        // Android.goBack().
        mWebView.addJavascriptInterface(new WebAppInterFace(), "Android"); //网页截屏,长按对应图片,弹框给出提示
        // Long press is handled only for images (IMAGE_TYPE or SRC_IMAGE_ANCHOR_TYPE), whose
        // source URL or data URL comes from getExtra(). Other targets return false so the
        // WebView's default long-press behaviour still applies.
        mWebView.setOnLongClickListener(v -> {
            final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                new AlertDialog.Builder(WebContentActivity.this)
                        .setItems(new String[] {"保存图片"}, (dialogInterface, i) -> {
                            String pic = hitTestResult.getExtra();
                            LogUtil.e("mWebView", " 获取到的图片地址为  ：" + pic);
                            if (i == 0) {
                                // All four permissions must already be granted, otherwise the
                                // rationale dialog asks for them with request code 1002 and
                                // nothing is saved. The user has to long-press again after
                                // granting.
                                if (AndPermission.hasPermission(WebContentActivity.this, Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.RECORD_AUDIO)) {
                                    // Inline JPEG data URLs are decoded locally. The text after
                                    // the first comma is the Base64 payload, so
                                    // "data:image/jpeg;base64,XYZ" passes "XYZ" to
                                    // base64ToPicture. Any other source string, including other
                                    // data-URL types, goes to the download manager.
                                    if(pic.contains("data:image/jpeg;base64")){
                                        if(!TextUtils.isEmpty(pic) && pic.contains(",")){
                                            Bitmap bitmap = MyBitmapUtil.base64ToPicture(pic.split(",")[1]) ;
                                            MyBitmapUtil.saveMyBitmap(WebContentActivity.this, bitmap ,MyToolsUtil.getPhotoName(".jpg"));
                                        }
                                    }else{
                                        MyDownloadManager downloadManager = new MyDownloadManager(WebContentActivity.this);
                                        downloadManager.addDownloadTask(pic);
                                    }
                                } else {
                                    AndPermissionUtils.showRationaleDialog(this, 1002,Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        })
                        .show();
                // Returning true consumes the long press, so the WebView's own context handling
                // does not also run for images.
                return true;
            }
            return false;
        });

        // Decides per navigation whether the WebView or the system handles a URL. Returning false
        // keeps the load inside the WebView, and returning true means this code has taken over.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try{
                    // http/https links on the same host as the launch URL stay in the WebView. For
                    // example, with mUrl on host a.example, a link to a.example/page loads here,
                    // while b.example/page is sent to an external app.
                    if((url.startsWith("http:") || url.startsWith("https:")) && MyStringUtil.isSameHost(mUrl, url)) {
                        return super.shouldOverrideUrlLoading(view,url);
                    }
                    // Every other scheme or host, such as tel: or a different website, is handed
                    // to the system through ACTION_VIEW, and true stops the WebView from loading
                    // it too.
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(mIntent);
                    return true;
                }catch (Exception e){
                    return false;
                }
            }
        });
    }

    /**
     * Runs for request code 1002 when permissions are granted. Any pending upload callback is
     * answered with null, so the page's file input is released and the user picks again now that
     * access exists.
     */
    @PermissionYes(1002)
    private void getSucceed(List<String> grantPermissions) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Runs for request code 1002 when permissions are denied. If a permission was permanently
     * denied, the system settings dialog is offered. The pending upload callbacks are then
     * released with null, as in getSucceed.
     */
    @PermissionNo(1002)
    private void getDefeated(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1002).show();
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Only the BACK key on ACTION_DOWN is intercepted, and it always returns true so the activity
     * is never closed by the default handler. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getAction() == KeyEvent.ACTION_DOWN)) {
            // When the page has turned back handling off through setBackClick(false), the key
            // press is consumed without navigating or finishing.
            if(mBackClick){
                // In HTML-string mode there is no navigation history worth walking, so back closes
                // the activity at once.
                if (MyStringUtil.isEmpty(mUrl)) {
                    finish();
                }else{
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();// 返回前一个页面
                    }else{
                        finish();
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receiver for app-wide local broadcasts that either close this page or forward data into the
     * page's JS functions. It is created and registered in processLogic and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver;
    private void registerReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                switch (action) {
                    // A completed order payment or WeChat account binding ends this page's flow,
                    // so both actions simply close it.
                    case "ORDER_PAY_SUCCESS":
                    case "bind_wx_account_success":
                        LogUtil.i("BIND_WX", "BIND_WX_");
                        finish();
                        break;
                    // Login-state change. For type 1 (the default when the extra is missing is 0),
                    // the fresh login id and tokens are pushed to the page's handleLogin. Any
                    // other type closes the page.
                    case "com.velsabex.qichetong.idchanged":
                        int loginType = intent.getIntExtra("type",0);
                        LogUtil.e("LOGIN_TYPE", "====" + loginType);
                        if(loginType == 1){
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("userLogicid",SharedPreferencesUtil.getUserLogicId());
                                jsonObject.put("token",SharedPreferencesUtil.getUserToken());
                                jsonObject.put("usertoken",SharedPreferencesUtil.getSatoken());
                                // The JSON text is wrapped in single quotes, so handleLogin
                                // receives it as a string to parse rather than as an object
                                // literal.
                                mWebView.evaluateJavascript("javascript:handleLogin('"+jsonObject+"')",null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            finish();
                        }
                        break;
                    // Real-name verification finished. Pages opened with h5Type 1 are told through
                    // monitorReturn() and stay open, while all others close.
                    case "real_name_approve_change":
                        if(mH5Type == 1){
                            mWebView.evaluateJavascript("javascript:monitorReturn()",null);
                        }else{
                            finish();
                        }

                        break;
                    // Delivers the WeChat authorisation code requested earlier by getWXCode. An
                    // empty or missing code is not forwarded to the page.
                    case "WX_GET_CODE_SUCCESS":
                        String code = intent.getStringExtra("code");
                        LogUtil.e("wxCode", "====" + code);
                        if (!MyStringUtil.isEmpty(code)) {
                            mWebView.evaluateJavascript("javascript:handleWxCodeAndroid('" + code + "')", null);
                        }
                        break;
                    // Result data returned from a WeChat mini program, wrapped as {"extMsg":
                    // data}. JSONObject.quote turns the JSON into an escaped JS string literal,
                    // for example {"extMsg":"a"} becomes "{\"extMsg\":\"a\"}", so the page
                    // receives a string argument.
                    case "wxxcx_success_change":
                        String extData = intent.getStringExtra("extraData");
                        LogUtil.e("extraData", "====" + extData);
                        if (!MyStringUtil.isEmpty(extData)) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("extMsg",extData);
                                mWebView.evaluateJavascript("javascript:handleXCXBack2App(" + JSONObject.quote(jsonObject.toString()) + ")", null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        };
        // The filter must list every action handled by the switch above, or that case never fires.
        // The WeChat code action is taken from a string resource rather than a literal.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ORDER_PAY_SUCCESS");
        intentFilter.addAction("real_name_approve_change");
        intentFilter.addAction("bind_wx_account_success");
        intentFilter.addAction("com.velsabex.qichetong.idchanged");
        intentFilter.addAction(getString(R.string.wx_get_code_success));
        intentFilter.addAction("wxxcx_success_change");
        // LocalBroadcastManager limits delivery to broadcasts sent inside this app process, and
        // the same manager instance is used in onDestroy to unregister.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Installs the WebChromeClient that turns file inputs into native pickers and shows fullscreen
     * HTML5 video, and gives geolocation only to the launch host.
     */
    @Override
    protected void setListener() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                mFileChooserParams = fileChooserParams;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                for(int i=0;i<acceptTypes.length;i++){
                    if(acceptTypes[i].contains("video")){
                        mVideoFlag = true;
                        break;
                    }
                }
                if(mVideoFlag){
                    chooseVideo();
                    mVideoFlag = false;
                }else{
                    choosePic();
                }
                // Returning true tells the WebView that this code owns filePathCallback and will
                // answer it. The page's file input waits until that answer is given.
                return true;
            }

            // The three openFileChooser overloads carry no @Override because they are hidden
            // callbacks that older WebViews look up by name. They store a single-Uri callback in
            // mUploadMessage and otherwise share the picker flow.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                choosePic();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                mVideoFlag = acceptType.contains("video");
                if(mVideoFlag){
                    chooseVideo();
                    mVideoFlag = false;
                }else{
                    choosePic();
                }
            }

            // When capture is empty, the photo sheet is shown even if acceptType asks for video.
            // Only a non-empty capture value lets acceptType choose between video and pictures.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                mUploadMessage = uploadMsg;
                if(!TextUtils.isEmpty(capture)){
                    mVideoFlag = acceptType.contains("video");
                    if(mVideoFlag){
                        chooseVideo();
                        mVideoFlag = false;
                    }else{
                        choosePic();
                    }
                }else{
                    choosePic();
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(WebContentActivity.this);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, MyStringUtil.isSameHost(mUrl, origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    /**
     * Picks the status-bar colour after the base setup. Any titleColor other than 1, including the
     * default -1, uses the regular title-bar colour, and 1 uses the red color_F64124.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mTitleColor = getIntent().getIntExtra("titleColor", -1);
        if (mTitleColor != 1) {
            ViewInitUtil.initDarkImmersionBar(mImmersionBar, R.color.new_title_bar_color);
        }else{
            ViewInitUtil.initDarkImmersionBar(mImmersionBar, R.color.color_F64124);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The WebView is torn down before the receiver is unregistered and before the superclass runs.
     * The null check covers the case where processLogic never ran registerReceiver.
     */
    @Override
    public void onDestroy() {
        ViewInitUtil.destroyWebView(mWebView);
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }


    /**
     * Shows the photo source sheet, with option 0 for the camera and option 1 for the gallery.
     * Every exit path must answer the pending upload callback exactly once: success goes through
     * onActivityResult, and a missing permission or a plain dismissal passes null.
     */
    private void choosePic() {
        List<OnlyHaveTextBean> stringList = new ArrayList<>();
        stringList.add(new OnlyHaveTextBean("拍照",""));
        stringList.add(new OnlyHaveTextBean("本地图片",""));
        new BottomSelectView(WebContentActivity.this, stringList, new BottomSelectView.OnClickListener() {
            @Override
            public void onClick(int type) {
                switch (type){
                    case 0:
                        // Permission type 1 checks camera and storage. If anything is missing,
                        // checkPermission shows its own dialog and returns false, and the pending
                        // callback is released immediately so the page can retry after granting.
                        boolean takePhotoCheckResult = checkPermission(WebContentActivity.this, 1, "是否准备开始申请摄像头权限", "您好,权限用于扫描驾驶证,如果拒绝权限,将无法正常使用");
                        if(takePhotoCheckResult){//有权限
                            // The flag is set before the camera starts so that, if the sheet's
                            // dismiss listener runs after this click, it does not cancel the
                            // callback that onActivityResult still needs.
                            mPopPhotoType = true;
                            takePhoto();
                        }else{//没权限
                            if (mUploadMessage != null) {
                                mUploadMessage.onReceiveValue(null);
                                mUploadMessage = null;
                            }
                            if (mUploadCallbackAboveL != null) {
                                mUploadCallbackAboveL.onReceiveValue(null);
                                mUploadCallbackAboveL = null;
                            }
                        }
                        break;
                    case 1:
                        // Permission type 2 checks storage only, since picking from the gallery
                        // does not need the camera.
                        boolean choosePicCheckResult = checkPermission(WebContentActivity.this, 2, "是否准备开始申请读写权限", "您好,权限获取本地图片,如果拒绝权限,将无法正常使用");
                        if(choosePicCheckResult){//有权限
                            mPopPhotoType = true;
                            pickPhoto();
                        }else{//没权限
                            if (mUploadMessage != null) {
                                mUploadMessage.onReceiveValue(null);
                                mUploadMessage = null;
                            }
                            if (mUploadCallbackAboveL != null) {
                                mUploadCallbackAboveL.onReceiveValue(null);
                                mUploadCallbackAboveL = null;
                            }
                        }
                        break;
                }
            }
        }).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the sheet without choosing an option leaves mPopPhotoType false, and
                // the pending chooser is then answered with null so the page is not left waiting.
                if(!mPopPhotoType){
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    }
                }
            }
        });
    }

    /**
     * Creates the image file under the app-specific Pictures/images folder, creating the folder if
     * needed, and asks the camera to write the photo there.
     */
    private void takePhoto() {
        File outDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "images" + File.separator);
        // The name comes from SystemClock.currentThreadTimeMillis(), the current thread's CPU time
        // in milliseconds, plus ".jpg".
        File outFile = new File(outDir, SystemClock.currentThreadTimeMillis()+ ".jpg");
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mImageUri =
                    FileProvider.getUriForFile(WebContentActivity.this, getPackageName() + ".fileprovider", outFile);
        } else {
            mImageUri = Uri.fromFile(outFile);
        }
        // Because EXTRA_OUTPUT is set, the camera may return no data Intent.
        // onActivityResultAboveL then uses mImageUri as the result.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(captureIntent, REQ_CAMERA);
    }

    /**
     * Checks camera and storage permissions before showing the record-or-pick sheet. Without them
     * the pending callback is answered with null right away and no sheet is shown.
     */
    private void chooseVideo() {
        boolean takePhotoCheckResult = checkPermission(WebContentActivity.this, 1, "是否准备开始申请摄像头权限", "您好,权限用于进行视频录像和选择视频操作");
        if(takePhotoCheckResult){//有权限
            List<OnlyHaveTextBean> stringList = new ArrayList<>();
            stringList.add(new OnlyHaveTextBean("录像",""));
            stringList.add(new OnlyHaveTextBean("本地视频",""));
            new BottomSelectView(WebContentActivity.this, stringList, new BottomSelectView.OnClickListener() {
                @Override
                public void onClick(int type) {
                    switch (type){
                        case 0:
                            recordVideo();
                            // mPopViedoType is set after startActivityForResult returns. That call
                            // only queues the launch, so the flag is already set before the
                            // sheet's dismiss listener or the result can run.
                            mPopViedoType = true;
                            break;
                        case 1:
                            pickVideo();
                            mPopViedoType = true;
                            break;
                    }
                }
            }).setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if(!mPopViedoType){
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                    }
                }
            });
        }else{//没权限
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }

    /**
     * Starts a video capture without EXTRA_OUTPUT, so the camera app returns the recorded clip's
     * Uri in the result Intent's data.
     */
    private void recordVideo() {
        Intent mIntent = new Intent();
        //添加这一句表示对目标文件可读写
        if (Build.VERSION.SDK_INT >= 24){
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        mIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        // 视频质量设为高
        mIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The result comes back under REQ_VIDEO. Its Uri is read from the Intent's data or data
        // string in onActivityResultAboveL.
        startActivityForResult(mIntent, REQ_VIDEO);
    }

    /**
     * Opens the gallery for images. Multiple selection follows the page's requested mode when
     * onShowFileChooser supplied params, and is allowed when it did not (the legacy path).
     */
    private void pickPhoto() {
        Intent photoIntent = new Intent();
        photoIntent.setAction(Intent.ACTION_PICK);
        photoIntent.setType("image/*");
        if (null != mFileChooserParams) {
            if (mFileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                photoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            } else {
                photoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            }
        } else {
            photoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(photoIntent, REQ_PHOTO);
    }

    /**
     * Opens the gallery for videos, with no multi-select extra. The result arrives under
     * SELECT_VIDEO.
     */
    private void pickVideo() {
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_PICK);
        mIntent.setType("video/*");
        startActivityForResult(mIntent, SELECT_VIDEO);
    }

    /**
     * Returns true below API 23 or when every permission for the requestType is already granted.
     * Otherwise it shows a rationale dialog and returns false at once. requestType 1 covers camera
     * and storage, 2 covers storage only, and any other value checks nothing and returns true.
     */
    public static boolean checkPermission(Activity activity, int requestType, String dialogTitle, String dialogContent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissions = new ArrayList<String>();
            if (requestType == 1) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else if (requestType == 2) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }

            // The dialog appears only when at least one permission is missing. Confirming requests
            // exactly the missing ones, and "关闭" just dismisses it.
            if (permissions.size() != 0) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setTitle(dialogTitle);
                builder.setMessage(dialogContent);
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Request code 1002 is the same code that getSucceed and
                                // getDefeated are annotated for. toArray(new String[1]) is sized
                                // by the list, so two missing permissions still give a two-element
                                // array.
                                ActivityCompat.requestPermissions(activity,permissions.toArray(new String[1]),1002);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.setNegativeButton("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.show();
                // False is returned before the user has answered the dialog, so callers treat it
                // as "not now" and cancel their pending action.
                return false;
            }
        }
        return true;
    }

    /**
     * Handles three kinds of results in sequence: the fixed codes 137 and 139 for mUploadMessage,
     * the four chooser codes for either callback, and a zxing scan result, which
     * parseActivityResult recognises by its own request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On API 21 and above, only request code 137 feeds mUploadMessage, through
        // FileChooserParams.parseResult, which yields a Uri[] or null from the result code and
        // Intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 137) {
                if (null == mUploadMessage) return;
                mUploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                mUploadMessage = null;
            }
        } else {
            if (requestCode == 139) {
                if (null == mUploadMessage) return;
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else {
                Toast.makeText(getBaseContext(), "选择图片失败", Toast.LENGTH_LONG).show();
            }
        }

        // For the four chooser codes the result goes to whichever callback is pending. The Uri[]
        // callback takes priority, and the single-Uri callback gets the Intent's data, or null
        // when the user cancelled or no Intent came back.
        if (requestCode == REQ_CAMERA || requestCode == REQ_VIDEO || requestCode == REQ_PHOTO || requestCode == SELECT_VIDEO) {
            // If nothing is waiting, for example when a permission path already answered with
            // null, the result is dropped instead of answering twice.
            if(mUploadMessage == null && mUploadCallbackAboveL == null){
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (null != mUploadCallbackAboveL) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (null != mUploadMessage) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
            // Both sheet flags are cleared only here, after a picker result, so the next sheet
            // starts in the state where a dismissal cancels the callback.
            mPopPhotoType = false;
            mPopViedoType = false;
        }

        // Scan results from ZXingUtils.toScan arrive here. Only non-empty contents containing the
        // literal below are forwarded, wrapped as {"data": text} and quoted as a JS string for the
        // page's onScanQr.
        final IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if(intentResult != null && !MyStringUtil.isEmpty(intentResult.getContents())){
            String scanResult = intentResult.getContents();
            if(scanResult.contains("carapp.example")){
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("data",scanResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWebView.evaluateJavascript("javascript:onScanQr(" + JSONObject.quote(jsonObject.toString()) + ")", null);
            }
        }
    }

    /**
     * Builds the Uri[] for the Lollipop callback and always answers it, with an empty array when
     * there is nothing to return, then clears it so it cannot be answered twice.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // A successful result with no Intent is how the camera reports a photo written to
            // EXTRA_OUTPUT, so the stored mImageUri becomes the single result.
            if (data == null) {
                results = new Uri[]{mImageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multiple gallery selections come back as ClipData. For example, three picked
                // images with no data string give a three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces any ClipData array, so a single-item pick that sets both
                // yields exactly one Uri.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
                // If the camera returned an Intent carrying neither data nor clips, the stored
                // output Uri is still used.
                if (results == null && requestCode == REQ_CAMERA) {
                    results = new Uri[]{mImageUri};
                }
            }
        }
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
        } else {
            // An empty array rather than null is sent on cancel or failure. Either way the
            // callback is answered and the page's input is released.
            Uri[] results1 = new Uri[] {};
            mUploadCallbackAboveL.onReceiveValue(results1);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Hides the status bar in landscape and forces it visible in portrait. This runs only when the
     * activity receives configuration changes itself instead of being recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横向
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖向
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    /**
     * State of the fullscreen video overlay. customView is non-null exactly while an overlay is
     * shown, and fullscreenContainer and customViewCallback are set and cleared together with it.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /** 全屏容器界面 */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Consuming every touch keeps taps on the black backdrop from reaching the views
         * underneath while video is fullscreen.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
    /**
     * Shared MATCH_PARENT layout params used both for the player inside its holder and for the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    private void showCustomView(View view,WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second fullscreen request while one is active is refused by telling the WebView
            // that the new view was hidden.
            callback.onCustomViewHidden();
            return;
        }

        // 1. Stash the current state
        customView = view;

        // 2. Stash the custom view callback
        customViewCallback = callback;

        // 3. Add the custom view to the view hierarchy
        FrameLayout currentView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(WebContentActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        currentView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        // 4. Change the state of the window
        setStatusBarVisibility(false);
    }

    /**
     * Does nothing when no overlay is showing, so a stray onHideCustomView is harmless. It
     * restores the status bar, removes the holder and clears the state before notifying the
     * WebView through the stored callback.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        // 1. Remove the custom view
        setStatusBarVisibility(true);
        FrameLayout currentView = (FrameLayout) getWindow().getDecorView();
        currentView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // 2. Call the custom view callback
        customViewCallback.onCustomViewHidden();
        // 3. Show the content view
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Methods called from page scripts through window.Android. The WebView invokes them on its own
     * bridge thread, not the main thread, which is why dialog and status-bar work is posted with
     * runOnUiThread. String arguments come straight from the page and may be empty or null.
     */
    private class WebAppInterFace{
        @JavascriptInterface
        public void goBack() {
            // Closes the activity outright instead of walking the WebView history.
            finish();
        }

        /**
         * 跳转到订单详情
         */
        @JavascriptInterface
        public void goOrderDetail(String orderId, String orderType) {
            // Opens the mall order detail screen with the two page-supplied strings passed through
            // unchanged as extras.
            Intent intent = new Intent(WebContentActivity.this, MallOrderDetailActivity.class);
            intent.putExtra("orderId",orderId);
            intent.putExtra("orderType",orderType);
            startActivity(intent);
        }

        /**
         * 点击分享
         */
        @JavascriptInterface
        public void goShare(String shareTitle, String shareDesc, String shareLink, String shareImg) {
            // Opens the share flow with the page's title, description, link and image. Only a
            // completed share reports back, by calling the page's handleResultFromAdro('wechat').
            new ShareUtils(WebContentActivity.this, shareTitle,shareDesc, shareLink ,shareImg, new ShareUtils.OnShareCallBackListen() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResult() {
                    mWebView.evaluateJavascript("javascript:handleResultFromAdro('wechat')", null);
                }

                @Override
                public void onError() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
        /**
         * 跳转取送车订单详情
         */
        @JavascriptInterface
        public void goPayDetail(String startDetail) {
            try {
                // Expects JSON with "startLL" {"startlat","startlng"} and "endLL"
                // {"endlat","endlng"} objects plus order fields. Missing numbers become NaN from
                // optDouble and missing strings become "".
                JSONObject jsonObject = new JSONObject(startDetail);
                // The coordinates are packed into map LatLng objects and passed as the "startLL"
                // and "endLL" extras.
                LatLng startLatLng = new LatLng(jsonObject.optJSONObject("startLL").optDouble("startlat"),jsonObject.optJSONObject("startLL").optDouble("startlng"));
                LatLng endLatLng = new LatLng(jsonObject.optJSONObject("endLL").optDouble("endlat"),jsonObject.optJSONObject("endLL").optDouble("endlng"));

                Intent intent = new Intent(WebContentActivity.this, TakeSendCarOrderDetailsActivity.class);
                intent.putExtra("distanceNumber", jsonObject.optString("distanceNumber"));
                intent.putExtra("priceMoney", jsonObject.optDouble("priceMoney"));
                intent.putExtra("favFee", jsonObject.optDouble("favFee"));
                intent.putExtra("id", jsonObject.optInt("id"));
                intent.putExtra("shopErpkey", jsonObject.optString("shopErpkey"));
                intent.putExtra("orderType", jsonObject.optString("orderType"));
                intent.putExtra("time", jsonObject.optString("time"));
                intent.putExtra("address", jsonObject.optString("address"));
                intent.putExtra("startLL", startLatLng);
                intent.putExtra("endLL", endLatLng);
                intent.putExtra("carErpKey",jsonObject.optString("carErpkey"));
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 地点定位
         */
        @JavascriptInterface
        public void goMapList(double lat, double lng, String title){
            // MapUtil.showMapList receives the coordinates and label as given by the page.
            MapUtil.showMapList(WebContentActivity.this, lat, lng, title);
        }

        /**
         * 去绑定账号列表
         */
        @JavascriptInterface
        public void goToBindAccountList(){
            MyToolsUtil.goToActivity(WebContentActivity.this, BindAccountNumberListActivity.class);
        }

        /**
         * 跳转登陆页面
         */
        @JavascriptInterface
        public void toLoginPage(){
            MyToolsUtil.goToLoginActivity(WebContentActivity.this);
        }

        /**
         * 页面评价回来刷新页面
         */
        @JavascriptInterface
        public void toEvaluateRefresh() {
            // Sets result code 132 with a "MyEvaluateDetails" extra, but does not finish. The
            // result reaches the caller only when this activity closes later.
            Intent intent = new Intent();
            intent.putExtra("MyEvaluateDetails", "成功");
            WebContentActivity.this.setResult(132, intent);
        }

        /**
         * 跳转到拨打电话
         */
        @JavascriptInterface
        public void goCallPhone(String phoneNo){
            ViewUtils.showCallView(WebContentActivity.this,phoneNo);
        }

        /**
         * 跳转到无忧商品列表
         * wyType: 1:天天跑 其他:年年养
         */
        @JavascriptInterface
        public void goCareFreeGoodsActivity(String wyType){
            Intent intent = new Intent(WebContentActivity.this, GoodsWuYouListActivity.class);
            // A wyType of "1" labels the list 天天跑, and every other value labels it 年年养. The raw
            // wyType is still passed on.
            intent.putExtra("goodsProjectName",wyType.equals("1") ? "天天跑" : "年年养");
            intent.putExtra("wyType",wyType);
            startActivity(intent);
        }

        /**
         * 当前是否具备定位权限
         */
        @JavascriptInterface
        public boolean hasLocationPermission(){
            // Returns synchronously. When fine location is missing it posts a rationale dialog to
            // the UI thread and returns false at once, so the page learns about a later grant only
            // by asking again.
            if (AndPermission.hasPermission(WebContentActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                return true;
            }else{
                WebContentActivity.this.runOnUiThread(() -> {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(WebContentActivity.this);
                builder.setTitle("是否开始申请定位权限");
                builder.setMessage("权限用于地图使用功能");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                List<String> permissions = new ArrayList<>();
                                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                ActivityCompat.requestPermissions(WebContentActivity.this,permissions.toArray(new String[1]),1002);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.setNegativeButton("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.show();
                });
            }
            return false;
        }

        /**
         * 去支付商品
         */
        @JavascriptInterface
        public void goPayActivity(String orderInfo){
            LogUtil.i("goPayActivity",orderInfo + "###");
            // Empty order info is ignored. Otherwise seven JSON string fields are copied into
            // OrderPayActivity extras, with missing keys becoming "".
            if (MyStringUtil.isEmpty(orderInfo)) {
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(orderInfo);
                Intent intent = new Intent(WebContentActivity.this, OrderPayActivity.class);
                intent.putExtra("orderFromType",jSONObject.optString("orderFromType"));
                intent.putExtra("orderId",jSONObject.optString("orderId"));
                intent.putExtra("orderDate",jSONObject.optString("orderDate"));
                intent.putExtra("orderType",jSONObject.optString("orderType"));
                intent.putExtra("orderPrice",jSONObject.optString("orderPrice"));
                intent.putExtra("subject",jSONObject.optString("subject"));
                intent.putExtra("body",jSONObject.optString("body"));
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        /**
         * 刷新车辆信息
         */
        @JavascriptInterface
        public void refreshCarInfo(){
            // Broadcasts "default_car_change" with no extras. refreshCarInfo2 sends the same
            // action with a "type" extra.
            Intent intent = new Intent("default_car_change");
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
        }

        /**
         * 跳转真实信息认证界面
         */
        @JavascriptInterface
        public void goRealNameApprove(){
            MyToolsUtil.goToRealNameApproveActivity(WebContentActivity.this);
        }

        /**
         * 跳转移动养车
         */
        @JavascriptInterface
        public void goMoveCar(){
            // Opens the mobile car-care screen directly when location is granted. Otherwise the
            // dialog's confirm button requests the permission without opening the screen, while
            // its close button opens the screen without the permission.
            if (AndPermission.hasPermission(WebContentActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                MyToolsUtil.goToActivity(WebContentActivity.this, MoveCarActivity.class, "移动养车");
            }else{
                WebContentActivity.this.runOnUiThread(() -> {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(WebContentActivity.this);
                builder.setTitle("是否开始申请定位权限");
                builder.setMessage("权限用于地图使用功能");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                List<String> permissions = new ArrayList<>();
                                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                ActivityCompat.requestPermissions(WebContentActivity.this,permissions.toArray(new String[1]),1002);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.setNegativeButton("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MyToolsUtil.goToActivity(WebContentActivity.this, MoveCarActivity.class, "移动养车");
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.show();
                });
            }
        }

        /**
         * 跳转无忧商品详情
         */
        @JavascriptInterface
        public void goCareFreeGoodsDetail(String goodsId, String orderType, String carErpKey){
            Intent intent = new Intent(WebContentActivity.this, CareFreeGoodsDetailActivity.class);
            intent.putExtra("goodsId",goodsId);
            intent.putExtra("orderType",orderType);
            intent.putExtra("carErpkey",carErpKey);
            startActivity(intent);
            // This page closes once the goods detail has been started, so back from the detail
            // does not return here.
            finish();
        }
        /**
         * 商品推广
         */
        @JavascriptInterface
        public void goPopularize(String goodsBeanStr){
            // Rebuilds mGoodsBean from the page's JSON, replacing any bean from the launch intent,
            // then starts the distributor check. Its answer arrives in
            // onCheckIsDistributorSuccess, which uses this bean for the 201 status.
            if (MyStringUtil.isEmpty(goodsBeanStr)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(goodsBeanStr);
                mGoodsBean = new GoodsBean();
                // The JSON keys differ from the bean's properties: "goodsImg" becomes the image
                // URL, "goodsDesc" the description and "price" the goods price.
                mGoodsBean.setGoodsImageUrl(jsonObject.optString("goodsImg"));
                mGoodsBean.setGoodsId(jsonObject.optString("goodsId"));
                mGoodsBean.setGoodsName(jsonObject.optString("goodsName"));
                mGoodsBean.setGoodsDes(jsonObject.optString("goodsDesc"));
                mGoodsBean.setGoodsPrice(jsonObject.optString("price"));
                mGoodsBean.setType(jsonObject.optString("type"));
                checkIsDistributor();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        /**
         * 微信支付
         */
        @JavascriptInterface
        public void goWxPay(String wxPayInfo){
            // Reads lowercase keys (appid, partnerid, prepayid, noncestr, timestamp, sign) and
            // passes them to startWXPay in that order. Only success is reported back, through
            // handleResultForApp(); cancel and error are just logged.
            LogUtil.i("goWxPay",wxPayInfo + "###");
            if (MyStringUtil.isEmpty(wxPayInfo)) {
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(wxPayInfo);
                OnPayListener payListener = new OnPayListener() {
                    @Override
                    public void onPaySuccess() {
                        mWebView.evaluateJavascript("javascript:handleResultForApp()",null);
                    }

                    @Override
                    public void onPayCancel() {
                        LogUtil.i("zqr","支付取消");
                    }

                    @Override
                    public void onPayError(int errorCode, String message) {
                        LogUtil.e("zqr","支付失败" + errorCode + message);
                    }

                    @Override
                    public void onICBCPaySuccess(PayResultVO payResultVO) {

                    }

                    @Override
                    public void onPayICBCError(PayResultVO payResultVO) {

                    }
                };
                IPayLogic.getIntance(WebContentActivity.this, payListener).startWXPay(jSONObject.optString("appid"),
                        jSONObject.optString("partnerid"), jSONObject.optString("prepayid"),
                        jSONObject.optString("noncestr"), jSONObject.optString("timestamp"),
                        jSONObject.optString("sign"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * h5 跳转到首页Tab
         */
        @JavascriptInterface
        public void goMainTabBack(int tabIndex){
            // Tells the main screen which tab to show through the "tab_main_change" broadcast,
            // then closes this page. The int arrives from the page unchecked.
            Intent intent = new Intent();
            intent.setAction("tab_main_change");
            intent.putExtra("tabPosition",tabIndex);
            LocalBroadcastManager.getInstance(WebContentActivity.this).sendBroadcast(intent);
            finish();
        }

        /**
         * 保存默认城市并通知城市变更
         */
        @JavascriptInterface
        public void changeCity(String cityInfo){
            LogUtil.i("changeCity",cityInfo + "###");
            if (MyStringUtil.isEmpty(cityInfo)) {
                return;
            }
            try {
                // Saves the page's city as the default: "brand" becomes the city name and
                // "lat"/"lng" its coordinates, which are NaN when absent. Then "city_change" is
                // broadcast so other screens reload.
                JSONObject jSONObject = new JSONObject(cityInfo);
                CityBean cityBean = new CityBean();
                cityBean.setName(jSONObject.optString("brand"));
                double lat = jSONObject.optDouble("lat");
                double lng = jSONObject.optDouble("lng");
                cityBean.setLatLng(new LatLng(lat,lng));
                SharedPreferencesUtil.saveDefaulCity(cityBean);
                Intent intent = new Intent();
                intent.setAction("city_change");
                LocalBroadcastManager.getInstance(WebContentActivity.this).sendBroadcast(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 跳转无忧商品明细
         */
        @JavascriptInterface
        public void goCareFreeGoodsMingXi(String orderInfo){
            LogUtil.i("goCareFreeGoodsMingXi",orderInfo + "###");
            if (MyStringUtil.isEmpty(orderInfo)) {
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(orderInfo);
                String cItemName = jSONObject.optString("cItemName");
                String money = "";
                // A cMoneyType of "4" shows infinityMoneyDisplay as given. Any other type formats
                // cPrice with MyStringUtil.getPoint and the "0.00" pattern, and both forms are
                // prefixed with "¥".
                if("4".equals(jSONObject.optString("cMoneyType"))){
                    money = "¥" + jSONObject.optString("infinityMoneyDisplay");
                }else{
                    money = "¥" + MyStringUtil.getPoint(jSONObject.optDouble("cPrice"),"0.00");

                }
                // The label is "数量:" followed by two spaces and cQuantityTotal, so a quantity of 3
                // shows as "数量:  3".
                String number = "数量: " + " "+jSONObject.optString("cQuantityTotal");
                Intent intent = new Intent(WebContentActivity.this, CareFreeGoodsMingXiActivity.class);
                intent.putExtra("title",cItemName);
                intent.putExtra("price",money);
                intent.putExtra("num",number);
                intent.putExtra("content",jSONObject.optString("content"));
                intent.putExtra("scrollImg",jSONObject.optString("scrollImg"));
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 设置监听返回按钮是否被点击
         */
        @JavascriptInterface
        public void setBackClick(boolean isBackClick){
            // Pairs with onKeyDown. Passing false makes the hardware back key a no-op, and true
            // restores the history-walking behaviour.
            mBackClick = isBackClick;
        }

        /**
         * 跳转绑定账号页面
         */
        @JavascriptInterface
        public void goBindAccountActivity(){
            // Same target as goToBindAccountList, but it supplies the title extra from the
            // bind_account_number string.
            Intent intent = new Intent(WebContentActivity.this, BindAccountNumberListActivity.class);
            intent.putExtra("title", getResources().getString(R.string.bind_account_number));
            startActivity(intent);
        }

        /**
         * 跳转订单列表
         */
        @JavascriptInterface
        public void goOrderListAll(String index){
            if(MyStringUtil.isEmpty(index)){
                return;
            }
            // The index must be a decimal integer string such as "2". Empty strings return early,
            // and other non-numeric text makes parseInt throw NumberFormatException.
            int orderListType = Integer.parseInt(index);
            Intent orderList = new Intent(WebContentActivity.this,OrderListActivity.class);
            orderList.putExtra("title", "我的订单");
            orderList.putExtra("activityType", 1);
            orderList.putExtra("index", orderListType);
            startActivity(orderList);
        }
        /**
         * 改变沉浸式状态栏颜色
         */
        @JavascriptInterface
        public void changeImmersionBar(String colorText){
            if(MyStringUtil.isEmpty(colorText)){
                return;
            }
            // The colour is parsed on the UI thread. Color.parseColor accepts forms such as
            // "#RRGGBB", "#AARRGGBB" or named colours, and any unparsable text is ignored without
            // changing the bar.
            WebContentActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int color;
                    try {
                        color = Color.parseColor(colorText);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    mImmersionBar.statusBarView(R.id.bar_fix)
                            .statusBarColorInt(color)
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                }
            });
        }

        /**
         * 获取微信授权码
         */
        @JavascriptInterface
        public void getWXCode(){
            // The code from WeChat arrives later as a broadcast, which the receiver forwards to
            // the page's handleWxCodeAndroid.
            WXUtils.getWXCode();
        }

        /**
         * 设置是否设置支付密码
         */
        @JavascriptInterface
        public void setPayPassWordStatus(String payPassWordStatus){
            LogUtil.i("setPayPassWordStatus","===" + payPassWordStatus);
            // Stores the page-supplied status, broadcasts "own_pay_pass_word_change" so listeners
            // refresh, then closes this page.
            SharedPreferencesUtil.setIsSetPayPwd(payPassWordStatus);
            Intent intent = new Intent("own_pay_pass_word_change");
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
            finish();
        }

        /**
         * 切换到商城Tab
         */
        @JavascriptInterface
        public void toChangeMall(){
            // Same as goMainTabBack with tab position 3 fixed.
            Intent intent = new Intent();
            intent.setAction("tab_main_change");
            intent.putExtra("tabPosition",3);
            LocalBroadcastManager.getInstance(WebContentActivity.this).sendBroadcast(intent);
            finish();
       }
        /**
         * 跳转工行支付
         * @param method 支付方式
         * @param dict 工行支付需要的参数
         * @param wxXCXType 09:微信小程序支付
         */
        @JavascriptInterface
        public void goICBCPay(String method, String dict, String wxXCXType){
            // Page calls with three arguments land here and delegate with an empty path, which
            // only the "09" branch of the four-argument version uses.
            goICBCPay(method, dict, wxXCXType, "");
        }

        /**
         * 跳转工行支付
         * @param method 支付方式
         * @param dict 工行支付需要的参数
         * @param path 路径
         */
        @JavascriptInterface
        public void goICBCPay(String method, String dict, String wxXCXType,String path){
            LogUtil.i("goICBCPay", method + "==dict==" + dict + "==method==" + wxXCXType + "==path==" + path);
            // An empty dict stops the payment with a short toast and nothing is sent to the page.
            if (MyStringUtil.isEmpty(dict)) {
                MyToast.showToastSHORT("支付参数为空");
                return;
            }
            // "09" routes to the mini-program payment, which also takes the path. Any other value
            // goes through startICBCPay with wxXCXType passed on. Only the two PayResultVO
            // callbacks are wired up.
            if(wxXCXType.equals("09")){//微信小程序支付
                IPayLogic payListener = IPayLogic.getIntance(WebContentActivity.this, new OnPayListener() {
                    @Override
                    public void onPaySuccess() {
                    }

                    @Override
                    public void onPayCancel() {
                    }

                    @Override
                    public void onPayError(int errorCode, String message) {
                    }

                    @Override
                    public void onICBCPaySuccess(PayResultVO payResultVO) {
                        // Success and failure both send the same five PayResultVO fields to the
                        // page's handleICBCPayResult as a quoted JSON string. The page tells the
                        // outcome apart from tranCode and tranMsg.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("tranCode", payResultVO.tranCode);
                            jsonObject.put("payMethod", payResultVO.payMethod);
                            jsonObject.put("walletRCode", payResultVO.walletRCode);
                            jsonObject.put("wxMiniprogramExtraData", payResultVO.wxMiniprogramExtraData);
                            jsonObject.put("tranMsg", payResultVO.tranMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mWebView.evaluateJavascript("javascript:handleICBCPayResult(" + JSONObject.quote(jsonObject.toString()) + ")", null);
                    }

                    @Override
                    public void onPayICBCError(PayResultVO payResultVO) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("tranCode", payResultVO.tranCode);
                            jsonObject.put("payMethod", payResultVO.payMethod);
                            jsonObject.put("walletRCode", payResultVO.walletRCode);
                            jsonObject.put("wxMiniprogramExtraData", payResultVO.wxMiniprogramExtraData);
                            jsonObject.put("tranMsg", payResultVO.tranMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mWebView.evaluateJavascript("javascript:handleICBCPayResult(" + JSONObject.quote(jsonObject.toString()) + ")", null);
                    }
                });
                payListener.startICBCWxXiaoChengXuPay(WebContentActivity.this, method, dict, path, "YOUR_MINI_PROGRAM_ORIGIN_ID", "YOUR_WX_APP_ID");
            }else{
                IPayLogic payListener = IPayLogic.getIntance(WebContentActivity.this, new OnPayListener() {
                    @Override
                    public void onPaySuccess() {
                    }

                    @Override
                    public void onPayCancel() {
                    }

                    @Override
                    public void onPayError(int errorCode, String message) {

                    }

                    @Override
                    public void onICBCPaySuccess(PayResultVO payResultVO) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("tranCode", payResultVO.tranCode);
                            jsonObject.put("payMethod", payResultVO.payMethod);
                            jsonObject.put("walletRCode", payResultVO.walletRCode);
                            jsonObject.put("wxMiniprogramExtraData", payResultVO.wxMiniprogramExtraData);
                            jsonObject.put("tranMsg", payResultVO.tranMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mWebView.evaluateJavascript("javascript:handleICBCPayResult(" + JSONObject.quote(jsonObject.toString()) + ")", null);
                    }

                    @Override
                    public void onPayICBCError(PayResultVO payResultVO) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("tranCode", payResultVO.tranCode);
                            jsonObject.put("payMethod", payResultVO.payMethod);
                            jsonObject.put("walletRCode", payResultVO.walletRCode);
                            jsonObject.put("wxMiniprogramExtraData", payResultVO.wxMiniprogramExtraData);
                            jsonObject.put("tranMsg", payResultVO.tranMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mWebView.evaluateJavascript("javascript:handleICBCPayResult(" + JSONObject.quote(jsonObject.toString()) + ")", null);
                    }
                });
                payListener.startICBCPay(WebContentActivity.this, method, dict ,wxXCXType);
            }
        }

        /**
         * 微信支付
         * @param orderInfo 支付参数
         */
        @JavascriptInterface
        public void goQQCWxPay(String orderInfo){
            LogUtil.i("goQQCWxPay", orderInfo + "###");
            if (MyStringUtil.isEmpty(orderInfo))  {
                return;
            }
            // Same payment call as goWxPay with the same lowercase keys. The difference is that
            // success calls handleQQCWXPayResult() instead of handleResultForApp().
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject(orderInfo);
                IPayLogic payListener = IPayLogic.getIntance(WebContentActivity.this, new OnPayListener() {
                    @Override
                    public void onPaySuccess() {
                        mWebView.evaluateJavascript("javascript:handleQQCWXPayResult()",null);
                    }

                    @Override
                    public void onPayCancel() {
                        LogUtil.i("zqr","支付取消");
                    }

                    @Override
                    public void onPayError(int errorCode, String message) {
                        LogUtil.e("zqr","支付失败" + errorCode + message);
                    }

                    @Override
                    public void onICBCPaySuccess(PayResultVO payResultVO) {

                    }

                    @Override
                    public void onPayICBCError(PayResultVO payResultVO) {

                    }
                });
                payListener.startWXPay(jSONObject.optString("appid"), jSONObject.optString("partnerid"),
                        jSONObject.optString("prepayid"), jSONObject.optString("noncestr"),
                        jSONObject.optString("timestamp"), jSONObject.optString("sign"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        /**
         * 通知刷新收货地址并关闭页面
         */
        @JavascriptInterface
        public void setDefaultDeliveryAddress(){
            // Broadcasts that the delivery address changed and closes the page, so the caller
            // reloads its addresses.
            Intent intent = new Intent("own_refresh_address_change");
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
            finish();
        }

        /**
         * 分享出去
         */
        @JavascriptInterface
        public void goShareMethod(String shareTitle, String shareDesc, String shareLink, String shareImg, String shareType){
            SHARE_MEDIA shareWay = null;
            // shareType "1" shares to a WeChat chat (SHARE_MEDIA.WEIXIN), and every other value to
            // the WeChat timeline. A null shareType would throw here, before the image check
            // below.
            if(shareType.equals("1")){
                shareWay = SHARE_MEDIA.WEIXIN;
            }else{
                shareWay = SHARE_MEDIA.WEIXIN_CIRCLE;
            }
            // The image is required. Without it a toast is shown and no share starts, even though
            // the channel was already chosen.
            if (MyStringUtil.isEmpty(shareImg)) {
                MyToast.showToastSHORT("分享参数错误，请联系管理员");
                return;
            }
            new ShareUtils(WebContentActivity.this, shareWay,shareTitle,shareDesc, shareLink ,shareImg, new ShareUtils.OnShareCallBackListen() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResult() {
                    //微信 返回结果
                    mWebView.evaluateJavascript("javascript:handleResultFromAdro('wechat')", null);
                }

                @Override
                public void onError() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
        /**
         * 进入卡券页面
         */
        @JavascriptInterface
        public void goCouponActivity(int couponFlag) {
            Intent intent = new Intent(WebContentActivity.this, CouponAllActivity.class);
            intent.putExtra("title",  "卡券");
            intent.putExtra("activityPoi", couponFlag);
            startActivity(intent);
        }


        /**
         * 图片保存到本地
         * @param base64 图片的 Base64 数据
         */
        @JavascriptInterface
        public void saveBase64Pic(String base64){
            // Decoding and saving run on the bridge thread, which keeps the UI thread free for
            // large images. The page is then told on the UI thread with {"success":"1"} once
            // saveMyBitmap returns.
            Bitmap bitmap = MyBitmapUtil.base64ToPicture(base64) ;
            MyBitmapUtil.saveMyBitmap(WebContentActivity.this, bitmap ,MyToolsUtil.getPhotoName(".jpg"));
            WebContentActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("success","1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mWebView.evaluateJavascript("javascript:handlePicResult('"+jsonObject.toString()+"')",null);
                }
            });
        }

        /**
         * 跳转合同页面
         */
        @JavascriptInterface
        public void goContractActivity(){
            // Opens the contract screen with the fixed title "合同".
            Intent KeepCarCareFreeContractActivity = new Intent(WebContentActivity.this, KeepCarCareFreeContractActivity.class);
            KeepCarCareFreeContractActivity.putExtra("title", "合同");
            startActivity(KeepCarCareFreeContractActivity);
        }

        /**
         * 有赞积分商城
         */
        @JavascriptInterface
        public void goYouZhanActivity(){
            // Opens YouZhanH5Activity with a fixed points-mall address, title and activityType 1
            // rather than loading that page in this WebView.
            Intent intent = new Intent(WebContentActivity.this, YouZhanH5Activity.class);
            intent.putExtra("title", "积分商城");
            intent.putExtra("youZhanUrl", "https://shop.carapp.example/wscshop/showcase/feature?alias=EXAMPLE_ALIAS&kdt_id=0");
            intent.putExtra("activityType", 1);
            startActivity(intent);
        }

        /**
         * 刷新车辆信息
         */
        @JavascriptInterface
        public void refreshCarInfo2(int isRefresh){
            // Same action as refreshCarInfo, with the page's int added as the "type" extra so
            // receivers can tell the two calls apart.
            Intent intent = new Intent("default_car_change");
            intent.putExtra("type", isRefresh);
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
        }

        /**
         * 跳转登陆页面
         */
        @JavascriptInterface
        public void toLoginPageType(int activityType){
            LogUtil.i("toLoginPageType","==" + activityType);
            Intent intent = new Intent(WebContentActivity.this, LoginActivity.class);
            intent.putExtra("activityType", activityType);
            // FLAG_ACTIVITY_NEW_TASK goes with the page-supplied activityType, which LoginActivity
            // reads.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        /**
         * 跳转webview页面
         * 参数类型：链接、标题
         */
        @JavascriptInterface
        public void goWebViewActivity(String h5Url, String h5Title){
            // Opens another instance of this activity with the title bar shown and the red status
            // bar (titleColor 1).
            Intent webActivity = new Intent(WebContentActivity.this, WebContentActivity.class);
            webActivity.putExtra("title", h5Title);
            webActivity.putExtra("url", h5Url);
            webActivity.putExtra("titleGone", false);
            webActivity.putExtra("titleColor", 1);
            startActivity(webActivity);
        }

        /**
         * webview跳转H5
         * @param titleGoneFlag  1: 显示标题栏 其他: 不显示标题栏
         */
        @JavascriptInterface
        public void openNewWebview(String h5Url, String h5Title, String titleGoneFlag){
            Intent intent = new Intent(WebContentActivity.this, WebContentActivity.class);
            intent.putExtra("title", h5Title);
            intent.putExtra("url", h5Url);
            // Only "1" keeps the title bar visible, and every other value hides it. The new page
            // always gets the red status bar.
            if(titleGoneFlag.equals("1")){
                intent.putExtra("titleGone", false);
            }else {
                intent.putExtra("titleGone", true);
            }
            intent.putExtra("titleColor", 1);
            startActivity(intent);
        }

        /**
         * 跳转外部H5页面,使用系统浏览器打开
         * @param h5Url
         */
        @JavascriptInterface
        public void goExternalH5Url(String h5Url){
            // Hands the URL to whatever app handles ACTION_VIEW for it, usually the browser.
            // startActivity throws ActivityNotFoundException when nothing can open it.
            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(h5Url));
            startActivity(mIntent);
        }

        /**
         * 扫一扫
         */
        @JavascriptInterface
        public void startScanQr(){
            // The scan result returns through onActivityResult. Without camera permission, the
            // rationale dialog asks for it under request code 1002 and no scan starts.
            if (AndPermission.hasPermission(WebContentActivity.this, Manifest.permission.CAMERA)) {
                ZXingUtils.toScan(WebContentActivity.this);
            }else{
                AndPermissionUtils.showRationaleDialog(WebContentActivity.this, 1002,Manifest.permission.CAMERA);
            }
        }

        /**
         * 分享小程序
         */
        @JavascriptInterface
        public void goShareXCX(String params){
            LogUtil.i("goShareXCX", params + "###");
            if (MyStringUtil.isEmpty(params))  {
                return;
            }
            JSONObject jSONObject = null;
            try {
                // Reads shareTitle, shareText, path and sharePic from the page's JSON and shares
                // them as a mini-program card. None of the share callbacks report back to the
                // page.
                jSONObject = new JSONObject(params);
                new ShareUtils(WebContentActivity.this, "https://www.carapp.example/",jSONObject.optString("shareTitle"),
                        jSONObject.optString("shareText"), jSONObject.optString("path") ,"YOUR_MINI_PROGRAM_ORIGIN_ID",
                        jSONObject.optString("sharePic"), new ShareUtils.OnShareCallBackListen() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResult() {

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 直接跳转小程序
         */
        @JavascriptInterface
        public void goWxXCX(String params){
            LogUtil.i("goWxXCX", params + "###");
            if (MyStringUtil.isEmpty(params))  {
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(params);
                // Launches a mini program directly. A missing "miniProgramType" becomes 0 through
                // optInt, which is the SDK's release type.
                IWXAPI api = WXAPIFactory.createWXAPI(WebContentActivity.this, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = jSONObject.optString("userName"); // 填小程序原始id
                req.path = jSONObject.optString("path"); // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = jSONObject.optInt("miniProgramType");// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 银行微信支付
         */
        @JavascriptInterface
        public void goSYBankWxPay(String params){
            LogUtil.i("goSYBankWxPay",params + "###");
            if (MyStringUtil.isEmpty(params)) {
                return;
            }
            try {
                // Bank variant of WeChat pay. It reads camelCase keys (appId, partnerId, prepayId,
                // nonceStr, timeStamp, paySign) but calls startWXPay in the same order as goWxPay,
                // and success calls handleQQCWXPayResult().
                JSONObject jsonObject = new JSONObject(params);
                OnPayListener payListener = new OnPayListener() {
                    @Override
                    public void onPaySuccess() {
                        mWebView.evaluateJavascript("javascript:handleQQCWXPayResult()",null);
                    }

                    @Override
                    public void onPayCancel() {
                        LogUtil.i("zqr","支付取消");
                    }

                    @Override
                    public void onPayError(int errorCode, String message) {
                        LogUtil.e("zqr","支付失败" + errorCode + message);
                    }

                    @Override
                    public void onICBCPaySuccess(PayResultVO payResultVO) {

                    }

                    @Override
                    public void onPayICBCError(PayResultVO payResultVO) {

                    }
                };
                IPayLogic.getIntance(WebContentActivity.this, payListener).startWXPay(jsonObject.optString("appId"),
                        jsonObject.optString("partnerId"), jsonObject.optString("prepayId"),
                        jsonObject.optString("nonceStr"), jsonObject.optString("timeStamp"),
                        jsonObject.optString("paySign"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * 银行支付宝支付
         */
        @JavascriptInterface
        public void goSYBankZfbPay(String params){
            LogUtil.i("goSYBankZfbPay",params + "###");
            if (MyStringUtil.isEmpty(params)) {
                return;
            }
            // The params string is not parsed here. It goes to startAliPay as-is, and success is
            // reported to the same handleQQCWXPayResult() as the WeChat paths.
            OnPayListener payListener = new OnPayListener() {
                @Override
                public void onPaySuccess() {
                    mWebView.evaluateJavascript("javascript:handleQQCWXPayResult()",null);
                }

                @Override
                public void onPayCancel() {
                    LogUtil.i("zqr","支付取消");
                }

                @Override
                public void onPayError(int errorCode, String message) {
                    LogUtil.i("zqr","支付失败" + errorCode + message);
                }

                @Override
                public void onICBCPaySuccess(PayResultVO payResultVO) {

                }

                @Override
                public void onPayICBCError(PayResultVO payResultVO) {

                }
            };
            IPayLogic payListener2 = IPayLogic.getIntance(WebContentActivity.this, payListener);
            payListener2.startAliPay(params);
        }
    }

    /**
     * Sends the user's logic id and phone to the presenter's distributor check. The loading dialog
     * is kept in loadingDialog so both result callbacks can close it.
     */
    private void checkIsDistributor() {
        // A presenter whose view reference is gone is replaced before use, so the result still
        // reaches this activity's callbacks.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("logicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("mobile", SharedPreferencesUtil.getUserPhone(this));
            mvpPresenter.checkIsDistributor(this, jsonObject.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request for the performance page URL from the stored login and default city. The
     * URL arrives in onGetAppointmentH5Success, which opens it in a new WebContentActivity.
     */
    private void getYeJiH5() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "2");
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("usertoken", SharedPreferencesUtil.getSatoken());
            jsonObject.put("page", "/pagesMy/pages/performance/distributor");
            jsonObject.put("env", "1");
            // The character "市" is stripped from the saved city name, so "杭州市" is sent as "杭州".
            // Coordinates come from the same saved city.
            jsonObject.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getYeJiH5", jsonObject.toString());
        // This dialog is not stored. It pairs with the no-argument closeDialog calls in
        // onGetAppointmentH5Success and onGetAppointmentH5Error.
        LoadDialogUtils.createLoadingDialog(this);
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }

    /**
     * Closes the loading dialog and branches on "status". 200, 202 and 203 open the performance
     * page, 201 opens goods promotion, and any other status toasts the "mes" field.
     */
    @Override
    public void onCheckIsDistributorSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(data);
            Intent intent = null;
            switch (object.optInt("status")) {
                case 200:
                case 202:
                case 203:
                    // mWebTitle is set before the request so that onGetAppointmentH5Success can
                    // title the new page and choose its colour.
                    mWebTitle = "我的业绩";
                    getYeJiH5();
                    break;
                // Status 201 needs the bean set by goPopularize or the launch intent. Without it,
                // a toast is shown instead of opening the promotion screen.
                case 201:
                    if (mGoodsBean != null) {
                        intent = new Intent();
                        intent.setClass(this, GoodsPopularizeActivity.class);
                        intent.putExtra("number", object.optString("number"));
                        intent.putExtra("goodsBean", mGoodsBean);
                        intent.putExtra("name", object.optString("name"));
                        intent.putExtra("goodsPrice", mGoodsBean.getGoodsPrice());
                        intent.putExtra("activityPrice", "");
                        // An empty goods type is sent as "0" instead of "".
                        intent.putExtra("orderType", MyStringUtil.isEmpty(mGoodsBean.getType()) ? "0" : mGoodsBean.getType());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("分销商品信息为空");
                    }
                    break;
                default:
                    ToastUtils.showToast(object.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the loading dialog is closed. No message is shown and the page is not notified.
     */
    @Override
    public void onCheckIsDistributorError(Throwable error) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Required by WebContentView. These two callbacks have empty bodies here.
     */
    @Override
    public void onGetFindWebUrlSuccess(String data) {

    }

    @Override
    public void onGetFindWebUrlError(Throwable error) {

    }

    /**
     * On status 200 the returned URL opens in a new WebContentActivity with its title bar hidden.
     * Any other status toasts "mes".
     */
    @Override
    public void onGetAppointmentH5Success(String data) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject object = new JSONObject(data);
            if (object.optInt("status") == 200) {
                String url = object.optString("url");
                Intent intent = new Intent(this, WebContentActivity.class);
                intent.putExtra("title", mWebTitle);
                intent.putExtra("url", url);
                intent.putExtra("titleGone", true);
                // Only the "我的业绩" title gets titleColor 1, and any other title leaves the default
                // status-bar colour.
                switch (mWebTitle) {
                    case "我的业绩":
                        intent.putExtra("titleColor", 1);
                        break;
                }
                startActivity(intent);
            } else {
                ToastUtils.showToast(object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the loading dialog opened by getYeJiH5 and does nothing else.
     */
    @Override
    public void onGetAppointmentH5Error(Throwable error) {
        LoadDialogUtils.closeDialog();
    }

    /**
     * ScreenAutoTracker hook: these properties are attached to this screen's automatic page-view
     * event.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$platform","2");
        properties.put("$module","套壳WebView");
        properties.put("$module_biz","套壳WebView");
        return properties;
    }

    /**
     * setFlags with FLAG_FULLSCREEN as the mask changes only that bit. A value of 0 clears it and
     * shows the status bar, while FLAG_FULLSCREEN sets it and hides the bar.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Screen identifier reported to the analytics SDK for this activity.
     */
    @Override
    public String getScreenUrl() {
        return "WebContentActivity";
    }
}
