/*
 * Shows one goods item's details using only values passed in the launching Intent: the title, a
 * JSON array of banner images, an HTML description, a price and a count. bindViews finds the
 * views. processLogic fills the banner and loads the HTML into the WebView. setViews sizes the
 * views and sets their text, and setListener wires the back button, the banner and the scroll
 * listener. As the page scrolls, titleAnima fades the title bar from transparent over the banner
 * to opaque white and switches the icon and text colours. onDestroy tears down the WebView before
 * the base class is destroyed.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.BannerAdapter;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.BaseScrollView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CareFreeGoodsMingXiActivity extends BaseActivity implements View.OnClickListener {
    //toolBar
    public LinearLayout mLlTitleBg;
    public LinearLayout mLlTitleBar;
    public ImageView mIvBack;

    //滑动监听
    private BaseScrollView mScrollView;

    //轮播图
    private XBanner mXBanner;
    /**
     * Created in the constructor and filled only once, in processLogic, from the scrollImg extra.
     */
    private List<BannerBean> mBannerList;

    //背景颜色渐变
    private int imageHeight;

    public TextView mTvTitle;
    public TextView mTvPrice;
    public TextView mTvNum;
    public TextView mTvName;
    private WebView mWebView;
    public LinearLayout mLlInfo;


    public CareFreeGoodsMingXiActivity() {
        mBannerList = new ArrayList<>();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_care_free_goods_mingxi);
    }

    @Override
    protected void bindViews() {
        title = getIntent().getStringExtra("title");

        mLlTitleBg = get(R.id.ll_care_free_goods_mingxi_title_bg);
        mLlTitleBar = get(R.id.ll_care_free_goods_mingxi_title_bar);
        mIvBack = get(R.id.iv_care_free_goods_mingxi_back);
        mTvTitle = get(R.id.tv_care_free_goods_mingxi_title);
        mScrollView = get(R.id.scroll_care_free_goods_mingxi);
        mXBanner = get(R.id.xbanner_care_free_goods_mingxi);
        mTvPrice = get(R.id.tv_care_free_goods_mingxi_price);
        mTvNum = get(R.id.tv_care_free_goods_mingxi_num);
        mTvName = get(R.id.tv_care_free_goods_mingxi_name);
        mWebView = get(R.id.web_care_free_goods_mingxi);

        ViewInitUtil.getFocus(mTvTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // setBannerData runs only after every element has been parsed. If any element throws, the
        // loop stops before it, and the banner gets no data at all.
        if(!MyStringUtil.isEmpty(getIntent().getStringExtra("scrollImg"))){
            try {
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("scrollImg"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    BannerBean bannerBean = new BannerBean();
                    // optString turns missing keys into empty strings, so an incomplete item still
                    // becomes a BannerBean. getJSONObject, though, throws when an element is not
                    // an object.
                    bannerBean.setLogicId(object.optString("id"));
                    bannerBean.setType(object.optString("type"));
                    bannerBean.setImg(object.optString("url"));
                    mBannerList.add(bannerBean);
                }
                mXBanner.setBannerData(R.layout.item_banner, mBannerList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The HTML is loaded with an empty base URL, so the content is taken as given, with no
        // page address to resolve links against.
        if (!MyStringUtil.isEmpty(getIntent().getStringExtra("content"))) {
            String content = getIntent().getStringExtra("content");
            JSHookAop.loadDataWithBaseURL(mWebView, "", content, "text/html", "UTF-8", null);
            mWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mLlTitleBar, LinearLayout.LayoutParams.MATCH_PARENT, 88,
                new int[]{0, 44, 0, 0}, null);
        mLlTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mIvBack, 48, 48,
                new int[]{30, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 20, 0}, null, 32, R.color.color_FFFFFF);
        mTvTitle.setText(title);

        // The banner height set here feeds the measured height that titleAnima subtracts from, so
        // changing 660 changes how far the page must scroll before the title bar is opaque.
        ViewSizeUtil.configViewInLinearLayout(mXBanner, LinearLayout.LayoutParams.MATCH_PARENT, 660,
                new int[]{0, 0, 0, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvPrice, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{30, 18, 30, 18}, null, 48, R.color.color_FFFFFF);
        mTvPrice.setText(MyStringUtil.getDifferentSizeString(getIntent().getStringExtra("price"), 20, 0, 1));
        ViewSizeUtil.configViewInLinearLayout(mTvNum, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 0}, null, 26, R.color.color_FFFFFF);
        mTvNum.setText(getIntent().getStringExtra("num"));
        ViewSizeUtil.configViewInLinearLayout(mTvName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40, 24, 40, 24}, null, 40, R.color.color_ff333333);
        TextUtils.textBold(mTvName);
        // The goods name reuses the title but, unlike the title bar, may wrap over several lines.
        mTvName.setSingleLine(false);
        mTvName.setText(title);

        ViewSizeUtil.configViewInLinearLayout(mWebView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                new int[]{0, 0, 0, 0}, null);
        // The WebView is configured after it has been sized.
        ViewInitUtil.setWebView(this, mWebView);
    }

    @Override
    protected void setListener() {
        mIvBack.setOnClickListener(this);

        // BannerAdapter draws the banner items, but the click callback is empty, so tapping a
        // banner image does nothing.
        mXBanner.loadImage(new BannerAdapter(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        }));

        // Only the second position argument, i1, is passed on as the scroll offset; the other
        // three are ignored.
        mScrollView.setScrollViewListener(new BaseScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int i, int i1, int i2, int i3) {
                titleAnima(i1);
            }
        });
    }

    /**
     * The fade range is the banner height minus the title background height, measured on each
     * scroll. With a 660 banner and a 132 title bar the range is 528. An offset of 264 gives scale
     * 0.5 and alpha 127. At offset 0 or less the bar is transparent with white icon and text. Past
     * the range it is opaque white with black. The middle branch needs imageHeight ≥ scrollY > 0, so
     * the division never divides by zero.
     */
    public void titleAnima(int scrollY) {
        // Measured on every call so that it uses the laid-out sizes. If both heights are still 0,
        // imageHeight is 0, and any positive scroll falls through to the fully opaque branch.
        imageHeight = mXBanner.getMeasuredHeight() - mLlTitleBg.getMeasuredHeight();
        if (scrollY <= 0) {
            mLlTitleBg.setBackgroundColor(Color.argb(0, 255, 255, 255));
            mIvBack.setImageResource(R.drawable.icon_touming_white_back);
            mTvTitle.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else if ((scrollY > 0) && (scrollY <= imageHeight)) {
            float scale = (float) scrollY / imageHeight;
            float alpha = 255 * scale;
            mLlTitleBg.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            // The icon and title turn black as soon as scrolling starts, even while the white
            // background is still nearly transparent.
            mIvBack.setImageResource(R.drawable.icon_touming_black_back);
            mTvTitle.setTextColor(getResources().getColor(R.color.color_000000));
        } else {
            mLlTitleBg.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mIvBack.setImageResource(R.drawable.icon_touming_black_back);
            mTvTitle.setTextColor(getResources().getColor(R.color.color_000000));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_care_free_goods_mingxi_back:
                finish();
                break;
            default:
                break;
        }
        // The click is reported to the Sensors Data tracker for every view routed here, including
        // ones that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity that hosts it still
        // exists.
        ViewInitUtil.destroyWebView(mWebView);
        super.onDestroy();
    }

}
