package com.zalmevex.africa.selfcare.utils;

import java.util.Calendar;

/**
 * Date helpers for timestamps in epoch milliseconds.
 */
public class DateFormatter {

    /**
     * True when both timestamps fall on the same calendar day in the default time zone.
     */
    public static boolean isSameDay(long first, long second) {
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTimeInMillis(first);
        Calendar secondCal = Calendar.getInstance();
        secondCal.setTimeInMillis(second);
        return firstCal.get(Calendar.YEAR) == secondCal.get(Calendar.YEAR)
                && firstCal.get(Calendar.DAY_OF_YEAR) == secondCal.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when both calendars fall on the same calendar day.
     */
    public static boolean isSameDay(Calendar first, Calendar second) {
        return isSameDay(first.getTimeInMillis(), second.getTimeInMillis());
    }

    /**
     * The time formatted with the pattern, in the device's time zone.
     */
    public static String getDateAndTime(String format, long time) {
        return DateUtils.formatInLocalZone(time, format);
    }

    public static String formatDate(String format, long time) {
        return getDateAndTime(format, time);
    }
}
