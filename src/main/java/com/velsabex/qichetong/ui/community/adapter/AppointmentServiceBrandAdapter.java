/*
 * Binds each MaintenanceBrandBean to one row of item_appointment_service_brand: a category label
 * followed by a HavePicTextView with a check icon and one styled line joining the product brand,
 * the cost price, and the quantity with its unit. Only the row spacing depends on position. Every
 * other setting is reapplied on each bind, so a recycled row never keeps values from an earlier
 * item.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.MaintenanceBrandBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 预约服务-配件选择适配器
 */
public class AppointmentServiceBrandAdapter extends BaseQuickAdapter<MaintenanceBrandBean> {

    public AppointmentServiceBrandAdapter(List<MaintenanceBrandBean> dataList) {
        super(R.layout.item_appointment_service_brand, dataList);
    }


    @Override
    protected void convert(BaseViewHolder helper, MaintenanceBrandBean item) {

        LinearLayout linearLayout_bg = helper.getView(R.id.ll_item_appointment_service_brand_bg);
        // The top margin is 20 only at layout position 0 and 0 elsewhere, while every row keeps a
        // 20 bottom margin, so rows end up 20 apart with the same gap above the first.
        ViewSizeUtil.configViewInLinearLayout(linearLayout_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, helper.getLayoutPosition() == 0 ?
                20 : 0, 0, 20}, new int[]{28, 0, 28, 0});
        linearLayout_bg.setGravity(Gravity.CENTER_VERTICAL);

        TextView tvPeijianName = helper.getView(R.id.tv_item_appointment_service_brand_peijian_name);
        ViewSizeUtil.configViewInLinearLayout(tvPeijianName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 20,
                R.color.color_ff333333);
        // String concatenation turns a null category name into the text "null" rather than an
        // empty label.
        tvPeijianName.setText(item.getcCategoryName() + ":  ");


        HavePicTextView hptvBrand = helper.getView(R.id.hptv_item_appointment_service_brand_info);
        ViewSizeUtil.configViewInLinearLayout(hptvBrand, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        hptvBrand.setMarginSize(4);
        hptvBrand.setView(HavePicTextView.PicType.Left, 24, 22, 20, R.color.color_ff999999);
        hptvBrand.setImageResource(R.drawable.icon_orange_duihao);
        hptvBrand.setGravity(Gravity.CENTER_VERTICAL);
        String brand = item.getcProductBrandName() + "  |  ";
        String price = "¥" + item.getCostPrice();
        String number = "  " + item.getQty() + item.getUnitName();
        // The offset arrays are computed from the lengths of brand and price, so they follow the
        // segments if the separators change. For a three-character brand name, brand is 8
        // characters long; if price comes out as "¥99" it is 3 characters, which gives 0 and 7 in
        // the first offset array and 8 and 11 in the second.
        hptvBrand.setText(MyStringUtil.getDifferentSizeAndColorString(brand + price + number,
                new int[]{20},
                new int[]{0},
                new int[]{1},
                new int[]{R.color.color_906440, R.color.color_FD6436},
                new int[]{0, brand.length() - 1}, new int[]{brand.length(), brand.length() + price.length()}));
    }
}
