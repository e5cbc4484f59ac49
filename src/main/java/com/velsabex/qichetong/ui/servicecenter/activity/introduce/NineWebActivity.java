/*
 * Shows an introduction page chosen by the "type" intent extra. The presenter fetches its details,
 * and onGetDetails parses the JSON reply to set the title, render the HTML content in a WebView
 * and, when a video name is present, set up the video player with a thumbnail. processLogic needs
 * the type read in loadViewLayout, and onResume and onPause need the sensor objects made in
 * bindViews, so the base class must call those hooks first. Use of the page is also recorded: a
 * record starts in processLogic, keeps its id when the callback tag matches, and is stopped in
 * onStop.
 */
package com.velsabex.qichetong.ui.servicecenter.activity.introduce;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.servicecenter.introduce.NineWebPresenter;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.servicecenter.introduce.NineWebView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.json.JSONException;
import org.json.JSONObject;

public class NineWebActivity extends BaseMvpActivity<NineWebPresenter> implements NineWebView {

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.nine_details_videoplayer)
    JCVideoPlayerStandard nineDetailsVideoplayer;
    @BindView(R.id.nine_vedio_linear)
    LinearLayout nineVedioLinear;
    @BindView(R.id.nineweb_loading)
    WebView ninewebLoading;
    private String type="";
    SensorManager sensorManager;
    JCVideoPlayer.JCAutoFullscreenListener sensorEventListener;

    @Override
    protected NineWebPresenter createPresenter() {
        return new NineWebPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.nine_web_details_activity);
        // If the extra is absent, type becomes null instead of the empty default. It then reaches
        // the presenter as null and turns the log tag into "NineWebActivitynull".
        type=getIntent().getStringExtra("type");
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Scripts in the HTML content loaded in onGetDetails need this setting to run.
        ninewebLoading.getSettings().setJavaScriptEnabled(true);
        sensorManager= (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // This listener is registered against the accelerometer in onResume and removed in
        // onPause, so it only reacts while the screen is in front.
        sensorEventListener = new JCVideoPlayer.JCAutoFullscreenListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A presenter whose view reference is gone is replaced, so the details reply has a view to
        // reach.
        if(mvpPresenter.mvpView==null){
            mvpPresenter=createPresenter();
        }
        mvpPresenter.getDetailsInfo(this,type);
        // For example, type "3" gives the tag "NineWebActivity3". The callback below compares
        // against this tag, so an id is only stored for a record started with the same tag.
        usedLogTag=this.getClass().getSimpleName()+type;
        new UsedRecordHandler(this,usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String tag) {
                if(usedLogTag.equals(tag)){
                    NineWebActivity.this.usedLogId=usedLogId;
                }
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stopping needs the id from a successful start; if no id arrived, nothing is stopped.
        if(!MyStringUtil.isEmpty(usedLogId)){
            new UsedRecordHandler(this,usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.common_back, R.id.nine_phone_web, R.id.nine_zaixian_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.nine_phone_web:
                ViewUtils.showCall96767(this);
                break;
            case R.id.nine_zaixian_web:
                if(ViewInitUtil.checkVerification(this,1)){
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Readings from the accelerometer drive the player's automatic switch to full screen.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//加速度传感器
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorEventListener);
        // Leaving the screen also releases every video player, so playback does not continue in
        // the background.
        JCVideoPlayer.releaseAllVideos();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetDetails(String response) {
        System.out.println("################"+response);
        try {
            JSONObject jsonObject=new JSONObject(response);
            // Any status other than 200 shows the server's "mes" text and leaves the page
            // unchanged.
            if(jsonObject.getInt("status")==200){
                JSONObject introduce=jsonObject.getJSONObject("introduce");
                String data=introduce.getString("content");
                commonTitle.setText(introduce.getString("title"));
                // The content is rendered as UTF-8 HTML with no base URL, so any relative links in
                // it have nothing to resolve against.
                ninewebLoading.loadDataWithBaseURL(null,data,"text/html","utf-8",null);
                System.out.println("################"+introduce.getString("video"));
                // getString throws when "video" is missing, which ends up in the catch below. An
                // empty value hides the video area instead.
                if(!TextUtils.isEmpty(introduce.getString("video"))&&introduce.getString("video")!=null){
                    nineVedioLinear.setVisibility(View.VISIBLE);
                    // The video name is appended to a fixed media host, so "a.mp4" becomes that
                    // host followed by "a.mp4".
                    nineDetailsVideoplayer.setUp("http://media-bucket.example/"+
                            introduce.getString("video"),1, "");
                    // The "videoimg" URL is loaded into the player's own thumbnail view.
                    Picasso.with(NineWebActivity.this).load(introduce.getString("videoimg")).into(nineDetailsVideoplayer.thumbImageView);

                }else{
                    nineVedioLinear.setVisibility(View.GONE);
                }

            }else{
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("数据加载失败");
        }
    }

    @Override
    public void onError() {

    }
}
