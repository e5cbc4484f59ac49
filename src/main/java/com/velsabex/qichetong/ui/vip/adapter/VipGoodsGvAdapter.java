/*
 * Feeds a grid of goods cards from a list of GoodsBean, using the convertView and ViewHolder
 * pattern. The first time a card view is needed it is inflated and its child views are looked up
 * once. Reused cards fetch the cached holder from the view's tag. Each getView call sizes the
 * card, loads the image, sets the name and optional tag, and fills the two price texts from the
 * goods' type and promotion fields.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class VipGoodsGvAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getView read it directly, so changes to the list show once
     * the adapter is told its data changed.
     */
    private List<GoodsBean> mList;
    private Context mContext;

    public VipGoodsGvAdapter(Context mContext, List<GoodsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and findViewById run only for a new view. The holder is stored as the view's
        // tag, so a recycled view skips both.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_vip_goods, null);
            holder.mLlBg = (LinearLayout) convertView.findViewById(R.id.ll_item_vip_goods_bg);
            holder.mIvGoods = (ImageView) convertView.findViewById(R.id.iv_item_vip_goods);
            holder.mTvGoodsName = (TextView) convertView.findViewById(R.id.tv_item_vip_goods_name);
            holder.mTvTag = (TextView) convertView.findViewById(R.id.tv_item_vip_goods_tag);
            holder.mTvGoodsPrice = (TextView) convertView.findViewById(R.id.tv_item_vip_goods_price);
            holder.mTvMarketPrice = (TextView) convertView.findViewById(R.id.tv_item_vip_goods_market_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //添加控件布局
        ViewSizeUtil.configViewInLinearLayout(holder.mLlBg, ViewGroup.LayoutParams.MATCH_PARENT, 480);

        ViewSizeUtil.configViewInLinearLayout(holder.mIvGoods, ViewGroup.LayoutParams.MATCH_PARENT, 312);

        // An empty image URL makes the image invisible rather than gone, so the card keeps the
        // image's fixed height of 312. A non-empty URL passes through checkUrl before loading.
        if (MyStringUtil.isEmpty(mList.get(i).getGoodsImageUrl())) {
            holder.mIvGoods.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvGoods.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mList.get(i).getGoodsImageUrl()), holder.mIvGoods);
        }

        ViewSizeUtil.configViewInLinearLayout(holder.mTvGoodsName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{24, 26, 24, 6}, null, 30, R.color.color_FD734D);
        holder.mTvGoodsName.setText(mList.get(i).getGoodsName());
        ScreenSizeUtil.setLetterSpacingNull(holder.mTvGoodsName);
        // The tag is sized and filled only when it will be shown; an empty tag is just hidden.
        if (MyStringUtil.isEmpty(mList.get(i).getActivityTag())) {
            holder.mTvTag.setVisibility(View.GONE);
        } else {
            ViewSizeUtil.configViewInLinearLayout(holder.mTvTag, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 6}, new int[]{10, 5, 10, 5}, 20, R.color.color_FD6450);
            holder.mTvTag.setText(mList.get(i).getActivityTag());
            ScreenSizeUtil.setLetterSpacingNull(holder.mTvTag);
            holder.mTvTag.setVisibility(View.VISIBLE);
        }

        ViewSizeUtil.configViewInLinearLayout(holder.mTvGoodsPrice, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{24, 0, 24, 24}, null, 24, R.color.color_828CA0);
        ScreenSizeUtil.setLetterSpacingNull(holder.mTvGoodsPrice);

        ViewSizeUtil.configViewInLinearLayout(holder.mTvMarketPrice, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 24, 24}, null, 24, R.color.color_828CA0);
        ScreenSizeUtil.addLine(holder.mTvMarketPrice);
        ScreenSizeUtil.setLetterSpacingNull(holder.mTvMarketPrice);
        // The market price is always built from goodsPrice with two decimals, e.g. "19" becomes
        // ¥19.00. parseDouble throws NumberFormatException if goodsPrice is not a number and
        // NullPointerException if it is null.
        String str = "¥" + MyStringUtil.getPoint(Double.parseDouble(mList.get(i).getGoodsPrice()), "0.00");
        holder.mTvMarketPrice.setText(MyStringUtil.getGoodsPriceString(str, 20, 24));
        // Type "1" hides the market price and puts the goods description in the price slot.
        // Otherwise, promote type "5" or type "3" shows activityPrice as the price with the market
        // price visible beside it. For example, activityPrice "9.9" and goodsPrice "19" give ¥9.9
        // and ¥19.00. Any other case shows goodsPrice and hides the market price. The shown price
        // is not reformatted to two decimals.
        if ("1".equals(mList.get(i).getType())) {
            holder.mTvMarketPrice.setVisibility(View.GONE);
            holder.mTvGoodsPrice.setText(mList.get(i).getGoodsDes());
        } else {
            holder.mTvGoodsPrice.setText(MyStringUtil.getGoodsPriceString("¥" + (("5".equals(mList.get(i).getPromoteType()) || "3".equals(mList.get(i).getType())) ? mList.get(i).getActivityPrice() : mList.get(i).getGoodsPrice()), 22, 24));
            holder.mTvMarketPrice.setVisibility(("5".equals(mList.get(i).getPromoteType()) || "3".equals(mList.get(i).getType())) ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    /**
     * Caches one card's child views so they are looked up only once per inflated view.
     */
    class ViewHolder {
        LinearLayout mLlBg;
        ImageView mIvGoods;
        TextView mTvGoodsName, mTvTag, mTvGoodsPrice, mTvMarketPrice;
    }
}
