/*
 * Chain node whose isTail flag is true only between onAttach and onDetach; it prints as <tail>.
 */
package app.render;

import app.chain.NodeHolder;

public final class TailNode extends NodeHolder {
   public boolean isTail;

   @Override
   public final void onAttach() {
      this.isTail = true;
   }

   @Override
   public final void onDetach() {
      this.isTail = false;
   }

   @Override
   public final String toString() {
      return "<tail>";
   }
}
