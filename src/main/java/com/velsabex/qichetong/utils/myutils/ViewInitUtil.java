/*
 * Static helpers shared by many screens. They configure WebViews, set status-bar colours through
 * chained ImmersionBar calls, size and style list-item views through the screen-scaling helpers,
 * gate actions on login and verification data kept in preferences, throttle repeated taps, and
 * read the clipboard, location settings and video frames. The methods do not depend on each other
 * except through delegation: most overloads fill in a default resource and call the most specific
 * form. The only mutable state is lastClickTime, which both isFastClick overloads read and then
 * overwrite on every call.
 */
package com.velsabex.qichetong.utils.myutils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.ShadowDrawable;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.HashMap;

public class ViewInitUtil {
    /**
     * Minimum gap in milliseconds between two isFastClick calls for the later one to be allowed;
     * for example, calls at 1000 ms and 1400 ms differ by 400, which is under 500, so the second
     * is rejected.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Time of the previous isFastClick call from either overload; it starts at 0, so the first
     * call's gap is the whole current epoch time and it passes.
     */
    private static long lastClickTime;

    /**
     * Callback used only by the listener-taking setWebView overload; it is raised from
     * onPageFinished.
     */
    public interface OnWebViewListener{
        void onLoadFinish();

    }

    /**
     * Fullest WebView setup: it turns on JavaScript, DOM storage, databases and geolocation,
     * disables caching and keeps link navigation inside the view. It loads nothing itself, so the
     * caller still has to call loadUrl after this.
     */
    public static void setWebView(final Context context, WebView webview){
        WebSettings settings=webview.getSettings();

        // Mixed-content mode only exists from API 21, so older devices skip it; ALWAYS_ALLOW lets
        // an https page pull http subresources.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Fixed mobile-browser user agent, so pages see the same agent string on every device
        // instead of the system default.
        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; Pixel 3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.210 Mobile Safari/537.36");
        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        settings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用
        // LOAD_NO_CACHE makes every load go to the network rather than reuse the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持js
        settings.setJavaScriptEnabled(true);
        //这样才能在手机上显示全部控件
        settings.setLoadWithOverviewMode(true);
        //这样才能让网页支持缩放(左下角会有缩放按钮控件)
        settings.setSupportZoom(true);
        //这两行代码是隐藏左下角缩放按钮控件
        settings.setBuiltInZoomControls(true);
        // Built-in zoom must be on for pinch zoom to work; turning display off then hides only the
        // on-screen zoom buttons.
        settings.setDisplayZoomControls(false);
        //加载本地资源
        settings.setAllowFileAccess(true);
        // 设置允许访问文件数据
        settings.setAllowContentAccess(true);
        //设置是否关闭缓存
        settings.setAppCacheEnabled(false);
        //file协议页面不可读取其他本地文件或跨域访问
        settings.setAllowFileAccessFromFileURLs(false);
        // Pages opened from file URLs cannot read other files or cross-origin resources here,
        // unlike setPDFWebView, which enables both.
        settings.setAllowUniversalAccessFromFileURLs(false);
        //支持打开多窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用数据库
        settings.setDatabaseEnabled(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);
        //设置文本缩放
        settings.setTextZoom(100);
        //设置定位的数据目录
        settings.setGeolocationDatabasePath(context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());


        // Every link the page follows is loaded back into this same WebView, and true tells the
        // WebView the URL was handled, so no outside browser opens.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The hook receives the same view and URL just before the real load, so the two
                // calls stay paired.
                JSHookAop.loadUrl(view, url);
                view.loadUrl(url);
                return true;
            }

