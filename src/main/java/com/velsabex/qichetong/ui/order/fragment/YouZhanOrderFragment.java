/*
 * Shows the shop's order-list page in an embedded shop browser and keeps the shop login in step
 * with the app's own user. When a logic id is stored, processLogic asks the presenter for the shop
 * user, and a reply with code 200 starts the SDK login, whose token is synced into the browser. An
 * auth event from the page repeats that flow, or steps the browser back if the app check fails.
 * Every page finish or error ends the pull-to-refresh, closes the loading dialog and sets
 * mRefresh. Once mRefresh is set, showing the fragment again reloads the list and sets mClear, so
 * the next load wipes cache and history.
 */
package com.velsabex.qichetong.ui.order.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.publicmodule.YouZhanH5Presenter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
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
 * 有赞商城订单列表
 */
public class YouZhanOrderFragment  extends BaseMvpFragment<YouZhanH5Presenter> implements YouZhanH5View {

    /**
     * Pull-to-refresh container; a pull reloads the browser, and the WebViewClient callbacks end
     * the refresh animation.
     */
    private SpringView mSpringView;
    public YouzanBrowser mYouzanBrowser;

    /**
     * Stays false until the first page finishes or fails, then is never reset; until then
     * onHiddenChanged does not reload, so the load started in setViews is not repeated.
     */
    private boolean mRefresh = false;
    /**
     * Set only by the reload in onHiddenChanged, and cleared by the next finish or error callback
     * after it has wiped cache and history.
     */
    private boolean mClear = false;

    @Override
    protected YouZhanH5Presenter createPresenter() {
        return new YouZhanH5Presenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // With a null parent, layout attributes on the layout's root element are not applied
        // against container.
        return inflater.inflate(R.layout.fragment_youzan_order_list, null);
    }

    @Override
    protected void bindViews(View view) {
        mYouzanBrowser = get(R.id.youzhan_mall_order_h5);
        mSpringView = get(R.id.sv_youzhan_mall_order);
    }

