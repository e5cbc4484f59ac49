/*
 * Builds a small text row per GoodsBean. The text colour follows the bean's isItemClick flag, and
 * a divider line is hidden on the first row only.
 */
package com.velsabex.qichetong.ui.member.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 我的养车-无忧（适配器）
 */
public class GoodsYangCheChildAdapter extends BaseQuickAdapter<GoodsBean> {

    public GoodsYangCheChildAdapter(List<GoodsBean>data) {
        super(R.layout.item_wuyou_child_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean data) {
        //车型list名称
        TextView tvCarModelName = baseViewHolder.getView(R.id.tv_item_goods_list_yangche_child_name);
        // A bean with isItemClick true is drawn in full white and any other in the translucent
        // white resource. Changing the flag and notifying the adapter therefore recolours the row.
        ViewSizeUtil.configViewInLinearLayout(tvCarModelName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{12,24,12,24},null,22,data.isItemClick()?R.color.color_FFFFFF:R.color.color_99ffffff);
        tvCarModelName.setText(data.getGoodsName());
        View viewLine = baseViewHolder.getView(R.id.view_item_goods_list_yangche_child);
        ViewSizeUtil.configViewInLinearLayout(viewLine,ViewGroup.LayoutParams.MATCH_PARENT,1,new int[]{12,0,12,0},null);
        // Visibility is set in both branches because holders are recycled. A holder reused at
        // position 0 would otherwise keep a divider made visible at another position.
        if(baseViewHolder.getLayoutPosition() == 0){
            viewLine.setVisibility(View.GONE);
        }else{
            viewLine.setVisibility(View.VISIBLE);
        }
    }

}
