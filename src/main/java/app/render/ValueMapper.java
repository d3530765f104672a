/*
 * Modifier node that maps a value using the given density.
 */
package app.render;

import app.density.Density;

public interface ValueMapper extends ModifierNode {
   Object mapValue(Density density, Object value);
}
