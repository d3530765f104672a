/*
 * Each kind reads one setting for the current session id: 0 reads a boolean, 1 a string, 2 an int,
 * 3 a long and any other kind a double. The value is published through the shared AtomicReference.
 * Every branch holds that reference's monitor while setting it, and notify is in a finally block,
 * so a thread waiting on the same object wakes even if the read throws. In that case the reference
 * keeps its earlier value and the exception propagates from run.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

// Reads one typed setting into the result holder and wakes the thread waiting on it
public final class ResultFetchTask implements Runnable {
    public final int kind;
    public final SessionController owner;
    /**
     * Serves as both result slot and monitor, so a waiting caller must synchronize on and wait on
     * this exact instance.
     */
    public final AtomicReference resultHolder;

    public ResultFetchTask(SessionController owner, AtomicReference resultHolder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.resultHolder = resultHolder;
    }

    /**
     * Used by kind 3 and follows the same lock, set and notify pattern, reading LONG_FLAG.
     */
    private final void fetchIntoResult() {
        synchronized (resultHolder) {
            try {
                AtomicReference result = resultHolder;
                AppContext appContext = (AppContext) owner.target;
                SessionInfoManager sessionInfoManager = appContext.appSettings;
                result.set(sessionInfoManager.getLong(appContext.getSessionInfo().getSessionId(), SettingsKey.LONG_FLAG));
            } finally {
                // notify wakes only one thread, so each holder should have a single waiter.
                resultHolder.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                synchronized (resultHolder) {
                    try {
                        AtomicReference result = resultHolder;
                        AppContext appContext = (AppContext) owner.target;
                        SessionInfoManager sessionInfoManager = appContext.appSettings;
                        result.set(sessionInfoManager.getBoolean(appContext.getSessionInfo().getSessionId(), SettingsKey.BOOLEAN_FLAG));
                    } finally {
                        resultHolder.notify();
                    }
                }
                return;
            case 1:
                synchronized (resultHolder) {
                    try {
                        AtomicReference result = resultHolder;
                        AppContext appContext = (AppContext) owner.target;
                        SessionInfoManager sessionInfoManager = appContext.appSettings;
                        String sessionId = appContext.getSessionInfo().getSessionId();
                        ConfigEntry entry = SettingsKey.STRING_FLAG;
                        String value;
                        // The string case resolves its entry directly: with no session id, the
                        // entry resolves from null without a lookup; otherwise the value looked up
                        // by entry.key is resolved.
                        if (sessionId == null) {
                            value = (String) entry.resolve(null);
                        } else {
                            value = (String) entry.resolve(sessionInfoManager.configSource.lookup(sessionId, entry.key));
                        }
                        result.set(value);
                    } finally {
                        resultHolder.notify();
                    }
                }
                return;
            case 2:
                synchronized (resultHolder) {
                    try {
                        AtomicReference result = resultHolder;
                        AppContext appContext = (AppContext) owner.target;
                        SessionInfoManager sessionInfoManager = appContext.appSettings;
                        result.set(sessionInfoManager.getInt(appContext.getSessionInfo().getSessionId(), SettingsKey.INT_FLAG));
                    } finally {
                        resultHolder.notify();
                    }
                }
                return;
            case 3:
                fetchIntoResult();
                return;
            // Every kind above 3 or below 0 lands here and reads DOUBLE_FLAG.
            default:
                synchronized (resultHolder) {
                    try {
                        AtomicReference result = resultHolder;
                        AppContext appContext = (AppContext) owner.target;
                        SessionInfoManager sessionInfoManager = appContext.appSettings;
                        result.set(sessionInfoManager.getDouble(appContext.getSessionInfo().getSessionId(), SettingsKey.DOUBLE_FLAG));
                    } finally {
                        resultHolder.notify();
                    }
                }
                return;
        }
    }
}
