/*
 * Shows a list of goods images, one per item. Each image fills the width at a fixed height, is
 * stretched to fit, and is loaded with rounded corners from the item's goods project URL. The
 * adapter only displays the images and sets no click handling of its own.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AppointmentMallAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodsProjectBean> mList;

    public AppointmentMallAdapter(Context context, List<GoodsProjectBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it is not stable across insertions or removals.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // New rows are inflated and cache their image view in a ViewHolder tag. Recycled rows
        // reuse that holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_appointment_mall, null);
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.iv_appointment_mall_project_pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ViewSizeUtil.configViewInLinearLayout(viewHolder.mImageView, LayoutParams.MATCH_PARENT, 300);
        // FIT_XY stretches the picture to exactly the width and the fixed height of 300, so any
        // picture with a different aspect ratio is distorted rather than cropped.
        viewHolder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loading is done again on every bind, so a recycled row replaces the previous item's
        // picture; 12 is passed as the corner rounding.
        ImageLoaderUtils.displayRoundImage(mList.get(position).getGoodsProjectUrl(), viewHolder.mImageView, 12);

        return convertView;
    }

    class ViewHolder {
        ImageView mImageView;
    }

}
