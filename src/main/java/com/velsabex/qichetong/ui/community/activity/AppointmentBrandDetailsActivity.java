/*
 * Shows one brand entry passed in through the intent extra "BrandEntryListBean": its main image as
 * a one-page banner, a "brand-category" name line, and its HTML info in a web view. bindViews
 * reads the extra and finds the views. processLogic fills the views only when the extra is
 * present. setViews sizes the views and sets up the web view, and onDestroy tears the web view
 * down before the base class cleanup runs.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.community.AppointmentReplaceBrandBean;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.BannerAdapter;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.publicmodule.NoScrollWebView;

import java.util.ArrayList;
import java.util.List;

public class AppointmentBrandDetailsActivity extends BaseActivity {

    /**
     * Holds at most one entry, built from the brand's main image; when there is no image it stays
     * empty and the banner is given no data.
     */
    private List<BannerBean> mBannerList = new ArrayList<>();

    //品牌实体类
    private AppointmentReplaceBrandBean.EntryListBean mBrandEntryListBean;

    private XBanner mXBanner;
    private TextView mTvBrandName;
    private NoScrollWebView mWebView;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_appointment_brand_details);
    }

    @Override
    protected void bindViews() {
        // Stays null when the extra is absent, and processLogic then leaves every view unfilled.
        mBrandEntryListBean = (AppointmentReplaceBrandBean.EntryListBean) getIntent().getSerializableExtra("BrandEntryListBean");

        initTitleBarLeft();
        // The incoming title is stored, but the header text is always the fixed "详情".
        title = getIntent().getStringExtra("title");
        commonTitle.setText("详情");

        mXBanner = (XBanner) get(R.id.xbanner_appointment_brand_details);
        mTvBrandName = (TextView) get(R.id.tv_appointment_brand_details_brand_name);
        mWebView = (NoScrollWebView) get(R.id.web_appointment_brand_details);

        ViewInitUtil.getFocus(commonTitle);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (mBrandEntryListBean != null) {
            // The banner gets data only when the main image string is non-empty.
            if (!MyStringUtil.isEmpty(mBrandEntryListBean.getcMainImg())) {
                BannerBean mBannerBean = new BannerBean();
                mBannerBean.setImg(mBrandEntryListBean.getcMainImg());
                mBannerList.add(mBannerBean);

                mXBanner.setBannerData(R.layout.item_banner, mBannerList);
            }


            // Joined with a hyphen, so brand "A" and category "B" give "A-B"; Java string
            // concatenation turns a null part into "null".
            mTvBrandName.setText(mBrandEntryListBean.getcProductBrandName() + "-" + mBrandEntryListBean.getcCategoryName());

            // The analytics hook receives the same arguments as the real load on the next line;
            // the empty base URL, "text/html" and UTF-8 make cInfo render as an inline HTML
            // string.
            JSHookAop.loadDataWithBaseURL(mWebView, "", mBrandEntryListBean.getcInfo(), "text/html", "UTF-8", null);
            mWebView.loadDataWithBaseURL("", mBrandEntryListBean.getcInfo(), "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void setViews() {
        // Full width with a fixed height of 422 in ViewSizeUtil's units and no margins.
        ViewSizeUtil.configViewInLinearLayout(mXBanner, ViewGroup.LayoutParams.MATCH_PARENT, 422, new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvBrandName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 16}, new int[]{40, 24, 40, 24}, 40, R.color.color_ff333333);
        TextUtils.textBold(mTvBrandName);

        ViewSizeUtil.configViewInLinearLayout(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, 0, 0}, null);

        ViewInitUtil.setWebView(this, mWebView);
    }

    @Override
    protected void setListener() {
        // BannerAdapter binds the banner images; the click handler is empty, so tapping the banner
        // does nothing.
        mXBanner.loadImage(new BannerAdapter(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        }));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy so it is released while the activity's
        // own state still exists.
        ViewInitUtil.destroyWebView(mWebView);
        super.onDestroy();
    }
}
