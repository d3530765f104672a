/*
 * Filled once at class load; any HttpMethod constant other than GET or POST keeps the default 0.
 */
package app.network5;

import app.http.HttpMethod;

// Maps HttpMethod ordinals to switch case numbers.
public abstract class HttpMethodMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[HttpMethod.values().length];
        // If a constant is absent at run time, its NoSuchFieldError is swallowed and that entry
        // stays 0.
        try {
            mapping[HttpMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HttpMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
