/*
 * Classic BaseAdapter over a caller-owned list of chosen services; each cell shows the service
 * title, with a delete icon aligned to its top right. Views are recycled through a ViewHolder
 * stored as the cell's tag. A delete tap only reports the cell position to the listener; the
 * adapter itself never removes the entry.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentServiceBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Description:已选服务列表适配器，可删除单项
 */

public class AppointmentSelectServiceGvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list reference is stored as given, so changes the caller makes to it show after
     * the next notifyDataSetChanged.
     */
    private List<AppointmentServiceBean> mList;
    private OnAppointmentSelectServiceListener mOnAppointmentSelectServiceListener;

    public AppointmentSelectServiceGvAdapter(Context context, List<AppointmentServiceBean> list) {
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
        final ViewHolder holder;
        // A null convertView means there is no view to reuse, so the layout is inflated once and
        // its two child views are cached in a ViewHolder; otherwise the cached holder is taken
        // from the tag, skipping findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_appointment_select_service_gv, null);
            holder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_item_appointment_select_service_title);
            holder.mIvDel = (ImageView) convertView.findViewById(R.id.iv_item_appointment_select_service_del);
            convertView.setTag(holder);  // 绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewSizeUtil.configViewInRelativeLayout(holder.mTvTitle, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0,6,6,0}, new int[]{0,34,0,34},28,R.color.color_FE5730,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        holder.mTvTitle.setGravity(Gravity.CENTER);
        holder.mTvTitle.setText(mList.get(position).getTitle());

        ViewSizeUtil.configViewInRelativeLayout(holder.mIvDel, 39, 36, new int[]{RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.ALIGN_PARENT_RIGHT});
        // The listener is replaced on each call because a recycled cell may now stand for another
        // position; the final position captured here is the one getView was called with.
        holder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAppointmentSelectServiceListener!=null){
                    mOnAppointmentSelectServiceListener.onDel(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }


    /**
     * Only one listener is kept; with none set, delete taps are only tracked.
     */
    public void setListener(OnAppointmentSelectServiceListener onAppointmentSelectServiceListener) {
        mOnAppointmentSelectServiceListener = onAppointmentSelectServiceListener;
    }

    class ViewHolder {
        private TextView mTvTitle;
        private ImageView mIvDel;
    }

    public interface  OnAppointmentSelectServiceListener{
        void onDel(int position);

    }
}
