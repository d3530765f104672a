// Stand-in for FirebaseApp's start-up and component lookup (Firebase services; Remote Config is not rebuilt here).
package helper;

import android.content.Context;

import app.dispatch.RemoteConfigComponent;

import com.google.firebase.FirebaseApp;

/** Set up once from the Application; get() hands out the components this app looks up. */
public final class AppHelper {
    private static AppHelper instance;

    private final Context context;
    private RemoteConfigComponent remoteConfigComponent;

    private AppHelper(Context context) {
        this.context = context;
    }

    /** Also starts the real FirebaseApp; without google-services values it stays uninitialized. */
    public static synchronized AppHelper initialize(Context context) {
        FirebaseApp.initializeApp(context);
        if (instance == null) {
            instance = new AppHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppHelper is not initialized; call initialize(Context) first.");
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        if (type == RemoteConfigComponent.class) {
            if (remoteConfigComponent == null) {
                remoteConfigComponent = new RemoteConfigComponent(context);
            }
            return (T) remoteConfigComponent;
        }
        throw new IllegalArgumentException("No component for " + type.getName());
    }
}
