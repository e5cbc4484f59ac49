/*
 * Shows the default used-car list, one title per row. getView inflates either the no-data
 * placeholder or a title row, caches the title view in a ViewHolder stored as the tag, and sets
 * the text from the inherited data list. When there is no data, the placeholder is given the
 * display width and two thirds of the display height so that it fills most of the screen.
 */
package com.velsabex.qichetong.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.MorenBean;

import java.util.List;

/**
 * 二手车默认列表：每行一个车型标题
 */
public class MorenAdapter extends BaseListAdapter<MorenBean> {

    public MorenAdapter(Context context, List<MorenBean> objects) {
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
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_moren, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.moren_item_title);
            }
            convertView.setTag(holder);
        } else {
            // Safe reuse rests on ListView handing back a view of the same type, so the holder has
            // the title field set for title rows.
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // Example: 1920 pixels of display height gives a 1280-pixel placeholder.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            MorenBean item = mDataList.get(position);
            // The title is shown unchanged; a null title leaves the row blank.
            holder.title.setText(item.getTitle());
        }
        return convertView;
    }

    private static final class ViewHolder {
        TextView title;
        LinearLayout noDataRootLayout;
    }

    /**
     * System display metrics, so the result is the whole display width, not the list's width.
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
