// Stand-in for Firebase Remote Config (remote config service, not rebuilt here).
package app.dispatch;

import android.content.Context;

/** Hands out the default RemoteConfig instance. */
public class RemoteConfigComponent {
    private final Context context;
    private RemoteConfig defaultInstance;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new RemoteConfig(context);
        }
        return defaultInstance;
    }
}
