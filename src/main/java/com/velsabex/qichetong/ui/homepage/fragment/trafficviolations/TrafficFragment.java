/*
 * Shows a fixed web page in a WebView inside a fragment, gives it a back control that returns to
 * that start page, and logs the start and stop of the screen's use. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView. processLogic then configures and loads the
 * WebView and starts a usage record, whose id arrives in a callback. onStop closes that record
 * only if an id has arrived.
 */
package com.velsabex.qichetong.ui.homepage.fragment.trafficviolations;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.publicmodule.EmptyPresenter;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.publicmodule.EmptyView;

public class TrafficFragment extends BaseMvpFragment<EmptyPresenter> implements EmptyView  {
    @BindView(R.id.weizhang_webview)
    WebView weizhangWebview;
    @BindView(R.id.weizhang_back)
    LinearLayout back;
    private String mTitleCode = "";
    Unbinder unbinder;
    private String url = "http://cha.weiche.me/uc#&index";
    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }
    /**
     * The id is stored under the key data, which processLogic reads back with getArguments(), so
     * instances should be created through this method.
     */
    public static TrafficFragment newInstance(String id) {
        TrafficFragment trafficFragment = new TrafficFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", id);
        trafficFragment.setArguments(bundle);
        return trafficFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.traffic_violations_inquiry_layout, null);
    }

    @Override
    protected void bindViews(View view) {


    }

    @Override
    protected void processLogic() {
        mTitleCode = getArguments().getString("data");
        weizhangWebview.getSettings().setDefaultTextEncodingName("utf-8");
        weizhangWebview.getSettings().setJavaScriptEnabled(true);
        weizhangWebview.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
        weizhangWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许加载混合内容
        if (Build.VERSION.SDK_INT >= 21){
            weizhangWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        weizhangWebview.loadUrl(url);
        // Loading the URL in the same view and returning true keeps each followed link inside this
        // WebView instead of handing it to another app.
        weizhangWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        weizhangWebview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        //使用记录
        usedLogTag = getClass().getSimpleName();
        UsedRecordHandler usedRecordHandler = new UsedRecordHandler(getActivity(),usedLogTag);
        // The callback can arrive later and carries a tag. Only a tag equal to this fragment's
        // simple class name stores the log id, which onStop needs.
        usedRecordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String tag) {
                if (usedLogTag.equals(tag)) {
                    usedLogId = logId;
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        //使用记录
        if (!MyStringUtil.isEmpty(usedLogId)) {
            UsedRecordHandler usedRecordHandler = new UsedRecordHandler(getActivity(),usedLogTag);
            usedRecordHandler.stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackMain();
            }
        });
    }
    /**
     * Clears the back/forward list and reloads the start page, which brings the WebView back to
     * where it began.
     */
    public void goBackMain(){
        weizhangWebview.clearHistory();
        weizhangWebview.loadUrl(url);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has built the root view. The returned Unbinder is what
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, so they must not be used after the view is destroyed, and
        // a second call throws.
        unbinder.unbind();
    }
    @Override
    protected void onVisible() {
        super.onVisible();
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwTrafficFragment");
    }
}
