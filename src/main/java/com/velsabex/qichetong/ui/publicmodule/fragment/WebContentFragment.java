/*
 * Hosts one web page inside the app, usually as a tab of MainActivity. On start it registers local
 * broadcast listeners, fetches the member's default car when a member key is stored, then asks the
 * presenter for the page address, built from the stored user, city and car data, and loads it. The
 * page calls native code through a JavaScript object named Android, which opens screens, starts
 * payments, shares, scans and saves images. Native results flow back into the page through
 * evaluateJavascript calls to global page functions. File inputs are served by bottom pickers that
 * launch camera, gallery or video intents, and onActivityResult hands the chosen URIs to whichever
 * WebView callback is pending.
 */
package com.velsabex.qichetong.ui.publicmodule.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.jpayutil.service.IPayLogic;
import com.velsabex.qichetong.listener.OnPayListener;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.publicmodule.WebContentPresenter;
import com.velsabex.qichetong.ui.community.activity.MoveCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.keepcar.KeepCarCareFreeContractActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsMingXiActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsPopularizeActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsWuYouListActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarOrderDetailsActivity;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.ui.mine.activity.coupon.CouponAllActivity;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.ui.mine.activity.userinfo.BindAccountNumberListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.YouZhanH5Activity;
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
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.view.publicmodule.WebContentView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义WEBVIEW
 */
@SensorsDataFragmentTitle(title = "套壳WebView")
public class WebContentFragment extends BaseMvpFragment<WebContentPresenter> implements WebContentView,ScreenAutoTracker {
    /**
     * Kept in a field so onDestroyView can unregister the same instance that
     * registerDynamicReceiver registered with LocalBroadcastManager.
     */
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Filled from the "title" argument. Several branches compare it with equals to "乔生活": it adds
     * isTabBar to the URL request and triggers the extra reloads on first show and after the first
     * load.
     */
    private String mTitle = "";
    /**
     * Sent unchanged as the "page" field of the URL request in getFindWebUrl.
     */
    private String mPageType = "";
    /*记录获取的H5url*/
    private String mH5Url;
    /*记录选择的车辆信息*/
    private MemberCarBean mMemberCarBean;
    /**
     * Set by goPopularize from the page's JSON and read later in onCheckIsDistributorSuccess
     * (status 201), where it is passed whole to GoodsPopularizeActivity.
     */
    private GoodsBean mGoodsBean;
    /*h5页面显示的需要标题*/
    private String mWebTitle = "";
    /*页面第一次加载*/
    private boolean mFirstLoading;
    /**
     * Raw callback used by the openFileChooser overloads. Each consumer passes it a value, or
     * null, and then sets it to null, so the page's file input is released and a stale callback is
     * not answered twice.
     */
    private ValueCallback mUploadMessage;
    /**
     * Public so code outside this class can reach the WebView. bindViews must assign it before
     * setViews and setListener configure it.
     */
    public WebView mWebView;
    /**
     * False until the fragment is first shown through onHiddenChanged. The page-finished and error
     * hooks for the 乔生活 title act only after that.
     */
    private boolean mFirstWebLoading;
    //查找视频的标识
    private boolean mVideoFlag = false;
    private static final int FILECHOOSER_RESULTCODE = 1;
    //拍照
    private Uri mImageUri;
    //回调
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    // 参数
    private WebChromeClient.FileChooserParams mFileChooserParams;

    //设置调用系统相机
    private static final int REQ_CAMERA = 2;
    //设置视频录制
    private static final int REQ_VIDEO = 3;
    //设置系统相册的请求码
    private static final int REQ_PHOTO = 4;
    /**
     * Request code for picking a video from the gallery. REQ_CAMERA, REQ_VIDEO, REQ_PHOTO and this
     * code are the four codes onActivityResult routes to the pending upload callback.
     */
    private static final int SELECT_VIDEO = 5;

    /**
     * Set to true when a picture option has really launched an intent. The popup's dismiss
     * listener checks it so it does not cancel a callback that the launched activity will still
     * answer. onActivityResult resets it to false.
     */
    private boolean mPopPhotoType;
    /**
     * Video counterpart of mPopPhotoType, checked by chooseVideo's dismiss listener and reset in
     * onActivityResult.
     */
    private boolean mPopViedoType;

    /**
     * Limits the 乔生活 reload in onHiddenChanged to the first time the fragment becomes visible.
     */
    private boolean mFirstRefresh = true;

    /**
     * 需要自定义播放器时使用
     */
    private View customView;

    /**
     * Black holder that is attached to the window's decor view while a page video is fullscreen.
     * It is null whenever fullscreen is not showing.
     */
    private FrameLayout fullscreenContainer;

