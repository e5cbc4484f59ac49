/*
 * Binds each ShopBean to a hot-shop card. The card has a header with the shop's picture and name,
 * then the shop's featured new car with its picture, tag, name, guide price and estimated down
 * payment. BaseQuickAdapter calls convert for every row it binds, and convert both lays out and
 * fills the views on each call, so a reused row gets all of its sizes, texts and images set again.
 * The car half comes from the shop's NewCarGoodsBean, and it is blanked when that bean is absent.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class HotShopAdapter extends BaseQuickAdapter<ShopBean> {
    /**
     * The given list becomes the adapter's data, and each element yields one row inflated from the
     * hot-shop item layout.
     */
    public HotShopAdapter(List<ShopBean> data) {
        super(R.layout.item_new_car_sell_hot_shop, data);

    }

    @Override
    protected void convert(final BaseViewHolder holder, ShopBean item) {
        RelativeLayout root_view = (RelativeLayout) holder.getView(R.id.root_view);
        // The root card's size, margin, padding and rounded background are all applied again on
        // each bind rather than only once at inflation.
        ViewSizeUtil.configViewInLinearLayout(root_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 0}, new int[]{30, 20, 30, 20});
        root_view.setBackgroundResource(R.drawable.bg_color_fff7f7f7_round);

        HavePicTextView shop_name = (HavePicTextView) holder.getView(R.id.shop_name);
        ViewSizeUtil.configViewInRelativeLayout(shop_name, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 0, 0, 22}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        shop_name.setBackgroundResource(R.drawable.bg_color_fff7f7f7_line_ffeeeeee_only_bottom);
        // The shop picture is placed to the left of the name text; getImageView, used two lines
        // below, exposes the image view that the shop picture URL is loaded into.
        shop_name.setView(HavePicTextView.PicType.Left, 36, 36, 26, R.color.color_373643);
        shop_name.setText(item.getShopName());
        shop_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ImageLoaderUtils.displayImage(item.getShopPicUrl(), shop_name.getImageView());

        TextView into_shop = (TextView) holder.getView(R.id.into_shop);
        ViewSizeUtil.configViewInRelativeLayout(into_shop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{20, 4, 20, 6}, 24, R.color.bg_color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});

        View car_pic_layout = holder.getView(R.id.car_pic_layout);
        // The car block is anchored below shop_name, and the texts to its right chain off it:
        // car_info is right of it and top-aligned with it, car_price is below car_info, and
        // car_down_payment is below car_price. Changing one of these ids or anchors shifts every
        // view after it in the stack.
        ViewSizeUtil.configViewInRelativeLayout(car_pic_layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 30, 0}, null, new int[]{RelativeLayout.BELOW}, new int[]{R.id.shop_name});

        ImageView car_pic = (ImageView) holder.getView(R.id.car_pic);
        ViewSizeUtil.configViewInRelativeLayout(car_pic, 180, 180, new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        TextView car_tag = (TextView) holder.getView(R.id.car_tag);
        ViewSizeUtil.configViewInRelativeLayout(car_tag, ViewGroup.LayoutParams.WRAP_CONTENT, 30, null, new int[]{8, 0, 8, 0}, 20, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_RIGHT}, new int[]{R.id.car_pic});
        car_tag.setGravity(Gravity.CENTER_VERTICAL);

        TextView car_info = (TextView) holder.getView(R.id.car_info);
        ViewSizeUtil.configViewInRelativeLayout(car_info, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 30, R.color.color_373643, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_TOP}, new int[]{R.id.car_pic_layout, R.id.car_pic_layout});

        TextView car_price = (TextView) holder.getView(R.id.car_price);
        ViewSizeUtil.configViewInRelativeLayout(car_price, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 50}, null, 24, R.color.color_ff999999, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.car_info});
        // The guide price goes through TextUtils.addCenterLine after its size and color are set.
        TextUtils.addCenterLine(car_price);

        TextView car_down_payment = (TextView) holder.getView(R.id.car_down_payment);
        ViewSizeUtil.configViewInRelativeLayout(car_down_payment, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_fff24724, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.car_price});

        // Car views are filled only when the shop carries a goods bean; otherwise they are
        // cleared.
        if (item.getNewCarGoodsBean() != null) {
            ImageLoaderUtils.displayImage(item.getNewCarGoodsBean().getcImg(), car_pic);
            car_info.setText(item.getNewCarGoodsBean().getBrandName() + " " + item.getNewCarGoodsBean().getSeriesName());
            car_price.setText("指导价" + item.getNewCarGoodsBean().getcPrice() + "万元");
            // The indexes 3 and 3 plus the price length bracket the sale price, because the prefix
            // 首付约 is three characters long. For a price "5.8", the text is 首付约5.8万元 and the span 3
            // to 6 covers "5.8", which gets size 36.
            car_down_payment.setText(MyStringUtil.getDifferentSizeString("首付约" + item.getNewCarGoodsBean().getcSalePrice() + "万元", 36, 3, 3 + item.getNewCarGoodsBean().getcSalePrice().length()));
            // Whether the tag appears, and how it is set up for this car, is left to
            // ViewInitUtil.isShowNewCarSellTag.
            ViewInitUtil.isShowNewCarSellTag(car_tag, item.getNewCarGoodsBean());
        } else {
            // The else branch resets every car view that the other branch fills, because the
            // holder may be reused from a row that showed a car; the tag is set to GONE so it
            // takes no space.
            ImageLoaderUtils.displayImage(null, car_pic);
            car_info.setText("");
            car_price.setText("");
            car_down_payment.setText("");
            car_tag.setVisibility(View.GONE);
        }

    }
}
