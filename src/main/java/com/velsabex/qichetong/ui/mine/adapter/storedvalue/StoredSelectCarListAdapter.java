/*
 * Shows the member's cars as selectable rows, each with a fixed height value of 212, the plate
 * number with the brand logo, brand and model, mileage, and a check icon. The row only reflects
 * the bean's isSelect flag and nothing here changes selection, so the caller must update the flag
 * on the beans and refresh the adapter to move the check mark. All sizing is redone on every bind.
 */
package com.velsabex.qichetong.ui.mine.adapter.storedvalue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class StoredSelectCarListAdapter extends BaseQuickAdapter<MemberCarBean> {

    public StoredSelectCarListAdapter(List<MemberCarBean> data) {
        super(R.layout.item_stored_select_car_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MemberCarBean item) {
        LinearLayout ll_holder = helper.getView(R.id.ll_item_stored_select_car_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_holder,ViewGroup.LayoutParams.MATCH_PARENT,212,new int[]{28,16,28,0},new int[]{28,0,28,0});
        ll_holder.setGravity(Gravity.CENTER_VERTICAL);

        HavePicTextView hptv_num = helper.getView(R.id.hptv_item_stored_select_car_num);
        ViewSizeUtil.configViewInLinearLayout(hptv_num,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,48,0},null);
        hptv_num.setView(HavePicTextView.PicType.Top,52,52,22, R.color.color_ff999999);
        hptv_num.setText(item.getNumber());
        // The brand logo is loaded by URL into the image part of the same HavePicTextView that
        // shows the plate number.
        ImageLoaderUtils.displayImage(item.getBrandUrl(),hptv_num.getImageView());

        TextView tv_car_brand = helper.getView(R.id.tv_item_stored_select_car_brand);
        ViewSizeUtil.configViewInLinearLayout(tv_car_brand,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,24},null,28,R.color.color_ff333333);
        // Brand and model are joined with a space; a null part appears as the text "null".
        tv_car_brand.setText(item.getBrand()+" "+item.getModel());

        TextView tv_car_mileage = helper.getView(R.id.tv_item_stored_select_car_mileage);
        ViewSizeUtil.configViewInLinearLayout(tv_car_mileage,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,0,0,0},22, R.color.color4);
        tv_car_mileage.setText(item.getMileage());

        ImageView iv_item_stored_select_car_check = helper.getView(R.id.iv_item_stored_select_car_check);
        ViewSizeUtil.configViewInLinearLayout(iv_item_stored_select_car_check,46,46,new int[]{10,0,0,0},null);
        // Both icons are set explicitly so a recycled row never keeps the previous car's check
        // state.
        if(item.isSelect()){
            iv_item_stored_select_car_check.setImageResource(R.drawable.icon_cb_orange_car);
        }else{
            iv_item_stored_select_car_check.setImageResource(R.drawable.icon_cb_gray_car);
        }
    }
}
