/*
 * Mutable width and height pair that defaults to 1 by 1 and prints as width x height, such as
 * 1.0x1.0.
 */
package app.animation;

public final class Dimensions {

    public float width, height;

    public Dimensions() {
        this(1, 1);
    }

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
