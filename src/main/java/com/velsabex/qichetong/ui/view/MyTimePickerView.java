/*
 * Shows a full-screen popup with three wheels (day, hour, minute) for choosing an appointment
 * start time, and the constructor both builds and shows it. initView inflates the layout, wires
 * the wheels and buttons to this object, fills the wheels through initDate and getDays, then shows
 * the popup. onValueChange keeps dateStr, hourStr and minuteStr in step with the wheels. On
 * submit, selectTimes joins them into a "yyyy-MM-dd HH:mm" string and passes it to the
 * GetSelectTime callback only if it passes a 30-minute check.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;

import java.util.Calendar;

/**
 * 选择起始时间
 */
public class MyTimePickerView extends PopupWindow implements NumberPicker.OnValueChangeListener, View.OnClickListener {


    /**
     * 显示几天
     */
    private int showDay=7;

    /**
     * 显示几个时间 (24小时)
     */
    private int showHour=9;

    /**
     * 显示几个分钟
     */
    private int showMinute=6;

    /**
     * 可预约的起始时间
     */
    private int workStartTime=9;

    /**
     * 可预约的结束时间
     */
    private int workEndTime=17;

    /**
     * 是否循环滚动
     */
    private boolean isCycle=false;

    private CustomNumberPicker datepicker,hourpicker,minutepicker;
    /**
     * Labels shown by the three wheels; a wheel's value is an index into its matching array.
     */
    private String[]  dayList,hourList,minuteList;
    /**
     * Pieces of the selected time, each carrying its own separator (hourStr starts with a space,
     * minuteStr with a colon), so plain concatenation gives "yyyy-MM-dd HH:mm"; each starts at its
     * list's first entry.
     */
    private String dateStr,hourStr,minuteStr,time;

    private Context context;
    private RelativeLayout rootView;



    /**
     * Receives either the chosen time string or the cancel event.
     */
    private GetSelectTime getSelectTime;

    /**
     * Builds and immediately shows the popup, so callers need no separate show call.
     */
    public MyTimePickerView(Context context, GetSelectTime getSelectTime) {
        this.context=context;
        this.getSelectTime=getSelectTime;
        nowTime= Calendar.getInstance();
        initView();
    }
    Calendar nowTime;
    /**
     * Popup that actually holds the inflated layout; every show and dismiss in this class goes
     * through it rather than through this object.
     */
    private PopupWindow popupWindow;
    private void initView() {

        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.item_time_select, null);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mView.findViewById(R.id.tv_submit).setOnClickListener(this);
        rootView = mView.findViewById(R.id.select_rootview);//根 view
        rootView.setOnClickListener(this);

        datepicker = mView.findViewById(R.id.datepicker);
        datepicker.setOnValueChangedListener(this);

        hourpicker = mView.findViewById(R.id.hourpicker);
        hourpicker.setOnValueChangedListener(this);

        minutepicker = mView.findViewById(R.id.minuteicker);
        minutepicker.setOnValueChangedListener(this);


        datepicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hourpicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutepicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // 设置分割线的颜色值
        CustomNumberPicker.setNumberPickerDividerColor(datepicker);
        CustomNumberPicker.setNumberPickerDividerColor(hourpicker);
        CustomNumberPicker.setNumberPickerDividerColor(minutepicker);

