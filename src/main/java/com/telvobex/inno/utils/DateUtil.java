package com.telvobex.inno.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One point in time in the local time zone, with its fields (month 1-12) and formatted forms.
 * It is made from now, from a Unix time in seconds or milliseconds, or from date and time fields.
 */
public class DateUtil {
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Now.
     */
    public DateUtil() {
    }

    /**
     * @param isUnixSeconds true: time is in seconds since 1970; false: in milliseconds
     */
    public DateUtil(long time, boolean isUnixSeconds) {
        calendar.setTimeInMillis(isUnixSeconds ? time * 1000L : time);
    }

    /**
     * @param month 1-12
     */
    public DateUtil(int year, int month, int day, int hour, int min, int sec) {
        calendar.clear();
        calendar.set(year, month - 1, day, hour, min, sec);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 1-12
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Seconds since 1970.
     */
    public long getUnixTimestamp() {
        return calendar.getTimeInMillis() / 1000L;
    }

    public void setUnixTimestamp(long unixTimestamp) {
        calendar.setTimeInMillis(unixTimestamp * 1000L);
    }

    /**
     * Milliseconds since 1970.
     */
    public long getTimestamp() {
        return calendar.getTimeInMillis();
    }

    /**
     * e.g. 2020-10-16 08:05:09
     */
    public String getY_M_D_H_M_S() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * e.g. 2020/10/16 08:05:09, for the times the status and data pages show.
     */
    public String getY_M_D_H_M_S1() {
        return format("yyyy/MM/dd HH:mm:ss");
    }

    /**
     * e.g. 20201016_080509, for file names.
     */
    public String getYMD_HMS() {
        return format("yyyyMMdd_HHmmss");
    }

    /**
     * e.g. 2020-10-16
     */
    public String getY_M_D() {
        return format("yyyy-MM-dd");
    }

    /**
     * e.g. 08:05:09
     */
    public String getHHmmssDate() {
        return format("HH:mm:ss");
    }

    private String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }
}
