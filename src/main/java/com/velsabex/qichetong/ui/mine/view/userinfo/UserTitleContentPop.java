/*
 * Shows a confirm-style popup with a bold title, an optional multi-line message and two
 * equal-width buttons. The constructor stores the texts, flags and listener, then calls configView
 * and then show. configView inflates the layout, sizes each view with ViewSizeUtil and lays out
 * the title differently depending on whether the message is empty. Each of the two flags switches
 * its button between a filled style and an outlined style. Each button click first notifies the
 * listener and then dismisses the popup.
 */
package com.velsabex.qichetong.ui.mine.view.userinfo;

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
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class UserTitleContentPop extends NewBasePopupWindow {

    private Context mContext;
    private String mTitle;
    private String mContent;
    private String mLeftText;
    private String mRightText;
    /**
     * When true, the left button gets white text and the gradient drawable; when false, it gets
     * FD5F52-coloured text and the plain drawable.
     */
    private boolean mLeft;
    /**
     * Same styling switch as mLeft, applied to the right button.
     */
    private boolean mRight;
    /**
     * Optional; both button handlers skip the callback when it is null but still dismiss.
     */
    private OnUserTitleContentPopListener mOnUserTitleContentPopListener;

    public interface OnUserTitleContentPopListener {
        void onLeftBtClick();

        void onRightBtClick();
    }

    public UserTitleContentPop(Context pContext, String pTitle, String pContent, String pLeftText, String pRightText,
                               boolean pLeft, boolean pRight, final OnUserTitleContentPopListener pOnUserTitleContentPopListener) {
        mContext = pContext;
        mTitle = pTitle;
        mContent = pContent;
        mLeftText = pLeftText;
        mRightText = pRightText;
        mLeft = pLeft;
        mRight = pRight;
        mOnUserTitleContentPopListener = pOnUserTitleContentPopListener;
        configView();
        show();
    }

    private void configView() {
        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_user_title_content, null);
        LinearLayout bgLayout = contentView.findViewById(R.id.ll_pop_user_title_content_bg);
        ViewSizeUtil.configViewInLinearLayout(bgLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{80, 80, 80, 80}, null);
        TextView titleView = contentView.findViewById(R.id.tv_pop_user_title_content_title);
        TextUtils.textBold(titleView);
        titleView.setText(mTitle);
        // Named contentView1 because contentView already holds the inflated root view.
        TextView contentView1 = contentView.findViewById(R.id.tv_pop_user_title_content_content);
        ViewSizeUtil.configViewInLinearLayout(contentView1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 94}, null, 28, R.color.color_ff484848);
        contentView1.setText(mContent);
        contentView1.setSingleLine(false);
        contentView1.setGravity(Gravity.CENTER);
        // An empty message hides its view and gives the title larger top and bottom margins (80
        // and 140 instead of 50 and 26), so a title-only dialog keeps a similar height.
        // MyStringUtil.isEmpty decides what counts as empty.
        if (MyStringUtil.isEmpty(mContent)) {
            ViewSizeUtil.configViewInLinearLayout(titleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 80, 30, 140}, null, 36, R.color.color_000000);
            contentView1.setVisibility(View.GONE);
        } else {
            ViewSizeUtil.configViewInLinearLayout(titleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 50, 30, 26}, null, 36, R.color.color_000000);
            contentView1.setVisibility(View.VISIBLE);
        }
        TextView leftView = contentView.findViewById(R.id.tv_pop_user_title_content_left);
        // Width 0 with weight 1.0 on both buttons splits the row evenly between them. The left
        // button's margins (34 left, 30 right) and the right button's (34 right only) give the
        // pair symmetric outer spacing.
        ViewSizeUtil.configViewInLinearLayout(leftView, 0, 64, 1.0F, new int[]{34, 0, 30, 50}, null, 28, mLeft ? R.color.color_FFFFFF : R.color.color_FD5F52);
        leftView.setGravity(Gravity.CENTER);
        leftView.setText(mLeftText);
        leftView.setBackgroundResource(mLeft ? R.drawable.tab_fffd5f52_all_jianbian_20dp : R.drawable.tab_fffd5f52_20dp);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs while the popup is still showing; dismiss follows it.
                if (mOnUserTitleContentPopListener != null) {
                    mOnUserTitleContentPopListener.onLeftBtClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        TextView rightView = contentView.findViewById(R.id.tv_pop_user_title_content_right);
        ViewSizeUtil.configViewInLinearLayout(rightView, 0, 64, 1.0F, new int[]{0, 0, 34, 50}, null, 28, mRight ? R.color.color_FFFFFF : R.color.color_FD5F52);
        rightView.setGravity(Gravity.CENTER);
        rightView.setText(mRightText);
        // The condition is written negated, but the mapping matches the left button: true gives
        // the gradient drawable, false the plain one.
        rightView.setBackgroundResource(!mRight ? R.drawable.tab_fffd5f52_20dp : R.drawable.tab_fffd5f52_all_jianbian_20dp);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnUserTitleContentPopListener != null) {
                    mOnUserTitleContentPopListener.onRightBtClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Both touch flags are turned off, so the popup closes only through one of its two
        // buttons.
        canOutsideTouchable = false;
        canRootViewTouchable = false;
        setView(mContext, contentView);
    }

}
