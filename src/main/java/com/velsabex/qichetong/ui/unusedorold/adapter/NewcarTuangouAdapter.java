/*
 * Shows a group-buy list of new cars as single car-name rows, one per NewcarTuangouBean. When the
 * base adapter reports no data, one placeholder is shown instead. getView picks the layout by the
 * base adapter's view type, caches the looked-up views in a ViewHolder tag, and then either sizes
 * the placeholder or sets the car name. The Activity cast on the context means only an Activity
 * context works here.
 */
package com.velsabex.qichetong.ui.unusedorold.adapter;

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
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.NewcarTuangouBean;

import java.util.List;

/**
 * 新车团购列表：每行一个车名
 */
public class NewcarTuangouAdapter extends BaseListAdapter<NewcarTuangouBean> {

    public NewcarTuangouAdapter(Context context, List<NewcarTuangouBean> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is filled only for the layout just inflated, so the later branch on hasNoData
        // must match the view type this view was created for.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 无数据时（类型0）用占位布局
            if (getItemViewType(position) == 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_newcar_tuangou, parent, false);
                holder.carname = (TextView) convertView.findViewById(R.id.newcar_tuangou_item_carname);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // The placeholder takes the full width and two thirds of the height of the device
            // display; 1080 x 1920 yields 1080 x 1280.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            NewcarTuangouBean item = mDataList.get(position);
            holder.carname.setText(item.getCarname());
        }
        return convertView;
    }

    /**
     * Holds carname for a data row or noDataRootLayout for the placeholder; the other field stays
     * null.
     */
    private static final class ViewHolder {
        TextView carname;
        LinearLayout noDataRootLayout;
    }

    /**
     * Reads the device display through Resources.getSystem(), not the activity's window.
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
