// Stand-in for Firebase Remote Config (remote config service, not rebuilt here).
package remoteconfig;

import app.dispatch.RemoteConfig;
import app.dispatch.RemoteConfigSettingsBuilder;

import java.util.concurrent.Callable;

/** Stores the given fetch settings in the config's metadata. */
public final class ConfigSettingsTask implements Callable<Void> {
    private final int kind;
    private final RemoteConfig config;
    private final RemoteConfigSettingsBuilder settings;

    public ConfigSettingsTask(int kind, RemoteConfig config, RemoteConfigSettingsBuilder settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.fetchHandler.metadata.setMinimumFetchInterval(settings.minimumFetchInterval);
        return null;
    }
}
