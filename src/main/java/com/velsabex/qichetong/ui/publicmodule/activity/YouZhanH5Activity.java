/*
 * Hosts a Youzan shop page in a YouzanBrowser and links the app's signed-in user to the shop
 * session. When a user id is stored, getYouZhanUser posts user data through the presenter. A
 * result with code 200 triggers initYouZhanLogin, whose SDK callback passes the token to the
 * browser and then calls getYouZhanSync. The browser's auth event reruns this chain, and its
 * chooser event sends picked files back through onActivityResult. The shared loadingDialog is
 * opened before back navigation or sync, and is closed by page-finish, page-error or sync
 * callbacks.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.publicmodule.YouZhanH5Presenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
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
 * 有赞H5商城页面
 */
public class YouZhanH5Activity extends BaseMvpActivity<YouZhanH5Presenter> implements YouZhanH5View {
    /**
     * Starts true and is set false by the first page finish or error, so cache and history are
     * cleared once per activity instance.
     */
    private YouzanBrowser mYouzanBrowser;
    private boolean mClear = true;
    /**
     * The "close" label beside the back arrow; it is assigned in initTitle, which must run before
     * setListener attaches its click handler.
     */
    private TextView mTvLeftTitle;

    @Override
    protected YouZhanH5Presenter createPresenter() {
        return new YouZhanH5Presenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_youzhan_h5);
    }

    @Override
    protected void bindViews() {
        initTitle();
        // Kept in the inherited title field and shown again whenever the browser has no back
        // history; with no extra, title + "" displays the text "null".
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title + "");
        mYouzanBrowser = get(R.id.youzhan_mall_order_h5);
        mHptvRight.setText("商城订单");
        // The order button shows only when the activityType extra is 1 (default 0); INVISIBLE
        // still takes layout space, so the title's width stays the same.
        if (getIntent().getIntExtra("activityType", 0) == 1) {
            mHptvRight.setVisibility(View.VISIBLE);
        } else {
            mHptvRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Assigns and sizes every title-bar view, including commonTitle and mHptvRight, so it must run
     * before bindViews uses them.
     */
    private void initTitle() {
        mLlTitle = get(R.id.ll_title_bar);
        ViewSizeUtil.configViewInLinearLayout(mLlTitle, ViewGroup.LayoutParams.MATCH_PARENT, 88, new int[]{0, 0, 0, 0}, null);
        mLlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF2A2A));
        mLlTitle.setGravity(Gravity.CENTER_VERTICAL);

        mIvLeft = get(R.id.iv_title_bar_back);
        ViewSizeUtil.configViewInLinearLayout(mIvLeft, 48, 48, new int[]{30, 0, 20, 0}, null);
        mIvLeft.setImageResource(R.drawable.left_white_icon);

        mTvLeftTitle = get(R.id.tv_common_bar_left_title);
        ViewSizeUtil.configViewInLinearLayout(mTvLeftTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null,32, R.color.white);
        mTvLeftTitle.setText("关闭");

        commonTitle = get(R.id.tv_common_bar_title);
        // Width 0 with weight 1 lets the title fill the space between the left views and the right
        // button.
        ViewSizeUtil.configViewInLinearLayout(commonTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 0, 0}, null,32, R.color.white);
        TextUtils.textBold(commonTitle);
        commonTitle.setGravity(Gravity.CENTER);

        mHptvRight = get(R.id.hptv_common_bar_right);
        ViewSizeUtil.configViewInLinearLayout(mHptvRight, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null);
        mHptvRight.setMarginSize(0);
        mHptvRight.setView(HavePicTextView.PicType.Left, 40, 40, 32, R.color.white);
        // The icon is hidden, so the right button shows text only.
        mHptvRight.getImageView().setVisibility(View.GONE);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The login chain starts only when a user id is stored; otherwise the page loads without
        // it until the auth event asks for login.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId())) {
            getYouZhanUser();
        }
    }

    @Override
    protected void setViews() {
        // Both calls take their URL from the youZhanUrl extra.
        JSHookAop.loadUrl(mYouzanBrowser, getIntent().getStringExtra("youZhanUrl"));
        mYouzanBrowser.loadUrl(getIntent().getStringExtra("youZhanUrl"));
    }

    @Override
    protected void setListener() {
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back within web history when possible and shows a loading dialog that
                // onPageFinished or onReceivedError later closes; with no history the activity
                // finishes.
                if (mYouzanBrowser.canGoBack()) {
                    loadingDialog = LoadDialogUtils.createLoadingDialog(YouZhanH5Activity.this, getString(R.string.loadding));
                    mYouzanBrowser.pageGoBack();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mTvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mHptvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a second instance of this activity on the order list, only after
                // checkVerification passes; that intent has no activityType extra, so the new page
                // hides its own order button.
                if (ViewInitUtil.checkVerification(YouZhanH5Activity.this, 1)) {
                    Intent intent = new Intent(YouZhanH5Activity.this, YouZhanH5Activity.class);
                    intent.putExtra("title", "商城订单");
                    String url = "https://shop.example/wsctrade/order/list?kdt_id=YOUR_KDT_ID&type=all";
                    intent.putExtra("youZhanUrl", url);
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Fires when the shop page needs the user's identity; if verification passes, the user
        // request is rerun, otherwise the browser steps back from the asking page when it has
        // history.
        mYouzanBrowser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean needAuth) {
                Log.i("登录认证Call", "==" + needAuth);
                if (ViewInitUtil.checkVerification(YouZhanH5Activity.this, 1)) {
                    getYouZhanUser();
                } else {
                    if (mYouzanBrowser.canGoBack()) {
                        loadingDialog = LoadDialogUtils.createLoadingDialog(YouZhanH5Activity.this, getString(R.string.loadding));
                        mYouzanBrowser.pageGoBack();
                    }
                }
            }
        });

        // A file input on the page launches this intent; onActivityResult returns the result to
        // the browser with the same requestCode.
        mYouzanBrowser.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException {
                startActivityForResult(intent, requestCode);
            }
        });

        mYouzanBrowser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                Log.i("youzhanH5", "==" + webResourceRequest.getUrl().toString());
                // Only logs the URL; loading itself keeps the default behaviour.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Once there is back history the page's own title is shown; on the first page the
                // intent title is used instead.
                if (mYouzanBrowser.canGoBack()) {
                    commonTitle.setText(mYouzanBrowser.getTitle());
                } else {
                    commonTitle.setText(title + "");
                }
                LoadDialogUtils.closeDialog(loadingDialog);

                // Clearing history after the first load leaves no back entries for it, so
                // canGoBack stays false there and back presses leave the activity.
                if (mClear) {
                    mYouzanBrowser.clearCache(true);
                    mYouzanBrowser.clearHistory();
                    mClear = false;
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Mirrors onPageFinished so a failed load still resets the title and closes the
                // loading dialog.
                if (mYouzanBrowser.canGoBack()) {
                    commonTitle.setText(mYouzanBrowser.getTitle());
                } else {
                    commonTitle.setText(title + "");
                }
                LoadDialogUtils.closeDialog(loadingDialog);

                if (mClear) {
                    mYouzanBrowser.clearCache(true);
                    mYouzanBrowser.clearHistory();
                    mClear = false;
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar, R.color.color_FF2A2A);
    }

    /**
     * 返回键：网页可后退时返回上一个网页，否则退出
     */
    @Override
    public void onBackPressed() {
        if (MyStringUtil.isEmpty("https://shop.example/wsctrade/order/list?kdt_id=YOUR_KDT_ID&type=all")) {
            finish();
        } else if (mYouzanBrowser.canGoBack()) {
            mYouzanBrowser.pageGoBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 获取自定义的有赞信息
     */
    private void getYouZhanUser() {
        // The body carries logicId, mobile and ktdId; a JSONException is only printed, and the
        // request is still sent with whatever keys were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("logicId", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("mobile", SharedPreferencesUtil.getUserPhone());
            jsonObject.put("ktdId", "YOUR_KDT_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This dialog is not stored in loadingDialog; the user-request callbacks close it with the
        // no-argument closeDialog.
        LoadDialogUtils.createLoadingDialog(this).show();
        mvpPresenter.getYouZhanUser(jsonObject.toString());
    }

    /**
     * 有赞登录
     */
    private void initYouZhanLogin() {
        // Logs in with the stored user id and four empty strings; both callbacks post their work
        // to the browser's queue so view and toast work runs on the main thread.
        YouzanSDK.yzlogin(SharedPreferencesUtil.getUserLogicId(), "", "", "", "", new YzLoginCallback() {
            @Override
            public void onSuccess(final YouzanToken data) {
                mYouzanBrowser.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("YouzanSDK", "OpenId==" + data.getYzOpenId());
                        // The token goes to the browser before the app-side sync request is sent.
                        mYouzanBrowser.sync(data);
                        getYouZhanSync();
                    }
                });

            }

            @Override
            public void onFail(final String s) {
                Log.i("YouzanSDK", "yzlogin fail==" + s);
                mYouzanBrowser.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(s);
                    }
                });
            }
        });
    }

    //自定义的登录商城
    private void getYouZhanSync() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("logicId", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("ktdId", "YOUR_KDT_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored in loadingDialog so the sync callbacks close this exact dialog.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getYouZhanSync(jsonObject.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, such as a cancelled picker, passes null so the page's
        // pending file request is still answered.
        if (resultCode == RESULT_OK) {
            Log.i("onActivityResult", "AbsChooserEvent ==" + requestCode);
            mYouzanBrowser.receiveFile(requestCode, intent);
        } else {
            mYouzanBrowser.receiveFile(requestCode, null);//取消选择文件时传null
        }
    }

    @Override
    public void onGetYouZhanUserSuccess(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code 200 moves on to the SDK login; any other code shows msg, and an
            // unparseable result is just printed, with no login.
            if (jsonObject.optInt("code") == 200) {
                initYouZhanLogin();
            } else {
                ToastUtils.showToast(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetYouZhanUserError(Throwable e) {
        // A failed request only closes the dialog; nothing retries.
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetYouZhanSyncSuccess(String result) {
        // The sync result is not read; success and error both just close the dialog.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetYouZhanSyncError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
