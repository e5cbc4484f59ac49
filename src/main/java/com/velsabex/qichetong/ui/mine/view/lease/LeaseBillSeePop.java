/*
 * Builds and immediately shows a lease bill-detail popup: a bold heading, four label/value rows
 * and a close button. The constructor takes the four amounts as ready-made strings, stores them,
 * lets configView inflate popup_lease_bill_see and fill the value views, then calls show. Label
 * texts come from the layout; only the heading and the four values are set in code. The last row,
 * the total, is bold on both sides and set lower than the others.
 */
package com.velsabex.qichetong.ui.mine.view.lease;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class LeaseBillSeePop extends NewBasePopupWindow {
    private Context mContext;
    /**
     * Appended to a fixed heading prefix, so it carries only the part that follows it.
     */
    private String mTitle;
    /**
     * These four strings are displayed exactly as passed; nothing here parses or formats numbers,
     * so callers supply finished text.
     */
    private String mRongZi;
    private String mZhuli;
    private String mWeiYueJin;
    private String mPrice;

    /**
     * The four value arguments map in order to the rongzi, zhuli, weiyuejin and allprice rows of
     * the layout; everything must be stored before configView reads it.
     */
    public LeaseBillSeePop(Context context, String title, String ronzi, String zhu_li, String weiyuejin, String price) {
        this.mContext = context;
        this.mTitle = title;
        this.mRongZi = ronzi;
        this.mZhuli = zhu_li;
        this.mWeiYueJin = weiyuejin;
        this.mPrice = price;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mRootView = inflater.inflate(R.layout.popup_lease_bill_see, null);
        LinearLayout mLayout = mRootView.findViewById(R.id.ll_pop_lease_bill_see_bg);
        ViewSizeUtil.configViewInLinearLayout(
                mLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{92, 80, 92, 80},
                null);
        TextView mTitleText = mRootView.findViewById(R.id.tv_pop_lease_bill_see_title);
        ViewSizeUtil.configViewInLinearLayout(
                mTitleText,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{90, 46, 90, 32},
                null,
                28,
                R.color.color_ff333333);
        TextUtils.textBold(mTitleText);
        // Example: a title of "X" shows as "账单明细X", and an empty title leaves just the prefix.
        mTitleText.setText("账单明细" + mTitle);
        TextView mRongZiTitleText = mRootView.findViewById(R.id.tv_pop_lease_bill_see_rongzi_title);
        // Each label gets width 0 with the extra argument 1, the usual weight setup in a
        // LinearLayout, so the label takes the leftover row width and its wrap-content value sits
        // after it.
        ViewSizeUtil.configViewInLinearLayout(
                mRongZiTitleText,
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1,
                new int[]{90, 0, 30, 10},
                null,
                24,
                R.color.color_ff484848);
        TextView mRongZiText = mRootView.findViewById(R.id.tv_pop_lease_bill_see_rongzi);
        // Values keep wrap-content width so they take only the space their text needs beside the
        // weighted label.
        ViewSizeUtil.configViewInLinearLayout(
                mRongZiText,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 90, 10},
                null,
                24,
                R.color.color_ff484848);
        mRongZiText.setText(mRongZi);
        TextView mZhuLiTitleText = mRootView.findViewById(R.id.tv_pop_lease_bill_see_zhuli_title);
        ViewSizeUtil.configViewInLinearLayout(
                mZhuLiTitleText,
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1,
                new int[]{90, 0, 30, 10},
                null,
                24,
                R.color.color_ff484848);
        TextView mZhuLiText = mRootView.findViewById(R.id.tv_pop_lease_bill_see_zhuli);
        ViewSizeUtil.configViewInLinearLayout(
                mZhuLiText,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 90, 10},
                null,
                24,
                R.color.color_ff484848);
        mZhuLiText.setText(mZhuli);
        TextView mWeiYueJinTitleText = mRootView.findViewById(R.id.tv_pop_lease_bill_see_weiyuejin_title);
        // Unlike the two rows above, this row and its value pass 0 as the fourth spacing number,
        // and the total row then uses 48 in second position, separating the total from the rows
        // above.
        ViewSizeUtil.configViewInLinearLayout(
                mWeiYueJinTitleText,
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1,
                new int[]{90, 0, 30, 0},
                null,
                24,
                R.color.color_ff484848);
        TextView mWeiYueJinText = mRootView.findViewById(R.id.tv_pop_lease_bill_see_weiyuejin);
        ViewSizeUtil.configViewInLinearLayout(
                mWeiYueJinText,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 90, 0},
                null,
                24,
                R.color.color_ff484848);
        mWeiYueJinText.setText(mWeiYueJin);
        TextView mPriceTitleText = mRootView.findViewById(R.id.tv_pop_lease_bill_see_allprice_title);
        ViewSizeUtil.configViewInLinearLayout(
                mPriceTitleText,
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1,
                new int[]{90, 48, 30, 0},
                null,
                24,
                R.color.color_ff484848);
        // The total is the only row bolded, on the label and on the value.
        TextUtils.textBold(mPriceTitleText);
        TextView mPriceText = mRootView.findViewById(R.id.tv_pop_lease_bill_see_allprice);
        ViewSizeUtil.configViewInLinearLayout(
                mPriceText,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 48, 90, 0},
                null,
                24,
                R.color.color_ff484848);
        TextUtils.textBold(mPriceText);
        mPriceText.setText(mPrice);
        TextView mButton = mRootView.findViewById(R.id.tv_pop_lease_bill_bt);
        // The button spans the full width at a fixed height of 72 and, unlike the coupon popups'
        // buttons, is not bolded.
        ViewSizeUtil.configViewInLinearLayout(
                mButton,
                ViewGroup.LayoutParams.MATCH_PARENT,
                72,
                new int[]{90, 48, 90, 28},
                null,
                28,
                R.color.color_FFFFFF
        );
        mButton.setGravity(Gravity.CENTER);
        // Closes the popup with no callback, then reports the click to tracking.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Touch flags are cleared before setView so the base class has them when it receives the
        // view.
        canOutsideTouchable = false;
        canRootViewTouchable = false;
        setView(mContext, mRootView);
    }
}
