package app.imageloader.cache;

/**
 * Wraps an exception thrown by non-Glide code.
 */
public final class UnexpectedNonGlideException extends RuntimeException {

    public UnexpectedNonGlideException(Throwable t) {
        // Keeps the original throwable as the cause so its stack trace survives.
        super("Unexpected exception thrown by non-Glide code", t);
    }
}
