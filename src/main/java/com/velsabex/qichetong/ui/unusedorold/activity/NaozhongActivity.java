/*
 * Demonstrates alarms and notifications through public methods called from buttons: a one-shot
 * broadcast alarm, a repeating alarm at a picked time that can be cancelled, and a status-bar
 * notification. Both alarms use request code 0x101 but different actions, so they are separate
 * pending intents. Only the repeating alarm's intent is kept in the pendingIntent field.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TimePicker;

import com.velsabex.qichetong.R;

import java.util.Calendar;

public class NaozhongActivity extends AppCompatActivity {
    private AlarmManager alarmManager;
    /**
     * Set only by the time picker callback; cancelCycle has nothing to cancel until a repeating
     * alarm has been scheduled in this instance.
     */
    private PendingIntent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.naozhong_layout);
        // 获取闹钟管理器
        alarmManager= (AlarmManager) getSystemService(ALARM_SERVICE);

    }
    //一次闹钟: 只会闹铃一次
    public void setAlarm(View view) {
        // 当前时间+20s
        long timeInMillis = System.currentTimeMillis() + 20 * 1000;
        System.out.println("########################################"+timeInMillis);
        //创建一个意图对象
        Intent intent = new Intent();
        intent.setAction("com.yuyue.action");
        intent.putExtra("info", "测试");
        //参2：请求码 参3：意图
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,0x101, intent,0);
        // 执行闹钟 参1：闹钟的类型，rtc：不唤醒cpu定时 ,wake_up:唤醒cpu定时
        // 参2：定时的开始时间，真实的时间
        // 参3：意图，跳转到对应的接收者
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);

    }
    //循环闹钟
    public void setAlarmCycle(View view) {
        //选择时间对话框
       //获取当前的时分
        Calendar calendar = Calendar.getInstance();
        int hour=calendar.get(calendar.HOUR_OF_DAY);
        int minute=calendar.get(calendar.MINUTE);
        //timePickerDialog选择闹钟的时间
        TimePickerDialog dialog=new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            // 参数1dia对话框,参数2时,参数3分
            @Override
            public void onTimeSet(TimePicker dia, int hourOfDay, int minuteOfHour) {
                //getTimeInMillis() 以毫秒时间表示在此Calendar的时间值。
                Calendar c = Calendar.getInstance();
                // Only hour and minute are replaced, so date, seconds and milliseconds stay from
                // now; a picked time earlier than now lies in the past, and AlarmManager then
                // fires at once, e.g. picking 08:30 at 09:00 rings immediately and then every 5000
                // ms.
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minuteOfHour);
                Intent intent = new Intent();
                intent.setAction("com.zking.g150820_android28_alarm_notification.RING");
                pendingIntent = PendingIntent.getBroadcast(NaozhongActivity.this, 0x101, intent, 0);
                //循环运行
                // 1.定时的开始时间  2.执行间隔的时间  3.意图
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), 5000L, pendingIntent);
            }
            //提示信息，小时，分钟，是否24小时
        }, hour, minute, true);
        dialog.show();
    }

    /**
     * Cancels only the latest repeating alarm; the one-shot alarm from setAlarm has a different
     * action and is not affected.
     */
    public void cancelCycle(View view) {
        //取消意图
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }


    /**
     * Uses notification id 0x101, so each new call replaces the notification from the previous
     * call instead of adding another.
     */
    public void sendNotification(View view) {
        //获取系统服务的状态栏管理者
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //构建一个Notification通知的建造者
        // NotificationCompat.Builder:compat兼容
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        //今日大事件 标题
        builder.setContentTitle("今日大事件");
        //骑士击败勇士 内容
        builder.setContentText("骑士击败勇士夺冠");
        //使用全部默认效果（声音、震动、闪灯）
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        //自动取消
        builder.setAutoCancel(true);
        //设置图标
        builder.setSmallIcon(android.R.drawable.ic_media_play);
        //4,构建通知对象
        Notification notification=builder.build();
        //发送通知
        manager.notify(0x101,notification);
    }
}
