/*
 * Builds each page of a shop banner. createView inflates a card and sets the sizes, spacing, text
 * sizes, colours and relative positions of its parts in code. UpdateUI then fills the card from a
 * ShopBean. The shop name and logo are set on every call. The car picture, description, price,
 * down payment and tag are set only when the bean has a new-car goods object; otherwise this call
 * leaves those views unchanged. UpdateUI reads the fields that createView assigns, so createView
 * must run first on the same holder.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class ShopBannerHolderView implements Holder<ShopBean> {
    private View view;
    private HavePicTextView shopName;
    private ImageView carPic;
    private TextView carTag;
    private TextView carInfo;
    private TextView carPrice;
    private TextView carDownPayment;

    @Override
    public View createView(Context context) {
        view=LayoutInflater.from(context).inflate(R.layout.holder_view_shop_banner,null);
        LinearLayout rootView=(LinearLayout)view.findViewById(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{48,10,48,30}, new int[]{20,20,20,20});
        // The rounded white background goes on the inner root_view rather than on the inflated
        // view, so the card's background sits inside the margins set on the line above.
        rootView.setBackgroundResource(R.drawable.bg_ffffff_round_10);
        shopName=(HavePicTextView)view.findViewById(R.id.shop_name);
        ViewSizeUtil.configViewInLinearLayout(shopName,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null, new int[]{0,0,0,20});
        shopName.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);
        // The shop logo is shown as the left-hand picture of this combined view, and UpdateUI
        // loads it through getImageView.
        shopName.setView(HavePicTextView.PicType.Left,36,36,26, R.color.bg_color_000000);
        shopName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        // BELOW paired with shop_name places the picture
        // block under the shop name.
        ViewSizeUtil.configViewInRelativeLayout(view.findViewById(R.id.car_pic_layout),
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0, 30, 30, 0},null,new int[]{RelativeLayout.BELOW},new int[]{R.id.shop_name});
        carPic=(ImageView)view.findViewById(R.id.car_pic);
        // The picture is pinned to the top of car_pic_layout, and the tag below aligns to the
        // picture's right edge.
        ViewSizeUtil.configViewInRelativeLayout(carPic,172,172,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        carTag=(TextView)view.findViewById(R.id.car_tag);
        // ALIGN_RIGHT puts the tag at the right edge of the picture.
        ViewSizeUtil.configViewInRelativeLayout(carTag,ViewGroup.LayoutParams.WRAP_CONTENT,30,null, new int[]{8, 0, 8, 0},20,
                R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_RIGHT}, new int[]{R.id.car_pic});
        carTag.setGravity(Gravity.CENTER_VERTICAL);

        carInfo=(TextView)view.findViewById(R.id.car_info);
        // RIGHT_OF and ALIGN_TOP make the text column start beside the top of
        // the picture block.
        ViewSizeUtil.configViewInRelativeLayout(carInfo,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,30, R.color.color_373643, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_TOP},
                new int[]{R.id.car_pic_layout, R.id.car_pic_layout});
        carPrice=(TextView)view.findViewById(R.id.car_price);
        // With BELOW, price goes under info, and down payment goes under price.
        ViewSizeUtil.configViewInRelativeLayout(carPrice,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0, 10, 0, 18},null,24,
                R.color.color_ff999999, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.car_info});
        TextUtils.addCenterLine(carPrice);
        carDownPayment=(TextView)view.findViewById(R.id.car_down_payment);
        ViewSizeUtil.configViewInRelativeLayout(carDownPayment,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,24, R.color.color_fff24724,
                new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.car_price});
        return view;
    }


    @Override
    public void UpdateUI(Context context, int position, ShopBean bean) {
        shopName.setText(bean.getShopName());
        ImageLoaderUtils.displayImage(bean.getShopPicUrl(),shopName.getImageView());
        // Without goods data, only the shop header is filled, and the car views keep their layout
        // defaults or earlier text.
        if(bean.getNewCarGoodsBean()!=null){
            ImageLoaderUtils.displayImage(bean.getNewCarGoodsBean().getcImg(),carPic);
            // Brand and series names are joined with a single space to form one line.
            carInfo.setText(bean.getNewCarGoodsBean().getBrandName()+" "+bean.getNewCarGoodsBean().getSeriesName());
            // The guide price is wrapped between a fixed prefix and a unit suffix.
            carPrice.setText("指导价"+bean.getNewCarGoodsBean().getcPrice()+"万元");
            // The prefix is three characters long, so the range 3 to 3+length covers exactly the
            // sale price digits. For example, "5.2" spans 3 to 6, and that part gets the size 36
            // treatment. getcSalePrice() must not be null here, because its length() is taken.
            carDownPayment.setText(MyStringUtil.getDifferentSizeString("首付约"+bean.getNewCarGoodsBean().getcSalePrice()+"万元",
                    36,3,3+bean.getNewCarGoodsBean().getcSalePrice().length()));
            // ViewInitUtil decides from the goods bean how carTag is shown.
            ViewInitUtil.isShowNewCarSellTag(carTag,bean.getNewCarGoodsBean());
        }
    }
}
