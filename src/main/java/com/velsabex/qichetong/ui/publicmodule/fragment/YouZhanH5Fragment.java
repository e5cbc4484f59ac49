/*
 * Hosts a shop's H5 pages in a YouzanBrowser and connects the page's login to the app's own
 * signed-in user. On start it loads the shop home page, registers a local broadcast receiver, and
 * runs the login chain if a logic id is stored. The chain runs getYouZhanUser through the
 * presenter, then onGetYouZhanUserSuccess, then initYouZhanLogin through the SDK, then syncs the
 * token into the browser and calls getYouZhanSync through the presenter. Each network step opens
 * the shared loadingDialog, and the matching view callback or page-load event closes it.
 */
package com.velsabex.qichetong.ui.publicmodule.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.publicmodule.YouZhanH5Presenter;
import com.velsabex.qichetong.ui.publicmodule.activity.YouZhanH5Activity;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.publicmodule.YouZhanH5View;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.YzLoginCallback;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有赞商城 H5页面
 */
public class YouZhanH5Fragment extends BaseMvpFragment<YouZhanH5Presenter> implements YouZhanH5View, View.OnClickListener {


    private RelativeLayout mRlTop;
    private ImageView mIvFinish;
    private TextView mTvTitle;
    private TextView mTvOrderBt;
    private YouzanBrowser mYouzanBrowser;
    private SpringView mSpringView;
    /**
     * Time in milliseconds of the last "press again to exit" prompt. goBackWeb compares it with
     * the current time to detect a second press within 2000 ms.
     */
    private long exitTime = 0;//创建退出时间

