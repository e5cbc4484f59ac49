/*
 * Builds and immediately shows a full-width popup holding a title, a WebView and an optional
 * submit button. The WebView content is either an inline HTML string rendered directly or, when a
 * URL is given, a file downloaded with OkHttp into the app's external cache and then opened in the
 * bundled pdf.js viewer page. The download callback hands off to a Handler so that the WebView is
 * loaded from that Handler's thread rather than OkHttp's callback thread. The class extends
 * PopupWindow but displays a separate inner PopupWindow, and that inner window is the one the
 * close button and back key dismiss and the submit listener receives. Constructing the object is
 * what shows it; there is no separate show call.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class MyContractPopupWindow extends PopupWindow implements  View.OnClickListener {
    private Context context;
    private View view;
    private RelativeLayout rootView;
    private TextView titleView;
    private WebView webView;
    private LinearLayout close;
    private ImageView closeImg;
    private RelativeLayout butLayout;
    private TextView submit;
    /**
     * The window actually shown; the back-key handler sets it to null after dismissing.
     */
    private PopupWindow popupWindow;

    private String title;
    private String html ;
    private String url;
    private String pdfPath;
    private String submitContent;
    private OnButClickListen onButClickListen;
    /**
     * Leaves url null, so initView always takes the inline-HTML branch.
     */
    public MyContractPopupWindow(Context context, String title, String html, String submitContent, OnButClickListen onButClickListen) {
        this.context = context;
        this.title = title;
        this.html = html;
        this.submitContent = submitContent;
        this.onButClickListen = onButClickListen;
        initView();
    }
    /**
     * When url is non-empty, the PDF download path is used and html is stored but never rendered.
     */
    public MyContractPopupWindow(Context context, String title, String html,String url, String submitContent, OnButClickListen onButClickListen) {
        this.context = context;
        this.title = title;
        this.html = html;
        this.url = url;
        this.submitContent = submitContent;
        this.onButClickListen = onButClickListen;
        initView();
    }
    /**
     * Order matters: bindView must run before the content and sizing steps because they use the
     * bound views, and the download is only started here, so the PDF usually arrives after the
     * popup is already on screen.
     */
    private void initView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.my_contract_popup_window_layout, null, false);
        bindView();
        if (MyStringUtil.isEmpty(url)){
            setWebView();
        }else {
            downloadPdf();
        }

        setView();
        popupWindow = new PopupWindow(view,  LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenSizeUtil.getScreenSize(context, 2) - MyToolsUtil.getIdentifierHeight(context));
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // An empty ColorDrawable gives a transparent, non-null background, which PopupWindow needs
        // for outside touches to dismiss it on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, MyToolsUtil.getIdentifierHeight(context));
        // The root must be focusable in touch mode or its key listener never receives the back
        // key.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }else {
                    return false;
                }

            }
        });
        rootView.setFocusable(true);
    }
    /**
     * Only the close area and the submit button get click listeners; the title and WebView do not
     * route clicks here.
     */
    private void bindView() {
        rootView = (RelativeLayout) view.findViewById(R.id.root_layout);
        titleView = (TextView) view.findViewById(R.id.window_title);
        webView = (WebView) view.findViewById(R.id.window_webview);
        close= (LinearLayout) view.findViewById(R.id.window_close);
        closeImg = (ImageView) view.findViewById(R.id.window_close_img);
        butLayout = (RelativeLayout) view.findViewById(R.id.but_layout);
        submit = (TextView) view.findViewById(R.id.window_submit);
        close. setOnClickListener(this);
        submit.setOnClickListener(this);
    }
    /**
     * Sizes, text size and colours are passed as raw numbers to ScreenSizeUtil.configView; the
     * close area is pinned to the parent's right edge and the button bar to the bottom.
     */
    private void setView() {
        //32  151515
        ScreenSizeUtil.configView(titleView, context,
                750, 100,
                null, null ,
                32, R.color.color_ff151515);
        titleView.setText(title);
        //参照   返回  32   50
        ScreenSizeUtil.configView(close, context, 100, 100, null, null, RelativeLayout.ALIGN_PARENT_RIGHT);
        ScreenSizeUtil.configView(closeImg, context, 50, 50, null, null);
        ScreenSizeUtil.configView(butLayout, context, null, null, RelativeLayout.ALIGN_PARENT_BOTTOM);
        ScreenSizeUtil.configView(submit, context, 384, 54, new int[]{0,20,0,50}, null, 28, R.color.text_color_ffffff, RelativeLayout.CENTER_IN_PARENT);
        submit.setText(submitContent);
        // An empty submitContent hides the whole button bar, so onSubmitClick can then never fire.
        if (MyStringUtil.isEmpty(submitContent)){
            butLayout.setVisibility(View.GONE);
        }
    }
    private void setWebView() {
        ViewInitUtil.setWebView(context,webView);
        // Gives the Sensors Analytics JS bridge hook a view of the load; the next line performs
        // the real load with an empty base URL.
        JSHookAop.loadDataWithBaseURL(webView, "", html, "text/html", "UTF-8", null);
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
    }
    /**
     * Submit does not dismiss; it passes the inner window to the listener, which decides whether
     * to close it. Every click, matched or not, is reported to Sensors Analytics.
     */
    @Override
    public void onClick(View v) {
        if (v == submit){
            onButClickListen.onSubmitClick(popupWindow);
        }
        else if (v == close){
            popupWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnButClickListen {
        void onSubmitClick(PopupWindow popupWindow);
    }


    /**
     * Field initializers run before the constructor body, so this Handler already exists when
     * initView starts the download, and it is tied to the constructing thread's Looper. The
     * message content is ignored: any message loads the viewer with the current pdfPath.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ViewInitUtil.setPDFWebView(context, webView);
            // The local absolute path is appended as the viewer's file parameter without
            // URL-encoding.
            JSHookAop.loadUrl(webView, "file:///android_asset/pdfjs/web/viewer.html?file=" + pdfPath);
            webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + pdfPath);
        }
    };

    /**
     * A new OkHttpClient is created for each download. On failure only the stack trace is printed,
     * so the WebView stays blank.
     */
    private void downloadPdf() {
        final Request request = new Request.Builder().url(url).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink bufferedSink = null;
                try {
                    // A non-2xx response returns early; the finally block still closes the
                    // response.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // The cache file name is the text after the last '/', so a URL ending in
                    // /docs/a.pdf is saved as a.pdf and overwrites any earlier file of that name.
                    File dest = new File(BaseApplication.getInstance().getExternalCacheDir().getAbsolutePath(),
                            url.substring(url.lastIndexOf("/") + 1));
                    Sink sink = Okio.sink(dest);//下载pdf
                    //缓存
                    bufferedSink = Okio.buffer(sink);
                    bufferedSink.writeAll(response.body().source());
                    // Closing here flushes the data to disk before pdfPath is published; the
                    // finally block closes again for the exception path.
                    bufferedSink.close();
                    // pdfPath is assigned before the message is sent because handleMessage reads
                    // it.
                    pdfPath = dest.getAbsolutePath();
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
            }
        });
    }
}
