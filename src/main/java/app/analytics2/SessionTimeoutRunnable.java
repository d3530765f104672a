/*
 * Kind 0 stores the timestamp as the new session timeout in StoredState and logs it. Any other
 * kind uses it as a time: it resets controller data with the timestamp and then resets analytics
 * through the measurement service with a fresh AtomicReference.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutRunnable implements Runnable {
    public final int kind;
    public final SessionController owner;
    /**
     * Holds a duration for kind 0 and a point in time for every other kind.
     */
    public final long timestamp;

    public SessionTimeoutRunnable(SessionController owner, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Stores the new session timeout
                SessionController sessionController = this.owner;
                StoredState storedState = ((AppContext) sessionController.target).storedState;
                // StoredState must be initialized before its sessionTimeout is written, or this
                // call throws.
                AppContext.ensureInitialized(storedState);
                LongSetting sessionTimeout = storedState.sessionTimeout;
                long duration = this.timestamp;
                sessionTimeout.set(duration);
                DiagnosticsLogger logger = ((AppContext) sessionController.target).diagnosticsLogger;
                AppContext.checkInitialized(logger);
                logger.info.log(Long.valueOf(duration), "Session timeout duration set");
                return;
            }
            default: {
                long time = this.timestamp;
                SessionController sessionController = this.owner;
                // Passes true here, while SessionRunnable passes false.
                sessionController.resetData(true, time);
                ((AppContext) sessionController.target).getMeasurementService().resetAnalytics(new AtomicReference<>());
                return;
            }
        }
    }
}
