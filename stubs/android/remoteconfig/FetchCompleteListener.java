// Stand-in for Firebase Remote Config (remote config service, not rebuilt here).
package remoteconfig;

import android.util.Log;

import app.dispatch.RemoteConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Reports the end of a fetch; fetched values stay as they are (nothing is fetched here). */
public final class FetchCompleteListener implements OnCompleteListener<Void> {
    private final RemoteConfig config;

    public FetchCompleteListener(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Log.d("FirebaseRemoteConfig", task.isSuccessful() ? "Fetch completed." : "Fetch failed.");
    }
}
