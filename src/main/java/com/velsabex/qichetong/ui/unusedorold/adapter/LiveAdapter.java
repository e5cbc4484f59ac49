/*
 * Shows live streams in a list, one row per LiveVideo with a cover image, the host's avatar and
 * name, and the start time. When the base adapter reports no data, a single placeholder row is
 * shown instead. getView inflates or reuses the row by the base adapter's view type and keeps the
 * looked-up views in a ViewHolder tag. It then sizes the placeholder or binds the four fields. The
 * context must be an Activity, since it is cast to one for its inflater.
 */
package com.velsabex.qichetong.ui.unusedorold.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.LiveVideo;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 直播列表：封面、主播头像和名字、开始时间
 */
public class LiveAdapter extends BaseListAdapter<LiveVideo> {

    public LiveAdapter(Context context, List<LiveVideo> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Which holder fields are set depends on the branch that created the view, so the
        // hasNoData check below must match that view type or a null field is used.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 无数据时（类型0）用占位布局
            if (getItemViewType(position) == 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_live, parent, false);
                holder.videoimg = (ImageView) convertView.findViewById(R.id.live_item_videoimg);
                holder.head = (ImageView) convertView.findViewById(R.id.live_item_head);
                holder.user_name = (TextView) convertView.findViewById(R.id.live_item_user_name);
                holder.starttime = (TextView) convertView.findViewById(R.id.live_item_starttime);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // The empty-state view takes the full screen width and two thirds of the height; a 720
            // x 1280 screen gives 720 x 853 after integer division.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            LiveVideo item = mDataList.get(position);
            holder.user_name.setText(item.getUser_name());
            holder.starttime.setText(item.getStarttime());
            // The cover and the avatar are loaded from two different host prefixes, each with the
            // bean's path appended.
            ImageLoaderUtils.displayImage("http://media-bucket.example/" + item.getVideoimg(), holder.videoimg);
            ImageLoaderUtils.displayImage("https://media.example/" + item.getHead(), holder.head);
        }
        return convertView;
    }

    /**
     * Holds either the four row views or the placeholder root, never both.
     */
    private static final class ViewHolder {
        ImageView videoimg;
        ImageView head;
        TextView user_name;
        TextView starttime;
        LinearLayout noDataRootLayout;
    }

    /**
     * The size comes from the system-wide display metrics, not from the activity's window.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }
}
