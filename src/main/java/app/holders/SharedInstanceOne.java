/*
 * Exposes one shared instance of this ApiResult subclass, created when the class loads.
 */
package app.holders;

import app.notify.ApiResult;

public final class SharedInstanceOne extends ApiResult {
    public static final SharedInstanceOne instance = new SharedInstanceOne();
}
