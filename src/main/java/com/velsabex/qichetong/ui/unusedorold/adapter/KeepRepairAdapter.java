/*
 * Shows a car's warranty dates in a list, one row per ApprCarBean with the plate number and three
 * end dates: warranty, extended warranty and super extended warranty. When the base adapter
 * reports no data, it shows a single placeholder instead. getView first builds or reuses the row
 * view and its ViewHolder, picking the layout by the base adapter's view type. It then either
 * sizes the placeholder or fills the four texts. The context given to the constructor must be an
 * Activity, because it is cast to one to get the layout inflater.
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
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;

import java.util.List;

/**
 * 我的保修：车牌、质保到期、延保到期、超级延保到期
 */
public class KeepRepairAdapter extends BaseListAdapter<ApprCarBean> {

    public KeepRepairAdapter(Context context, List<ApprCarBean> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder only gets the fields of the branch that inflated the view, so the binding
        // step needs hasNoData to agree with the view type this view was built for. A placeholder
        // holder has null text fields, and a row holder has a null noDataRootLayout.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 无数据时（类型0）用占位布局
            if (getItemViewType(position) == 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_keep_repair, parent, false);
                holder.number = (TextView) convertView.findViewById(R.id.keep_repair_item_number);
                holder.warranty = (TextView) convertView.findViewById(R.id.keep_repair_item_warranty);
                holder.yanbao = (TextView) convertView.findViewById(R.id.keep_repair_item_yanbao);
                holder.cjyanbao = (TextView) convertView.findViewById(R.id.keep_repair_item_cjyanbao);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // The placeholder is as wide as the screen and two thirds as tall, in pixels from the
            // system display metrics; a 1080 x 1920 screen gives 1080 x 1280.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            ApprCarBean item = mDataList.get(position);
            holder.number.setText(item.getNumber());
            holder.warranty.setText(item.getfWarrantyEndDate());
            holder.yanbao.setText(item.getCfybdq());
            holder.cjyanbao.setText(item.getCfcjybdq());
        }
        return convertView;
    }

    /**
     * Kept in the view's tag so a reused row skips the findViewById lookups.
     */
    private static final class ViewHolder {
        TextView number;
        TextView warranty;
        TextView yanbao;
        TextView cjyanbao;
        LinearLayout noDataRootLayout;
    }

    /**
     * Both helpers read the whole device display through Resources.getSystem(), not the metrics of
     * the hosting activity's window.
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