    @Override
    protected void processLogic() {
        // 获取有赞用户
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId())){
            // With no stored logic id the page still loads, but no shop login is attempted.
            getYouZhanUser();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again through a hide/show transaction.
        if (!hidden && mRefresh){
            if (mYouzanBrowser != null){
                mClear = true;
                String finalUrl = "https://shop.example/wsctrade/order/list?kdt_id=YOUR_KDT_ID&type=all";
                JSHookAop.loadUrl(mYouzanBrowser, finalUrl);
                mYouzanBrowser.loadUrl(finalUrl);
                // Kept in the inherited loadingDialog field so onPageFinished or onReceivedError
                // can close this exact dialog.
                loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
            }
        }
    }

    @Override
    protected void setViews() {
        mSpringView.setHeader(new MyDefaultHeader(getContext()));

        String finalUrl = "https://shop.example/wsctrade/order/list?kdt_id=YOUR_KDT_ID&type=all";
        JSHookAop.loadUrl(mYouzanBrowser, finalUrl);
        mYouzanBrowser.loadUrl(finalUrl);
    }

    @Override
    protected void setListener() {
        // If checkVerification passes, the user is fetched again, which leads on to login and
        // token sync. Otherwise the browser steps back when it has history. Its dialog is closed
        // by the page callbacks after that back load.
        mYouzanBrowser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean state) {
                Log.i("登录认证Call", "==" + state);
                // 认证状态改变
                if (ViewInitUtil.checkVerification(getContext(), 1)){
                    getYouZhanUser();
                }else {
                    if (mYouzanBrowser.canGoBack()){
                        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
                        mYouzanBrowser.pageGoBack();
                    }
                }
            }
        });

        // The intent is launched for a result; onActivityResult sends the reply to receiveFile
        // with the same requestCode.
        mYouzanBrowser.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException {
                startActivityForResult(intent, requestCode);
            }
        });

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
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
                Log.i("youzhanH5","=="+request.getUrl().toString());
                // The default returns false, so the WebView loads every URL itself; this override
                // only logs it.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Finishing and erroring share the same cleanup.
                super.onPageFinished(view, url);
                mSpringView.onFinishFreshAndLoad();
                LoadDialogUtils.closeDialog(loadingDialog);

                // Marks that a load has completed, so later shows of the fragment reload the list.
                mRefresh = true;
                // 清除浏览器缓存
                if (mClear){
                    // Clearing history after the reload has finished leaves the reloaded list as
                    // the only entry, so canGoBack is then false.
                    mYouzanBrowser.clearCache(true);
                    mYouzanBrowser.clearHistory();
                    mClear = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This variant of the callback also fires for sub-resources such as images, so it
                // can close the dialog before the main page is done.
                super.onReceivedError(view, request, error);
                mSpringView.onFinishFreshAndLoad();
                LoadDialogUtils.closeDialog(loadingDialog);

                mRefresh = true;
                // 清除浏览器缓存
                if (mClear){
                    mYouzanBrowser.clearCache(true);
                    mYouzanBrowser.clearHistory();
                    mClear = false;
                }

            }
        });
    }


    /**
     * 获取有赞用户信息
     */
    private void getYouZhanUser(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries logicId, mobile and ktdId; if a put throws, the trace is printed
            // and the partly filled object is still sent.
            jsonObject.put("logicId",SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("mobile",SharedPreferencesUtil.getUserPhone());
            jsonObject.put("ktdId","YOUR_KDT_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This dialog is not stored; both presenter callbacks close it through the no-argument
        // closeDialog.
        LoadDialogUtils.createLoadingDialog(getContext()).show();
        // The reply arrives in onGetYouZhanUserSuccess or onGetYouZhanUserError.
        mvpPresenter.getYouZhanUser(jsonObject.toString());
    }

    /**
     * 获取登录token
     */
    private void initYouZhanLogin() {
        // Login uses only the stored logic id, and the other four arguments are empty. onFail logs
        // and shows the error, and on failure the browser is not synced.
        YouzanSDK.yzlogin(SharedPreferencesUtil.getUserLogicId(), "", "", "", "", new YzLoginCallback() {
            @Override
            public void onSuccess(final YouzanToken data) {
                // View.post runs the sync on the browser's UI thread, whatever thread calls
                // onSuccess.
                mYouzanBrowser.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("YouzanSDK", "OpenId==" + data.getYzOpenId());
                        mYouzanBrowser.sync(data);
                    }
                });
            }

            @Override
            public void onFail(final String error) {
                Log.e("YouzanSDK", "yzlogin fail==" + error);
                mYouzanBrowser.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(error);
                    }
                });
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, including a cancel, passes null so the
        // browser still gets a reply for that request code.
        if (resultCode == Activity.RESULT_OK) {
            Log.i("onActivityResult","AbsChooserEvent =="+requestCode);
            // The picked data goes back under the same request code that the chooser event used.
            mYouzanBrowser.receiveFile(requestCode, data);
        } else {
            mYouzanBrowser.receiveFile(requestCode, null);
        }
    }


    @Override
    public void onGetYouZhanUserSuccess(String result) {
        // The dialog is closed first, so it goes away even when the reply cannot be parsed.
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt returns 0 when there is no code. For example, {"code":500,"msg":"busy"}
            // toasts "busy", while {"code":200} starts the login. A reply that is not JSON only
            // prints a trace.
            if (jsonObject.optInt("code") != 200){
                ToastUtils.showToast(jsonObject.optString("msg"));
            }else {
                initYouZhanLogin();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetYouZhanUserError(Throwable reThrowable) {
        // On failure only the dialog is closed; no login is attempted.
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetYouZhanSyncSuccess(String result) {

    }

    @Override
    public void onGetYouZhanSyncError(Throwable reThrowable) {

    }
}
