/*
 * Controller for work specs whose required network type is 5; it judges a network state value.
 */
package app.constraints;

import android.os.Build;

import app.work.ConstraintState;

import app.worker.LogManager;

import androidx.work.impl.model.WorkSpec;

import trackers.ConstraintTracker;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = LogManager.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }

    @Override
    public final boolean isConstrained(Object obj) {
        boolean z;
        ConstraintState constraintState = (ConstraintState) obj;
        // Below API 26 the metered flag is ignored, a log line is written on every check, and only
        // a disconnected state counts as constrained.
        if (Build.VERSION.SDK_INT < 26) {
            LogManager.getInstance().log(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            z = !constraintState.connected;
        } else if (!constraintState.connected || !constraintState.metered) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean matches(WorkSpec workSpec) {
        if (workSpec.constraints.requiredNetworkType == 5) {
            return true;
        }
        return false;
    }
}
