/*
 * Records a short video and returns the recorded file's path to the calling screen. Each click on
 * the shoot button alternates between starting and stopping, tracked by isselect. A long enough
 * manual stop, or the recorder's own finish callback, sets success and sends a message to handler.
 * The handler then calls finishActivity, which stops recording and returns the path under "path"
 * with result code 2. isFinish gates that return: onResume re-enables it and deletes any leftover
 * file, while onSaveInstanceState disables it, clears success and stops the recorder.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.view.MovieRecorderView;

/**
 * 录制视频，录制时间需超过3秒，完成后以 "path" 返回视频文件路径
 */
public class MakeRecorderActivity extends BaseActivity implements View.OnClickListener {


    MovieRecorderView movieRecorderView;
    Button shootButton;
    private boolean isFinish = true;
    private boolean success = false;//是否录制成功
    boolean isselect = true;


    /**
     * Built without a Looper argument, so it is bound to the thread that creates the activity and
     * delivers finishActivity through that thread's queue; the success check drops a message that
     * arrives after onSaveInstanceState cleared success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (success) {
                //录制成功
                finishActivity();
            }
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.make_recorder_layout);
    }

    @Override
    protected void bindViews() {
        movieRecorderView = get(R.id.movieRecorderView);
        shootButton = get(R.id.shoot_button);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        shootButton.setOnClickListener(this);
    }


    /**
     * 该阶段数据处理接口
     */
    public interface OnShootCompletionListener {
        void OnShootSuccess(String path, int second);

        void OnShootFailure();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFinish = true; //是否允许完成视频录制
        if (null != movieRecorderView.getmVecordFile()) {//删除文件，回到这个界面需要清空上次视频录制操作
            movieRecorderView.getmVecordFile().delete();// 删除未录制完的视频文件
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isFinish = false;
        success = false;
        movieRecorderView.stop();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The result is returned only while isFinish is true; success is cleared in both cases so a
     * later stop or record callback can trigger finishing again.
     */
    private void finishActivity() {
        if (isFinish) {
            movieRecorderView.stop();
            Intent intent = new Intent();
            intent.putExtra("path", movieRecorderView.getmVecordFile().toString());
            setResult(2, intent);
            finish();
        }
        success = false;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.shoot_button:
                //加入录制3秒-10秒
                if (isselect) {
                    shootButton.setText("停止录制");
                    //开始开始录制
                    movieRecorderView.record(new MovieRecorderView.OnRecordFinishListener() {
                        @Override
                        public void onRecordFinish() {
                            // The success guard stops this callback and a manual stop from both
                            // sending a finish message; a time count of 9 finishes, while 10 or
                            // more does nothing here.
                            if (!success) {
                                int status = movieRecorderView.getTimeCount();
                                if (status < 10) {
                                    success = true;
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }
                    });
                    isselect = false;
                } else {
                    shootButton.setText("开始录制");
                    //录制停止
                    int status = movieRecorderView.getTimeCount();
                    // The comparison is strict: a count of 3 shows the too-short toast, while 4
                    // finishes; on the short path the recorder is stopped only when a file exists.
                    if (status > 3) {
                        //满足上传条件
                        if (!success) {
                            success = true;
                            handler.sendEmptyMessage(1);
                        }
                    } else {//提示录制时间不符合标准
                        success = false;
                        if (null != movieRecorderView.getmVecordFile()) {
                            movieRecorderView.stop();
                        }
                        Toast.makeText(MakeRecorderActivity.this, "视频录制时间太短", Toast.LENGTH_SHORT).show();
                    }
                    isselect = true;
                }

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
