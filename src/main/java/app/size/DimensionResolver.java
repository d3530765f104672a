/*
 * Declares one operation that turns a component holder into an untyped dimension result.
 */
package app.size;

import app.component.ComponentHolder;

public interface DimensionResolver {
    Object resolve(ComponentHolder componentHolder);
}
