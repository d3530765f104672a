package com.zalmevex.africa.selfcare.utils;

import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Parsing of the values the server sends as text (numbers, flags, alert ids, dates) with safe
 * fallbacks, and the clean-up of phone numbers typed or picked by the user.
 */
public final class AlertIdUtils {

    /** The fallback of the int fields when the server sends none. */
    public static final int DEFAULT_INT = 0;
    /** The shortest id accepted when the biller sets no length. */
    public static final int DEFAULT_ID = 0;

    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy"};

    private AlertIdUtils() {
    }

    // ---- numbers and flags ----

    public static float parseFloat(String value) {
        try {
            return value == null ? 0f : Float.parseFloat(value.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static double parseDouble(String value) {
        try {
            return value == null ? 0d : Double.parseDouble(value.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static int parseInt(String value) {
        return StringUtils.parseInt(value);
    }

    public static double toDouble(int value) {
        return value;
    }

    /** A balance sent as text, as a number for formatting. */
    public static Double toAmount(String value) {
        return parseDouble(value);
    }

    /** "true" or "1" (a flag as a database column or the server sends it). */
    public static boolean toBoolean(String value) {
        return StringUtils.parseBoolean(value, false);
    }

    /** The text trimmed; null stays null. */
    public static String cleanString(String value) {
        return value == null ? null : value.trim();
    }

    /** The number in an alert id such as "12" or "ALERT_12"; -1 when it holds none. */
    public static int parseAlertId(String alertId) {
        if (alertId == null) return -1;
        String digits = alertId.replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? -1 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A wallet mode passed as text in an intent; -1 (unset) when it is no number. */
    public static int getModeFromString(String mode) {
        try {
            return mode == null ? -1 : Integer.parseInt(mode.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Epoch milliseconds: the text itself when it is a number, else a parsed date; 0 when neither. */
    public static long parseTimestamp(String value) {
        if (value == null || value.trim().isEmpty()) return 0L;
        String text = value.trim();
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException ignored) {
            // not epoch milliseconds: try the date formats
        }
        for (String format : DATE_FORMATS) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
                parser.setLenient(false);
                return parser.parse(text).getTime();
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return 0L;
    }

    // ---- phone numbers ----

    /** The typed text without dashes and surrounding space. */
    public static String cleanNumber(String number) {
        return number == null ? "" : number.replace("-", "").trim();
    }

    public static String cleanIntlNumber(String number) {
        return cleanNumber(number);
    }

    /** The national number: digits only, the last length digits when it is longer. */
    public static String formatNumber(String number, int length) {
        String digits = cleanNumber(number).replaceAll("\\D", "");
        return length > 0 && digits.length() > length ? digits.substring(digits.length() - length) : digits;
    }

    /** An international number ("+", "00" and the country code) as a national one. */
    public static String formatIntlNumber(String number, int length) {
        return normalizeNumber(number, length);
    }

    /** The number without "+", "00", the country code or a leading 0, at the country's length. */
    public static String normalizeNumber(String number) {
        AppConfigCountryDataModel config = StringUtils.getCountryConfig();
        int length = config == null ? 0 : StringUtils.parseInt(config.getPhoneNumberLength());
        return normalizeNumber(number, length);
    }

    public static String normalizeNumber(String number, int length) {
        String digits = cleanNumber(number).replaceAll("\\D", "");
        if (digits.startsWith("00")) digits = digits.substring(2);
        AppConfigCountryDataModel config = StringUtils.getCountryConfig();
        String dialCode = config == null ? null : config.getCode();
        if (dialCode != null) dialCode = dialCode.replaceAll("\\D", "");
        if (dialCode != null && !dialCode.isEmpty() && digits.startsWith(dialCode)
                && (length <= 0 || digits.length() > length)) {
            digits = digits.substring(dialCode.length());
        }
        if (digits.startsWith("0") && (length <= 0 || digits.length() > length)) {
            digits = digits.substring(1);
        }
        return formatNumber(digits, length);
    }
}
