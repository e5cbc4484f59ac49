/*
 * Builds and displays an invitation-success popup as soon as it is constructed. configView
 * inflates popup_invitation_success, sizes the background, image, title, content text and two
 * buttons through ViewSizeUtil, then passes the view to the base window before show() runs. The
 * main button opens PoliteInvitationActivity and closes the popup, while the back icon only closes
 * it. The content text is fixed in code, and the constructor takes only a context.
 */
package com.velsabex.qichetong.ui.marketing.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.marketing.activity.PoliteInvitationActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 *描述：邀请成功弹框
 */
public class InvitationSuccessPop extends NewBasePopupWindow {

    private Context mContext;

    /**
     * The context is stored before configView because configView uses it both for inflating and
     * later for starting the activity.
     */
    public InvitationSuccessPop(Context context) {
        this.mContext = context;
        configView();
        show();
    }

    private void configView(){
        View view = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_invitation_success, null);

        int[] ll_pop_invitation_successPadding = {60,80,60,80};
        LinearLayout ll_pop_invitation_success = view.findViewById(R.id.ll_pop_invitation_success);
        ViewSizeUtil.configViewInLinearLayout(ll_pop_invitation_success,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, ll_pop_invitation_successPadding,null);

        int[] iv_pop_invitation_rewardPadding = {20,0,20,0};
        int[] iv_pop_invitation_rewardMagin = {10};
        ImageView iv_pop_invitation_reward = view.findViewById(R.id.iv_pop_invitation_success);
        ViewSizeUtil.configViewInRelativeLayout(iv_pop_invitation_reward,ViewGroup.LayoutParams.MATCH_PARENT,746, iv_pop_invitation_rewardPadding, null, iv_pop_invitation_rewardMagin);

        int[] tv_pop_invitation_reward_titlePadding = {0,200,0,10};
        TextView tv_pop_invitation_success_title = view.findViewById(R.id.tv_pop_invitation_success_title);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_invitation_success_title,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,tv_pop_invitation_reward_titlePadding,null,42, R.color.color_FFFFFF);
        TextUtils.textBold(tv_pop_invitation_success_title);

        int[] tv_pop_invitation_success_contentPadding = {95,0,95,0};
        TextView tv_pop_invitation_success_content = view.findViewById(R.id.tv_pop_invitation_success_content);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_invitation_success_content,ViewGroup.LayoutParams.MATCH_PARENT,333, tv_pop_invitation_success_contentPadding,null,36, R.color.color_FFFFFF);
        TextUtils.textBold(tv_pop_invitation_success_content);
        //视情况让内容居中
        tv_pop_invitation_success_content.setSingleLine(false);
        // The content view has a fixed height of 333. Allowing several lines together with centre
        // gravity keeps wrapped text centred inside that box rather than cut to one line.
        tv_pop_invitation_success_content.setGravity(Gravity.CENTER);

        // The content string is hard-coded here rather than passed in, so every instance shows the
        // same text.
        tv_pop_invitation_success_content.setText("邀请好友，领取礼品");

        int[] tv_pop_invitation_success_btPadding = {95,30,95,40};
        TextView tv_pop_invitation_success_bt = view.findViewById(R.id.tv_pop_invitation_success_bt);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_invitation_success_bt,ViewGroup.LayoutParams.MATCH_PARENT,95, tv_pop_invitation_success_btPadding,null,40,R.color.color_FFFF650A);
        tv_pop_invitation_success_bt.setGravity(Gravity.CENTER);
        TextUtils.textBold(tv_pop_invitation_success_bt);
        tv_pop_invitation_success_bt.setBackgroundResource(R.drawable.tab_invitation_huangse_all_jianbian_25dp);
        // The activity is started from the constructor's context before dismiss(), so navigation
        // happens even though the popup closes in the same tap.
        tv_pop_invitation_success_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PoliteInvitationActivity.class));
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        int[] iv_pop_invitation_success_backPadding = {0,40,0,20};
        ImageView iv_pop_invitation_success_back = view.findViewById(R.id.iv_pop_invitation_success_back);
        ViewSizeUtil.configViewInLinearLayout(iv_pop_invitation_success_back,80,80, iv_pop_invitation_success_backPadding,null);
        // The back icon dismisses without navigating anywhere.
        iv_pop_invitation_success_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both base-class flags are cleared before setView passes the view to NewBasePopupWindow.
        canOutsideTouchable = false;
        canRootViewTouchable = false;

        setView(mContext,view);
    }


}
