/*
 * Shared SparseArray, filled once at class load with index 0 mapped to _all.
 */
package app.resources2;

import android.util.SparseArray;

// Index-to-name lookup
public abstract class SelectorNames {
    public static final SparseArray names;

    static {
        names = new SparseArray(1);
        names.put(0, "_all");
    }
}
