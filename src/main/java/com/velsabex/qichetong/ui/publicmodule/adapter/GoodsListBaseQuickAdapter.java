/*
 * Renders a mixed goods list where each GoodsBean's item type picks one of four row layouts and a
 * matching bind method. The constructor maps types 1 to 4 to layouts, and convert switches on the
 * same numbers. Every bind method sizes its views with ViewSizeUtil, loads the picture through
 * ImageLoaderUtils and formats prices with the "0.00" pattern. The hot and recommend rows also
 * follow two flags: promote type "5" swaps in the activity price and shows the goods price beside
 * it, and goods type "1" hides both prices in favour of the distribution label.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class GoodsListBaseQuickAdapter extends BaseMultiItemQuickAdapter<GoodsBean> {
    public GoodsListBaseQuickAdapter(List<GoodsBean> data) {
        super(data);
        // The keys registered here are the same numbers convert switches on, so adding a row kind
        // means adding both a layout here and a case there.
        addItemType(1, R.layout.item_goods_seconds_kill);  //秒杀
        addItemType(2, R.layout.item_goods_hot);
        addItemType(3, R.layout.item_goods_group_buy);
        addItemType(4, R.layout.item_goods_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        // A type outside 1 to 4 matches no case, so nothing in that row is bound.
        switch (item.getItemType()){
            case 1:
                getSecondsKillView(helper,item);
                break;
            case 2:
                getHotView(helper,item);
                break;
            case 3:
                getGroupBuyView(helper,item);
                break;
            case 4:
                getRecommendView(helper,item);
                break;
        }
    }

    /**
     * 秒杀
     */
    private void getSecondsKillView(BaseViewHolder helper, final GoodsBean item) {
        //跟布局
        RelativeLayout root_view = helper.getView(R.id.root_view);

        // The root wraps its content, so the row is as wide as the wider of the 140-wide picture
        // and the price text.
        ViewSizeUtil.configViewInLinearLayout(root_view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 50, 38, 50},
                null);

        //商品图片
        ImageView goods_pic = helper.getView(R.id.goods_pic);
        // FIT_XY stretches the image to fill the fixed 140 by 117 box and ignores its aspect
        // ratio.
        goods_pic.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoaderUtils.displayImage(item.getGoodsImageUrl(), goods_pic);
        ViewSizeUtil.configViewInRelativeLayout(goods_pic,
                140,
                117,
                new int[]{0, 0, 0, 20},
                null,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL});

        //商品价格
        TextView goods_price = helper.getView(R.id.goods_price);

        ViewSizeUtil.configViewInRelativeLayout(goods_price,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                20,
                R.color.color_373643,
                new int[]{RelativeLayout.BELOW, RelativeLayout.CENTER_HORIZONTAL},
                new int[]{R.id.goods_pic, RelativeLayout.TRUE});

        // parseDouble throws NumberFormatException for non-numeric text and NullPointerException
        // for null, so the goods price must be a number string. For a formatted amount of "12.50"
        // the text is "秒杀价：¥12.50", length 10. The spans from index 4 to 10 select the yen sign
        // and amount for size 26 and the red color, and leave the four-character label as it is.
        String price = "秒杀价："+"¥"+MyStringUtil.getPoint(Double.parseDouble(item.getGoodsPrice()), "0.00");
        goods_price.setText(MyStringUtil.getDifferentSizeAndColorString(
                price,
                new int[]{26},
                new int[]{4},
                new int[]{price.length()},
                new int[]{R.color.color_d01120},
                new int[]{4},
                new int[]{price.length()}));
        TextUtils.textBold(goods_price);
    }

    /**
     * 热卖
     */
    private void getHotView(BaseViewHolder helper, final GoodsBean item) {
        //根布局
        RelativeLayout root_view = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(root_view,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f,
                null,
                new int[]{30, 20, 10, 30});

        // Only the first three layout positions get the drawables with partial borders. The
        // default branch resets every later row to a plain color, because a recycled holder would
        // otherwise keep a border from an earlier position.
        switch (helper.getLayoutPosition()){
            case 0:
                root_view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_line_f0f2f5_only_right_and_bottom));
                break;
            case 1:
                root_view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_line_f0f2f5_only_bottom));
                break;
            case 2:
                root_view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_line_f0f2f5_only_right));
                break;
            default:
                root_view.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_FFFFFF));
                break;

        }

        //分销标签
        TextView distribution = helper.getView(R.id.distribution);

        //分销标签
        ViewSizeUtil.configViewInRelativeLayout(distribution,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 20, 0, 0},
                new int[]{10, 3, 10, 3},
                20,
                R.color.color_d01120,
                new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.BELOW},
                new int[]{R.id.goods_pic, R.id.goods_name});

        //商品名称
        TextView goods_name = helper.getView(R.id.goods_name);

        //商品名称
        ViewSizeUtil.configViewInRelativeLayout(goods_name,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                22,
                R.color.color_373643,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT});
        TextUtils.textBold(goods_name);
        goods_name.setText(item.getGoodsName());

        //商品图片
        ImageView goods_pic = helper.getView(R.id.goods_pic);
        // The picture is a fixed 170 by 170 square stretched with FIT_XY. It sits at the parent's
        // left under the name, and the price, tag and label are all placed to its right.
        goods_pic.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewSizeUtil.configViewInRelativeLayout(goods_pic,
                170,
                170,
                new int[]{0, 20, 10, 0},
                null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.BELOW},
                new int[]{RelativeLayout.TRUE, R.id.goods_name});
        ImageLoaderUtils.displayImage(item.getGoodsImageUrl(), goods_pic);

        //商品价格
        TextView goods_price = helper.getView(R.id.goods_price);

        // The price uses the same RIGHT_OF and BELOW anchors and the same top margin as the
        // distribution label, so both occupy one spot. The goods-type check at the end shows only
        // one of them.
        ViewSizeUtil.configViewInRelativeLayout(goods_price,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 20, 0, 0},
                null,
                28,
                R.color.color_d01120,
                new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.BELOW},
                new int[]{R.id.goods_pic, R.id.goods_name});
        // With promote type "5" the activity price is shown here and the goods price moves to the
        // market-price line. For example, activity "9.9" and goods "19.9" show 9.9 here and 19.9
        // below it. Any other promote type shows the goods price and hides the second line.
        goods_price.setText("¥"+MyStringUtil.getPoint(
                Double.valueOf(Double.parseDouble("5".equals(item.getPromoteType()) ? item.getActivityPrice() : item.getGoodsPrice()))
                , "0.00"));
        TextUtils.textBold(goods_price);

        TextView goods_market_price = helper.getView(R.id.goods_market_price);
        ViewSizeUtil.configViewInRelativeLayout(goods_market_price,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 6, 0, 0},
                null,
                20,
                R.color.color_808080,
                new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.BELOW},
                new int[]{R.id.goods_pic, R.id.goods_price});
        // This line always carries the goods price, which under promote type "5" is the price
        // before the activity.
        goods_market_price.setText("¥"+MyStringUtil.getPoint(Double.valueOf(Double.parseDouble(item.getGoodsPrice())), "0.00"));
        TextUtils.addCenterLine(goods_market_price);
        // It is visible only for promote type "5", the one case where it differs from the main
        // price. The goods-type check below sets this visibility again.
        goods_market_price.setVisibility("5".equals(item.getPromoteType()) ? View.VISIBLE : View.GONE);

        //商品活动标签
        TextView goods_activity_tag = helper.getView(R.id.goods_activity_tag);
        // An empty tag hides the view, and the layout work in the else branch is skipped.
        if (MyStringUtil.isEmpty(item.getActivityTag())) {
            goods_activity_tag.setVisibility(View.GONE);
        } else {
            // The tag is anchored to the row's bottom edge, right of the picture, so it stays at
            // the bottom however long the name is.
            ViewSizeUtil.configViewInRelativeLayout(goods_activity_tag,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    null,
                    new int[]{10, 3, 10, 3},
                    20,
                    R.color.color_d01120,
                    new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_PARENT_BOTTOM},
                    new int[]{R.id.goods_pic, RelativeLayout.TRUE});
            goods_activity_tag.setText(item.getActivityTag());
            goods_activity_tag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_ed2100_round_10dp));
            // Visibility is set back to VISIBLE explicitly because a recycled holder may have
            // hidden it for a previous item with no tag.
            goods_activity_tag.setVisibility(View.VISIBLE);
        }

        // This runs last, so for goods type "1" it overrides the price and market-price visibility
        // set above. All other types show the price, show the market price only for promote "5",
        // and hide the label.
        if("1".equals(item.getGoodsType())){
            goods_price.setVisibility(View.GONE);
            goods_market_price.setVisibility(View.GONE);
            distribution.setVisibility(View.VISIBLE);
        }else{
            goods_price.setVisibility(View.VISIBLE);
            goods_market_price.setVisibility("5".equals(item.getPromoteType()) ? View.VISIBLE : View.GONE);
            distribution.setVisibility(View.GONE);
        }
    }

    /**
     * 拼团
     */
    private void getGroupBuyView(BaseViewHolder helper, final GoodsBean item) {
        //根布局
        RelativeLayout root_view = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(root_view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f,
                new int[]{13,0,13,26},
                new int[]{0, 0, 0, 26});
        // The rounded white background is applied on every bind, so every group-buy row looks the
        // same whatever holder it reuses.
        root_view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_round_10));

        //商品图片
        ImageView goods_pic = helper.getView(R.id.goods_pic);
        goods_pic.setScaleType(ImageView.ScaleType.FIT_XY);
        // The picture is fixed at 313 by 320 and pinned to the top. The name, price and market
        // price stack below it through their BELOW anchors in that order.
        ViewSizeUtil.configViewInRelativeLayout(goods_pic,
                313,
                320,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ImageLoaderUtils.displayImage(item.getGoodsImageUrl(), goods_pic);

        //商品名称
        TextView goods_name = helper.getView(R.id.goods_name);
        ViewSizeUtil.configViewInRelativeLayout(goods_name,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{16, 30, 16, 30},
                24,
                R.color.color_373643,
                new int[]{RelativeLayout.BELOW},
                new int[]{R.id.goods_pic});
        TextUtils.textBold(goods_name);
        // Multi-line mode is turned on with a two-line cap, so long names wrap once and are cut at
        // two lines.
        goods_name.setSingleLine(false);
        goods_name.setMaxLines(2);
        goods_name.setText(item.getGoodsName());

        //商品价格
        TextView goods_price = helper.getView(R.id.goods_price);
        ViewSizeUtil.configViewInRelativeLayout(goods_price,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{16, 0, 16, 10},
                22,
                R.color.color_d01120,
                new int[]{RelativeLayout.BELOW},
                new int[]{R.id.goods_name});
        TextUtils.textBold(goods_price);
        // For "¥12.50", indexOf('.') is 3 and the length is 6. Range 1 to 3 ("12") gets size 28
        // and range 3 to 6 (".50") gets size 20. The yen sign at index 0 is in neither range.
        String price = "¥"+ MyStringUtil.getPoint(Double.parseDouble(item.getGoodsPrice()), "0.00");
        goods_price.setText(MyStringUtil.getDifferentSizeString(
                price,
                new int[]{28, 20},
                new int[]{1, price.indexOf(".")},
                new int[]{price.indexOf(".") , price.length()}));

        //商品市场价格
        TextView goods_market_price = helper.getView(R.id.goods_market_price);
        ViewSizeUtil.configViewInRelativeLayout(goods_market_price,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{16, 0, 16, 0},
                20,
                R.color.color_9fa0a0,
                new int[]{RelativeLayout.BELOW},
                new int[]{R.id.goods_price});

        // Unlike the goods price, the market price is neither parsed nor reformatted, so the text
        // appears as received. A null value would show as "¥null" through string concatenation.
        goods_market_price.setText("¥"+item.getGoodsMarketPrice());
        TextUtils.addCenterLine(goods_market_price);
    }

    /**
     * 推荐
     */
    private void getRecommendView(BaseViewHolder helper, final GoodsBean item) {
        //根布局
        RelativeLayout root_view = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(root_view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{30, 20, 0, 0});
        // The white background is set on every bind, which replaces whatever a recycled holder had
        // before.
        root_view.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_FFFFFF));

        //商品图片
        ImageView goods_pic = helper.getView(R.id.goods_pic);
        ViewSizeUtil.configViewInRelativeLayout(goods_pic,
                200,
                140,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP});
        ImageLoaderUtils.displayImage(item.getGoodsImageUrl(), goods_pic);

        //商品名称
        TextView goods_name = helper.getView(R.id.goods_name);

        // The name sits right of the 200 by 140 picture at the top of the row.
        ViewSizeUtil.configViewInRelativeLayout(goods_name,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{22, 2, 30, 50},
                24,
                R.color.color_373643,
                new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_PARENT_TOP},
                new int[]{R.id.goods_pic, RelativeLayout.TRUE});
        TextUtils.textBold(goods_name);
        goods_name.setSingleLine(false);
        // Setting min and max lines both to 2 gives every name exactly two lines of height, so
        // short and long names leave rows the same height.
        goods_name.setMinLines(2);
        goods_name.setMaxLines(2);
        goods_name.setGravity(Gravity.LEFT | Gravity.TOP);
        goods_name.setText(item.getGoodsName());

        //商品价格
        TextView goods_price = helper.getView(R.id.goods_price);

        ViewSizeUtil.configViewInRelativeLayout(goods_price,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{22, 0, 0, 18},
                24,
                R.color.color_d01120,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        TextUtils.textBold(goods_price);

        // The same promote-type rule as the hot row picks the activity price or the goods price.
        // The integer part is then sized 28 and the decimals 20, as in the group-buy row.
        String price = "¥"+MyStringUtil.getPoint(
                Double.valueOf(Double.parseDouble("5".equals(item.getPromoteType()) ? item.getActivityPrice() : item.getGoodsPrice()))
                , "0.00");
        goods_price.setText(MyStringUtil.getDifferentSizeString(
                price,
                new int[]{28, 20},
                new int[]{1, price.indexOf(".")},
                new int[]{price.indexOf(".") , price.length()}));

        TextView goods_market_price = helper.getView(R.id.goods_market_price);
        // It is anchored right of the price and aligned to its bottom edge, so both texts share a
        // bottom line even though the price parts are larger.
        ViewSizeUtil.configViewInRelativeLayout(goods_market_price,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{22, 0, 0, 18},
                24,
                R.color.color_808080,
                new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.ALIGN_BOTTOM},
                new int[]{R.id.goods_price, R.id.goods_price});

        goods_market_price.setText("¥"+MyStringUtil.getPoint(Double.valueOf(Double.parseDouble(item.getGoodsPrice())), "0.00"));
        TextUtils.addCenterLine(goods_market_price);

        goods_market_price.setVisibility("5".equals(item.getPromoteType()) ? View.VISIBLE : View.GONE);

        //商品活动标签
        TextView activity_tag = helper.getView(R.id.activity_tag);
        if (MyStringUtil.isEmpty(item.getActivityTag())) {
            activity_tag.setVisibility(View.GONE);
        } else {
            // The tag is pinned to the right edge and anchored above R.id.price_layout from the
            // row layout. Its visibility is reset in both branches, which matters for recycled
            // holders.
            ViewSizeUtil.configViewInRelativeLayout(activity_tag,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    new int[]{25,0,20,18},
                    new int[]{10, 3, 10, 3},
                    20,
                    R.color.color_f21000,
                    new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ABOVE},
                    new int[]{RelativeLayout.TRUE, R.id.price_layout});
            activity_tag.setText(item.getActivityTag());
            activity_tag.setVisibility(View.VISIBLE);
        }

        //商品销量
        TextView goods_sales = helper.getView(R.id.goods_sales);

        ViewSizeUtil.configViewInRelativeLayout(goods_sales,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{0, 0, 30, 18},
                22,
                R.color.color_9fa0a0,
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        // The sales value is appended as received after the "月销" prefix.
        goods_sales.setText("月销"+item.getSales());

        //分销标签
        TextView distribution = helper.getView(R.id.distribution);

        //分销标签
        ViewSizeUtil.configViewInRelativeLayout(distribution,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{22, 0, 0, 18},
                new int[]{10, 3, 10, 3},
                20,
                R.color.color_f21000,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        if("1".equals(item.getGoodsType())){
            goods_price.setVisibility(View.GONE);
            goods_market_price.setVisibility(View.GONE);
            distribution.setVisibility(View.VISIBLE);
        }else{
            goods_price.setVisibility(View.VISIBLE);
            goods_market_price.setVisibility("5".equals(item.getPromoteType()) ? View.VISIBLE : View.GONE);
            distribution.setVisibility(View.GONE);
        }
    }
}
