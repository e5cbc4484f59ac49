/*
 * Binds a news list row: title, category and formatted creation time, then picks one media layout
 * from the item's video cover and image list. A non-blank video cover is shown in the large image
 * with a play overlay. Otherwise, zero images hide all media, one or two show the first image
 * large, and three or more show a three-column thumbnail grid. Thumbnail taps go to the listener
 * registered through setListener, which receives the whole news item.
 */
package com.velsabex.qichetong.ui.homepage.adapter.news;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.ui.adapter.NewsPicQuickAdapter;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class NewsQuickAdapter extends BaseQuickAdapter<News> {

    /**
     * Null until setListener is called, and thumbnail taps are dropped while it is null.
     */
    private OnChildClickListener listener;

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public NewsQuickAdapter(List<News> data) {
        super(R.layout.news_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final News item) {
        TextView news_title = helper.getView(R.id.news_title);
        ScreenSizeUtil.configView(news_title, mContext,
                null,
                new int[]{20, 20, 20, 20},
                24,
                R.color.text_color_4D4D4D
        );
        news_title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        news_title.setText(item.getTitle());
        // Parsed once per bind and shared by the thumbnail adapter and the single-image branch
        // below.
        List<String> images = MyToolsUtil.getStringList(item.getImages());
        ImageView big_pic = helper.getView(R.id.big_pic);
        ScreenSizeUtil.configView(big_pic, mContext, 710, 400, null, null, RelativeLayout.CENTER_IN_PARENT);
        ImageView video_play_pic = helper.getView(R.id.video_play_pic);
        ScreenSizeUtil.configView(video_play_pic, mContext, 150, 150, null, null, RelativeLayout.CENTER_IN_PARENT);
        RecyclerView pic_recyclerview = helper.getView(R.id.pic_recyclerview);
        // A new layout manager and thumbnail adapter are created on every bind, so a recycled row
        // never keeps the previous item's images.
        pic_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        NewsPicQuickAdapter pic_adapter = new NewsPicQuickAdapter(images);
        pic_recyclerview.setAdapter(pic_adapter);
        // The tapped position is ignored, so any thumbnail reports the same news item.
        pic_adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listener != null) {
                    listener.onChildPicsClick(item);
                }
            }
        });

        TextView news_type = helper.getView(R.id.news_type);
        ScreenSizeUtil.configViewAuto(news_type, mContext, null, new int[]{20, 20, 20, 20}, 24, R.color.color_a6a6a6);
        news_type.setText(item.getTname());
        TextView news_time = helper.getView(R.id.news_time);
        ScreenSizeUtil.configView(news_time, mContext,
                null,
                new int[]{20, 20, 42, 20},
                24,
                R.color.color_a6a6a6
        );
        news_time.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        ScreenSizeUtil.setViewLetterSpacing(news_time, 0.1f);
        news_time.setText(DateUtils.times(item.getCreatetime()));
        // Every branch below sets the visibility of all three media views, because rows are
        // recycled and a view hidden for one item would otherwise stay hidden for the next.
        if (MyStringUtil.isEmpty(item.getVideoimg().trim())) {
            switch (images.size()) {
                // Example: an empty image list with no video cover leaves a text-only row.
                case 0:
                    big_pic.setVisibility(View.GONE);
                    video_play_pic.setVisibility(View.GONE);
                    pic_recyclerview.setVisibility(View.GONE);
                    break;
                // With two images only the first is shown, because the grid is kept for three or
                // more.
                case 1:
                case 2:
                    big_pic.setVisibility(View.VISIBLE);
                    video_play_pic.setVisibility(View.GONE);
                    pic_recyclerview.setVisibility(View.GONE);
                    ImageLoaderUtils.displayImage(images.get(0), big_pic);
                    break;
                // Reached only for three or more images; the grid adapter already holds the full
                // list, so it only needs a refresh here.
                default:
                    if (images.size() >= 3) {
                        big_pic.setVisibility(View.GONE);
                        video_play_pic.setVisibility(View.GONE);
                        pic_recyclerview.setVisibility(View.VISIBLE);
                        pic_adapter.notifyDataSetChanged();
                    }
                    break;
            }
        } else {
            // The video cover takes priority over any images in the list.
            big_pic.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(item.getVideoimg(), big_pic);
            video_play_pic.setVisibility(View.VISIBLE);
            pic_recyclerview.setVisibility(View.GONE);
        }

    }

    /**
     * Implemented by the screen that owns the list, to react to thumbnail taps.
     */
    public interface OnChildClickListener {
        void onChildPicsClick(News news);
    }

}
