/*
 * Shows one row per BaoyangProductInfo with its name and price, and highlights the selected ones.
 * When the base adapter reports no data, it shows a screen-sized placeholder instead. Row views
 * are inflated by view type and keep a ViewHolder in their tag so recycled rows skip findViewById.
 * mContext must be an Activity, since its layout inflater is used.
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
import com.velsabex.qichetong.model.BaoyangProductInfo;

import java.util.List;

/**
 * 保养项目下的配件横向列表：名称和价格，选中的配件高亮
 */
public class BaoyangHorAdapter extends BaseListAdapter<BaoyangProductInfo> {

    public BaoyangHorAdapter(Context context, List<BaoyangProductInfo> objects) {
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
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_baoyang_hor, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.baoyang_hor_item_name);
                holder.price = (TextView) convertView.findViewById(R.id.baoyang_hor_item_price);
            }
            convertView.setTag(holder);
        } else {
            // A reused row keeps the holder filled when it was first inflated, so only that
            // layout's fields are set.
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // The placeholder takes the full screen width and two thirds of its height. On a
            // 1080x1920 screen that is 1080x1280 pixels.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            BaoyangProductInfo item = mDataList.get(position);
            holder.name.setText(item.getName());
            // The price is shown after a ¥ sign by plain string joining, with no number
            // formatting.
            holder.price.setText("¥" + item.getPrice());
            // setSelected lets state-based drawables react. The text color is still set in both
            // branches, because a recycled row would otherwise keep the color of the item it
            // showed before.
            holder.name.setSelected(item.isPisselect());
            if (item.isPisselect()) {
                holder.name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.name.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
        return convertView;
    }

    private static final class ViewHolder {
        TextView name;
        TextView price;
        LinearLayout noDataRootLayout;
    }

    private int getScreenWidth() {
        // Resources.getSystem() gives the device's display metrics, not those of the Activity's
        // window.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }
}
