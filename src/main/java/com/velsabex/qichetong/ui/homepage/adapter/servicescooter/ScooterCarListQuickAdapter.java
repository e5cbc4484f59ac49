/*
 * Binds each ScooterCarBean into one row of item_scooter_car_list_adapter: a picture, a brand and
 * series title, a description, a shop line with distance, and a styled daily price.
 * BaseQuickAdapter calls convert once for each bound position and reuses rows. Because of that,
 * every view's size, colour and text is set again on each call rather than kept from the item the
 * row showed before. All sizing goes through ScreenSizeUtil with the mContext that the base class
 * supplies.
 */
package com.velsabex.qichetong.ui.homepage.adapter.servicescooter;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarBean;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * @describe：滑板车列表适配器
 */

public class ScooterCarListQuickAdapter extends BaseQuickAdapter<ScooterCarBean> {
    public ScooterCarListQuickAdapter(List<ScooterCarBean> data) {
        super(R.layout.item_scooter_car_list_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScooterCarBean item) {
        LinearLayout root_view = helper.getView(R.id.root_view);
        ScreenSizeUtil.configView(root_view,mContext,
                new int[]{0,20,0,0},
                new int[]{30,32,30,32});
        root_view.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_ffffff));

        ImageView car_pic = helper.getView(R.id.car_pic);
        ScreenSizeUtil.configView(car_pic,mContext,254,143,
                new int[]{0,32,28,0},
                null);
        ImageLoaderUtils.displayImage(item.getCarImg(), car_pic);
        // FIT_XY stretches whatever image arrives to fill the configured box, so the picture's
        // aspect ratio is not kept.
        car_pic.setScaleType(ImageView.ScaleType.FIT_XY);

        TextView car_info = helper.getView(R.id.car_info);
        ScreenSizeUtil.configView(car_info,mContext,
                null,null,
                32,R.color.text_color_4D4D4D);
        ScreenSizeUtil.setLetterSpacingNull(car_info);
        ScreenSizeUtil.textBold(car_info);
        // Brand and series are joined with no separator between them. Under Java string
        // concatenation, a null part appears as the text "null".
        car_info.setText(item.getBrand()+item.getSeries());
        car_info.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        TextView car_desc = helper.getView(R.id.car_desc);
        ScreenSizeUtil.configView(car_desc,mContext,
                new int[]{0,24,0,24},null,
                26,R.color.color_808080);
        ScreenSizeUtil.setLetterSpacingNull(car_desc);
        car_desc.setText(item.getCarDescription());
        car_desc.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        HavePicTextView shop_info = helper.getView(R.id.shop_info);
        ScreenSizeUtil.configView(shop_info,mContext,
                new int[]{0,0,0,24},
                new int[]{0,0,0,24});
        shop_info.setView(HavePicTextView.PicType.Left,30,30,26,R.color.color_808080);
        shop_info.setImageResource(R.drawable.location_icon);
        // getDistance() must be a numeric string. Double.parseDouble throws NullPointerException
        // on null and NumberFormatException on unparsable text, and either one fails the bind for
        // this row. The parsed value goes through dddiv with 1000, is formatted with the "0.00"
        // pattern, and then gets "km" appended.
        shop_info.setText(item.getShopName()+ " 距离您"+ MyStringUtil.getPoint(MyToolsUtil.dddiv(Double.parseDouble(item.getDistance()),1000),"0.00")+"km");
        // Ellipsizing at the start keeps the end of the text visible when a long shop name
        // overflows, so the distance and "km" still show.
        shop_info.getTextView().setEllipsize(TextUtils.TruncateAt.START);
        shop_info.setGravity(Gravity.LEFT);
        shop_info.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_f4f4f4_only_bottom));

        TextView price = helper.getView(R.id.price);
        ScreenSizeUtil.configView(price,mContext,
                null,null,
                26,R.color.color_808080);
        ScreenSizeUtil.setLetterSpacingNull(price);
        // The price is formatted once and reused, because its length marks where the styled span
        // ends.
        String point_price = MyStringUtil.getPoint(item.getPrice(),"0");
        // The start and end arrays, 0 and point_price.length(), limit size 42 and the theme colour
        // to the number alone. For a point_price of "58", the span covers characters 0 to 2, and
        // the "元/日均" suffix keeps the view's size 26 grey style.
        price.setText(MyStringUtil.getDifferentSizeAndColorString(point_price+"元/日均",
                new int[]{42},new int[]{0},new int[]{point_price.length()},
                new int[]{R.color.default_theme_color},
                new int[]{0},new int[]{point_price.length()}));
        price.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    }
}
