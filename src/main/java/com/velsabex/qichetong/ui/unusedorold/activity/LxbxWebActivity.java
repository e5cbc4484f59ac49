/*
 * Shows an item whose title, HTML content and share link arrive as Intent extras. The title goes
 * to the bar, the HTML is rendered in a WebView, and the share view hands the link and title to
 * ShareUtils. The layout's video block is hidden.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.myutils.ShareUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 乐享保险详情：标题栏显示标题，网页区显示条目内容，分享按钮分享条目的 shareurl
 */
public class LxbxWebActivity extends BaseActivity {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.news_details_videoplayer)
    JCVideoPlayerStandard newsDetailsVideoplayer;
    @BindView(R.id.news_vedio_linear)
    LinearLayout newsVedioLinear;
    @BindView(R.id.wv_loading)
    WebView wvLoading;
    @BindView(R.id.sharetxt)
    TextView sharetxt;

    /**
     * These defaults are replaced by getStringExtra in loadViewLayout, which yields null for a
     * missing extra.
     */
    private String shareurl = "";
    private String content = "";
    private String title = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lxbx_web_activity);
        shareurl = getIntent().getStringExtra("shareurl");
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        // The extras are read before binding. bindViews and processLogic then use them, so both
        // expect loadViewLayout to have run.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText(title);
        // 条目只有图文内容，没有视频
        newsVedioLinear.setVisibility(View.GONE);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        WebSettings settings = wvLoading.getSettings();
        // JavaScript is enabled so that scripts inside the supplied HTML run.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // With a plain WebViewClient set, links tapped in the content load inside this WebView
        // instead of an external browser.
        wvLoading.setWebViewClient(new WebViewClient());
        // With a null base URL, relative links in content resolve against about:blank. The page is
        // decoded as UTF-8 HTML.
        wvLoading.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.common_back, R.id.sharetxt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.sharetxt:
                // The title is passed as both the share title and the description, with the app
                // logo as the image. All four callbacks are empty, so the outcome of sharing is
                // not reported.
                new ShareUtils(this, shareurl, title, title, R.drawable.icon_app_logo, new ShareUtils.OnShareCallBackListen() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResult() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
        }
    }
}
