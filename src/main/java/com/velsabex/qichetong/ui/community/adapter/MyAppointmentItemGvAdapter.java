/*
 * Supplies grid cells for an appointment's service items, each cell showing the item's image and
 * its centered title. getView reuses a recycled cell through its tagged ViewHolder when one is
 * passed in. It then restyles and refills both views from the item at that position.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.MyAppointmentBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MyAppointmentItemGvAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyAppointmentBean.MyAppointmentPicBean> mList;

    /**
     * The list is kept as given and read on every getCount and getView call, so it must be
     * non-null before the grid asks for cells.
     */
    public MyAppointmentItemGvAdapter(Context mContext, List<MyAppointmentBean.MyAppointmentPicBean> mList) {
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
        // Ids are plain positions, so they identify where an item sits rather than which item it
        // is.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when no recycled view is offered. Its ViewHolder is stored
        // as the view's tag, which lets later calls skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_my_maintenance_gv, null);
            holder = new ViewHolder();

            holder.mImageView = convertView.findViewById(R.id.iv_item_my_maintenance);
            holder.mTextView = convertView.findViewById(R.id.tv_item_my_maintenance);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //图片
        ViewSizeUtil.configViewInLinearLayout(holder.mImageView, 90, 90, new int[]{0, 30, 0, 20}, null);
        // The image address passes through MyStringUtil.checkUrl before ImageLoaderUtils loads it
        // into the reused ImageView.
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mList.get(position).getImg()), holder.mImageView);

        //名称
        ViewSizeUtil.configViewInLinearLayout(holder.mTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{5, 0, 5, 30}, null, 28, R.color.color_ff999999);
        holder.mTextView.setText(mList.get(position).getTitle());
        // Multi-line text with centered gravity lets a long title wrap under the 90 by 90 image
        // instead of being cut off.
        holder.mTextView.setSingleLine(false);
        holder.mTextView.setGravity(Gravity.CENTER);

        return convertView;
    }

    class ViewHolder {
        ImageView mImageView;
        TextView mTextView;
    }
}
