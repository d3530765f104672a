/*
 * Shows a magnifier from packed source and magnifier centers at a given zoom.
 */
package app.magnifier;

public interface MagnifierController {
    void show(long sourceCenter, long magnifierCenter, float zoom);
}
