/*
 * Builds and immediately shows a popup with a bold title, a multi-line left-aligned message and a
 * single bold button. Each constructor stores its arguments, calls configView to inflate
 * popup_coupon_give and style its views, and then calls show. Pressing the button notifies the
 * optional listener first, then dismisses the popup and reports the click to Sensors Data
 * tracking.
 */
package com.velsabex.qichetong.ui.mine.view.coupon;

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

/**
 * 优惠券赠送弹窗
 */
public class CouponGivePop extends NewBasePopupWindow {
    /**
     * Used both to get the LayoutInflater and as the context handed to setView.
     */
    private Context mContext;
    private String mTitle, mContent;
    /**
     * Stays null when the three-argument constructor is used, which is why the button handler
     * checks it before calling.
     */
    private OnCouponGivePopClickListener mOnCouponGivePopClickListener;

    /**
     * Fields are assigned before configView because it reads mTitle and mContent; show comes last,
     * after setView has received the inflated view.
     */
    public CouponGivePop(Context context, String title, String content) {
        this.mContext = context;
        this.mTitle = title;
        this.mContent = content;
        configView();
        show();
    }

    public CouponGivePop(Context context, String title, String content, OnCouponGivePopClickListener listener) {
        this.mContext = context;
        this.mTitle = title;
        this.mContent = content;
        this.mOnCouponGivePopClickListener = listener;
        configView();
        show();
    }

    /**
     * Inflates with a null parent, so the layout root stays unattached until setView takes it.
     */
    private void configView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mRootView = inflater.inflate(R.layout.popup_coupon_give, null);
        LinearLayout mLayout = mRootView.findViewById(R.id.ll_pop_coupon_give_bg);
        ViewSizeUtil.configViewInLinearLayout(
                mLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{70, 80, 70, 80},
                null);
        TextView mTitleText = mRootView.findViewById(R.id.tv_pop_coupon_give_title);
        ViewSizeUtil.configViewInLinearLayout(
                mTitleText,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 40, 60, 44},
                null,
                32,
                R.color.color_000000);
        TextUtils.textBold(mTitleText);
        mTitleText.setText(mTitle);

        TextView mContentText = mRootView.findViewById(R.id.tv_pop_coupon_give_content);
        ViewSizeUtil.configViewInLinearLayout(
                mContentText,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{94, 0, 94, 0},
                null,
                24,
                R.color.color_ff484848);
        mContentText.setText(mContent);
        // Wrapping is allowed and at least three lines of height are reserved, so a short message
        // still fills three lines and a long one wraps instead of staying on one line.
        mContentText.setSingleLine(false);
        mContentText.setMinLines(3);
        mContentText.setGravity(Gravity.LEFT);

        TextView mButton = mRootView.findViewById(R.id.tv_pop_coupon_give_bt);
        ViewSizeUtil.configViewInLinearLayout(
                mButton,
                320,
                80,
                new int[]{60, 40, 60, 25},
                null,
                36,
                R.color.color_FFFFFF
        );
        mButton.setGravity(Gravity.CENTER);
        TextUtils.textBold(mButton);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and the popup closes whether or not a listener
                // was given.
                if (mOnCouponGivePopClickListener != null) {
                    mOnCouponGivePopClickListener.onClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both touch flags of the base class are cleared before setView, so they are already in
        // place when the view is handed over.
        canOutsideTouchable = false;
        canRootViewTouchable = false;
        setView(mContext, mRootView);
    }

    /**
     * Fired from the button click with no arguments; the popup dismisses itself right after it
     * returns.
     */
    public interface OnCouponGivePopClickListener {
        void onClick();
    }
}
