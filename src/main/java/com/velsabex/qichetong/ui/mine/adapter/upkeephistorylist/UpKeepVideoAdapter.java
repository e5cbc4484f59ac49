/*
 * Binds each video bean to a row showing a preview frame with a play button centred over it.
 * convert clears the preview, tags it with the checked URL and, for URLs containing ".mp4", asks
 * MediaUtils for a frame in the background. The frame is applied only if the view's tag still
 * refers to the same URL string, which keeps late results from landing in a row that has since
 * been rebound. Tapping the play button passes the bean's URL to PhotoChooseUtils.gotoPlayVideo.
 */
package com.velsabex.qichetong.ui.mine.adapter.upkeephistorylist;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.upkeephistorylist.UpKeepPicBean;
import com.velsabex.qichetong.utils.myutils.MediaUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;

public class UpKeepVideoAdapter extends BaseQuickAdapter<UpKeepPicBean> {

    public UpKeepVideoAdapter(ArrayList<UpKeepPicBean> data) {
        super(R.layout.item_upkeep_video,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpKeepPicBean item) {

        RelativeLayout rootRl = helper.getView(R.id.rl_item_up_keep_video_bg);
        // The second spacing value is 0 for the first row and 15 for every later one.
        ViewSizeUtil.configViewInLinearLayout(rootRl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,helper.getLayoutPosition() == 0 ? 0 : 15,0,15},null);

        //视频预览图
        ImageView videoIv = helper.getView(R.id.iv_item_up_keep_video);
        // The preview has a fixed height of 400, and the 130 by 130 play button is centred in the
        // same parent on top of it.
        ViewSizeUtil.configViewInRelativeLayout(videoIv, ViewGroup.LayoutParams.MATCH_PARENT, 400, new int[]{RelativeLayout.CENTER_VERTICAL});

        //播放按钮
        ImageView btnImag = helper.getView(R.id.iv_item_up_keep_video_bt);
        ViewSizeUtil.configViewInRelativeLayout(btnImag, 130, 130, new int[]{RelativeLayout.CENTER_IN_PARENT});

        final String videoUrl = MyStringUtil.checkUrl(item.getPicUrl());
        // Clearing the bitmap first stops a recycled row from showing the previous video's frame
        // while the new frame loads.
        videoIv.setImageBitmap(null);
        videoIv.setTag(R.id.iv_item_up_keep_video, videoUrl);
        // Only URLs containing ".mp4" get a preview frame; any other URL leaves the preview blank.
        // The raw getPicUrl value is tested, so it must not be null.
        if(item.getPicUrl().indexOf(".mp4") != -1){
            // The check in onLoadImage compares with ==, so it matches only when the tag holds
            // this same videoUrl instance; a rebind stores a new String, even when its text is
            // equal.
            MediaUtils.getImageForVideo(videoUrl, new MediaUtils.OnLoadVideoImageListener() {
                @Override
                public void onLoadImage(Bitmap bitmap) {
                    //设置预览图
                    // The tag confirms the row still shows the video that requested the frame.
                    if (videoIv.getTag(R.id.iv_item_up_keep_video) == videoUrl) {
                        videoIv.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onLoadTime(float time) {

                }
            });
        }

        //点击按钮播放
        btnImag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player gets the raw getPicUrl value, while the preview above uses the value
                // returned by checkUrl.
                PhotoChooseUtils.gotoPlayVideo(mContext,item.getPicUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

}
