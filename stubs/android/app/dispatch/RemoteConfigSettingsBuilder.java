// Stand-in for Firebase Remote Config (remote config service, not rebuilt here).
package app.dispatch;

import configfetch.ConfigFetchHandler;

/** Fetch settings: the minimum interval between fetches, in seconds. */
public class RemoteConfigSettingsBuilder {
    public long minimumFetchInterval = ConfigFetchHandler.defaultMinimumFetchInterval;
}
