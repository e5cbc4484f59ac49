/*
 * Binds one goods line inside an order card: picture, name, price, spec or service text, quantity,
 * two optional tags and a comment button. The order status is given once in the constructor and
 * shared by every row; it decides, with each item's isComment flag, whether the comment button
 * shows. Taps on that button are passed to OnGoodsItemListener, which the outer order adapter
 * supplies.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class OrderListGoodsBaseQuickAdapter extends BaseQuickAdapter<OrderGoodsBean> {

    private OnGoodsItemListener listener;
    /**
     * This is the status of the parent order, not of the goods item. It is fixed for the life of
     * this adapter, so a status change needs a new adapter, which the outer adapter builds on each
     * bind.
     */
    private int orderStatus;

    public OrderListGoodsBaseQuickAdapter(List<OrderGoodsBean> data, int orderStatus, OnGoodsItemListener listener) {
        super(R.layout.item_order_goods_list, data);
        this.orderStatus = orderStatus;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderGoodsBean item) {
        RelativeLayout root_view = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(root_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null);

        ImageView goods_pic = helper.getView(R.id.goods_pic);
        // The picture is a 172-by-172 square pinned to the top left. The name, spec and tag views
        // are laid out RIGHT_OF it.
        ViewSizeUtil.configViewInRelativeLayout(goods_pic, 172, 172, new int[]{0, 4, 24, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP});
        ImageLoaderUtils.displayImage(item.getGoodsImageUrl(), goods_pic);
        goods_pic.setScaleType(ImageView.ScaleType.FIT_XY);

        TextView goods_name = helper.getView(R.id.goods_name);
        // The name fills the space between the picture and the price; with two lines allowed, long
        // names wrap instead of pushing the price aside.
        ViewSizeUtil.configViewInRelativeLayout(goods_name, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.bg_color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.LEFT_OF}, new int[]{R.id.goods_pic, R.id.goods_price});
        goods_name.setText(item.getGoodsName());
        goods_name.setSingleLine(false);
        goods_name.setMaxLines(2);
        TextUtils.textBold(goods_name);

        TextView goods_price = helper.getView(R.id.goods_price);
        ViewSizeUtil.configViewInRelativeLayout(goods_price, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 0, 0}, null, 24, R.color.color_ff333333, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        // An empty price string falls back to "0", so it shows as ¥ followed by the getTwoPoint
        // formatting of 0. A non-empty string that is not numeric makes Double.parseDouble throw
        // NumberFormatException.
        String goodsPrice = "¥" + MyStringUtil.getTwoPoint(Double.valueOf(Double.parseDouble(MyStringUtil.isEmpty(item.getGoodsPrice()) ? "0" : item.getGoodsPrice())));
        // The range 0 to 1 covers only the leading "¥", which is drawn at size 20 while the rest
        // of the price keeps the size set above.
        goods_price.setText(MyStringUtil.getDifferentSizeString(goodsPrice, 20, 0, 1));

        TextView goods_spec = helper.getView(R.id.goods_spec);
        ViewSizeUtil.configViewInRelativeLayout(goods_spec, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 0}, null, 20, R.color.color_ff999999, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.LEFT_OF, RelativeLayout.BELOW}, new int[]{R.id.goods_pic, R.id.goods_num, R.id.goods_name});
        // Goods type "3" shows "服务项目: " plus the goods name. Any other type, including null, shows
        // "已选规格: " plus the spec name.
        goods_spec.setText("" + ("3".equals(item.getGoodsType()) ? ("服务项目: " + item.getGoodsName()) : ("已选规格: " + item.getGoodsSpecName())));
        goods_spec.setSingleLine(false);
        goods_spec.setMaxLines(2);

        TextView goods_num = helper.getView(R.id.goods_num);
        ViewSizeUtil.configViewInRelativeLayout(goods_num, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 12, 0, 0}, null, 24, R.color.color_ff999999, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.BELOW}, new int[]{RelativeLayout.TRUE, R.id.goods_price});
        goods_num.setText("x" + item.getGoodsNum());

        LinearLayout tag_layout = helper.getView(R.id.tag_layout);
        ViewSizeUtil.configViewInRelativeLayout(tag_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.goods_pic, R.id.goods_spec});

        TextView goods_type = helper.getView(R.id.goods_type);
        ViewSizeUtil.configViewInLinearLayout(goods_type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 10, 0}, new int[]{10, 2, 10, 2}, 20, R.color.color_fff24724);
        goods_type.setText("" + item.getGoodsClassName());
        goods_type.setBackgroundResource(R.drawable.bg_color_ffffe8e3_round);
        // The class-name tag shows only for goods type "3", the same case that switches the spec
        // line to service text.
        goods_type.setVisibility("3".equals(item.getGoodsType()) ? View.VISIBLE : View.GONE);
        goods_type.setGravity(Gravity.CENTER);

        TextView goods_tag = helper.getView(R.id.goods_tag);
        ViewSizeUtil.configViewInLinearLayout(goods_tag, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 0}, new int[]{10, 2, 10, 2}, 20, R.color.color_ff008fff);
        goods_tag.setBackgroundResource(R.drawable.bg_color_ffd1ebff_round);
        // Visibility is set on both paths, so a recycled row does not keep the tag from an earlier
        // item; it hides when the type name is empty.
        goods_tag.setVisibility(MyStringUtil.isEmpty(item.getGoodsTypeName()) ? View.GONE : View.VISIBLE);
        goods_tag.setText(item.getGoodsTypeName());
        goods_tag.setGravity(Gravity.CENTER);

        TextView goods_comment_btn = helper.getView(R.id.goods_comment_btn);
        ViewSizeUtil.configViewInRelativeLayout(goods_comment_btn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 6}, new int[]{30, 8, 24, 8}, 24, R.color.color_fff24724, new int[]{RelativeLayout.ALIGN_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT}, new int[]{R.id.goods_pic, RelativeLayout.TRUE});
        goods_comment_btn.setBackgroundResource(R.drawable.line_color_fff24724_round_14dp);
        goods_comment_btn.setText("立即评价");
        // The comment button shows only when the order status is 9 and this item is not yet
        // commented. The listener is attached only on that path.
        if (orderStatus == 9 && !item.isComment()) {
            goods_comment_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentClick(item);
                }
            });
            goods_comment_btn.setVisibility(View.VISIBLE);
        } else {
            // GONE is set explicitly so a recycled row cannot keep a visible comment button from
            // an item that qualified before.
            goods_comment_btn.setVisibility(View.GONE);
        }

    }

    /**
     * Implemented by OrderListBaseQuickAdapter, which adds the order id before passing the tap on
     * to its own listener.
     */
    public interface OnGoodsItemListener {
        void onCommentClick(OrderGoodsBean goodsBean);
    }
}
