/*
 * Static helpers that convert between date strings, Date objects, epoch seconds and epoch
 * milliseconds, and render times as Chinese relative phrases or clock-style strings. Each
 * SimpleDateFormat is built inside the call that uses it, with the default locale and time zone,
 * so no formatter is shared between calls. The relative-time methods take a millisecond difference
 * from the current clock and combine it with calculateDayStatus, which counts calendar days, and
 * with isSameYear to choose a label. A parse failure is printed and becomes null, an empty string,
 * "-1", false or zero, depending on the method.
 */
package com.velsabex.qichetong.utils;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 一些Date常用操作的工具类
 */
public class DateUtils {
    /**
     * Millisecond spans; ONE_DAY_MILLIONS works out to 86,400,000 and is the divisor for whole
     * days elsewhere in this class.
     */
    public static final long ONE_MINUTE_MILLIONS = 60 * 1000;
    public static final long ONE_HOUR_MILLIONS = 60 * ONE_MINUTE_MILLIONS;
    public static final long ONE_DAY_MILLIONS = 24 * ONE_HOUR_MILLIONS;

    /**
     * Patterns shared by the formatters below; MM is the month, mm the minute, and HH the 24-hour
     * clock.
     */
    public static final String D = "dd";
    public static final String MD = "MM-dd";
    public static final String YMD = "yyyy-MM-dd";
    public static final String YMDHM = "yyyy-MM-dd HH:mm";
    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 格式化Date为字符串------短日期形式
     *
     * @param date Date
     * @return String
     */
    public static String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMD);
        String sf = "";
        sf = sdf.format(date);
        return sf;
    }
    /**
     * The caller supplies the pattern, and SimpleDateFormat rejects a malformed pattern with
     * IllegalArgumentException before anything is formatted.
     */
    public static String getTime(Date date,String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String sf = "";
        sf = sdf.format(date);
        return sf;
    }
    /**
     * 格式化Date为字符串------精确到分
     *
     * @param date Date
     * @return String
     */
    public static String getTime1(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMDHM);
        String sf = "";
        sf = sdf.format(date);
        return sf;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" string in the device time zone and returns epoch seconds as
     * text, or null when parsing fails; for example, a parse result of 1,700,000,000,123 ms gives
     * "1700000000".
     */
    public static String getSTime(String strDate){
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.YMDHM);
        Date sDate = null;
        try {
            sDate = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

		/* 得到秒级时间戳*/
        return String.valueOf(sDate.getTime()/1000);
    }
    public static String getShortTime(String strDate){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String time = "";
        try {
            // The parsed milliseconds are multiplied by 1000 because the long overload divides its
            // argument by 1000 before use; a parse failure leaves the result as "".
            time = getShortTime(sdf.parse(strDate).getTime() * 1000L);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * The argument is divided by 1000 to get epoch milliseconds. The branches are tried in order,
     * so a time 25 minutes ago reads "25分钟前" even if it was yesterday. Any future time gives a
     * negative diff and lands in the first branch.
     */
    public static String getShortTime(long date) {
        String ret = "";
        Date trueDate = new Date(date / 1000L);
        Date currentTime = new Date();
        long diff = currentTime.getTime() - trueDate.getTime();

        int status = calculateDayStatus(trueDate, new Date());
        // 1000 * 60 * 10 is 600,000 ms, ten minutes; every negative difference also passes this
        // test.
        if (diff <= 1000 * 60 * 10) {
            ret = "刚刚";
        } else if (diff < ONE_HOUR_MILLIONS) {
            // Integer division floors the value, so 59 minutes 59 seconds gives "59分钟前".
            ret = diff / ONE_MINUTE_MILLIONS + "分钟前";
        } else if (status == 0) {
            // Status 0 means the same calendar day; a time 5.5 hours earlier today gives "5小时前".
            ret = diff / ONE_HOUR_MILLIONS + "小时前";
        } else if (status == -1) {
            ret = "昨天" + DateFormat.format("HH:mm", trueDate);
        } else if (diff > ONE_DAY_MILLIONS) {
            // A time 3.2 days back gives 3.2 × 86,400,000 / 86,400,000, which floors to "3天前".
            ret = diff / ONE_DAY_MILLIONS + "天前";
        } else if (isSameYear(trueDate, currentTime) && status < -1) {
            ret = DateFormat.format(MD, trueDate).toString();
        } else {
            ret = DateFormat.format("yyyy-MM", trueDate).toString();
        }
        return ret;
    }

    /**
     * Compares only the Calendar.YEAR field of each date, read in the default time zone.
     */
    public static boolean isSameYear(java.util.Date date, java.util.Date date2) {
        boolean isSameYear = false;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);

        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(date2);
        int nowYear = nowCal.get(Calendar.YEAR);

        if (year == nowYear) {
            isSameYear = true;
        }
        return isSameYear;
    }

    /**
     * Returns null when the text does not match "yyyy-MM-dd HH:mm:ss", so callers must check the
     * result.
     */
    public static Date getDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMDHMS);
        Date date = null;
        try {
            date = sdf.parse(str);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Here s is epoch seconds and must parse as an int; the multiplication uses 1000L, so it is
     * done in long arithmetic. For example, "60" formats as one minute past the epoch in local
     * time.
     */
    public static String times(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMDHMS);
        long lcc = Long.valueOf(s);
        int i = Integer.parseInt(s);
        return sdf.format(new Date(i * 1000L));
    }
    public static String Datatimes(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat(MD);
        long lcc = Long.valueOf(s);
        int i = Integer.parseInt(s);
        return sdf.format(new Date(i * 1000L));
    }
    public static String monthToMintimes(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        long lcc = Long.valueOf(s);
        int i = Integer.parseInt(s);
        return sdf.format(new Date(i * 1000L));
    }

    /**
     * 将date类型转为string类型
     */
    public static String toDateStr(Date nowTime) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat(YMDHMS);
        try {
            return sdFormatter.format(nowTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 距离当前时间多久
     *
     * @param strDate yyyy-MM-dd HH:mm:ss 格式的时间
     */
    public static String getTimeDown(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMDHMS);
        String time = "";
        try {
            Date date = sdf.parse(strDate);
            Date currentTime = new Date();
            long diff = currentTime.getTime() - date.getTime();
            int status = calculateDayStatus(date, currentTime);
            if (diff <= 1000 * 60 * 10) {
                time = "刚刚";
            } else if (diff < ONE_HOUR_MILLIONS) {
                time = diff / ONE_MINUTE_MILLIONS + "分钟前";
            } else if (status == 0) {
                time = diff / ONE_HOUR_MILLIONS + "小时前";
            } else if (status == -1) {
                time = "昨天" + DateFormat.format("HH:mm", date);
            } else if (isSameYear(date, currentTime) && status < -1) {
                time = DateFormat.format(MD, date).toString();
            } else {
                time = DateFormat.format("yyyy-MM", date).toString();
            }

            return time;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Formats the millisecond value and parses it again through getTimeDown, so the milliseconds
     * are dropped before the comparison.
     */
    public static String getCurrentTimeDown(long currentTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                YMDHMS);
        Date currDate = new Date(currentTime);
        String str = sdf.format(currDate);
        return getTimeDown(str);
    }
    /**
     * 将时间戳转为时间
     */

    public static String timet(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMDHM);
        long lcc = Long.valueOf(s);
        int i = Integer.parseInt(s);
        return sdf.format(new Date(i * 1000L));
    }

    /**
     * Rewrites "yyyy-MM-dd HH:mm:ss" as a dotted date, and returns "" when parsing fails.
     */
    public static String getTimePoint(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMDHMS);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date date = sdf.parse(strDate);
            return formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据毫秒数转成时间
     */
    public static String generateTime(long millis) {
        // Milliseconds are truncated to whole seconds, and hours do not wrap at 24. For example,
        // 3,725,000 ms gives 3725 s and "01:02:05", while 125,000 ms gives "02:05". Locale.US
        // keeps the digits ASCII.
        int mis = (int) (millis / 1000);
        int seconds = mis % 60;
        int minutes = (mis / 60) % 60;
        int hours = (mis / 3600);
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
        }
    }
    /**
     * 根据毫秒数转成时间
     */
    public static String generateTimeFormatte(long millis) {
        // Leading zero units are left out. For example, 3,725,000 ms gives "01’02’05”", 65,000 ms
        // gives "01’05”", and 5,000 ms gives "05”".
        int mis = (int) (millis / 1000);
        int seconds = mis % 60;
        int minutes = (mis / 60) % 60;
        int hours = (mis / 3600);
        if (hours > 0) {
            return String.format(Locale.US, "%02d’%02d’%02d”", hours, minutes, seconds).toString();
        } else {
            if(minutes > 0){
                return String.format(Locale.US, "%02d’%02d”", minutes, seconds).toString();
            }else{
                return String.format(Locale.US, "%02d”", seconds).toString();
            }
        }
    }

    public static String generateSecFormatte(long millis) {
        // The total is counted in whole seconds only, with no minute split; 125,000 ms gives
        // "125”".
        int mis = (int) (millis / 1000);
        return String.format(Locale.US, "%02d”", mis).toString();
    }

    /**
     * Builds a countdown to a local time given in the 'T'-separated pattern. It returns "-1" when
     * that time is now or past, or when the text does not parse.
     */
    public static String getDistanceTime(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String time = "-1";
        try {
            Date date = sdf.parse(strDate);
            Date currentTime = new Date();
            long end = date.getTime();
            long start = currentTime.getTime();
            if (end <= start)
                return "-1";
            long diff = end - start;
            long day = diff / (1000 * 60 * 60 * 24);
            // Each unit subtracts the larger units already counted. For example, a diff of
            // 90,061,000 ms gives 1 day, then 25 − 24 = 1 hour, 1 minute and 1 second, which reads
            // "1天1小时1分1秒".
            long hour = (diff / (1000 * 60 * 60)) - (day * 24);

            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            time = day + "天" + hour + "小时" + min + "分" + sec + "秒";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * 计算两个日期相差的自然天数
     *
     */
    public static int calculateDayStatus(Date time1, Date time2) {
        // Calendar days are compared, including the year. A negative result means time1 falls
        // earlier, so yesterday gives -1, also across a year boundary.
        Calendar cal = Calendar.getInstance();
        cal.setTime(time1);
        // Both calendars are truncated to local midnight, so only calendar days count; 23:59
        // yesterday against 00:01 today gives -1 even though the times are two minutes apart.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Calendar nCal = Calendar.getInstance();
        nCal.setTime(time2);
        nCal.set(Calendar.HOUR_OF_DAY, 0);
        nCal.set(Calendar.MINUTE, 0);
        nCal.set(Calendar.SECOND, 0);
        nCal.set(Calendar.MILLISECOND, 0);
        // Rounding the quotient absorbs 23- and 25-hour days at daylight-saving changes; for
        // example, -23 h / 24 h = -0.958, which rounds to -1.
        return (int) Math.round((cal.getTimeInMillis() - nCal.getTimeInMillis()) / (double) ONE_DAY_MILLIONS);
    }
    /**
     * Rewrites a 'T'-separated local time as "yyyy-MM-dd HH:mm", and returns null when parsing
     * fails.
     */
    public static String getFormatTime(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String time = null;
        try {
            Date date = sdf.parse(strDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat(YMDHM);
            time = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Minutes are truncated. For example, 150 minutes gives "2小时30分", 120 minutes gives "2小时", and
     * 45 minutes gives "45分钟".
     */
    public static String getTimeString(long millis){
        long minite = millis / (1000 * 60);
        if(minite < 60){
            return minite + "分钟";
        }else{
            long fen = minite % 60;
            long shi = minite / 60;
            if(fen == 0){
                return shi + "小时";
            }else{
                return shi + "小时" + fen+ "分";
            }
        }

    }

    /**
     * Month runs from 1 to 12, and any other value overflows DayArr. Each DayArr entry is the last
     * day of the earlier sign in that month, and a day on or before it steps back one index. For
     * example, month 1 day 15 gives index 0, and month 12 day 25 gives index 12, the repeated last
     * entry.
     */
    public static String getConstellation(int month, int day) {
        String[] starArr = { "魔羯座", "水瓶座", "双鱼座", "牡羊座", "金牛座", "双子座",
                "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座" };
        int[] DayArr = { 20, 18, 20, 20, 20, 21, 22, 22, 22, 22, 21, 21 };// 两个星座分割日
        int index = month;
        // 所查询日期在分割日之前，索引-1，否则不变
        if (day <= DayArr[month - 1]) {
            index = index - 1;
        }
        // 返回索引指向的星座string
        if (index >= 0) {
            return starArr[index];
        } else {
            return starArr[11];
        }
    }

    /**
     * Throws IllegalArgumentException when the birthday is after the current moment. Otherwise the
     * age is the difference in years, less one if this year's month and day have not yet reached
     * the birthday. For example, a birthday on the tenth of a month, checked on the ninth of that
     * same month, counts one year less.
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) { // 出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR); // 当前年份
        int monthNow = cal.get(Calendar.MONTH); // 当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日期
        // The same Calendar is reused, so the current year, month and day must be read before
        // setTime overwrites them.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth; // 计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth)
                    age--;// 当前日期在生日之前，年龄减一
            } else {
                age--;// 当前月份在生日之前，年龄减一
            }
        }
        return age;
    }

    /**
     * The seconds are not zero-padded: 125,000 ms gives "2:5", and anything under a minute, such
     * as 5,000 ms, gives "5秒".
     */
    public static String getFormatTime(long time) {
        int m = (int) (time / 60000);
        int s = (int) ((time - m * 60000L) / 1000);
        return (m > 0 ? (m + ":" + "") : "") + (m > 0 ? s + "" : s + "秒");
    }
    public static String zeroTime(int time) {
        // Pads values below 10 to two characters, so 7 becomes "07".
        return time < 10 ? "0" + time : time + "";
    }
    /**
     * 判断服务器的时间是否大于当前的时间
     */
    public static boolean getTimeEight(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean bl = true;
        try {
            Date date = sdf.parse(strDate);
            long b = date.getTime();
            long a = b + 28800000;
            long nowTimeLong = System.currentTimeMillis();
            String s = sdf1.format(a);
            //服务端的时间小于当前系统的时间
            if(nowTimeLong > a){
                bl = false;
            }else{
                bl = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return bl;
    }
    /**
     * Both strings must parse as "yyyy-MM-dd", because both results are dereferenced. The method
     * returns true when the first day is the same as the second or later.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        if (dt1.getTime() >= dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }
    /**
     * Returns true only when the first day is strictly later, so equal dates give false.
     */
    public static boolean isDateBigger(String str1, String str2) {
        boolean isBigger = false;
        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }
    /**
     * Same as isDateOneBigger, but compared to the minute, using "yyyy-MM-dd HH:mm".
     */
    public static boolean isDateOneBigge1r(String str1, String str2) {
        boolean isBigger = false;
        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        if (dt1.getTime() >= dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }
    /**
     * 将字符串按照格式换成日期
     * @param strDate 时间字符串
     * @return 解析失败时返回null
     */
    public static Date getDate(String strDate,String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 获取系统时间
     */
    public static String getSysTimeStr(){
        String sdtime = "";
        Date dt=new Date();               //建立Date对象
        SimpleDateFormat matter=new SimpleDateFormat(YMDHMS);
        sdtime= matter.format(dt);
        return sdtime;
    }
    public static String getSysTimeStr2(){
        String sdtime = "";
        Date dt=new Date();               //建立Date对象
        SimpleDateFormat matter=new SimpleDateFormat(YMDHM);
        sdtime= matter.format(dt);
        return sdtime;
    }
    /**
     * Formats the current time with the pattern the caller supplies.
     */
    public static String getSysTimeStr(String type){
        String sdtime = "";
        Date dt=new Date();               //建立Date对象
        SimpleDateFormat matter=new SimpleDateFormat(type);
        sdtime= matter.format(dt);
        return sdtime;
    }
    /**
     * Here mdate is epoch seconds, and mtime is the time elapsed in milliseconds. Each coarser
     * unit is rounded up, and a unit is shown once the next finer one exceeds 1. For example,
     * 90,000 ms gives second 90, minute ceil(1.5) = 2, hour 1 and day 1, so the minute branch
     * produces "2分钟前". When second is 1 or less, the result is "刚刚".
     */
    public static String getStandardDate(long mdate) {
        StringBuffer sb = new StringBuffer();
        String temp;
        long time=Long.parseLong(String.valueOf(mdate));
        long mtime=System.currentTimeMillis()-time*1000;
        long second=(long)Math.ceil(mtime/1000);
        long minute=(long)Math.ceil((float)(mtime/60)/1000);

        long hour=(long)Math.ceil((float)(mtime/60/60)/1000);
        long day=(long)Math.ceil((mtime/24/60/60)/1000f);
        long month=(long)Math.ceil((mtime/30/24/60/60)/1000f);
        long year=(long)Math.ceil((mtime/12/30/24/60/60)/1000f);
        Calendar calendar = Calendar.getInstance();
        int currenYear=calendar.get(Calendar.YEAR);
        int currenMonth=calendar.get(Calendar.MONTH)+1;
        int currenDay=calendar.get(Calendar.DATE);
        int currenHour=calendar.get(Calendar.HOUR_OF_DAY);
        int currenMinute=calendar.get(Calendar.MINUTE);

        if((month-1)>0){
            if(month>=12){
                temp=(year-1)+"年前";
                sb.append(temp);
            }else{
                temp=(month-1)+"个月";
                sb.append(temp);

            }

        }else if((day-1)>0){
            if(day>=30){
                temp="1个月";

            }else{
                temp=day+"天";
            }

            sb.append(temp);

        }else if((hour-1)>0){
            if(hour>=24){
                temp="1天";

            }else{
                temp=hour+"个小时";
            }
            sb.append(temp);

        }else if((minute-1)>0){
            if(minute==60){
                temp="1个小时";

            }else{
                temp=minute+"分钟";
            }
            sb.append(temp);

        }else if((second-1)>0){
            if(second==60){
                temp="1分钟";

            }else{
                temp=second+"秒";
            }
            sb.append(temp);

        }else{
            sb.append("刚刚");
            return sb.toString();
        }
        if(month<=12 && !sb.toString().equals("刚刚")){
            sb.append("前");
        }

        return sb.toString();
    }
    /**String转时间戳*/
    public static long stringToTimestamp(String time,String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long ts = 0;
        try {
            ts = sdf.parse(time).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }
    /**根据时间来计算-从老到新*/
    public static long getSysTimeDifference(String oldTime, String newTime) {
        long olp = stringToTimestamp(oldTime,"yyyy-MM-dd HH:mm:ss");
        // 获得时间差
        long sss = stringToTimestamp(newTime,"yyyy-MM-dd HH:mm:ss") - olp;
        // 把时间差返回给调用函数
        return sss;
    }
    /**根据给定的毫秒计算时、分、秒的格式(00:00:00)*/
    public static String formatMilliseconds(long milliseconds) {
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        seconds = seconds % 60;
        minutes = minutes % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
    /**
     * Takes local midnight of a "yyyy-MM-dd" day and subtracts a "H:mm" offset, which must contain
     * a colon. For example, an offset of "1:30" gives 22:30 on the previous day.
     */
    public static String getTimeString(String time,String before){
        long day =getTimeMillis(time);

        String result = "";

        String [] split =  before.split(":");
        long bfHour = Long.parseLong(split[0]);
        long bfHourm = Long.parseLong(split[1]);

        day = day - (bfHour*3600 * 1000 + bfHourm*60 * 1000 );

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        result = format.format(new Date(day));

        return result;
    }
    /**
     * A parse failure is swallowed and returns 0.
     */
    public static long getTimeMillis(String a) {
        long timeMillis = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = formatter.parse(a);
            timeMillis = date.getTime();
        } catch (ParseException e) {
        }
        return timeMillis;
    }

    /**
     * The argument is counted in seconds. For example, 65 gives "00:01:05", 3725 gives "01:02:05",
     * and 36000 gives "10:00:00".
     */
    public static String getTime(int ms){
        if(ms < 10){
            return "00:00:0"+ms;
        }else if(ms < 60){
            return "00:00:"+ms;
        }else if(ms < 3600){
            int a = ms / 60;
            int b = ms - a * 60;
            if(a < 10){
                if(b < 10){
                    return "00:0"+a+":0"+b;
                }else{
                    return "00:0"+a+":"+b;
                }
            }else{
                if(b < 10){
                    return "00:"+a+":0"+b;
                }else{
                    return "00:"+a+":"+b;
                }
            }
        }else{
            int a = ms / 3600;
            int b = ms - a * 3600;
            int c = b / 60;
            int d = b -c * 60;
            if(a < 10){
                if(c < 10){
                    if(d < 10){
                        return "0"+a+":0"+c+":0"+d;
                    }else{
                        return "0"+a+":0"+c+":"+d;
                    }
                }else{
                    if(d < 10){
                        return "0"+a+":"+c+":0"+d;
                    }else{
                        return "0"+a+":"+c+":"+d;
                    }
                }
            }else{
                if(c < 10){
                    if(d < 10){
                        return a+":0"+c+":0"+d;
                    }else{
                        return a+":0"+c+":"+d;
                    }
                }else{
                    if(d < 10){
                        return a+":"+c+":0"+d;
                    }else{
                        return a+":"+c+":"+d;
                    }
                }
            }
        }
    }
    /**
     * 计算两个时间差，返回天、小时、分
     *
     */
    public static String getTimeTodayString(String date1, String date2 ,String formatStrT) {
        // Splits d1 minus d2 into whole days, hours and minutes. For example, a gap of 26 h 5 min
        // gives "1天2小时5分", and an earlier d1 makes each part negative. Any exception returns "".
        java.text.DateFormat df = new SimpleDateFormat(formatStrT);
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
            long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
            System.out.println(""+days+"天"+hours+"小时"+minutes+"分");
            return days+"天"+hours+"小时"+minutes+"分";
        } catch (Exception e) {
        }
        return "";
    }
    /**
     * The string must parse with formatStr, because the result of getDate goes straight into
     * setTime.
     */
    public static Calendar getCalendarDate (String date,String formatStr){
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDate(date,formatStr));
        return cal;
    }
    /**
     * 时间戳转换时间
     *
     * @param time 格式
     * @param timeStamp 时间戳（秒）
     */
    public static String dateToString(String timeStamp, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(time);
        long lcc = Long.valueOf(timeStamp);
        int i = Integer.parseInt(timeStamp);
        return sdf.format(new Date(i * 1000L));
    }

    public static String getYesterdayDate(String mFormat){
        Calendar cal = Calendar.getInstance();//使用日历类
        // Calendar.add rolls back across month and year boundaries, and the current time of day is
        // kept.
        cal.add(Calendar.DATE, -1);//取当前日期的前一天.
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat(mFormat);
        return format.format(date);
    }

}
