/*
 * Builds and shows, during construction, a dimmed popup with a header icon and title over one of
 * four bodies chosen by the constructor: plain text, text plus a phone number, a list of remote
 * images, or HTML in a WebView. Each constructor fills its fields and calls initView, which binds
 * and sizes every view. setView picks the content-area size from whether imageUrlList or html is
 * set. The popup is then shown, and afterwards the constructor makes its own variant's body
 * visible. Submit notifies the listener and then dismisses, a tap on the root background
 * dismisses, and a tap on the phone number starts a call.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class MyPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View view;
    private LinearLayout titleLayout;
    private ImageView icon;
    private TextView titleView;
    private LinearLayout rootView;
    private LinearLayout contentRootView;


    private TextView contentView;
    private TextView phoneView;

    private WebView webView;
    private LinearLayout imageLayout;
    private RelativeLayout butLayout;
    private  TextView submit;
    /**
     * The inner window actually shown and dismissed; the outer PopupWindow this class extends is
     * never displayed.
     */
    private PopupWindow popupWindow;

    private String title;
    private String content;
    private String phone;

    private List<String> imageUrlList;
    private int img;
    /**
     * Icon size and margins differ by variant and are read by setView, so each constructor must
     * set them before calling initView.
     */
    private int imgWigth ;
    private int imgHeight;
    private int[]  imgMargin;

    private String html ;

    private String submitContent;
    private OnButClickListen onButClickListen;
    /**
     * Text variant: 92x92 icon with margins {279, 23, 0, 23}. Visibility is set after initView
     * because contentView is only bound inside it, and setting it earlier would throw a
     * NullPointerException.
     */
    public MyPopupWindow(Context context, String title, String content, int img, String submitContent,  OnButClickListen onButClickListen) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.img = img;
        this.imgWigth = 92;
        this.imgHeight = 92;
        this.imgMargin = new int[]{279, 23, 0, 23};
        this.submitContent = submitContent;
        this.onButClickListen = onButClickListen;
        initView();
        contentView.setVisibility(View.VISIBLE);
    }
    /**
     * Same as the text variant plus a phone number; phone is also the number dialled when
     * phoneView is tapped.
     */
    public MyPopupWindow(Context context, String title, String content, int img, String phone, String submitContent, OnButClickListen onButClickListen) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.img = img;
        this.imgWigth = 92;
        this.imgHeight = 92;
        this.imgMargin = new int[]{279, 23, 0, 23};
        this.phone = phone;
        this.submitContent = submitContent;
        this.onButClickListen = onButClickListen;
        initView();
        contentView.setVisibility(View.VISIBLE);
        phoneView.setVisibility(View.VISIBLE);
    }
    /**
     * Image variant: a non-null imageUrlList makes setView use a 650x896 content area, and the
     * list must not be null or showImage fails. The icon is 103x82 with margins {279, 32, 0, 24}.
     */
    public MyPopupWindow(Context context, String title, int img, List<String> imageUrlList,  String submitContent, OnButClickListen onButClickListen) {
        this.context = context;
        this.title = title;
        this.img = img;
        this.imgWigth = 103;
        this.imgHeight = 82;
        this.imgMargin = new int[]{279, 32, 0, 24};
        this.submitContent = submitContent;
        this.onButClickListen = onButClickListen;
        this.imageUrlList = imageUrlList;
        initView();
        // Runs after initView because imageLayout is bound there; the images are added to a popup
        // that is already showing.
        showImage();
        imageLayout.setVisibility(View.VISIBLE);
    }
    /**
     * HTML variant: a non-null html selects a 650x1000 content area with 25 side margins, and the
     * icon is 94x104.
     */
    public MyPopupWindow(Context context, String title, int img,String html, String submitContent, OnButClickListen onButClickListen) {
        this.context = context;
        this.title = title;
        this.img = img;
        this.imgWigth = 94;
        this.imgHeight = 104;
        this.imgMargin = new int[]{279, 23, 0, 23};
        this.html = html;
        this.submitContent = submitContent;
        this.onButClickListen = onButClickListen;
        initView();
        setWebView();
    }
    /**
     * Unlike the contract popup, the height subtracts ScreenSizeUtil.getIdentifierHeight, the
     * window is centred with no offset, and the semi-transparent colour resource is used as
     * background.
     */
    private void initView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.my_popup_window_layout, null, false);
        bindView();
        setView();
        popupWindow = new PopupWindow(view,  LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenSizeUtil.getScreenSize(context, 2) - ScreenSizeUtil.getIdentifierHeight());
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_color_804D4D4D)));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        rootView.setFocusableInTouchMode(true);
        // Back dismisses and nulls the inner window; the root was made focusable in touch mode
        // just above so that this listener receives the key.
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
     * An empty list adds nothing. Each URL gets its own ImageView sized 570x318 with a 23 top
     * margin, in list order.
     */
    private void showImage() {
        for (int i=0; i<imageUrlList.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            final int finalI = i;
            // The load is posted to the view's queue rather than run immediately, and finalI is
            // copied because the anonymous Runnable can only capture an effectively final index.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoaderUtils.displayImage(imageUrlList.get(finalI), imageView);
                }
            });
            ScreenSizeUtil.configView(imageView, context,
                    570, 318,
                    new int[]{0, 23, 0,0},
                    null);
            imageLayout.addView(imageView);
        }
    }
    /**
     * The root layout is clickable so a tap on the backdrop dismisses; taps on submit or the phone
     * are consumed by those views first.
     */
    private void bindView() {
        titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
        icon = (ImageView) view.findViewById(R.id.window_icon);
        titleView = (TextView) view.findViewById(R.id.window_title);
        rootView = (LinearLayout) view.findViewById(R.id.root_layout);
        contentRootView = (LinearLayout) view.findViewById(R.id.content_root_layout);
        contentView = (TextView) view.findViewById(R.id.window_text);
        phoneView = (TextView) view.findViewById(R.id.window_phone);
        webView = (WebView) view.findViewById(R.id.window_webview);
        imageLayout = (LinearLayout) view.findViewById(R.id.window_image_laout);
        butLayout = (RelativeLayout) view.findViewById(R.id.but_layout);
        submit = (TextView) view.findViewById(R.id.window_submit);


        rootView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        submit.setOnClickListener(this);
    }
    /**
     * Runs for every variant, so the phone, WebView and text views are configured even when they
     * stay hidden; phone is null outside the phone variant.
     */
    private void setView() {
        //650 196
        ScreenSizeUtil.configView(titleLayout, context,
                650,196,
                null, null );
        //92 92
        ScreenSizeUtil.configView(icon, context,
                imgWigth, imgHeight,
                imgMargin, null );
        icon.setBackground(context.getResources().getDrawable(img));
        //32  ffffff
        ScreenSizeUtil.configView(titleView, context,
                650,34,
                null, null ,
                32, R.color.text_color_ffffff);
        titleView.setText(title);

        //896
        if (imageUrlList != null){
            ScreenSizeUtil.configView(contentRootView, context,
                    650, 896,
                    new int[]{50, 0, 50, 0}, null);

        }else if (html != null){
            ScreenSizeUtil.configView(contentRootView, context,
                    650, 1000,
                    new int[]{25, 0, 25, 0}, null);

        }else {
            ScreenSizeUtil.configView(contentRootView, context,
                    new int[]{50, 0, 50, 0}, null);

        }
        //24  4d4d4d
        ScreenSizeUtil.configView(contentView, context,
                new int[]{40, 41, 40, 63},
                new int[]{30, 0, 30, 0},
                24, R.color.text_color_4D4D4D);
        contentView.setText(content);
        contentView.setSingleLine(false);
        contentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //48  4d4d4d
        ScreenSizeUtil.configView(phoneView, context,
                650,64,
                null, null ,
                48,  R.color.text_color_4D4D4D);
        phoneView.setText(phone);
        ScreenSizeUtil.addButtomLine(phoneView);
        //904
        ScreenSizeUtil.configView(webView, context,
                new int[]{40, 43, 40, 43},
                null);

        ScreenSizeUtil.configView(butLayout, context,
                new int[]{50, 0, 50, 0}, null);

        //28   ffffff
        ScreenSizeUtil.configView(submit, context, 384, 54, new int[]{0,20,0,50}, null, 28, R.color.text_color_ffffff, RelativeLayout.CENTER_IN_PARENT);
        submit.setText(submitContent);


    }
    /**
     * Only the HTML constructor calls this, so the WebView stays hidden in the other variants.
     */
    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口，使html界面自适应屏幕
        webSettings.setLoadWithOverviewMode(true);//设置webview加载的页面的模式
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        // Lets the Sensors Analytics JS bridge hook see the load before the WebView performs it
        // with an empty base URL.
        JSHookAop.loadDataWithBaseURL(webView, "", html, "text/html", "UTF-8", null);
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
        webView.setVisibility(View.VISIBLE);
    }
    /**
     * The phone branch casts context to FragmentActivity, so a popup built from any other Context
     * throws ClassCastException on tap. Submit calls the listener before dismissing, so the popup
     * is still showing while the listener runs.
     */
    @Override
    public void onClick(View v) {
        if (v == phoneView){
            MyToolsUtil.callPhoe((FragmentActivity)context, phone);
        }else if (v == submit){
            onButClickListen.onSubmitClick();
            popupWindow.dismiss();
        }else if (v == rootView){
            popupWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Takes no arguments because this popup dismisses itself after submit, unlike the contract
     * popup's listener.
     */
    public interface OnButClickListen {
        void onSubmitClick();
    }
}
