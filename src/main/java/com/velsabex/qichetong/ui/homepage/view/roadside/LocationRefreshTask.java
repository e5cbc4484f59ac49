/*
 * Calls a listener every five seconds on the thread of the supplied Handler. A Timer thread runs
 * the TimerTask, which only posts a Runnable to the handler, so the listener runs where the
 * handler's looper runs, not on the timer thread. start begins or restarts the cycle and stop ends
 * it.
 */
package com.velsabex.qichetong.ui.homepage.view.roadside;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class LocationRefreshTask {

    private Handler mHandler;
    /**
     * Fixed at 5000 ms with no setter, so every instance ticks at 0, 5000, 10000 ms and so on
     * after start.
     */
    private long mInterval = 5000;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private OnRefreshTaskListener mOnRefreshTaskListener;

    public interface OnRefreshTaskListener{
        void onRefreshTaskClick();
    }

    public LocationRefreshTask(Handler handler,OnRefreshTaskListener listener){
        mHandler = handler;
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
        // A delay of 0 gives an immediate first callback.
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
