/*
 * Lists every car model of a series, one row per NewCarAllbean.ListEntity with its first picture,
 * name, guide price, selling price and price drop. When the base adapter reports no data, one
 * placeholder row is shown instead. getView inflates or reuses a row by the base adapter's view
 * type and caches its views in a ViewHolder tag. It then either sizes the placeholder or fills the
 * row. Labels are added in front of the guide price and the price drop, but the selling price is
 * shown as returned. The context has to be an Activity because it is cast to get the inflater.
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
import com.velsabex.qichetong.ui.unusedorold.model.NewCarAllbean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 车系下的全部车型：首张图片、车型名、指导价、售价、降价
 */
public class NewCarAllAdapter extends BaseListAdapter<NewCarAllbean.ListEntity> {

    public NewCarAllAdapter(Context context, List<NewCarAllbean.ListEntity> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder only carries the views of the layout it was built with, so the later hasNoData
        // branch must agree with that layout or a null field is used.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 无数据时（类型0）用占位布局
            if (getItemViewType(position) == 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_newcar_all, parent, false);
                holder.img = (ImageView) convertView.findViewById(R.id.newcar_all_item_img);
                holder.name = (TextView) convertView.findViewById(R.id.newcar_all_item_name);
                holder.guiding_price = (TextView) convertView.findViewById(R.id.newcar_all_item_guiding_price);
                holder.price = (TextView) convertView.findViewById(R.id.newcar_all_item_price);
                holder.down_price = (TextView) convertView.findViewById(R.id.newcar_all_item_down_price);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // The no-data view spans the whole screen width and two thirds of its height, with
            // integer division: 1080 x 2340 gives 1080 x 1560.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            NewCarAllbean.ListEntity item = mDataList.get(position);
            holder.name.setText(item.getName());
            // The guide price gets a fixed label in front, the selling price is shown as is, and
            // the drop gets the 降 prefix, so a drop of 2 reads 降2.
            holder.guiding_price.setText("指导价: " + item.getGuiding_price());
            holder.price.setText(item.getPrice());
            holder.down_price.setText("降" + item.getDown_price());
            // imgs 是逗号分隔的图片路径，列表里显示第一张
            ImageLoaderUtils.displayImage("http://media-bucket.example/" + item.getImgs().split(",")[0], holder.img);
        }
        return convertView;
    }

    /**
     * Only the fields of the inflated layout are set; the rest stay null.
     */
    private static final class ViewHolder {
        ImageView img;
        TextView name;
        TextView guiding_price;
        TextView price;
        TextView down_price;
        LinearLayout noDataRootLayout;
    }

    /**
     * Reads the device's full display through the system resources, not the activity's window
     * size.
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