    /**
     * Kept as a field so that onDestroyView can unregister the same instance that processLogic
     * registered.
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected YouZhanH5Presenter createPresenter() {
        return new YouZhanH5Presenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_youzhan_h5, null);
    }

    @Override
    protected void bindViews(View rootView) {
        mRlTop = get(R.id.rl_youzhan_h5_top);
        mIvFinish = get(R.id.iv_youzhan_h5_finish);
        mTvTitle = get(R.id.tv_youzhan_h5_title);
        mTvOrderBt = get(R.id.tv_youzhan_h5_order_bt);
        mYouzanBrowser = get(R.id.youzhan_h5);
        mSpringView = get(R.id.sv_youzhan_h5);
    }

    @Override
    protected void setViews() {
        mSpringView.setHeader(new MyDefaultHeader(getContext()));

        // Sizes are passed as raw numbers to ViewSizeUtil, which scales them. The top bar is 88
        // tall, and the back icon and title are given side margins so that the title stays clear
        // of the icon.
        ViewSizeUtil.configViewInLinearLayout(mRlTop, LinearLayout.LayoutParams.MATCH_PARENT, 88, new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInRelativeLayout(mIvFinish, 48, 48, new int[]{30, 0, 20, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL});
        ViewSizeUtil.configViewInRelativeLayout(mTvTitle, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{90, 0, 90, 0}, null, 32, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_IN_PARENT});
        TextUtils.textBold(mTvTitle);
        ViewSizeUtil.configViewInRelativeLayout(mTvOrderBt, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});

        //加载商城首页H5
        JSHookAop.loadUrl(mYouzanBrowser, "https://m.shop.example/wscshop/showcase/feature?alias=SFCs7azVtc&kdt_id=YOUR_KDT_ID");
        // Opens the shop's showcase home page. Later navigation stays inside this browser, so
        // canGoBack decides what the back icon does.
        mYouzanBrowser.loadUrl("https://m.shop.example/wscshop/showcase/feature?alias=SFCs7azVtc&kdt_id=YOUR_KDT_ID");
    }

    @Override
    protected void processLogic() {
        // The receiver is registered before the first login check, so login or account changes
        // that arrive after this point also re-run the same check.
        registerDynamicReceiver();

        // An empty stored logic id means nobody is signed in. The order button is then hidden and
        // no shop login is attempted.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId())) {
            getYouZhanUser();
            mTvOrderBt.setVisibility(View.VISIBLE);
        } else {
            mTvOrderBt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        mTvOrderBt.setOnClickListener(this);
        // Raised when the H5 page asks for authentication. If the app's verification for type 1
        // passes, the login chain runs; otherwise the browser steps back one page so the user
        // leaves the page that needs a login.
        mYouzanBrowser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean isAuth) {
                Log.i("登录认证Call", "==" + isAuth);
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    getYouZhanUser();
                } else {
                    if (mYouzanBrowser.canGoBack()) {
                        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
                        mYouzanBrowser.pageGoBack();
                    }
                }
            }
        });
        //AbsChooserEvent回调
        mYouzanBrowser.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException {
                // The page's file chooser is started from this fragment, so the result arrives in
                // onActivityResult, which passes it back to the browser with the same requestCode.
                startActivityForResult(intent, requestCode);
            }
        });
        //返回按钮
        mIvFinish.setOnClickListener(this);
        //刷新H5页面
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The dialog opened on pull-to-refresh is closed in onPageFinished or
                // onReceivedError, which also end the SpringView refresh animation.
                loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
                mYouzanBrowser.reload();
            }

            @Override
            public void onLoadmore() {

            }
        });

        mYouzanBrowser.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i("youzhanH5", "==" + request.getUrl().toString());
                // The URL is only logged and the default handling is kept, so every link still
                // loads inside this browser.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after a normal load, a refresh and a back step. It stops the pull header,
                // shows the page title, and shows the back icon only while there is history to
                // return to.
                mSpringView.onFinishFreshAndLoad();
                mTvTitle.setText(mYouzanBrowser.getTitle());
                if (mYouzanBrowser.canGoBack()) {
                    mIvFinish.setVisibility(View.VISIBLE);
                } else {
                    mIvFinish.setVisibility(View.GONE);
                }
                LoadDialogUtils.closeDialog(loadingDialog);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // An error gets the same cleanup as a finished page, so neither the refresh header
                // nor the loading dialog is left spinning after a failed load.
                mSpringView.onFinishFreshAndLoad();
                mTvTitle.setText(mYouzanBrowser.getTitle());
                if (mYouzanBrowser.canGoBack()) {
                    mIvFinish.setVisibility(View.VISIBLE);
                } else {
                    mIvFinish.setVisibility(View.GONE);
                }
                LoadDialogUtils.closeDialog(loadingDialog);
            }

        });
    }

    /**
     * 注册动态广播以及广播事件
     */
    private void registerDynamicReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Three action names lead to the same step. The stored logic id is read again, so
                // signing out hides the order button and signing in or binding an account runs the
                // shop login again.
                switch (intent.getAction()) {
                    case "com.velsabex.qichetong.idchanged":
                    case "default_car_change":
                    case "bind_wx_account_success":
                        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId())) {
                            getYouZhanUser();
                            mTvOrderBt.setVisibility(View.VISIBLE);
                        } else {
                            mTvOrderBt.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getResources().getString(R.string.login_status_changed));//登录状态改变
        intentFilter.addAction("bind_wx_account_success");//绑定微信账号成功
        intentFilter.addAction("default_car_change");//默认车辆改变

        // Registration goes through LocalBroadcastManager, so only broadcasts sent inside this app
        // reach the receiver. It stays registered until onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where the view is destroyed before processLogic has
        // registered the receiver.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        }
    }

    //获取有赞用户信息
    private void getYouZhanUser() {
        // Builds the request body from the stored logic id and phone. A JSONException here is only
        // printed, and the object is sent with whatever keys were already added.
        JSONObject object = new JSONObject();
        try {
            object.put("logicId", SharedPreferencesUtil.getUserLogicId());
            object.put("mobile", SharedPreferencesUtil.getUserPhone());
            object.put("ktdId", "YOUR_KDT_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any dialog still open is closed before a new one is created, because several flows
        // (refresh, back, login) write to the same loadingDialog field.
        LoadDialogUtils.closeDialog(loadingDialog);
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
        // The result comes back asynchronously through onGetYouZhanUserSuccess or
        // onGetYouZhanUserError, and both close this dialog.
        mvpPresenter.getYouZhanUser(object.toString());
    }

    //有赞会员登录
    private void initYouZhanLogin() {
        // Logs in to the shop SDK with only the logic id; the other four arguments are empty
        // strings.
        YouzanSDK.yzlogin(SharedPreferencesUtil.getUserLogicId(), "", "", "", "", new YzLoginCallback() {
            @Override
            public void onSuccess(final YouzanToken data) {
                // Posting to the browser's view queue runs the work on the UI thread, where the
                // browser and toasts are touched. The token is synced into the browser first, and
                // then the backend is told through getYouZhanSync.
                mYouzanBrowser.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("YouzanSDK", "OpenId==" + data.getYzOpenId());
                        mYouzanBrowser.sync(data);
                        getYouZhanSync();
                    }
                });
            }

            @Override
            public void onFail(final String error) {
                mYouzanBrowser.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(error);
                    }
                });
            }
        });
    }

    //同步有赞用户状态
    private void getYouZhanSync() {
        // Sends only the logic id and the ktdId. The dialog opened here is closed by
        // onGetYouZhanSyncSuccess or onGetYouZhanSyncError.
        JSONObject object = new JSONObject();
        try {
            object.put("logicId", SharedPreferencesUtil.getUserLogicId());
            object.put("ktdId", "YOUR_KDT_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
        mvpPresenter.getYouZhanSync(object.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_youzhan_h5_finish://返回H5页面
                goBackWeb();
                break;
            case R.id.tv_youzhan_h5_order_bt://进入订单H5页面
                // The order list opens in a separate YouZhanH5Activity only after verification
                // passes. The button's visible text is passed on as that screen's title.
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    Intent intent = new Intent(getActivity(), YouZhanH5Activity.class);
                    intent.putExtra("title", mTvOrderBt.getText().toString().trim());
                    intent.putExtra("youZhanUrl", "https://shop.example/wsctrade/order/list?kdt_id=YOUR_KDT_ID&type=all");
                    startActivity(intent);
                }
                break;
        }
        // Every click is reported to the analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //返回H5网页
    public void goBackWeb() {
        // With history, one page is popped and a dialog is shown until onPageFinished. Without
        // history, two presses are needed to exit. For example, a press at 10000 ms with exitTime
        // 0 gives a difference of 10000 > 2000, so a toast is shown and exitTime becomes 10000. A
        // second press at 11500 gives 1500 ≤ 2000, so the app quits.
        if (mYouzanBrowser.canGoBack()) {
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
            mYouzanBrowser.pageGoBack();
        } else {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MyToast.showToastSHORT(getContext(), "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // This finishes the host activity and then ends the whole process with
                // System.exit(0), not just this screen.
                getActivity().finish();
                System.exit(0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK passes null, so the browser's pending file request is
        // still answered and treated as cancelled.
        if (resultCode == Activity.RESULT_OK) {
            Log.i("FragmentResult", "AbsChooserEvent ==" + requestCode);
            mYouzanBrowser.receiveFile(requestCode, data);
        } else {
            mYouzanBrowser.receiveFile(requestCode, null);
        }
    }

    @Override
    public void onGetYouZhanUserSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            // Only a code of 200 goes on to the SDK login. Any other code shows the server's msg,
            // and a body that cannot be parsed is only printed.
            if (object.optInt("code") == 200) {
                initYouZhanLogin();
            } else {
                ToastUtils.showToast(object.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetYouZhanUserError(Throwable e) {
        // On failure the chain stops here after the dialog is closed, and no message is shown.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetYouZhanSyncSuccess(String json) {
        // This is the last step of the login chain. The browser already holds the synced token, so
        // only the dialog needs closing.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetYouZhanSyncError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
