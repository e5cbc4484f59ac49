/*
 * Binds one shop card inside an XBanner carousel. XBanner calls loadBanner for each page with that
 * page's data item and its inflated view, and the method sizes, styles and fills the view. The
 * card is a rounded white panel with a shop title row on top. Beneath the title sits a car picture
 * with its tag, and to its right a name, guide price and down payment, stacked by RelativeLayout
 * rules that point at each other's ids. Car details come from the shop's nested new-car goods
 * object and are written only when that object exists.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class ShopBannerAdapter implements XBanner.XBannerAdapter{

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The banner's data list must hold ShopBean items; any other type makes this cast throw
        // ClassCastException.
        ShopBean shopBean = (ShopBean)model;

        LinearLayout rootView = (LinearLayout)view.findViewById(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,null, new int[]{20,20,20,20});
        rootView.setBackgroundResource(R.drawable.bg_ffffff_round_10);
        // View.setElevation exists only from API 21 (Lollipop), so older devices skip the shadow
        // instead of failing with NoSuchMethodError.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            rootView.setElevation(5);
        }

        HavePicTextView shopName = (HavePicTextView) view.findViewById(R.id.shop_name);
        ViewSizeUtil.configViewInLinearLayout(shopName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,null, new int[]{0,0,0,20});
        shopName.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);
        // This configures the title's left picture slot; the shop's picture is loaded into that
        // slot further down through shopName.getImageView(), not into car_pic.
        shopName.setView(HavePicTextView.PicType.Left, 36, 36,26, R.color.bg_color_000000);
        shopName.setText(shopBean.getShopName());
        shopName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);



        View carPicLayout = view.findViewById(R.id.car_pic_layout);
        // The wrapper is placed below shop_name so the car block starts under the title row. The
        // text views on the right anchor on this wrapper, car_pic_layout, rather than on car_pic
        // itself.
        ViewSizeUtil.configViewInRelativeLayout(carPicLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,30,30,0}, null, new int[]{RelativeLayout.BELOW}, new int[]{R.id.shop_name});
        ImageView carPic = (ImageView) view.findViewById(R.id.car_pic);
        ViewSizeUtil.configViewInRelativeLayout(carPic, 172, 172, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ImageLoaderUtils.displayImage(shopBean.getShopPicUrl(), shopName.getImageView());
        TextView carTag = (TextView)view.findViewById(R.id.car_tag);
        // ALIGN_RIGHT against car_pic lines the tag's right edge up with the picture's right edge;
        // its content is decided later by ViewInitUtil.isShowNewCarSellTag.
        ViewSizeUtil.configViewInRelativeLayout(carTag, ViewGroup.LayoutParams.WRAP_CONTENT, 30,null, new int[]{8,0,8,0}, 20, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_RIGHT}, new int[]{R.id.car_pic});
        carTag.setGravity(Gravity.CENTER_VERTICAL);


        TextView carInfo = (TextView)view.findViewById(R.id.car_info);
        // The two rule arrays pair up by index: RIGHT_OF car_pic_layout and ALIGN_TOP
        // car_pic_layout, so the name line starts level with the picture's top. car_price and
        // car_down_payment then chain BELOW this view, so renaming any of these ids breaks the
        // stack.
        ViewSizeUtil.configViewInRelativeLayout(carInfo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 30, R.color.color_373643,new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.ALIGN_TOP}, new int[]{R.id.car_pic_layout, R.id.car_pic_layout});

        TextView carPrice = (TextView)view.findViewById(R.id.car_price);
        ViewSizeUtil.configViewInRelativeLayout(carPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,10,0,18},null, 24, R.color.color_ff999999,new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.car_info});
        TextUtils.addCenterLine(carPrice);

        TextView carDownPayment = (TextView)view.findViewById(R.id.car_down_payment);
        ViewSizeUtil.configViewInRelativeLayout(carDownPayment, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,24, R.color.color_fff24724,new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout,R.id.car_price});

        // Without a goods object the car picture, the three texts and the tag are not touched at
        // all, so they keep whatever content the view already had.
        if (shopBean.getNewCarGoodsBean() != null){
            ImageLoaderUtils.displayImage(shopBean.getNewCarGoodsBean().getcImg(), carPic);
            carInfo.setText(shopBean.getNewCarGoodsBean().getBrandName() +" "+ shopBean.getNewCarGoodsBean().getSeriesName());

            carPrice.setText("指导价" +shopBean.getNewCarGoodsBean().getcPrice() + "万元");
            // "首付约" is three characters, so indices 3 to 3 + length bracket just the sale price
            // for the size-36 span. For example, a sale price of "5.8" gives "首付约5.8万元", and the
            // range 3–6 covers "5.8". getcSalePrice must be non-null because its length is read.
            carDownPayment.setText(MyStringUtil.getDifferentSizeString("首付约" +shopBean.getNewCarGoodsBean().getcSalePrice() + "万元", 36, 3, 3+ shopBean.getNewCarGoodsBean().getcSalePrice().length()));

            // Whether the tag shows, and what it says, is left to ViewInitUtil, based on the same
            // goods object.
            ViewInitUtil.isShowNewCarSellTag(carTag, shopBean.getNewCarGoodsBean());
        }



    }
}
