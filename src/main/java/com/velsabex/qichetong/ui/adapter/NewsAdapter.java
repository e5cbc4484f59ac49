/*
 * Binds news items into ListView rows. Each row shows a title, an author name, a formatted time
 * and at most one of three image sections: a right-hand video thumbnail, one big image, or a strip
 * of three images. getView inflates either the news layout or the no-data placeholder and keeps
 * the looked-up views in a ViewHolder tagged on the row. It then sizes the placeholder or fills
 * the row. The image section is chosen per item from its video field and from the image sources
 * found in its HTML content.
 */
package com.velsabex.qichetong.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ImgFromHtml;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseListAdapter<News> {
    /**
     * Holds the same Context passed to the base class; getView reads mContext instead.
     */
    private Context context;
    public NewsAdapter(Context context, List<News> objects) {
        super(context, objects);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The inflater cast needs an Activity context. A recycled convertView reuses the holder
        // made when it was first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            // view type 0 is the empty-data placeholder
            if (getItemViewType(position) != 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_news, parent,
                        false);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                holder.tvAuthorName = (TextView) convertView.findViewById(R.id.tvAuthorName);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
                holder.llCenterImg = (LinearLayout) convertView.findViewById(R.id.llCenterImg);
                holder.rlBigImg = (RelativeLayout) convertView.findViewById(R.id.rlBigImg);
                holder.rlRightImg = (RelativeLayout) convertView.findViewById(R.id.rlRightImg);
                holder.ivCenterImg1=(ImageView) convertView.findViewById(R.id.ivCenterImg1);
                holder.ivCenterImg2=(ImageView) convertView.findViewById(R.id.ivCenterImg2);
                holder.ivCenterImg3=(ImageView) convertView.findViewById(R.id.ivCenterImg3);
                holder.ivBigImg=(ImageView) convertView.findViewById(R.id.ivBigImg);
                holder.ivRightImg1=(ImageView) convertView.findViewById(R.id.ivRightImg1);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // The placeholder is the full screen width by two thirds of the screen height, e.g.
            // 1920 * 2 / 3 = 1280 pixels tall.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            // All three image sections are hidden first because a recycled row may still show the
            // section of its previous item. The branches below then turn on at most one.
            setGone(holder);
            holder.tvTitle.setText(mDataList.get(position).getTitle());
            holder.tvAuthorName.setText(mDataList.get(position).getTname());
            holder.tvTime.setText(DateUtils.timet(mDataList.get(position).getCreatetime()));
            // A non-blank video field takes priority over any images in the content. The thumbnail
            // URL is the fixed media host prefix followed by the item's videoimg value. trim()
            // runs on the raw value, so a null video throws NullPointerException.
            if(!TextUtils.isEmpty(mDataList.get(position).getVideo().trim())){
                holder.rlRightImg.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImage("http://media-bucket.example/" + mDataList.get(position).getVideoimg(), holder.ivRightImg1);
            }else {
                List<String> ls= new ArrayList<>();
                // The empty list created above is immediately replaced by the list that
                // ImgFromHtml.getImgSrc returns for the item's content.
                ls= ImgFromHtml.getImgSrc(mDataList.get(position).getContent());
                // With no sources no image section is shown. With one or two, only the first goes
                // into the big-image slot. With three or more, the first three fill the center
                // strip. For example, 2 sources give the big image, and 5 sources put sources 0, 1
                // and 2 in the strip.
                if (ls.size() != 0) {
                    if (ls.size() < 3) {
                        ImageLoaderUtils.displayImage(ls.get(0), holder.ivBigImg);
                        holder.rlBigImg.setVisibility(View.VISIBLE);
                    } else {
                        ImageLoaderUtils.displayImage(ls.get(0), holder.ivCenterImg1);
                        ImageLoaderUtils.displayImage(ls.get(1), holder.ivCenterImg2);
                        ImageLoaderUtils.displayImage(ls.get(2), holder.ivCenterImg3);
                        holder.llCenterImg.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
        return convertView;
    }

    /**
     * Puts the row back to its text-only state; it must run before the branch that shows a
     * section.
     */
    private void setGone(ViewHolder holder){
        holder.llCenterImg.setVisibility(View.GONE);
        holder.rlBigImg.setVisibility(View.GONE);
        holder.rlRightImg.setVisibility(View.GONE);
    }

    private int getScreenWidth() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Keeps either the placeholder root or the news views, depending on which layout the row was
     * inflated from.
     */
    private static final class ViewHolder {
        LinearLayout noDataRootLayout;
        TextView tvTitle,tvAuthorName,tvTime;
        LinearLayout llCenterImg;
        RelativeLayout rlBigImg;
        RelativeLayout rlRightImg;
        ImageView ivCenterImg1,ivCenterImg2,ivCenterImg3,ivBigImg,ivRightImg1;
    }
}
