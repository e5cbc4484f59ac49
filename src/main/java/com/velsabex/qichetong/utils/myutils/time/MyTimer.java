/*
 * Counts down from a given number at a fixed period. A java.util.Timer fires on its own thread and
 * posts messages to a Handler, which passes the current count to onStartListener and then
 * decrements it. Once count reaches zero, a stop message runs clearTimer, which cancels the timer,
 * resets count and calls onStopListener. setOnTimerListener must be called before startTimer,
 * because both handler cases and clearTimer call the listener without a null check.
 */
package com.velsabex.qichetong.utils.myutils.time;

import android.os.Handler;
import android.os.Message;

import com.velsabex.qichetong.utils.myutils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class MyTimer {
    private Timer timer;
    private TimerTask timerTask;
    private OnTimerListener onTimerListener;

    public void setOnTimerListener(OnTimerListener onTimerListener) {
        this.onTimerListener = onTimerListener;
    }

    public interface OnTimerListener{
        void onStartListener(int time);
        void onStopListener();
    }

    /**
     * Period in milliseconds, used both before the first tick and between ticks; the default is
     * 1000.
     */
    private int time = 1*1000;
    private int count;

   /**
    * A Handler made with no looper binds to the creating thread's looper, so listener calls and
    * count-- run there rather than on the timer thread.
    */
   private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Post-decrement means the listener gets the value before it drops. For
                    // startTimer(3) with the default period, ticks at 1s, 2s and 3s deliver 3, 2
                    // and 1. At 4s count is 0, so message 0 stops the timer.
                    onTimerListener.onStartListener(count--);
                    break;
                case 0:
                    clearTimer();
                    break;
            }
        }
    };

    public MyTimer(int time){
        this.time = time;
    }

    public MyTimer(){
    }

    public void startTimer(int count){
        // A countdown still running makes the new start request be ignored.
        if (this.count>0){
            LogUtil.i("zqr","计时器还未结束");
            return;
        }
        if (timer!=null){
            timer.cancel();
        }
        if (timerTask!=null){
            timerTask.cancel();
        }
        // Drops a stop message left pending from an earlier run, so that it cannot clear the new
        // countdown.
        handler.removeMessages(0);
        this.count = count;
        timer = new Timer();
        timerTask= new TimerTask() {
            @Override
            public void run() {
                if (MyTimer.this.count>0){
                    handler.sendEmptyMessage(1);
                }else {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        timer.scheduleAtFixedRate(timerTask,time,time);
    }

    public void clearTimer(){
        if (timer!=null){
            timer.cancel();
            LogUtil.d("zqr","计时器timer中止了");
        }
        if (timerTask!=null){
            timerTask.cancel();
            LogUtil.d("zqr","计时器timerTask中止了");
        }
        LogUtil.i("zqr+计时器",""+(timer==null)+""+(timerTask==null));
        // Resetting count to 0 lets the next startTimer pass its guard.
        count = 0;
        onTimerListener.onStopListener();
    }
}
