// Stand-in for Firebase Remote Config (remote config service, not rebuilt here).
package configfetch;

import android.content.SharedPreferences;

/** Stored fetch settings, such as "minimum_fetch_interval_in_seconds". */
public class ConfigMetadata {
    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setMinimumFetchInterval(long seconds) {
        preferences.edit().putLong("minimum_fetch_interval_in_seconds", seconds).apply();
    }
}
