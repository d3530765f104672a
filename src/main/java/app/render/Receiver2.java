/*
 * Modifier node that is handed a canvas when attached.
 */
package app.render;

public interface Receiver2 extends ModifierNode {
   void attach(DrawScopeCanvas canvas);
}
