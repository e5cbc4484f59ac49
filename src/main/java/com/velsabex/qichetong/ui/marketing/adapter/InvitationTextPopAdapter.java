/*
 * Lists the titles of InvitationRewardBean items in item_invitation_text_pop rows, each as white
 * text at size 36 that may run over several lines. It reads only the title of each bean.
 */
package com.velsabex.qichetong.ui.marketing.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.InvitationRewardBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InvitationTextPopAdapter extends BaseQuickAdapter<InvitationRewardBean> {
    public InvitationTextPopAdapter(List<InvitationRewardBean> data) {
        super(R.layout.item_invitation_text_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationRewardBean item) {
        TextView tvTitle = helper.getView(R.id.tv_item_invitation_text_pop_title);
        ViewSizeUtil.configViewInLinearLayout(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 36, R.color.color_FFFFFF);
        tvTitle.setText(item.getTitle());
        // Turning off single-line mode lets long titles wrap within the row.
        tvTitle.setSingleLine(false);
    }
}
