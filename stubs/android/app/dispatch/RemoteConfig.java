// Stand-in for Firebase Remote Config (remote config service, not rebuilt here).
package app.dispatch;

import android.content.Context;

import configfetch.ConfigCacheClient;
import configfetch.ConfigContainer;
import configfetch.ConfigFetchHandler;
import configfetch.ConfigMetadata;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/** Config values by key: the activated value, else the default, else "" (false for booleans). */
public class RemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final Context context;
    public final Executor executor = Executors.newCachedThreadPool();
    public final ConfigCacheClient defaultConfigs = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigs = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    public RemoteConfig(Context context) {
        this.context = context;
        ConfigMetadata metadata = new ConfigMetadata(
                context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        this.fetchHandler = new ConfigFetchHandler(executor, metadata, activatedConfigs);
    }

    public String getString(String key) {
        String value = lookup(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = lookup(key);
        // An activated value that is neither a true nor a false form gives false here, whereas
        // Firebase's getBoolean then falls back to the default value.
        return value != null && TRUE.matcher(value).matches();
    }

    private String lookup(String key) {
        String value = valueIn(activatedConfigs.getBlocking(), key);
        return value != null ? value : valueIn(defaultConfigs.getBlocking(), key);
    }

    private static String valueIn(ConfigContainer container, String key) {
        if (container == null || !container.configs.has(key)) {
            return null;
        }
        return container.configs.optString(key, null);
    }
}
