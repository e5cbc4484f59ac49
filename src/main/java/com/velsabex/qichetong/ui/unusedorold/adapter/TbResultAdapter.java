/*
 * Adapter for a trial-result list with one row per TbResultBean. getView inflates either a no-data
 * placeholder or the row layout, chosen by the base adapter's view type, and keeps a ViewHolder in
 * the view's tag. Only the placeholder case is changed after inflation, by resizing it to the
 * screen. A data row is returned as inflated, with nothing set from its bean. The context must be
 * an Activity for the inflater cast.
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

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.TbResultBean;

import java.util.List;

/**
 * 试算结果的险种列表：每项一行
 */
public class TbResultAdapter extends BaseListAdapter<TbResultBean> {

    public TbResultAdapter(Context context, List<TbResultBean> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For a data row the holder stays empty, so the hasNoData branch must match the layout
        // this view was built with, or noDataRootLayout is null.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 无数据时（类型0）用占位布局
            if (getItemViewType(position) == 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_tb_result, parent, false);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // The placeholder is resized to the full screen width and two thirds of the screen
            // height; 720 x 1280 gives 720 x 853.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        }
        return convertView;
    }

    /**
     * Only the placeholder root is held; row layouts store an empty holder.
     */
    private static final class ViewHolder {
        LinearLayout noDataRootLayout;
    }

    /**
     * Reads the device display via the system resources, not the activity window.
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
