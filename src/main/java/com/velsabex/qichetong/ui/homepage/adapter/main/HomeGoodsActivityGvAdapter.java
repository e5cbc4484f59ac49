/*
 * Grid adapter that renders each HomeGoodsActivityBean as a small centred text label whose
 * background depends on the bean's type. It uses the same view-holder pattern as the other grid
 * adapters here: inflate item_home_goods_activity_gv once per cell, keep the TextView in the tag,
 * and bind again on every getView. HomeGoodsListAdapter creates one for each goods card from that
 * card's promotion rule list.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeGoodsActivityBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class HomeGoodsActivityGvAdapter extends BaseAdapter {
    private List<HomeGoodsActivityBean> mList;
    private Context mContext;

    /**
     * getView casts mContext to Activity, so the context passed here must be an Activity.
     */
    public HomeGoodsActivityGvAdapter(Context context, List<HomeGoodsActivityBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) mContext).getLayoutInflater()
                    .inflate(R.layout.item_home_goods_activity_gv, parent, false);
            holder = new ViewHolder();
            holder.mTvName = (TextView) convertView
                    .findViewById(R.id.tv_item_home_goods_activity_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first array is all zeros and the second has 4 in its second and fourth slots; text
        // size 20 and the colour resource are applied on each bind.
        ViewSizeUtil.configViewInLinearLayout(
                holder.mTvName, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, new int[]{0, 4, 0, 4},
                20, R.color.color_FFFFFF);
        holder.mTvName.setGravity(Gravity.CENTER);
        // Type 2 gets one background and every other type, including unknown ones, gets the other.
        // Both branches set a background so a reused label never keeps the previous item's style.
        if(mList.get(position).getType() == 2){
            holder.mTvName.setBackgroundResource(R.drawable.tab_3a94ff_all_4dp);
        }else {
            holder.mTvName.setBackgroundResource(R.drawable.tab_ff9d08_all_4dp);
        }
        holder.mTvName.setText(mList.get(position).getName());
        return convertView;
    }

    private static class ViewHolder {
        TextView mTvName;
    }
}
