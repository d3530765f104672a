/*
 * Filled once at class load; GET looks up as 1, POST as 2, and any other HttpMethod constant as 0.
 */
package app.network5;

import app.http.HttpMethod;

// Maps HttpMethod ordinals to switch case numbers.
public abstract class RequestMethodMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[HttpMethod.values().length];
        // A missing constant's NoSuchFieldError is caught and ignored, so its slot keeps 0.
        try {
            mapping[HttpMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HttpMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
