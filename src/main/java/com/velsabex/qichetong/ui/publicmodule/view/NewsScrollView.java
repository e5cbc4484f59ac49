/*
 * Shows a list of strings as a vertical ticker that steps one row at a time on a fixed interval.
 * configView stores the rows, row size and interval, builds a column with one text row per string
 * and restarts a java.util.Timer. Each tick, while isPlay is true, posts message 0 to the handler.
 * The handler raises count and smooth-scrolls to that row, wrapping to the top after the last.
 * Pressing pauses the ticks, releasing or cancelling resumes them, and clearTimer stops them.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewsScrollView extends ScrollView {

    private Context context;
    private List<String> list;
    private int itemWidth;
    private int itemHeight;
    private int count;
    private boolean isPlay = true;
    private int time;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Handler() binds to the looper of the thread that constructs this view, so scrolling runs
     * there and not on the Timer's own thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    count++;
                    nextView();
                    break;
                case 1:
                    count--;
                    previousView();
                    break;
            }
        }
    };

    public NewsScrollView(Context context) {
        super(context, null);
        this.context = context;
    }

    public NewsScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * list must be non-null. time is the delay in milliseconds before the first step and between
     * steps, and must be above zero or scheduleAtFixedRate throws. Calling again rebuilds the rows
     * and restarts the timer.
     */
    public void configView(List<String> list, int itemWidth, int itemHeight, int time) {
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.list = list;
        this.time = time;
        initView();

    }

    private void initView() {
        //清空原有view
        removeAllViews();
        //新建一个容器装子view LinearLayout
        LinearLayout parent = new LinearLayout(context);
        parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        parent.setOrientation(LinearLayout.VERTICAL);
        //循环加载子 view
        for (int i = 0; i < list.size(); i++) {
            parent.addView(getChildren(list.get(i)));
        }
        //将容器添加至根root
        addView(parent);

        timer();
    }

    private LinearLayout getChildren(final String text) {
        //新建一个容器 LinearLayout
        LinearLayout linearLayout = new LinearLayout(context);
        ViewSizeUtil.configViewInLinearLayout(linearLayout, itemWidth, itemHeight, null, null);
        //创建文本 view
        TextView tv = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(tv, itemWidth, itemHeight, null, null, 24, R.color.color_111E36);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv.setText(text);
        // A tap on a row only reports the click to the analytics tracker.
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        linearLayout.addView(tv);
        return linearLayout;
    }

    private void timer() {

        // Cancel any earlier timer first; a cancelled Timer cannot be rescheduled, so a new one is
        // made each time.
        clearTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPlay) {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        timer.scheduleAtFixedRate(timerTask, time, time);

    }

    public void clearTimer(){
        if (timer != null) {
            timer.cancel();
            LogUtil.d("dev", "计时器timer中止了");
        }
        if (timerTask != null) {
            timerTask.cancel();
            LogUtil.d("dev", "计时器timerTask中止了");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press pauses the ticker; the timer keeps running but sends nothing while
                // isPlay is false.
                isPlay = false;
                //允许父控件向子控件传递事件
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                //不允许父控件向子控件传递事件
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                //不允许父控件向子控件传递事件
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;

        }

        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // dispatchTouchEvent sees every event sent to this view, whether or not a child consumes
        // it, so the ticker resumes on any release or cancel.
        if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
            isPlay = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                //不允许父控件向子控件传递事件
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                //不允许父控件向子控件传递事件
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;

        }

        return super.onInterceptTouchEvent(ev);
    }

    private void nextView(){
        if(count < list.size()){
            // The offset is count times ViewSizeUtil.uiWidthCalculate(itemHeight). With three
            // rows, count 1 and 2 scroll to rows two and three, and count 3 resets to 0 and
            // scrolls back to the top.
            smoothScrollTo(0, ViewSizeUtil.uiWidthCalculate(itemHeight)*count);
        }else{
            count = 0;
            smoothScrollTo(0, 0);
        }
    }

    private void previousView(){
        // Stepping back from the first row wraps to the last. With three rows, count -1 becomes 2
        // and the view jumps there without animation.
        if(count < 0){
            count = list.size()-1;
            scrollTo(0, ViewSizeUtil.uiWidthCalculate(itemHeight)*count);
        }else{
            smoothScrollTo(0, ViewSizeUtil.uiWidthCalculate(itemHeight)*count);
        }

    }

    public interface OnChildrenClickListener{
        void onImageClickListener(int position);
    }

}
