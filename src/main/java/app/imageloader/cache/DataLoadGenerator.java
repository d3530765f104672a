package app.imageloader.cache;

/**
 * Starts data loads one after another and can cancel the current one.
 */
public interface DataLoadGenerator {

    /**
     * Tries to start the next load; returns whether one was started.
     */
    boolean startNext();

    /**
     * Cancels the load that was started.
     */
    void cancel();

}
