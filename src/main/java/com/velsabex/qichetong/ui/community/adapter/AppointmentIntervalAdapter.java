/*
 * Fills a list of appointment time slots, one recycled row per slot, showing the slot's time text.
 * A slot whose isClick flag is set gets the highlighted background and orange-red time colour, and
 * every other slot gets the grey background and dark text. The adapter keeps its own reference to
 * the list it was given and reads each item by position on every bind, so any change to a slot's
 * flag shows up only after the list is redrawn. The type label and corner image are laid out, but
 * their content is never set here.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentTimeBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AppointmentIntervalAdapter extends BaseListAdapter<AppointmentTimeBean.TimeBean> {

    private List<AppointmentTimeBean.TimeBean> mTimeList;
    /**
     * Must be an Activity, because getView casts it to one to get a layout inflater. Any other
     * Context throws ClassCastException on the first inflation.
     */
    private Context mContext;

    public AppointmentIntervalAdapter(Context context, List<AppointmentTimeBean.TimeBean> list) {
        super(context, list);
        this.mContext = context;
        this.mTimeList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated and their child views are cached in a ViewHolder stored as the
        // row's tag. Recycled rows get the holder back from the tag, so the findViewById lookups
        // happen once per row view.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_appointment_interval, parent, false);
            viewHolder.mLlBg = (LinearLayout) convertView.findViewById(R.id.ll_item_appointment_interval);
            viewHolder.mTvType = (TextView) convertView.findViewById(R.id.tv_item_appointment_interval_type);
            viewHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_item_appointment_interval_time);
            viewHolder.mIvClick = (ImageView) convertView.findViewById(R.id.iv_item_appointment_interval);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //父容器
        ViewSizeUtil.configViewInRelativeLayout(viewHolder.mLlBg, LayoutParams.MATCH_PARENT, 160, new int[]{0, 0, 0, 0}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});
        viewHolder.mLlBg.setGravity(Gravity.CENTER);

        //交易方式
        ViewSizeUtil.configViewInLinearLayout(viewHolder.mTvType, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, new int[]{5, 28, 5, 0}, null, 34, R.color.color_ff333333);
        // The type label is always hidden, whatever the item holds.
        viewHolder.mTvType.setVisibility(View.GONE);

        //时间
        ViewSizeUtil.configViewInLinearLayout(viewHolder.mTvTime, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, new int[]{5, 20, 5, 20}, null, 34, R.color.color_ff333333);
        viewHolder.mTvTime.setText(mTimeList.get(position).getTimeslot());

        //点击
        ViewSizeUtil.configViewInRelativeLayout(viewHolder.mIvClick, 40, 40, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP});

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight of the slot it showed before.
        if (mTimeList.get(position).isClick()) {
            viewHolder.mLlBg.setBackgroundResource(R.drawable.tab_fd6436_line_fd6436_8dp);
            viewHolder.mTvTime.setTextColor(mContext.getResources().getColor(R.color.color_FD6436));
        } else {
            viewHolder.mLlBg.setBackgroundResource(R.drawable.tab_f5f8fa_all_8dp);
            viewHolder.mTvTime.setTextColor(mContext.getResources().getColor(R.color.color_ff333333));
        }

        return convertView;
    }

    private static class ViewHolder {
        LinearLayout mLlBg;//父容器
        TextView mTvType;//交易方式
        TextView mTvTime;//时间
        ImageView mIvClick;//点击
    }

}
