/*
 * Two color spaces an image can be tagged with.
 */
package app.imageoptions;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3;

    ColorSpace() {
    }
}
