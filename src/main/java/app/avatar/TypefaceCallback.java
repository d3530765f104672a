/*
 * Single no-argument callback that returns nothing.
 */
package app.avatar;

public interface TypefaceCallback {
    void onReady();
}
