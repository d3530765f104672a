/*
 * Kind 0 casts owner to SessionScheduler and dispatches at the timestamp. Any other kind casts it
 * to SessionHolder, cancels the timed scheduler entry at that timestamp and clears pendingTask.
 */
package app.analytics2;

public final class TimedTask implements Runnable {
    public final int taskType;
    public final FormState owner;
    public final long timestamp;

    public TimedTask(FormState owner, long timestamp, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((SessionScheduler) owner).dispatchAt(timestamp);
                return;
            default:
                SessionHolder holder = (SessionHolder) owner;
                ((AppContext) holder.target).getTimedScheduler().cancelAt(timestamp);
                // Cleared only after cancelAt returns, so if the cancel throws, the holder keeps
                // its reference.
                holder.pendingTask = null;
                return;
        }
    }
}
