/*
 * Wraps any object by passing it to BaseWrapper's constructor.
 */
package app.data.wrap;

import base.BaseWrapper;

public final class ObjectWrapper extends BaseWrapper {
    public ObjectWrapper(Object obj) {
        super(obj);
    }
}
