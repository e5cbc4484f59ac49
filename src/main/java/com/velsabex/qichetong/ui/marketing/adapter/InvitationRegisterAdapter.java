/*
 * Binds InvitationRegisterBean entries to item_invitation_register cells, each a logo image above
 * a centred button. Only the button's background depends on the item; its size, text size and
 * white text colour are the same for every cell.
 */
package com.velsabex.qichetong.ui.marketing.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.InvitationRegisterBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InvitationRegisterAdapter extends BaseQuickAdapter<InvitationRegisterBean> {
    public InvitationRegisterAdapter(List<InvitationRegisterBean> data) {
        super(R.layout.item_invitation_register, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationRegisterBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_item_invitation_register);
        ViewSizeUtil.configViewInLinearLayout(ivLogo, 80, 82, new int[]{0, 20, 0, 22}, null);

        TextView sureButton = helper.getView(R.id.tv_item_invitation_register_bt);
        ViewSizeUtil.configViewInLinearLayout(sureButton, 80, 32, new int[]{0, 0, 0, 5}, null, 18, R.color.color_FFFFFF);
        sureButton.setGravity(Gravity.CENTER);
        // Status "0" with type true gives the gradient background, while status "0" with type
        // false and status "1" both give the grey one. The status is compared as a string with
        // equals, so it must hold exactly "0" or "1" to match.
        if (item.getStatus().equals("0")){
            if (item.isType()){
                sureButton.setBackgroundResource(R.drawable.tab_invitation_fff08526_all_jianbian_8dp);
            }else {
                sureButton.setBackgroundResource(R.drawable.tab_969696_8dp_all);
            }
        }else if (item.getStatus().equals("1")){
            sureButton.setBackgroundResource(R.drawable.tab_969696_8dp_all);
        }
    }
}
