/*
 * Binds one rule entry as a bold title with a small dot image to its left, followed by a
 * multi-line content paragraph beneath it.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipGrowGeZeBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 成长规则介绍的Adapter
 */

public class VipGrowGuiZeAdapter extends BaseQuickAdapter<VipGrowGeZeBean> {

    public VipGrowGuiZeAdapter(List<VipGrowGeZeBean> data) {
        super(R.layout.item_vip_grow_guize, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGrowGeZeBean item) {
        //添加控件布局
        HavePicTextView hptv_item_vip_grow_guize_title = helper.getView(R.id.hptv_item_vip_grow_guize_title);
        ViewSizeUtil.configViewInLinearLayout(hptv_item_vip_grow_guize_title, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 20}, null);
        hptv_item_vip_grow_guize_title.setMarginSize(10);
        // The dot image is sized 9 by 9 next to text of size 24, with the margin size of 10 set
        // just above between them.
        hptv_item_vip_grow_guize_title.setView(HavePicTextView.PicType.Left, 9, 9, 24, R.color.color_ff484848);
        hptv_item_vip_grow_guize_title.setImageResource(R.drawable.tab_ddb670_all_jianbian_oval);
        hptv_item_vip_grow_guize_title.setText(item.getTitle());
        TextUtils.textBold(hptv_item_vip_grow_guize_title.getTextView());

        TextView tv_item_vip_grow_guize_content = helper.getView(R.id.tv_item_vip_grow_guize_content);
        ViewSizeUtil.configViewInLinearLayout(tv_item_vip_grow_guize_content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2, new int[]{48, 0, 48, 32}, null, 22, R.color.color_ff484848);
        tv_item_vip_grow_guize_content.setText(item.getContent());
        // Single-line is switched off so long rule content wraps across as many lines as it needs
        // instead of being cut to one.
        tv_item_vip_grow_guize_content.setSingleLine(false);
    }
}
