/*
 * Binds each VipQuanYiBean of the member-centre benefits list to an item_vip_quanyi cell: a 90 by
 * 90 image loaded from the bean's picture URL, with a bold title below it. Unlike the other
 * member-centre adapters, it takes no click listener.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipQuanYiBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 会员中心 权益列表
 */

public class VipQuanYiAdapter extends BaseQuickAdapter<VipQuanYiBean> {


    public VipQuanYiAdapter(List<VipQuanYiBean> data) {
        super(R.layout.item_vip_quanyi, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipQuanYiBean data) {
        ImageView ivPic = holder.getView(R.id.iv_item_vip_quanyii);
        ViewSizeUtil.configViewInLinearLayout(ivPic, 90, 90, new int[]{10, 0, 10, 20}, null);
        // Loading goes through ImageLoaderUtils on every bind, so a recycled cell requests the
        // image for its new URL each time it is reused.
        ImageLoaderUtils.displayImage(data.getPicUrl(), ivPic);

        TextView tvTitle = holder.getView(R.id.tv_item_vip_quanyi);
        ViewSizeUtil.configViewInLinearLayout(tvTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{10, 0, 10, 36}, null, 30, R.color.color_ff484848);
        tvTitle.setText(data.getTitle());
        TextUtils.textBold(tvTitle);
    }


}
