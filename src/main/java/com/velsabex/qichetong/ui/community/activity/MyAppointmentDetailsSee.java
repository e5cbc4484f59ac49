/*
 * Plays a camera stream through CloudOpenSDK using the token, device serial, channel number and
 * type passed in the intent. setViews starts the SDK with the token, and only its success callback
 * calls setVideo. setVideo creates a player for the serial and channel and binds it to the
 * SurfaceView holder. Type 1 starts real-time play with sound; type 2 attaches a playback listener
 * and turns on sound. onDestroy tears the player down by the same type: real-play stop for 1,
 * playback stop for 2, then release.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.CloudOpenSDKUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 功能描述：查看视频
 */

public class MyAppointmentDetailsSee extends BaseActivity{
    private ImageView mIvFinish;
    private SurfaceView mSurFaceView;
    /**
     * The holder is taken in bindViews so it can be handed to the player once setVideo runs after
     * SDK start-up.
     */
    private SurfaceHolder mHolder;

    private String mToken;
    private String mDeviceSerial;
    private String mChannelNo;
    /**
     * Defaults to 0 when the extra is absent; any type other than 1 or 2 creates no player.
     */
    private int mType;
    private CloudVideoPlayer mPlayer;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_appointment_detail_see);
    }

    @Override
    protected void bindViews() {
        mToken = getIntent().getStringExtra("token");
        mDeviceSerial = getIntent().getStringExtra("deviceSerial");
        mChannelNo = getIntent().getStringExtra("channelNo");
        mType = getIntent().getIntExtra("type",0);
        Log.i("mDeviceSerial",""+mDeviceSerial);
        Log.i("mChannelNo",""+mChannelNo);
        mIvFinish = get(R.id.iv_appointment_see_finish);
        mSurFaceView = get(R.id.surfaceciew_see);
        //获取surfaceview持有者
        mHolder = mSurFaceView.getHolder();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInRelativeLayout(mIvFinish, 60, 60,
                new int[]{40, 40, 40, 40}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP});

        // Video setup waits for SDK start-up with the token; setVideo is called only from
        // onSuccess.
        CloudOpenSDKUtil.initCloudOpenSDK(mToken, new CloudOpenSDKUtil.CloudOpenSDKUtilListener() {
            @Override
            public void onSuccess() {
                setVideo();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    protected void setListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing leads to onDestroy, which releases any player that was created.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    private void setVideo(){
        // The toast appears when either value is empty. With type 1 or 2, mChannelNo must be
        // a decimal integer string, because Integer.parseInt throws on anything else.
        if(MyStringUtil.isEmpty(mDeviceSerial) || MyStringUtil.isEmpty(mChannelNo)){
            MyToast.showToastSHORT("视频参数空️，请联系重试或者联系客服");
        }else{

            if(mType == 1){
                // Integer.parseInt can throw here if channelNo is not a decimal integer, and that
                // exception is not caught in this method.
                mPlayer =
                        CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, Integer.parseInt(mChannelNo));
                //设置surfaceview和播放验证码
                mPlayer.setSurfaceHolder(mHolder);
                mPlayer.setPlayVerifyCode("YOUR_PLAY_VERIFY_CODE");//设置验证码 需要自己把秘钥设置进去

                //设置播放监听器
                mPlayer.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
                    @Override
                    public void onRealPlaySuccess() {

                    }

                    @Override
                    public void onRealPlayFailed(int errorCode, String moduleCode, String languageType,
                                                 String desc) {

                    }

                    @Override
                    public void onVideoSizeChanged(int videoWidth, int videoHeight) {

                    }

                    @Override
                    public void onStopRealPlaySuccess() {

                    }
                });

                //开始播放
                mPlayer.startRealPlay();
                mPlayer.openSound();//开启音频播放
            } else if (mType == 2) {
                mPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, Integer.parseInt(mChannelNo));
                //设置surfaceview和播放验证码
                mPlayer.setSurfaceHolder(mHolder);
                mPlayer.setPlayVerifyCode("YOUR_PLAY_VERIFY_CODE");//设置验证码 需要自己把秘钥设置进去

                //设置回看播放监听器
                mPlayer.setOnBackPlayListener(new CloudOpenSDKListener.OnBackPlayListener() {
                    @Override
                    public void onBackPlaySuccess() {

                    }

                    @Override
                    public void onBackPlayFailed(int errorCode, String moduleCode, String languageType,
                                                 String desc) {

                    }

                    @Override
                    public void onVideoSizeChanged(int videoWidth, int videoHeight) {

                    }

                    @Override
                    public void onStopBackPlaySuccess() {

                    }
                });
                mPlayer.openSound();//开启音频播放
            }

        }
    }

    @Override
    protected void onDestroy() {
        // mPlayer stays null when start-up failed, a parameter was empty, or the type was neither
        // 1 nor 2, and then there is nothing to release.
        if(mPlayer!= null){
            if(mType == 1){
                //停止播放
                mPlayer.closeSound();//关闭音频播放
                mPlayer.stopRealPlay();
                // 释放播放器
                mPlayer.release();
            } else if (mType == 2) {
                mPlayer.closeSound();//关闭音频播放
                // Type 2 is stopped as playback rather than real play, matching the listener it
                // was given.
                mPlayer.stopPlayback();// 结束回放
                // 释放播放器
                mPlayer.release();
            }
        }
        // The parent's onDestroy runs only after the player has been released.
        super.onDestroy();
    }
}
