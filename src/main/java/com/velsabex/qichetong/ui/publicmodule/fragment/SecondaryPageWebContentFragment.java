/*
 * Hosts a web page inside a fragment and bridges it to the native app. processLogic registers a
 * local broadcast receiver and then calls getData. getData may first fetch the member's default
 * car, then getFindWebUrl sends a JSON request to the presenter, and onGetFindWebUrlSuccess loads
 * the returned URL into the WebView. The page calls native code through the WebAppInterFace object
 * exposed as "Android", and native code calls page functions through evaluateJavascript. File
 * inputs on the page are served by camera, video and gallery intents whose results come back
 * through onActivityResult to whichever WebView callback is pending. Fullscreen video is shown by
 * attaching a black holder view to the window's decor view.
 */
package com.velsabex.qichetong.ui.publicmodule.fragment;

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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.publicmodule.WebContentPresenter;
import com.velsabex.qichetong.ui.community.activity.MoveCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsMingXiActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsWuYouListActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarOrderDetailsActivity;
import com.velsabex.qichetong.ui.main.FragmentController;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.ui.mine.activity.userinfo.BindAccountNumberListActivity;
import com.velsabex.qichetong.ui.order.activity.OrderListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.BottomSelectView;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.MyDownloadManager;
import com.velsabex.qichetong.utils.ToastUtils;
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
import com.velsabex.qichetong.view.publicmodule.WebContentView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WebContentView so the presenter can report the URL lookup; the other view callbacks
 * have no work here.
 */
public class SecondaryPageWebContentFragment extends BaseMvpFragment<WebContentPresenter> implements WebContentView {

    private String mTitle = "";
    public WebView mWebView;
    /**
     * Pending single-Uri callback set by the legacy openFileChooser overloads; it is answered and
     * nulled once a result or a cancellation is delivered.
     */
    private ValueCallback mUploadMessage;
    /**
     * Pending Uri[] callback set by onShowFileChooser; onActivityResultAboveL answers it with an
     * empty array rather than null when nothing was picked.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Non-null only while a fullscreen video view is shown; showCustomView checks it to refuse a
     * second view.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent params, used both for the video view inside the holder and for the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private boolean mFirstLoading;
    /**
     * URL returned by the presenter; the link router and the geolocation prompt compare hosts
     * against it, and goBackWeb treats an empty value as no page loaded.
     */
    private String mH5Url;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Parameters of the latest onShowFileChooser call, kept so pickPhoto can follow its single or
     * multiple selection mode.
     */
    private WebChromeClient.FileChooserParams mFileChooserParams;

    /**
     * Set when a requested accept type mentions video, and reset right after chooseVideo so the
     * next request starts as an image request.
     */
    private boolean mVideoFlag = false;
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Codes 2 to 5 are the ones the shared branch at the end of onActivityResult forwards to the
     * page.
     */
    private static final int REQ_CAMERA = 2;         // 拍摄照片

