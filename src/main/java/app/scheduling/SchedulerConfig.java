/*
 * Immutable pairing of a clock with a map from keys to backoff settings, used to compute the next
 * retry delay. Equality, hash and the string form all cover both fields.
 */
package app.scheduling;

import events.Key;

import time.Clock;

import java.util.Map;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map map) {
        // Both arguments are required; a null fails immediately with a message naming the field.
        if (clock == null) {
            throw new NullPointerException("Null clock");
        } else {
            this.clock = clock;
            if (map == null) {
                throw new NullPointerException("Null values");
            } else {
                this.values = map;
            }
        }
    }

    // Exponential backoff, not below the time remaining and not above the maximum delay.
    public final long nextDelay(Key key, long attempt, int eventsPending) {
        // Second bound: the parameter named attempt minus the current clock time, which can be
        // negative.
        long sDiff = attempt - clock.getTime();
        // A key absent from the map yields null and a NullPointerException on the next line; a
        // value that is not BackoffValues fails the cast.
        BackoffValues config = (BackoffValues) values.get(key);
        long oLog = config.baseDelay;
        // logB only feeds the log term; the delay multiplied below is oLog itself, even when that
        // is 0 or 1.
        long logB = oLog > 1L ? oLog : 2L;
        double logDenom = Math.log((double) 10000.0f);
        double logDelay = Math.log(logB * (eventsPending - 1));
        // Example: baseDelay 1000 and eventsPending 3 give ln(10000)/ln(2000) ≈ 9.21/7.60 ≈ 1.21.
        // A ratio under 1 is raised to 1. With eventsPending 1 the log term is ln 0, negative
        // infinity, so the multiplier is 1.
        double clockSafetyMultiplier = Math.max((double) 1.0f, logDenom / logDelay);
        // Continuing the example, 1000 × 3² × 1.21 ≈ 10,906, truncated toward zero by the long
        // cast.
        long bDiff = (long) ((double) oLog * Math.pow((double) 3.0f, (double) (eventsPending - 1)) * clockSafetyMultiplier);

        // min is applied last, so when sDiff is larger than maxDelay the result is maxDelay.
        return Math.min(Math.max(bDiff, sDiff), config.maxDelay);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof SchedulerConfig) {
            SchedulerConfig config = (SchedulerConfig) object;
            return this.clock.equals(config.clock) && this.values.equals(config.values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes with the 1000003 multiplier, matching equals, which compares
        // the same two fields.
        return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
    }

    @Override

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SchedulerConfig{clock=");
        builder.append(this.clock);
        builder.append(", values=");
        builder.append(this.values);
        builder.append("}");

        return builder.toString();
    }
}
