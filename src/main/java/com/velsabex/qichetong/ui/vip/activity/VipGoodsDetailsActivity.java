/*
 * Shows a VIP goods detail screen that is built entirely in code. bindViews styles the title bar,
 * looks up each view by id and then calls setView. setView sizes the views through ViewSizeUtil,
 * fills a four-page banner with plain colors, and puts fixed text in the name, price and notes.
 * setListener wires the redeem button and the banner, so it needs the fields that bindViews
 * assigns. mVipGoodsBannerList is shared by the banner adapter, the page counter and the page
 * listener, so it must match the data handed to the banner.
 */
package com.velsabex.qichetong.ui.vip.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.vip.VipGoodsBannerBean;
import com.velsabex.qichetong.presenter.vip.VipGoodsDetailsPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.vip.VipGoodsDetailsView;

import java.util.ArrayList;
import java.util.List;

public class VipGoodsDetailsActivity extends BaseMvpActivity<VipGoodsDetailsPresenter> implements VipGoodsDetailsView, View.OnClickListener {
    private XBanner mXBanner;
    private RelativeLayout mRlBanner;
    private TextView mTvBannerTitle;
    private TextView mTvGoodsName;
    private HavePicTextView mHptvPrice;
    private TextView mTvTiShi;
    private LinearLayout mLlShuoMing;
    private TextView mTvShuoMingTitle;
    private TextView mTvShuoMingGuiZe;
    private TextView mTvShuoMingContent;
    private LinearLayout mLlJianJie;
    private TextView mTvJianJieTitle;
    private TextView mTvBt;
    private ImageView mIvBack;
    /**
     * The adapter indexes this list by banner position and the counter uses its size, so it has to
     * stay in the same order and length as the data passed to setBannerData.
     */
    private List<VipGoodsBannerBean> mVipGoodsBannerList = new ArrayList<>();
    @Override
    protected VipGoodsDetailsPresenter createPresenter() {
        return new VipGoodsDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vip_goods_details);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // Sets up the shared title bar before baseHeaderView and commonTitle are recolored below.
        initNewAllTitleBar();
        baseHeaderView.setBackgroundResource(R.color.color_FE7D51);
        commonTitle.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        mIvBack = get(R.id.iv_common_back);
        // Swaps in a white back arrow so it stays visible on the orange header.
        mIvBack.setImageResource(R.drawable.icon_white_back);

