/*
 * Value result holding an SCT timestamp and the log's validity end. Both fields are public and
 * final, are compared in equals and hashCode, and appear in the readable message from toString.
 */
package app.crypto.sct;

public final class SctExpiredTimestamp extends SctValidationResult {

    public final long timestamp;
    public final long logValidityEnd;

    public SctExpiredTimestamp(long timestamp, long logValidityEnd) {
        this.timestamp = timestamp;
        this.logValidityEnd = logValidityEnd;
    }

    @Override

    public String toString() {
        long sctTimestamp = this.timestamp;
        long validityEnd = this.logValidityEnd;
        StringBuilder builder = new StringBuilder();
        builder.append("SCT timestamp, ");
        builder.append(sctTimestamp);
        builder.append(", is greater than the log server validity, ");
        builder.append(validityEnd);
        builder.append(".");
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SctExpiredTimestamp)) {
            return false;
        } else {
            SctExpiredTimestamp that = (SctExpiredTimestamp) other;
            // Two instances are equal only when both longs match, which agrees with hashCode
            // combining the same two fields.
            return this.timestamp == that.timestamp && this.logValidityEnd == that.logValidityEnd;
        }
    }

    @Override
    public int hashCode() {
        // Example: timestamp hash 5 and validity-end hash 7 give 31 × 5 + 7 = 162.
        return (31 * Long.hashCode(this.timestamp)) + Long.hashCode(this.logValidityEnd);
    }
}
