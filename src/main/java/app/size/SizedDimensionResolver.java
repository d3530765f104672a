/*
 * Marks a DimensionResolver subtype that adds no operations of its own.
 */
package app.size;

public interface SizedDimensionResolver extends DimensionResolver {
}
