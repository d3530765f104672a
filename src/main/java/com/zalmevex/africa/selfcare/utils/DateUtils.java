package com.zalmevex.africa.selfcare.utils;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils {

    public static final int DEFAULT_VALUE = 0;

    static {
        Locale locale = Locale.US;
        new SimpleDateFormat("dd-MM-yyyy hh:mm aa", locale);
        new SimpleDateFormat("hh:mm aa", locale);
        new SimpleDateFormat("dd-MM-yyyy", locale);
    }

    /**
     * A timestamp of 0 yields an empty string instead of the epoch date. The pattern uses
     * android.text.format.DateFormat syntax.
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        if (timestamp == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp);
        return DateFormat.format(pattern, calendar).toString();
    }

    /**
     * Formats in the device's current default time zone and default locale.
     */
    public static String formatInLocalZone(long startDatetime, String pattern) {
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(new Date(startDatetime));
    }

    /**
     * The value is passed to setTimeInMillis, so it is read as milliseconds.
     */
    public static String getRelativeDate(long unixSeconds) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(unixSeconds);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

        Calendar now = Calendar.getInstance();
        int mDay = now.get(Calendar.DAY_OF_YEAR);
        int nDay = startDate.get(Calendar.DAY_OF_YEAR);
        // Both day-of-year and year must match, because the same day-of-year comes round every
        // year. A match returns the "today" string resource instead of a date.
        if (mDay == nDay && now.get(Calendar.YEAR) == startDate.get(Calendar.YEAR)) {
            return AppResources.resources.getString(2132018162);
        }
        String date;
        try {
            date = sdf.format(startDate.getTime());
        } catch (Exception e) {
            // A formatting failure is logged and yields an empty string rather than propagating.
            AppLogger.e("h", e.getMessage());
            date = "";
        }
        return date;
    }

    /**
     * Method to add 90 days to the given date
     *
     * @return This method will return given date +  90 days
     */

    public static long addNinetyDays(long date) {
        // Adding to Calendar.DATE keeps the local time of day. Across a daylight-saving change the
        // result can differ by an hour from date + 7,776,000,000 ms (90 × 86,400,000).
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Add `n` days
        final int n = 90;
        calendar.add(Calendar.DATE, n);
        return calendar.getTimeInMillis();
    }

    /**
     * Method to subtract 30 days from the given date
     *
     * @return This method will return given date -  30 days
     */

    public static long subtractThirtyDays(long date) {
        // Calendar arithmetic keeps the local time of day, so the result is not always exactly 30
        // × 86,400,000 ms earlier.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Subtract `n` days
        final int n = -30;
        calendar.add(Calendar.DATE, n);
        return calendar.getTimeInMillis();
    }

    /**
     * Method to subtract 90 days from the given date
     *
     * @return This method will return given date -  90 days
     */

    public static long subtractNinetyDays(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Subtract `n` days
        final int n = -90;
        calendar.add(Calendar.DATE, n);
        return calendar.getTimeInMillis();
    }

    /**
     * Method to calender Time in Millis with given date -  1 day
     *
     * @return This method will return given date -  1 day
     */

    public static long subtractOneDay(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Subtract `n` days
        final int n = -1;
        calendar.add(Calendar.DATE, n);
        return calendar.getTimeInMillis();
    }

    /**
     * Method to calender Time in Millis with given date -  7 day
     *
     * @return This method will return given date -  7 day
     */

    public static long subtractSevenDays(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Subtract `n` days
        final int n = -7;
        calendar.add(Calendar.DATE, n);
        return calendar.getTimeInMillis();
    }


    /**
     * Method to calender Time in Millis at the end of the day(23:59:59) for a date
     *
     * @return This method will return calender time in millis at the end of the day(23:59:59) for a date
     */

    public static long endOfDay(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        final int hour = 23;
        final int minute = 59;
        final int second = 59;
        // Milliseconds are kept from the input, so the result falls between 23:59:59.000 and
        // 23:59:59.999 local time.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar.getTimeInMillis();
    }

    /**
     * Method to calender Time in Millis at the beginning of the day(00:01:00) for a date
     *
     * @return This method will return calender time in millis at the beginning of the day (00:01:00)
     * for a date
     */

    public static long startOfDay(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        final int hour = 0;
        final int minute = 1;
        final int second = 0;
        // The result is one minute past local midnight. Milliseconds are kept from the input.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar.getTimeInMillis();
    }
}
