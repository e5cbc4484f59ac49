/*
 * Fires a callback once a second on the thread of the supplied Handler. A Timer thread runs the
 * TimerTask, which only posts a Runnable to the handler, so onTaskClick never runs on the timer
 * thread. start begins or restarts the ticking and stop ends it.
 */
package com.velsabex.qichetong.ui.homepage.view.roadside;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class StartTimeRefreshTask {

    private Handler mHandler;
    /**
     * Fixed at 1000 ms with no setter, so callbacks follow start at 0, 1000, 2000 ms and so on.
     */
    private long mInterval = 1000;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private OnStartTimeRefreshTaskListener mOnStartTimeRefreshTaskListener;

    public interface OnStartTimeRefreshTaskListener{
        void onTaskClick();
    }

    public StartTimeRefreshTask(Handler handler,OnStartTimeRefreshTaskListener listener){
        mHandler = handler;
        mOnStartTimeRefreshTaskListener = listener;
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
                        if (mOnStartTimeRefreshTaskListener != null)
                            mOnStartTimeRefreshTaskListener.onTaskClick();
                    }
                });
            }
        };
        // A delay of 0 gives an immediate first tick instead of waiting a full second.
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
