/*
 * Builds banner page holders, choosing a video holder or an image holder for each banner entry and
 * forwarding their events to listeners the host sets. Because getViewType returns the position
 * itself, the banner passes each position into createViewHolder, which uses it as an index into
 * mBannerList. Each entry with material type 2 gets the one shared VideoViewHolder. Every other
 * entry gets a new ImageViewHolder whose clicks report that position.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import com.stx.xhb.androidx.holder.HolderCreator;
import com.stx.xhb.androidx.holder.ViewHolder;
import com.velsabex.qichetong.model.publicmodule.BannerBean;

import java.util.List;

public class BannerHolderCreator implements HolderCreator<ViewHolder> {
    public List<BannerBean> mBannerList;
    /**
     * Created once and reused for each video entry, so each video page registers the same listener
     * on this one holder again.
     */
    public VideoViewHolder videoViewHolder = new VideoViewHolder();
    public OnBannerHolderPlayerListener mOnBannerHolderPlayerListener;
    public OnBannerHolderImgClickListener mOnBannerHolderImgClickListener;

    public BannerHolderCreator(List<BannerBean> bannerList) {
        this.mBannerList = bannerList;
    }


    @Override
    public ViewHolder createViewHolder(final int viewType) {
        // viewType equals the position, so it must be a valid index into mBannerList. For example,
        // position 1 with material type 2 returns the shared video holder.
        if (mBannerList.get(viewType).getMaterialType() == 2) {
            videoViewHolder.setOnListener(new VideoViewHolder.OnVideoViewListener() {
                @Override
                public void onPlayer() {
                    // The listener fields are read when the event happens, so setOnVideoListener
                    // may be called after holders exist. With no listener set, the event is
                    // dropped.
                    if (mOnBannerHolderPlayerListener != null) {
                        mOnBannerHolderPlayerListener.onPlayer();
                    }
                }

                @Override
                public void onStartWindowFullscreen(String videoUrl) {
                    if (mOnBannerHolderPlayerListener != null) {
                        mOnBannerHolderPlayerListener.onStartWindowFullscreen(videoUrl);
                    }
                }

                @Override
                public void onQuitFullscreen() {
                    if (mOnBannerHolderPlayerListener != null) {
                        mOnBannerHolderPlayerListener.onQuitFullscreen();
                    }
                }
            });
            return videoViewHolder;
        } else {
            ImageViewHolder imageViewHolder = new ImageViewHolder();
            imageViewHolder.setOnListener(new ImageViewHolder.OnImageViewListener() {
                @Override
                public void onClick() {
                    if (mOnBannerHolderImgClickListener != null) {
                        // viewType is the captured position, so the host receives the index of the
                        // clicked banner.
                        mOnBannerHolderImgClickListener.onClick(viewType);
                    }
                }
            });
            return imageViewHolder;
        }
    }

    public void setOnVideoListener(OnBannerHolderPlayerListener onBannerHolderPlayerListener) {
        this.mOnBannerHolderPlayerListener = onBannerHolderPlayerListener;
    }

    public void setOnImgListener(OnBannerHolderImgClickListener onBannerHolderImgClickListener) {
        this.mOnBannerHolderImgClickListener = onBannerHolderImgClickListener;
    }
    /**
     * 根据这个判断createViewHolder创建什么viewHolder
     *
     * @param position
     * @return
     */
    @Override
    public int getViewType(int position) {
        // Returning the position gives every page its own type, which lets createViewHolder look
        // up that page's entry.
        return position;
    }

    public interface OnBannerHolderPlayerListener {
        void onPlayer();

        /**
         * 播放器全屏
         */
        void onStartWindowFullscreen(String videoUrl);

        /**
         * 退出全屏
         */
        void onQuitFullscreen();
    }

    public interface OnBannerHolderImgClickListener {
        void onClick(int viewType);
    }

}
