/*
 * Modifier node hook: onUpdate receives a draw scope, and onEnter does nothing by default.
 */
package app.render;

public interface Listener extends ModifierNode {
   default void onEnter() {}

   void onUpdate(NodeDrawScope scope);
}
