/*
 * Shows a rental period as one horizontal row: a start column with date and time, a day-count view
 * with its icon below the text, and an end column with right-aligned text. The two columns split
 * the width the day view leaves, through weight 1 each. Callers fill the texts through the getters
 * and setUseDayNum, and they register OnViewClickListener to learn which column was tapped.
 */
package com.velsabex.qichetong.ui.homepage.view.servicescooter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class ScooterCarDateView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextView startDate;
    private TextView startTime;
    private HavePicTextView usedDay;
    private TextView endDate;
    private TextView endTime;
    private OnViewClickListener listener;
    private LinearLayout startBtn;
    private LinearLayout endBtn;

    public ScooterCarDateView(Context context) {
        this(context, null);
    }

    public ScooterCarDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScooterCarDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        configView();
    }

    /**
     * Rebuilds every child, which replaces startBtn and endBtn, so setListener has to be called
     * again afterwards to attach clicks to the new columns.
     */
    public void configView(){
        removeAllViews();
        setView();
    }

    private void setView(){
        // Centers the children in the row.
        setGravity(Gravity.CENTER);

        startBtn = new LinearLayout(context);
        // Width 0 with weight 1 gives the start column an equal share, with endBtn, of the space
        // the day view leaves.
        ViewSizeUtil.configViewInLinearLayout(startBtn,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,null,null);
        startBtn.setOrientation(LinearLayout.VERTICAL);

        startDate = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(startDate,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,20,0,10},null,30,R.color.text_color_4D4D4D);
        startBtn.addView(startDate);

        startTime = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(startTime,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,10,0,20},null,26,R.color.color_808080);
        startBtn.addView(startTime);
        addView(startBtn);

        // Built with the icon placed below the text.
        usedDay = new HavePicTextView(context, HavePicTextView.PicType.Bottom,230,
                10,32,R.color.default_theme_color);
        usedDay.setImageResource(R.drawable.time_select_day_icon);
        ViewSizeUtil.configViewInLinearLayout(usedDay,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,
                new int[]{10,0,10,10});
        addView(usedDay);

        endBtn = new LinearLayout(context);
        ViewSizeUtil.configViewInLinearLayout(endBtn,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,null,null);
        endBtn.setOrientation(LinearLayout.VERTICAL);

        endDate = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(endDate,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,20,0,10},null, 30,R.color.text_color_4D4D4D);
        // Right alignment mirrors the start column, so the end texts sit against the right edge.
        endDate.setGravity(Gravity.RIGHT);
        endBtn.addView(endDate);

        endTime = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(endTime,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,10,0,20},null,26,R.color.color_808080);
        endTime.setGravity(Gravity.RIGHT);
        endBtn.addView(endTime);
        addView(endBtn);

    }

    /**
     * Attaches this view as the click handler on both columns, so it has to run after setView has
     * created them; the constructor makes sure of that.
     */
    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
        startBtn.setOnClickListener(this);
        endBtn.setOnClickListener(this);
    }

    public TextView getStartDate() {
        return startDate;
    }

    public TextView getStartTime() {
        return startTime;
    }

    public HavePicTextView getUsedDay() {
        return usedDay;
    }

    public TextView getEndDate() {
        return endDate;
    }

    public TextView getEndTime() {
        return endTime;
    }

    public void setUseDayNum(String num){
        // num must parse as a double, or Double.parseDouble throws; the value is formatted by
        // MyStringUtil.getPoint with "0" and followed by " 天".
        usedDay.setText(MyStringUtil.getPoint(Double.parseDouble(num),"0")+" 天");
    }

    @Override
    public void onClick(View view) {
        // With no listener the tap is only tracked; otherwise the view is matched by identity
        // against the two columns.
        if(listener==null){
        }else if(view==startBtn){
            listener.onStartBtnClick();
        }else if(view==endBtn){
            listener.onEndBtnClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reports taps on the start or end column.
     */
    public interface OnViewClickListener{

        void onStartBtnClick();

        void onEndBtnClick();

    }

}
