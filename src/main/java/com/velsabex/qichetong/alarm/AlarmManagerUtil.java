/*
 * Schedules a reminder broadcast through AlarmManager. setAlarm packs the tip text, id, weekday
 * and sound/vibration choice into an ALARM_ACTION intent that only this app can receive. It wraps
 * the intent in a broadcast PendingIntent keyed by id, then registers it as a one-shot, daily or
 * weekly RTC_WAKEUP alarm, chosen by flag.
 */
package com.velsabex.qichetong.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 预约提醒闹钟
 */
public class AlarmManagerUtil {

    /**
     * 闹钟广播的action
     */
    public static final String ALARM_ACTION = "com.yuyue.action";

    /**
     * 设置闹钟
     *
     * @param flag            1 只提醒一次，2 每天重复，3 每周重复
     * @param triggerAtMillis 第一次提醒的时间（毫秒）
     * @param id              闹钟id，相同id的闹钟会被替换
     * @param week            每周重复时的星期（1-7，仅作附加信息）
     * @param tips            提醒内容
     * @param soundOrVibrator 提醒方式（0 声音和震动，1 只有声音，2 只有震动）
     */
    public static void setAlarm(Context context, int flag, long triggerAtMillis, int id, int week, String tips, int soundOrVibrator) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ALARM_ACTION);
        // Limiting the intent to this package means only receivers inside the app get the
        // reminder.
        intent.setPackage(context.getPackageName());
        intent.putExtra("info", tips);
        intent.putExtra("id", id);
        intent.putExtra("week", week);
        intent.putExtra("soundOrVibrator", soundOrVibrator);
        // FLAG_UPDATE_CURRENT swaps the extras of an existing PendingIntent with the same id, so
        // rescheduling updates the tip text. FLAG_IMMUTABLE is added from M onward because newer
        // Android versions require a mutability flag.
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The intents differ only in extras, which do not count when PendingIntents are matched,
        // so the request code id is what keeps alarms apart and makes same-id alarms replace each
        // other.
        PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, pendingFlags);
        if (flag == 2) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, AlarmManager.INTERVAL_DAY, sender);
        } else if (flag == 3) {
            // The weekly interval is 7 × INTERVAL_DAY, which is 604,800,000 ms.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, AlarmManager.INTERVAL_DAY * 7, sender);
        } else {
            // Any flag other than 2 or 3, including 1, gives a single alarm.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, sender);
        }
    }
}
