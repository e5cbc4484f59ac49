/*
 * Binds each maintenance-package entry to a row of the up_keep_package_item layout. The name and
 * price come from the entry's nested goods bean, and the period fills the description line. The
 * entry's select flag picks which of two icons the row shows. ViewInitUtil then applies its shared
 * setup to all four views.
 */
package com.velsabex.qichetong.ui.homepage.adapter.upkeepbyself;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.upkeepbyself.UpKeepPackegeBean;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.List;

/**
 * 保养包
 */
public class UpKeepPackageQuickAdapter extends BaseQuickAdapter<UpKeepPackegeBean> {

    public UpKeepPackageQuickAdapter(List<UpKeepPackegeBean> data) {
        super(R.layout.up_keep_package_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpKeepPackegeBean item) {
        TextView name = (TextView) helper.getView(R.id.name);
        name.setText(item.getGoodsBean().getGoodsName());
        TextView desc = (TextView)helper.getView(R.id.desc);
        desc.setText(item.getPeriod());
        TextView price = (TextView)helper.getView(R.id.price);
        price.setText(item.getGoodsBean().getGoodsPrice());
        ImageView select_img = (ImageView) helper.getView(R.id.select_img);
        // The icon is set in both branches on every bind, so a recycled row never keeps the
        // previous entry's selection icon.
        select_img.setImageResource(item.isSelect()?R.mipmap.icon_default_car:R.mipmap.icon_car_unchecked);
        ViewInitUtil.initUpKeepPackageItemView(mContext,name,desc,price,select_img);
    }
}
