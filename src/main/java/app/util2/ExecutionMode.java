/*
 * Turns an int execution mode into a label: 0 gives "Blocking", 1 "Optional", 2 "Async", and any
 * other value gives an Invalid label built with that number.
 */
package app.util2;

import app.path.HashCombiner;

public abstract class ExecutionMode {
    public static final boolean matches(int executionMode, int expected) {
        return executionMode == expected;
    }

    public static String describe(int executionMode) {
        return matches(executionMode, 0) ? "Blocking" :
               matches(executionMode, 1) ? "Optional" :
               matches(executionMode, 2) ? "Async" : HashCombiner.concat("Invalid(value=", executionMode, ')');
    }
}
