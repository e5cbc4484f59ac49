/*
 * BaseAdapter for a grid of recommended used cars backed by a list of UsedCarBean. getView
 * inflates item_used_car_recommend_gv only when no recycled view is passed in, and caches the
 * looked-up child views in a ViewHolder stored as the view's tag. On every call it resets sizes
 * and text styles through ViewSizeUtil. It then fills the picture, deposit badge, title, date and
 * mileage line, and price from the bean at that position. getItemId returns the position itself.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class UsedCarRecommendGvAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Read by position in every getView call; getCount returns its size, so it must not be null.
     */
    private List<UsedCarBean> mList;

    public UsedCarRecommendGvAdapter(Context context, List<UsedCarBean> list) {
        mContext = context;
        mList = list;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use of a row: it is inflated without a parent, and its child views are remembered
        // in the tag so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_used_car_recommend_gv, null);

            holder.mCardView = (CardView) convertView.findViewById(R.id.card_item_used_car_recommend);
            holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_item_used_car_recommend_pic);
            holder.mTvDingJin = (TextView) convertView.findViewById(R.id.tv_item_used_car_recommend_dingjin);

            holder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_item_used_car_recommend_title);
            holder.mTvDate = (TextView) convertView.findViewById(R.id.tv_item_used_car_recommend_date);
            holder.mTvPrice = (TextView) convertView.findViewById(R.id.tv_item_used_car_recommend_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ViewSizeUtil.configViewInRelativeLayout(holder.mIvPic,ViewGroup.LayoutParams.MATCH_PARENT,194,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        ImageLoaderUtils.displayImage(mList.get(position).getImgUrl(), holder.mIvPic);

        ViewSizeUtil.configViewInRelativeLayout(holder.mTvDingJin,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{16,10,16,10},20,R.color.color_FFFFFF,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // An empty deposit hides the badge and any other value makes it visible again, which a
        // recycled row needs after an earlier empty item hid it.
        if(MyStringUtil.isEmpty(mList.get(position).getDingJin())){
            holder.mTvDingJin.setVisibility(View.GONE);
        }else
        {
            holder.mTvDingJin.setVisibility(View.VISIBLE);
            // The deposit string is parsed as a double and floored to whole yuan, so "1500.8"
            // becomes 1500 and the badge reads "订金: 1500元".
            holder.mTvDingJin.setText("订金: " + (int)Math.floor(Double.parseDouble(mList.get(position).getDingJin())) + "元");
        }

        ViewSizeUtil.configViewInLinearLayout(holder.mTvTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{24,16,24,2},null,22,R.color.color_ff333333);
        holder.mTvTitle.setText(mList.get(position).getTitle());

        ViewSizeUtil.configViewInLinearLayout(holder.mTvDate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{24,0,24,4},null,20,R.color.color_ff999999);
        // Mileage is shown in units of ten thousand kilometres after the date and a bar, so a
        // distance of "3.5" ends in "3.5万公里".
        holder.mTvDate.setText(mList.get(position).getDate() + " | " + mList.get(position).getDistance() + "万公里");

        ViewSizeUtil.configViewInLinearLayout(holder.mTvPrice,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{24,0,24,20},null,24,R.color.color_FF4C2A);

        // the "销售价" label is drawn in a different color from the price
        String priceStr = "销售价 " + mList.get(position).getPrice() +  "万";
        // With a price of "12.8" the text is "销售价 12.8万"; the start 0 and end 3 passed here cover
        // exactly the three label characters.
        holder.mTvPrice.setText(MyStringUtil.changeColorInDifferentPos(priceStr,R.color.color_ff333333,new int[]{0},new int[]{3}));

        return convertView;
    }


    /**
     * Child views looked up once per inflated row and reused through the view's tag.
     */
    class ViewHolder {

        CardView mCardView;
        ImageView mIvPic;
        TextView mTvDingJin;

        TextView mTvTitle;
        TextView mTvDate;
        TextView mTvPrice;
    }

}
