/*
 * Runs one session update: applies the payload, resets controller data with startTime, dispatches
 * the event with its index, duration and foreground flag, calls s3_2.b, and then dispatches
 * extraAction only when DISPATCH_EXTRA_ENABLED is set.
 */
package app.analytics2;

import com.google.android.gms.internal.measurement.s3_2;

public final class SessionRunnable implements Runnable {
    public final SessionController controller;
    public final EventPayload action;
    public final long startTime;
    public final int index;
    public final long duration;
    public final boolean isForeground;
    public final EventPayload extraAction;

    public SessionRunnable(SessionController controller, EventPayload action, long startTime, int index, long duration, boolean isForeground, EventPayload extraAction) {
        this.controller = controller;
        this.action = action;
        this.startTime = startTime;
        this.index = index;
        this.duration = duration;
        this.isForeground = isForeground;
        this.extraAction = extraAction;
    }

    @Override
    public final void run() {
        SessionController controller = this.controller;
        EventPayload action = this.action;
        controller.applyPayload(action);
        // Reset happens after the payload is applied and before dispatch, passing false, whereas
        // the timeout runnable's reset passes true.
        controller.resetData(false, startTime);
        int index = this.index;
        long duration = this.duration;
        SessionController.dispatchEvent(this.controller, this.action, index, duration, true, isForeground);
        s3_2.b();
        // The setting is read with a null session id, so it does not depend on the current
        // session.
        if (((AppContext) controller.target).appSettings.getBoolean(null, SettingsKey.DISPATCH_EXTRA_ENABLED)) {
            SessionController.dispatchExtra(controller, action, extraAction);
        }
    }
}
