/*
 * A second ApiResult subclass, also reachable through one instance created when the class loads.
 */
package app.holders;

import app.notify.ApiResult;

public final class SharedInstanceTwo extends ApiResult {
    public static final SharedInstanceTwo instance = new SharedInstanceTwo();
}
