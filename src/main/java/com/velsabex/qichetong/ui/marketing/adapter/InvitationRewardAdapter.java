/*
 * Binds InvitationRewardBean records to item_invitation_reward rows: an icon chosen by the
 * record's type string, a title that may wrap, and the date as given in grey. Types "0" and "1"
 * both give the card icon at 82 by 72, while "2" and "3" give the jifen icon at 82 by 82. The
 * icon's size is set inside each case because the two icons use different heights. Every other
 * view's size, spacing and text style is set again on each bind.
 */
package com.velsabex.qichetong.ui.marketing.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.InvitationRewardBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InvitationRewardAdapter extends BaseQuickAdapter<InvitationRewardBean> {
    public InvitationRewardAdapter(List<InvitationRewardBean> data) {
        super(R.layout.item_invitation_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationRewardBean item) {
        LinearLayout mLinearLayout = helper.getView(R.id.ll_item_invitation_reward_bg);
        ViewSizeUtil.configViewInLinearLayout(mLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 40}, null);
        ImageView ivIcon = helper.getView(R.id.iv_item_invitation_reward);
        // The cases form two pairs, "0"/"1" and "2"/"3", and each pair repeats the same size and
        // image. Changing how one kind of reward looks means editing both cases of its pair.
        // Matching is on exact string equality.
        switch (item.getType()){
            case "0":
                ViewSizeUtil.configViewInLinearLayout(ivIcon, 82, 72, new int[]{40, 0, 25, 0}, null);
                ivIcon.setImageResource(R.drawable.icon_invitation_card);
                break;
            case "1":
                ViewSizeUtil.configViewInLinearLayout(ivIcon, 82, 72, new int[]{40, 0, 25, 0}, null);
                ivIcon.setImageResource(R.drawable.icon_invitation_card);
                break;
            case "2":
                ViewSizeUtil.configViewInLinearLayout(ivIcon, 82, 82, new int[]{40, 0, 25, 0}, null);
                ivIcon.setImageResource(R.drawable.icon_invitation_jifen);
                break;
            case "3":
                ViewSizeUtil.configViewInLinearLayout(ivIcon, 82, 82, new int[]{40, 0, 25, 0}, null);
                ivIcon.setImageResource(R.drawable.icon_invitation_jifen);
                break;
        }

        TextView mTVTitle = helper.getView(R.id.tv_item_invitation_reward_title);
        ViewSizeUtil.configViewInLinearLayout(mTVTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 10}, null, 30, R.color.color_ff484848);
        mTVTitle.setText(item.getTitle());
        // Single-line mode is turned off after the text is set, so a long title wraps instead of
        // being cut to one line.
        mTVTitle.setSingleLine(false);

        TextView mTVDate = helper.getView(R.id.tv_item_invitation_reward_date);
        ViewSizeUtil.configViewInLinearLayout(mTVDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 0}, null, 22, R.color.color_FF969696);
        mTVDate.setText(item.getDate());
    }
}
