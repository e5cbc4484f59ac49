/*
 * Builds a popup that renders a given HTML string in a WebView under a bold title, and shows
 * itself as soon as it is constructed. initView inflates and sizes the views, loads the HTML
 * through setWebView, enables outside and root-view touches, and then hands the view to the base
 * class. The constructor calls show only after all of that is done.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class WebPopupWindow extends NewBasePopupWindow {

    private Context mContext;
    private String html;
    private WebView webView;

    public WebPopupWindow(Context context, String html) {
        this.mContext = context;
        this.html = html;
        initView();
        show();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_web, null);

        LinearLayout ll_bg = contentView.findViewById(R.id.ll_pop_webview_bg);
        // The background fills the popup and is inset by 80 on the sides and 100 at the top and
        // bottom, so the page appears as a centered card.
        ViewSizeUtil.configViewInLinearLayout(ll_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[] {80, 100, 80, 100}, null);

        TextView tv_title = contentView.findViewById(R.id.tv_pop_webview_title);
        ViewSizeUtil.configViewInLinearLayout(tv_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[] {30, 20, 30, 20}, null, 30,
                R.color.color_ff333333);
        TextUtils.textBold(tv_title);

        webView = contentView.findViewById(R.id.pop_webview);
        ViewSizeUtil.configViewInLinearLayout(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[] {0, 0, 0, 0}, null);
        setWebView();

        canOutsideTouchable = true;
        canRootViewTouchable = true;
        setView(mContext, contentView);
    }

    private void setWebView() {
        // The WebView is configured through ViewInitUtil before any content is loaded, so those
        // settings already apply to this page.
        ViewInitUtil.setWebView(mContext, webView);
        String data = html;
        // The analytics hook receives the same arguments as the real load on the next line, with
        // an empty base URL and no history URL.
        JSHookAop.loadDataWithBaseURL(webView, "", data, "text/html", "UTF-8", null);
        webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", null);
    }

}
