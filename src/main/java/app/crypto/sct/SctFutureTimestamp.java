/*
 * Value result pairing an SCT timestamp with the current time it was checked against. Equality and
 * hash cover both fields, and toString puts both numbers into one message.
 */
package app.crypto.sct;

public final class SctFutureTimestamp extends SctValidationResult {

    public final long timestamp;
    public final long currentTime;

    public SctFutureTimestamp(long timestamp, long currentTime) {
        this.timestamp = timestamp;
        this.currentTime = currentTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SctFutureTimestamp)) {
            return false;
        } else {
            SctFutureTimestamp that = (SctFutureTimestamp) other;
            return this.timestamp == that.timestamp && this.currentTime == that.currentTime;
        }
    }

    @Override
    public int hashCode() {
        return (31 * Long.hashCode(this.timestamp)) + Long.hashCode(this.currentTime);
    }

    @Override

    public String toString() {
        // Both longs are printed in decimal inside a fixed sentence.
        return "SCT timestamp, " + this.timestamp + ", is in the future, current timestamp is " + this.currentTime + ".";
    }
}
