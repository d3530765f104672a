/*
 * Declares three constants with ordinals 0, 1 and 2, in the order listed.
 */
package app.util2;

public enum Scheme {
    DEFAULT,
    SIGNED,
    FIXED
}
