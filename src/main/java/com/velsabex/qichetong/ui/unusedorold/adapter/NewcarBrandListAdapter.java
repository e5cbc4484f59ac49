/*
 * Lists the car series under a brand, one row per NcBrandBean with an image, series name, price
 * range and short introduction. When the base adapter reports no data, a single placeholder is
 * shown instead. getView creates or reuses the row according to the base adapter's view type and
 * keeps its views in a ViewHolder tag. It then either resizes the placeholder or binds the four
 * fields. The context must be an Activity for the inflater cast to succeed.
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
import com.velsabex.qichetong.ui.unusedorold.model.NcBrandBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 品牌下的车系列表：图片、车系名、价格区间、简介
 */
public class NewcarBrandListAdapter extends BaseListAdapter<NcBrandBean> {

    public NewcarBrandListAdapter(Context context, List<NcBrandBean> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views reused from the ListView bring the holder built for their own layout, so the
        // binding branch below must match that layout or it reaches a null field.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 无数据时（类型0）用占位布局
            if (getItemViewType(position) == 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_newcar_brand_list, parent, false);
                holder.img = (ImageView) convertView.findViewById(R.id.newcar_brand_list_item_img);
                holder.name = (TextView) convertView.findViewById(R.id.newcar_brand_list_item_name);
                holder.price = (TextView) convertView.findViewById(R.id.newcar_brand_list_item_price);
                holder.introduce = (TextView) convertView.findViewById(R.id.newcar_brand_list_item_introduce);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // Sized to the full screen width and two thirds of the screen height: an 800 x 1280
            // screen gives 800 x 853.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            NcBrandBean item = mDataList.get(position);
            holder.name.setText(item.getName());
            // Minimum and maximum price are joined with a dash and the 万 unit, so 8 and 12 read
            // 8-12万.
            holder.price.setText(item.getPricemin() + "-" + item.getPricemax() + "万");
            holder.introduce.setText(item.getIntroduce());
            // The image path from the bean is appended to a fixed image host prefix.
            ImageLoaderUtils.displayImage("http://media-bucket.example/" + item.getImg(), holder.img);
        }
        return convertView;
    }

    /**
     * Holds either the four row views or the placeholder root, depending on which layout was
     * inflated.
     */
    private static final class ViewHolder {
        ImageView img;
        TextView name;
        TextView price;
        TextView introduce;
        LinearLayout noDataRootLayout;
    }

    /**
     * Both helpers measure the whole device display through Resources.getSystem(), not the
     * activity window.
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
