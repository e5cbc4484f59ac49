/*
 * Binds recommended-car beans into ListView rows, or into a single placeholder row when the base
 * adapter reports no data. getView inflates one of two layouts according to the item view type. It
 * keeps the looked-up child views in a ViewHolder stored as the row's tag. It then either sizes
 * the placeholder or shows one of three row sections chosen by the bean's type string. mContext,
 * mDataList and hasNoData come from BaseListAdapter and are only read here.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.NewcarTuijianBean;

import java.util.List;

public class NerwcarTuijianAdapter extends BaseListAdapter<NewcarTuijianBean>{

    /**
     * Universal Image Loader options: bitmaps are cached in memory and on disk, EXIF orientation
     * is applied, and each image is drawn with rounded corners of radius 10 pixels.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new RoundedBitmapDisplayer(10))
            .build();

    public NerwcarTuijianAdapter(Context context, List<NewcarTuijianBean> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            holder = new ViewHolder();
            // view type 0 is the empty-data placeholder
            if (getItemViewType(position) != 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.newcartuijian_item, parent,
                        false);
                holder.big_pic = (ImageView) convertView.findViewById(R.id.big_pic);
                holder.three_pic1 = (ImageView) convertView.findViewById(R.id.three_pic1);
                holder.three_pic2 = (ImageView) convertView.findViewById(R.id.three_pic2);
                holder.three_pic3 = (ImageView) convertView.findViewById(R.id.three_pic3);
                holder.small_pic = (ImageView) convertView.findViewById(R.id.small_pic);
                holder.big_pic_title = (TextView) convertView.findViewById(R.id.big_pic_title);
                holder.three_pic_title = (TextView) convertView.findViewById(R.id.three_pic_title);
                holder.small_pic_title = (TextView) convertView.findViewById(R.id.small_pic_title);
                holder.big_pic_from = (TextView) convertView.findViewById(R.id.big_pic_from);
                holder.three_pic_from = (TextView) convertView.findViewById(R.id.three_pic_from);
                holder.small_pic_from = (TextView) convertView.findViewById(R.id.small_pic_from);
                holder.big_pic_time = (TextView) convertView.findViewById(R.id.big_pic_time);
                holder.three_pic_time = (TextView) convertView.findViewById(R.id.three_pic_time);
                holder.small_pic_time = (TextView) convertView.findViewById(R.id.small_pic_time);
                holder.big_linear = (LinearLayout) convertView.findViewById(R.id.big_linear);
                holder.three_linear = (LinearLayout) convertView.findViewById(R.id.three_linear);
                holder.small_linear = (RelativeLayout) convertView.findViewById(R.id.small_linear);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            }
            // Tagging the holder lets later calls for a recycled row skip every findViewById
            // lookup.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The placeholder spans the full screen width and two thirds of the screen height. On a
        // 1080 by 1920 display it is 1080 by 1280 pixels, because 1920 * 2 / 3 = 1280 in integer
        // division.
        if (hasNoData) {
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            // Type "0" shows only the big-picture section, "1" only the three-picture section and
            // "2" only the small-picture section, each with the bean's title. The checks are
            // independent, so any other type changes nothing and a recycled row keeps the sections
            // and title it showed last. A null type throws NullPointerException.
            if (mDataList.get(position).getType().equals("0")){
                holder.big_linear.setVisibility(View.VISIBLE);
                holder.three_linear.setVisibility(View.GONE);
                holder.small_linear.setVisibility(View.GONE);
                holder.big_pic_title.setText(mDataList.get(position).getTitle());
            }
            if (mDataList.get(position).getType().equals("1")){
                holder.big_linear.setVisibility(View.GONE);
                holder.three_linear.setVisibility(View.VISIBLE);
                holder.small_linear.setVisibility(View.GONE);
                holder.three_pic_title.setText(mDataList.get(position).getTitle());
            }
            if (mDataList.get(position).getType().equals("2")){
                holder.big_linear.setVisibility(View.GONE);
                holder.three_linear.setVisibility(View.GONE);
                holder.small_linear.setVisibility(View.VISIBLE);
                holder.small_pic_title.setText(mDataList.get(position).getTitle());
            }

        }
        return convertView;
    }

    /**
     * Resources.getSystem() gives system-level display metrics, so the size does not depend on
     * mContext.
     */
    private int getScreenWidth() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Same source as getScreenWidth; in this class it only sizes the no-data placeholder.
     */
    private int getScreenHeight() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Holds the child views of one inflated row. A placeholder row sets only noDataRootLayout and
     * a normal row sets only the item fields, so the other group stays null.
     */
    private static final class ViewHolder {
        LinearLayout noDataRootLayout;
        ImageView big_pic,three_pic1,three_pic2,three_pic3,small_pic;
        TextView big_pic_title,three_pic_title,small_pic_title;
        TextView big_pic_from,three_pic_from,small_pic_from;
        TextView big_pic_time,three_pic_time,small_pic_time;
        private LinearLayout big_linear,three_linear;
        private RelativeLayout small_linear;
    }
}
