/*
 * Five lifecycle states; ordinals follow declaration order, so RESUMED is 0.
 */
package app.session2;

public enum LifecycleState {
    RESUMED,
    PAUSED,
    CREATED,
    STOPPED,
    STARTED;
}