    /**
     * Saved in showCustomView so hideCustomView can tell the WebView that the custom view has
     * gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * One match-parent parameter set, shared for the video view inside the holder and for the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Request failures are ignored here: no message is shown, and the WebView keeps whatever it
     * showed before.
     */
    @Override
    public void onGetFindWebUrlError(Throwable e) {

    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {

        // Inflated with a null root, so the root's layout parameters are not resolved against the
        // container here.
        return inflater.inflate(R.layout.fragment_web_content, null);
    }

    @Override
    protected WebContentPresenter createPresenter() {
        // The presenter gets this fragment as its WebContentView and reports back through the
        // on…Success and on…Error methods below. checkIsDistributor builds a new one when the
        // current presenter has lost its view.
        return new WebContentPresenter(this);
    }

    /**
     * Puts the arguments in a Bundle so they survive fragment recreation. bindViews reads them
     * back under the same three keys.
     */
    public static WebContentFragment newInstance(String title, String pageType,boolean firstLoading) {

        WebContentFragment fragment = new WebContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("pageType", pageType);
        bundle.putBoolean("firstLoading", firstLoading);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void bindViews(View view) {

        // With no arguments the fields keep their empty defaults and mFirstLoading stays false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString("title");
            mPageType = bundle.getString("pageType");
            mFirstLoading = bundle.getBoolean("firstLoading", false);
        }

        // get(...) is the base class's view lookup. The WebView must be assigned here before
        // setViews and setListener use it.
        mWebView = (WebView) get(R.id.fragment_web_content);
    }

    @Override
    protected void processLogic() {
        // The receiver is registered before the first load, so login, city or car broadcasts that
        // arrive during loading are not missed.
        registerDynamicReceiver();
        // Turns on hardware acceleration for the whole host window, which WebView video playback
        // and fullscreen rely on.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Starts the load chain: default car, then page URL, then loadUrl in
        // onGetFindWebUrlSuccess.
        getData();
    }

    /**
     * Makes sure the URL request carries the current default car. With a stored member key it
     * first asks SendDataHandler for the car; without one it goes straight to getFindWebUrl. The
     * receiver also calls it to reload after login, binding or car changes.
     */
    private void getData() {
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey())) {
            // The handler is only constructed here. Its listener decides the next step, and both
            // of its outcomes are meant to end in getFindWebUrl.
            SendDataHandler sdh = new SendDataHandler(getContext(), new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // "defaultCar" is optional. When it is absent, mMemberCarBean keeps any
                        // car from an earlier call. If the result is not valid JSON, the exception
                        // is printed and no URL request is made.
                        if (jsonObject.has("defaultCar")) {
                            mMemberCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                        }
                        getFindWebUrl();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A failed car lookup still loads the page. carErpkey is then "-1" unless an
                // earlier call stored a car.
                @Override
                public void onError() {
                    //刷新页面
                    getFindWebUrl();
                }
            });
        } else {
            //刷新页面
            getFindWebUrl();
        }
    }

    @Override
    protected void setViews() {
        // ViewInitUtil applies the shared WebView settings before the JavaScript object is added
        // and the clients are set.
        ViewInitUtil.setWebView(getContext(), mWebView);
        // Exposes WebAppInterFace to the page as window.Android. Only its @JavascriptInterface
        // methods are callable from script.
        mWebView.addJavascriptInterface(new WebAppInterFace(), "Android");

        // Only a long press on an image consumes the event (returns true). Other hit types return
        // false, so the WebView's default long-press handling still runs.
        mWebView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = mWebView.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 弹出保存图片的对话框
                new AlertDialog.Builder(getContext()).setItems(new String[]{"保存图片"}, (dialog, which) -> {

                    // For image hits getExtra holds the image source, which can be a normal URL or
                    // a data URI.
                    String imgUrl = result.getExtra();
                    LogUtil.e("mWebView", " 获取到的图片地址为  ：" + imgUrl);
                    switch (which) {

                        case 0: {//开启下载管理器

                            // All four permissions must already be held. Otherwise only the
                            // rationale dialog is shown, with request code 1004, and nothing is
                            // saved.
                            if (AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                                // Only JPEG data URIs are decoded locally. For
                                // "data:image/jpeg;base64,AAAA", split(",")[1] yields the payload
                                // after the comma. Every other source, including data URIs of
                                // other types, goes to the download manager.
                                if (imgUrl != null && imgUrl.contains("data:image/jpeg;base64")) {
                                    if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(",")) {
                                        Bitmap bitmap = MyBitmapUtil.base64ToPicture(imgUrl.split(",")[1]);
                                        MyBitmapUtil.saveMyBitmap(getContext(), bitmap, MyToolsUtil.getPhotoName(".jpg"));
                                    }
                                } else {
                                    MyDownloadManager myDownloadManager = new MyDownloadManager(getContext());
                                    myDownloadManager.addDownloadTask(imgUrl);
                                }
                            } else {
                                AndPermissionUtils.showRationaleDialog(getContext(), 1004, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                            }
                            break;
                        }

                    }
                    // Reports the dialog click to the analytics helper after the choice has been
                    // handled.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).show();
                return true;
            }
            return false;
        });

        // Sends any scheme other than http and https, such as tel: or custom app schemes, to an
        // ACTION_VIEW intent. A later setWebViewClient call, such as the one in setListener,
        // replaces this client.
        mWebView.setWebViewClient(new WebViewClient() {

            /**
             * 防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(webView, url);
                } catch (Exception e) {
                    // If startActivity throws, for example because no app handles the scheme,
                    // false lets the WebView try the URL itself.
                    return false;
                }
            }
        });
    }

    @Override
    protected void setListener() {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Reads the URL from the request form of the callback, which the WebView uses on
                // Android 7.0 and later.
                String url = request.getUrl().toString();
                try {
                    if (!url.startsWith("http:") && !url.startsWith("https:") || !MyStringUtil.isSameHost(mH5Url, url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // An exception from parsing or starting the intent returns false, so the
                    // WebView loads the URL itself.
                    return false;
                }

                // A same-host http(s) URL falls through to the default client, which lets the
                // WebView navigate.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Acts only after the fragment has been shown once and only for the 乔生活 title, and
                // then it only logs.
                if (mFirstWebLoading && mTitle.equals("乔生活")) {
                    LogUtil.i("乔生活"	, "乔生活onPageFinished");
                    MainActivity mainActivity = (MainActivity) getActivity();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (mFirstWebLoading && mTitle.equals("乔生活")) {
                    LogUtil.i("乔生活"	, "乔生活onPageFinished");
                    MainActivity mainActivity = (MainActivity) getActivity();
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // Both are kept in fields because the answer arrives later in onActivityResult,
                // and pickPhoto reads the saved params to decide whether multiple selection is
                // allowed.
                mUploadCallbackAboveL = filePathCallback;
                mFileChooserParams = fileChooserParams;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                for (int i = 0; i < acceptTypes.length; i++) {
                    if (acceptTypes[i].contains("video")) {
                        mVideoFlag = true;
                        break;
                    }
                }

                //点击网页里面的文件上传控件时会触发此方法
                if (mVideoFlag) {
                    //选择视频
                    chooseVideo();
                    // The loop only ever sets the flag to true, so it is reset here to keep the
                    // next chooser from inheriting it.
                    mVideoFlag = false;
                } else {
                    choosePic();
                }
                // Returning true tells the WebView the app owns the callback, so the callback must
                // later receive URIs, an empty array or null. The picker, the permission paths and
                // onActivityResult do this.
                return true;
            }

            // Not part of the public WebChromeClient API. Older WebView releases look these
            // overloads up by name for file inputs, and they answer through mUploadMessage instead
            // of the array callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                choosePic();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                mVideoFlag = acceptType.contains("video");
                if (mVideoFlag) {
                    //选择视频
                    chooseVideo();
                    mVideoFlag = false;
                } else {
                    choosePic();
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                // With an empty capture value the picture picker is used whatever acceptType says.
                // Only a non-empty capture lets acceptType pick video.
                if (!TextUtils.isEmpty(capture)) {
                    mVideoFlag = acceptType.contains("video");
                    if (mVideoFlag) {
                        //选择视频
                        chooseVideo();
                        mVideoFlag = false;
                    } else {
                        choosePic();
                    }

                } else {
                    choosePic();
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is returned as the buffering view, so nothing is drawn
                // over the player while video loads.
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The WebView hands over its fullscreen video view here. showCustomView places it
                // above the whole window.
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                // Called when the page or the user leaves fullscreen. hideCustomView removes the
                // holder and notifies the WebView.
                hideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only to an origin on the same host as the loaded page URL.
                // retain is false, so the choice is not remembered and the prompt comes back on
                // later requests.
                callback.invoke(origin, MyStringUtil.isSameHost(mH5Url, origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

        });
    }

    /**
     * Only the actions added to the filter below reach onReceive, so the action string is never
     * null in the switch.
     */
    private void registerDynamicReceiver() {
        // 动态注册一个监听器
        mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context paramContext, Intent paramIntent) {
                // Passes the broadcast to the analytics push hook before handling it.
                PushAutoTrackHelper.onBroadcastReceiver(this, paramContext, paramIntent);
                String action = paramIntent.getAction();

                // Each case returns after handling. Actions in the filter without a case fall out
                // of the switch and do nothing.
                switch (action) {
                    case "com.velsabex.qichetong.idchanged":
                    case "bind_wx_account_success":
                    case "vehicle_certification_change":
                    {
                        // Account or vehicle changes rerun the whole chain: default car lookup, a
                        // new URL and a reload.
                        getData();
                        return;
                    }
                    case "default_car_change": {
                        // A missing "type" extra counts as 0 and reloads. refreshCarInfo sends no
                        // type and so reloads, while refreshCarInfo2 with type 1 skips the reload.
                        int type = paramIntent.getIntExtra("type", 0);
                        if (type == 0) {
                            getData();
                        }
                        return;
                    }
                    case "city_change": {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Every "市" character is removed from the stored city name before it
                            // is sent. The page is not reloaded; only the city data is passed in.
                            jsonObject.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
                            jsonObject.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
                            jsonObject.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The JSON text is inserted as a JavaScript object literal, so
                        // handleCityInfo receives an object, not a string.
                        mWebView.evaluateJavascript("javascript:handleCityInfo(" + jsonObject.toString() + ")", null);
                        return;
                    }
                    case "wxxcx_success_change": {
                        // Data returned from the WeChat mini program. When it is empty, nothing is
                        // sent to the page.
                        String extData = paramIntent.getStringExtra("extraData");
                        LogUtil.e("extraData", "====" + extData);
                        if (!MyStringUtil.isEmpty(extData)) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("extMsg", extData);
                                // JSONObject.quote turns the JSON text into a quoted JavaScript
                                // string literal, so handleXCXBack2App must parse it. For
                                // extraData "ok" the page receives the string
                                // "{\"extMsg\":\"ok\"}".
                                mWebView.evaluateJavascript("javascript:handleXCXBack2App(" + JSONObject.quote(jsonObject.toString()) + ")", null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        return;
                    }
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // The login action name comes from a string resource, unlike the other literal actions
        // below.
        intentFilter.addAction(getResources().getString(R.string.login_status_changed));
        intentFilter.addAction("bind_wx_account_success");
        intentFilter.addAction("default_car_change");
        intentFilter.addAction("vehicle_certification_change");
        intentFilter.addAction("city_change");
        intentFilter.addAction("ORDER_PAY_SUCCESS");
        intentFilter.addAction("wxxcx_success_change");

        // Local broadcasts are delivered only within this app process, and onReceive runs on the
        // main thread.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBroadcastReceiver != null) {
            // Unregisters the instance stored by registerDynamicReceiver so it stops calling into
            // a destroyed view.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            if (mFirstRefresh) {
                LogUtil.i(mTitle + "===", "onHiddenChanged =" + mFirstRefresh);
                if (mTitle.equals("乔生活")) {
                    // On the first show only, the 乔生活 page is reloaded. mFirstRefresh is then
                    // cleared so later shows skip the reload.
                    mWebView.reload();
                }
                mFirstRefresh = false;
            }
            // Every show tells the page through nativeOnShow, whether or not a reload happened.
            mWebView.evaluateJavascript("javascript:nativeOnShow()", null);

            mFirstWebLoading = true;
            if (mTitle.equals("乔生活")) {
                LogUtil.i("乔生活"	, "乔生活onHiddenChanged");
                MainActivity mainActivity = (MainActivity) getActivity();
            }
        }
    }

    /**
     * Builds the JSON body the presenter sends to get the page address. The answer arrives in
     * onGetFindWebUrlSuccess or onGetFindWebUrlError.
     */
    private void getFindWebUrl() {

        JSONObject jsonObject = new JSONObject();
        try {
            // "-1" is sent when no default car is known yet.
            jsonObject.put("carErpkey", mMemberCarBean == null ? "-1" : mMemberCarBean.getCarErpkey());
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("platform", "2");
            jsonObject.put("page", mPageType);

            // City name and coordinates come from the stored default city, with "市" removed as in
            // the city_change broadcast.
            jsonObject.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            jsonObject.put("env", "1");
            jsonObject.put("usertoken", SharedPreferencesUtil.getSatoken());
            if (mTitle.equals("乔生活")) {
                // isTabBar is added only for the 乔生活 title, so other pages are requested without
                // it.
                jsonObject.put("isTabBar", "1");
            }
        } catch (JSONException e) {
            // put throws only for NaN or infinite coordinates. The fields after that point are
            // then skipped, but the partial object is still sent.
            e.printStackTrace();
        }
        // 请求参数含有令牌，日志只记录页面
        LogUtil.i("getFindWebUrl", "page=" + mPageType);
        // Sends the JSON text to the presenter, which answers through onGetFindWebUrlSuccess or
        // onGetFindWebUrlError.
        mvpPresenter.getFindWebUrl(jsonObject.toString());
    }

    //函数，提供给WEBVIEW的js调用安卓的方法
    private class WebAppInterFace {

        /**
         * Called on the WebView's JavaScript bridge thread, not the main thread, as every method
         * of this class is. This one closes the whole host activity.
         */
        @JavascriptInterface
        public void goBack() {
            getActivity().finish();
        }

        @JavascriptInterface
        public void goOrderDetail(String orderId, String orderType) {

            // Order id and type are passed through unchanged as strings.
            Intent intent = new Intent(getContext(), MallOrderDetailActivity.class);

            intent.putExtra("orderId", orderId);
            intent.putExtra("orderType", orderType);
            startActivity(intent);
        }


        /**
         * Adro开始分享,需要的参数的title，desci，url,imagePath
         */
        @JavascriptInterface
        public void goShare(String title, String desci, String url, String imagePath) {
            // The share starts from the ShareUtils constructor. Only a finished share reaches the
            // page, always with "wechat" as the argument; errors, cancels and starts are ignored.
            ShareUtils controller = new ShareUtils(getActivity(), title, desci, url, imagePath, new ShareUtils.OnShareCallBackListen() {
                @Override
                public void onResult() {
                    mWebView.evaluateJavascript("javascript:handleResultFromAdro('" + "wechat" + "')", null);
                }

                @Override
                public void onError() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onStart() {

                }
            });
        }

        @JavascriptInterface
        public void goPayDetail(String orderInfo) {
            try {
                JSONObject jsonObject = new JSONObject(orderInfo);
                // Expects nested objects startLL {startlat, startlng} and endLL {endlat, endlng}.
                // Missing numbers become NaN through optDouble.
                LatLng startLatLng = new LatLng(jsonObject.optJSONObject("startLL").optDouble("startlat"), jsonObject.optJSONObject("startLL").optDouble("startlng"));
                LatLng endLatLng = new LatLng(jsonObject.optJSONObject("endLL").optDouble("endlat"), jsonObject.optJSONObject("endLL").optDouble("endlng"));
                Intent intent = new Intent(getContext(), TakeSendCarOrderDetailsActivity.class);
                intent.putExtra("distanceNumber", jsonObject.optString("distanceNumber"));
                intent.putExtra("priceMoney", jsonObject.optDouble("priceMoney"));
                intent.putExtra("favFee", jsonObject.optDouble("favFee"));
                // optInt gives 0 when "id" is missing. optString fields default to "".
                intent.putExtra("id", jsonObject.optInt("id"));
                intent.putExtra("shopErpkey", jsonObject.optString("shopErpkey"));
                intent.putExtra("orderType", jsonObject.optString("orderType"));
                intent.putExtra("time", jsonObject.optString("time"));
                intent.putExtra("address", jsonObject.optString("address"));
                intent.putExtra("startLL", startLatLng);
                intent.putExtra("endLL", endLatLng);
                // The JSON key is "carErpkey" but the extra is put as "carErpKey"; the receiving
                // screen must read the capital-K name.
                intent.putExtra("carErpKey", jsonObject.optString("carErpkey"));
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void goMapList(double lat, double lng, String addresName) {
           // Hands the coordinates and name to MapUtil, which shows the map-app choice list.
           MapUtil.showMapList(getContext(),lat,lng,addresName);
        }

        @JavascriptInterface
        public void goToBindAccountList() {
            MyToolsUtil.goToActivity(getContext(), BindAccountNumberListActivity.class);
        }


        @JavascriptInterface
        public void toLoginPage() {
            LogUtil.i("toLoginPage"	, "toLoginPage");
            MyToolsUtil.goToLoginActivity(getContext());
        }

        @JavascriptInterface
        public void toChangeTab(int tab) {
            // Assumes the host is MainActivity. In any other host the cast throws.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.setTab(tab);
        }

        @JavascriptInterface
        public void goCallPhone(String phoneNum) {
            ViewUtils.showCallView(getContext(), phoneNum);
        }

        @JavascriptInterface
        public void goCareFreeGoodsActivity(String wyType) {
            Intent intent = new Intent(getContext(), GoodsWuYouListActivity.class);
            // wyType "1" gives the list name "天天跑". Any other value gives "年年养". Both values are
            // passed on.
            intent.putExtra("goodsProjectName", wyType.equals("1") ? "天天跑" : "年年养");
            intent.putExtra("wyType", wyType);
            startActivity(intent);
        }

        @JavascriptInterface
        public boolean hasLocationPermission() {
            if (!AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                builder.setTitle("是否开始申请定位权限");
                builder.setMessage("权限用于地图使用功能");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    // With one element in the list, toArray fills the one-slot array exactly.
                    String[] array = permissions.toArray(new String[1]);
                    ActivityCompat.requestPermissions(getActivity(), array, 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.setNegativeButton("关闭", (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.show();
                return false;
            } else {
                return true;
            }
        }

        @JavascriptInterface
        public void refreshCarInfo() {
            //先刷新本地默认车辆信息
            Intent intent = new Intent("default_car_change");
            // Sent through the application context. This fragment's receiver sees no "type" extra,
            // so it reloads with getData.
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
        }

        @JavascriptInterface
        public void goRealNameApprove() {
            MyToolsUtil.goToRealNameApproveActivity(getContext());
        }

        @JavascriptInterface
        public void goMoveCar() {
            // Without location permission a dialog is shown. "关闭" still opens MoveCarActivity,
            // while "确定" only requests the permission and opens nothing.
            if (!AndPermission.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
                builder.setTitle("是否开始申请定位权限");
                builder.setMessage("权限用于地图使用功能");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    String[] array = permissions.toArray(new String[1]);
                    ActivityCompat.requestPermissions(getActivity(), array, 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.setNegativeButton("关闭", (dialog, which) -> {
                    MyToolsUtil.goToActivity(getContext(), MoveCarActivity.class, "移动养车");
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.show();
            } else {
                MyToolsUtil.goToActivity(getContext(), MoveCarActivity.class, "移动养车");
            }
        }

        @JavascriptInterface
        public void goPayActivity(String orderInfo) {
            LogUtil.i("goPayActivity"	,orderInfo + "###");
            // An empty string does nothing. Fields missing from the JSON are passed as "" by
            // optString.
            if (!MyStringUtil.isEmpty(orderInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    Intent intent = new Intent(getContext(), OrderPayActivity.class);
                    intent.putExtra("orderFromType", jsonObject.optString("orderFromType"));
                    intent.putExtra("orderId", jsonObject.optString("orderId"));
                    intent.putExtra("orderDate", jsonObject.optString("orderDate"));
                    intent.putExtra("orderType", jsonObject.optString("orderType"));
                    intent.putExtra("orderPrice", jsonObject.optString("orderPrice"));
                    intent.putExtra("subject", jsonObject.optString("subject"));
                    intent.putExtra("body", jsonObject.optString("body"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void changeCity(String brandInfo) {
            LogUtil.i("changeCity"	,brandInfo + "###");
            if (!MyStringUtil.isEmpty(brandInfo)) {
                try {
                    // The page's city replaces the stored default. The city_change broadcast then
                    // reaches this fragment's receiver, which sends handleCityInfo back to the
                    // page. Missing lat or lng becomes NaN.
                    JSONObject jsonObject = new JSONObject(brandInfo);
                    CityBean cityBean = new CityBean();
                    cityBean.setName(jsonObject.optString("brand"));
                    cityBean.setLatLng(new LatLng(jsonObject.optDouble("lat"), jsonObject.optDouble("lng")));
                    SharedPreferencesUtil.saveDefaulCity(cityBean);
                    Intent intent = new Intent();
                    intent.setAction("city_change");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goCareFreeGoodsMingXi(String goodsInfo) {
            LogUtil.i("goCareFreeGoodsMingXi"	,goodsInfo + "###");
            if (!MyStringUtil.isEmpty(goodsInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(goodsInfo);
                    String price = "¥";
                    // With cMoneyType "4" the price is the display text as given. Otherwise cPrice
                    // is formatted by MyStringUtil.getPoint with the pattern "0.00". Either way
                    // "¥" comes first.
                    if ("4".equals(jsonObject.optString("cMoneyType"))) {
                        price += jsonObject.optString("infinityMoneyDisplay");
                    } else {
                        price += MyStringUtil.getPoint(jsonObject.optDouble("cPrice"), "0.00");
                    }
                    // For cQuantityTotal "3" the text is "数量:  3", with two spaces after the
                    // colon.
                    String num = "数量:  " + jsonObject.optString("cQuantityTotal");
                    Intent intent = new Intent(getContext(), CareFreeGoodsMingXiActivity.class);
                    intent.putExtra("title", jsonObject.optString("cItemName"));
                    intent.putExtra("price", price);
                    intent.putExtra("num", num);
                    intent.putExtra("content", jsonObject.optString("content"));
                    intent.putExtra("scrollImg", jsonObject.optString("scrollImg"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @JavascriptInterface
        public void goBindAccountActivity() {

            Intent intent = new Intent(getContext(), BindAccountNumberListActivity.class);
            intent.putExtra("title", getResources().getString(R.string.bind_account_number));
            startActivity(intent);
        }


        @JavascriptInterface
        public void goPopularize(String orderInfo) {
            if (!MyStringUtil.isEmpty(orderInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    // Builds a fresh GoodsBean on each call. The server check that follows decides
                    // in onCheckIsDistributorSuccess whether the goods are shown or the
                    // performance page opens.
                    mGoodsBean = new GoodsBean();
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
        }

        @JavascriptInterface
        public void goWxPay(String orderInfo) {
            LogUtil.i("goWxPay"	,orderInfo + "###");
            if (!MyStringUtil.isEmpty(orderInfo)) {
                try {
                    // Reads the lowercase keys appid, partnerid, prepayid, noncestr, timestamp and
                    // sign. Only success reaches the page, through handleResultForApp; cancel and
                    // error are only logged.
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    IPayLogic.getIntance(getActivity(), new OnPayListener() {
                        @Override
                        public void onPaySuccess() {
                            mWebView.evaluateJavascript("javascript:handleResultForApp()", null);
                        }

                        @Override
                        public void onPayCancel() {
                            LogUtil.i("PayLog", "支付取消");
                        }

                        @Override
                        public void onPayError(int openScreen, String s) {
                            LogUtil.e("PayLog", "支付失败" + openScreen + s);
                        }

                        @Override
                        public void onICBCPaySuccess(PayResultVO payResultVO) {

                        }

                        @Override
                        public void onPayICBCError(PayResultVO payResultVO) {

                        }
                    }).startWXPay(jsonObject.optString("appid"), jsonObject.optString("partnerid"), jsonObject.optString("prepayid"), jsonObject.optString("noncestr"), jsonObject.optString("timestamp"), jsonObject.optString("sign"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goICBCPay(String payChannel, String dict, String userId) {
            // JavaScript picks the overload by argument count. The three-argument form passes an
            // empty mini program path.
            goICBCPay(payChannel, dict, userId, "");
        }

        @JavascriptInterface
        public void goICBCPay(String payChannel, String dict, String userId, String path) {
            // The log labels userId as "method".
            LogUtil.i("goICBCPay"	,payChannel + "==dict==" + dict + "==method==" + userId + "==path==" + path);
            if (!MyStringUtil.isEmpty(dict)) {
                // userId "09" takes the WeChat mini program route with path; any other value goes
                // to startICBCPay with userId. Both routes send success and failure to
                // handleICBCPayResult as the same five fields.
                if (userId.equals("09")) {
                    IPayLogic.getIntance(getActivity(), new OnPayListener() {
                        @Override
                        public void onPaySuccess() {

                        }

                        @Override
                        public void onPayCancel() {

                        }

                        @Override
                        public void onPayError(int i, String s) {

                        }

                        @Override
                        public void onICBCPaySuccess(PayResultVO payResultVO) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("tranCode",payResultVO.tranCode);
                                jsonObject.put("payMethod",payResultVO.payMethod);
                                jsonObject.put("walletRCode",payResultVO.walletRCode);
                                jsonObject.put("wxMiniprogramExtraData",payResultVO.wxMiniprogramExtraData);
                                jsonObject.put("tranMsg",payResultVO.tranMsg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // quote makes the result JSON a string argument, so
                            // handleICBCPayResult receives text to parse.
                            mWebView.evaluateJavascript("javascript:handleICBCPayResult("+JSONObject.quote(jsonObject.toString())+")", null);
                        }

                        @Override
                        public void onPayICBCError(PayResultVO payResultVO) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("tranCode",payResultVO.tranCode);
                                jsonObject.put("payMethod",payResultVO.payMethod);
                                jsonObject.put("walletRCode",payResultVO.walletRCode);
                                jsonObject.put("wxMiniprogramExtraData",payResultVO.wxMiniprogramExtraData);
                                jsonObject.put("tranMsg",payResultVO.tranMsg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mWebView.evaluateJavascript("javascript:handleICBCPayResult("+JSONObject.quote(jsonObject.toString())+")", null);
                        }
                    }).startICBCWxXiaoChengXuPay(getActivity(),
                            payChannel, dict, path,
                            "YOUR_MINI_PROGRAM_ORIGINAL_ID", "YOUR_WX_APP_ID");
                } else {
                    IPayLogic.getIntance(getActivity(), new OnPayListener() {
                        @Override
                        public void onPaySuccess() {

                        }

                        @Override
                        public void onPayCancel() {

                        }

                        @Override
                        public void onPayError(int i, String s) {

                        }

                        @Override
                        public void onICBCPaySuccess(PayResultVO payResultVO) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("tranCode",payResultVO.tranCode);
                                jsonObject.put("payMethod",payResultVO.payMethod);
                                jsonObject.put("walletRCode",payResultVO.walletRCode);
                                jsonObject.put("wxMiniprogramExtraData",payResultVO.wxMiniprogramExtraData);
                                jsonObject.put("tranMsg",payResultVO.tranMsg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mWebView.evaluateJavascript("javascript:handleICBCPayResult("+JSONObject.quote(jsonObject.toString())+")", null);
                        }

                        @Override
                        public void onPayICBCError(PayResultVO payResultVO) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("tranCode",payResultVO.tranCode);
                                jsonObject.put("payMethod",payResultVO.payMethod);
                                jsonObject.put("walletRCode",payResultVO.walletRCode);
                                jsonObject.put("wxMiniprogramExtraData",payResultVO.wxMiniprogramExtraData);
                                jsonObject.put("tranMsg",payResultVO.tranMsg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mWebView.evaluateJavascript("javascript:handleICBCPayResult("+JSONObject.quote(jsonObject.toString())+")", null);
                        }
                    }).startICBCPay(getActivity(), payChannel, dict, userId);
                }
            } else {
                // An empty dict shows a toast and starts no payment.
                MyToast.showToastSHORT("支付参数为空");
            }
        }

        @JavascriptInterface
        public void goQQCWxPay(String orderInfo) {
            LogUtil.i("goQQCWxPay"	,orderInfo + "###");
            if (!MyStringUtil.isEmpty(orderInfo)) {
                try {
                    // Uses the same lowercase keys as goWxPay. The only difference is that success
                    // calls handleQQCWXPayResult.
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    IPayLogic.getIntance(getActivity(), new OnPayListener() {
                        @Override
                        public void onPaySuccess() {
                            mWebView.evaluateJavascript("javascript:handleQQCWXPayResult()", null);
                        }

                        @Override
                        public void onPayCancel() {
                            LogUtil.i("PayLog", "支付取消");
                        }

                        @Override
                        public void onPayError(int openScreen, String s) {
                            LogUtil.e("PayLog", "支付失败" + openScreen + s);
                        }

                        @Override
                        public void onICBCPaySuccess(PayResultVO payResultVO) {

                        }

                        @Override
                        public void onPayICBCError(PayResultVO payResultVO) {

                        }
                    }).startWXPay(jsonObject.optString("appid"), jsonObject.optString("partnerid"), jsonObject.optString("prepayid"), jsonObject.optString("noncestr"), jsonObject.optString("timestamp"), jsonObject.optString("sign"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goShareMethod(String title, String content, String targetUrl, String imagePath, String platform) {
            // platform "1" shares to a WeChat chat. Any other value shares to WeChat Moments.
            SHARE_MEDIA share_media = platform.equals("1") ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
            // An empty imagePath stops the share with a toast, and ShareUtils is never created.
            if (MyStringUtil.isEmpty(imagePath)) {
                MyToast.showToastSHORT("分享参数错误，请联系管理员");
            } else {
                ShareUtils controller = new ShareUtils(getActivity(), share_media, title, content, targetUrl, imagePath, new ShareUtils.OnShareCallBackListen() {
                    @Override
                    public void onResult() {
                        mWebView.evaluateJavascript("javascript:handleResultFromAdro('" + "wechat" + "')", null);
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
            }
        }

        @JavascriptInterface
        public void goCouponActivity(int activityType) {
            // activityType is forwarded as the "activityPoi" extra.
            Intent intent = new Intent(getContext(), CouponAllActivity.class);
            intent.putExtra("title", "卡券");
           intent.putExtra("activityPoi", activityType);
            startActivity(intent);
        }

        @JavascriptInterface
        public void saveBase64Pic(String base64String) {
            // Expects bare base64 with no "data:" prefix, unlike the long-press path, which splits
            // at the comma. Decoding and saving run on the bridge thread.
            Bitmap bitmap = MyBitmapUtil.base64ToPicture(base64String);
            MyBitmapUtil.saveMyBitmap(getContext(), bitmap, MyToolsUtil.getPhotoName(".jpg"));

            // evaluateJavascript must run on the UI thread, so the reply is posted there.
            com.blankj.utilcode.util.ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("success", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSON is wrapped in single quotes, so the page receives the string
                    // '{"success":"1"}' and not an object.
                    mWebView.evaluateJavascript("javascript:handlePicResult('" + jsonObject.toString() + "')", null);
                }
            });
        }

        @JavascriptInterface
        public void goContractActivity() {

            Intent intent = new Intent(getContext(), KeepCarCareFreeContractActivity.class);
            intent.putExtra("title", "合同");
            startActivity(intent);
        }

        @JavascriptInterface
        public void goYouZhanActivity() {

            // Opens the fixed shop address with activityType 1, whatever page called it.
            Intent intent = new Intent(getContext(), YouZhanH5Activity.class);
            intent.putExtra("title", "积分商城");
            intent.putExtra("activityType", 1);
            intent.putExtra("youZhanUrl", "https://shop.example/wscshop/showcase/feature");
            startActivity(intent);
        }

        @JavascriptInterface
        public void refreshCarInfo2(int type) {
            //先刷新本地默认车辆信息
            Intent intent = new Intent("default_car_change");
            // type is forwarded with the broadcast. This fragment reloads only when it is 0.
            intent.putExtra("type", type);
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
        }

        @JavascriptInterface
        public void goSYBankWxPay(String orderInfo) {
            LogUtil.i("goSYBankWxPay"	,orderInfo + "###");
            if (!MyStringUtil.isEmpty(orderInfo)) {
                try {
                    // Reads camelCase keys (appId, partnerId, prepayId, nonceStr, timeStamp,
                    // paySign) and passes them in the same order as goWxPay. Success calls
                    // handleQQCWXPayResult.
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    IPayLogic.getIntance(getActivity(), new OnPayListener() {
                        @Override
                        public void onPaySuccess() {
                            mWebView.evaluateJavascript("javascript:handleQQCWXPayResult()", null);
                        }

                        @Override
                        public void onPayCancel() {
                            LogUtil.i("PayLog", "支付取消");
                        }

                        @Override
                        public void onPayError(int openScreen, String s) {
                            LogUtil.e("PayLog", "支付失败" + openScreen + s);
                        }

                        @Override
                        public void onICBCPaySuccess(PayResultVO payResultVO) {

                        }

                        @Override
                        public void onPayICBCError(PayResultVO payResultVO) {

                        }
                    }).startWXPay(jsonObject.optString("appId"), jsonObject.optString("partnerId"), jsonObject.optString("prepayId"), jsonObject.optString("nonceStr"), jsonObject.optString("timeStamp"), jsonObject.optString("paySign"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goSYBankZfbPay(String orderInfo) {
            LogUtil.i("goSYBankZfbPay"	,orderInfo + "###");
            if (!MyStringUtil.isEmpty(orderInfo)) {
                // orderInfo is passed to startAliPay as a raw string without parsing. Failure is
                // logged at info level only.
                IPayLogic.getIntance(getActivity(), new OnPayListener() {
                    @Override
                    public void onPaySuccess() {
                        mWebView.evaluateJavascript("javascript:handleQQCWXPayResult()", null);
                    }

                    @Override
                    public void onPayCancel() {
                        LogUtil.i("PayLog", "支付取消");
                    }

                    @Override
                    public void onPayError(int openScreen, String s) {
                        LogUtil.i("PayLog", "支付失败" + openScreen + s);
                    }

                    @Override
                    public void onICBCPaySuccess(PayResultVO payResultVO) {

                    }

                    @Override
                    public void onPayICBCError(PayResultVO payResultVO) {

                    }
                }).startAliPay(orderInfo);
            }
        }

        @JavascriptInterface
        public void openNewWebview(String url, String title, String titleFlag) {

            // Opens the address in a separate WebContentActivity instead of navigating this
            // WebView.
            Intent intent = new Intent(getContext(), WebContentActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            // Only titleFlag "1" keeps the title bar visible. Any other value hides it.
            if (titleFlag.equals("1")) {
                intent.putExtra("titleGone", false);
            } else {
                intent.putExtra("titleGone", true);
            }
            intent.putExtra("titleColor", 1);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goExternalH5Url(String url) {
            // Always leaves the app through ACTION_VIEW, with no scheme or host check.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }

        @JavascriptInterface
        public void startScanQr() {
            // With camera permission the scanner starts, and its result is parsed in
            // onActivityResult. Without it only the rationale dialog appears, so the page must
            // call again.
            if (AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA)) {
                ZXingUtils.toScan(getActivity());

            } else {
                AndPermissionUtils.showRationaleDialog(getContext(), 1004, Manifest.permission.CAMERA);
            }

        }

        @JavascriptInterface
        public void goShareXCX(String shareInfo) {
            LogUtil.i("goShareXCX"	,shareInfo + "###");
            if (!MyStringUtil.isEmpty(shareInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(shareInfo);
                    // The fixed web address and mini program id are combined with the page's
                    // title, text, path and picture. Every share callback does nothing.
                    ShareUtils shareUtils = new ShareUtils(getActivity(), "https://www.app.example/", jsonObject.optString("shareTitle"), jsonObject.optString("shareText"), jsonObject.optString("path"), "YOUR_MINI_PROGRAM_ORIGINAL_ID", jsonObject.optString("sharePic"), new ShareUtils.OnShareCallBackListen() {
                        @Override
                        public void onResult() {
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onStart() {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goWxXCX(String shareInfo) {
            LogUtil.i("goWxXCX"	,shareInfo + "###");
            if (!MyStringUtil.isEmpty(shareInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(shareInfo);
                    // A WeChat API instance is created on each call with the fixed app id.
                    // userName, path and miniProgramType (0 when missing) come from the page.
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = jsonObject.optString("userName");
                    req.path = jsonObject.optString("path");
                    req.miniprogramType = jsonObject.optInt("miniProgramType");
                    api.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    //选择图片
    private void choosePic() {
        // Option index 0 is the camera and index 1 is the gallery. onClick receives these
        // positions.
        List<OnlyHaveTextBean> one = new ArrayList<>();
        one.add(new OnlyHaveTextBean("拍照", ""));
        one.add(new OnlyHaveTextBean("本地图片", ""));

        BottomSelectView bottomSelectView = new BottomSelectView(getContext(), one, new BottomSelectView.OnClickListener() {
            @Override
            public void onClick(int oneIndex) {
                switch (oneIndex) {
                    case 0:
                        //调用系统相机
                        if (checkPermission(getActivity(), 1, "是否准备开始申请摄像头权限", "您好,权限用于进行相机拍摄,如果拒绝权限,将无法正常使用")) {
                            // The flag is set before launching, so the dismiss listener does not
                            // cancel the callback that the camera result will fill.
                            mPopPhotoType = true;
                            takePhoto();
                        } else {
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
                        if (checkPermission(getActivity(), 2, "是否准备开始申请读写权限", "您好,权限获取本地图片,如果拒绝权限,将无法正常使用")) {
                            //调用本地相册
                            mPopPhotoType = true;
                            pickPhoto();
                        } else {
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
        });

        // When the popup closes without any option having launched an intent, both pending
        // callbacks are cancelled with null. This depends on onClick setting the flag before
        // dismissal.
        bottomSelectView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!mPopPhotoType) {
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

    //拍照
    private void takePhoto() {
        // Uses the app's own external pictures folder with an "images" subfolder, so no storage
        // permission is needed to write there.
        String imagePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "images" + File.separator;
        // Named by SystemClock.currentThreadTimeMillis(), which is the calling thread's CPU time
        // in milliseconds.
        File fileUri = new File(imagePath, SystemClock.currentThreadTimeMillis() + ".jpg");
        if (!fileUri.getParentFile().exists()) {
            fileUri.getParentFile().mkdirs();
        }
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            takeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            takeIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //通过FileProvider创建一个content类型的Uri
            mImageUri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".fileprovider", fileUri);
        } else {
            mImageUri = Uri.fromFile(fileUri);
        }
        // With EXTRA_OUTPUT the camera writes into mImageUri and often returns no intent.
        // onActivityResultAboveL falls back to mImageUri in that case.
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(takeIntent, REQ_CAMERA);
    }

    /**
     * 录像文件选择
     */
    private void chooseVideo() {
        //权限
        boolean checkPermission = checkPermission(getActivity(), 1, "是否准备开始申请摄像头权限", "您好,权限用于进行视频录像和选择视频操作");
        // Permission is checked before the popup appears. If the dialog was shown instead, both
        // callbacks are cancelled with null.
        if (checkPermission) {
            List<OnlyHaveTextBean> one = new ArrayList<>();
            one.add(new OnlyHaveTextBean("录像", ""));
            one.add(new OnlyHaveTextBean("本地视频", ""));

            BottomSelectView bottomSelectView = new BottomSelectView(getContext(), one, new BottomSelectView.OnClickListener() {
                @Override
                public void onClick(int oneIndex) {
                    switch (oneIndex) {
                        case 0:
                            //录像
                            recordVideo();
                            // Here the flag is set after launching. It is still set before the
                            // popup's dismiss handling, which is what its check relies on.
                            mPopViedoType = true;
                            break;
                        case 1:
                            //选择视频
                            pickVideo();
                            mPopViedoType = true;
                            break;
                    }
                }
            });

            bottomSelectView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!mPopViedoType) {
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
        } else {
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

    //录像获取视频
    private void recordVideo() {
        Intent takeVideoIntent = new Intent();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            takeVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        takeVideoIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks the recorder for high quality. No EXTRA_OUTPUT is given, so the video URI
        // comes back in the result intent.
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(takeVideoIntent, REQ_VIDEO);
    }

    //选择本地图片
    private void pickPhoto() {
        Intent openAlbumIntent = new Intent();
        openAlbumIntent.setAction(Intent.ACTION_PICK);
        openAlbumIntent.setType("image/*");
        // Multiple selection follows the page's chooser mode. With no saved params, as on the
        // openFileChooser path, multiple selection is allowed.
        if (mFileChooserParams != null) {
            // MODE_OPEN_MULTIPLE is a static constant, read here through the instance.
            if (mFileChooserParams.getMode() == mFileChooserParams.MODE_OPEN_MULTIPLE){
                openAlbumIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            else {
                openAlbumIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            }
        }
        else {
            openAlbumIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(openAlbumIntent, REQ_PHOTO);
    }

    /**
     * 本地视频选择
     */
    private void pickVideo() {
        Intent innerIntent = new Intent();
        innerIntent.setAction(Intent.ACTION_PICK);
        innerIntent.setType("video/*");
        startActivityForResult(innerIntent, SELECT_VIDEO);
    }

    /**
     * 检测权限
     */
    public static boolean checkPermission(Activity activity, int type, String title, String message) {
        // Below Android 6.0 permissions are granted at install, so the method returns true. The
        // same happens for a type other than 1 or 2, because the list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissionsList = new ArrayList<>();
            // Type 1 (camera use) checks camera, write and read storage. Type 2 (gallery) checks
            // only the two storage permissions.
            if (type == 1) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add(android.Manifest.permission.CAMERA);
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (type == 2) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Returns false whenever something is missing, whatever the user later answers. The
            // grant result goes to the activity with request code 1004.
            if (permissionsList.size() != 0) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    String[] array = permissionsList.toArray(new String[1]);

                    ActivityCompat.requestPermissions(activity, array, 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.setNegativeButton("关闭", (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.show();
                return false;
            }
        }
        return true;
    }

    //确定好上传的类型后上传到浏览器的时候要加判断条件不然会出现空指针
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On Android 5.0 and later, code 137 answers mUploadMessage through
        // FileChooserParams.parseResult. Below 5.0 code 139 answers it with the data URI, and
        // every other code there shows the failure toast.
        if (Build.VERSION.SDK_INT >= 21){
            if (requestCode == 137){
                if (mUploadMessage == null) {
                    return;
                }
                mUploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                mUploadMessage = null;
            }
        } else {
            if (requestCode == 139) {
                if (mUploadMessage == null) return;
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;

            } else {
                Toast.makeText(getContext(), "选择图片失败", Toast.LENGTH_LONG).show();
            }
        }
        //拍照、视频录制或者选择系统相册的结果回传
        if (requestCode == REQ_CAMERA || requestCode == REQ_VIDEO || requestCode == REQ_PHOTO || requestCode == SELECT_VIDEO) {
            // Both callbacks can already be null, for example after an earlier answer. Returning
            // then also skips the scan parsing below for these four codes.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == Activity.RESULT_OK)
                result = intent.getData();
            
            // The array callback from onShowFileChooser takes priority. The raw callback receives
            // only the single data URI, or null on cancel.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
            // Resets both popup flags so the next picker's dismiss listener can cancel again.
            mPopPhotoType = false;
            mPopViedoType = false;
        }

        // IntentIntegrator.parseActivityResult returns null for request codes other than its own,
        // so picker results pass through here untouched.
        IntentResult scanningResult_old = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if(scanningResult_old != null && !MyStringUtil.isEmpty(scanningResult_old.getContents())) {
            String content = scanningResult_old.getContents();
            // Only scanned text containing "app.example" goes to the page. onScanQr receives it as
            // a quoted string holding {"data": content}.
            if (content.contains("app.example")) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("data", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mWebView.evaluateJavascript("javascript:onScanQr(" + JSONObject.quote(jsonObject.toString()) + ")", null);
            }
        }


    }


    // 5.0+拍照图片数据处理以及调用系统录像后返回视频
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // results stays null unless the result was RESULT_OK and a URI could be found.
        Uri[] results = null;
        if(resultCode == Activity.RESULT_OK) {
            if(intent == null) {
                // A null intent on success is the camera case with EXTRA_OUTPUT, so the prepared
                // file URI is used.
                results = new Uri[]{mImageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selection arrives as ClipData. Three picked photos with no data string
                // give an array of three URIs.
                if(clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for(int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces any ClipData results with a one-element array. For the
                // camera, when neither exists, mImageUri is used.
                if(dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                if(results == null && requestCode == REQ_CAMERA)
                    results = new Uri[]{mImageUri};
            }
        }
        if(results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
        } else {
            // A failed or cancelled pick sends an empty array instead of null, so the WebView
            // treats the chooser as closed and lets the input be used again.
            results = new Uri[0];
            mUploadCallbackAboveL.onReceiveValue(results);
        }

        mUploadCallbackAboveL = null;
    }

    // 设置横竖屏时，去掉系统状态栏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only when the host activity declares that it handles orientation changes itself.
        // Otherwise the activity is recreated. Landscape hides the status bar and portrait shows
        // it.
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:// 横屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:// 竖屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    /**
     * 视频全屏参数
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // If a fullscreen view is already showing, the new view is refused at once through its own
        // callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        Window window = getActivity().getWindow();
        // The decor view is a FrameLayout, so the holder added to it covers the whole window,
        // including the WebView.
        FrameLayout decor = (FrameLayout)window.getDecorView();
        fullscreenContainer = new FullscreenHolder(getContext());
        fullscreenContainer.addView(view,COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer,COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    // 视频播放全屏
    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as the mask clears the flag when visible is true and sets
        // it otherwise.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //退出全屏
    private void hideCustomView() {
        // Returns early when nothing is fullscreen, so a second hide call does nothing.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is notified only after the holder has been removed and both fields cleared,
        // so a new show request sees the cleared state.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * 全屏容器参数
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context context) {
            super(context);
            // The black background fills any area the video does not cover.
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }
        @Override
        public boolean onTouchEvent(MotionEvent event){
            // Consumes every touch the video view leaves unhandled, so it never reaches the views
            // underneath.
            return true;
        }
    }

    /**
     * 提供给mainactivity的返回处理
     */
    public void goBackWeb() {

        // Assumes the host is MainActivity. Before a URL has loaded, back closes through goFinish;
        // after that, it steps back through web history and closes only when the history is
        // exhausted.
        MainActivity mainActivity = ((MainActivity) getActivity());
        if (MyStringUtil.isEmpty(mH5Url)) {
            mainActivity.goFinish();
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                mainActivity.goFinish();
            }
        }
    }

    private void checkIsDistributor() {
        // When the presenter has lost its view, a new one bound to this fragment is created, so
        // the result still reaches onCheckIsDistributorSuccess.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("logicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("mobile", SharedPreferencesUtil.getUserPhone());

            mvpPresenter.checkIsDistributor(getContext(), jsonObject.toString());
            // The dialog is stored in the base-class field after the request starts. Both
            // distributor callbacks close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the address of the fixed distributor performance page with the same user and city
     * fields as getFindWebUrl, but without car or isTabBar. The answer opens a new
     * WebContentActivity.
     */
    private void getYeJiH5() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "2");
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("page", "/pagesMy/pages/performance/distributor");
            jsonObject.put("env", "1");

            jsonObject.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            jsonObject.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 请求参数含有令牌，日志只记录页面
        LogUtil.i("getYeJiH5"	, "page=" + jsonObject.optString("page"));
        // This dialog is not kept. The appointment callbacks close it through the no-argument
        // closeDialog.
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }


    @Override
    public void onGetFindWebUrlSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A status other than 200 shows the server's "mes" text and keeps the current page.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                mH5Url = jsonObject.optString("url");
                LogUtil.i("mH5Url", "==" + mH5Url);

                final WebView webView = mWebView;
                final String url = mH5Url;
                // The analytics hook is called with the same WebView and URL before the real load.
                JSHookAop.loadUrl(webView, url);
                webView.loadUrl(url);

                // After one second the history is cleared, so back navigation does not return to
                // pages loaded before this address. The 乔生活 page is also reloaded once.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.clearHistory();
                        if (mTitle.equals("乔生活")) {
                           LogUtil.i("乔生活"	, "乔生活");
                            mWebView.reload();
                        }
                    }
                }, 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCheckIsDistributorSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            Intent intent = new Intent();
            // 201 opens the goods promotion screen when goods were stored by goPopularize. 200,
            // 202 and 203 open the performance page. Any other status shows "mes".
            switch (jsonObject.optInt("status")) {
                case 201: {
                    //点击推广
                    if (mGoodsBean != null) {
                        intent.setClass(getContext(), GoodsPopularizeActivity.class);
                        intent.putExtra("number", jsonObject.optString("number"));
                        intent.putExtra("goodsBean", mGoodsBean);
                        intent.putExtra("name", jsonObject.optString("name"));

                        intent.putExtra("goodsPrice", mGoodsBean.getGoodsPrice());
                        intent.putExtra("activityPrice", "");
                        intent.putExtra("orderType", MyStringUtil.isEmpty(mGoodsBean.getType()) ? "0" : mGoodsBean.getType());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(jsonObject.optString("分销商品信息为空"));
                    }
                    break;
                }
                case 200:
                case 202:
                case 203:
                    //显示我的业绩
                    mWebTitle = "我的业绩";
                    getYeJiH5();
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCheckIsDistributorError(Throwable t) {

        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetAppointmentH5Success(String result) {

        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                String url = jsonObject.optString("url");
                Intent intent = new Intent(getContext(), WebContentActivity.class);
                intent.putExtra("title", mWebTitle);
                intent.putExtra("url", url);
                // The new screen always hides its title bar. Only the "我的业绩" title also gets
                // titleColor 1.
                intent.putExtra("titleGone", true);
                switch (mWebTitle) {
                    case "我的业绩":
                        intent.putExtra("titleColor", 1);
                        break;
                }
                startActivity(intent);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onGetAppointmentH5Error(Throwable t) {

        LoadDialogUtils.closeDialog();
    }
    @Override
    public String getScreenUrl() {
        // Fixed screen name reported by the analytics ScreenAutoTracker for this fragment.
        return "WebContentFragment";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // Same fixed properties on every screen view. Platform "2" matches the platform value sent
        // in the URL requests.
        properties.put("$platform", "2");
        properties.put("$module", "套壳WebView");
        properties.put("$module_biz", "套壳WebView");
        return properties;
    }
}
