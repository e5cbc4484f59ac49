/*
 * Binds each detail group to a row made of a date header and a nested vertical list. The group's
 * child entries go to LiChengBiMingXiChildAdapter, which draws one line per entry. Every bind
 * builds a fresh layout manager and child adapter for the nested list, so a recycled row always
 * shows the entries of the group now bound.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipLiChengBiBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 里程币明细头部的Adapter
 */
public class LiChengBiMingXiAdapter extends BaseQuickAdapter<VipLiChengBiBean> {
    /**
     * Every item uses the same row layout, and the data list goes straight to the base adapter.
     */
    public LiChengBiMingXiAdapter(List<VipLiChengBiBean> data) {
        super(R.layout.item_lichengbi_mingxi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipLiChengBiBean item) {
        HavePicTextView hptv_item_lichengbi_date = helper.getView(R.id.hptv_item_lichengbi_date);
        ViewSizeUtil.configViewInLinearLayout(hptv_item_lichengbi_date, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{32, 32, 32, 32}, null);
        hptv_item_lichengbi_date.setMarginSize(20);
        hptv_item_lichengbi_date.setView(HavePicTextView.PicType.Left, 32, 32, 28, R.color.color_ff484848);
        hptv_item_lichengbi_date.setImageResource(R.drawable.icon_vip_mingxi_date);
        // The header shows the group's own date text, made bold on the next line.
        hptv_item_lichengbi_date.setText(item.getData());
        TextUtils.textBold(hptv_item_lichengbi_date.getTextView());

        // The nested list is full width and content height, so it grows to hold all its child rows
        // inside the outer row.
        RecyclerView rv_item_lichengbi = helper.getView(R.id.rv_item_lichengbi);
        ViewSizeUtil.configViewInLinearLayout(rv_item_lichengbi, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);
        rv_item_lichengbi.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        LiChengBiMingXiChildAdapter liChengBiMingXiChildAdapter = new LiChengBiMingXiChildAdapter(item.getVipLiChengBiChildList());
        rv_item_lichengbi.setAdapter(liChengBiMingXiChildAdapter);
    }
}
