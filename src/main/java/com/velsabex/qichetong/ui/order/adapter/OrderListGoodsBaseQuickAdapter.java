/*
 * Binds each goods entry of an order into one row of item_order_goods_list. Each row gets a
 * rounded thumbnail, a delivery badge, name, price, spec or service text, quantity, two tags, a
 * refund-rule line and a divider, with every view sized through ViewSizeUtil. The order status
 * passed to the constructor applies to every row and decides whether the comment button gets a
 * click handler. Taps are forwarded through OnGoodsItemListener, so the hosting screen decides
 * what a comment or refund-rule tap does.
 */
package com.velsabex.qichetong.ui.order.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Rows are filled by convert, which BaseQuickAdapter calls for each position bound on screen.
 */
public class OrderListGoodsBaseQuickAdapter extends BaseQuickAdapter<OrderGoodsBean> {

    /**
     * Callback target for comment and refund-rule taps, shared by all rows.
     */
    private OnGoodsItemListener listener;
    private int orderStatus;//订单状态

    /**
     * The layout is fixed here. The status is fixed for the adapter's lifetime, so goods from
     * orders with different statuses need separate adapter instances.
     */
    public OrderListGoodsBaseQuickAdapter(List<OrderGoodsBean> data, int orderStatus, OnGoodsItemListener listener) {
        super(R.layout.item_order_goods_list, data);
        this.orderStatus = orderStatus;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderGoodsBean bean) {
        ViewSizeUtil.configViewInLinearLayout(
                (LinearLayout) helper.getView(R.id.ll_item_order_goods_list_top),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 30, 0, 30}, null);
        ViewSizeUtil.configViewInLinearLayout(
                (RelativeLayout) helper.getView(R.id.rl_item_order_goods_pic),
                130, 130,
                new int[]{0, 0, 30, 0}, null);

        ImageView goods_pic_iv = helper.getView(R.id.goods_pic);
        ViewSizeUtil.configViewInRelativeLayout(
                goods_pic_iv,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{0, 0, 0, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // The image is requested with corner radius 25, and the scale type is set right after so
        // the picture stretches to fill the square 130 by 130 container sized above.
        ImageLoaderUtils.displayRoundImage(bean.getGoodsImageUrl(),
                goods_pic_iv, 25);
        goods_pic_iv.setScaleType(ImageView.ScaleType.FIT_XY);


        TextView deliveryType = helper.getView(R.id.tv_item_order_goods_delivery_type);
        ViewSizeUtil.configViewInRelativeLayout(
                deliveryType,
                ViewGroup.LayoutParams.MATCH_PARENT, 40,
                new int[]{0, 0, 0, 0}, null, 24, R.color.color_FFFFFF,
                new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        deliveryType.setGravity(Gravity.CENTER);
        // The shipping code picks both the label and the background color. Code 1 shows express
        // delivery (快递), 2 self pickup (自提) and 3 in-store service (到店服务). Any other value hides
        // the badge, so a recycled row cannot keep a badge from its previous goods.
        switch (bean.getShipping()) {
            case 1:
                deliveryType.setVisibility(View.VISIBLE);
                deliveryType.setBackgroundResource(R.drawable.tab_00b613_all_bottom_10dp);
                deliveryType.setText("快递");
                break;
            case 2:
                deliveryType.setVisibility(View.VISIBLE);
                deliveryType.setBackgroundResource(R.drawable.tab_fd7a22_all_bottom_10dp);
                deliveryType.setText("自提");
                break;
            case 3:
                deliveryType.setVisibility(View.VISIBLE);
                deliveryType.setBackgroundResource(R.drawable.tab_2e8fee_all_bottom_10dp);
                deliveryType.setText("到店服务");
                break;
            default:
                deliveryType.setVisibility(View.GONE);
                break;
        }

        TextView goodsName = helper.getView(R.id.goods_name);
        ViewSizeUtil.configViewInLinearLayout(
                goodsName,
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 30, R.color.color_ff333333);
        goodsName.setText(bean.getGoodsName());
        TextUtils.textBold(goodsName);//字体设置加粗

        //价格，为空时按0显示
        TextView goodsPrice = helper.getView(R.id.goods_price);
        ViewSizeUtil.configViewInLinearLayout(
                goodsPrice,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 0, 0}, null, 30, R.color.color_ff333333);
        // An empty price is replaced with "0" before parsing, so a goods entry without a price
        // shows a zero amount. A non-empty price must be numeric text for Double.parseDouble to
        // accept it.
        goodsPrice.setText(MyStringUtil.getDifferentSizeString("¥" + MyStringUtil.getTwoPoint(Double.parseDouble(MyStringUtil.isEmpty(bean.getGoodsPrice()) ? "0" : bean.getGoodsPrice())),
                22, 0, 1));
        //商品规格
        TextView goodsSpeName = helper.getView(R.id.goods_spec);
        ViewSizeUtil.configViewInLinearLayout(goodsSpeName,
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 10, 0, 0},
                null, 22,
                R.color.color_ff999999);
        String specName = "";//商品规格

        boolean isSaleService = "3".equals(bean.getGoodsType());//商品类型为3时，显示服务项目
        // Service goods repeat their own name after the service-item label, while other goods show
        // their spec name. For example, goods type "3" named "洗车" gives "服务项目: 洗车". Because the
        // comparison is "3".equals(...), a null type takes the spec branch.
        specName += isSaleService ? ("服务项目: " + bean.getGoodsName()) : ("已选规格: " + bean.getGoodsSpecName());

        goodsSpeName.setText(specName);
        // The spec line may wrap, but only up to two lines.
        goodsSpeName.setSingleLine(false);
        goodsSpeName.setMaxLines(2);

        TextView goodsNum = helper.getView(R.id.goods_num);
        ViewSizeUtil.configViewInLinearLayout(goodsNum,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 10, 0, 0},
                null, 22,
                R.color.color_ff999999);