            // Passes the URL to whichever app handles ACTION_VIEW, starting it from the captured
            // context.
            private void processJump(String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished runs for each finished page, including pages reached by in-view
                // link loads from shouldOverrideUrlLoading.
                LogUtil.i("zqr+webView","加载完成");
            }
        });

    }

    /**
     * Lighter setup than the two-argument form: it sets no user agent, cache mode, mixed-content
     * mode or geolocation, so those keep the WebView defaults. It adds a completion callback.
     */
    public static void setWebView(final Context context, WebView webview, OnWebViewListener listener){
        WebSettings settings=webview.getSettings();

        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小

        //支持js
        settings.setJavaScriptEnabled(true);
        //这样才能在手机上显示全部控件
        settings.setLoadWithOverviewMode(true);

        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        //这样才能在手机上显示全部控件
        settings.setLoadWithOverviewMode(true);
        //这样才能让网页支持缩放(左下角会有缩放按钮控件)
        settings.setSupportZoom(true);
        //这两行代码是隐藏左下角缩放按钮控件
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // DOM storage lets page scripts use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用
        //加载本地资源
        settings.setAllowFileAccess(true);
        // 设置允许访问文件数据
        settings.setAllowContentAccess(true);
        // Same in-view navigation as the two-argument form; the difference is the completion
        // callback below.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JSHookAop.loadUrl(view, url);
                view.loadUrl(url);

                return true;
            }

            private void processJump(String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.i("zqr+webView","加载完成");

                // Null listener is allowed; otherwise it fires once per finished page, so
                // following links inside the view triggers it again.
                if(listener!=null)
                    listener.onLoadFinish();
            }
        });

    }

    /**
     * In this variant links leave the WebView: each clicked URL is handed to an external app
     * rather than loaded in place.
     */
    public static void setWebView(final Context context, WebView webview, String url){
        WebSettings settings=webview.getSettings();

        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        //这样才能在手机上显示全部控件
        settings.setLoadWithOverviewMode(true);
        //这样才能让网页支持缩放(左下角会有缩放按钮控件)
        settings.setSupportZoom(true);
        //这两行代码是隐藏左下角缩放按钮控件
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用
        //支持js
        settings.setJavaScriptEnabled(true);
        //加载本地资源
        settings.setAllowFileAccess(true);
        // 设置允许访问文件数据
        settings.setAllowContentAccess(true);
        // shouldOverrideUrlLoading returns true after launching the intent, so the WebView itself
        // never navigates away from the first page.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the URI.
                processJump(url);
                return true;
            }

            private void processJump(String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }
        });

    }

    public static void setPDFWebView(final Context context, WebView webview){
        WebSettings settings=webview.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //加载本地资源
        settings.setAllowFileAccess(true);

        //设置可在assets和res目录下通过“file:///android_asset/路径”访问文件
        settings.setAllowFileAccessFromFileURLs(true);
        // Universal access covers any origin, not only other file URLs, for scripts running in a
        // file-scheme page.
        settings.setAllowUniversalAccessFromFileURLs(true);

        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        //这样才能在手机上显示全部控件
        settings.setLoadWithOverviewMode(true);
        //这样才能让网页支持缩放(左下角会有缩放按钮控件)
        settings.setSupportZoom(true);
        //这两行代码是隐藏左下角缩放按钮控件
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用
        // 设置允许访问文件数据
        settings.setAllowContentAccess(true);
        // Links load inside the same WebView, as in the first setWebView overload, but finished
        // pages are not logged.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JSHookAop.loadUrl(view, url);
                view.loadUrl(url);
                return true;
            }

            private void processJump(String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Teardown order matters: blank the page so scripts and media stop, drop history, detach from
     * the parent, and only then destroy. The view must still have a parent, since removeView is
     * called on getParent's result without a null check.
     */
    public static void destroyWebView(WebView webView){
        if(webView!=null){
            // Empty HTML replaces whatever page is showing; the hook call mirrors the real
            // loadDataWithBaseURL that follows.
            JSHookAop.loadDataWithBaseURL(webView,null, "","text/html", "utf-8",null);
            webView.loadDataWithBaseURL(null,"","text/html", "utf-8",null);
            // History is cleared after the blank load, so the back list no longer holds the
            // previous page.
            webView.clearHistory();

            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();

        }
    }

    /**
     * 设置通用标题状态栏（白色字体）
     * @param immersionBar
     */
    public static void initImmersionBar(ImmersionBar immersionBar){
        // Default white-font bar in the title_bar_color resource, resolved through the
        // three-argument form.
        initImmersionBar(immersionBar,R.color.title_bar_color);
    }

    /**
     * 设置通用标题状态栏（白色字体）
     * @param immersionBar
     * @param barColor  标题栏颜色
     */
    public static void initImmersionBar(ImmersionBar immersionBar,int barColor){
        // Uses R.id.bar_fix as the status-bar placeholder view, so the current layout must contain
        // a view with that id.
        initImmersionBar(immersionBar,R.id.bar_fix,barColor);

    }

    /**
     * 设置通用标题状态栏（白色字体）
     * @param immersionBar
     * @param barViewId    状态栏占位视图ID
     * @param barColor     标题栏颜色
     */
    public static void  initImmersionBar(ImmersionBar immersionBar,int barViewId,int barColor){
       // statusBarDarkFont(false) gives light text on the bar; none of the chained settings apply
       // until init() runs.
       immersionBar
                .statusBarView(barViewId)
                .statusBarColor(barColor)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 初始化通用状态栏（黑色字体）
     * @param immersionBar
     */
    public static void initDarkImmersionBar(ImmersionBar immersionBar){
        // Dark-font variants all resolve to the three-argument initDarkImmersionBar with
        // R.id.bar_fix and differ only in the colour resource.
        initDarkImmersionBar(immersionBar,R.color.new_title_bar_color);
    }

    /**
     * 初始化通用状态栏2.0（黑色字体）
     * @param immersionBar
     */
    public static void initNewImmersionBar(ImmersionBar immersionBar){
        initDarkImmersionBar(immersionBar,R.color.color_fff8fbfe);
    }

    /**
     * 初始化发票信息状态栏2.0（黑色字体）
     * @param immersionBar
     */
    public static void initInvoiceImmersionBar(ImmersionBar immersionBar){
        initDarkImmersionBar(immersionBar,R.color.color_fff6f7f8);
    }

    /**
     * 初始化会员状态栏（白色字体）
     * @param immersionBar
     */
    public static void initVipImmersionBar(ImmersionBar immersionBar){
        // White-font variants like this one and the sign, red and mileage bars only swap the
        // colour resource passed to initImmersionBar.
        initImmersionBar(immersionBar,R.color.color_3D496B);
    }


    /**
     * 初始化里程币状态栏（白色字体）
     * @param immersionBar
     */
    public static void initLiChengBiImmersionBar(ImmersionBar immersionBar){
        initImmersionBar(immersionBar,R.color.color_FE7D51);
    }


    /**
     * 初始化通用状态栏（黑色字体）
     * @param immersionBar
     * @param barColor  标题栏颜色
     */
    public static void initDarkImmersionBar(ImmersionBar immersionBar, int barColor){
        // Same default placeholder id as the white-font chain, so both styles expect R.id.bar_fix
        // in the layout.
        initDarkImmersionBar(immersionBar,R.id.bar_fix,barColor);
    }

    /**
     * 初始化通用状态栏（黑色字体）
     * @param immersionBar
     * @param barViewId    状态栏占位视图ID
     * @param barColor     标题栏颜色
     */
    public static void initDarkImmersionBar(ImmersionBar immersionBar,int barViewId,int barColor){
        // Dark text on the given background colour; init() at the end applies the whole chain at
        // once.
        immersionBar
                .statusBarView(barViewId)
                .statusBarColor(barColor)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    /**
     * 初始化签到状态栏（橙色背景，白色字体）
     * @param immersionBar
     */
    public static void initSignImmersionBar(ImmersionBar immersionBar){
        initImmersionBar(immersionBar,R.color.color_E79E44);
    }

    /**
     * 初始化红色状态栏（白色字体）
     * @param immersionBar
     */
    public static void initImmersionRedNewsBar(ImmersionBar immersionBar){
        initImmersionBar(immersionBar,R.color.color_FC573C);
    }

    /**
     * 深色字体时设置状态栏颜色，否则设置状态栏透明,不移动状态栏，盖在标题栏上
     * @param immersionBar
     * @param isDarkFont   字体是否为深黑色
     */
    public static void hintImmersionBar(ImmersionBar immersionBar,boolean isDarkFont){
        // Dark text gets a solid new_title_bar_color bar. Light text gets a transparent bar that
        // lets the content draw underneath it, with no placeholder view set.
        if(isDarkFont){
            immersionBar.statusBarColor(R.color.new_title_bar_color)
                    .statusBarDarkFont(isDarkFont,0.2f);
        }else{
            //设置状态栏透明,不移动状态栏，盖在标题栏上
            immersionBar.transparentStatusBar().statusBarDarkFont(isDarkFont);
        }
        // init() sits after the branch so whichever chain was built is applied.
        immersionBar.init();
    }

    /**
     * 设置状态栏透明，字体为深色（不调用init）
     * @param immersionBar
     */
    public static void hintImmersionBarTextDark(ImmersionBar immersionBar){
        // Unlike hintImmersionBar, this does not call init(), so the caller must finish the chain
        // and call init() for it to take effect.
        immersionBar.transparentStatusBar().statusBarDarkFont(true);
    }

    /**
     * Only banners with more than one page loop, auto-turn every 4000 ms and show page dots. A
     * size of 0 or 1 stops turning and hides the dots, so a single image stays still.
     */
    public static void isCanLoop(ConvenientBanner banner, int size){
        if(size>1){
            banner.setCanLoop(true);
            banner.startTurning(4000);
            banner.setPointViewVisible(true);
        }else{
            banner.setCanLoop(false);
            banner.stopTurning();
            banner.setPointViewVisible(false);
        }
    }

    /**
     * 获取焦点
     * @param view
     */
    public static void getFocus(View view){
        // In touch mode requestFocus fails on views that are not focusable in touch mode, so both
        // flags are set before the request.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * 检查该操作是否允许用户操作
     * @param context
     * @param verificationType  1：登录才可操作,2：认证后才可操作
     * @return
     */
    public static boolean checkVerification(Context context, int verificationType){
        // Type 1 needs only a stored user id; type 2 also needs an ERP key. Any other value skips
        // both checks and returns true.
        switch (verificationType){
            case 1:
                // An empty user id sends the user to login and blocks the action.
                if(MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(context))){
                    MyToolsUtil.goToLoginActivity(context);
                    return false;
                }
                break;
            case 2:
                // Login is checked before the ERP key, so a logged-out user sees the login screen
                // rather than the verification prompt.
                if(MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(context))){
                    MyToolsUtil.goToLoginActivity(context);
                    return false;
                }else if(MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(context))){
                    // Context must be a FragmentActivity here, or the cast throws
                    // ClassCastException.
                    showApproveDialog((FragmentActivity) context);
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * 显示认证提示弹窗
     * @param context
     */
    public static void showApproveDialog(FragmentActivity context){
        // Verification prompt: the positive button opens the verification screen and then reports
        // the click to the analytics helper; the negative button has no listener.
        new SuperDialog.Builder(context)
                .setRadius(45)
                .setMessage("您尚未登记爱车信息，请先认证～",context.getResources().getColor(R.color.color_000000))
                .setPositiveButton("前往认证", context.getResources().getColor(R.color.color_FF6600),new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View view) {
                    MyToolsUtil.goToApproveActivity(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setNegativeButton("再想想", context.getResources().getColor(R.color.color_000000),null)
                .build();
    }

    /**
     * Same kind of prompt for real-name verification; an empty msg falls back to the built-in
     * message text.
     */
    public static void showRealNameApproveDialog(FragmentActivity context,String msg){
        new SuperDialog.Builder(context)
                .setRadius(10)
                .setMessage(MyStringUtil.isEmpty(msg)?"您尚未登记个人身份的实名信息，请先认证":msg,context.getResources().getColor(R.color.text_color_4D4D4D))
                .setPositiveButton("去认证", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View view) {
                        MyToolsUtil.goToRealNameApproveActivity(context);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setNegativeButton("取消",null)
                .build();
    }

    /**
     * 判断是否为快速点击,并给予提示
     * @return
     */
    public static boolean isFastClick(){
        // Returns true when the tap may go ahead and false for a too-quick repeat, showing a toast
        // only in that case. lastClickTime is overwritten on both outcomes, so steady taps 300 ms
        // apart keep failing: at 0, 300 and 600 ms the last gap is 300, under 500.
        boolean flag = true;
        long currentClickTime=System.currentTimeMillis();
        if ((currentClickTime-lastClickTime)>=MIN_CLICK_DELAY_TIME){
            flag=true;
        }else{
            flag=false;

            ToastUtils.showToast("操作过于频繁，请稍后再试");
        }

        lastClickTime=currentClickTime;
        return flag;
    }

    /**
     * 判断是否为快速点击,并给予提示
     * @param isShowHint  true:显示提示,false:不显示
     * @return
     */
    public static boolean isFastClick(boolean isShowHint){
        // Same timing rule as the no-argument overload, with the toast optional; both share
        // lastClickTime, so a call to either one restarts the window for the other.
        boolean flag = true;
        long currentClickTime=System.currentTimeMillis();
        if ((currentClickTime-lastClickTime)>=MIN_CLICK_DELAY_TIME){
            flag=true;
        }else{
            flag=false;
            if(isShowHint){
                ToastUtils.showToast("操作过于频繁，请稍后再试");
            }

        }

        lastClickTime=currentClickTime;
        return flag;
    }

    /**
     * 设置车辆信息布局
     * @param context 上下文
     * @param layout   父布局
     * @param icon 车辆小图标
     * @param name 车辆标题
     * @param state 车辆状态
     * @param ll  车辆信息
     * @param moreIcon 更多图标
     */
    public static void setCarInfoView(Context context,RelativeLayout layout,ImageView icon,TextView name,
                                      TextView state,TextView ll,ImageView moreIcon){
        // Car row layout is driven entirely by constants passed to ScreenSizeUtil: int arrays for
        // spacing, then text sizes and colour resources.
        ScreenSizeUtil.configView(layout,context,null,new int[]{40,16,0,16});
        ScreenSizeUtil.configView(icon,context,80,80,new int[]{0,0,27,0},null);
        ScreenSizeUtil.configView(name,context,null,new int[]{0,0,60,0},28,R.color.text_color_4D4D4D);
        name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setViewLetterSpacing(name,0.05f);
        ScreenSizeUtil.configViewAuto(state,context,null,new int[]{0,10,30,0},24,R.color.text_color_4D4D4D);
        state.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setViewLetterSpacing(state,0.05f);
        ScreenSizeUtil.configView(ll,context,null,new int[]{0,10,50,0},24,R.color.text_color_4D4D4D);
        ScreenSizeUtil.setViewLetterSpacing(ll,0.1f);
        ll.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        // The more icon is centred vertically inside the RelativeLayout through the
        // CENTER_VERTICAL rule passed last.
        ScreenSizeUtil.configView(moreIcon,context,30,30,new int[]{640,0,0,0},null,RelativeLayout.CENTER_VERTICAL);

    }

    /**
     * Vertical goods card: a square picture, a bold two-line title, a tagline, a bold sale price
     * and a retail price passed through addLine.
     */
    public static void setCarGoodsInfoVerticalView(Context context,ImageView pic ,TextView sTitleTV , TextView operStrTV,
                                                   TextView pSalePriceTV, TextView pRetailPriceTV, TextView btnBuy ){
        ScreenSizeUtil.configView(pic,context,300,300,null,null);

        ScreenSizeUtil.configView(sTitleTV,context,new int[]{0,18,0,0},null,28,R.color.text_color_4D4D4D);
        sTitleTV.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        sTitleTV.getPaint().setFakeBoldText(true);
        ScreenSizeUtil.setViewLetterSpacing(sTitleTV,0.05f);
        // Single-line mode is turned off first, then min and max are both 2, so every title fills
        // exactly two lines and cards keep equal heights whether the text is short or long.
        sTitleTV.setSingleLine(false);
        sTitleTV.setMinLines(2);
        sTitleTV.setMaxLines(2);
        ScreenSizeUtil.configView(operStrTV,context,new int[]{0,14,0,0},null,24,R.color.color_f16a60);
        operStrTV.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setViewLetterSpacing(operStrTV,0.05f);

        ScreenSizeUtil.configViewAuto(pSalePriceTV,context,new int[]{0,33,20,0},null,28,R.color.color_f16a60);
        ScreenSizeUtil.setViewLetterSpacing(pSalePriceTV,0.05f);
        ScreenSizeUtil.textBold(pSalePriceTV);
        ScreenSizeUtil.configViewAuto(pRetailPriceTV,context,new int[]{0,33,0,0},null,20,R.color.color_aeaeae);
        ScreenSizeUtil.setViewLetterSpacing(pRetailPriceTV,0.05f);
        ScreenSizeUtil.addLine(pRetailPriceTV);
        ScreenSizeUtil.configViewAuto(btnBuy,context,null,new int[]{15,10,15,10},24,R.color.text_color_ffffff);
    }

    /**
     * 设置商品信息布局
     * @param pic 商品图片
     * @param title 标题
     * @param operStr 广告语
     * @param icon   icon图标
     * @param pSalePrice 售价
     * @param pRetailPrice 原价
     * @param btnBuy  按钮
     */
    public static void setGoodsInfoView(Context context,ImageView pic,TextView title,TextView operStr,ImageView icon,
                                        TextView pSalePrice,TextView pRetailPrice,TextView btnBuy){
        // Forwards to the context-free overload, which sizes views through ViewSizeUtil for
        // LinearLayout parents rather than through ScreenSizeUtil.
        setGoodsInfoView(pic,title,operStr,icon,pSalePrice,pRetailPrice,btnBuy);
    }

    public static void setGoodsInfoView(ImageView pic,TextView title,TextView operStr,ImageView icon,
                                        TextView pSalePrice,TextView pRetailPrice,TextView btnBuy){
        ViewSizeUtil.configViewInLinearLayout(pic,200,200,new int[]{30,20,20,20},null);
        ViewSizeUtil.configViewInLinearLayout(title,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,30,0},null,30, R.color.color_ff333333);
        title.getPaint().setFakeBoldText(true);
        title.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(operStr,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,10,30,10},null,24,R.color.color_ff999999);
        operStr.setSingleLine(false);
        // Tagline wraps up to three lines; longer text is cut off at the third line.
        operStr.setMaxLines(3);
        ViewSizeUtil.configViewInLinearLayout(icon,26,22,new int[]{40,0,10,10},null);
        ViewSizeUtil.configViewInLinearLayout(pSalePrice,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,26, R.color.color_ed2100);
        ScreenSizeUtil.setViewLetterSpacing(pSalePrice,0.05f);
        ViewSizeUtil.configViewInLinearLayout(pRetailPrice,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,32,R.color.color_ed2100);
        ViewSizeUtil.configViewInLinearLayout(btnBuy,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,30,0},new int[]{20,10,20,10},32,R.color.text_color_ffffff);
    }

    /**
     * 设置商户信息布局
     * @param context 上下文
     * @param layout  父布局
     * @param imageView 商户图片
     * @param sNameTV 商户名称
     * @param sAddrTV 地址
     * @param phoneTV 电话
     * @param sDescTV 营业时间
     * @param ic_shop_arrow  跳转箭头
     */
    public static void setShopInfoView(Context context, RelativeLayout layout, ImageView imageView, TextView sNameTV, TextView sAddrTV
            , TextView phoneTV, TextView sDescTV,ImageView ic_shop_arrow){
        // Shop row: address, phone and hours all wrap onto several lines, and the arrow is centred
        // vertically in the RelativeLayout, like the more icon in setCarInfoView.
        ScreenSizeUtil.configView(layout,context,new int[]{0,0,0,10},new int[]{40,30,0,30});
        ScreenSizeUtil.configView(imageView,context,100,100,null,null);
        ScreenSizeUtil.configView(sNameTV,context,null,new int[]{27,0,0,0},32,R.color.text_color_4D4D4D);
        sNameTV.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.configViewAuto(sAddrTV,context,null,new int[]{27,10,30,0},24,R.color.text_color_4D4D4D);
        sAddrTV.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setViewLetterSpacing(sAddrTV,0.1f);
        sAddrTV.setSingleLine(false);
        ScreenSizeUtil.configView(phoneTV,context,null,new int[]{27,10,90,0},24,R.color.text_color_4D4D4D);
        ScreenSizeUtil.setViewLetterSpacing(phoneTV,0.1f);
        phoneTV.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        phoneTV.setSingleLine(false);
        ScreenSizeUtil.configView(sDescTV,context,null,new int[]{27,10,90,0},24,R.color.text_color_4D4D4D);
        ScreenSizeUtil.setViewLetterSpacing(sDescTV,0.1f);
        sDescTV.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        sDescTV.setSingleLine(false);
        ScreenSizeUtil.configView(ic_shop_arrow,context,30,30,new int[]{640,0,0,0},null,RelativeLayout.CENTER_VERTICAL);

    }

    /**
     * 设置地图信息窗口的界面样式
     * @param context 上下文
     * @param name 商圈名称
     * @param icon 商圈图像
     * @param address 商圈地址
     * @return BitmapDescriptor 生成的位图描述
     */
    public static BitmapDescriptor getBitmapDescriptor(Context context, String name, Bitmap icon, String address){
        // Inflates the info-window layout with no parent, so no parent layout params are applied,
        // and fills its name, icon and address views.
        View icon_view = LayoutInflater.from(context).inflate(R.layout.map_info_window_layout, null);
        TextView nameTv =  icon_view.findViewById(R.id.name);

        ImageView iconIv =  icon_view.findViewById(R.id.icon);
        TextView addressTv =  icon_view.findViewById(R.id.address);

        nameTv.setText(name);

        iconIv.setImageBitmap(icon);

        addressTv.setText(address);

        // 将View转换为BitmapDescriptor
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(icon_view);

        return bitmapDescriptor;
    }

    /**
     * 初始化保养套餐列表项目
     * @param context
     * @param proTitleTV 项目名称
     * @param proNumTV 项目数量
     * @param proRemarkTV 项目备注
     * @param collectBox 勾选框
     */
    public static void initUpKeepPackageItemView(Context context, TextView proTitleTV, TextView proNumTV,
                                                 TextView proRemarkTV, ImageView collectBox){
        // Package item columns have fixed widths of 250, 200 and 100 and allow wrapping, so long
        // names grow taller rather than wider.
        ScreenSizeUtil.configView(proTitleTV,context,false,250,null,new int[]{0,20,0,20},24,R.color.text_color_4D4D4D);
        proTitleTV.setGravity(Gravity.LEFT);
        ScreenSizeUtil.setViewLetterSpacing(proTitleTV,0.05f);
        proTitleTV.setSingleLine(false);
        ScreenSizeUtil.configView(proNumTV,context,false,200,null,new int[]{0,20,0,20},24,R.color.text_color_4D4D4D);
        proNumTV.setGravity(Gravity.LEFT);
        ScreenSizeUtil.setViewLetterSpacing(proNumTV,0.05f);
        proNumTV.setSingleLine(false);
        ScreenSizeUtil.configView(proRemarkTV,context,false,100,null,new int[]{0,20,0,20},24,R.color.text_color_4D4D4D);
        proRemarkTV.setSingleLine(false);
        ScreenSizeUtil.setViewLetterSpacing(proRemarkTV,0.05f);
        ScreenSizeUtil.configView(collectBox,context,40,40,new int[]{30,0,80,0},null);

    }

    /**
     * Bank row columns use fixed widths of 100, 300, 175 and 175 with identical padding, text size
     * and colour.
     */
    public static void initBankItemView(Context context, TextView bankName, TextView bankAccount, TextView bankBranch, TextView bankLimit){
        ScreenSizeUtil.configView(bankName,context,false,100,null,new int[]{0,10,0,10},28,R.color.text_color_4D4D4D);
        ScreenSizeUtil.configView(bankAccount,context,false,300,null,new int[]{0,10,0,10},28,R.color.text_color_4D4D4D);
        ScreenSizeUtil.configView(bankBranch,context,false,175,null,new int[]{0,10,0,10},28,R.color.text_color_4D4D4D);
        ScreenSizeUtil.configView(bankLimit,context,false,175,null,new int[]{0,10,0,10},28,R.color.text_color_4D4D4D);
    }

    /**
     * Section title whose picture slot is given the theme colour as background, so the left image
     * shows as a coloured block on a light-grey strip.
     */
    public static void initScooterCarTitleView(Context context,HavePicTextView havePicTextView){
        ScreenSizeUtil.configView(havePicTextView,context,null,new int[]{30,52,0,30});
        havePicTextView.setMarginSize(18);
        havePicTextView.setView(HavePicTextView.PicType.Left,6,34,40, R.color.text_color_4D4D4D);
        ScreenSizeUtil.textBold(havePicTextView.getTextView());
        havePicTextView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        havePicTextView.getImageView().setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.default_theme_color));
        havePicTextView.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.color_f4f4f4));
    }

    public static void initScooterCarItemTitleView(Context context,TextView TextView,String text){
        ScreenSizeUtil.configViewAuto(TextView,context,new int[]{10,30,0,30},null,30, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(TextView);
        TextView.setText(text);
    }

    /**
     * Title with a help icon placed on the right of the text.
     */
    public static void initScooterCarItemTitleView(Context context,HavePicTextView havePicTextView,String text){
        ScreenSizeUtil.configViewAuto(havePicTextView,context,new int[]{10,30,0,30},null);
        havePicTextView.setView(HavePicTextView.PicType.Right,30,30,30, R.color.text_color_4D4D4D);
        havePicTextView.setImageResource(R.drawable.help_icon);
        havePicTextView.setText(text);
    }

    /**
     * Value text aligned right, so labels and values sit at opposite edges of the row.
     */
    public static void initScooterCarItemContentView(Context context,TextView textView){
        ScreenSizeUtil.configView(textView,context,new int[]{0,30,0,30},null,30, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(textView);
        textView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
    }

    public static void initScooterCarShopView(Context context, HavePicTextView shopView, int textLength,
                                              TextView shopNameView, TextView shopAddressView, String shopName,
                                              int resId){
        // The shop badge is pinned to the parent's left edge, with the text colour, image and
        // label set through HavePicTextView.
        ScreenSizeUtil.configViewAuto(shopView,context,new int[]{50,30,50,26},null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        shopView.setMarginSize(34);
        shopView.setView(HavePicTextView.PicType.Left,40,40,32, R.color.color_808080);
        shopView.setText(shopName);
        shopView.setImageResource(resId);

        // Rules and their subjects are paired by position: RIGHT_OF takes textLength as its
        // subject value and CENTER_VERTICAL takes RelativeLayout.TRUE.
        ScreenSizeUtil.configViewAuto(shopNameView,context,null,null,new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.CENTER_VERTICAL},new int[]{textLength,RelativeLayout.TRUE},32,
                R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(shopNameView);


        // Address wraps onto several lines and is left-aligned below the name.
        ScreenSizeUtil.configView(shopAddressView,context,new int[]{110,0,0,30},null,26,R.color.color_808080);
        shopAddressView.setSingleLine(false);
        shopAddressView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setLetterSpacingNull(shopAddressView);

    }

    public static void initScooterCarInfoView(Context context,ImageView imageView, TextView sNameTV, TextView sAddrTV){
        // FIT_XY stretches the image to exactly fill the fixed 254 by 143 box, ignoring its aspect
        // ratio.
        ScreenSizeUtil.configView(imageView,context,254,143,new int[]{0,0,30,0},null);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        ScreenSizeUtil.configViewAuto(sNameTV,context,new int[]{0,0,0,0},null,34,R.color.text_color_4D4D4D);
        ScreenSizeUtil.textBold(sNameTV);
        ScreenSizeUtil.setLetterSpacingNull(sNameTV);

        ScreenSizeUtil.configViewAuto(sAddrTV,context,new int[]{0,30,0,0},null,26,R.color.color_808080);
        ScreenSizeUtil.setLetterSpacingNull(sAddrTV);

    }

    /**
     * 初始化空页面显示
     * @param context
     * @param title
     * @param emptyTV
     */
    public static void initEmptyView(Context context,String title,TextView emptyTV){
        // Empty state with the text under a fixed top drawable; it starts GONE, so the caller must
        // make it visible when the list is empty.
        emptyTV.setText(title);
        emptyTV.setCompoundDrawables(null,MyToolsUtil.getDrawable(R.drawable.empty_car,440,140),null,null);
        emptyTV.setCompoundDrawablePadding(ScreenSizeUtil.uiWidthCalculate(context,70));
        emptyTV.setVisibility(View.GONE);
    }

    /**
     * Newer empty-state view with the picture above the text; it also starts GONE, and listHasMore
     * is one method that reveals it.
     */
    public static void initEmptyView(com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView havePicTextView,String hint){
        ViewSizeUtil.configViewInLinearLayout(havePicTextView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,180,0,0},null);
        havePicTextView.setMarginSize(20);
        havePicTextView.setView(com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView.PicType.Top,340,340,30,R.color.color_373643);
        havePicTextView.setText(hint);
        havePicTextView.setImageResource(R.drawable.scooter_car_empty_icon);
        havePicTextView.setVisibility(View.GONE);
    }

    /**
     * Insurance variant: same pattern with its own top margin, image size, colour and drawable.
     */
    public static void initInsuranceEmptyView(com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView havePicTextView,String hint){
        ViewSizeUtil.configViewInLinearLayout(havePicTextView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,26,0,0},null);
        havePicTextView.setView(com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView.PicType.Top,480,480,28,R.color.color_ff999999);
        havePicTextView.setText(hint);
        havePicTextView.setImageResource(R.drawable.insurance_empty_pic);
        havePicTextView.setVisibility(View.GONE);
    }

    /**
     * Card-package variant: same pattern with a wide, short picture.
     */
    public static void initCardPackageEmptyView(com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView havePicTextView,String hint){
        ViewSizeUtil.configViewInLinearLayout(havePicTextView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,160,0,0},null);
        havePicTextView.setView(com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView.PicType.Top,610,230,30,R.color.color_ff999999);
        havePicTextView.setText(hint);
        havePicTextView.setImageResource(R.drawable.service_package_empty_pic);
        havePicTextView.setVisibility(View.GONE);
    }

    /**
     * Order variant: same pattern with a larger top margin and bold text.
     */
    public static void initOrderEmptyView(com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView havePicTextView,String hint){
        ViewSizeUtil.configViewInLinearLayout(havePicTextView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,248,0,0},null);
        havePicTextView.setMarginSize(28);
        havePicTextView.setView(com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView.PicType.Top,282,256,24,R.color.color_D1D6E2);
        havePicTextView.setText(hint);
        havePicTextView.setImageResource(R.drawable.icon_order_empty);
        havePicTextView.setVisibility(View.GONE);
        TextUtils.textBold(havePicTextView.getTextView());
    }

    /**
     * Default card look: a white background with a translucent black shadow, drawn by
     * ShadowDrawable.
     */
    public static void setViewDefaultShadowDrawable(View view){
        ShadowDrawable.setShadowDrawable(view, R.color.bg_color_FFFFFF, 10,
                R.color.bg_color_4c000000, 10);
    }

    /**
     * bgColor and borderColor are colour resource ids, not ARGB values; they are resolved through
     * application resources, so a raw colour int throws Resources.NotFoundException. Corner radius
     * and stroke width are in pixels, and a null view is ignored.
     */
    public static void setShapeDrawable(View view,int bgColor,float corners,int borderColor,int borderWidth){
        if(view==null)
            return;

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(BaseApplication.getInstance().getResources().getColor(bgColor));
        gd.setCornerRadius(corners);
        gd.setStroke(borderWidth,BaseApplication.getInstance().getResources().getColor(borderColor));

        view.setBackground(gd);
    }

    /**
     * Unread badge capped at 99: 150 shows "99" and 7 shows "7"; zero or a negative count hides
     * the badge.
     */
    public static void setUnReadMesView(TextView view,int num){
        if(num>0){
            view.setVisibility(View.VISIBLE);
            int topNum=99;
            view.setText(""+(num>topNum?topNum:num));
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule as setUnReadMesView, but the badge text is left untouched.
     */
    public static void showUnReadMesView(TextView view,int num){
        if(num>0){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Width 0 with a weight makes columns share the row in proportion to their weights;
     * concatenating with "" turns a null content into the text "null".
     */
    public static void initServicePackageInfoTitleView(TextView title,String content,float weight){
        ViewSizeUtil.configViewInLinearLayout(title,0,ViewGroup.LayoutParams.WRAP_CONTENT,weight,null, new int[]{0, 20, 0, 20},24,R.color.text_color_ffffff);
        title.setGravity(Gravity.CENTER);
        title.setText(""+content);
    }

    /**
     * Content cell that matches the title cell's layout but uses dark text.
     */
    public static void initServicePackageInfoContentView(TextView title,String content,float weight){
        ViewSizeUtil.configViewInLinearLayout(title,0,ViewGroup.LayoutParams.WRAP_CONTENT,weight,null, new int[]{0, 20, 0, 20},24,R.color.color_ff333333);
        title.setGravity(Gravity.CENTER);
        title.setText(""+content);
    }

    /**
     * Cell that shows either a check image or text. It is hidden first when content is empty;
     * otherwise isCarFree picks the image, which is the check icon only for "1", or the content
     * text.
     */
    public static void initServicePackageInfoContentView(com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView parent,float weight,String content,boolean isCarFree){
        ViewSizeUtil.configViewInLinearLayout(parent,0,ViewGroup.LayoutParams.WRAP_CONTENT,weight,null, new int[]{0, 20, 0, 20});
        parent.setView(com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView.PicType.Left,26,26,24,R.color.color_ff333333);
        parent.getTextView().setSingleLine(false);

        isShowCarFreeTitle(parent,content);
        if(isCarFree){
            parent.getImageView().setVisibility(View.VISIBLE);
            parent.getTextView().setVisibility(View.GONE);

            // For any value other than "1", resource 0 is passed, so no check icon is set.
            parent.setImageResource("1".equals(content)?R.drawable.black_check_icon:0);
        }else{
            parent.getImageView().setVisibility(View.GONE);
            parent.getTextView().setVisibility(View.VISIBLE);

            parent.setText(""+content);
        }
    }

    /**
     * Hidden with GONE when content is empty, so the cell takes no space.
     */
    public static void isShowCarFreeTitle(View parent,String content){
        parent.setVisibility(MyStringUtil.isEmpty(content)?View.GONE:View.VISIBLE);
    }

    /**
     * The tag background comes from getTypePicIds. The tag is INVISIBLE rather than GONE when the
     * sale type is empty, so it keeps its layout space.
     */
    public static void isShowNewCarSellTag(TextView tagmage, NewCarGoodsBean newCarGoodsBean){
        tagmage.setBackgroundResource(ViewInitUtil.getTypePicIds(newCarGoodsBean.getcSaleType()));
        tagmage.setGravity(Gravity.CENTER_VERTICAL);
        tagmage.setText(newCarGoodsBean.getcSaleTypeName());
        if(!MyStringUtil.isEmpty(newCarGoodsBean.getcSaleType())){
            tagmage.setVisibility(View.VISIBLE);
        }else {
            tagmage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Types "1" to "4" share one drawable. Null is mapped to "" because switching on a null String
     * throws NullPointerException. Any other value returns 0, which setBackgroundResource treats
     * as removing the background.
     */
    public static int getTypePicIds(String cSaleType) {
        int ids = 0;
        switch (cSaleType == null ? "" : cSaleType) {
            case "1":
            case "2":
            case "3":
            case "4":
                ids = R.drawable.car_sell_type_4_bg;
                break;
        }

        return ids;
    }

    /**
     * Shows either the list or the empty view and reports paging. With pageSize 10: size 0 shows
     * the empty view and returns false; size 4 returns true with no footer change; size 10 or more
     * installs the no-more footer and returns false.
     */
    public static boolean listHasMore(Context context, int listSize, int pageSize, SpringView springView,
                                      com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView emptyView){
        if(listSize==0){
            springView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return false;
        }

        springView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        if(listSize<pageSize){
            return true;
        }else{
            springView.setFooter(new NoMoretFooter(context));
            return false;
        }
    }

    public static void havePointTitle(TextView title){
        // Adds an 8 by 8 dot to the left of the title; the 20 padding is in raw pixels, since
        // setCompoundDrawablePadding takes pixels.
        title.setCompoundDrawables(MyToolsUtil.getDrawable(R.drawable.color_ff6f63_point_bg, 8,8),null,null,null);
        title.setCompoundDrawablePadding(20);
    }

    /**
     * 获取视频的缩略图
     * @param url
     * @return
     */
    public static Bitmap getVideoThumbnail(String url) {
        // Returns null when the source cannot be read. The retriever is released in finally
        // whether or not the frame was read, and errors from release are only printed.
        Bitmap bitmap = null;
        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据视频地址设置数据源
            retriever.setDataSource(url, new HashMap());
            //获得一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.v("bitmap","bitmap="+bitmap);
        return bitmap;
    }

    /**
     * -------------------------------复制黏贴代码------------------------------------------
     */
    public static void copy(Context context,String content){
        // Copied text is trimmed first; a null content throws NullPointerException at trim.
        ClipboardManager clipboardManager=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(content.trim());
    }

    /**
     * Returns the clipboard text trimmed, or an empty string when the clipboard holds no text.
     */
    public static String paste(Context context){
        ClipboardManager clipboardManager=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = clipboardManager.getText();
        // 剪贴板为空时返回空串
        return text == null ? "" : text.toString().trim();
    }


    /**
     * 滚动列表到制定位置
     * @param mLinearLayoutManager
     * @param recyclerView
     * @param n
     */
    public static void moveToPosition(LinearLayoutManager mLinearLayoutManager, RecyclerView recyclerView, int n) {
        // Three cases. A target at or above the first visible row is scrolled into view. A visible
        // target is scrolled to the top by its child's offset: with first=5, last=9 and n=7, child
        // 2 with top 400 gives scrollBy(0, 400). A target below the last visible row is only
        // brought into view.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

        if (n <= firstItem ){
            recyclerView.scrollToPosition(n);

        }else if ( n <= lastItem ){
            // Child views are indexed from the first visible row, so n - firstItem is the target's
            // index among the attached children.
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else{
            recyclerView.scrollToPosition(n);
        }
    }

    /**
     * 隐藏软键盘
     * @param act
     */
    public static void hideSoftInputFromWindow(Activity act){
        // peekDecorView returns null before the window's decor exists, in which case there is
        // nothing to hide.
        View view = act.getWindow().peekDecorView();
        if(view != null){
            InputMethodManager inm=(InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE);
            inm.hideSoftInputFromWindow(view .getWindowToken(),0);
        }
    }

    /**
     * 判断定位服务是否开启
     *
     * @return true 表示开启
     */
    public static boolean isPhoneLocationStatus(Activity mContext){
        //判断手机定位服务
        boolean isGpsIsOpen=false;
        // Location counts as on if either the GPS or the network provider is enabled; false only
        // when both are off.
        boolean isNetworkIsOpen=false;
        LocationManager alm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);//地理位置

        isGpsIsOpen = alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        isNetworkIsOpen=alm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        if (!isGpsIsOpen&&!isNetworkIsOpen) {
            return false;
        }else{
            return true;
        }
    }

    /**
     * 获取系统的定位是否开启
     *
     * @param context 上下文
     * @return true定位开启 false 定位关闭
     */
    public static boolean isLocationEnabled(Context context) {
        // From API 19 the LOCATION_MODE setting is read: any mode other than OFF counts as on, and
        // a missing setting returns false. Older versions count location as on when the
        // allowed-providers list is non-empty.
        int locationMode;
        boolean isOpen = false;
        if (Build.VERSION.SDK_INT >= 19) {//高于或等于19版本的检测方式
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            isOpen = (locationMode != Settings.Secure.LOCATION_MODE_OFF);

        } else {//低于19版本的检测方式
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            isOpen = !MyStringUtil.isEmpty(locationProviders);
        }
        return isOpen;
    }
}
