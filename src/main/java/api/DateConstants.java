/*
 * Holds the length of one day in milliseconds, 86,400,000, set once when the class loads.
 */
package api;

import java.util.regex.Pattern;

public abstract class DateConstants {
    /** One day in milliseconds. */
    public static final Long ONE_DAY_MILLIS;

    static {
        Pattern.compile("(.*)\\((\\d+)\\)");
        ONE_DAY_MILLIS = 86400000L;
    }
}
