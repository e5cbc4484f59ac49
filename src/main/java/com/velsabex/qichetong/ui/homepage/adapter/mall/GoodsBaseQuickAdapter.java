/*
 * Hands each goods bean straight to the GoodsView in its row layout, which does all the drawing
 * for the row.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsView;

import java.util.List;

/**
 * 商品列表
 */

public class GoodsBaseQuickAdapter extends BaseQuickAdapter<GoodsBean> {
    private Context context;


    public GoodsBaseQuickAdapter(Context context,List<GoodsBean> data) {
        super(R.layout.mall_goods_list_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        GoodsView goodsView = helper.getView(R.id.goods_view);
        // Called on every bind, recycled rows included, so what a row shows comes from the bean
        // passed here.
        goodsView.setBean(item);
    }


}
