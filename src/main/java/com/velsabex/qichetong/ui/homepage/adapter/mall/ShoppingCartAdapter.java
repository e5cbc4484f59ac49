/*
 * Binds each cart entry to a row of item_shopping_cart and turns taps on the row into changes to
 * that entry plus calls to the listener given at construction. convert sizes and styles each view,
 * fills in the image, name, spec, optional activity tag, shop label, price and quantity, then
 * wires the quantity buttons, the selection area and the delete button. The add, subtract and
 * select handlers change the bound bean first and then report the row's position, so the listener
 * sees the new value. The views are only redrawn when a row is bound again.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarShopGoodsBean;
import com.velsabex.qichetong.model.homepage.mall.address.ShoppingCartBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean> {

    /**
     * Receives the row callbacks. It is set once in the constructor and read by the click handlers
     * when they fire.
     */
    private OnShoppingCartListener mOnShoppingCartListener;

    public ShoppingCartAdapter(List<ShoppingCartBean> data, OnShoppingCartListener l) {
        super(R.layout.item_shopping_cart, data);
        this.mOnShoppingCartListener = l;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCartBean bean) {
        LinearLayout lnBt = holder.getView(R.id.ll_item_shopping_cart_bt);
        ViewSizeUtil.configViewInLinearLayout(lnBt, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,
                new int[]{22,22,20,22});

        ImageView ivBt = holder.getView(R.id.iv_item_shopping_cart_bt);
        ViewSizeUtil.configViewInLinearLayout(ivBt, 35,35,null,null);

        ImageView iv = holder.getView(R.id.iv_item_shopping_cart_goods);
        ViewSizeUtil.configViewInLinearLayout(iv, 198,198,
                new int[]{0,22,20,22},null);
        ImageLoaderUtils.displayImage(bean.getGoodsImageUrl(),iv);

        TextView tvGoodsName = holder.getView(R.id.tv_item_shopping_cart_goods_name);
        ViewSizeUtil.configViewInLinearLayout(tvGoodsName,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 10, 20, 0},null,28, R.color.color_000000);
        tvGoodsName.getPaint().setFakeBoldText(true);
        tvGoodsName.setText(bean.getGoodsName());
        // Turning single-line off resets the maximum line count, so it has to come before
        // setMaxLines(2). The name then wraps over at most two lines and ends in an ellipsis if it
        // is longer.
        tvGoodsName.setSingleLine(false);
        tvGoodsName.setMaxLines(2);
        tvGoodsName.setEllipsize(TextUtils.TruncateAt.END);

        TextView tvSpecName = holder.getView(R.id.tv_item_shopping_cart_goods_spec);
        ViewSizeUtil.configViewInLinearLayout(tvSpecName,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 10, 20, 0},null,20, R.color.color_9d9d9f);
        tvSpecName.setSingleLine(false);
        tvSpecName.setMaxLines(2);
        tvSpecName.setEllipsize(TextUtils.TruncateAt.END);
        tvSpecName.setText(bean.getGoodsSpecName());


        TextView tvActivityTag = holder.getView(R.id.tv_item_shopping_cart_activity_tag);
        tvActivityTag.setText(bean.getActivityTag());
        // An empty tag takes the label out of the layout with GONE, so rows without an activity
        // keep no blank gap. Because views are reused, the else branch has to set VISIBLE again.
        if(MyStringUtil.isEmpty(bean.getActivityTag())){
            tvActivityTag.setVisibility(View.GONE);
        }else {
            ViewSizeUtil.configViewInLinearLayout(tvActivityTag,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0, 10, 20, 0},new int[]{15,5,15,5},16, R.color.color_FFFD6450);
            tvActivityTag.setText(bean.getActivityTag());
            tvActivityTag.setVisibility(View.VISIBLE);
        }

        TextView tvShopName = holder.getView(R.id.tv_item_shopping_cart_mendian);
        ViewSizeUtil.configViewInLinearLayout(tvShopName,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 10, 20, 5},null,20, R.color.color_9d9d9f);
        String shopNameStr =  "购买门店: " + bean.getShopName() ;
        // Each array holds one entry, so a single range is styled. The label "购买门店:" before the
        // space is five characters long, matching the 0 and 5 passed in.
        SpannableStringBuilder spannableStringName = MyStringUtil.getDifferentSizeAndColorString(shopNameStr,
                new int[]{20},
                new int[]{0},
                new int[]{5},
                new int[]{R.color.color_000000},
                new int[]{0},
                new int[]{5});
        tvShopName.setText(spannableStringName);

        TextView tvPrice = holder.getView(R.id.tv_item_shopping_cart_goods_price);
        ViewSizeUtil.configViewInLinearLayout(tvPrice,0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,
                new int[]{0, 0, 0, 0},null,25, R.color.color_FD5F52);
        // Only the exact string "0" blanks the price, so "0.00" would still show as "¥ 0.00".
        // Setting "" in the else branch clears text left over from an item bound earlier.
        if(!"0".equals(bean.getGoodsPrice())){
            String priceStr =  "¥ " + bean.getGoodsPrice() ;
            SpannableStringBuilder spannableString = MyStringUtil.getGoodsPriceString(priceStr,25,25);
            tvPrice.setText(spannableString);
        }else {
            tvPrice.setText("");
        }

        ImageView tvSub = holder.getView(R.id.tv_item_shopping_cart_reduce);
        ViewSizeUtil.configViewInLinearLayout(tvSub, 42,42,
                new int[]{20,10,0,10},null);

        TextView tvNum = holder.getView(R.id.tv_item_shopping_cart_num);
        ViewSizeUtil.configViewInLinearLayout(tvNum, 60,40,
                new int[]{0,0,0,0},null,22, R.color.color_ff484848);
        // Appending "" turns the count into a string, because setText with a bare int is read as a
        // resource id.
        tvNum.setText(bean.getGoodsAlterNum()+"");
        tvNum.setGravity(Gravity.CENTER);

        ImageView tvAdd = holder.getView(R.id.tv_item_shopping_cart_add);
        ViewSizeUtil.configViewInLinearLayout(tvAdd, 42,42,
                new int[]{0,0,20,0},null);
        // Each bind sets a new listener that replaces the old one and captures this bind's bean,
        // so a recycled row always changes the item it now shows. There is no upper limit: a count
        // of 3 becomes 4 before onNumAddClick runs.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setGoodsAlterNum(bean.getGoodsAlterNum()+1);
                // The position is read at click time rather than at bind time, so it reflects
                // moves made since the row was bound.
                mOnShoppingCartListener.onNumAddClick(holder.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button never takes the count below 1. At 1 nothing changes and no callback
                // fires, though the click is still tracked.
                if(bean.getGoodsAlterNum()>1){
                    bean.setGoodsAlterNum(bean.getGoodsAlterNum()-1);
                    mOnShoppingCartListener.onNumSubClick(holder.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if("1".equals(bean.getValid())){
            // The checkbox image follows the bean's selected flag. Both branches set an image, so
            // a recycled row never keeps an earlier item's mark.
            ivBt.setImageResource(bean.isSelected() ? R.drawable.icon_cb_red : R.drawable.icon_cb_gray);
            tvAdd.setVisibility(View.VISIBLE);
            tvSub.setVisibility(View.VISIBLE);
            lnBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag flips before onChoosedClick runs, so the listener reads the new
                    // state from the item at that position.
                    bean.setSelected(!bean.isSelected());
                    mOnShoppingCartListener.onChoosedClick(holder.getLayoutPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }else {
            ivBt.setImageResource(R.mipmap.icon_unvalid);
            // Clearing the row listener stops a recycled view from toggling an invalid item.
            // INVISIBLE rather than GONE keeps the space of the hidden quantity buttons.
            lnBt.setOnClickListener(null);
            tvAdd.setVisibility(View.INVISIBLE);
            tvSub.setVisibility(View.INVISIBLE);
        }


        TextView tvDelete = holder.getView(R.id.tv_item_shopping_cart_delete);
        ViewSizeUtil.configViewInLinearLayout(tvDelete,120,ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{0, 0, 0, 18},null,25, R.color.color_FFFFFF);
        tvDelete.setGravity(Gravity.CENTER);
        // the position is read from the tag so a recycled view keeps its single listener
        tvDelete.setTag(holder.getLayoutPosition());
        if(!tvDelete.hasOnClickListeners()){
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnShoppingCartListener!=null){
                        // The tag holds the position stored at this view's most recent bind. It is
                        // unboxed when passed to onDeleteClick along with the tapped view.
                        Integer pos = (Integer) view.getTag();
                        mOnShoppingCartListener.onDeleteClick(view,pos);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    private void getAmount(ShoppingCarShopGoodsBean shop) {
        double amount = 0.00;
        int count = 0;
        for(int i=0;i<shop.getShoppingCarGoodsBeanList().size();i++){
            if(shop.getShoppingCarGoodsBeanList().get(i).isSelected()){
                String price = shop.getShoppingCarGoodsBeanList().get(i).getGoodsPrice();
                int num = shop.getShoppingCarGoodsBeanList().get(i).getGoodsAlterNum();
                Double amountgoods = MyToolsUtil.ddmul(Double.parseDouble(String.valueOf(num)),Double.parseDouble(price));
                count+=num;
                amount = MyToolsUtil.ddadd(amount,amountgoods);
            }
        }
        shop.setCount(count);
        shop.setTotalAmount(amount+"");
    }

    /**
     * Callbacks the host implements. Each position comes from the holder at click time. Add,
     * subtract and select are reported after the bean has changed; delete is reported before
     * anything changes.
     */
    public interface OnShoppingCartListener {
        void onChoosedClick(int layoutPosition);
        void onNumAddClick(int layoutPosition);
        void onNumSubClick(int layoutPosition);
        void onDeleteClick(View v, int pos);
    }

}
