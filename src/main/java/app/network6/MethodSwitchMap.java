/*
 * A lookup table from HttpMethod ordinal to switch case: GET gets 1, POST gets 2, and any other
 * method stays 0.
 */
package app.network6;

import app.http.HttpMethod;

public abstract class MethodSwitchMap {

    /**
     * Sized from values() when the class loads, so it has one slot per HttpMethod constant present
     * at runtime.
     */
    public static final int[] $SwitchMap$app$api$method$HttpMethod = new int[HttpMethod.values().length];

    static {
        // Each entry is wrapped on its own, so a constant missing at runtime (NoSuchFieldError)
        // skips only that entry.
        try {
            $SwitchMap$app$api$method$HttpMethod[HttpMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$api$method$HttpMethod[HttpMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
