// Stand-in for the Crashlytics internals that the app reaches into (crash reporting service; the public API is the real FirebaseCrashlytics).
package crashlytics;

import encoding.UserIdEncoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one instance, with its core, controller, user metadata and background worker. */
public final class FirebaseCrashlyticsInstance {
    private static final FirebaseCrashlyticsInstance INSTANCE = new FirebaseCrashlyticsInstance();

    public final Core core = new Core();

    public static FirebaseCrashlyticsInstance getInstance() {
        return INSTANCE;
    }

    public static final class Core {
        public final Controller controller = new Controller();
    }

    public static final class Controller {
        public final UserMetadata userMetadata = new UserMetadata();
        public final ExecutorService backgroundWorker = Executors.newSingleThreadExecutor();
    }

    public static final class UserMetadata {
        public volatile String userId;
        public final Object encoder = new UserIdEncoder();
    }
}
