/*
 * Binds the goods in an order to rows of an invoice-application list. Each row shows a selection
 * column, a picture, the name, a spec or service line, two optional tags, the quantity and the
 * price. fpkjType chooses the selection column: "0" shows the checkbox icon chosen by isSelected,
 * while "1" and "2" replace it with text saying invoicing is not supported or is already done.
 * Goods of type "3" are shown as service items, with a class-name tag and their name in the spec
 * line. A confirm-receipt callback can be stored through setListener.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ApplyInvoiceGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean> {
    /**
     * Callback for handing one goods bean back to the screen; the implementation is stored by
     * setListener.
     */
    public interface OnOrderDetailsListener{
        void onConfirmReceiptClick(OrderGoodsBean orderDetailsBean);
    }
    private OnOrderDetailsListener listener;


    public ApplyInvoiceGoodsAdapter(List<OrderGoodsBean> data) {
        super(R.layout.item_apply_invoice_goods, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
        //订单下的商品信息
        LinearLayout rootView = (LinearLayout) helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{10,20,10,0}, null);
        HavePicTextView chooseBtn = helper.getView(R.id.choose_btn);
        ViewSizeUtil.configViewInLinearLayout(chooseBtn,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, null,
                new int[]{10, 10, 10, 10});
        chooseBtn.setMarginSize(0);
        chooseBtn.setView(HavePicTextView.PicType.Top,30,30,18, R.color.color_000000);
        // The icon is set on every bind, even when a branch below hides it, so a reused row that
        // switches back to "0" shows the current selection.
        chooseBtn.setImageResource(item.isSelected() ? R.drawable.icon_checked_red : R.drawable.icon_uncheck_red);
        // Wrapping is turned on so the "\n" in the "1" label splits it over two lines.
        chooseBtn.getTextView().setSingleLine(false);
        // Only "0", "1" and "2" are handled; for any other value neither view's visibility
        // changes, so the row keeps what the reused holder last showed.
        switch (item.getFpkjType()){
            case "0":
                chooseBtn.getTextView().setVisibility(View.GONE);
                chooseBtn.getImageView().setVisibility(View.VISIBLE);
                break;
            case "1":
                //不支持开发票
                chooseBtn.setText("不支持\n开发票");
                chooseBtn.getTextView().setVisibility(View.VISIBLE);
                chooseBtn.getImageView().setVisibility(View.GONE);
                break;
            case "2":
                //已开票
                chooseBtn.setText("已开票");
                chooseBtn.getTextView().setVisibility(View.VISIBLE);
                chooseBtn.getImageView().setVisibility(View.GONE);
                break;
        }
        ImageView tempImageView = (ImageView) helper.getView(R.id.goods_pic);
        // The picture is fixed at 172 by 172 in the top-left corner, and the name, spec, tag row
        // and price are all placed RIGHT_OF it, so they form one column beside the picture.
        ViewSizeUtil.configViewInRelativeLayout(tempImageView,
                172, 172, new int[]{0, 4, 24, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP});
        ImageLoaderUtils.displayImage(item.getGoodsImageUrl(), tempImageView);
        tempImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        TextView tempTextView = (TextView) helper.getView(R.id.goods_name);
        // The name heads the text column; spec, tag row and price follow in that order, each
        // pinned BELOW the view before it.
        ViewSizeUtil.configViewInRelativeLayout(tempTextView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 30,R.color.bg_color_000000,
                new int[]{RelativeLayout.RIGHT_OF},
                new int[]{R.id.goods_pic});
        tempTextView.setText(item.getGoodsName());
        TextUtils.textBold(tempTextView);

        tempTextView = (TextView) helper.getView(R.id.goods_spec);
        ViewSizeUtil.configViewInRelativeLayout(tempTextView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 12, 0, 0},null,
                24,R.color.bg_color_000000,
                new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW},
                new int[]{R.id.goods_pic, R.id.goods_name});
        // For goodsType "3" the line reads "服务项目: " (service item) plus the goods name; otherwise
        // it reads "已选规格: " (selected spec) plus the spec name, wrapped to at most two lines.
        tempTextView.setText(""+("3".equals(item.getGoodsType()) ? "服务项目: " + item.getGoodsName() : "已选规格: " + item.getGoodsSpecName()));
        tempTextView.setSingleLine(false);
        tempTextView.setMaxLines(2);

        tempTextView = (TextView) helper.getView(R.id.goods_num);
        // The quantity sits at the right edge, with its bottom level with the price.
        ViewSizeUtil.configViewInRelativeLayout(tempTextView,
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                24,R.color.bg_color_000000,
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_BOTTOM},
                new int[]{RelativeLayout.TRUE, R.id.goods_price});
        // For example, a goodsNum of 2 shows "数量：x2".
        tempTextView.setText("数量：x" + item.getGoodsNum());


        tempTextView = (TextView) helper.getView(R.id.goods_price);
        ViewSizeUtil.configViewInRelativeLayout(tempTextView,
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 0},null,
                26,R.color.color_fff24724,
                new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW},
                new int[]{R.id.goods_pic, R.id.tag_layout});
        // An empty price falls back to "0", so parseDouble still gets a number and the row shows a
        // zero amount; a non-numeric price makes parseDouble throw NumberFormatException.
        final String value = "¥" + MyStringUtil.getTwoPoint(Double.parseDouble(MyStringUtil.isEmpty(item.getGoodsPrice())?"0":item.getGoodsPrice()));
        // The range 0 to 1 passed with size 20 covers only the leading "¥" of value.
        tempTextView.setText(MyStringUtil.getDifferentSizeString(value, 20, 0, 1));

        LinearLayout tagLayout = (LinearLayout) helper.getView(R.id.tag_layout);
        // The tag row sits between the spec line and the price, so when both tags are GONE it
        // collapses and the price moves up under the spec.
        ViewSizeUtil.configViewInRelativeLayout(tagLayout,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW},
                new int[]{R.id.goods_pic, R.id.goods_spec});

        tempTextView = (TextView) helper.getView(R.id.goods_type);
        ViewSizeUtil.configViewInLinearLayout(tempTextView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 10, 10, 0},
                new int[]{10, 2, 10, 2}, 20,R.color.color_fff24724);
        tempTextView.setText(""+item.getGoodsClassName());
        tempTextView.setBackgroundResource(R.drawable.bg_color_ffffe8e3_round);
        // The class-name tag shows only for goodsType "3", the same test that switches the spec
        // line to its service-item wording.
        tempTextView.setVisibility("3".equals(item.getGoodsType()) ? View.VISIBLE : View.GONE);
        tempTextView.setGravity(Gravity.CENTER);

        //标签
        tempTextView = (TextView) helper.getView(R.id.goods_tag);
        ViewSizeUtil.configViewInLinearLayout(tempTextView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 10, 0, 0},
                new int[]{10, 2, 10, 2}, 20,R.color.color_ff008fff);
        tempTextView.setBackgroundResource(R.drawable.bg_color_ffd1ebff_round);
        // The type tag hides itself when goodsTypeName is empty, so no blank tag is drawn.
        tempTextView.setVisibility(MyStringUtil.isEmpty(item.getGoodsTypeName())?View.GONE:View.VISIBLE);
        tempTextView.setText(item.getGoodsTypeName());
        tempTextView.setGravity(Gravity.CENTER);
    }




    /*************************************   对外开放的方法   ************************************************/
    public void setListener(OnOrderDetailsListener listener) {
        this.listener = listener;
    }
}
