// Stand-in for Firebase Remote Config (remote config service, not rebuilt here).
package configfetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/** Fetches config values. There is no config backend here, so a fetch yields the values already active. */
public class ConfigFetchHandler {
    /** Twelve hours, in seconds. */
    public static final long defaultMinimumFetchInterval = 43200L;

    public final Executor executor;
    public final ConfigMetadata metadata;
    public final ConfigCacheClient activatedConfigs;

    public ConfigFetchHandler(Executor executor, ConfigMetadata metadata, ConfigCacheClient activatedConfigs) {
        this.executor = executor;
        this.metadata = metadata;
        this.activatedConfigs = activatedConfigs;
    }

    public Task<ConfigContainer> fetch(ConfigContainer current, long minimumFetchIntervalSeconds) {
        return Tasks.forResult(current);
    }
}
