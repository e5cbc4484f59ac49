/*
 * Binds NewCarGoodsBean cars in one of two styles chosen by isVertical. The flag defaults to
 * false, so rows use the horizontal style until setVertical(true) is called. The caller supplies
 * the layout through the constructor, and it must match the style. The vertical branch reads
 * root_view as a LinearLayout and looks up ids such as car_item_pic. The horizontal branch reads
 * root_view as a RelativeLayout and looks up car_pic, car_tag and car_name. Both branches set
 * sizes, texts and backgrounds on every bind.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.ShadowDrawable;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarGoodsBaseQuickAdapter extends BaseQuickAdapter<NewCarGoodsBean> {
    //是否是垂直方向的汽车显示
    private boolean isVertical;

    public CarGoodsBaseQuickAdapter(int layoutResId, List<NewCarGoodsBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, NewCarGoodsBean item) {
        // The layout is fixed at construction, but the flag is read on every bind, so the two must
        // agree for the adapter's whole life. Flipping the flag later makes the other branch look
        // up views and casts that the layout may not have.
        if (isVertical){
            getVerticalView(helper,item);
        } else {
            getHorizontalView(helper,item);
        }
    }

    /**
     * 获取垂直列表样式的汽车
     * @param helper
     * @param item
     */
    private void getVerticalView(BaseViewHolder helper, NewCarGoodsBean item){
        LinearLayout rootView = helper.getView(R.id.root_view);
        ScreenSizeUtil.configViewAuto(rootView, mContext,  new int[]{10, 10, 10, 10},new int[]{30,30,30,20});
        ShadowDrawable.setShadowDrawable(rootView, R.color.bg_color_FFFFFF, 5, R.color.bg_color_4c000000, 5);
        ImageView carPic = helper.getView(R.id.car_item_pic);
        ImageLoaderUtils.displayImage(item.getcImg(), carPic);
        TextView carName = helper.getView(R.id.car_item_name);
        carName.setText(item.getModelName() + "");
        TextView carDes = helper.getView(R.id.car_item_des);
        carDes.setText(item.getcDesc());
        TextView carSellPrice = helper.getView(R.id.car_item_sell_price);
        // If getcSalePrice returns 12.5, this reads ￥12.5万. carPrice below uses getcPrice in the
        // same format.
        carSellPrice.setText("￥" + item.getcSalePrice() + "万");
        TextView carPrice = helper.getView(R.id.car_item_price);
        carPrice.setText("￥" + item.getcPrice() + "万");
        TextView carDetail = helper.getView(R.id.detail);
        carDetail.setVisibility(View.GONE);
        ViewInitUtil.setCarGoodsInfoVerticalView(mContext,carPic,carName,carDes,carSellPrice,carPrice,carDetail);
    }

    /**
     * 获取水平列表样式的汽车
     * @param helper
     * @param item
     */
    private void getHorizontalView(BaseViewHolder helper, NewCarGoodsBean item){
        RelativeLayout rootView = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},new int[]{0,30,0,30});
        // Every row but the last gets the bottom-line background. With 5 items, positions 0 to 3
        // show the line and position 4 gets plain white. Both cases set a background, so a
        // recycled row never keeps the wrong one.
        if (helper.getLayoutPosition()!=getData().size()-1){
            rootView.setBackgroundResource(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom);
        } else {
            rootView.setBackgroundResource(R.color.bg_color_FFFFFF);
        }
        ImageView carPic = helper.getView(R.id.car_pic);
        ViewSizeUtil.configViewInRelativeLayout(carPic,172,130,new int[]{0,0,20,0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ImageLoaderUtils.displayImage(item.getcImg(),carPic);
        TextView carTag = helper.getView(R.id.car_tag);
        ViewSizeUtil.configViewInRelativeLayout(carTag,ViewGroup.LayoutParams.WRAP_CONTENT,32,null,new int[]{8,2,8,2},20,R.color.text_color_ffffff,new int[]{RelativeLayout.ALIGN_RIGHT},new int[]{R.id.car_pic});
        ViewInitUtil.isShowNewCarSellTag(carTag,item);
        TextView carName = helper.getView(R.id.car_name);
        ViewSizeUtil.configViewInRelativeLayout(carName,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,30,R.color.color_ff333333,new int[]{RelativeLayout.RIGHT_OF},new int[]{R.id.car_pic_layout});
        // setLines(2) makes the name exactly two lines tall, so a short name still reserves the
        // same height and the price rows below it stay at the same place in every item.
        carName.setSingleLine(false);
        carName.setLines(2);
        TextUtils.textBold(carName);
        carName.setText(item.getModelName()+"");
        TextView carSellPrice = helper.getView(R.id.car_sell_price);
        // Despite its name, carSellPrice shows getcPrice under the 指导价 label, for example
        // 指导价：20万元. carPrice is stacked BELOW it and shows getcSalePrice.
        ViewSizeUtil.configViewInRelativeLayout(carSellPrice,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,16,0,34},null,24,R.color.color_ff999999,new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW},new int[]{R.id.car_pic_layout,R.id.car_name});
        carSellPrice.setText("指导价："+item.getcPrice()+"万元");
        TextView carPrice = helper.getView(R.id.car_price);
        ViewSizeUtil.configViewInRelativeLayout(carPrice,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,26,R.color.color_fff24724,new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW},new int[]{R.id.car_pic_layout,R.id.car_sell_price});
        carPrice.setText((item.getcSalePrice())+"万元");
    }


    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }
}
