/*
 * Binds each NewCarGoodsBean to a card made of a picture and an info block. The info block holds
 * the model name, the guide price, a two-line sale price and a fixed two-line button label. Every
 * bind sets the sizes, fonts and colors again together with the text, so reused rows carry nothing
 * over from earlier binds.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class OtherModelCarListAdapter extends BaseQuickAdapter<NewCarGoodsBean> {
    public OtherModelCarListAdapter( List<NewCarGoodsBean> data) {
        // The given list supplies the cards, one per car, each inflated from the other-model item
        // layout.
        super(R.layout.item_other_mode_car_list,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewCarGoodsBean item) {
        LinearLayout root_view= (LinearLayout) holder.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(root_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{10,10,10,10});

        ImageView car_pic=(ImageView)holder.getView(R.id.car_pic);
        // The picture and the info block share the width of 320, so the card keeps a single column
        // width.
        ViewSizeUtil.configViewInLinearLayout(car_pic,320,240);
        ImageLoaderUtils.displayImage(item.getcImg(),car_pic);

        RelativeLayout car_info_layout= (RelativeLayout) holder.getView(R.id.car_info_layout);
        ViewSizeUtil.configViewInLinearLayout(car_info_layout, 320, ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{15,15,15,15});

        TextView car_mode_name= (TextView) holder.getView(R.id.car_mode_name);
        ViewSizeUtil.configViewInRelativeLayout(car_mode_name, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,22,R.color.color_ff484848,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        // Multi-line mode is enabled so long model names wrap instead of being cut to one line.
        car_mode_name.setSingleLine(false);
        TextUtils.textBold(car_mode_name);
        car_mode_name.setText(""+item.getModelName());


        TextView market_price= (TextView) holder.getView(R.id.market_price);
        ViewSizeUtil.configViewInRelativeLayout(market_price, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,0,0},null,14,R.color.color_6d7278,new int[]{RelativeLayout.BELOW},new int[]{R.id.car_mode_name});
        market_price.setText("指导价："+item.getcPrice()+"万");
        TextUtils.addCenterLine(market_price);

        TextView price_info=(TextView)holder.getView(R.id.price_info);
        ViewSizeUtil.configViewInRelativeLayout(price_info, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,5,0,0},null,14,R.color.color_fff77600,new int[]{RelativeLayout.BELOW},new int[]{R.id.market_price});
        String priceStr="销售价\n"+item.getcSalePrice()+"万";
        TextStyleUtil textStyleUtil=new TextStyleUtil(priceStr);
        // The size-32 span starts at 4, after 销售价 and the newline, and it ends one short of the
        // length so that 万 keeps the default size. For "9.98", the text 销售价\n9.98万 is 9 characters
        // long and the span 4 to 8 covers "9.98".
        textStyleUtil.changeTextSize(new int[]{32},new int[]{4},new int[]{priceStr.length()-1});
        // Single-line mode is turned off, otherwise the newline would not split the label and the
        // price across two lines.
        price_info.setSingleLine(false);
        price_info.setText(textStyleUtil.getBuilder());

        TextView enquiry_btn= (TextView) holder.getView(R.id.enquiry_btn);
        // The 52 by 52 button sits in the bottom-right corner of the info block, and the newline
        // in its text gives two centered lines of two characters.
        ViewSizeUtil.configViewInRelativeLayout(enquiry_btn, 52, 52,14,R.color.color_FFFFFF,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_BOTTOM});
        enquiry_btn.setSingleLine(false);
        enquiry_btn.setGravity(Gravity.CENTER);
        enquiry_btn.setText("获取\n底价");

    }
}
