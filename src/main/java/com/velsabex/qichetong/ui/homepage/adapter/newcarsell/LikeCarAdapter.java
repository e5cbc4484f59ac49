/*
 * Binds each NewCarGoodsBean to a list row. The row shows the car picture with a tag over its
 * top-right corner, and to the right of the picture a stacked name, sale price, guide price and
 * description. Each bind applies sizes, styles and text again, and the row's background depends on
 * whether it is the last row of the data.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class LikeCarAdapter extends BaseQuickAdapter<NewCarGoodsBean> {
    public LikeCarAdapter(List<NewCarGoodsBean> data) {
        // The rows come from the given list, one per car, each inflated from the like-car item
        // layout.
        super(R.layout.item_new_car_sell_like_car, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, NewCarGoodsBean item) {
        RelativeLayout root_view = (RelativeLayout) holder.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(root_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 29}, new int[]{0, 0, 0, 29});
        // Every row except the last gets a background with a bottom divider line, and the last row
        // gets plain white so no line trails the list. The check compares the holder's layout
        // position with the last index of getData().
        if (getData().size() - 1 != holder.getLayoutPosition())
            root_view.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);
        else
            root_view.setBackgroundResource(R.color.color_FFFFFF);

        ImageView car_pic = (ImageView) holder.getView(R.id.car_pic);
        ViewSizeUtil.configViewInRelativeLayout(car_pic, 172, 129, new int[]{0, 0, 23, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ImageLoaderUtils.displayImage(item.getcImg(), car_pic);

        TextView car_tag = (TextView) holder.getView(R.id.car_tag);
        // ALIGN_RIGHT and ALIGN_TOP both anchor on car_pic, which puts the tag on the picture's
        // top-right corner.
        ViewSizeUtil.configViewInRelativeLayout(car_tag, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{10, 6, 10, 6}, 19, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_RIGHT,RelativeLayout.ALIGN_TOP}, new int[]{R.id.car_pic,R.id.car_pic});
        ViewInitUtil.isShowNewCarSellTag(car_tag,item);
        car_tag.setGravity(Gravity.CENTER);

        TextView car_info = (TextView) holder.getView(R.id.car_info);
        // car_info, car_sell_price, car_price and desc form a vertical chain: each is RIGHT_OF
        // car_pic_layout and BELOW the view before it, so all four move together if the first one
        // moves.
        ViewSizeUtil.configViewInRelativeLayout(car_info, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 14}, null, 31, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_TOP}, new int[]{R.id.car_pic_layout, R.id.car_pic_layout});
        car_info.setText(item.getBrandName()+item.getModelName());

        TextView car_sell_price = (TextView) holder.getView(R.id.car_sell_price);
        ViewSizeUtil.configViewInRelativeLayout(car_sell_price, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 14}, null, 19, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.car_info});
        TextStyleUtil textStyleUtil=new TextStyleUtil("销售价: "+item.getcSalePrice()+"万");
        // The start of 5 skips the prefix 销售价, the colon and the space, and the end adds one past
        // the price so that 万 is included. For "12.5", the text is 销售价: 12.5万 and the span 5 to 10
        // covers "12.5万". The next line colors this same span.
        textStyleUtil.changeTextSize(new int[]{27},new int[]{5},new int[]{5+item.getcSalePrice().length()+1});
        textStyleUtil.changeTextColor(new int[]{R.color.color_fff24724},new int[]{5},new int[]{5+item.getcSalePrice().length()+1});
        car_sell_price.setText(textStyleUtil.getBuilder());

        TextView car_price = (TextView) holder.getView(R.id.car_price);
        ViewSizeUtil.configViewInRelativeLayout(car_price, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 23}, null, 19, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.car_sell_price});
        car_price.setText("指导价:"+item.getcPrice());

        TextView desc = (TextView) holder.getView(R.id.desc);
        ViewSizeUtil.configViewInRelativeLayout(desc, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17, R.color.color_ff999999, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.car_price});
        // Appending an empty string turns the value into a String, so a null description shows as
        // the text null.
        desc.setText(item.getcDesc()+"");

    }
}
