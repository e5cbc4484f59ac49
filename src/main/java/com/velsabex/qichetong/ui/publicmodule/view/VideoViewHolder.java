/*
 * Binds one banner page to a video player that plays the item's video URL. Playback starts muted,
 * and only the page at position 0 starts playing on its own. A corner icon toggles mute while a
 * video is playing. The chosen state is kept in mIsMute and reapplied, together with its icon,
 * each time a video finishes preparing. Taps on the fullscreen button, playback reaching its end,
 * and leaving fullscreen are reported to an optional listener. Mute is set on the shared video
 * manager instance rather than on this player.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stx.xhb.androidx.holder.ViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class VideoViewHolder implements ViewHolder<BannerBean> {
    /**
     * Reassigned on every onBind, so it refers to the player of the most recently bound page.
     */
    public StandardGSYVideoPlayer mStandardGSYVideoPlayer;
    /**
     * Starts true to match the forced mute in onBind; it flips only through the icon tap, and only
     * while a video is playing.
     */
    private boolean mIsMute = true;
    public ImageView mIvSwitch;
    /**
     * Optional; every use is null-checked, so without it the related events only do their local
     * work.
     */
    private OnVideoViewListener mOnVideoViewListener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_banner_video_view;
    }

    @Override
    public void onBind(View view, BannerBean data, int position) {
        mStandardGSYVideoPlayer = (StandardGSYVideoPlayer) view.findViewById(R.id.videoPlayer);
        // The URL goes through checkUrl here and again in the fullscreen handler, so the listener
        // receives the same string the player was given.
        mStandardGSYVideoPlayer.setUp(MyStringUtil.checkUrl(data.getVideoUrl()), true, "");
        // The show type set here is replaced with 0 on entering fullscreen and restored to this
        // same value on leaving it.
        GSYVideoType.setShowType(-4);
        mStandardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏标题
        mStandardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);//隐藏返回按键
        // Mute is applied to the shared manager instance, so it affects whatever video the manager
        // is currently playing.
        GSYVideoManager.instance().setNeedMute(true);
        mStandardGSYVideoPlayer.setAutoFullWithSize(true);
        // Setting a click listener replaces the button's existing handler, so fullscreen is left
        // to the listener; with no listener, a tap only records the tracking call.
        mStandardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnVideoViewListener != null){
                    mOnVideoViewListener.onStartWindowFullscreen(MyStringUtil.checkUrl(data.getVideoUrl()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mIvSwitch = view.findViewById(R.id.iv_home_banner_switch);
        int[] padding = {30, 24, 26, 30};
        // The icon is pinned to its parent's right edge, with the size and padding values applied
        // by the utility.
        int[] rules = {RelativeLayout.ALIGN_PARENT_RIGHT};
        ViewSizeUtil.configViewInRelativeLayout(mIvSwitch, 40, 40, padding, null, rules);
        mIvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while no video is playing change neither the state nor the icon. For
                // example, if the video is muted and playing, one tap sets mIsMute to false,
                // unmutes, and shows the sound-on icon.
                if (GSYVideoManager.instance().isPlaying()) {
                    mIsMute = !mIsMute;
                    if (mIsMute) {
                        GSYVideoManager.instance().setNeedMute(true);
                        mIvSwitch.setImageResource(R.drawable.ic_sound_off);
                    } else {
                        GSYVideoManager.instance().setNeedMute(false);
                        mIvSwitch.setImageResource(R.drawable.ic_sound_on);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mStandardGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Each preparation reapplies the stored choice to the manager and icon, because
                // onBind forces mute and the icon may show an earlier state.
                if(mIsMute){
                    GSYVideoManager.instance().setNeedMute(true);
                    mIvSwitch.setImageResource(R.drawable.ic_sound_off);
                }else{
                    GSYVideoManager.instance().setNeedMute(false);
                    mIvSwitch.setImageResource(R.drawable.ic_sound_on);
                }
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Fires when playback reaches the end on its own, letting the listener react, for
                // example by moving to the next page.
                if(mOnVideoViewListener != null){
                    mOnVideoViewListener.onPlayer();
                }
            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                GSYVideoType.setShowType(0);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Restores the show type used in the banner, then notifies the listener.
                GSYVideoType.setShowType(-4);
                if(mOnVideoViewListener != null){
                    mOnVideoViewListener.onQuitFullscreen();
                }
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }
        });

        // Only the first page starts playback on bind; the other pages stay idle until started
        // elsewhere.
        if (position == 0) {
            mStandardGSYVideoPlayer.startPlayLogic();
        }
    }

    public interface OnVideoViewListener {
        void onStartWindowFullscreen(String videoUrl);
        void onQuitFullscreen();

        void onPlayer();
    }

    /**
     * The field is read when each event fires, so a listener set after onBind still receives later
     * callbacks.
     */
    public void setOnListener(OnVideoViewListener listener) {
        this.mOnVideoViewListener = listener;
    }
}
