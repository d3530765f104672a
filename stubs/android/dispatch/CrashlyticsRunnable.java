// Stand-in for a Crashlytics background task (crash reporting service, not rebuilt here).
package dispatch;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import crashlytics.FirebaseCrashlyticsInstance;

/** Kind 3 hands the metadata's user id to Crashlytics. */
public final class CrashlyticsRunnable implements Runnable {
    private final int kind;
    private final FirebaseCrashlyticsInstance.Controller controller;
    private final FirebaseCrashlyticsInstance.UserMetadata metadata;
    private final boolean flag;

    public CrashlyticsRunnable(int kind, FirebaseCrashlyticsInstance.Controller controller,
            FirebaseCrashlyticsInstance.UserMetadata metadata, boolean flag) {
        this.kind = kind;
        this.controller = controller;
        this.metadata = metadata;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 3) {
            FirebaseCrashlytics.getInstance().setUserId(metadata.userId);
        }
    }
}
