/*
 * Holds one shared HashMap, created empty with initial capacity 0.
 */
package app.resources2;

import java.util.HashMap;

public abstract class EmptyRegistry {
    public static final HashMap registry;

    static {
        registry = new HashMap(0);
    }
}
