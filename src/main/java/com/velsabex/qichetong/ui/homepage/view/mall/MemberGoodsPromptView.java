/*
 * Shows a centred modal popup with a title, a WebView body and an optional submit button. When no
 * url is given, the body is the supplied HTML string. Otherwise a PDF is downloaded from the url
 * into the app's external cache, and once it is saved a Handler message on the constructing thread
 * opens it in the viewer page bundled under assets. Although the class extends PopupWindow, all
 * showing and dismissing go through the inner popupWindow field, which is also the window handed
 * to the submit callback. Everything is built and shown from the constructor. The download
 * finishes later, so pdfPath is written on the network callback thread before the message that
 * reads it is sent.
 */
package com.velsabex.qichetong.ui.homepage.view.mall;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * Handles clicks for the submit button, close area and root, telling them apart by identity
 * comparison.
 */
public class MemberGoodsPromptView extends PopupWindow implements View.OnClickListener {

    private View view;
    private Context context;
    /**
     * The window actually shown; the submit callback receives it so the caller decides whether to
     * dismiss it.
     */
    private PopupWindow popupWindow;
    private String title;
    private String submitContent;
    private String html;
    private OnButClickListen onButClickListen;
    /**
     * Chooses the body mode in initView; the five-argument constructor leaves it null.
     */
    private String url;
    /**
     * Absolute path of the saved PDF, filled in by the download callback just before the handler
     * is signalled.
     */
    private String pdfPath;

    private RelativeLayout rootView;
    private TextView titleView;
    private WebView webView;
    private LinearLayout close;
    private ImageView closeImg;
    private RelativeLayout butLayout;
    private TextView submit;

    public MemberGoodsPromptView(Context context,String title,String html,String submitContent,OnButClickListen onButClickListen){
        this.context = context;
        this.title = title;
        this.html = html;
        this.submitContent = submitContent;
        this.onButClickListen = onButClickListen;
        initView();
    }

    public MemberGoodsPromptView(Context context,String title,String html,String url,String submitContent,OnButClickListen onButClickListen){
        this.context = context;
        this.title = title;
        this.html = html;
        this.url = url;
        this.submitContent = submitContent;
        this.onButClickListen = onButClickListen;
        initView();
    }

    /**
     * bindView must run first, since content loading, setView and the key listener all use the
     * fields it assigns.
     */
    private void initView(){
        view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_contract_popup_window_layout,null,false);
        bindView();
        // An empty url loads the HTML at once; otherwise the WebView stays blank until the
        // download completes.
        if(MyStringUtil.isEmpty(url)){
            setWebView();
        }else{
            downloadPdf();
        }
        setView();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        // Outside touches are enabled and the window is focusable, so it can receive the back key;
        // the background color comes from a resource.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_color_804D4D4D)));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Needed for the root to receive the key events handled below.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode){
                    case KeyEvent.KEYCODE_BACK:
                        popupWindow.dismiss();
                        popupWindow = null;
                        return true;
                }
                return false;
            }
        });
        rootView.setFocusable(true);
    }

    private void bindView(){
        rootView = (RelativeLayout)view.findViewById(R.id.root_layout);
        // Root taps dismiss the popup; the title and WebView get the same listener but match no
        // branch, so taps on them are consumed without closing it.
        rootView.setOnClickListener(this);
        titleView = (TextView)view.findViewById(R.id.window_title);
        titleView.setOnClickListener(this);
        webView = (WebView)view.findViewById(R.id.window_webview);
        webView.setOnClickListener(this);
        close = (LinearLayout) view.findViewById(R.id.window_close);
        closeImg = (ImageView) view.findViewById(R.id.window_close_img);
        butLayout = (RelativeLayout)view.findViewById(R.id.but_layout);
        submit = (TextView)view.findViewById(R.id.window_submit);

        close.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, null,new int[]{50,200,50,200});
        ViewSizeUtil.configViewInLinearLayout(titleView, ViewGroup.LayoutParams.MATCH_PARENT, 100, null,new int[]{0,10,0,10}, 32, R.color.color_ff151515);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInRelativeLayout(close, 100, 100, new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT});
        ViewSizeUtil.configViewInLinearLayout(closeImg, 50, 50);
        ViewSizeUtil.configViewInRelativeLayout(butLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        ViewSizeUtil.configViewInRelativeLayout(submit, 384, 54, new int[]{0,20,0,50},null,28,R.color.text_color_ffffff,new int[]{RelativeLayout.CENTER_IN_PARENT});
        submit.setText(submitContent);
        // With no submit text, the whole button bar is removed rather than showing an empty
        // button.
        if(MyStringUtil.isEmpty(submitContent)){
            butLayout.setVisibility(View.GONE);
        }
    }

    private void setWebView(){
        ViewInitUtil.setWebView(context,webView);
        JSHookAop.loadDataWithBaseURL(webView, "", html, "text/html", "UTF-8", null);
        // The HTML is loaded as UTF-8 text/html with an empty base URL.
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
    }

    @Override
    public void onClick(View v) {
        if(v == submit){
            // Submit does not dismiss by itself; the callback gets the window and can close it.
            onButClickListen.onSubmitClick(popupWindow);
        }else if(v == close){
            popupWindow.dismiss();
        }else if(v == rootView){
            popupWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);//加入神策数据埋点
    }

    public interface OnButClickListen{
        void onSubmitClick(PopupWindow popupWindow);
    }

    private void downloadPdf() {

        // The request is built from the url as given; an invalid url makes the builder throw in
        // initView.
        Request request = new Request.Builder().url(url).build();

        OkHttpClient okHttpClient=new OkHttpClient();

        // enqueue runs the callbacks on OkHttp's background thread, which is why the WebView
        // update goes through the handler instead of happening here.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                // A failed download is only logged, and the WebView is left blank.
                e.printStackTrace();
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                try {
                    // A non-successful status returns early, and the finally block still closes
                    // the response.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // The file is named after the url's last path segment in the external cache
                    // directory; for a url ending in /docs/manual.pdf it is manual.pdf, and a
                    // later download with the same name replaces it.
                    File file = new File(BaseApplication.getInstance().getExternalCacheDir().getAbsolutePath(), url.substring(url.lastIndexOf("/") + 1));
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                    // Set before sendEmptyMessage, so handleMessage reads the finished path.
                    pdfPath =file.getAbsolutePath();
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread running the field initializer,
     * which is the constructing thread, and handleMessage runs there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Switches the WebView to the PDF settings, then opens the bundled viewer page with
            // the saved file's path as its file query parameter.
            ViewInitUtil.setPDFWebView(context,webView);
            JSHookAop.loadUrl(webView, "file:///android_asset/pdfjs/web/viewer.html?file=" + pdfPath);
            webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + pdfPath);
        }
    };
}
