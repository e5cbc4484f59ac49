/*
 * Binds one purchased goods line of an order-details list into item_order_details_goods: image,
 * delivery badge, name, tags, specification, price, quantity, refund-rule label, action buttons
 * and a divider. convert runs for every row the list shows. It sets each view's size, text and
 * visibility from the OrderGoodsBean alone, so a recycled row carries nothing over from the bean
 * it showed before. Taps on the refund-rule label and the after-sale button go to the single
 * OnOrderDetailsListener given through setListener. OrderDetailsShopQuickAdapter in this package
 * installs that listener on each nested instance it builds.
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class OrderDetailsGoodsBaseQuickAdapter extends BaseQuickAdapter<OrderGoodsBean> {

    /**
     * Receives taps from a row. Each call gets the bean that convert captured for the tapped row,
     * not one looked up again at tap time.
     */
    public interface OnOrderDetailsListener {

        void onAfterSaleClick(OrderGoodsBean bean);
        void onConfirmReceiptClick(OrderGoodsBean bean);

        void onRefundRuleClick(OrderGoodsBean bean);
    }

    private int status;
    /**
     * Null until setListener is called. Each click handler checks it, so taps before then only
     * reach the tracking call.
     */
    private OnOrderDetailsListener listener;

    /**
     * datas becomes the adapter's backing list (mData), whose size the divider logic at the end of
     * convert reads.
     */
    public OrderDetailsGoodsBaseQuickAdapter(List<OrderGoodsBean> datas, int status) {
        super(R.layout.item_order_details_goods,datas);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean bean) {

        ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.root_view),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,20},null);

        ViewSizeUtil.configViewInLinearLayout((RelativeLayout) helper.getView(R.id.rl_item_order_goods_pic)
                ,172,172,new int[]{0,4,24,0},null);
        ImageView pic = helper.getView(R.id.goods_pic);
        ViewSizeUtil.configViewInRelativeLayout(pic,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{0,0,0,0},null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // Loads the goods image through the round-image loader. FIT_XY then stretches it to fill
        // the 172 by 172 box set just above, ignoring its aspect ratio.
        ImageLoaderUtils.displayRoundImage(bean.getGoodsImageUrl(),pic,25);
        pic.setScaleType(ImageView.ScaleType.FIT_XY);

        TextView tv = helper.getView(R.id.tv_item_order_goods_delivery_type);
        ViewSizeUtil.configViewInRelativeLayout(tv,ViewGroup.LayoutParams.MATCH_PARENT,40,
                new int[]{0,0,0,0},null,24,R.color.color_FFFFFF,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        tv.setGravity(Gravity.CENTER);
        // Each case sets visibility as well as text and background, because a recycled row may
        // still be GONE from a bean with another shipping value. Any value other than 1, 2 or 3
        // hides the badge.
        switch (bean.getShipping()){
            //配送方式（1：快递配送 2：到点自提 3：到店服务）
            case 1:
                tv.setVisibility(View.VISIBLE);
                tv.setBackgroundResource(R.drawable.tab_00b613_all_bottom_10dp);
                tv.setText("快递");
                break;
            case 2:
                tv.setVisibility(View.VISIBLE);
                tv.setBackgroundResource(R.drawable.tab_fd7a22_all_bottom_10dp);
                tv.setText("自提");
                break;
            case 3:
                tv.setVisibility(View.VISIBLE);
                tv.setBackgroundResource(R.drawable.tab_2e8fee_all_bottom_10dp);
                tv.setText("到店服务");
                break;
            default:
                tv.setVisibility(View.GONE);
                break;
        }

        TextView goodsName = helper.getView(R.id.goods_name);
        ViewSizeUtil.configViewInLinearLayout(goodsName,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,
                30,R.color.bg_color_000000);
        goodsName.setText(bean.getGoodsName());
        TextUtils.textBold(goodsName);

        ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.tag_layout), ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // The class-name tag is filled for every row but is only visible when the goods type is
        // "3", the same test that switches the spec line below.
        tv = helper.getView(R.id.goods_type);
        ViewSizeUtil.configViewInLinearLayout(tv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10,0,0,0},new int[]{10,2,10,2},18,R.color.color_fff24724);
        tv.setText(""+bean.getGoodsClassName());
        tv.setBackgroundResource(R.drawable.bg_color_ffffe8e3_round);
        //商品类型 3:服务商品
        tv.setVisibility("3".equals(bean.getGoodsType())?View.VISIBLE:View.GONE);
        tv.setGravity(Gravity.CENTER);

        tv = helper.getView(R.id.goods_tag);
        ViewSizeUtil.configViewInLinearLayout(tv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10,0,0,0},new int[]{12,2,12,2},18,R.color.color_FFFFFF);
        tv.setBackgroundResource(R.drawable.tab_ff9808_jianbian_2dp);
        // The type-name tag is hidden when its text is empty, so a missing name leaves no blank
        // badge.
        tv.setVisibility(MyStringUtil.isEmpty(bean.getGoodsTypeName())?View.GONE:View.VISIBLE);
        tv.setText(bean.getGoodsTypeName());
        tv.setGravity(Gravity.CENTER);

        TextView spec = helper.getView(R.id.goods_spec);
        ViewSizeUtil.configViewInLinearLayout(spec,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,12,0,12},null,24,R.color.bg_color_000000);
        // Service goods (type "3") show the goods name again as the service item. Every other
        // type, including a null type, shows the chosen specification name.
        if("3".equals(bean.getGoodsType())) {
            spec.setText("" + "服务项目: " + bean.getGoodsName());
        }else {
            spec.setText("" + "已选规格: " + bean.getGoodsSpecName());
        }
        spec.setSingleLine(false);
        // Wrapping is allowed but capped at two lines, so a long spec name cannot grow the row
        // without limit.
        spec.setMaxLines(2);

        TextView price = helper.getView(R.id.goods_price);
        ViewSizeUtil.configViewInLinearLayout(price,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,
                new int[]{0,0,10,0},null,26,R.color.color_fff24724);
        // The shown price is goods price plus coin money, and an empty goods price counts as "0".
        // With "99.5" and coin money 1 the sum is 100.5; with "" and 1 it is 1.0. getTwoPoint
        // formats the sum, the ¥ sign is prefixed, and getDifferentSizeString styles the result.
        String priceStr = "¥" + MyStringUtil.getTwoPoint(Double.valueOf(Double.parseDouble(MyStringUtil.isEmpty(bean.getGoodsPrice())?"0":bean.getGoodsPrice()) + bean.getCoinMoney()));
        price.setText(MyStringUtil.getDifferentSizeString( priceStr
                    , 20, 0, 1) );

        tv = helper.getView(R.id.goods_num);
        ViewSizeUtil.configViewInLinearLayout(tv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,0},null,24,R.color.bg_color_000000);
        tv.setText("数量：x"+bean.getGoodsNum());

        tv = helper.getView(R.id.tv_item_order_goods_refundrule_name);
        ViewSizeUtil.configViewInLinearLayout(tv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,
                new int[]{0,0,10,10},null,22,R.color.color_FF6600);
        // With no refund rule name, the label reads a fixed no-refund text. The click handler
        // below tests the same emptiness, so taps on that fallback label never reach the listener.
        tv.setText(MyStringUtil.isEmpty(bean.getRefundRuleName())?"不支持退款":bean.getRefundRuleName());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null && !MyStringUtil.isEmpty(bean.getRefundRuleName())) {
                    listener.onRefundRuleClick(bean);
                }
                // Tracking runs on every tap, whether or not the listener was called.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });





        tv = helper.getView(R.id.express_btn);
        ViewSizeUtil.configViewInLinearLayout(tv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,10,0,0},
                new int[]{20,5,20,5},24,R.color.color_ff8a8a8a);
        tv.setBackgroundResource(R.drawable.bg_color_fff7f7f7_line_ff8a8a8a_round_10dp);

        tv = helper.getView(R.id.confirm_receipt_btn);
        ViewSizeUtil.configViewInLinearLayout(tv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,10,0,0},
                new int[]{20,5,20,5},24,R.color.color_ff8a8a8a);
        tv.setBackgroundResource(R.drawable.bg_color_fff7f7f7_line_ff8a8a8a_round_10dp);

        tv = helper.getView(R.id.after_sale_btn);
        ViewSizeUtil.configViewInLinearLayout(tv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,10,0,0},
                new int[]{30,5,30,5},24,R.color.color_666666);
        tv.setBackgroundResource(R.drawable.tab_a5a6a5_5dp);
        //售后
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onAfterSaleClick(bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The after-sale button shows only when isReturn is 1. Type "0" gets the apply-for-refund
        // label and stays clickable. Any other type gets the refund-in-progress label, and
        // setClickable(false) keeps taps from reaching the handler set above.
        if(bean.getIsReturn() == 1){
            tv.setVisibility(View.VISIBLE);
            //售后类型
            if(bean.getType().equals("0")){
                tv.setText("申请退款");
                tv.setClickable(true);
            } else{
                tv.setText("退款中");
                tv.setClickable(false);
            }

        }else{
            tv.setVisibility(View.GONE);
        }


        View view = helper.getView(R.id.item_view_order_details_goods);
        ViewSizeUtil.configViewInLinearLayout(view,ViewGroup.LayoutParams.MATCH_PARENT,1,new int[]{0,25,0,10},
                null);
        // The divider is shown under every row except the last, so the list ends without a
        // trailing line. With three goods, positions 0 and 1 show it and position 2 hides it.
        if(helper.getLayoutPosition() != mData.size() - 1)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);

    }

    /**
     * Replaces any earlier listener. The click handlers read this field when tapped, so rows
     * already bound use the new listener too.
     */
    public void setListener(OnOrderDetailsListener listener) {
        this.listener = listener;
    }
}
