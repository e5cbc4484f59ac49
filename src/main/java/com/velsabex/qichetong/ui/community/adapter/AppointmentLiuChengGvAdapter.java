/*
 * Fills a grid of process steps. Each cell shows the item's icon resource to the left of two lines
 * of text: the step title and, under it, its content. The list is kept as given and read by
 * position, and getView reapplies every view setting on each bind, so new and recycled cells look
 * alike.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentLiuChengBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AppointmentLiuChengGvAdapter extends BaseAdapter {

    private Context mContext;
    private List<AppointmentLiuChengBean> mList;

    public AppointmentLiuChengGvAdapter(Context context, List<AppointmentLiuChengBean> list) {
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
        // Returns the position as the id, so ids change whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The inflated cell caches its title view in a ViewHolder stored as the tag, so recycled
        // cells skip the lookup.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_appointment_liucheng_gv, null);
            viewHolder.mHptvTitle = (HavePicTextView) convertView.findViewById(R.id.hptv_item_appointment_liucheng_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //title
        ViewSizeUtil.configViewInLinearLayout(viewHolder.mHptvTitle, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);
        viewHolder.mHptvTitle.setMarginSize(20);
        // Puts the image on the left at 64 by 64, with text size 24 in the dark colour. A margin
        // of 20 set just above separates the image from the text.
        viewHolder.mHptvTitle.setView(HavePicTextView.PicType.Left, 64, 64, 24, R.color.color_1A1A1A);
        viewHolder.mHptvTitle.setImageResource(mList.get(position).getPicRes());
        // Multi-line mode is required for the "\n" below to show as a second line; in single-line
        // mode the content would not appear under the title.
        viewHolder.mHptvTitle.getTextView().setSingleLine(false);
        viewHolder.mHptvTitle.setText(mList.get(position).getTitle() + "\n" + mList.get(position).getContent());

        return convertView;
    }

    class ViewHolder {
        HavePicTextView mHptvTitle;// title
    }

}
