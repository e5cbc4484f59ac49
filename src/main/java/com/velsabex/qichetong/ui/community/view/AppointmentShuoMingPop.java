/*
 * Shows an explanation pop with a title, multi-line content and two close controls. configView
 * inflates and sizes the layout and fills in the two strings. It wires both the "我知道了" button and
 * the corner icon to dismiss, clears two inherited touch flags and hands the view to setView; the
 * constructor then calls show. There is no listener, so closing is not reported to the caller.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 预约说明 Pop
 */

public class AppointmentShuoMingPop extends NewBasePopupWindow {

    private Context mContext;
    private String mTitle;
    private String mContent;

    public AppointmentShuoMingPop(Context context, String title, String content) {
        super();
        mContext = context;
        mTitle = title;
        mContent = content;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.popup_appointment_shuoming, null);

        RelativeLayout rlBackground = view.findViewById(R.id.rl_pop_appointment_shuoming_bg);
        ViewSizeUtil.configViewInLinearLayout(rlBackground, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{32, 80, 32, 80}, null);

        TextView tvTitle = view.findViewById(R.id.tv_pop_appointment_shuoming_title);
        ViewSizeUtil.configViewInLinearLayout(tvTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{56, 40, 56, 50}, null, 40, R.color.color_ff484848);
        TextUtils.textBold(tvTitle);
        // Appending an empty string turns the value into text, so a null title appears as "null"
        // instead of throwing.
        tvTitle.setText(mTitle + "");

        TextView tvContent = view.findViewById(R.id.tv_pop_appointment_shuoming_content);
        ViewSizeUtil.configViewInLinearLayout(tvContent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{56, 0, 56, 0}, null, 26, R.color.color_666666);
        // Same conversion as the title. setSingleLine(false) below lets long content wrap over
        // several lines.
        tvContent.setText(mContent + "");
        tvContent.setSingleLine(false);

        TextView tvWoZhiDaoLe = view.findViewById(R.id.tv_pop_appointment_shuoming_bt);
        ViewSizeUtil.configViewInLinearLayout(tvWoZhiDaoLe, LinearLayout.LayoutParams.MATCH_PARENT, 72, new int[]{156, 36, 156, 48}, null, 28, R.color.color_FFFFFF);
        tvWoZhiDaoLe.setGravity(Gravity.CENTER);
        tvWoZhiDaoLe.setText("我知道了");
        TextUtils.textBold(tvWoZhiDaoLe);
        tvWoZhiDaoLe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The corner icon is a second way to close and does exactly what the bottom button does.
        ImageView ivShuoMing = view.findViewById(R.id.iv_pop_appointment_shuoming);
        ViewSizeUtil.configViewInRelativeLayout(ivShuoMing, 86, 86, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP});
        ivShuoMing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both inherited flags are cleared before setView. Within this class, dismiss is reached
        // only from the button and the icon.
        canOutsideTouchable = false;
        canRootViewTouchable = false;
        setView(mContext, view);
    }
}
