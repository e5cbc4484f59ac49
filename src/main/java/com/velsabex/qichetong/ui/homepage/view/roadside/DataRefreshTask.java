/*
 * Runs a callback repeatedly, at an interval the caller chooses, on the thread of the given
 * Handler. A Timer thread fires the TimerTask, which only posts a Runnable to the handler, so the
 * listener never runs on the timer thread. start begins or restarts the cycle and stop ends it.
 */
package com.velsabex.qichetong.ui.homepage.view.roadside;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class DataRefreshTask {

    private Handler mHandler;
    private long mInterval;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private OnRefreshTaskListener mOnRefreshTaskListener;

    public interface OnRefreshTaskListener{
        void onRefreshTaskClick();
    }

    /**
     * interval is in milliseconds and must be greater than zero, since Timer.schedule throws
     * IllegalArgumentException for a non-positive period.
     */
    public DataRefreshTask(Handler handler,long interval,OnRefreshTaskListener listener){
        mHandler = handler;
        mInterval = interval;
        mOnRefreshTaskListener = listener;
    }

    public void start(){
        // A cancelled Timer cannot take new tasks, so a restart cancels the old one and builds a
        // fresh Timer and task.
        if (mTimer != null)
            mTimer.cancel();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnRefreshTaskListener != null)
                            mOnRefreshTaskListener.onRefreshTaskClick();
                    }
                });
            }
        };
        // A delay of 0 makes the first callback come right away, then one every mInterval ms; for
        // 3000 that is at 0, 3000, 6000 and so on.
        mTimer.schedule(mTimerTask,0,mInterval);
    }

    /**
     * Runnables already posted to the handler before stop can still reach the listener afterwards.
     */
    public void stop(){
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
