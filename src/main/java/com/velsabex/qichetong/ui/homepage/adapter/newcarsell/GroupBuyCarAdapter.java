/*
 * Binds NewCarGoodsBean items to group-buy rows. Each row has a picture on the left with a tag in
 * its upper-right corner. To its right is a column holding the model name, the styled group price
 * beside the list price, a sign-up count and a deposit line. Every row except the last gets a
 * bottom-line divider background. Each text view is chained by BELOW or RIGHT_OF rules to the one
 * above, so car_pic_layout, car_info, group_buy_price and group_buy_num must exist in
 * item_group_buy_car.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.Gravity;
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
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 热门团购适配器
 */
public class GroupBuyCarAdapter extends BaseQuickAdapter<NewCarGoodsBean> {

    public GroupBuyCarAdapter(List<NewCarGoodsBean> data) {
        super(R.layout.item_group_buy_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewCarGoodsBean item) {
        RelativeLayout rootView = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 29}, new int[]{0, 0, 0, 29});
        // Every row but the last gets the divider drawable: with four items, positions 0 to 2 get
        // it and position 3 gets plain white. Both branches assign a background because holders
        // are reused.
        if (getData().size() - 1 != helper.getLayoutPosition()) {
            rootView.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);
        } else {
            rootView.setBackgroundResource(R.color.color_FFFFFF);
        }

        ImageView carPic = helper.getView(R.id.car_pic);
        ViewSizeUtil.configViewInRelativeLayout(carPic, 172, 129, new int[]{0, 0, 23, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ImageLoaderUtils.displayImage(item.getcImg(), carPic);

        TextView carTag = helper.getView(R.id.car_tag);
        // The two verbs align the tag to the right and top edges of car_pic, pinning it to the
        // picture's upper-right corner.
        ViewSizeUtil.configViewInRelativeLayout(carTag, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, null, new int[]{10, 6, 10, 6}, 19, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_RIGHT, RelativeLayout.ALIGN_TOP}, new int[]{R.id.car_pic, R.id.car_pic});
        ViewInitUtil.isShowNewCarSellTag(carTag, item);
        // Centring is applied after ViewInitUtil.isShowNewCarSellTag has handled the tag.
        carTag.setGravity(Gravity.CENTER);

        TextView carInfo = helper.getView(R.id.car_info);
        // The name fills the width to the right of car_pic_layout and aligns with its top, so it
        // starts level with the picture.
        ViewSizeUtil.configViewInRelativeLayout(carInfo, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 12}, null, 31, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_TOP}, new int[]{R.id.car_pic_layout, R.id.car_pic_layout});
        // Brand and model are joined with no separator, and a null part appears as "null".
        carInfo.setText(item.getBrandName() + item.getModelName());

        TextView groupBuyPrice = helper.getView(R.id.group_buy_price);
        ViewSizeUtil.configViewInRelativeLayout(groupBuyPrice, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 16}, null, 19, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.car_info});
        // Offset 5 skips the five-character prefix "团购价: ". With getcSalePrice "12.5" the span
        // [5, 9) is recoloured and set to size 27, while "万" keeps the base style. getcSalePrice
        // must not be null, or length() throws.
        TextStyleUtil styleUtil = new TextStyleUtil("团购价: " + item.getcSalePrice() + "万");
        styleUtil.changeTextColor(new int[]{R.color.color_fff24724}, new int[]{5}, new int[]{5 + item.getcSalePrice().length()});
        // Size 27 covers the same span as the colour, so only the price figure is both enlarged
        // and recoloured.
        styleUtil.changeTextSize(new int[]{27}, new int[]{5}, new int[]{5 + item.getcSalePrice().length()});
        groupBuyPrice.setText(styleUtil.getBuilder());

        TextView carPrice = helper.getView(R.id.car_price);
        // The list price sits to the right of the group price with a margin entry of 75 and shares
        // its bottom edge, so the larger 27-size figure and this 19-size text line up at the
        // bottom.
        ViewSizeUtil.configViewInRelativeLayout(carPrice, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{75, 0, 0, 0}, null, 19, R.color.color_ff999999, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_BOTTOM}, new int[]{R.id.group_buy_price, R.id.group_buy_price});
        // The list price is shown unstyled and without the "万" suffix used on the group price.
        carPrice.setText("原　价：" + item.getcPrice());

        TextView groupBuyNum = helper.getView(R.id.group_buy_num);
        ViewSizeUtil.configViewInRelativeLayout(groupBuyNum, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 27}, null, 19, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.group_buy_price});
        // The sign-up count and the deposit line are fixed strings and are not read from the item.
        groupBuyNum.setText("已报名人数: 55人/100人");

        TextView testDrive = helper.getView(R.id.test_drive);
        ViewSizeUtil.configViewInRelativeLayout(testDrive, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 19, R.color.color_fff24724, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.car_pic_layout, R.id.group_buy_num});
        testDrive.setText("团购定金: 10000");

    }

}
