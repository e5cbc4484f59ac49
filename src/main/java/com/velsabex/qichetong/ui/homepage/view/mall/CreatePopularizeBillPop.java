/*
 * Builds and shows a promotion-poster popup as soon as it is created. The poster holds the goods
 * image, the stored user avatar, a recommender line, the goods name, a sale price and an optional
 * original price, and a code image loaded from a URL. The constructor stores its arguments and
 * then runs configView, which lays out every view from them before show runs. The bottom button
 * saves a screenshot of the top container through ScreenshotUtil using the held Activity, and the
 * close icon dismisses the popup.
 */
package com.velsabex.qichetong.ui.homepage.view.mall;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenshotUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the constructor arguments until configView reads them; nothing in this class changes them
 * afterwards.
 */
public class CreatePopularizeBillPop extends NewBasePopupWindow{

    private Context mContext;
    private Activity mActivity;
    private GoodsBean mGoodsBean;
    private String mName,mActivityPrice,mGoodsPrice,mUrl;

    /**
     * Every view is built and the popup shown inside the constructor, so a caller only creates the
     * object. goodsBean and name must be non-null, because configView calls getters on goodsBean
     * and reads name.length().
     */
    public CreatePopularizeBillPop(Context context, Activity activity, GoodsBean goodsBean, String name, String activityPrice, String goodsPrice, String url) {
        mContext = context;
        mActivity = activity;
        mGoodsBean = goodsBean;
        mName = name;
        mActivityPrice = activityPrice;
        mGoodsPrice = goodsPrice;
        mUrl = url;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout_* attributes on the XML root are not applied;
        // sizes and spacing are set explicitly through ViewSizeUtil below instead.
        View view = inflater.inflate(R.layout.popup_create_popularize_bill, null);

        LinearLayout llPopularizeBillBg = view.findViewById(R.id.ll_create_pop_popularize_bill_bg);
        ViewSizeUtil.configViewInLinearLayout(llPopularizeBillBg,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{26, 26, 26, 0}, null);

        LinearLayout llPopularizeBillTop = view.findViewById(R.id.ll_create_pop_popularize_bill_top);
        ViewSizeUtil.configViewInLinearLayout(llPopularizeBillTop,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 0, 0, 30});

        ImageView ivPopularizeBillGoods = view.findViewById(R.id.iv_create_pop_popularize_bill_goods);
        ViewSizeUtil.configViewInLinearLayout(ivPopularizeBillGoods, ViewGroup.LayoutParams.MATCH_PARENT, 600, new int[]{28,26,28,0}, null);
        ImageLoaderUtils.displayImage(mGoodsBean.getGoodsImageUrl(), ivPopularizeBillGoods);

        CircleImageView ivPopularizeBillHead = view.findViewById(R.id.civ_create_pop_popularize_bill_user);
        ViewSizeUtil.configViewInLinearLayout(ivPopularizeBillHead, 100,100, new int[]{28,30,20,30}, null);
        // The avatar comes from the stored user head URL, passed through MyStringUtil.checkUrl,
        // not from the goods data.
        ImageLoaderUtils.headViewDisplayImage(MyStringUtil.checkUrl(SharedPreferencesUtil.getUserHeadUrl()), ivPopularizeBillHead);

        TextView tvUserName = view.findViewById(R.id.tv_create_pop_popularize_bill_user_name);
        ViewSizeUtil.configViewInLinearLayout(tvUserName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 28, 0}, null, 22, R.color.color_ff8a8a8a);
        // Only the name is restyled, because every range runs from 0 to mName.length(). A
        // 3-character name gets size 28 and the dark color on indices 0 to 3, while the fixed
        // suffix keeps the view's size 22 and grey color.
        tvUserName.setText(MyStringUtil.getDifferentSizeAndColorString(mName + "　为你推荐", new int[]{28}, new int[]{0}, new int[]{mName.length()}, new int[]{R.color.color_ff333333}, new int[]{0}, new int[]{mName.length()}));

        TextView tvGoodsName = view.findViewById(R.id.tv_create_pop_popularize_bill_goods_name);
        ViewSizeUtil.configViewInLinearLayout(tvGoodsName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 0, 0, 24}, null, 26, R.color.color_ff333333);
        tvGoodsName.setSingleLine(false);
        TextUtils.textBold(tvGoodsName);
        tvGoodsName.setText(mGoodsBean.getGoodsName());

        TextView tvGoodsPrice = view.findViewById(R.id.tv_create_pop_popularize_bill_goods_price);
        ViewSizeUtil.configViewInLinearLayout(tvGoodsPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 0, 0, 0}, null, 40, R.color.color_FD6B4F);
        TextView tvOriginalPrice = view.findViewById(R.id.tv_create_pop_popularize_bill_yuanjia);
        ViewSizeUtil.configViewInLinearLayout(tvOriginalPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 0, 0}, null, 22, R.color.color_ff8a8a8a);

        // With no activity price, the goods price is shown as the sale price and the
        // original-price view is removed. Otherwise the activity price is shown and the goods
        // price moves to the original-price view, with TextUtils.addCenterLine applied. In both
        // branches the 0 to 4 range restyles only the four-character label and colon, not the
        // space or the amount.
        if (MyStringUtil.isEmpty(mActivityPrice)){
            tvOriginalPrice.setVisibility(View.GONE);
            tvGoodsPrice.setText(MyStringUtil.getDifferentSizeAndColorString("限时价: "+ mGoodsPrice, new int[]{26, }, new int[]{0, }, new int[]{4, }, new int[]{R.color.color_ff8a8a8a}, new int[]{0, }, new int[]{4, }));

        }else {
            tvGoodsPrice.setText(MyStringUtil.getDifferentSizeAndColorString("限时价: "+ mActivityPrice, new int[]{26, }, new int[]{0, }, new int[]{4, }, new int[]{R.color.color_ff8a8a8a}, new int[]{0, }, new int[]{4, }));
            tvOriginalPrice.setVisibility(View.VISIBLE);
            TextUtils.addCenterLine(tvOriginalPrice);
            tvOriginalPrice.setText(mGoodsPrice);
        }

        ImageView ivPopularizeBillCode = view.findViewById(R.id.iv_create_pop_popularize_bill_code);
        ViewSizeUtil.configViewInLinearLayout(ivPopularizeBillCode, 140, 140, new int[]{56, 0, 28, 0}, null);
        // The code image is loaded from the url constructor argument, not from the goods bean.
        ImageLoaderUtils.displayImage(mUrl, ivPopularizeBillCode);

        TextView tvLogin = view.findViewById(R.id.tv_pop_popularize_title_content_bt);
        ViewSizeUtil.configViewInLinearLayout(tvLogin, ViewGroup.LayoutParams.MATCH_PARENT, 84, new int[]{104, 20, 104, 50}, null, 36, R.color.color_FFFFFF);
        tvLogin.setGravity(Gravity.CENTER);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the llPopularizeBillTop container is captured, not the whole inflated view;
                // mActivity is handed to ScreenshotUtil along with it.
                ScreenshotUtil.saveScreenshotFromView(llPopularizeBillTop, mActivity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView ivFinish = view.findViewById(R.id.iv_create_pop_popularize_bill_finish);
        ViewSizeUtil.configViewInLinearLayout(ivFinish,  52, 52, new int[]{0, 40, 0, 40}, null);
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Both base-class touch flags are cleared before setView is called; the close icon is the
        // only view given a dismiss action here.
        canOutsideTouchable = false;
        canRootViewTouchable = false;

        setView(mContext, view);
    }
}
