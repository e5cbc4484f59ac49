/*
 * Binds NewCarGoodsBean items to hot-model cards 300 wide. Each card has a 300 by 196 picture with
 * a tag over its lower-left corner, a model name of up to two lines, a struck-through guide price,
 * and then a sale price whose figure and "万" suffix are coloured and bold. The vertical order
 * comes from BELOW rules, not from the order of the code.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 热门车款车辆列表适配器
 */
public class HotCarAdapter extends BaseQuickAdapter<NewCarGoodsBean> {

    public HotCarAdapter(List<NewCarGoodsBean> data) {
        super(R.layout.item_new_car_sell_hot_car_model, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewCarGoodsBean item) {
        CardView rootView = helper.getView(R.id.root_view);
        // The card width of 300 equals the picture width, so the image spans the card.
        ViewSizeUtil.configViewInLinearLayout(rootView, 300, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 0, 0}, new int[]{0, 0, 0, 0});

        ImageView carPic = helper.getView(R.id.car_pic);
        ViewSizeUtil.configViewInRelativeLayout(carPic, 300, 196, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ImageLoaderUtils.displayImage(item.getcImg(), carPic);

        TextView carTag = helper.getView(R.id.car_tag);
        // Only layout is applied to the tag here, and this method sets no text or visibility on
        // it.
        ViewSizeUtil.configViewInRelativeLayout(carTag, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, null, new int[]{10, 6, 10, 6}, 19, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_BOTTOM}, new int[]{R.id.car_pic, R.id.car_pic});

        TextView carInfo = helper.getView(R.id.car_info);
        ViewSizeUtil.configViewInRelativeLayout(carInfo, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{24, 16, 24, 0}, null, 22, R.color.color_ff333333, new int[]{RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout});
        // Multi-line display is turned on and capped at two lines, so long model names wrap.
        carInfo.setSingleLine(false);
        carInfo.setMaxLines(2);
        carInfo.setText(item.getModelName() + "");
        TextUtils.textBold(carInfo);

        TextView carSellPrice = helper.getView(R.id.car_sell_price);
        // The sale price is placed BELOW car_price even though car_price is configured later,
        // giving name, guide price and sale price from top to bottom.
        ViewSizeUtil.configViewInRelativeLayout(carSellPrice, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{24, 4, 24, 20}, null, 24, R.color.color_ff333333, new int[]{RelativeLayout.BELOW}, new int[]{R.id.car_price});
        TextStyleUtil styleUtil = new TextStyleUtil("销售价 " + item.getcSalePrice() + "万");
        carSellPrice.setSingleLine(false);
        // The span starts after the four-character prefix "销售价 ", and the extra 1 takes in "万":
        // with getcSalePrice "12.5", [4, 9) covers "12.5万". A null getcSalePrice throws at
        // length().
        styleUtil.changeTextColor(new int[]{R.color.color_FF4C2A}, new int[]{4}, new int[]{4 + item.getcSalePrice().length() + 1});
        styleUtil.changeTextBold(4, 4 + item.getcSalePrice().length() + 1);
        carSellPrice.setText(styleUtil.getBuilder());

        TextView carPrice = helper.getView(R.id.car_price);
        ViewSizeUtil.configViewInRelativeLayout(carPrice, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{24, 2, 0, 0}, null, 20, R.color.color_ff999999, new int[]{RelativeLayout.BELOW}, new int[]{R.id.car_info});
        // The guide price is shown as given with "万" appended, and its only styling is the strike
        // line added below.
        carPrice.setText("指导价：" + item.getcPrice() + "万");

        //添加中划线
        TextUtils.addCenterLine(carPrice);

    }
}
