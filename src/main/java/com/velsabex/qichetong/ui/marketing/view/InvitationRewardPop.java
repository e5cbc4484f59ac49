/*
 * Builds and displays a reward popup as soon as it is constructed. It shows a list of reward
 * entries and one action button. The constructor stores its arguments, and configView inflates
 * popup_invitation_reward and sizes each child through ViewSizeUtil. configView also binds the
 * list to a vertical RecyclerView through InvitationTextPopAdapter and hands the view to the base
 * window with setView before show() runs. The click flag decides both the button's background and
 * whether taps reach OnInvitationRewardListener; the back icon dismisses the popup.
 */
package com.velsabex.qichetong.ui.marketing.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.InvitationRewardBean;
import com.velsabex.qichetong.ui.marketing.adapter.InvitationTextPopAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 *描述：邀请获取奖励弹框
 */
public class InvitationRewardPop extends NewBasePopupWindow {

    private Context mContext;
    private List<InvitationRewardBean> mInvitationRewardList;
    //提示内容 底部按钮
    private String mStatusName;
    //底部按钮是否可点击
    private boolean mClick;

    /**
     * The fields are assigned before configView because configView reads all of them. Constructing
     * an instance is what displays it; callers have no separate show step.
     */
    public InvitationRewardPop(Context context,boolean click,List<InvitationRewardBean> invitationRewardList,String statusName,
                               OnInvitationRewardListener onInvitationRewardListener) {
        this.mContext = context;
        this.mInvitationRewardList = invitationRewardList;
        this.mStatusName = statusName;
        this.mClick = click;
        this.mOnInvitationRewardListener = onInvitationRewardListener;
        configView();
        show();
    }

    private void configView(){
        View view = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_invitation_reward, null);

        int[] ll_pop_invitation_reward_bgPadding = {60,80,60,80};
        LinearLayout ll_pop_invitation_reward_bg = view.findViewById(R.id.ll_pop_invitation_reward_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_pop_invitation_reward_bg,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, ll_pop_invitation_reward_bgPadding,null);

        int[] iv_pop_invitation_rewardPadding = {20,0,20,0};
        int[] iv_pop_invitation_rewardMagin = {10};
        ImageView iv_pop_invitation_reward = view.findViewById(R.id.iv_pop_invitation_reward);
        ViewSizeUtil.configViewInRelativeLayout(iv_pop_invitation_reward,ViewGroup.LayoutParams.MATCH_PARENT,746, iv_pop_invitation_rewardPadding, null, iv_pop_invitation_rewardMagin);

        int[] tv_pop_invitation_reward_titlePadding = {0,200,0,100};
        TextView tv_pop_invitation_reward_title = view.findViewById(R.id.tv_pop_invitation_reward_title);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_invitation_reward_title,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,tv_pop_invitation_reward_titlePadding,null,42, R.color.color_FFFFFF);
        TextUtils.textBold(tv_pop_invitation_reward_title);

        int[] rv_pop_invitation_reward_namePadding = {95,5,95,5};
        int[] rv_pop_invitation_reward_nameMagin = {13};
        RecyclerView rv_pop_invitation_reward_name = view.findViewById(R.id.rv_pop_invitation_reward_name);
        ViewSizeUtil.configViewInRelativeLayout(rv_pop_invitation_reward_name,ViewGroup.LayoutParams.MATCH_PARENT,250, rv_pop_invitation_reward_namePadding, null, rv_pop_invitation_reward_nameMagin);
        rv_pop_invitation_reward_name.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));

        // The list passed to the constructor goes straight to the adapter; this class does not
        // filter or reorder it.
        InvitationTextPopAdapter invitationTextPopAdapter = new InvitationTextPopAdapter(mInvitationRewardList);
        rv_pop_invitation_reward_name.setAdapter(invitationTextPopAdapter);

        int[] tv_pop_invitation_reward_btPadding = {95,0,95,40};
        TextView tv_pop_invitation_reward_bt = view.findViewById(R.id.tv_pop_invitation_reward_bt);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_invitation_reward_bt,ViewGroup.LayoutParams.MATCH_PARENT,95, tv_pop_invitation_reward_btPadding,null,40,R.color.color_FFFF650A);
        tv_pop_invitation_reward_bt.setGravity(Gravity.CENTER);
        TextUtils.textBold(tv_pop_invitation_reward_bt);
        // The status text is shown in both the clickable and the non-clickable state.
        tv_pop_invitation_reward_bt.setText(mStatusName);
        // When mClick is false the button gets the other background and no click listener, so taps
        // do nothing and the listener is never called.
        if(mClick){
            tv_pop_invitation_reward_bt.setBackgroundResource(R.drawable.tab_invitation_huangse_all_jianbian_25dp);
            tv_pop_invitation_reward_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is not dismissed here, so closing it after the action is left to
                    // the listener.
                    if(mOnInvitationRewardListener != null){
                        mOnInvitationRewardListener.onItemClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else {
            tv_pop_invitation_reward_bt.setBackgroundResource(R.drawable.tab_6d7278_all_25dp);
        }


        int[] iv_pop_invitation_reward_backPadding = {0,40,0,20};
        ImageView iv_pop_invitation_reward_back = view.findViewById(R.id.iv_pop_invitation_reward_back);
        ViewSizeUtil.configViewInLinearLayout(iv_pop_invitation_reward_back,80,80, iv_pop_invitation_reward_backPadding,null);
        // The back icon only dismisses and does not notify the listener.
        iv_pop_invitation_reward_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both base-class flags are cleared before setView hands the view to NewBasePopupWindow.
        canOutsideTouchable = false;
        canRootViewTouchable = false;

        setView(mContext,view);
    }

    /**
     * The callback carries no data, since this popup has a single action.
     */
    public interface OnInvitationRewardListener{
        public void onItemClick();
    }

    private OnInvitationRewardListener mOnInvitationRewardListener;

}
