package app.network;

/**
 * A service that can report whether it is active and can be shut down.
 */
public interface ManagedService {
    /**
     * Reports whether the service is running; shutdown is the separate teardown call.
     */
    boolean isActive();
    void shutdown();
}
