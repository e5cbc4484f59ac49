/*
 * Converts between date strings, Date, Calendar, epoch seconds and milliseconds, and compares
 * times against now. Parsing goes through getDate for a known pattern or parseAny, which tries
 * four patterns strictly. Formatting goes through getTime. Each call builds a new SimpleDateFormat
 * in Locale.CHINA, so no formatter instance is shared. Parse failures in getDate and parseAny do
 * not throw; they yield null, which the callers turn into empty, the input, 0, false or the
 * current time.
 */
package com.velsabex.qichetong.utils.myutils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具类：日期与字符串、时间戳之间的转换和比较
 */
public class MyDateUtil {

    public static final String YMD = "yyyy-MM-dd";

    public static final String YMDHm = "yyyy-MM-dd HH:mm";

    public static final String YMDHms = "yyyy-MM-dd HH:mm:ss";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1: Sunday is 1, so index 0 holds 周日.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 当前时间按pattern格式化
     */
    public static String getLocalTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 按pattern解析，解析失败返回null
     */
    public static Date getDate(String date, String pattern) {
        // getDate keeps the default lenient parsing, so out-of-range fields roll over instead of
        // failing; only parseAny turns leniency off.
        if (MyStringUtil.isEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Date按pattern格式化
     */
    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String calendarToString(Calendar calendar, String pattern) {
        return getTime(calendar.getTime(), pattern);
    }

    /**
     * 按pattern解析为Calendar，解析失败时为当前时间
     */
    public static Calendar getCalendarDate(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date d = getDate(date, pattern);
        // A failed parse leaves the calendar at the current time instead of returning null.
        if (d != null) {
            calendar.setTime(d);
        }
        return calendar;
    }

    /**
     * 把一种格式的日期字符串转换为另一种格式，解析失败时原样返回
     */
    public static String dateFormat(String date, String fromPattern, String toPattern) {
        Date d = getDate(date, fromPattern);
        if (d == null) {
            return date;
        }
        return getTime(d, toPattern);
    }

    /**
     * 时间戳（秒，13位时为毫秒）转换为pattern格式的字符串
     */
    public static String dateToString(String time, String pattern) {
        if (MyStringUtil.isEmpty(time)) {
            return "";
        }
        try {
            // Trimmed digit strings shorter than 13 characters are taken as seconds: a 10-digit
            // value times 1000 becomes milliseconds, while 13 digits are used as milliseconds
            // directly.
            long t = Long.parseLong(time.trim());
            if (time.trim().length() < 13) {
                t = t * 1000L;
            }
            return getTime(new Date(t), pattern);
        } catch (NumberFormatException e) {
            // Non-numeric input is tried as a date string; if that also fails, the original text
            // is returned.
            Date d = parseAny(time);
            return d == null ? time : getTime(d, pattern);
        }
    }

    /**
     * 时间选择器返回的时间字符串转换为pattern格式
     */
    public static String getStringDate(String time, String pattern) {
        Date d = parseAny(time);
        if (d == null) {
            return time;
        }
        return getTime(d, pattern);
    }

    /**
     * 当前时间加上amount个field（Calendar字段）后按pattern格式化
     */
    public static String getStatetime(int amount, int field, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return getTime(calendar.getTime(), pattern);
    }

    /**
     * calendar加上amount个field（Calendar字段）后按pattern格式化
     */
    public static String getDayTime(Calendar calendar, int amount, int field, String pattern) {
        // The calendar is cloned so the caller's copy is not moved.
        Calendar c = (Calendar) calendar.clone();
        c.add(field, amount);
        return getTime(c.getTime(), pattern);
    }

    /**
     * 可开始的时间：给定时间的下一个整点
     */
    public static String getBeginTime(String time, String pattern) {
        // Truncates to the hour, then adds one: 10:20 becomes 11:00, and an exact 10:00 also
        // becomes 11:00. An unparsable time starts from now.
        Calendar calendar = getCalendarDate(time, pattern);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        return getTime(calendar.getTime(), pattern);
    }

    /**
     * 两个时间相差的天数（按小时计算，最多两位小数），如相差48小时为"2"，36小时为"1.5"
     */
    public static String getUserDay(String startTime, String endTime, String pattern) {
        Date start = getDate(startTime, pattern);
        Date end = getDate(endTime, pattern);
        if (start == null || end == null) {
            return "0";
        }
        // Counts whole hours, truncated toward zero: a gap of 47h59m counts as 47 hours.
        long hours = (end.getTime() - start.getTime()) / (60L * 60L * 1000L);
        // Divides by 24 to two decimals, rounding half up: 36h gives 1.50, shown as "1.5"; 30h
        // gives 1.25; 25h gives 1.0417, shown as 1.04.
        BigDecimal day = new BigDecimal(hours).divide(new BigDecimal(24), 2, BigDecimal.ROUND_HALF_UP);
        // Zero goes out as "0" directly; a negative span, where the end is before the start, comes
        // out as a negative number.
        if (day.signum() == 0) {
            return "0";
        }
        return day.stripTrailingZeros().toPlainString();
    }

    /**
     * 显示日期，如"05月20日"
     */
    public static String getShowDay(String time, String pattern) {
        Date d = getDate(time, pattern);
        if (d == null) {
            return "";
        }
        return getTime(d, "MM月dd日");
    }

    /**
     * 显示星期和时间，如"周三 10:00"
     */
    public static String getShowWeekAndHour(String time, String pattern) {
        Date d = getDate(time, pattern);
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + getTime(d, "HH:mm");
    }

    /**
     * 从date开始连续七天的日期
     */
    public static List<String> getSevendate(String date, String pattern) {
        List<String> list = new ArrayList<>();
        Calendar calendar = getCalendarDate(date, pattern);
        // Seven entries one day apart, starting with the given date itself. An unparsable date
        // starts from now, with the current time of day shown if the pattern includes time.
        for (int i = 0; i < 7; i++) {
            list.add(getTime(calendar.getTime(), pattern));
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }

    /**
     * 明天的日期（yyyy-MM-dd）
     */
    public static String getTomoData() {
        return getStatetime(1, Calendar.DATE, YMD);
    }

    /**
     * 日期（yyyy-MM-dd，也可带时间）转换为秒
     */
    public static long getSecondsFromDate(String date) {
        Date d = parseAny(date);
        if (d == null) {
            return 0;
        }
        return d.getTime() / 1000L;
    }

    /**
     * 秒转换为日期（yyyy-MM-dd）
     */
    public static String getDateFromSeconds(String seconds) {
        if (MyStringUtil.isEmpty(seconds)) {
            return "";
        }
        // Seconds are scaled to milliseconds. The trimmed input must be numeric, or Long.parseLong
        // throws NumberFormatException.
        return getTime(new Date(Long.parseLong(seconds.trim()) * 1000L), YMD);
    }

    /**
     * time（yyyy-MM-dd HH:mm 或 yyyy-MM-dd）是否晚于当前时间加minute分钟
     */
    public static boolean compareNowTime(String time, int minute) {
        Date d = parseAny(time);
        if (d == null) {
            return false;
        }
        // 60L makes the arithmetic long, so a large minute value cannot overflow int. For 30
        // minutes the bound is now plus 1,800,000 ms; being exactly equal gives false.
        return d.getTime() > System.currentTimeMillis() + minute * 60L * 1000L;
    }

    /**
     * 按pattern解析time，是否晚于当前时间加minute分钟
     */
    public static boolean compareNowTime2(String time, int minute, String pattern) {
        Date d = getDate(time, pattern);
        if (d == null) {
            return false;
        }
        return d.getTime() > System.currentTimeMillis() + minute * 60L * 1000L;
    }

    /**
     * date是否不早于今天加amount个field（Calendar字段）
     */
    public static boolean compareTime(String date, int field, int amount) {
        Date d = parseAny(date);
        if (d == null) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        // Compared against today's midnight. With field DATE and amount 0, any moment today
        // counts; amount 1 requires tomorrow or later.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        today.add(field, amount);
        return !d.before(today.getTime());
    }

    /**
     * timeMillis是否晚于当前时间
     */
    public static boolean isLater(long timeMillis) {
        return timeMillis > System.currentTimeMillis();
    }

    /**
     * 按pattern比较，dateOne不早于dateTwo时为true
     */
    public static boolean isDateOneBigge1r(String dateOne, String dateTwo, String pattern) {
        Date one = getDate(dateOne, pattern);
        Date two = getDate(dateTwo, pattern);
        if (one == null || two == null) {
            return false;
        }
        // Equal dates give true; an unparsable date on either side gives false.
        return one.getTime() >= two.getTime();
    }

    /**
     * 两个时间（毫秒）相差是否在hours小时以内
     */
    public static boolean isWithinHours(long timeOne, long timeTwo, int hours) {
        // Strictly less than, so being exactly hours apart gives false; the argument order does
        // not matter.
        return Math.abs(timeOne - timeTwo) < hours * 60L * 60L * 1000L;
    }

    /**
     * 秒数转换为"HH:mm:ss"，如3724得到"01:02:04"
     */
    public static String timeConversion(int time) {
        // Hours are not capped at 24: 90000 seconds gives 25:00:00.
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 多久之前，如300000毫秒得到"5分钟前"
     */
    public static String timeToString(long millis) {
        // Each unit is truncated: 119 minutes gives 1小时前, and 1440 minutes gives 1天前; negative
        // input gives 刚刚.
        long minute = millis / (60L * 1000L);
        if (minute < 1) {
            return "刚刚";
        } else if (minute < 60) {
            return minute + "分钟前";
        } else if (minute < 24 * 60) {
            return minute / 60 + "小时前";
        } else {
            return minute / (24 * 60) + "天前";
        }
    }

    /**
     * 依次按 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm、yyyy-MM-dd HH、yyyy-MM-dd 解析
     */
    private static Date parseAny(String time) {
        if (MyStringUtil.isEmpty(time)) {
            return null;
        }
        // Longest pattern first, so the most precise pattern that fits wins.
        String[] patterns = {YMDHms, YMDHm, "yyyy-MM-dd HH", YMD};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict mode rejects values such as minute 61 instead of rolling them over.
            format.setLenient(false);
            try {
                Date d = format.parse(time.trim());
                // parse can succeed on a prefix and ignore the rest, so the reformatted length
                // must equal the input length. This also rejects single-digit month or day fields,
                // which reformat with a leading zero and so come out longer.
                if (format.format(d).length() == time.trim().length()) {
                    return d;
                }
            } catch (ParseException e) {
                // 尝试下一种格式
            }
        }
        return null;
    }
}
