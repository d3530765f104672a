package com.zalmevex.africa.selfcare.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Parses date-time texts of the responses.
 */
public class DateTimeUtils {

    /**
     * The epoch milliseconds of value read with the given pattern, or Long.MIN_VALUE (no date)
     * when value is empty or does not match.
     */
    public static long parseTimestamp(String value, String pattern) {
        if (value == null || value.isEmpty()) {
            return Long.MIN_VALUE;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(value).getTime();
        } catch (ParseException | IllegalArgumentException e) {
            return Long.MIN_VALUE;
        }
    }
}
