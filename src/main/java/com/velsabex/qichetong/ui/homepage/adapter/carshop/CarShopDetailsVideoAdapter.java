/*
 * Binds each BannerBean to a video tile: a 188 by 106 frame holding a picture with a centred 30 by
 * 30 play icon. The picture is a frame taken from the video URL through
 * MediaUtils.getImageForVideo, and a view tag decides whether a returned frame still belongs to
 * the row.
 */
package com.velsabex.qichetong.ui.homepage.adapter.carshop;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.utils.myutils.MediaUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * @Decribe: 描述:  车商详情页-查看视频 item
 */
public class CarShopDetailsVideoAdapter extends BaseQuickAdapter<BannerBean> {

    public CarShopDetailsVideoAdapter(List<BannerBean> data) {
        super(R.layout.item_car_shop_details_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BannerBean bean) {

        //根布局
        RelativeLayout rootView = (RelativeLayout) helper.getView(R.id.rl_item_car_shop_details_video_bg);
        int[] rootView_margin = { 0, 16, 16, 16};
        ViewSizeUtil.configViewInLinearLayout(rootView, 188, 106, rootView_margin, null);


        //视频相关图片
        final ImageView videoPic = (ImageView) helper.getView(R.id.iv_item_car_shop_details_video_pic);
        ViewSizeUtil.configViewInRelativeLayout(videoPic, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, new int[] {0, 0, 0, 0}, null, new int[] {RelativeLayout.CENTER_IN_PARENT});

        // 视频播放按钮
        ImageView videoBt = (ImageView) helper.getView(R.id.iv_item_car_shop_details_video_bt);
        ViewSizeUtil.configViewInRelativeLayout(videoBt, 30, 30, new int[] {0, 0, 0, 0}, null, new int[] {RelativeLayout.CENTER_IN_PARENT});


        final String videoUrl = MyStringUtil.checkUrl(bean.getVideo());
        // Cleared first so a reused row does not keep showing the previous video's frame while the
        // new one is fetched.
        videoPic.setImageBitmap(null);
        // Stored before the request is made, so even a callback that fires inside getImageForVideo
        // finds the matching tag.
        videoPic.setTag(R.id.iv_item_car_shop_details_video_pic, videoUrl);
        MediaUtils.getImageForVideo(videoUrl, new MediaUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(Bitmap bitmap) {
                // videoPic is final so this callback can reach the row; the tag confirms the row
                // still shows the video that requested the frame.
                if (videoPic.getTag(R.id.iv_item_car_shop_details_video_pic) == videoUrl) {
                    // == compares references, so the bitmap is applied only when the tag holds the
                    // very String object this binding stored, not merely an equal URL.
                    videoPic.setImageBitmap(bitmap);
                }
            }

            // The video length is not used by this tile.
            @Override
            public void onLoadTime(float totalTime) {}
        });
    }
}
