/*
 * Wraps a strictly positive pixel count as a Dimension, which is compared, hashed and printed by
 * that count alone.
 */
package app.size;

import app.common.Dimension;

public final class PixelDimension extends Dimension {
    public final int pixels;

    public PixelDimension(int pixels) {
        this.pixels = pixels;
        boolean isPositive = true;
        // Zero and negative counts fail after the field is set, so new PixelDimension(0) throws
        // IllegalArgumentException.
        if (pixels <= 0) {
            isPositive = false;
        }
        if (!isPositive) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof PixelDimension) && this.pixels == ((PixelDimension) obj).pixels);
    }

    public int hashCode() {
        return this.pixels;
    }

    public String toString() {
        return String.valueOf(this.pixels);
    }
}
