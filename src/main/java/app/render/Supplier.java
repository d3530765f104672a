/*
 * Modifier node that supplies a value on request through provideValue.
 */
package app.render;

public interface Supplier extends ModifierNode {
   Object provideValue();
}
