/*
 * Binds news items for a BaseQuickAdapter RecyclerView using the same rules as the ListView news
 * adapter. It sets title, author and formatted time, then shows at most one image section, chosen
 * from the video field or from the image sources in the HTML content. The caller supplies the
 * layout id, and that layout must contain every view id looked up in convert.
 */
package com.velsabex.qichetong.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ImgFromHtml;

import java.util.ArrayList;
import java.util.List;

public class NewsBaseQuickAdapter extends BaseQuickAdapter<News> {
    public NewsBaseQuickAdapter(int layoutResId, List<News> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, News news) {
        // holder is always null at this check, so each call builds a new ViewHolder and looks up
        // every view again through the BaseViewHolder.
        com.velsabex.qichetong.ui.adapter.NewsBaseQuickAdapter.ViewHolder holder = null;
        if (holder == null) {
            holder = new ViewHolder();
            holder.tvTitle = (TextView) viewHolder.getView(R.id.tvTitle);
            holder.tvAuthorName = (TextView) viewHolder.getView(R.id.tvAuthorName);
            holder.tvTime = (TextView) viewHolder.getView(R.id.tvTime);
            holder.llCenterImg = (LinearLayout) viewHolder.getView(R.id.llCenterImg);
            holder.rlBigImg = (RelativeLayout) viewHolder.getView(R.id.rlBigImg);
            holder.rlRightImg = (RelativeLayout) viewHolder.getView(R.id.rlRightImg);
            holder.ivCenterImg1 = (ImageView) viewHolder.getView(R.id.ivCenterImg1);
            holder.ivCenterImg2 = (ImageView) viewHolder.getView(R.id.ivCenterImg2);
            holder.ivCenterImg3 = (ImageView) viewHolder.getView(R.id.ivCenterImg3);
            holder.ivBigImg = (ImageView) viewHolder.getView(R.id.ivBigImg);
            holder.ivRightImg1 = (ImageView) viewHolder.getView(R.id.ivRightImg1);
        }
        // Hiding all sections first stops a recycled item view from keeping the image section of
        // the news item it showed before.
        setGone(holder);
        holder.tvTitle.setText(news.getTitle());
        holder.tvAuthorName.setText(news.getTname());
        holder.tvTime.setText(DateUtils.timet(news.getCreatetime()));
        // A non-blank video wins over content images and shows the thumbnail built from the media
        // host prefix plus videoimg. A null video throws NullPointerException at trim().
        if(!TextUtils.isEmpty(news.getVideo().trim())){
            holder.rlRightImg.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage("http://media-bucket.example/" + news.getVideoimg(), holder.ivRightImg1);
        }else {
            List<String> ls= new ArrayList<>();
            ls= ImgFromHtml.getImgSrc(news.getContent());
            // No sources shows no image. One or two sources show the first as the big image. Three
            // or more put the first three in the center strip, e.g. 4 sources use indexes 0, 1 and
            // 2.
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

    private void setGone(com.velsabex.qichetong.ui.adapter.NewsBaseQuickAdapter.ViewHolder holder){
        holder.llCenterImg.setVisibility(View.GONE);
        holder.rlBigImg.setVisibility(View.GONE);
        holder.rlRightImg.setVisibility(View.GONE);
    }

    /**
     * Groups the views looked up for one convert call; it is not stored on the item view.
     */
    private class ViewHolder  {
        TextView tvTitle,tvAuthorName,tvTime;
        LinearLayout llCenterImg;
        RelativeLayout rlBigImg;
        RelativeLayout rlRightImg;
        ImageView ivCenterImg1,ivCenterImg2,ivCenterImg3,ivBigImg,ivRightImg1;
    }
}