        goodsNum.setText("x" + bean.getGoodsNum());

        ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.tag_layout),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10},
                null);
        TextView goodsType = helper.getView(R.id.goods_type);
        ViewSizeUtil.configViewInLinearLayout(goodsType,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 10, 0},
                new int[]{10, 2, 10, 2}, 20,
                R.color.color_fff24724);
        goodsType.setText("" + bean.getGoodsClassName());
        goodsType.setBackgroundResource(R.drawable.bg_color_ffffe8e3_round);
        // The class-name tag uses the same goods-type "3" test as the spec line, so only service
        // goods show it.
        goodsType.setVisibility("3".equals(bean.getGoodsType()) ? View.VISIBLE : View.GONE);
        goodsType.setGravity(Gravity.CENTER);

        TextView goodsTagName = helper.getView(R.id.goods_tag);
        ViewSizeUtil.configViewInLinearLayout(goodsTagName,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 0},
                new int[]{10, 2, 10, 2}, 20,
                R.color.color_ff008fff);
        goodsTagName.setBackgroundResource(R.drawable.bg_color_ffd1ebff_round);
        // The type-name tag is hidden whenever the bean has no type name, and its text is still
        // set either way.
        goodsTagName.setVisibility(MyStringUtil.isEmpty(bean.getGoodsTypeName()) ? View.GONE : View.VISIBLE);
        goodsTagName.setText(bean.getGoodsTypeName());
        goodsTagName.setGravity(Gravity.CENTER);
        //评论按钮，已完成订单（status=9）且未评论时设置点击事件；按钮当前始终隐藏
        TextView goodsCommentBtn = helper.getView(R.id.goods_comment_btn);
        ViewSizeUtil.configViewInLinearLayout(goodsCommentBtn,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0},
                new int[]{30, 8, 24, 8}, 24,
                R.color.color_fff24724);
        goodsCommentBtn.setBackgroundResource(R.drawable.line_color_fff24724_round_14dp);
        goodsCommentBtn.setText("立即评价");
        if (orderStatus == 9 && !bean.isComment()) {
            goodsCommentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCommentClick(bean);
                    // The click is recorded with Sensors auto-tracking after the listener has
                    // handled it.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            goodsCommentBtn.setVisibility(View.GONE);
        } else {
            goodsCommentBtn.setVisibility(View.GONE);
        }
        TextView goods_sale_price_tag = helper.getView(R.id.tv_item_order_goods_refundrule_name);
        ViewSizeUtil.configViewInLinearLayout(goods_sale_price_tag,
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 10, 0},
                null, 22,
                R.color.color_FF6600);
        //退款规则
        goods_sale_price_tag.setText(MyStringUtil.isEmpty(bean.getRefundRuleName()) ? "不支持退款" : bean.getRefundRuleName());
        // The refund-rule line is always tappable. It calls back only when a listener exists and a
        // rule name is present, so tapping the "不支持退款" placeholder fires no callback. The click is
        // tracked in both cases.
        goods_sale_price_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !MyStringUtil.isEmpty(bean.getRefundRuleName())) {
                    listener.onRefundRuleClick(bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        View line_view = helper.getView(R.id.view_item_goods_list);
        ViewSizeUtil.configViewInLinearLayout(line_view,
                ViewGroup.LayoutParams.MATCH_PARENT, 2, new int[]{0, 0, 0, 0},
                null);
        // The divider is hidden only under the last row of the data list. For example, with three
        // goods, positions 0 and 1 show a divider and position 2 does not.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            line_view.setVisibility(View.GONE);
        } else {
            line_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by the screen that owns the order list. Both methods receive the bean of the
     * tapped row.
     */
    public interface OnGoodsItemListener {
        void onCommentClick(OrderGoodsBean bean);

        void onRefundRuleClick(OrderGoodsBean bean);


    }
}
