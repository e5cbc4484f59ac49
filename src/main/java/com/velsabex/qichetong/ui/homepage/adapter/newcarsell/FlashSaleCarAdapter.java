/*
 * Binds NewCarGoodsBean items to flash-sale cards. Each card has a picture with a tag in its
 * lower-left corner, and beneath it the brand, an end-time line, the sale price and a
 * struck-through list price. Every view is sized and placed through ViewSizeUtil on each bind. The
 * anchored RelativeLayout rules rely on the ids car_pic, car_pic_layout, car_info, active_time and
 * car_sell_price being present in item_flash_sale_car.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 限时特卖车辆列表适配器
 */
public class FlashSaleCarAdapter extends BaseQuickAdapter<NewCarGoodsBean> {

    public FlashSaleCarAdapter(List<NewCarGoodsBean> data) {
        super(R.layout.item_flash_sale_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewCarGoodsBean item) {
        RelativeLayout rootView = helper.getView(R.id.root_view);
        // Every card wraps its content, has a single nonzero margin entry of 21 and uses the same
        // grey background.
        ViewSizeUtil.configViewInLinearLayout(rootView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 21, 0}, null);
        rootView.setBackgroundResource(R.color.color_fff7f7f7);

        ImageView carPic = helper.getView(R.id.car_pic);
        // Only a rule verb is passed, with no anchor array, because ALIGN_PARENT_TOP needs no
        // sibling id.
        ViewSizeUtil.configViewInRelativeLayout(carPic, 168, 126, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ImageLoaderUtils.displayImage(item.getcImg(), carPic);

        TextView carTag = helper.getView(R.id.car_tag);
        // The two verbs align the tag to the left and bottom edges of car_pic, putting it in the
        // picture's lower-left corner. ViewInitUtil.isShowNewCarSellTag decides its content and
        // visibility.
        ViewSizeUtil.configViewInRelativeLayout(carTag, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, null, new int[]{10, 6, 10, 6}, 19, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_BOTTOM}, new int[]{R.id.car_pic, R.id.car_pic});
        ViewInitUtil.isShowNewCarSellTag(carTag, item);

        TextView carInfo = helper.getView(R.id.car_info);
        // The BELOW verb places the text below car_pic_layout, so the picture and text stack vertically.
        ViewSizeUtil.configViewInRelativeLayout(carInfo, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{8, 10, 0, 0}, null, 19, R.color.color_ff333333, new int[]{RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout});
        // Appending "" renders a null brand name as "null" instead of throwing.
        carInfo.setText(item.getBrandName() + "");

        //加粗显示
        com.velsabex.qichetong.utils.ui.TextUtils.textBold(carInfo);

        TextView activeTime = helper.getView(R.id.active_time);
        ViewSizeUtil.configViewInRelativeLayout(activeTime, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{8, 16, 0, 0}, null, 15, R.color.color_ff333333, new int[]{RelativeLayout.BELOW}, new int[]{R.id.car_info});
        // The end-time text is a fixed string and does not depend on the item.
        activeTime.setText("1 天 12:19:19 后结束");

        TextView carSellPrice = helper.getView(R.id.car_sell_price);
        ViewSizeUtil.configViewInRelativeLayout(carSellPrice, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{8, 8, 0, 14}, null, 19, R.color.color_fff24724, new int[]{RelativeLayout.BELOW}, new int[]{R.id.active_time});
        // Prices are shown as "¥" followed by the raw value, so a null value appears as "¥null".
        carSellPrice.setText("¥" + item.getcSalePrice());

        TextView carPrice = helper.getView(R.id.car_price);
        // BELOW active_time together with RIGHT_OF car_sell_price puts the list price on the sale
        // price's line, to its right.
        ViewSizeUtil.configViewInRelativeLayout(carPrice, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{8, 8, 0, 0}, null, 17, R.color.color_ff999999, new int[]{RelativeLayout.BELOW, RelativeLayout.RIGHT_OF}, new int[]{R.id.active_time, R.id.car_sell_price});
        carPrice.setText("¥" + item.getcPrice());
        //添加中划线
        TextUtils.addCenterLine(carPrice);
        //加粗显示
        com.velsabex.qichetong.utils.ui.TextUtils.textBold(carPrice);

    }

}
