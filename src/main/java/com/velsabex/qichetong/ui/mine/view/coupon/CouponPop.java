/*
 * Builds and immediately shows a popup explaining one coupon: a bold title, the CouponBean's
 * description as multi-line left-aligned text, and one button. The constructor stores the context
 * and bean, configView inflates popup_coupon and styles its views, and show is called only after
 * that. The button just dismisses the popup and reports the click to Sensors Data tracking; there
 * is no callback to the caller.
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
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 优惠券说明弹窗
 */
public class CouponPop extends NewBasePopupWindow {
    private Context mContext;
    /**
     * Only its description is read, inside configView; a null bean there throws a
     * NullPointerException.
     */
    private CouponBean mCouponBean;

    /**
     * The bean must be assigned before configView, which reads it, and show follows once setView
     * has the root view.
     */
    public CouponPop(Context context, CouponBean bean) {
        this.mContext = context;
        this.mCouponBean = bean;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mRootView = inflater.inflate(R.layout.popup_coupon, null);
        LinearLayout mLayout = mRootView.findViewById(R.id.ll_pop_coupon_bg);
        ViewSizeUtil.configViewInLinearLayout(
                mLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{65, 80, 65, 80},
                null);
        // The title's text is never set in code, so it shows whatever popup_coupon defines.
        TextView mTitleText = mRootView.findViewById(R.id.tv_pop_coupon_title);
        ViewSizeUtil.configViewInLinearLayout(
                mTitleText,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 40, 60, 40},
                null,
                44,
                R.color.color_000000);
        TextUtils.textBold(mTitleText);
        TextView mDescText = mRootView.findViewById(R.id.tv_pop_coupon_desc);
        ViewSizeUtil.configViewInLinearLayout(
                mDescText,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 0, 60, 0},
                null,
                20,
                R.color.color_FF9E9FB4);
        mDescText.setText(mCouponBean.getDesc());
        // Wrapping is allowed and at least three lines of height are reserved, so even a one-line
        // description keeps that minimum height.
        mDescText.setSingleLine(false);
        mDescText.setMinLines(3);
        mDescText.setGravity(Gravity.LEFT);
        TextView mButton = mRootView.findViewById(R.id.tv_pop_coupon_bt);
        ViewSizeUtil.configViewInLinearLayout(
                mButton,
                300,
                80,
                new int[]{10, 40, 10, 25},
                null,
                36,
                R.color.color_FFFFFF
        );
        mButton.setGravity(Gravity.CENTER);
        TextUtils.textBold(mButton);
        // Closes without notifying anyone; tracking is reported after dismiss.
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
