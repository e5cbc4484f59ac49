/*
 * Adds nothing to ShopDialogQuickAdapter; it only forwards the context and shop list, so all
 * binding and selection display come from that parent adapter.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.content.Context;

import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.ui.homepage.adapter.servicescooter.ShopDialogQuickAdapter;

import java.util.List;

/**
 * 门店选择列表：门店名、地址，已选门店显示勾选，同门店选择弹窗的适配器
 */
public class ShopBaseQuickAdapter extends ShopDialogQuickAdapter {

    public ShopBaseQuickAdapter(Context context, List<ShopBean> data) {
        super(context, data);
    }
}
