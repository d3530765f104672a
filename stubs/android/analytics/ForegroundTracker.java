// Stand-in for the Amplitude analytics client (analytics service, not rebuilt here).
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Session tracking by activity lifecycle; the stand-in records nothing. */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public AmplitudeClient client;

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
