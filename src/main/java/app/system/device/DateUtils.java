/*
 * Date and duration helpers built on SimpleDateFormat. They format and parse with a caller-given
 * pattern, format the current time, convert to epoch milliseconds, and render second counts as
 * HH:mm:ss. parseMillis and durationBetween both go through parseDate, so unparseable text becomes
 * 0 milliseconds instead of an exception.
 */
package app.system.device;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化读取工具类
 */
public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Kotlin reads the pattern as DateUtils.dateTimePattern. */
    public static final String dateTimePattern = DATE_TIME_PATTERN;

    /**
     * One shared formatter whose pattern is replaced on each formatNow call. SimpleDateFormat is
     * not thread-safe and applyPattern changes its state, so it is used only under its own lock.
     */
    public final static SimpleDateFormat formatter = new SimpleDateFormat();

    private DateUtils() {
    }


    /**
     * 获取Timestamp
     *
     * @return long
     */
    public final long toMillis(Date date) {

        return date.getTime();
    }


    /**
     * 格式化日期时间
     *
     * @param data       Date
     * @param formatType String
     * @return String
     */
    public static String formatDate(Date data, String formatType) {
        // A new formatter is made for each call, so no locking is needed. It uses the default
        // locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        return sdf.format(data);

    }

    /**
     * 格式化当前时间
     *
     * @param format String
     * @return String
     */
    public static String formatNow(String format) {
        // Applying the pattern and formatting must happen under one lock. Otherwise another thread
        // could swap the pattern in between.
        synchronized (formatter) {
            formatter.applyPattern(format);
            return formatter.format(new Date());
        }
    }

    public final String getDatePattern() {
        return DATE_PATTERN;
    }

    public final String getDateTimePattern() {
        return DATE_TIME_PATTERN;
    }



    /**
     * 将秒数格式化为小时:分钟:秒的形式
     *
     * @param totalSeconds long
     * @return String
     */
    public static String formatDuration(long totalSeconds) {

        // Hours are not wrapped at 24: 90061 s gives 25 hours, 61 % 60 = 1 minute and 1 second,
        // which renders as "25:01:01".
        String h = String.format("%02d", (int) (totalSeconds / 3600));
        String m = String.format("%02d", (int) ((totalSeconds % 3600L) / 60));
        String s = String.format("%02d", totalSeconds % 3600L % 60);

        return h + ':' + m + ':' + s;
    }

    /**
     * 按指定格式解析日期
     *
     * @param strTime    String
     * @param formatType String
     * @return Date
     */
    public static Date parseDate(String strTime, String formatType) {
        Date date = null;

        SimpleDateFormat format = new SimpleDateFormat(formatType);
        try {
            // parse reads from the start of the string and need not consume all of it. On failure
            // the stack trace is printed and null is returned.
            date = format.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public final long parseMillis(String strTime, String formatType) {
        Date date = parseDate(strTime, formatType);
        // A failed parse maps to 0, which cannot be told apart from the epoch instant itself.
        return date == null ? 0L : toMillis(date);
    }

    public static long durationBetween(String start_time, String end_time, String formatType) {
        Date start = parseDate(start_time, formatType);
        long start_millis = (start != null) ? start.getTime() : 0L;

        Date end = parseDate(end_time, formatType);
        long end_millis = (end != null) ? end.getTime() : 0L;

        // A side that fails to parse counts as 0. The result can then be the other timestamp
        // alone, or its negation.
        return end_millis - start_millis;
    }

}
