/*
 * Draws a row of selectable titles. Each cell is a text view paired with a small bar image under
 * it. The item's isType flag marks the selected title: black bold text with the bar shown. Every
 * other title gets grey regular text with the bar hidden. The adapter reads the list it was given
 * directly by position, so changing which item has isType set and then refreshing the adapter
 * moves the selection.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentIntervalTitleBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AppointmentIntervalTitleGvAdapter extends BaseListAdapter<AppointmentIntervalTitleBean> {

    private Context mContext;
    private List<AppointmentIntervalTitleBean> mAppointmentInterValTitleList;

    /**
     * The context is later cast to Activity for inflation, so it must be one.
     */
    public AppointmentIntervalTitleGvAdapter(Context context, List<AppointmentIntervalTitleBean> list) {
        super(context, list);
        this.mContext = context;
        this.mAppointmentInterValTitleList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_appointment_interval_title, parent, false);
            viewHolder.mHptvTitle = (HavePicTextView) convertView.findViewById(R.id.hptv_item_appointment_interval_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //title
        ViewSizeUtil.configViewInLinearLayout(viewHolder.mHptvTitle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, null, new int[]{0, 20, 0, 16});
        viewHolder.mHptvTitle.setMarginSize(6);
        // Places the picture below the text, using the given picture size, text size and grey
        // colour. The picture is the bar drawable set on the next line.
        viewHolder.mHptvTitle.setView(HavePicTextView.PicType.Bottom, 40, 4, 28, R.color.color_666666);
        viewHolder.mHptvTitle.setImageResource(R.drawable.tab_ff4828_all_2dp);
        viewHolder.mHptvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        viewHolder.mHptvTitle.setText(mAppointmentInterValTitleList.get(position).getTitle());
        // The selected and unselected branches each set the colour, the weight and the bar
        // visibility, because a recycled cell may carry the other state.
        if (mAppointmentInterValTitleList.get(position).isType()) {
            //选中
            viewHolder.mHptvTitle.getTextView().setTextColor(mContext.getResources().getColor(R.color.color_000000));
            TextUtils.textBold(viewHolder.mHptvTitle.getTextView());
            viewHolder.mHptvTitle.getImageView().setVisibility(View.VISIBLE);
        } else {
            //未选中
            viewHolder.mHptvTitle.getTextView().setTextColor(mContext.getResources().getColor(R.color.color_666666));
            TextUtils.textBold(viewHolder.mHptvTitle.getTextView(), false);
            // INVISIBLE keeps the bar's space, so selected and unselected cells keep the same
            // height and the titles do not jump when the selection changes.
            viewHolder.mHptvTitle.getImageView().setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    private static class ViewHolder {
        HavePicTextView mHptvTitle;//title
    }

}
