/*
 * Shows a vertical ticker of news rows that advances one row at a time on a timer. configView
 * stores the list, sizes and interval, then initView rebuilds a single vertical LinearLayout with
 * one row per item, chosen by the item's type in getView, and starts the timer. On each tick the
 * TimerTask posts message 0 while isPlay is true, and the handler increments count and lets
 * nextView scroll to that row or wrap to the top. The touch overrides control when the parent may
 * intercept gestures, and the styling setters only affect rows built by a later configView call.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.news.NewsActionBean;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewsActionScrollView extends ScrollView {
    private List<NewsActionBean> list;
    private Context context;

    /**
     * Sizes are in the units ViewSizeUtil takes; scroll offsets come from passing itemHeight
     * through ViewSizeUtil.uiWidthCalculate.
     */
    private int itemHeight,itemWidth;//条目高度
    /**
     * Rows visible at once; the last index nextView and previousView scroll to is list.size() -
     * showNum.
     */
    private int showNum = 1;//显示条目数
    /**
     * Used as both the first delay and the period, in milliseconds, of scheduleAtFixedRate.
     */
    private int time;//循环刷新时间
    private int marginLeft;//左间距

    private int typeColor;//类型文本颜色
    private int textColor;//内容文本颜色
    private int picW;//左侧图片宽度
    private int picH;//左侧图片高度
    private int picId;//左侧图片ID

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Index of the row scrolled to the top; the handler changes it before nextView or previousView
     * runs, and those may reset it.
     */
    private int count;//滚动次数下标

    /**
     * Read on the Timer thread each tick; when false the Timer keeps running but posts nothing, so
     * ticks are skipped rather than queued.
     */
    private boolean isPlay = true;//自动滚动开启关闭状态

    /**
     * The no-argument Handler binds to the creating thread's Looper, so scrolling runs there even
     * though the TimerTask fires on the Timer's own thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Advance one row.
                case 0:
                    count++;
                    nextView();
                    break;
                // Step back one row.
                case 1:
                    count--;
                    previousView();
                    break;
            }
        }
    };

    public NewsActionScrollView(Context context) {
        this(context, null);
    }

    public NewsActionScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsActionScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Defaults: colour resource ids for the type badge and content text, plus size and image
        // for the icon in type 2 rows; the setters can replace them before configView.
        typeColor = R.color.text_color_ffffff;
        textColor = R.color.color_373643;
        picW = 33;
        picH = 28;
        picId = R.drawable.horn_black_icon;
    }

    /**
     * Must be called before anything shows; each call rebuilds every row and restarts the timer.
     * The list is kept by reference, so nextView and previousView read its current size.
     */
    public void configView(List<NewsActionBean> list, int marginLeft, int itemWidth, int itemHeight, int time) {
        this.marginLeft = marginLeft;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.list = list;
        this.time = time;
        initView();
    }

    private void initView() {
        // A null or empty list returns before removeAllViews, so earlier rows and any running
        // timer stay as they were.
        if (list == null || list.size() == 0) return;
        removeAllViews();
        // Restarting at 0 means the first tick scrolls to the second row.
        count = 0;
        LinearLayout rootView = new LinearLayout(context);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        for (int index = 0; index < list.size(); index++) {
            rootView.addView(getView(index));
        }
        addView(rootView);
        // timer() cancels any earlier Timer first, so repeated configView calls do not stack
        // tickers.
        timer();
    }

    /**
     * Each row is itemWidth by itemHeight. Type 0 is plain text, 1 is a badge plus text, 2 is an
     * icon with text. Any other type gives an empty row of the same height, so later offsets stay
     * aligned.
     */
    private LinearLayout getView(final int index) {
        LinearLayout itemView = new LinearLayout(context);
        ViewSizeUtil.configViewInLinearLayout(itemView, itemWidth, itemHeight);
        itemView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        switch (list.get(index).getType()) {
            case 0:
                itemView.addView(getFirstChildren(list.get(index)));
                break;
            case 1:
                itemView.addView(getSecondChildren(list.get(index)));
                break;
            case 2:
                itemView.addView(getThirdChildren(list.get(index)));
                break;
        }
        return itemView;
    }

    private View getFirstChildren(NewsActionBean bean) {
        TextView textView = new TextView(context);
        // Fills the whole row, indented by marginLeft; the click listener only reports to the
        // analytics tracker.
        ViewSizeUtil.configViewInLinearLayout(textView, itemWidth, itemHeight, new int[]{marginLeft, 0, 0, 0}, null, 26, textColor);
        textView.setText(bean.getContent());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return textView;
    }

    private View getSecondChildren(NewsActionBean bean) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        TextView typeView = new TextView(context);
        // Badge showing the type name, padded 15 by 6, drawn on a gradient background.
        ViewSizeUtil.configViewInLinearLayout(typeView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{marginLeft, 0, 0, 0}, new int[]{15, 6, 15, 6}, 20, typeColor);
        typeView.setText(bean.getTypeName());
        typeView.setBackground(context.getResources().getDrawable(R.drawable.bg_gradient_fffb8e84_toffea1219));
        layout.addView(typeView);

        TextView contentView = new TextView(context);
        // Content text 25 units right of the badge, matching the row's height.
        ViewSizeUtil.configViewInLinearLayout(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{25, 0, 0, 0}, null, 24, textColor);
        contentView.setText(bean.getContent());
        layout.addView(contentView);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return layout;
    }

    private View getThirdChildren(NewsActionBean bean) {
        // Text with the picture on its left, sized picW by picH and using picId.
        HavePicTextView view = new HavePicTextView(context);
        ViewSizeUtil.configViewInLinearLayout(view, itemWidth, itemHeight, new int[]{marginLeft, 0, 0, 0}, null);
        view.setView(HavePicTextView.PicType.Left, picW, picH, 26, textColor);
        view.setImageResource(picId);
        view.setText(bean.getContent());
        view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return view;
    }

    /**
     * Example: time 3000 gives the first tick after 3 s and one every 3 s after. time must be
     * positive, because scheduleAtFixedRate throws IllegalArgumentException for a zero or negative
     * period. The task only posts a message, since it runs off the UI thread.
     */
    private void timer() {
        clearTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPlay)
                    handler.sendEmptyMessage(0);
            }
        };
        timer.scheduleAtFixedRate(timerTask, time, time);
    }

    /**
     * A cancelled Timer cannot be reused, so ticking resumes only when timer() runs again through
     * configView.
     */
    public void clearTimer() {
        if (timer != null) {
            timer.cancel();
            LogUtil.d("dev", "计时器timer中止了");
        }
        if (timerTask != null) {
            timerTask.cancel();
            LogUtil.d("dev", "计时器timerTask中止了");
        }
    }

    /**
     * Down and move let the parent intercept again, so it can take over a gesture before this view
     * starts scrolling. Up and cancel ask it not to.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Once this view handles the gesture itself, every action asks the parent not to intercept, so
     * an outer scroller does not take over mid-drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Offset is uiWidthCalculate(itemHeight) * count. Example: 5 items and showNum 1 scroll to
     * rows 1 through 4. At count 5 the test 5 < 5 fails, so count resets to 0 and the view scrolls
     * back to the top.
     */
    private void nextView() {
        if (count < list.size() - showNum + 1)
            smoothScrollTo(0, ViewSizeUtil.uiWidthCalculate(itemHeight) * count);
        else {
            count = 0;
            smoothScrollTo(0, 0);
        }
    }

    /**
     * Going below 0 jumps without animation to list.size() - showNum. With 5 items and showNum 1
     * that is row 4.
     */
    private void previousView() {
        if (count < 0) {
            count = list.size() - showNum;
            scrollTo(0, ViewSizeUtil.uiWidthCalculate(itemHeight) * count);
        } else {
            smoothScrollTo(0, ViewSizeUtil.uiWidthCalculate(itemHeight) * count);
        }
    }

    /**
     * Read on every scroll step, so a change takes effect from the next tick.
     */
    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setTypeColor(int typeColor) {
        this.typeColor = typeColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public void setPicH(int picH) {
        this.picH = picH;
    }

    public void setPicW(int picW) {
        this.picW = picW;
    }

    /**
     * Toggles whether ticks post scroll messages; the Timer itself keeps running.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public interface OnChildrenClickListener {
        void onImageClickListener(int tag);
    }
}