        // The wheels must be looked up before initDate fills them, and they are filled before the
        // popup is shown.
        initDate();
        popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //主 view
        popupWindow.setContentView(mView);
        popupWindow.setOutsideTouchable(true);  //点击popwindow外是否消失
        popupWindow.setFocusable(true);      //返回键  点击popwindow以外是否响应返回键
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_color_804D4D4D)));//半透底色
        popupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);  //弹出显示位置
        popupWindow.setAnimationStyle(R.style.my_time_picker_animstyle);  //设置弹出动画

        //对根布局设置key监听
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Back closes the popup and consumes the event; rootView is made focusable below
                // so it can receive key events at all.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    popupWindow.dismiss();
                    popupWindow=null;
                        return true;

                }
                return false;
            }
        });
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
    }


    private void initDate(){

        getDays();

        // Hours run from workStartTime for showHour entries: with 9 and 9 that is 9 through 17, so
        // the last choice equals workEndTime.
        hourList=new String[showHour];
        for (int i=0;i<showHour;i++){
            hourList[i]= MyToolsUtil.thanTen(workStartTime+i) ;
        }
        hourStr=" "+hourList[0];
        hourpicker.setMinValue(0);
        hourpicker.setDisplayedValues(hourList);
        hourpicker.setMaxValue(hourList.length - 1);
        hourpicker.setWrapSelectorWheel(isCycle);

        // Minutes step by ten: with showMinute 6 the choices are 0, 10, 20, 30, 40 and 50.
        minuteList=new String[showMinute];
        for (int i=0;i<showMinute;i++){
            minuteList[i]=MyToolsUtil.thanTen(i*10);
        }

        minutepicker.setMinValue(0);
        minutepicker.setDisplayedValues(minuteList);
        minutepicker.setMaxValue(minuteList.length - 1);
        minutepicker.setWrapSelectorWheel(isCycle);
        minuteStr=":"+minuteList[0];
    }




    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        nowTime= Calendar.getInstance();
        // newVal is an index, so each case looks up the label in the array shown by that wheel.
        switch (picker.getId()){
            case R.id.datepicker:
                dateStr=dayList[newVal];
                break;
            case R.id.hourpicker:
                hourStr=" "+hourList[newVal];
                break;
            case R.id.minuteicker:
                minuteStr=":"+minuteList[newVal];
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the dimmed area around the panel counts as cancel, and the callback is told
            // before the popup closes.
            case R.id.select_rootview:
            case R.id.tv_cancel:
                getSelectTime.onCancleListen();
                popupWindow.dismiss();
                break;
            case R.id.tv_submit:
                selectTimes();
                break;
        }
        // Every click is reported to the Sensors analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }




    private  void selectTimes(){
        // For example, the first day label, " 10" and ":30" join into "<day> 10:30".
        time=dateStr+hourStr+minuteStr;
        //判断是否在30分钟之后
        if (MyDateUtil.compareNowTime(time,30)){
            popupWindow.dismiss();
            getSelectTime.selectTime(time);
        }else {
            ToastUtils.showToast("请预约30分钟以后的时间");
        }
    }

    private void getDays(){
        dayList=new String[showDay];


        //判断当时现在时间
        String localTtime_f= MyDateUtil.getLocalTime("yyyy-MM-dd HH:mm");
        // Characters 11 to 13 of a "yyyy-MM-dd HH:mm" string are the two hour digits.
        String nowLocal=localTtime_f.substring(11,13);
        int nowlc=Integer.parseInt(nowLocal);
        // Before workEndTime (17) the day offsets passed to getStatetime run 0 to 6; from 17:00
        // on, say at 18:05, they run 1 to 7, so the first day is skipped.
        if(nowlc<workEndTime){//没过工作时间
            for (int i = 0; i < showDay; i++) {
                dayList[i]= MyDateUtil.getStatetime(i, Calendar.DATE,"yyyy-MM-dd");
            }
        }else {//过了工作时间
            for (int i = 0; i < showDay; i++) {
                dayList[i]= MyDateUtil.getStatetime(i+1, Calendar.DATE,"yyyy-MM-dd");
            }
        }

        datepicker.setDisplayedValues(dayList);
        datepicker.setMinValue(0);
        datepicker.setMaxValue(showDay - 1);
        datepicker.setWrapSelectorWheel(isCycle);
        dateStr=dayList[0];
    }




    /**
     * Callback interface: selectTime gets the joined time string after the 30-minute check passes,
     * and onCancleListen fires on cancel or a background tap.
     */
    public interface  GetSelectTime{
         void selectTime(String time);
        void  onCancleListen();
    }
}
