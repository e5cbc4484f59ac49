/*
 * Shows insurance entries as rows with a thumbnail and a title. getView inflates either the
 * no-data placeholder or an entry row, caches the child views in a ViewHolder stored as the row's
 * tag, and binds from the inherited data list. Rows react to no taps here; this adapter is built
 * without a handler. When there is no data, the placeholder is stretched to the display width and
 * two thirds of its height.
 */
package com.velsabex.qichetong.ui.adapter;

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
import com.velsabex.qichetong.model.LxbxBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 乐享保险列表：缩略图和标题
 */
public class LxbxAdapter extends BaseListAdapter<LxbxBean> {

    /**
     * Uses the base constructor that takes no Handler, so nothing in this class sends messages.
     */
    public LxbxAdapter(Context context, List<LxbxBean> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 无数据时（类型0）用占位布局
            if (getItemViewType(position) == 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_lxbx, parent, false);
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.lxbx_item_thumbnail);
                holder.title = (TextView) convertView.findViewById(R.id.lxbx_item_title);
            }
            convertView.setTag(holder);
        } else {
            // The reused view's tag holds the holder of its own view type, as ListView recycles
            // views per type.
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // Example: 1080 x 2340 pixels gives a 1080 x 1560 placeholder.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            LxbxBean item = mDataList.get(position);
            holder.title.setText(item.getTitle());
            // The thumbnail path is appended to a fixed host prefix, so a full address from the
            // bean would be doubled up.
            ImageLoaderUtils.displayImage("http://oss.example/" + item.getThumbnail(), holder.thumbnail);
        }
        return convertView;
    }

    private static final class ViewHolder {
        ImageView thumbnail;
        TextView title;
        LinearLayout noDataRootLayout;
    }

    /**
     * System display metrics describe the whole display, not the window or the list.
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
