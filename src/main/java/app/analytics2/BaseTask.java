package app.analytics2;

/**
 * A measurement component owned by an AppContext. initialize() runs the component's own
 * collectDeviceInfo() step once; ensureReady() guards reads made before that.
 */
public abstract class BaseTask {
    public final AppContext context;
    public boolean initialized;

    public BaseTask(AppContext context) {
        this.context = context;
    }

    /** The component's set-up step; returns true when it finished the set-up on its own. */
    public abstract boolean collectDeviceInfo();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        collectDeviceInfo();
        initialized = true;
    }

    public final void ensureReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
