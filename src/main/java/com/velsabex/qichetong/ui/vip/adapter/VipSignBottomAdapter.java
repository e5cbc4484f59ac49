/*
 * Binds a single-layout list where each row shows an image, a bold title and bold content, all
 * taken from the bean. The image's size and resource come per item from the bean rather than from
 * the layout, so rows can show images of different sizes.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipSignBottomBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class VipSignBottomAdapter extends BaseQuickAdapter<VipSignBottomBean> {
    public VipSignBottomAdapter(List<VipSignBottomBean> data) {
        super(R.layout.item_vip_sign_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipSignBottomBean item) {
        //底部介绍
        ImageView ivBg = helper.getView(R.id.iv_item_vip_sign_bottom);
        // The bean's getWeight value is passed as the width and getHeight as the height, so each
        // row's image is sized from its own item.
        ViewSizeUtil.configViewInLinearLayout(ivBg, item.getWeight(), item.getHeight(), new int[]{30, 18, 26, 18}, null);
        ivBg.setImageResource(item.getResBg());
        //标题
        TextView tv_title = helper.getView(R.id.tv_item_vip_sign_bottom_title);
        // Width 0 with weight 1.0 lets the title take whatever width its LinearLayout siblings
        // leave.
        ViewSizeUtil.configViewInLinearLayout(tv_title, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, 28, R.color.color_ff484848);
        tv_title.setText(item.getTitle());
        TextUtils.textBold(tv_title);
        //内容
        TextView tv_content = helper.getView(R.id.tv_item_vip_sign_bottom_content);
        ViewSizeUtil.configViewInLinearLayout(tv_content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 30, 0}, null, 28, R.color.color_ff484848);
        tv_content.setText(item.getContent());
        TextUtils.textBold(tv_content);
    }
}
