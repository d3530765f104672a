/*
 * Applier that walks a tree of LayoutItem nodes. down and up move a cursor and keep the path of
 * parents on a stack, while insert, move and remove edit the children of the current node. clear
 * returns to the root and empties it, and onEndChanges notifies the root's owner.
 */
package app.render;

import app.compose.OwnerView;
import app.runtime.Applier;
import app.runtime.RuntimeChecks;

import java.util.ArrayList;

public final class ComposerStack implements Applier {
   public final Object root;

   public final ArrayList stack = new ArrayList();

   public Object current;

   public ComposerStack(Object root) {
      this.root = root;
      this.current = root;
   }

   @Override
   public final void insertTopDown(int index, Object instance) {
      ((LayoutItem) this.current).insertChild(index, (LayoutItem) instance);
   }

   @Override
   public final void down(Object node) {
      // Example: from root R, down(A) then down(B) leaves stack [R, A] and current B; up then
      // restores A.
      this.stack.add(this.current);
      this.current = node;
   }

   @Override
   public final void move(int from, int to, int count) {
      ((LayoutItem) this.current).moveChildren(from, to, count);
   }

   @Override
   public final void clear() {
      this.stack.clear();
      this.current = this.root;
      ((LayoutItem) this.root).removeAllChildren();
   }

   @Override
   public final void remove(int index, int count) {
      ((LayoutItem) this.current).removeChildren(index, count);
   }

   @Override
   public final void up() {
      ArrayList stack = this.stack;
      if (stack.isEmpty()) {
         RuntimeChecks.fail("empty stack");
         // If fail returns, throwing null still ends the call with a NullPointerException, so
         // current never moves on an empty stack.
         throw null;
      }
      this.current = stack.remove(stack.size() - 1);
   }

   @Override
   public final void insertBottomUp(int index, Object instance) {
      // Children are inserted top-down, so nothing happens here.
   }

   @Override
   public final void onEndChanges() {
      Measurable owner = ((LayoutItem) this.root).owner;
      if (owner != null) {
         ((OwnerView) owner).onChangesApplied();
      }
   }

   @Override
   public final Object getCurrent() {
      return this.current;
   }
}
