// Stand-in for Firebase Remote Config (remote config service, not rebuilt here).
package configfetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Starts a fetch once the current values are loaded. */
public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalSeconds;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> task) {
        return handler.fetch(task.isSuccessful() ? task.getResult() : null, minimumFetchIntervalSeconds);
    }
}
