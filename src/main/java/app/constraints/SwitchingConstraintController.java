/*
 * One controller class whose type field, fixed at construction, picks both the spec filter and the
 * state test. This lets a single subclass serve several constraints.
 */
package app.constraints;

import android.os.Build;

import app.work.ConstraintState;

import androidx.work.impl.model.WorkSpec;

import trackers.ConstraintTracker;

public final class SwitchingConstraintController extends ConstraintController {
    public final int type;

    public SwitchingConstraintController(ConstraintTracker constraintTracker, int i) {
        super(constraintTracker);
        this.type = i;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        // Types 0, 1 and any type outside 0 to 3 expect a Boolean state and are constrained when
        // it is false. Types 2 and 3 expect a network state object.
        switch (this.type) {
            case 0:
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                ConstraintState constraintState = (ConstraintState) obj;
                // From API 26, type 2 also needs a validated network. Before API 26, being
                // connected is enough.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!constraintState.connected || !constraintState.validated) {
                        return true;
                    }
                    return false;
                } else if (!constraintState.connected) {
                    return true;
                } else {
                    return false;
                }
            case 3:
                ConstraintState constraintState2 = (ConstraintState) obj;
                if (!constraintState2.connected || constraintState2.metered) {
                    return true;
                }
                return false;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }

    @Override
    public final boolean matches(WorkSpec workSpec) {
        switch (this.type) {
            case 0:
                // Type 0 matches battery-not-low specs and type 1 matches charging specs. Any type
                // outside 0 to 3 falls through to storage-not-low.
                return workSpec.constraints.batteryNotLow;
            case 1:
                return workSpec.constraints.charging;
            case 2:
                if (workSpec.constraints.requiredNetworkType == 2) {
                    return true;
                }
                return false;
            case 3:
                int i = workSpec.constraints.requiredNetworkType;
                if (i == 3) {
                    return true;
                }
                // Type 3 always accepts network type 3, but accepts type 6 only from API 30. For
                // example, a spec with type 6 on API 29 is not matched.
                if (Build.VERSION.SDK_INT < 30 || i != 6) {
                    return false;
                }
                return true;
            default:
                return workSpec.constraints.storageNotLow;
        }
    }
}