        initRecyclerViewNew();
        commonTitle.setText("商品详情");
        mRlBanner = get(R.id.rl_vip_goods_details_banner);
        mXBanner = get(R.id.xbanner_vip_goods_details);
        mTvBannerTitle = get(R.id.tv_vip_goods_details_banner_title);
        mTvGoodsName = get(R.id.tv_vip_goods_details_goodsname);
        mHptvPrice = get(R.id.hptv_vip_goods_details_price);
        mTvTiShi = get(R.id.tv_vip_goods_details_tishi);
        mLlShuoMing = get(R.id.ll_vip_goods_details_shuoming);
        mTvShuoMingTitle = get(R.id.tv_vip_goods_details_shuoming_title);
        mTvShuoMingGuiZe = get(R.id.tv_vip_goods_details_shuoming_guize);
        mTvShuoMingContent = get(R.id.tv_vip_goods_details_shuoming_content);
        mLlJianJie = get(R.id.ll_vip_goods_details_jianjie);
        mTvJianJieTitle = get(R.id.tv_vip_goods_details_jianjie_title);
        mTvBt = get(R.id.tv_vip_goods_details_bt);
        setView();
    }

    private void setView() {

        ViewSizeUtil.configViewInLinearLayout(mRlBanner, ViewGroup.LayoutParams.MATCH_PARENT, 360);
        // The two rules pin the page counter to the bottom-right corner of the banner.
        ViewSizeUtil.configViewInRelativeLayout(mTvBannerTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 20, 20, 34}, new int[]{26, 12, 26, 12}, 20, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM});
        // Banner items are shown as plain background colors
        mVipGoodsBannerList.add(new VipGoodsBannerBean("#FFA54F"));
        mVipGoodsBannerList.add(new VipGoodsBannerBean("#8EE5EE"));
        mVipGoodsBannerList.add(new VipGoodsBannerBean("#00FA9A"));
        mVipGoodsBannerList.add(new VipGoodsBannerBean("#CD8162"));
        // The data is set before loadImage, and the adapter reads colors from the same list by
        // position.
        mXBanner.setBannerData(mVipGoodsBannerList);
        // With the four entries added above, this shows "1/4". The else branch only runs for an
        // empty list and then reads "0/0".
        if (mVipGoodsBannerList.size() > 0) {
            mTvBannerTitle.setText("1/" + mVipGoodsBannerList.size());
        } else {
            mTvBannerTitle.setText("0/" + mVipGoodsBannerList.size());
        }
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // getPicUrl holds a color string here, not an image address. Color.parseColor
                // turns "#FFA54F" into an opaque color and throws IllegalArgumentException for
                // text it can't parse.
                view.setBackgroundColor(Color.parseColor(mVipGoodsBannerList.get(position).getPicUrl()));
            }
        });

        ViewSizeUtil.configViewInLinearLayout(mTvGoodsName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 30, 28, 0}, null, 32, R.color.color_ff484848);
        // Lets a long product name wrap onto several lines instead of being cut to one.
        mTvGoodsName.setSingleLine(false);
        TextUtils.textBold(mTvGoodsName);
        mTvGoodsName.setText("星途汽车服务中心小車抱枕加厚纯棉");

        // Zero width with weight 1.0 lets the price take the width left over in its LinearLayout
        // row.
        ViewSizeUtil.configViewInLinearLayout(mHptvPrice, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                new int[]{28, 26, 28, 26}, null);
        mHptvPrice.setMarginSize(10);
        mHptvPrice.setView(HavePicTextView.PicType.Left, 36, 36, 24, R.color.color_FFB504);
        mHptvPrice.setImageResource(R.drawable.icon_vip_lichengbi);
        mHptvPrice.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The 7 passed here equals the length of "¥399.22" (the yen sign plus six characters), so
        // the styled range lines up with the price part. If the price text changes, the arrays
        // must change with it.
        mHptvPrice.setText(MyStringUtil.getDifferentSizeAndColorString("¥399.22" + "  里程币+现金", new int[]{36}, new int[]{1},
                new int[]{7}, new int[]{R.color.color_FD734D}, new int[]{0}, new int[]{7}));
        // The coin icon is set above but hidden, so only the styled price text shows.
        mHptvPrice.getImageView().setVisibility(View.GONE);

        ViewSizeUtil.configViewInLinearLayout(mTvTiShi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 28, 0}, null, 22, R.color.color_828CA0);
        mTvTiShi.setText("账户余额不足，无法兑换");
        // The low-balance hint is styled and given text but starts hidden.
        mTvTiShi.setVisibility(View.GONE);

        ViewSizeUtil.configViewInLinearLayout(mLlShuoMing, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 20, 0, 20}, null);

        // As with the price, zero width plus weight 1.0 makes the title fill the row beside the
        // rules label.
        ViewSizeUtil.configViewInLinearLayout(mTvShuoMingTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                new int[]{28, 14, 20, 14}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvShuoMingTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvShuoMingGuiZe, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 28, 0}, null, 22, R.color.color_ff999999);

        ViewSizeUtil.configViewInLinearLayout(mTvShuoMingContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 30, 28, 30}, null, 24, R.color.color_ff484848);
        // The exchange notes are joined with newlines, so multi-line display is needed.
        mTvShuoMingContent.setSingleLine(false);
        mTvShuoMingContent.setText("1、商品一经兑换改不退换，兑换前请认真考虑\n" +
                "2、若无特殊原因，实物商品兑换后5天能发货\n" +
                "3、商品一经兑换改不退换，兑换前请认真考虑.\n" +
                "4、若无特殊原因，实物商品兑换后5天能发货.");

        ViewSizeUtil.configViewInLinearLayout(mLlJianJie, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 60}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvJianJieTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 14, 28, 14}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvJianJieTitle);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 100,
                new int[]{36, 10, 36, 20}, null, 42, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void setListener() {
        // Sends the button's clicks to onClick below.
        mTvBt.setOnClickListener(this);

        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position is zero-based, so the first page toasts 0.
                ToastUtils.showShort("点击了" + position);
            }
        });
        mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is the zero-based page index, so selecting index 2 of four pages shows "3/4".
                mTvBannerTitle.setText(String.valueOf(i + 1) + "/" + mVipGoodsBannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the extra status-bar setup after the base class has prepared mImmersionBar.
        ViewInitUtil.initLiChengBiImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View view) {
        // Only the redeem button's id is handled. Any other view falls through to the tracking
        // call.
        switch (view.getId()) {
            case R.id.tv_vip_goods_details_bt://立即兑换
                MyToast.showToastSHORT("立即兑换");
                break;
        }
        // Runs after the switch for every click, matched or not, so each tap is reported to the
        // analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
