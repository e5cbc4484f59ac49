/*
 * Lets the user pick a day, and optionally a whole hour, between two timestamps and within a daily
 * hour window, then reports it as yyyy-MM-dd HH:mm. The constructor parses the bounds once. Each
 * show() rebuilds the parallel dayList and hourList through initData and builds a day
 * NumberPicker. In YMDH mode it also builds an hour picker that is refilled from hourList whenever
 * the day changes. The confirm button reads both pickers back through the same index. setMode must
 * be called before show, because initData keeps or drops days according to the mode.
 */
package com.velsabex.qichetong.utils.myutils.timeselect;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.velsabex.qichetong.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择框：在开始时间和结束时间之间、每天的营业时间内选择日期和整点
 */
public class MyTimeSelector {

    public enum MODE {
        /**
         * 年月日
         */
        YMD,
        /**
         * 年月日时
         */
        YMDH
    }

    public interface ResultHandler {
        /**
         * @param time 选择的时间，格式yyyy-MM-dd HH:mm
         */
        void handle(String time);
    }

    private static final String FORMAT_STR = "yyyy-MM-dd HH:mm";

    private Context context;

    private ResultHandler handler;

    /**
     * This and endCalendar are null when the matching constructor argument fails to parse;
     * initData then yields no days and show only toasts.
     */
    private Calendar startCalendar;

    private Calendar endCalendar;

    /**
     * Hours taken from the HH:mm arguments, defaulting to 0 and 23, so an unparsable value widens
     * the daily window to the whole day.
     */
    private int startHour;

    private int endHour;

    private MODE mode = MODE.YMD;

    /**
     * Whether both pickers wrap from their last entry back to the first.
     */
    private boolean isLoop = true;

    /**
     * 可选的日期（当天0点）
     */
    private List<Calendar> dayList = new ArrayList<>();

    /**
     * 每个可选日期对应的可选小时
     */
    private List<List<Integer>> hourList = new ArrayList<>();

    /**
     * @param startDate 最早可选时间，格式yyyy-MM-dd HH:mm
     * @param endDate   最晚可选时间，格式yyyy-MM-dd HH:mm
     * @param startTime 每天最早可选时间，格式HH:mm
     * @param endTime   每天最晚可选时间，格式HH:mm
     */
    public MyTimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate, String startTime, String endTime) {
        this.context = context;
        this.handler = resultHandler;
        startCalendar = parse(startDate);
        endCalendar = parse(endDate);
        startHour = parseHour(startTime, 0);
        endHour = parseHour(endTime, 23);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void show() {
        initData();
        if (dayList.isEmpty()) {
            ToastUtils.showToast("没有可选择的时间");
            return;
        }
        final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String[] dayNames = new String[dayList.size()];
        for (int i = 0; i < dayList.size(); i++) {
            dayNames[i] = dayFormat.format(dayList.get(i).getTime());
        }

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        final NumberPicker dayPicker = new NumberPicker(context);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(dayNames.length - 1);
        dayPicker.setDisplayedValues(dayNames);
        dayPicker.setWrapSelectorWheel(isLoop);
        layout.addView(dayPicker);

        final NumberPicker hourPicker = new NumberPicker(context);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (mode == MODE.YMDH) {
            setHourValues(hourPicker, 0);
            dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setHourValues(hourPicker, newVal);
                }
            });
            layout.addView(hourPicker);
        }

        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cloned so that setting the hour or minute does not change the stored day
                        // in dayList.
                        Calendar selected = (Calendar) dayList.get(dayPicker.getValue()).clone();
                        if (mode == MODE.YMDH) {
                            // dayList entries are at midnight, so the result is the picked hour
                            // with zero minutes, found through the same day index in hourList.
                            selected.set(Calendar.HOUR_OF_DAY, hourList.get(dayPicker.getValue()).get(hourPicker.getValue()));
                        } else {
                            // YMD mode takes the time of day from the start bound, then clamps to
                            // the end bound: a start of 09:30 with the last day ending at 08:00
                            // returns the end time itself.
                            selected.set(Calendar.HOUR_OF_DAY, startCalendar.get(Calendar.HOUR_OF_DAY));
                            selected.set(Calendar.MINUTE, startCalendar.get(Calendar.MINUTE));
                            if (selected.after(endCalendar)) {
                                selected = (Calendar) endCalendar.clone();
                            }
                        }
                        if (handler != null) {
                            handler.handle(new SimpleDateFormat(FORMAT_STR, Locale.CHINA).format(selected.getTime()));
                        }
                    }
                })
                .show();
    }

    private void setHourValues(NumberPicker hourPicker, int dayIndex) {
        // In YMDH mode every stored day has at least one hour, because initData drops days without
        // one, so the max value never falls below zero.
        List<Integer> hours = hourList.get(dayIndex);
        String[] hourNames = new String[hours.size()];
        for (int i = 0; i < hours.size(); i++) {
            hourNames[i] = String.format(Locale.CHINA, "%02d:00", hours.get(i));
        }
        // 先清空显示值，避免新的取值范围小于旧的显示数组时越界
        hourPicker.setDisplayedValues(null);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(hourNames.length - 1);
        hourPicker.setDisplayedValues(hourNames);
        // The selection returns to the first hour whenever the day changes.
        hourPicker.setValue(0);
        hourPicker.setWrapSelectorWheel(isLoop);
    }

    /**
     * 计算可选日期及每天可选的整点
     */
    private void initData() {
        dayList.clear();
        hourList.clear();
        if (startCalendar == null || endCalendar == null) {
            return;
        }
        // Iteration starts at midnight of the start day and steps one calendar day at a time while
        // the day is not after the end bound.
        Calendar day = (Calendar) startCalendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        while (!day.after(endCalendar)) {
            List<Integer> hours = new ArrayList<>();
            for (int h = startHour; h <= endHour; h++) {
                Calendar time = (Calendar) day.clone();
                time.set(Calendar.HOUR_OF_DAY, h);
                // Keeps an hour only when that instant lies within both bounds, inclusive: with a
                // start of 10:30 and a window of 9-18, the first day keeps 11 to 18 and drops 9
                // and 10.
                if (!time.before(startCalendar) && !time.after(endCalendar)) {
                    hours.add(h);
                }
            }
            // YMD mode keeps every day even when it has no hours, while YMDH drops such days. Both
            // lists are appended together, so index i means the same day in each.
            if (mode == MODE.YMD || !hours.isEmpty()) {
                dayList.add((Calendar) day.clone());
                hourList.add(hours);
            }
            day.add(Calendar.DATE, 1);
        }
    }

    private static Calendar parse(String date) {
        try {
            // Accepts only the yyyy-MM-dd HH:mm form. A null argument raises NullPointerException,
            // which is caught here, so both failures return null.
            Date d = new SimpleDateFormat(FORMAT_STR, Locale.CHINA).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            return calendar;
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * "HH:mm"中的小时，解析失败时为defaultHour
     */
    private static int parseHour(String time, int defaultHour) {
        try {
            // Takes the text before the first colon: "09:30" gives 9, while null or "abc" raise
            // exceptions that fall back to defaultHour.
            return Integer.parseInt(time.split(":")[0].trim());
        } catch (RuntimeException e) {
            return defaultHour;
        }
    }
}
