/*
 * Fills a grid or list with new-car brands, each cell showing the brand logo and name. getView
 * inflates either the no-data placeholder or a brand cell, keeps the image and text views in a
 * ViewHolder on the tag, and binds from the inherited data list. Logos are loaded by appending
 * each bean's logo path to a fixed image host. With no data, the placeholder spans the display
 * width and two thirds of its height.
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
import com.velsabex.qichetong.model.NewCarBrandBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 新车品牌宫格：品牌标志和品牌名
 */
public class NewcarBrandAdapter extends BaseListAdapter<NewCarBrandBean> {

    public NewcarBrandAdapter(Context context, List<NewCarBrandBean> objects) {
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
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_newcar_brand, parent, false);
                holder.logo = (ImageView) convertView.findViewById(R.id.newcar_brand_item_logo);
                holder.brand = (TextView) convertView.findViewById(R.id.newcar_brand_item_brand);
            }
            convertView.setTag(holder);
        } else {
            // The tag holds the holder created for this view's type, since views are recycled per
            // type.
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // The width is that of the full display, so in a multi-column grid the placeholder is
            // wider than one cell. Example: 1080 x 1920 gives 1080 x 1280.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            NewCarBrandBean item = mDataList.get(position);
            holder.brand.setText(item.getBrand());
            // The logo path is appended to a fixed host prefix, so the bean must hold a path
            // relative to that host.
            ImageLoaderUtils.displayImage("http://images.example/" + item.getLogo(), holder.logo);
        }
        return convertView;
    }

    private static final class ViewHolder {
        ImageView logo;
        TextView brand;
        LinearLayout noDataRootLayout;
    }

    /**
     * Display width in pixels from the system metrics.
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
