/*
 * Shows a confirm-style pop with a title, wrapping content and two buttons labelled by the caller.
 * Each button first notifies OnAppointmentTitleContentTwoListener and then dismisses, so the
 * callback runs while the pop is still showing. The constructor stores the strings and the
 * listener, builds the view in configView and calls show. The inherited touch flags are cleared
 * before setView receives the view.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 有标题，内容，两个按钮的Pop
 */

public class AppointmentTitleContentTwoPop extends NewBasePopupWindow {

    private Context mContext;
    private String mTitle;
    private String mContent;
    private String mLeftBtText;
    private String mRightBtText;
    /**
     * May be null, in which case both buttons just dismiss.
     */
    private OnAppointmentTitleContentTwoListener mOnAppointmentTitleContentTwoListener;

    public AppointmentTitleContentTwoPop(Context context, String title, String content, String leftBt, String rightBt, OnAppointmentTitleContentTwoListener onAppointmentTitleContentTwoListener) {
        super();
        mContext = context;
        mTitle = title;
        mContent = content;
        mLeftBtText = leftBt;
        mRightBtText = rightBt;
        mOnAppointmentTitleContentTwoListener = onAppointmentTitleContentTwoListener;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.popup_appointment_title_content_two, null);

        LinearLayout llBackground = view.findViewById(R.id.ll_pop_appointment_title_content_two_bg);
        ViewSizeUtil.configViewInLinearLayout(llBackground, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{80, 80, 80, 80}, null);

        TextView tvTitle = view.findViewById(R.id.tv_pop_appointment_two_title);
        ViewSizeUtil.configViewInLinearLayout(tvTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{66, 40, 66, 44}, null, 40, R.color.color_ff484848);
        TextUtils.textBold(tvTitle);
        // Title and content are set as given, without the empty-string append used in the
        // explanation pop.
        tvTitle.setText(mTitle);

        TextView tvContent = view.findViewById(R.id.tv_pop_appointment_two_content);
        ViewSizeUtil.configViewInLinearLayout(tvContent, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{66, 0, 66, 100}, null, 32, R.color.color_666666);
        tvContent.setText(mContent);
        tvContent.setSingleLine(false);

        //左按钮
        TextView tvLeftBt = view.findViewById(R.id.tv_pop_pop_appointment_left_bt);
        // Width 0 with weight 1 on both buttons splits the row's remaining width evenly between
        // them.
        ViewSizeUtil.configViewInLinearLayout(tvLeftBt, 0, 62, 1f, new int[]{26, 0, 40, 52}, null, 28, R.color.color_ccff6f63);
        tvLeftBt.setGravity(Gravity.CENTER);
        tvLeftBt.setText(mLeftBtText);
        // The callback runs before dismiss, so a listener that opens another pop or reads state
        // does so while this one is still up.
        tvLeftBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAppointmentTitleContentTwoListener != null) {
                    mOnAppointmentTitleContentTwoListener.onLeftClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //右按钮
        TextView tvRightBt = view.findViewById(R.id.tv_pop_pop_appointment_right_bt);
        ViewSizeUtil.configViewInLinearLayout(tvRightBt, 0, 62, 1f, new int[]{0, 0, 26, 52}, null, 28, R.color.color_FFFFFF);
        tvRightBt.setGravity(Gravity.CENTER);
        tvRightBt.setText(mRightBtText);
        // Mirrors the left button. The two differ only in which listener method they call.
        tvRightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAppointmentTitleContentTwoListener != null) {
                    mOnAppointmentTitleContentTwoListener.onRightClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Assigned before setView hands over the inflated root, in the same order as the
        // explanation pop.
        canOutsideTouchable = false;
        canRootViewTouchable = false;
        setView(mContext, view);

    }

    /**
     * Callers must implement both methods. Neither carries data, so which button was clicked is
     * the only result.
     */
    public interface OnAppointmentTitleContentTwoListener {
        void onLeftClick();

        void onRightClick();
    }

}
