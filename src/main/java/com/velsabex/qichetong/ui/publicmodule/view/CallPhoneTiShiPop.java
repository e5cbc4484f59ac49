/*
 * Builds a call prompt popup from an inflated layout with a top image, a two-line message and a
 * call button. The constructor stores both texts, builds the views and then shows the popup at
 * once, so creating an instance is enough to display it. Tapping the button runs the ViewUtils
 * call helper and then dismisses the popup.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 拨打电话提示弹窗
 */
public class CallPhoneTiShiPop extends NewBasePopupWindow {

    private Context mContext;
    private String mLeftText;
    private String mRightText;

    public CallPhoneTiShiPop(Context mContext, String mLeftText, String mRightText) {
        this.mContext = mContext;
        this.mLeftText = mLeftText;
        this.mRightText = mRightText;
        // configView runs before show, so every view is built and passed to setView before the
        // popup appears.
        configView();
        show();
    }

    private void configView() {
        View rootView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_call_phone_tishi, null);
        LinearLayout rootBgView = (LinearLayout) rootView.findViewById(R.id.ll_pop_call_phone_tishi_bg);
        ViewSizeUtil.configViewInLinearLayout(rootBgView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{110, 100, 110, 100}, null);
        // 拦截背景点击，避免点击内容区域关闭弹窗
        rootBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImageView topImgView = (ImageView) rootView.findViewById(R.id.iv_call_phone_tishi_top);
        ViewSizeUtil.configViewInLinearLayout(topImgView, LinearLayout.LayoutParams.MATCH_PARENT, 312);
        TextView midContentTv = (TextView) rootView.findViewById(R.id.tv_call_phone_tishi_content);
        ViewSizeUtil.configViewInLinearLayout(midContentTv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{32, 24, 32, 44}, null, 26, R.color.color_000000);
        // The first line ends with a newline, so its length marks where mRightText begins. For
        // example, a left text of "abc" gives a length of 4.
        String midContentStr = mLeftText + "\n";
        // Passes start 0 and end midContentStr.length(), so the highlight range covers the left
        // text and its newline, and mRightText keeps the color set on the text view above.
        midContentTv.setText(MyStringUtil.changeColorInDifferentPos(midContentStr + mRightText, R.color.color_FF2A2A, new int[]{0},
                new int[]{midContentStr.length()}));
        // Single-line is turned off so the newline really splits the message into two centered
        // lines.
        midContentTv.setSingleLine(false);
        midContentTv.setGravity(Gravity.CENTER);
        HavePicTextView callTv = (HavePicTextView) rootView.findViewById(R.id.hptv_call_phone_tishi_bt);
        ViewSizeUtil.configViewInLinearLayout(callTv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{32, 0, 32, 20}, null);
        callTv.setMarginSize(18);
        callTv.setView(HavePicTextView.PicType.Left, 32, 32, 32, R.color.color_FF2A2A);
        callTv.setImageResource(R.drawable.icon_red_call);
        callTv.setText("555-0100");
        TextUtils.textBold(callTv.getTextView());
        // Dismisses right after the helper runs, so each tap on the button also closes the prompt.
        callTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.showCall96767View(mContext);
                CallPhoneTiShiPop.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Hands the inflated tree to the base popup last, after every child has been configured.
        setView(mContext, rootView);
    }
}
