/*
 * Supplies rows for a list of discounted new cars. BaseQuickAdapter inflates item_special_car for
 * each NewCarGoodsBean and calls convert to lay the row out and fill it. Each row has a fixed-size
 * car picture on the left. To its right, name, guide price, discount and description are stacked,
 * each text view placed BELOW the previous one by id, so that chain sets the on-screen order.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class SpecialCarAdapter extends BaseQuickAdapter<NewCarGoodsBean> {

    /**
     * The list passed in becomes the adapter's backing data, one row per item.
     */
    public SpecialCarAdapter(List<NewCarGoodsBean> data) {
        super(R.layout.item_special_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCarGoodsBean goodsBean) {

        RelativeLayout rootView = (RelativeLayout)helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,29},new int[]{0,0,0,29});
        rootView.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);

        ImageView carPic = (ImageView) helper.getView(R.id.car_pic);
        // The picture has a fixed 172 by 129 size aligned to the parent's left; the text column
        // anchors on car_pic_layout, not on car_pic.
        ViewSizeUtil.configViewInRelativeLayout(carPic, 172, 129,new int[]{0,0,23,0},null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ImageLoaderUtils.displayImage(goodsBean.getcImg(), carPic);

        TextView name = (TextView)helper.getView(R.id.name);
        // The name may wrap to two lines (set below), so price, discount and description all shift
        // down when a model name is long.
        ViewSizeUtil.configViewInRelativeLayout(name, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,10},null,24, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.ALIGN_TOP}, new int[]{R.id.car_pic_layout,R.id.car_pic_layout});
        name.setSingleLine(false);
        name.setMaxLines(2);
        // Appending "" turns a null model name into the literal text "null" instead of an empty
        // line.
        name.setText(goodsBean.getModelName()+"");

        TextView price = (TextView)helper.getView(R.id.price);
        ViewSizeUtil.configViewInRelativeLayout(price, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0, 10},null,20, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout,R.id.name});
        TextStyleUtil textStyleUtil = new TextStyleUtil("指导价: "+goodsBean.getcPrice()+"万元");
        // "指导价: " is five characters (three, a colon and a space), so the span from 5 to 5 +
        // length covers just the price. For example, a price of "12.98" gives the range 5–10. The
        // size and colour spans use the same range, so the price digits get both.
        textStyleUtil.changeTextSize(new int[]{23}, new int[]{5}, new int[]{5+goodsBean.getcPrice().length()});
        textStyleUtil.changeTextColor(new int[]{R.color.color_fff24724}, new int[]{5}, new int[]{5+goodsBean.getcPrice().length()});
        price.setText(textStyleUtil.getBuilder());

        TextView reducedPrice = (TextView)helper.getView(R.id.reduced_price);
        ViewSizeUtil.configViewInRelativeLayout(reducedPrice, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0, 10},null,20, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout,R.id.price});
        // The full-width space pads "优惠" to three characters, so its colon lines up under the one
        // in "指导价:". This text gets no spans.
        reducedPrice.setText("优　惠:"+goodsBean.getDiscount()+"万元");

        TextView desc = (TextView)helper.getView(R.id.desc);
        // desc is the last link in the chain, anchored below reduced_price, and may also wrap to
        // two lines.
        ViewSizeUtil.configViewInRelativeLayout(desc, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,18, R.color.color_ff999999, new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout,R.id.reduced_price});
        desc.setText(goodsBean.getcDesc()+"");
        desc.setSingleLine(false);
        desc.setMaxLines(2);

    }

}
