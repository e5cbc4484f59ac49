/*
 * Builds news feed rows. For each News, convert fills the title, category and time, then picks how
 * to show media. An item with a video image gets a video cover with a play icon. Otherwise the
 * picture count decides: nothing, a single large picture, or a three-column grid driven by a
 * nested NewsPicQuickAdapter. Taps on any grid picture are forwarded, with the whole News item, to
 * an optional OnChildClickListener set through setListener.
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

public class CarNewsQuickAdapter extends BaseQuickAdapter<News> {

    /**
     * Stays null until setListener is called; grid taps are dropped while it is null.
     */
    private OnChildClickListener listener;

    public CarNewsQuickAdapter(List<News> data) {
        super(R.layout.news_item, data);

    }

    public void setListener(OnChildClickListener listener){
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, News news) {

        TextView newsTitle = (TextView)helper.getView(R.id.news_title);
        ScreenSizeUtil.configView(newsTitle, mContext, null, new int[]{0,0,0,20}, 32, R.color.color_ff333333);
        newsTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        newsTitle.setText(news.getTitle());

        // The list is parsed once per bind; the same list feeds both the large-picture case and
        // the grid adapter below.
        List<String> imgList = MyToolsUtil.getStringList(news.getImages());
        /***配置图片视图***/
        ImageView bigPic = (ImageView) helper.getView(R.id.big_pic);
        ScreenSizeUtil.configView(bigPic, mContext, 710, 400, null, null, RelativeLayout.CENTER_IN_PARENT);
        ImageView videoPlayPic = (ImageView) helper.getView(R.id.video_play_pic);
        ScreenSizeUtil.configView(videoPlayPic, mContext, 150, 150, null, null, RelativeLayout.CENTER_IN_PARENT);
        RecyclerView picRecyclerView = (RecyclerView)helper.getView(R.id.pic_recyclerview);
        // A new layout manager and picture adapter are created on every bind, so a recycled row
        // shows only the current item's pictures.
        picRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final NewsPicQuickAdapter picQuickAdapter = new NewsPicQuickAdapter(imgList);
        picRecyclerView.setAdapter(picQuickAdapter);
        picQuickAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The tapped index i is not passed on; the listener receives only the News item.
                if (listener != null){
                    listener.onChildPicsClick(news);
                }
            }
        });

        TextView newsType = (TextView)helper.getView(R.id.news_type);
        ScreenSizeUtil.configViewAuto(newsType, mContext, null, new int[]{0,30,0,20},28, R.color.color_ff999999);
        newsType.setText(news.getTname());

        TextView newsTime = (TextView)helper.getView(R.id.news_time);
        ScreenSizeUtil.configView(newsTime, mContext, null, new int[]{30,30,42,20},28, R.color.color_ff999999);
        newsTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        ScreenSizeUtil.setViewLetterSpacing(newsTime,0.1f);
        newsTime.setText(DateUtils.times(news.getCreatetime()));


        // A video takes priority: a non-blank video image wins over any picture list. getVideoimg
        // must not return null, since trim is called on it.
        if (MyStringUtil.isEmpty(news.getVideoimg().trim())){
            switch(imgList.size()){
                case 0:
                    bigPic.setVisibility(View.GONE);
                    videoPlayPic.setVisibility(View.GONE);
                    picRecyclerView.setVisibility(View.GONE);
                    break;
                // One or two pictures both show just the first one in the large slot; a second
                // picture is not displayed.
                case 1:
                case 2:
                    bigPic.setVisibility(View.VISIBLE);
                    videoPlayPic.setVisibility(View.GONE);
                    picRecyclerView.setVisibility(View.GONE);
                    ImageLoaderUtils.displayImage(imgList.get(0), bigPic);
                    break;
                // The list size is never negative and 0, 1 and 2 are handled above, so this branch
                // is reached only for three or more pictures.
                default:
                    if (imgList.size() >= 3){
                        bigPic.setVisibility(View.GONE);
                        videoPlayPic.setVisibility(View.GONE);
                        picRecyclerView.setVisibility(View.VISIBLE);
                        picQuickAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }else{
            // Video layout: the cover fills the large picture and the play icon is centred over it
            // (both CENTER_IN_PARENT), and the grid is hidden.
            bigPic.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(news.getVideoimg(), bigPic);
            videoPlayPic.setVisibility(View.VISIBLE);
            picRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Callback for taps inside the picture grid; it receives the row's News rather than the tapped
     * picture.
     */
    public interface OnChildClickListener{
        void onChildPicsClick(News news);
    }
}
