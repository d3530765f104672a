/*
 * Sorts map entries in ascending order of their values, which must be Integers; it holds no state,
 * so the shared INSTANCE can serve every caller.
 */
package app.norlalia;

import java.util.Comparator;
import java.util.Map;

/** Orders map entries by their integer values. */
public final class EntryValueComparator implements Comparator<Map.Entry> {
    public static final EntryValueComparator INSTANCE = new EntryValueComparator();

    public EntryValueComparator() {

    }

    @Override
    public final int compare(Map.Entry entry, Map.Entry other) {
        // A non-Integer value throws ClassCastException, and a null value on either side throws
        // NullPointerException.
        return ((Integer) entry.getValue()).compareTo((Integer) other.getValue());
    }
}
