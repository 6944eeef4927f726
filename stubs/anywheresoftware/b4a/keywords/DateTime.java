/*
 * Stand-in for the B4A runtime's DateTime keywords, written for this project: ticks are
 * milliseconds, and the date and time formats are process-wide.
 */
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
    private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

    public static void setDateFormat(String format) {
        dateFormat = format;
    }

    public static void setTimeFormat(String format) {
        timeFormat = format;
    }

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat(dateFormat).format(ticks);
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat(timeFormat).format(ticks);
    }

    /** Parses the date with the date format and the time with the time format; out-of-range fields throw. */
    public static long DateTimeParse(String date, String time) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat + " " + timeFormat);
        format.setLenient(false);
        return format.parse(date + " " + time).getTime();
    }
}
