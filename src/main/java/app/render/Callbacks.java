/*
 * Modifier node hooks for ticks and for attach, both no-ops unless overridden.
 */
package app.render;

public interface Callbacks extends ModifierNode {
   default void onTick(long time) {}

   default void onAttach(DrawScopeCanvas canvas) {}
}
