/*
 * Pointer handling contract for modifier nodes. Implementers supply onPointer and onReset, and
 * both stop and cancel fall back to onReset.
 */
package app.render;

import app.input.StateBatch;
import app.input.StateKind;
import app.modifier.StoppableNode;

public interface EventHandler extends ModifierNode {
   default void onEnd() {}

   default void onStop() {
      onReset();
   }

   default boolean isStopped() {
      return this instanceof StoppableNode;
   }

   default void onCancel() {
      onReset();
   }

   void onPointer(StateBatch batch, StateKind kind, long time);

   void onReset();
}
