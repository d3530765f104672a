package helpers;

/**
 * String building helpers for generated toString methods.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** Appends the value and then the suffix, and returns the built string. */
    public static String append(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
