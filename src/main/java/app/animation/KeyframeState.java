package app.animation;

/**
 * Mutable holder. Fields start at Java defaults: zero for floats and null for objects.
 */
public final class KeyframeState {

    public float xValue, yValue;
    public float radius;

    public float top, left;

    public Object startObject;
    public Object endObject;

}