    private static final int REQ_VIDEO = 3;         // 录制视频
    private static final int REQ_PHOTO = 4;         // 选择照片
    private static final int SELECT_VIDEO = 5;      // 选择视频
    /**
     * Set once the user picks an option in the video or photo sheet, so the sheet's dismiss
     * listener does not cancel the pending upload; onActivityResult resets both flags.
     */
    private boolean mPopViedoType;
    private boolean mPopPhotoType;
    /**
     * Output Uri handed to the camera; it is sent as the result when a successful result comes
     * back without a data Intent.
     */
    private Uri mImageUri;
    private String mPageType = "";
    private MemberCarBean mMemberCarBean;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_web_content, null);
    }

    @Override
    protected WebContentPresenter createPresenter() {
        return new WebContentPresenter(this);
    }

    /**
     * bindViews reads these arguments back, and pageType becomes the page field of the URL
     * request.
     */
    public static SecondaryPageWebContentFragment newInstance(String title,String pageType, boolean firstLoading) {
        SecondaryPageWebContentFragment fragment = new SecondaryPageWebContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("pageType", pageType);
        bundle.putBoolean("firstLoading", firstLoading);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        // Without arguments, the title and the page type keep their empty-string defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString("title");
            mPageType = bundle.getString("pageType");
            mFirstLoading = bundle.getBoolean("firstLoading", false);
        }
        mWebView = get(R.id.fragment_web_content);
    }

    @Override
    protected void processLogic() {
        //注册动态广播
        registerDynamicReceiver();
        //第一个参数表示添加键，第二个参数表示清除键
        this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Starts the asynchronous chain that ends with the page being loaded.
        getData();
    }

    /**
     * Fetches the default car only when the stored member ERP key is non-empty; otherwise it goes
     * straight to getFindWebUrl, whose request carries the car key or -1.
     */
    private void getData() {
        if(!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey())){
            new SendDataHandler(getContext(), new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String response) {
                    // If the response is not valid JSON, the exception is only logged and
                    // getFindWebUrl is not called, so no page is requested.
                    try {
                        JSONObject json = new JSONObject(response);
                        // A response without defaultCar leaves mMemberCarBean unchanged, so after
                        // a broadcast-triggered refresh it may still hold the previous car.
                        if (json.has("defaultCar")) {
                            mMemberCarBean = MyJsonUtils.getMemberCar(json.getJSONObject("defaultCar"));
                        }
                        getFindWebUrl();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                    // A failed car lookup still loads the page, just without a car key.
                    getFindWebUrl();
                }
            });
        }else{
            getFindWebUrl();
        }
    }

    @Override
    protected void setViews() {
        ViewInitUtil.setWebView(getContext(), mWebView);
        // Exposes WebAppInterFace to page scripts as window.Android; each method marked
        // @JavascriptInterface becomes callable from the page.
        mWebView.addJavascriptInterface(new WebAppInterFace(), "Android");
        // Returns true only for image hits, which consumes the long press; any other target
        // returns false so the WebView handles it.
        mWebView.setOnLongClickListener(view -> {
            WebView.HitTestResult result = ((WebView) view).getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                //若为图片
                new AlertDialog.Builder(getContext())
                        .setItems(new String[]{"保存图片"}, (dialog, which) -> {
                            //获取图片地址
                            String imagePath = result.getExtra();
                            Log.e("mWebView", " 获取到的图片地址为  ：" + imagePath);
                            if (which == 0) {
                                // Saving needs all four permissions at once; if any is missing,
                                // the rationale dialog is shown with request code 1004 and nothing
                                // is saved.
                                boolean isCurrentPermission = AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                                if (isCurrentPermission) {
                                    // Inline JPEG data URIs are decoded from the text after the
                                    // first comma, so data:image/jpeg;base64,AAAA yields AAAA;
                                    // other sources go to the download manager.
                                    if (imagePath.contains("data:image/jpeg;base64")) {
                                        if (!TextUtils.isEmpty(imagePath)) {
                                            if (imagePath.contains(",")) {
                                                //将Base64转化为Bitmap并保存
                                                Bitmap bitmap = MyBitmapUtil.base64ToPicture(imagePath.split((","))[1]);
                                                MyBitmapUtil.saveMyBitmap(getContext(), bitmap, MyToolsUtil.getPhotoName(".jpg"));
                                            }
                                        }
                                    } else {
                                        //若为网络图片，直接下载
                                        MyDownloadManager downloadManager = new MyDownloadManager(getContext());
                                        downloadManager.addDownloadTask(imagePath);
                                    }
                                } else {
                                    AndPermissionUtils.showRationaleDialog(getContext(), 1004, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).show();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void setListener() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i("webContentH5", "==" + request.getUrl().toString());
                String url = request.getUrl().toString();
                // http or https links to a host other than mH5Url's leave the app through an
                // ACTION_VIEW intent and are not loaded here; with the page on host A, a link to
                // host B opens externally while a link to A/x stays in the WebView.
                if ((url.startsWith("http:") || url.startsWith("https:")) && !MyStringUtil.isSameHost(mH5Url, url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Other schemes and same-host links fall through to the default handling, which
                // lets the WebView load them.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Both values are stored because the answer arrives later, in onActivityResult,
                // after the chooser intent returns.
                mUploadCallbackAboveL = filePathCallback;
                mFileChooserParams = fileChooserParams;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                for (int i = 0; i < acceptTypes.length; i++) {
                    if (acceptTypes[i].contains("video")) {
                        mVideoFlag = true;
                        break;
                    }
                }
                if (mVideoFlag) {
                    chooseVideo();
                    mVideoFlag = false;
                } else {
                    choosePic();
                }
                // Returning true tells the WebView that this fragment will invoke the callback
                // later.
                return true;
            }

            // The openFileChooser overloads carry no @Override because they are not part of the
            // public WebChromeClient API; they fill the single-Uri callback instead of the array
            // one.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                //上传图片
                mUploadMessage = uploadMsg;
                choosePic();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                mVideoFlag = acceptType.contains("video");
                if (mVideoFlag) {
                    chooseVideo();
                    mVideoFlag = false;
                } else {
                    choosePic();
                }
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                // With an empty capture value the request is treated as an image request, whatever
                // acceptType says.
                if (!TextUtils.isEmpty(capture)){
                    mVideoFlag = acceptType.contains("video");
                    if (mVideoFlag){
                        chooseVideo();
                        mVideoFlag = false;
                    }else {
                        choosePic();
                    }
                }else {
                    choosePic();
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                // Supplies an empty full-size frame as the loading view while video buffers.
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                return frameLayout;
            }
            
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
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
                // Grants geolocation only to origins on the same host as the loaded page;
                // retain=false means the decision is not remembered.
                callback.invoke(origin, MyStringUtil.isSameHost(mH5Url, origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    private void registerDynamicReceiver() {
        // One receiver handles all of the fragment's local broadcasts; the action string decides
        // whether to reload data, push the city to the page or close the host activity.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                switch (intent.getAction()) {
                    case "com.velsabex.qichetong.idchanged":
                    case "default_car_change":
                    case "bind_wx_account_success":
                    case "vehicle_certification_change":
                        // These actions rerun getData, which refetches the default car and then
                        // requests and reloads the page URL.
                        getData();
                        break;
                    case "city_change":
                        // Builds the same city, latitude and longitude fields that getFindWebUrl
                        // sends and passes the object as a literal to the page's handleCityInfo.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The character 市 is removed from the city name, so 上海市 becomes 上海,
                            // matching the format used in getFindWebUrl.
                            jsonObject.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
                            jsonObject.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
                            jsonObject.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //将城市信息传给H5
                        mWebView.evaluateJavascript("javascript:handleCityInfo(" + jsonObject.toString() + ")", null);
                        break;
                    case "ORDER_PAY_SUCCESS":
                        // A payment success closes the whole host activity, not just this
                        // fragment.
                        getActivity().finish();
                        break;
                    default:
                        break;
                }
            }
        };
        //创建IntentFilter动态广播
        IntentFilter intentFilter = new IntentFilter();
        //监听登录状态的变化
        intentFilter.addAction(getResources().getString(R.string.login_status_changed));
        //监听微信账号绑定成功
        intentFilter.addAction("bind_wx_account_success");
        //监听默认车辆的改变
        intentFilter.addAction("default_car_change");
        //监听认证状态的变化
        intentFilter.addAction("vehicle_certification_change");
        //监听定位城市的变化
        intentFilter.addAction("city_change");
        //监听支付成功
        intentFilter.addAction("ORDER_PAY_SUCCESS");
        //注册广播，接收器
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the same LocalBroadcastManager used in registerDynamicReceiver, pairing
        // the registration in processLogic with removal when the view is torn down.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the page's nativeOnShow function is
        // called.
        if(!hidden) {
            //不隐藏
            mWebView.evaluateJavascript("javascript:nativeOnShow()", null);
        }
    }

    /**
     * Builds the JSON body the presenter sends; carErpkey is -1 when no default car is known, and
     * platform and env are fixed to 2 and 1.
     */
    private void getFindWebUrl() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("carErpkey", mMemberCarBean==null?"-1":mMemberCarBean.getCarErpkey());
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("platform", "2");
            jsonObject.put("page", mPageType);
            jsonObject.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            jsonObject.put("env", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getFindWebUrl(jsonObject.toString());
    }

    /**
     * Offers camera or gallery, and each path checks permissions first; if checkPermission shows
     * its dialog, the pending callbacks are answered with null at once and the user must start the
     * file request again after granting.
     */
    private void choosePic() {
        List<OnlyHaveTextBean> list = new ArrayList<>();
        list.add(new OnlyHaveTextBean("拍照", ""));
        list.add(new OnlyHaveTextBean("本地图片", ""));
        BottomSelectView mCheckPicWay = new BottomSelectView(getContext(), list, new BottomSelectView.OnClickListener() {
            @Override
            public void onClick(int pos) {
                switch (pos) {
                    case 0:
                        if (checkPermission(getActivity(), 1, "是否准备开始申请摄像头权限", "您好,权限用于进行相机拍摄,如果拒绝权限,将无法正常使用")) {
                            // Set before launching, so the sheet's dismiss listener sees that a
                            // choice was made and keeps the callback pending.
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
        mCheckPicWay.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing without a choice answers both pending callbacks with null, which
                // cancels the page's file request.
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

    /**
     * Writes the photo into an images folder under the app's external pictures directory and keeps
     * its Uri in mImageUri for the result handler.
     */
    private void takePhoto() {
        String bookPath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "images" + File.separator;
        // The file name is the current thread's CPU time in milliseconds followed by .jpg.
        File localFile = new File(bookPath, SystemClock.currentThreadTimeMillis() + ".jpg");
        if (!localFile.getParentFile().exists()) {
            localFile.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //获取当前系统的android版本号
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // Below API 24 a file Uri is passed directly, because from API 24 file Uris handed to
        // other apps are rejected; from API 24 a FileProvider Uri with authority packageName plus
        // .fileprovider is used, with read and write grants so the camera app can write to it.
        if (currentApiVersion < 24) {
            mImageUri = Uri.fromFile(localFile);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            mImageUri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".fileprovider", localFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, REQ_CAMERA);
    }

    /**
     * Unlike choosePic, this checks camera and storage permissions before showing the sheet; if
     * the check fails, both pending callbacks get null immediately.
     */
    private void chooseVideo() {
        if (checkPermission(getActivity(), 1, "是否准备开始申请摄像头权限", "您好,权限用于进行视频录像和选择视频操作")) {
            List<OnlyHaveTextBean> list = new ArrayList<>();
            list.add(new OnlyHaveTextBean("录像", ""));
            list.add(new OnlyHaveTextBean("本地视频", ""));
            BottomSelectView mCheckPicWay = new BottomSelectView(getContext(), list, new BottomSelectView.OnClickListener() {
                @Override
                public void onClick(int pos) {
                    switch (pos) {
                        case 0://录像
                            recordVideo();
                            mPopViedoType = true;
                            break;
                        case 1://本地视频
                            pickVideo();
                            mPopViedoType = true;
                            break;
                    }
                }
            });
            mCheckPicWay.setOnDismissListener(new PopupWindow.OnDismissListener() {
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

    /**
     * No EXTRA_OUTPUT is given, so the recording app picks the location and returns the Uri as the
     * result Intent's data; quality 1 requests high quality.
     */
    private void recordVideo() {
        Intent intVideo = new Intent();
        //获取当前系统的android版本号
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= 24) {
            intVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intVideo.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
        }
        intVideo.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intVideo.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
        startActivityForResult(intVideo, REQ_VIDEO);
    }

    /**
     * Multiple selection follows the chooser mode when onShowFileChooser has supplied parameters,
     * and is allowed when none ever were; multiple picks come back as ClipData, which
     * onActivityResultAboveL unpacks.
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (mFileChooserParams != null){
            if (mFileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            } else {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            }
        }else {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        startActivityForResult(intent, REQ_PHOTO);
    }

    /**
     * Picks a single video, whose Uri arrives as the result Intent's data.
     */
    private void pickVideo() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, SELECT_VIDEO);
    }

    /**
     * 权限检查
     */
    public static boolean checkPermission(Activity activity, int source, String alertStr, String alertReason) {
        // Returns true below Android M, when nothing is missing, or for a source other than 1 or
        // 2; source 1 checks camera plus both storage permissions, and source 2 checks storage
        // only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList();
            if (source == 1) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else if (source == 2) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
            // When a permission is missing, shows a rationale dialog and returns false at once
            // without waiting; confirming requests only the missing permissions with code 1004,
            // and the result goes to the activity, not back to the caller.
            if (permissions.size() != 0) {
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);
                alertDialog.setTitle(alertStr);
                alertDialog.setMessage(alertReason);
                alertDialog.setPositiveButton("确定", (dialog, which) -> {
                    ActivityCompat.requestPermissions(activity, permissions.toArray(new String[]{}), 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                alertDialog.setNegativeButton("关闭", (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                alertDialog.show();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Lollipop and later, this block handles only request code 137, passing the parsed
        // result to the legacy callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 137) {
                if (mUploadMessage == null) {
                    return;
                }
                mUploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mUploadMessage = null;
            }
        } else {
            if (requestCode == 139) {
                if (null == mUploadMessage)
                    return;
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else {
                Toast.makeText(getContext(), "选择图片失败", Toast.LENGTH_LONG).show();
            }
        }


        // Codes 2 to 5 come from the camera, video and gallery intents; results go to the array
        // callback when one is pending and otherwise to the single-Uri callback, where a
        // cancellation arrives as null.
        if (requestCode == REQ_CAMERA || requestCode == REQ_VIDEO || requestCode == REQ_PHOTO || requestCode == SELECT_VIDEO) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
            // Clearing both flags lets the next sheet's dismiss listener cancel again.
            mPopPhotoType = false;
            mPopViedoType = false;
        }
    }

    /**
     * Order matters: ClipData fills the array for multiple picks, a data string then replaces it
     * with a single Uri, and a camera request with neither falls back to mImageUri; a gallery
     * returning three clip items and no data string yields three Uris.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // Any successful result without an Intent sends mImageUri, which covers a camera that
            // wrote to EXTRA_OUTPUT and returned no data.
            if (intent == null) {
                //如果没有数据，就传类型和当返回照相机的Uri
                results = new Uri[]{mImageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                if (results == null && requestCode == REQ_CAMERA)
                    results = new Uri[]{mImageUri};
            }
        } else {
            results = null;
        }
        // A cancelled or empty result is sent as an empty array rather than null; in every case
        // the callback is cleared so a new chooser can start.
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
        } else {
            results = new Uri[]{};
            mUploadCallbackAboveL.onReceiveValue(results);
        }
        mUploadCallbackAboveL = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape swaps FLAG_FORCE_NOT_FULLSCREEN for FLAG_FULLSCREEN to hide the status bar,
        // and portrait swaps them back.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //隐藏状态栏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                //显示状态栏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    /**
     * 设置状态栏显示&& 隐藏
     */
    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as the mask changes only that bit: visible=true clears it
        // and false sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor = (FrameLayout) getActivity().getWindow().getDecorView();
        // The video view is wrapped in a black holder that covers the window and is added on top
        // of all content through the decor view.
        fullscreenContainer = new FullscreenHolder(getContext());
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // Hides the status bar and keeps the callback so hideCustomView can tell the WebView the
        // view was closed.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // A hide without a prior show has no effect.
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is notified only after the holder has been detached.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {

        /**
         * The black background fills any area the video does not cover.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Requires the host to be MainActivity; goes back in the WebView history when possible, and
     * with no URL loaded or no history left asks the activity to finish through goFinish.
     */
    public void goBackWeb() {
        MainActivity activity = (MainActivity) getActivity();
        if (MyStringUtil.isEmpty(mH5Url)) {
            activity.goFinish();
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                activity.goFinish();
            }
        }
    }

    private class WebAppInterFace {
        @JavascriptInterface
        public void goBack() {
            // Closes the whole host activity rather than stepping back in the web history.
            getActivity().finish();
        }

        @JavascriptInterface
        public void goOrderDetail(String orderId, String orderType) {
            Intent intent = new Intent(getContext(), MallOrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderType", orderType);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goShare(String title, String url, String content, String imageUrl) {
            // Only a completed share reports back, by calling handleResultFromAdro on the page;
            // start, error and cancel are ignored.
            ShareUtils shareUtils = new ShareUtils(getActivity(), title, url, content, imageUrl, new ShareUtils.OnShareCallBackListen() {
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

        @JavascriptInterface
        public void goPayDetail(String orderDetail) {
            try {
                JSONObject jsonObject = new JSONObject(orderDetail);
                // Coordinates come from the nested objects startLL{startlat,startlng} and
                // endLL{endlat,endlng}; the flat fields use opt getters, so a missing number
                // becomes NaN or 0 and a missing string becomes empty.
                LatLng startLL = new LatLng(jsonObject.optJSONObject("startLL").optDouble("startlat"), jsonObject.optJSONObject("startLL").optDouble("startlng"));
                LatLng endLL = new LatLng(jsonObject.optJSONObject("endLL").optDouble("endlat"), jsonObject.optJSONObject("endLL").optDouble("endlng"));
                Intent intent = new Intent(getContext(), TakeSendCarOrderDetailsActivity.class);
                intent.putExtra("distanceNumber", jsonObject.optString("distanceNumber"));
                intent.putExtra("priceMoney", jsonObject.optDouble("priceMoney"));
                intent.putExtra("favFee", jsonObject.optDouble("favFee"));
                intent.putExtra("id", jsonObject.optInt("id"));
                intent.putExtra("shopErpkey", jsonObject.optString("shopErpkey"));
                intent.putExtra("orderType", jsonObject.optString("orderType"));
                intent.putExtra("time", jsonObject.optString("time"));
                intent.putExtra("address", jsonObject.optString("address"));
                intent.putExtra("startLL", startLL);
                intent.putExtra("endLL", endLL);
                // The page sends carErpkey, and the extra is named carErpKey.
                intent.putExtra("carErpKey", jsonObject.optString("carErpkey"));
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goMapList(double latitude, double longitude, String name) {
            MapUtil.showMapList(getContext(), latitude, longitude, name);
        }

        @JavascriptInterface
        public void goToBindAccountList() {
            MyToolsUtil.goToActivity(getContext(), BindAccountNumberListActivity.class);
        }

        @JavascriptInterface
        public void toLoginPage() {
            MyToolsUtil.goToLoginActivity(getContext());
        }

        @JavascriptInterface
        public void toChangeMall() {
            // Requires the host to be MainActivity; switches the fl_content container to fragment
            // index 3 and selects tab 3.
            FragmentController controller = FragmentController.getInstance(getActivity(), R.id.fl_content, true);
            controller.showFragment(3);
            ((MainActivity) getActivity()).setTab(3);
        }
        @JavascriptInterface
        public void goCallPhone(String phone){
            ViewUtils.showCallView(getContext(), phone);
        }
        @JavascriptInterface
        public void goCareFreeGoodsActivity(String wyType){
            Intent intent = new Intent(getContext(), GoodsWuYouListActivity.class);
            // A wyType of 1 selects the first project name, and any other value selects the
            // second.
            intent.putExtra("goodsProjectName", wyType.equals("1") ? "天天跑" : "年年养");
            intent.putExtra("wyType", wyType);
            startActivity(intent);
        }
        @JavascriptInterface
        public boolean hasLocationPermission(){
            // Returns the current permission state synchronously; when it is missing, shows the
            // request dialog and returns false, so the page must ask again after the user grants.
            boolean hasLocationPermission = AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (!hasLocationPermission) {
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity());
                alertDialog.setTitle("是否开始申请定位权限");
                alertDialog.setMessage("权限用于地图使用功能");
                alertDialog.setPositiveButton("确定", (dialog, which) -> {
                    List<String> permissions = new ArrayList();
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    ActivityCompat.requestPermissions(getActivity(), permissions.toArray(new String[]{}), 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                alertDialog.setNegativeButton("关闭", (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                alertDialog.show();
                return false;
            }else {
                return true;
            }
        }
        @JavascriptInterface
        public void refreshCarInfo(){
            Intent intent = new Intent("default_car_change");
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
        }
        @JavascriptInterface
        public void goRealNameApprove(){
            MyToolsUtil.goToRealNameApproveActivity(getContext());
        }
        @JavascriptInterface
        public void goMoveCar(){
            // With permission, MoveCarActivity opens directly; without it, confirming only
            // requests the permission and does not open the screen, while closing the dialog opens
            // it anyway.
            boolean hasLocationPermission = AndPermission.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (!hasLocationPermission) {
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getContext());
                alertDialog.setTitle("是否开始申请定位权限");
                alertDialog.setMessage("权限用于地图使用功能");
                alertDialog.setPositiveButton("确定", (dialog, which) -> {
                    List<String> permissions = new ArrayList();
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    ActivityCompat.requestPermissions(getActivity(), permissions.toArray(new String[]{}), 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                alertDialog.setNegativeButton("关闭", (dialog, which) -> {
                    MyToolsUtil.goToActivity(getContext(), MoveCarActivity.class, "移动养车");
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                alertDialog.show();
            }else {
                MyToolsUtil.goToActivity(getContext(), MoveCarActivity.class, "移动养车");
            }
        }
        @JavascriptInterface
        public void goPayActivity(String orderDetail) {
            Log.i("goPayActivity", orderDetail+"###");
            // An empty payload is ignored, and fields missing from the JSON become empty strings
            // through optString.
            if(!MyStringUtil.isEmpty(orderDetail)) {
                try {
                    JSONObject jsonObject = new JSONObject(orderDetail);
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
        public void goMainTabBack(int index) {
            Intent intent = new Intent();
            // Broadcasts the tab index to whichever receiver listens for tab_main_change, then
            // closes this activity.
            intent.setAction("tab_main_change");
            intent.putExtra("tabPosition", index);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            getActivity().finish();
        }
        @JavascriptInterface
        public void changeCity(String brand) {
            Log.i("changeCity", brand+"###");
            // Expects {brand, lat, lng}; saving the city and broadcasting city_change makes this
            // fragment's own receiver push the new city back into the page through handleCityInfo.
            if(!MyStringUtil.isEmpty(brand)) {
                try {
                    JSONObject jsonObject = new JSONObject(brand);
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
        public void goCareFreeGoodsMingXi(String careFreeGoods) {
            Log.i("goCareFreeGoodsMingXi", careFreeGoods+"###");
            if(!MyStringUtil.isEmpty(careFreeGoods)) {
                try {
                    JSONObject jsonObject = new JSONObject(careFreeGoods);
                    // For cMoneyType 4 the page-supplied infinityMoneyDisplay string is used as it
                    // is; otherwise cPrice is formatted by MyStringUtil.getPoint with the pattern
                    // 0.00, and either way the text is prefixed with ¥.
                    String goodsPrice = "¥" + (("4".equals(jsonObject.optString("cMoneyType"))) ? jsonObject.optString("infinityMoneyDisplay") : MyStringUtil.getPoint(jsonObject.optDouble("cPrice"), "0.00"));
                    String goodsNum = "数量:  " + jsonObject.optString("cQuantityTotal");
                    Intent intent = new Intent(getContext(), CareFreeGoodsMingXiActivity.class);
                    intent.putExtra("title", jsonObject.optString("cItemName"));
                    intent.putExtra("price", goodsPrice);
                    intent.putExtra("num", goodsNum);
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
        public void setOrderRightVISIBLE(boolean isVisible) {
            // Requires the host to be OrderListActivity; the visibility change is posted to the UI
            // thread because bridge calls arrive on a background thread, with true giving VISIBLE
            // and false GONE.
            OrderListActivity orderListActivity = (OrderListActivity) getActivity();
            orderListActivity.runOnUiThread(() -> {
                if(isVisible) {
                    orderListActivity.mHptvRight.setVisibility(View.VISIBLE);
                }else {
                    orderListActivity.mHptvRight.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onGetFindWebUrlSuccess(String url) {
        try {
            JSONObject jsonObject = new JSONObject(url);
            // The page loads only when the response carries status 200; any other status shows its
            // mes text and loads nothing.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                // mH5Url is set before loading, so the link router and geolocation host checks
                // compare against the new page.
                mH5Url = jsonObject.optString("url");
                Log.i("mH5Url", "==" + mH5Url);
                JSHookAop.loadUrl(mWebView, mH5Url);
                mWebView.loadUrl(mH5Url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetFindWebUrlError(Throwable throwable) {

    }

    /**
     * Each of these public methods calls one page function by name with no arguments; no result
     * callback is passed, so nothing comes back to native code.
     */
    public void setShaiXuanNewCar() {
        mWebView.evaluateJavascript("javascript:toggleNewCarPopupFilter()", null);
    }

    public void setShaiXuanUsedCar() {
        mWebView.evaluateJavascript("javascript:toggleSecondHandCarPopupFilter()", null);
    }

    public void setShaiXuanQuSongCar() {
        mWebView.evaluateJavascript("javascript:toggleTakeGiveCarPopupFilter()", null);
    }

    public void setShaiXuanDaiBuCar() {
        mWebView.evaluateJavascript("javascript:toggleTransportCarPopupFilter()", null);
    }

    public void setShaiXuanOrder() {
        mWebView.evaluateJavascript("javascript:toogleOrderListFilter()", null);
    }

    public void setShaiXuanOil() {
        mWebView.evaluateJavascript("javascript:toggleOilOrderFilter()", null);
    }

    @Override
    public void onCheckIsDistributorSuccess(String result) {
    }

    @Override
    public void onCheckIsDistributorError(Throwable throwable) {
    }

    @Override
    public void onGetAppointmentH5Success(String result) {
    }

    @Override
    public void onGetAppointmentH5Error(Throwable throwable) {

    }
}
