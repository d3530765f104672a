package app.core;

/**
 * Callback a scan screen's host hands to each fragment it shows; owner is the hosting activity
 * and kind tells which callback this is.
 */
public final class OkHttpStack {
    public final Object owner;
    public final int kind;

    public OkHttpStack(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
