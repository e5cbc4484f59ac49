/*
 * Binds each OrderGoodsBean of an order into a goods card with a picture, bold name, type badge
 * and tag, spec or service line, quantity, formatted price and refund-rule text, plus up to three
 * action buttons. Goods type "3" switches the card to its service form, and an express number
 * shows the tracking button. Express type "2" shows the confirm-receipt button, and the after-sale
 * button shows for every item. Tracking and after-sale taps start OrderGoodsExpressInfoActivity
 * and ApplyAfterSalesActivity from mContext, while confirm-receipt reaches the
 * OnOrderDetailsListener through a PromptView's left-button callback.
 */
package com.velsabex.qichetong.ui.mine.adapter.aftersale;

import android.content.Intent;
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
import com.velsabex.qichetong.ui.mine.activity.order.ApplyAfterSalesActivity;
import com.velsabex.qichetong.ui.mine.activity.order.OrderGoodsExpressInfoActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class OrderGoodsAfterSaleAdapter extends BaseQuickAdapter<OrderGoodsBean> {
    /**
     * Set through setListener, and every use checks for null, so it may stay unset.
     */
    private OnOrderDetailsListener listener;

   /**
    * All rows share item_order_details_goods, and orderGoods is the list shown.
    */
   public OrderGoodsAfterSaleAdapter(List<OrderGoodsBean> orderGoods) {
        super(R.layout.item_order_details_goods, orderGoods);
    }

    /**
     * Runs for each bind of a reused holder, so the buttons below set their visibility in both
     * branches; a button shown for one item would otherwise stay visible on the next.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
        LinearLayout root_view = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(root_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,0,30,30}, new int[]{18,18,18,18});
        root_view.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);

        ImageView goods_pic = helper.getView(R.id.goods_pic);
        // The picture is pinned to the top-left corner.
        ViewSizeUtil.configViewInRelativeLayout(goods_pic, 172, 172, new int[]{0,4,24,0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP});
        ImageLoaderUtils.displayImage(item.getGoodsImageUrl(), goods_pic);
        // FIT_XY stretches the loaded image to fill the 172x172 box, so the image's aspect ratio
        // is not kept.
        goods_pic.setScaleType(ImageView.ScaleType.FIT_XY);

        TextView goods_name = helper.getView(R.id.goods_name);
        ViewSizeUtil.configViewInLinearLayout(goods_name, 0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f, 30, R.color.bg_color_000000);
        goods_name.setText(item.getGoodsName());
        TextUtils.textBold(goods_name);

        LinearLayout tag_layout = helper.getView(R.id.tag_layout);
        ViewSizeUtil.configViewInLinearLayout(tag_layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView goods_type = helper.getView(R.id.goods_type);
        ViewSizeUtil.configViewInLinearLayout(goods_type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,0,0,0}, new int[]{10,2,10,2}, 18, R.color.color_fff24724);
        goods_type.setText(item.getGoodsClassName() + "");
        goods_type.setBackgroundResource(R.drawable.bg_color_ffffe8e3_round);
        // The class-name badge shows only for goods type "3", and "3".equals(...) is false for a
        // null type, which hides it.
        goods_type.setVisibility("3".equals(item.getGoodsType()) ? View.VISIBLE : View.GONE);
        goods_type.setGravity(Gravity.CENTER);

        TextView goods_tag = helper.getView(R.id.goods_tag);
        ViewSizeUtil.configViewInLinearLayout(goods_tag, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,0,0,0}, new int[]{12,2,12,2}, 18, R.color.color_FFFFFF);
        goods_tag.setBackgroundResource(R.drawable.tab_ff9808_jianbian_2dp);
        goods_tag.setVisibility(MyStringUtil.isEmpty(item.getGoodsTypeName()) ? View.GONE : View.VISIBLE);
        goods_tag.setText(item.getGoodsTypeName());
        goods_tag.setGravity(Gravity.CENTER);

        TextView goods_spec = helper.getView(R.id.goods_spec);
        // Placed right of goods_pic and below goods_name, with the anchor ids given in the same
        // order as the two rules.
        ViewSizeUtil.configViewInRelativeLayout(goods_spec, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,12,0,0}, null, 24, R.color.bg_color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.goods_pic, R.id.goods_name});
        // Goods type "3" shows the service-item label with the goods name, while any other type,
        // null included, shows the selected-spec label with the spec name.
        goods_spec.setText(""+("3".equals(item.getGoodsType()) ? "服务项目: " + item.getGoodsName() : "已选规格: " + item.getGoodsSpecName()));
        goods_spec.setSingleLine(false);
        // Wrapping is allowed but capped at two lines.
        goods_spec.setMaxLines(2);

        TextView goods_num = helper.getView(R.id.goods_num);
        // goods_price is the anchor for ALIGN_BOTTOM, so the quantity sits on the price's
        // baseline row.
        ViewSizeUtil.configViewInRelativeLayout(goods_num, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.bg_color_000000, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_BOTTOM}, new int[]{RelativeLayout.TRUE, R.id.goods_price});
        goods_num.setText("数量：x"+item.getGoodsNum());

        TextView goods_price = helper.getView(R.id.goods_price);
        // Sits right of the picture and below tag_layout, and goods_num aligns its bottom to this
        // view.
        ViewSizeUtil.configViewInRelativeLayout(goods_price, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,10,0,0}, null, 26, R.color.color_fff24724, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.goods_pic, R.id.tag_layout});
        // An empty price becomes "0". Otherwise the price is parsed, formatted by getPoint with
        // the pattern "0.00", parsed again, passed to getTwoPoint and prefixed with ¥ before
        // getDifferentSizeString styles it. A price that Double.parseDouble cannot read throws
        // NumberFormatException here.
        goods_price.setText(MyStringUtil.getDifferentSizeString("¥"+MyStringUtil.getTwoPoint(Double.valueOf(Double.parseDouble(MyStringUtil.isEmpty(item.getGoodsPrice()) ? "0" : MyStringUtil.getPoint(Double.valueOf(Double.parseDouble(item.getGoodsPrice())), "0.00")))),20,0,1));

        TextView tv_item_order_goods_refundrule_name = helper.getView(R.id.tv_item_order_goods_refundrule_name);
        ViewSizeUtil.configViewInLinearLayout(tv_item_order_goods_refundrule_name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{0,0,10,10}, null, 22, R.color.color_FF6600);
        // An empty refund rule name shows the no-refund text instead.
        tv_item_order_goods_refundrule_name.setText(MyStringUtil.isEmpty(item.getRefundRuleName()) ? "不支持退款" : item.getRefundRuleName());
        tv_item_order_goods_refundrule_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (MyStringUtil.isEmpty(item.getRefundRuleName())) {
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        TextView express_btn = helper.getView(R.id.express_btn);
        ViewSizeUtil.configViewInLinearLayout(express_btn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,10,0,0}, new int[]{20,5,20,5}, 24, R.color.color_ff8a8a8a);
        express_btn.setBackgroundResource(R.drawable.bg_color_fff7f7f7_line_ff8a8a8a_round_10dp);
        // Without an express number the tracking button is hidden, and the tracking click listener
        // is attached only when a number exists.
        if (MyStringUtil.isEmpty(item.getExpressNo())) {
            express_btn.setVisibility(View.GONE);
        } else {
            express_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent goodsExpressIntent = new Intent(mContext, OrderGoodsExpressInfoActivity.class);
                    // The tracking screen receives the number under the "expressNo" extra key.
                    goodsExpressIntent.putExtra("expressNo", item.getExpressNo());
                    mContext.startActivity(goodsExpressIntent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            express_btn.setVisibility(View.VISIBLE);
        }

        TextView confirm_receipt_btn = helper.getView(R.id.confirm_receipt_btn);
        ViewSizeUtil.configViewInLinearLayout(confirm_receipt_btn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,10,0,0}, new int[]{20,5,20,5}, 24, R.color.color_ff8a8a8a);
        confirm_receipt_btn.setBackgroundResource(R.drawable.bg_color_fff7f7f7_line_ff8a8a8a_round_10dp);
        // Confirm-receipt appears only for express type "2", and "2".equals(...) keeps a null type
        // on the hidden branch.
        if ("2".equals(item.getExpressType())) {
            confirm_receipt_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = "确认已收到货？";
                    // The PromptView gets the question, a confirm label for the left button and a
                    // cancel label for the right. Only onLeftClick acts, passing this row's item
                    // to the listener when one is set, while onRightClick does nothing.
                    PromptView promptView = new PromptView(mContext, title, "确认", "取消", new PromptView.OnClickListener() {
                        @Override
                        public void onLeftClick() {
                            if (listener != null) {
                                listener.onConfirmReceiptClick(item);
                            }
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            confirm_receipt_btn.setVisibility(View.VISIBLE);
        } else {
            confirm_receipt_btn.setVisibility(View.GONE);
        }

        TextView after_sale_btn = helper.getView(R.id.after_sale_btn);
        ViewSizeUtil.configViewInLinearLayout(after_sale_btn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,10,0,0}, new int[]{20,5,20,5}, 24, R.color.color_ed2100);
        after_sale_btn.setBackgroundResource(R.drawable.bg_color_ffffff_line_ed2100_round_10dp);
        // The after-sale button has no condition, so its listener and visibility are set for every
        // item.
        after_sale_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent afterSaleIntent = new Intent(mContext, ApplyAfterSalesActivity.class);
                // Passing the whole bean as an extra compiles only because OrderGoodsBean is
                // Serializable or Parcelable, and it travels under the key "orderGoodsBean".
                afterSaleIntent.putExtra("orderGoodsBean", item);
                mContext.startActivity(afterSaleIntent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        after_sale_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any earlier listener, and passing null makes the confirm callback do nothing.
     */
    public void setListener(OnOrderDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bean of the goods row whose prompt's left button was pressed.
     */
    public interface OnOrderDetailsListener {
        void onConfirmReceiptClick(OrderGoodsBean goodsBean);
    }
}
