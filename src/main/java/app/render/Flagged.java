/*
 * Single active-state query, which PointerHandler passes to its gesture detector.
 */
package app.render;

public interface Flagged {
   boolean isActive();
}
