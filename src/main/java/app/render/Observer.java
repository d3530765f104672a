/*
 * Modifier node bound to a draw scope, with scrolling and flinging off by default.
 */
package app.render;

import app.config.DrawScopeReceiver;

public interface Observer extends ModifierNode {
   default boolean canScroll() {
      return false;
   }

   default boolean canFling() {
      return false;
   }

   void bind(DrawScopeReceiver drawScope);
}
